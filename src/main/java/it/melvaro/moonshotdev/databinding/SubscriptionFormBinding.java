/*
 * Wraps a LinearLayout root holding a FrameLayout content area, which is found by id and passed to
 * the parent. No variable is bound. invalidateAll sets bit 1 and requests a rebind, and
 * executeBindings only clears it, so hasPendingBindings turns false after each pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class SubscriptionFormBinding extends FrameBinding2 {
 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 @Nullable
 private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
   // The FrameLayout takes slot 1; slot 0 is the tagged root.
   sViewsWithIds.put(R.id.sottoscrizione_aderenti_form_content_fl, 1);
 }
 // views
 @NonNull
 private final android.widget.LinearLayout mboundView0;

 public SubscriptionFormBinding(@NonNull DataBindingComponent bindingCompo, @NonNull View root) {
     // Two slots: the root and the content FrameLayout.
     this(bindingCompo, root, ViewDataBinding.mapBindings(bindingCompo, root, 2, sIncludes, sViewsWithIds));
 }
 private SubscriptionFormBinding(DataBindingComponent bindingCompo, View root, Object[] bindings) {
     super(bindingCompo, root, 0
         , (android.widget.FrameLayout) bindings[1]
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
         // A single bit marks the pending pass.
         mDirtyFlags = 1;
     }
     requestRebind();
 }

 // dirty flag
 private  long mDirtyFlags = -1;

 /**
  * Core executePendingBindings() function for FrameBinding2
  */
 @Override
 protected void executeBindings() {
     synchronized(this) {
         // The pass writes no view; it only resets the flag.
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
