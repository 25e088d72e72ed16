/*
 * Hands a LinearLayout's EditText, Button and TextView to LoginSecurityCodeFragmentBinding for a
 * layout that binds no data. mapBindings fills four slots: the root at 0 and the listed ids at 1
 * to 3. The constructor passes them to the parent in its parameter order: button, edit text, text
 * view.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class SecurityCodeBinding extends LoginSecurityCodeFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The EditText is in slot 1, the Button in slot 2 and the TextView in slot 3; the casts in the
    // private constructor rely on these numbers.
    sViewsWithIds.put(R.id.security_code_et, 1);
    sViewsWithIds.put(R.id.security_code_confirm_btn, 2);
    sViewsWithIds.put(R.id.security_code_resend_code_tv, 3);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public SecurityCodeBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SecurityCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2], (android.widget.EditText) bindings[1], (android.widget.TextView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root carried a binding tag to clear; the children are found by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
        // Bit 0x1 is the only flag; it replaces the initial -1 until executeBindings clears it.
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
    // No expressions exist, so a pass only resets the flag.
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
