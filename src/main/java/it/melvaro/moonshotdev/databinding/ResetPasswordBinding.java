/*
 * Holds the views of a password-reset form whose LinearLayout root contains an EditText and a
 * confirm button, both found by id and passed to the parent. No variable is bound. invalidateAll
 * sets bit 1 and requests a rebind, and executeBindings only clears that bit.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class ResetPasswordBinding extends LoginForgotPasswordBinding {
 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 @Nullable
 private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
   // The EditText takes slot 1 and the button slot 2; slot 0 is the tagged root.
   sViewsWithIds.put(R.id.reset_password_et, 1);
   sViewsWithIds.put(R.id.reset_password_confirm_btn, 2);
 }
 // views
 @NonNull
 private final android.widget.LinearLayout mboundView0;

 public ResetPasswordBinding(@NonNull DataBindingComponent bindingCompo, @NonNull View root) {
     // Three slots: the root, the field and the button.
     this(bindingCompo, root, ViewDataBinding.mapBindings(bindingCompo, root, 3, sIncludes, sViewsWithIds));
 }
 private ResetPasswordBinding(DataBindingComponent bindingCompo, View root, Object[] bindings) {
     // The parent takes the button first, so slot 2 comes before slot 1.
     super(bindingCompo, root, 0
         , (android.widget.Button) bindings[2]
         , (android.widget.EditText) bindings[1]
         );
     this.mboundView0 = (android.widget.LinearLayout) bindings[0];
     // Clears the tag mapBindings used to find the root.
     this.mboundView0.setTag(null);
     setRootTag(root);
     invalidateAll();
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
         // One bit is enough with no variable to track.
         mDirtyFlags = 1;
     }
     requestRebind();
 }

 // dirty flag
 private  long mDirtyFlags = -1;

 /**
  * Core executePendingBindings() function for LoginForgotPasswordBinding
  */
 @Override
 protected void executeBindings() {
     synchronized(this) {
         // No view gets a value; resetting the flag makes hasPendingBindings false.
         mDirtyFlags = 0L;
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
