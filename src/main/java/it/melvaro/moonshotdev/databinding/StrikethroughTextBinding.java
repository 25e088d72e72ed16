/*
 * Concrete data binding for a ConstraintLayout holding three TextViews, which it hands to
 * ConstraintBinding from a four-slot array filled by mapBindings. Construction clears the root's
 * tag, stores the binding on the root and marks it dirty. There are no variables or observed
 * fields, so executeBindings only clears the dirty flags.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StrikethroughTextBinding extends ConstraintBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The numbers are array indices in the mapBindings result. Index 0 is the root, found
        // through its layout tag, and each index here must match a cast in the private
        // constructor.
        sViewsWithIds.put(it.melvaro.moonshotprod.R.id.textStrikethrough, 1);
        sViewsWithIds.put(it.melvaro.moonshotprod.R.id.textMain, 2);
        sViewsWithIds.put(it.melvaro.moonshotprod.R.id.textSubtitle, 3);
    }

    public StrikethroughTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StrikethroughTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not array order. bindings[2] (textMain)
        // comes before bindings[1] (textStrikethrough), then bindings[3] (textSubtitle).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound in this layout; only the dirty flags are cleared.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings return true until executeBindings resets
            // the flags to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
