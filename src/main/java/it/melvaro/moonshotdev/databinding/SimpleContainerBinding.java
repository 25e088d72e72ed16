/*
 * Concrete binding for a layout that is a single LinearLayout with no child views to reference.
 * sViewsWithIds is null and the array has one slot, so mapBindings returns only the root, and
 * BaseLayoutBinding receives no views. invalidateAll sets a flag and schedules a rebind, and
 * executeBindings only clears it because nothing is bound.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleContainerBinding extends BaseLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // A null id map means no view is looked up by id; only the root is collected.
        sViewsWithIds = null;
    }

    public SimpleContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 1 holds just the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SimpleContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The root is cast to LinearLayout, so a different root type in the layout throws
        // ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, which hasPendingBindings reports until executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
