/*
 * Shows one service row. setItem stores a ServiceLayout and sets a dirty bit, and the next
 * executeBindings reads the item's name and image and pushes them into the text and image views
 * held by DettaglioBaseBinding. Bit 0x1 marks a new item and 0x2 a full invalidation; mask 0x3
 * treats both the same way. A null item binds null text and a null image value.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.navigation.ValueHolder;
import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.ServiceViewHolder;

public class DettaglioPrenotazioneRowBinding extends DettaglioBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  /**
   * All bits are set until the constructor's invalidateAll sets the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // With no id map, all three slots are filled from the binding tags in the layout.
    sViewsWithIds = null;
  }

  public DettaglioPrenotazioneRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(ServiceViewHolder.ServiceLayout item) {
    // The item is stored before the bit is set, so any pass triggered by this call sees the new
    // value.
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a setItem that arrives mid-pass sets a
    // fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.ServiceViewHolder.ServiceLayout item = this.mItem;
    ValueHolder itemImage = null;

    // Example: after construction the flags are 0x2; a setItem before the first pass makes them
    // 0x3. Either way 0x3 & 0x3 is nonzero, so both views are refreshed once.
    if ((dirtyFlags & 0x3L) != 0) {


      if (item != null) {
        // read item.getName()
        itemName = item.getName();
        // read item.getImage()
        itemImage = item.getImage();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // bindImageValue receives null whenever the item is null.
        ViewBindings.bindImageValue(this.serviceImage, itemImage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceName, itemName);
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
        // 0x2 is the invalidate-all bit, separate from setItem's 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // the item is only set through setItem
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // no observable fields are bound
    return false;
  }

  private DettaglioPrenotazioneRowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the image view and slot 2 the name text; slot 0 is the root layout.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    this.serviceImage.setTag(null);
    this.serviceName.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
