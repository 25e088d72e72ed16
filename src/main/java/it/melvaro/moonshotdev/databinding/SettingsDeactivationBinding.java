/*
 * Binds a LinearLayout-rooted deactivation screen holding a StepperView and a FrameLayout content
 * area, both found by id and passed to the parent; there are no variables to bind. invalidateAll
 * sets dirtyFlags to 1, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;
import it.melvaro.moonshotprod.R;

public class SettingsDeactivationBinding extends StepperBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the stepper, slot 2 the content frame and slot 0 the root, hence the size 3 passed
    // to mapBindings.
    sViewsWithIds.put(R.id.impostazioni_disattivazione_sv, 1);
    sViewsWithIds.put(R.id.impostazioni_disattivazione_content_fl, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 marks every bit pending until the constructor's invalidateAll replaces it with 1.
   */
  private long dirtyFlags = -1;
  public SettingsDeactivationBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SettingsDeactivationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the frame first and the stepper second, the reverse of slot order.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (StepperView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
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
