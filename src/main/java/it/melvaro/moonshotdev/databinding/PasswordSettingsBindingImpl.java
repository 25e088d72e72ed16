/*
 * Concrete binding for the password-change layout. It looks up a StepperView and a content
 * FrameLayout by id and passes them to StepperBinding7, keeping the root LinearLayout private.
 * There are no variables, so the only state is the dirty flag that the constructor raises and the
 * first binding pass clears.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;
import it.melvaro.moonshotprod.R;

public class PasswordSettingsBindingImpl extends StepperBinding7 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The stepper id maps to slot 1 and the content frame id to slot 2.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.impostazioni_modifica_passwod_sv, 1);
    sViewsWithIds.put(R.id.impostazioni_modifica_password_content_fl, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public PasswordSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PasswordSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts match the table: slot 1 becomes the StepperView and slot 2 the FrameLayout.
    super(bindingComponent, root, 0, (StepperView) bindings[1], (FrameLayout) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
    // There is nothing to write; clearing the flag makes hasPendingBindings return false.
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
