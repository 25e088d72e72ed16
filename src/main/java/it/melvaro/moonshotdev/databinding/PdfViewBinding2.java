/*
 * Abstract data binding for a layout with one PDFView from the barteksc pdfviewer library; the
 * constructor stores its single view argument in pdfView.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

public abstract class PdfViewBinding2 extends androidx.databinding.ViewDataBinding {

    public final com.github.barteksc.pdfviewer.PDFView pdfView;
    protected PdfViewBinding2(Object bindingComponent, View root, int localFieldCount,
                              com.github.barteksc.pdfviewer.PDFView viewInitialRecoveryCode) {
        super(bindingComponent, root, localFieldCount);
        this.pdfView = viewInitialRecoveryCode;
    }
}
