/*
 * Binds a FrameLayout-rooted layout that has no variables. It maps a header text view, a spinner
 * and two buttons by id and passes them to the parent in the parent's argument order. dirtyFlags
 * is its only state: invalidateAll sets it to 1, executeBindings resets it to 0, and
 * hasPendingBindings reports whether a pass is still due.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.spinners.SpinnerWithIcon;

public class DiagnosticTypeHomeBinding extends SpinnerButtonsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 4 hold the mapped views and slot 0 holds the root, which gives the array size 5
    // used in the public constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_prenotazione_tipo_diagnostica_header_tv, 1);
    sViewsWithIds.put(R.id.home_prenotazione_tipo_diagnostica_spinner, 2);
    sViewsWithIds.put(R.id.home_prenotazione_tipo_diagnostica_back_btn, 3);
    sViewsWithIds.put(R.id.home_prenotazione_tipo_diagnostica_continue_btn, 4);
  }

  // views
  @NonNull
  private final FrameLayout rootFrame;

  private long dirtyFlags = -1;
  public DiagnosticTypeHomeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DiagnosticTypeHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from slot order: the buttons from slots 3 and 4 come first, then
    // the header from slot 1 and the spinner from slot 2.
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (TextView) bindings[1]
        , (SpinnerWithIcon) bindings[2]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reading under the same lock as the writers keeps the answer consistent with a concurrent
    // invalidateAll.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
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
