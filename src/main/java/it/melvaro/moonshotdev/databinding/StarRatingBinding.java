/*
 * Maps five star image views inside a linear layout into the superclass fields. The ids map to
 * slots 1 to 5 and the root to slot 0. Nothing is bound, so images are changed on the views
 * directly, and the dirty flag only tracks a pending rebind. The flag starts with all bits set, is
 * set to 1 by invalidateAll, and is cleared by each executeBindings.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class StarRatingBinding extends ImagesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  private final LinearLayout rootLayout;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the star order, which the constructor relies on when it passes the
    // images in sequence.
    sViewsWithIds.put(R.id.star_rank_1, 1);
    sViewsWithIds.put(R.id.star_rank_2, 2);
    sViewsWithIds.put(R.id.star_rank_3, 3);
    sViewsWithIds.put(R.id.star_rank_4, 4);
    sViewsWithIds.put(R.id.star_rank_5, 5);
  }
  
  public StarRatingBinding(DataBindingComponent bindingComponent, View root) {
    // 6 is the array size: the root plus five stars.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
      // Any nonzero value makes hasPendingBindings true until the next pass.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  private StarRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The stars are passed in slot order 1 to 5, so the superclass's first image field is the view
    // with id star_rank_1.
    super(bindingComponent, root, 0, (ImageView)bindings[1], (ImageView)bindings[2], (ImageView)bindings[3], (ImageView)bindings[4], (ImageView)bindings[5]);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first empty pass, which resets the initial flag.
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
