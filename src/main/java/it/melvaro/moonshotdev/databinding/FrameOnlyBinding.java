/*
 * Binds a layout consisting only of a root FrameLayout, passed to the parent
 * FrameContainerBinding3 as frame. With no variables or observable fields, invalidateAll just sets
 * the dirty word to 1 and schedules a pass that resets it to 0.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameOnlyBinding extends FrameContainerBinding3 {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set at construction, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1;

    public FrameOnlyBinding(DataBindingComponent bindingComponent, View view) {
        // One slot is enough because the root FrameLayout at index 0 is the only mapped view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private FrameOnlyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[0]);
        // The root's binding tag is cleared after mapping; setRootTag then tags the root with this
        // binding.
        this.frame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // No view values to write, so the pass only clears the flag under the lock.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
