/*
 * Binds a NestedScrollView-rooted settings layout that holds a TextView, a RelativeLayout and a
 * Switch, all found by id. It has no bound variables. The constructor builds a four-slot array
 * through mapBindings and hands slots 1 to 3 to SwitchRowBinding. The dirty flag only tracks
 * whether the first pass has run, and executeBindings writes nothing to the views.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class ImpostazioniHcAdvisorBinding extends SwitchRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id's value is its slot in the array; slot 0 is the NestedScrollView root.
    sViewsWithIds.put(R.id.impostazioni_hc_advisor_collega_account_tv, 1);
    sViewsWithIds.put(R.id.impostazioni_hc_advisor_rl, 2);
    sViewsWithIds.put(R.id.impostazioni_hc_advisor_switch, 3);
  }

  // views
  private final NestedScrollView rootLayout;

  /**
   * All bits are set at first, so the binding reports pending work until invalidateAll narrows it
   * to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ImpostazioniHcAdvisorBinding(DataBindingComponent _bindingComponent,
      View _root) {
    // 4 = the root plus three ids. Every value in sViewsWithIds must be below this count.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }
  private ImpostazioniHcAdvisorBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // The three casts follow SwitchRowBinding's parameter order, which here also matches the slot
    // order.
    super(_bindingComponent, _root, 0
        , (TextView) bindings[1]
        , (RelativeLayout) bindings[2]
        , (Switch) bindings[3]
        );
    this.rootLayout = (NestedScrollView) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Sets 0x1 and schedules the first pass, which only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The assignment happens under the object's lock, the same lock hasPendingBindings and
        // executeBindings use to read and clear the flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass, so hasPendingBindings becomes false afterwards.
    synchronized(this) {
        mDirtyFlags = 0;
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
