/*
 * Binds the month and year picker layout to the views declared by ActionsBinding. mapBindings
 * fills a seven-slot array, with the root LinearLayout in slot 0 and the six mapped ids in slots 1
 * to 6, and the private constructor casts and forwards them. The picker has no variables or
 * observable fields, so every rebind only resets the dirty flag. The views are driven by the code
 * that holds the binding.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class MonthYearPickerBindingImpl extends ActionsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the casts in the private constructor: slots 1 and 3 are
    // ImageViews, 2 a TextView, 4 a RecyclerView, and 5 and 6 Buttons. Mapping an id to a slot of
    // another type throws ClassCastException at construction.
    sViewsWithIds.put(R.id.components_ui_month_year_picker_anno_prec_iv, 1);
    sViewsWithIds.put(R.id.components_ui_month_year_picker_anno_tv, 2);
    sViewsWithIds.put(R.id.components_ui_month_year_picker_anno_succ_iv, 3);
    sViewsWithIds.put(R.id.components_ui_month_year_picker_mese_rv, 4);
    sViewsWithIds.put(R.id.components_ui_month_year_picker_secondary_action, 5);
    sViewsWithIds.put(R.id.components_ui_month_year_picker_primary_action, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public MonthYearPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }
  private MonthYearPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Forwarded in the superclass's parameter order: slot 3 comes before slot 2, and the primary
    // action in slot 6 comes before the secondary in slot 5.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
