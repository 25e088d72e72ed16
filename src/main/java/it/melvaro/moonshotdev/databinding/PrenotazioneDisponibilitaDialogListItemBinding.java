/*
 * Binds a day row of the availability dialog to a DayLayout. setItem stores the item, marks bit 1
 * dirty and asks for a rebind, and executeBindings later copies the name into the label, the icon
 * resource into the icon and the selected flag into the icon's visibility. The root LinearLayout
 * is kept here, while the icon, divider and label go to the base class. setItem, invalidateAll and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.DisponibilitaAccessibility;

/**
 * Concrete binding of the day row of the availability dialog; its views are found by their binding
 * tags. Binding writes the values of the variable into the views.
 */
public class PrenotazioneDisponibilitaDialogListItemBinding extends PrenotazioneDisponibilitaDialogItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public PrenotazioneDisponibilitaDialogListItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(DisponibilitaAccessibility.DayLayout item) {
    this.mItem = item;
    synchronized(this) {
      // OR keeps any bits already pending instead of overwriting them.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear in one locked step, so a setItem that arrives while the views are being
      // written sets the bit again and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DisponibilitaAccessibility.DayLayout item = this.mItem;
    String itemNome = null;
    int itemIconRes = 0;
    boolean itemSelected = false;
    if ((dirtyFlags & 0x1L) != 0) {
      // With a null item the defaults apply: the label gets null text, the icon keeps its current
      // image, and the icon is made invisible.
      if (item != null) {
        itemNome = item.getNome();
        itemIconRes = item.getIconRes();
        itemSelected = item.getSelected();
      }
      TextViewBindingAdapter.setText(this.label, itemNome);
      // Resource id 0 names no drawable, so an item without an icon leaves the current image in
      // place.
      if (itemIconRes != 0) this.icon.setImageResource(itemIconRes);
      // INVISIBLE rather than GONE, so the icon keeps its space in the row whether the day is
      // selected or not.
      this.icon.setVisibility(itemSelected ? View.VISIBLE : View.INVISIBLE);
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

  private PrenotazioneDisponibilitaDialogListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (View) bindings[2],
        (TextView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
