/*
 * Abstract binding exposing the single PDFView of a layout as a final field. A concrete subclass
 * finds the view and passes it to the constructor.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewBinding3 extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  protected PdfViewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
  }
}
