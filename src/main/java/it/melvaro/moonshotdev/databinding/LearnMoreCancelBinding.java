/*
 * Concrete binding for a scroll-view layout with a learn-more button and a cancel control, built
 * on TestoEBottoneBinding. The public constructor asks ViewDataBinding.mapBindings to collect
 * three views from the root into an array indexed by slot; the private one passes slots 2 and 1 to
 * the parent and keeps slot 0 as the root ScrollView. No variables are bound, so a rebind only
 * clears the dirty flag.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class LearnMoreCancelBinding extends TestoEBottoneBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView mboundView0;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_learn_more, 1);
        sViewsWithIds.put(R.id.button_cancel, 2);
    }


    public LearnMoreCancelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LearnMoreCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (button_cancel) goes to the parent as a TextView and slot 1 (button_learn_more)
        // as a Button, in the parent's parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[2],
                (Button) bindings[1]);
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the view's tag; setRootTag then stores this binding on root so it can be looked
        // up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set here; any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flags is all that marks the
            // rebind done.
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
