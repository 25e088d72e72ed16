/*
 * Binds a RelativeLayout screen for AderentiModificaBinding and keeps its checkbox's checked state
 * in step with a ModificaAderenteDelegaFragment.StateProvider. The constructors resolve the views
 * into a seven-slot array and pass them to the parent. setItem stores the provider and sets dirty
 * bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind. executeBindings then takes and
 * clears those bits under the object lock and, when either was set, copies isChecked() onto the
 * checkbox.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import it.melvaro.moonshotprod.R;

import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.modifica.delega.ModificaAderenteDelegaFragment;

public class AderenteDelegaBinding extends AderentiModificaBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to fixed slots in the bindings array; slot 0 is the root and slot 1 is not
    // listed, so mapBindings fills the checkbox slot from its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llButtonBottom, 2);
    sViewsWithIds.put(R.id.impostazioni_aderente_delega_modifica_salva_btn, 3);
    sViewsWithIds.put(R.id.textView, 4);
    sViewsWithIds.put(R.id.impostazioni_close_aderente_delega_iv, 5);
    sViewsWithIds.put(R.id.registrazione_delega_aderente, 6);
  }

  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public AderenteDelegaBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 7 slots, indices 0 to 6, because the highest slot number in use is 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AderenteDelegaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1], (android.widget.Button) bindings[3], (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4]);
    // Clears the binding tag on the checkbox once it has been resolved, as is then done for the
    // root.
    this.checkBox.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
        // Sets only the invalidate-all bit and replaces the initial -1, so after construction
        // exactly 2 is pending.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true while any bit is set: from construction until the first executeBindings, and
    // again after each setItem.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setItem(ModificaAderenteDelegaFragment.StateProvider Item) {
    // setVariable refuses every id, so the provider reaches the binding only through this method;
    // a null provider leaves the checkbox unchecked on the next pass.
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags in one locked step, so a setItem that arrives mid-pass sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean itemChecked = false;
    ModificaAderenteDelegaFragment.StateProvider item = this.mItem;

    // Mask 0x3 tests both bits: after construction the flags are 2 and 2 & 3 = 2, and after
    // setItem alone they are 1, so either case rebinds.
    if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.isChecked()
                    itemChecked = item.isChecked();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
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
