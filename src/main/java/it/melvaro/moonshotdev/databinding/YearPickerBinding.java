/*
 * Binds a year-picker layout: a root LinearLayout with a RecyclerView of years and two action
 * Buttons, all found by view id and handed to the parent TwoButtonsRecyclerBinding. There are no
 * variables, so invalidateAll sets the dirty word to 1 and the scheduled pass only resets it to 0.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotprod.R;

public class YearPickerBinding extends TwoButtonsRecyclerBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks the binding pending until the constructor's invalidateAll sets 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Slots: the year RecyclerView at 1, the secondary action at 2 and the primary action at
        // 3.
        sViewsWithIds.put(R.id.components_ui_year_picker_year_rv, 1);
        sViewsWithIds.put(R.id.components_ui_year_picker_secondary_action, 2);
        sViewsWithIds.put(R.id.components_ui_year_picker_primary_action, 3);
    }

    public YearPickerBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root LinearLayout at 0 plus the three id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private YearPickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passed in the parent's order: primary Button (slot 3), secondary Button (slot 2), then
        // RecyclerView (slot 1).
        super(bindingComponent, view, 0, (Button) bindings[3], (Button) bindings[2], (RecyclerView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; setRootTag then ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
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
        // The pass has nothing to write and just resets the flag.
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
