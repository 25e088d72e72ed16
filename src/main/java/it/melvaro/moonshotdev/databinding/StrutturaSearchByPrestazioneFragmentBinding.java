/*
 * Binds the search-by-service form, a layout with no variables. The constructor maps twelve tagged
 * views, gives indexes 1 to 11 to SearchFormBinding in its parameter order, and keeps the root
 * LinearLayout from index 0. executeBindings only clears the dirty flags, so hasPendingBindings
 * turns false after the first pass and no view is written by this class.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.LocalitaEditTextAutoComplete;
import it.melvaro.moonshotdev.ui.widgets.PrestazioniEditTextAutoComplete;

/**
 * Concrete binding of the facility search by service; its views are found by their binding tags.
 */
public class StrutturaSearchByPrestazioneFragmentBinding extends SearchFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  /**
   * Starts at -1 so hasPendingBindings reports true until the first pass.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public StrutturaSearchByPrestazioneFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: the root at 0, then indexes 1 to 11. The count must stay one past the highest
    // index read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags without reading them, because no variable exists to bind.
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

  private StrutturaSearchByPrestazioneFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must hold a view of the listed type, or its cast throws ClassCastException.
    super(bindingComponent, root, 0,
        (ToggleButton) bindings[1],
        (LinearLayout) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (PrestazioniEditTextAutoComplete) bindings[5],
        (TextView) bindings[6],
        (LocalitaEditTextAutoComplete) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (Button) bindings[10],
        (ScrollView) bindings[11]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag mapBindings matched on the root.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
