/*
 * Builds the binding for a FrameLayout-rooted screen by collecting ten tagged views and handing
 * nine of them to the superclass constructor, which holds them. No variables or observable fields
 * are bound, so executeBindings only resets the dirty flags. The constructor and invalidateAll
 * just mark the binding pending and request a rebind.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;

/**
 * Concrete binding of the archived bookings; its views are found by their binding tags.
 */
public class PrenotazioniArchiviateBindingImpl extends PrenotazioniArchiviateBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public PrenotazioniArchiviateBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: index 0 is the root FrameLayout kept here, and indexes 1 to 9 are cast in the
    // order of the superclass constructor's parameters, so each slot's view type must match its
    // cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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

  private PrenotazioniArchiviateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FloatingActionButton) bindings[1],
        (LinearLayout) bindings[2],
        (LinearLayout) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (Button) bindings[6],
        (FrameLayout) bindings[7],
        (LinearLayout) bindings[8],
        (SwipeRefreshLayout) bindings[9]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the plain tag that held the binding marker; setRootTag then attaches this binding to
    // the root so the data binding lookup can find it from the view.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
