/*
 * Binds the take-picture layout, which has no variables. The constructor pulls four tagged views
 * out of the inflated root, hands three of them to CameraBinding2, keeps the root frame and then
 * marks itself dirty. executeBindings only clears the dirty flags, so this class never writes to
 * its views.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

/**
 * Concrete binding of the take-picture screen; its views are found by their binding tags.
 */
public class CameraBinding extends CameraBinding2 {
  /**
   * Null, because the layout has no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Null, so mapBindings finds every view by its binding tag rather than by its id.
   */
  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings is true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public CameraBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns four entries: index 0 is the root and 1 to 3 are the tagged views, which
    // the private constructor casts by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
      // Sets a single bit, so the pass that requestRebind schedules clears it again.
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

  private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ProgressBar) bindings[1],
        (CameraView) bindings[2],
        (FrameLayout) bindings[3]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the tag by which mapBindings located the frame.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
