/*
 * Wraps a LinearLayout root that holds a RecyclerView, which is found by id and passed to the
 * parent. No variable is bound. invalidateAll sets bit 1 and requests a rebind, and
 * executeBindings only clears that bit, so the rebind writes no view.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class ContractsArchiveBinding extends RecyclerListBinding {
 @Nullable
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
 @Nullable
 private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 static {
   // The RecyclerView goes to slot 1; slot 0 is the tagged root.
   sViewsWithIds.put(R.id.archivio_contratti_fragment_contratti_rv, 1);
 }
 // views
 @NonNull
 private final android.widget.LinearLayout mboundView0;

 public ContractsArchiveBinding(@NonNull DataBindingComponent bindingCompo, @NonNull View root) {
     // Two slots: the root and the RecyclerView.
     this(bindingCompo, root, ViewDataBinding.mapBindings(bindingCompo, root, 2, sIncludes, sViewsWithIds));
 }
 private ContractsArchiveBinding(DataBindingComponent bindingCompo, View root, Object[] bindings) {
     super(bindingCompo, root, 0
         , (androidx.recyclerview.widget.RecyclerView) bindings[1]
         );
     this.mboundView0 = (android.widget.LinearLayout) bindings[0];
     // Clears the tag mapBindings used to find the root, so the tag is free for other code.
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
         // With no variables, a single bit marks the pending pass.
         mDirtyFlags = 1;
     }
     requestRebind();
 }

 // dirty flag
 private  long mDirtyFlags = -1;

 /**
  * Core executePendingBindings() function for RecyclerListBinding
  */
 @Override
 protected void executeBindings() {
     synchronized(this) {
         // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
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
