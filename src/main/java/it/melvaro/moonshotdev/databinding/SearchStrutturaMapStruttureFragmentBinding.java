/*
 * Builds the binding for the facility map screen from seven tagged views, all handed to the
 * SlidingPanelBinding superclass. The root itself is the SlidingUpPanelLayout at slot 0, and it is
 * passed last. No variables are bound, so executeBindings only resets the dirty flags set at
 * creation and by invalidateAll.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Concrete binding of the facility map with its sliding list; its views are found by their binding
 * tags.
 */
public class SearchStrutturaMapStruttureFragmentBinding extends SlidingPanelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;


  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public SearchStrutturaMapStruttureFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots, indexes 0 to 6: slot 0 is the root panel layout, and the rest follow the
    // superclass parameter order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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

  private SearchStrutturaMapStruttureFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from the slot order: slots 1 to 6 come first and slot 0, the
    // sliding panel, is the last argument, so any change to the superclass signature must keep
    // that mapping.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (FrameLayout) bindings[3],
        (LinearLayout) bindings[4],
        (RecyclerView) bindings[5],
        (RelativeLayout) bindings[6],
        (SlidingUpPanelLayout) bindings[0]);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
