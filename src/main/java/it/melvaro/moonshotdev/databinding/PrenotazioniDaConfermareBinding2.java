/*
 * Builds the binding for the bookings-to-confirm screen by collecting five tagged views and
 * passing all of them to the superclass, so this class keeps no view field of its own. Its binding
 * state is only a dirty flag: executeBindings zeroes it, and invalidateAll sets it and requests a
 * rebind.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Concrete binding of the bookings to confirm; its views are found by their binding tags.
 */
public class PrenotazioniDaConfermareBinding2 extends PrenotazioniDaConfermareBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;


  /**
   * -1L marks every bit dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public PrenotazioniDaConfermareBinding2(DataBindingComponent bindingComponent, View root) {
    // Five slots, indexes 0 to 4, which the superclass receives in index order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // the variables are only set through their setters
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // no observable fields are bound
    return false;
  }

  private PrenotazioniDaConfermareBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[0],
        (Button) bindings[1],
        (RecyclerView) bindings[2],
        (SwipeRefreshLayout) bindings[3],
        (LinearLayout) bindings[4]);
    // Registers this binding on the root view, so a lookup of the binding from that view returns
    // this object.
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
