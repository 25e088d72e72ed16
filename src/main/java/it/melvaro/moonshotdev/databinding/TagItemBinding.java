/*
 * Maps a small layout, a ConstraintLayout root and one text view, into the superclass fields.
 * Nothing is bound, so the dirty flag only records a pending rebind between invalidateAll and
 * executeBindings.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class TagItemBinding extends ConstraintBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The label sits in slot 1 of a two-slot array, and slot 0 is the root.
    sViewsWithIds.put(R.id.tag_label_text, 1);
  }
  
  public TagItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
      // A nonzero value marks a rebind as pending; the pass itself only clears it.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  private TagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root is handed to the superclass as a field, so its tag is cleared through that
    // inherited field, and no separate root field is kept here.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[1]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass, after which hasPendingBindings reports false.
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
