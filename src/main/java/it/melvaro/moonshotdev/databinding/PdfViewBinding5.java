/*
 * Binds a layout whose root is itself a PDFView. With no id map and a one-slot array, slot 0 is
 * both the root and the pdfView field of PdfViewBinding4. There are no variables, so
 * executeBindings only clears the flags set by invalidateAll.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

public class PdfViewBinding5 extends PdfViewBinding4  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // null because the only view is the root, which needs no id mapping.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public PdfViewBinding5(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A single slot, index 0, holds the root PDFView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PdfViewBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.barteksc.pdfviewer.PDFView) bindings[0]
            );
        // The root is held only by the superclass field, so its tag is cleared through that field.
        this.pdfView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No data is bound, so this bit only records that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout has no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
