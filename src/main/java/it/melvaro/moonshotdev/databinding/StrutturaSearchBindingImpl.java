/*
 * Binds the search-by-name form, a layout with no variables. The constructor maps ten tagged
 * views, passes indexes 1 to 9 to RicercaLocalitaBinding, and keeps the root LinearLayout from
 * index 0. invalidateAll marks bit 0x1 and schedules a pass, and executeBindings only clears the
 * flags, so the binding writes nothing into its views.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melvaro.it.uilibrary.editTexts.EditTextAutoComplete;
import melvaro.it.uilibrary.spinners.SpinnerWithIcon;

import it.melvaro.moonshotdev.ui.widgets.LocalitaEditTextAutoComplete;

/**
 * Concrete binding of the facility search by name; its views are found by their binding tags.
 */
public class StrutturaSearchBindingImpl extends RicercaLocalitaBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 and the first
   * pass clears it.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public StrutturaSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root at 0 and nine views at 1 to 9. Adding a tagged view means raising the
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // Clears the flags without reading them, since with no variables there is nothing to bind.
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

  private StrutturaSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts depend on each tag sitting on a view of the listed type. A mismatch throws
    // ClassCastException here.
    super(bindingComponent, root, 0,
        (EditTextAutoComplete) bindings[1],
        (LocalitaEditTextAutoComplete) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (LinearLayout) bindings[5],
        (ScrollView) bindings[6],
        (Button) bindings[7],
        (SpinnerWithIcon) bindings[8],
        (SpinnerWithIcon) bindings[9]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the tag mapBindings matched on the root.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
