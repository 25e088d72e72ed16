/*
 * Builds the binding for the failed card registration screen from five tagged views. The root
 * LinearLayout stays here, and three AppCompatTextViews and a Button go to the TextButtonBinding2
 * superclass. Nothing is bound to data, so hasPendingBindings only reports whether a rebind was
 * requested and has not yet run.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of the failed card registration; its views are found by their binding tags.
 */
public class RegistrazioneCartaFallitaFragmentBinding extends TextButtonBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  /**
   * Starts at -1L until the constructor's invalidateAll narrows it to 0x1L; in both states
   * hasPendingBindings is true until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public RegistrazioneCartaFallitaFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: index 0 is the root, and indexes 1 to 4 follow the superclass parameter order.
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

  private RegistrazioneCartaFallitaFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the Button, and slots 1, 3 and 4 are text views; each cast must match the view
    // type the layout gives that tag.
    super(bindingComponent, root, 0,
        (AppCompatTextView) bindings[1],
        (Button) bindings[2],
        (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
