/*
 * Holds the views of a popup whose LinearLayout root contains a description TextView and a button,
 * both found by id and passed to the parent. No variable is bound. invalidateAll sets bit 1 and
 * requests a rebind, and executeBindings only clears it.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class LoginErrorPopupBinding extends TextButtonBinding {
 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 @Nullable
 private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
   // Id-mapped views take slots 1 and 2; slot 0 is the tagged root.
   sViewsWithIds.put(R.id.login_error_popup_description_text, 1);
   sViewsWithIds.put(R.id.nonisp_login_error_popup_annulla_button, 2);
 }
 // views
 @NonNull
 private final android.widget.LinearLayout mboundView0;

 public LoginErrorPopupBinding(@NonNull DataBindingComponent bindingCompo, @NonNull View root) {
     // Three slots: the root, the description and the button.
     this(bindingCompo, root, ViewDataBinding.mapBindings(bindingCompo, root, 3, sIncludes, sViewsWithIds));
 }
 private LoginErrorPopupBinding(DataBindingComponent bindingCompo, View root, Object[] bindings) {
     // The text goes first and the button second, matching the parent's parameters and slots 1 and
     // 2.
     super(bindingCompo, root, 0
         , (android.widget.TextView) bindings[1]
         , (android.widget.Button) bindings[2]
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
         // A single bit marks the pending pass, as there is no variable to track.
         mDirtyFlags = 1;
     }
     requestRebind();
 }

 // dirty flag
 private  long mDirtyFlags = -1;

 /**
  * Core executePendingBindings() function for TextButtonBinding
  */
 @Override
 protected void executeBindings() {
     synchronized(this) {
         // The pass writes no view; it only resets the flag so hasPendingBindings returns false.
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
