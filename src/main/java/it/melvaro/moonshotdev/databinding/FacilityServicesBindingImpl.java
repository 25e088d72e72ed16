/*
 * Binds a facility item's name and address into two TextViews of a map-list cell. setItem stores
 * the item and raises dirty bit 0x1, then requestRebind schedules executeBindings. executeBindings
 * takes and clears the flags under the object's lock and writes the two strings only when that bit
 * was set. mDirtyFlags is the state shared by setItem, invalidateAll, hasPendingBindings and
 * executeBindings. The private constructor reads the views from the tagged array and ends with
 * invalidateAll, so the first pass always writes.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.ServiziLocationViewHolder;

/**
 * Concrete binding of the facility cell of the map list; its views are found by their binding tags.
 * Binding writes the values of the variable into the views.
 */
public class FacilityServicesBindingImpl extends SearchStrutturaMapItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;
  private ServiziLocationViewHolder.ServiziLocationLayout item;
  private final TextView nomeStruttura;
  private final TextView indirizzoStruttura;

  /**
   * Starts with every bit set, so hasPendingBindings already reports true before the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FacilityServicesBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 4 is the size of the array that mapBindings fills from tagged views. The private
    // constructor reads index 0 as the root LinearLayout, 1 as the services container, 2 as the
    // name TextView and 3 as the address TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(ServiziLocationViewHolder.ServiziLocationLayout item) {
    // The item is kept in a field so executeBindings can read it later on the rebind pass, not
    // here.
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and then cleared under the lock, so a setItem arriving while the
      // views are being written sets a fresh bit and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ServiziLocationViewHolder.ServiziLocationLayout item = this.item;
    String itemNomeStruttura = null;
    String itemIndirizzoStruttura = null;
    if ((dirtyFlags & 0x1L) != 0) {
      // With a null item both strings stay null and both TextViews are still written, so a
      // previous item's text is replaced rather than kept.
      if (item != null) {
        itemNomeStruttura = item.getNomeStruttura();
        itemIndirizzoStruttura = item.getIndirizzoStruttura();
      }
      TextViewBindingAdapter.setText(this.nomeStruttura, itemNomeStruttura);
      TextViewBindingAdapter.setText(this.indirizzoStruttura, itemIndirizzoStruttura);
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

  private FacilityServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable object is tracked, and the services
    // container at index 1 goes to the base class.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
    this.nomeStruttura = (TextView) bindings[2];
    // The binding tag is cleared once the view is captured, so it no longer carries the tag
    // mapBindings looked for.
    this.nomeStruttura.setTag(null);
    this.indirizzoStruttura = (TextView) bindings[3];
    this.indirizzoStruttura.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can be looked up from that view later.
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
