/*
 * Concrete binding for the login screen. Seven views are found by id, cast to their widget types
 * and passed to LoginActivityBinding, while the root FrameLayout stays private. No data is bound,
 * so the dirty-flag cycle is just invalidateAll setting 1 in the constructor and executeBindings
 * clearing it.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class LoginBindingImpl extends LoginActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id gets a fixed slot from 1 to 7; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.login_activity_login_sc, 1);
    sViewsWithIds.put(R.id.logo_imageview, 2);
    sViewsWithIds.put(R.id.login_sign_in_btn, 3);
    sViewsWithIds.put(R.id.login_non_isp_btn, 4);
    sViewsWithIds.put(R.id.login_divider, 5);
    sViewsWithIds.put(R.id.login_guest, 6);
    sViewsWithIds.put(R.id.login_activity_splash_fl, 7);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots, the root plus the seven ids; the count has to exceed the highest slot in the
    // table, or slot 7 would be out of range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, so the slots appear shuffled: the scroll
    // view at 1, the splash FrameLayout at 7, the divider at 5, and so on.
    super(bindingComponent, root, 0, (ScrollView) bindings[1], (FrameLayout) bindings[7], (View) bindings[5], (TextView) bindings[6], (Button) bindings[4], (Button) bindings[3], (ImageView) bindings[2]);
    this.rootLayout = (FrameLayout) bindings[0];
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
