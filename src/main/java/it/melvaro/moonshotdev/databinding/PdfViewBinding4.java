/*
 * Abstract binding base that exposes one PDFView from the pdfviewer library as a public final
 * field, set in the constructor.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewBinding4 extends ViewDataBinding {
  public final PDFView pdfView;

  protected PdfViewBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
  }
}
