/*
 * Wraps a layout whose root is itself a RecyclerView. No ids are mapped and nothing is bound, so
 * the dirty flag only tracks whether a rebind is pending, and executeBindings just clears it.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBinding extends RecyclerViewBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  static {
    sIncludes = null;
    // Null because the only view needed is the root, which mapBindings places in slot 0 of the
    // one-slot array.
    sViewsWithIds = null;
  }
  
  public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks a pending rebind; there are no bound views to refresh.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root doubles as the superclass's recyclerView field, so its tag is cleared through that
    // field.
    super(bindingComponent, root, 0, (RecyclerView)bindings[0]);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first frame runs the empty pass and clears the flag.
    invalidateAll();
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
