/*
 * Binds a layout made of a root LinearLayout and a PDFView, with no variables; the viewer is
 * exposed through the inherited field, and the only state is a dirty flag set by invalidateAll and
 * cleared by executeBindings.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import it.melvaro.moonshotprod.R;

public class PrivacyFiniCommercialiBinding extends PdfViewBinding {

    final private static ViewDataBinding.IncludedLayouts sIncludes = null;
    final private static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The PDF view has an id and no expressions, so it is mapped to slot 1, after the root at
        // slot 0.
        sViewsWithIds.put(R.id.privacy_fini_commerciali_pv, 1);
    }
    
    private final LinearLayout mRoot;
    
    private long mDirtyFlags = -1;
    
    
    public PrivacyFiniCommercialiBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only resets the flag to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    
    private PrivacyFiniCommercialiBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (PDFView) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True between invalidateAll and the following pass, and also before the first pass
        // because the flag starts at -1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
