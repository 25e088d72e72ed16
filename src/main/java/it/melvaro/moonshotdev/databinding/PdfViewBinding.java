/*
 * Abstract base binding that exposes one PDFView, passed in once by the subclass constructor and
 * kept in a final, non-null field.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Base of the privacy document screens: the PDF view.
 */
public abstract class PdfViewBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  protected PdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount, PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
  }
}
