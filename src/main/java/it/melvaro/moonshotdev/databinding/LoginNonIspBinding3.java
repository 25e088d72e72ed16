/*
 * Binds a ScrollView-rooted login layout that has no variables. It maps username and password
 * fields, a forgotten-password text, enter and register buttons and a register text by id, then
 * passes them to the parent in the parent's argument order. Only dirtyFlags is kept here:
 * invalidateAll sets it to 1 and executeBindings clears it. No view values are written during a
 * binding pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import it.melvaro.moonshotprod.R;

public class LoginNonIspBinding3 extends LoginNonIspBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Six ids fill slots 1 to 6 and the root takes slot 0, hence the array size 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.login_non_isp_username_et, 1);
    sViewsWithIds.put(R.id.login_non_isp_password_et, 2);
    sViewsWithIds.put(R.id.login_non_isp_forgot_password_tv, 3);
    sViewsWithIds.put(R.id.login_non_isp_enter_btn, 4);
    sViewsWithIds.put(R.id.login_non_isp_registrati_tv, 5);
    sViewsWithIds.put(R.id.login_non_isp_registrati_btn, 6);
  }

  // views
  @NonNull
  private final ScrollView scrollRoot;

  /**
   * -1 marks every bit pending until the constructor's invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1;
  public LoginNonIspBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LoginNonIspBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The password slot is cast to TextInputEditText and the username slot to a plain EditText. A
    // cast fails if the layout holds another type in either slot.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (TextView) bindings[3]
        , (TextInputEditText) bindings[2]
        , (Button) bindings[6]
        , (TextView) bindings[5]
        , (EditText) bindings[1]
        );
    this.scrollRoot = (ScrollView) bindings[0];
    this.scrollRoot.setTag(null);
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
    // The pass has no values to write, so it only marks the binding clean.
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
