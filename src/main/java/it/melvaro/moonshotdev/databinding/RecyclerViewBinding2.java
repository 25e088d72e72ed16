/*
 * Binds a layout whose root is a RecyclerView and passes that view to the parent. With no id map,
 * the one slot is the tagged root. No variable exists, so invalidateAll only sets bit 1 and
 * executeBindings only clears it.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerViewBinding2 extends RecyclerViewBinding {
 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 @Nullable
 private static final SparseIntArray sViewsWithIds = null;

 public RecyclerViewBinding2(@NonNull DataBindingComponent bindingCompo, @NonNull View root) {
     // One slot, filled with the root itself.
     this(bindingCompo, root, ViewDataBinding.mapBindings(bindingCompo, root, 1, sIncludes, sViewsWithIds));
 }
 private RecyclerViewBinding2(DataBindingComponent bindingCompo, View root, Object[] bindings) {
     // The root is cast straight to RecyclerView, so the layout's root must be a RecyclerView.
     super(bindingCompo, root, 0
         , (androidx.recyclerview.widget.RecyclerView) bindings[0]
         );
     // recyclerView is the parent field set by the super call, so its tag is cleared only after
     // that call.
     this.recyclerView.setTag(null);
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
         // One bit marks the pending pass.
         mDirtyFlags = 1;
     }
     requestRebind();
 }

 // dirty flag
 private  long mDirtyFlags = -1;

 /**
  * Core executePendingBindings() function for RecyclerViewBinding
  */
 @Override
 protected void executeBindings() {
     synchronized(this) {
         // No view gets a value; clearing the flag makes hasPendingBindings return false.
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
