/*
 * Shows one event time range in the availability dialog. setItem stores the range and marks the
 * binding dirty, and the next binding pass copies the range's display time and description into
 * the two text views.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.TimeSlotViewHolder;

/**
 * Concrete binding of the event time range of the availability dialog; its views are found by their
 * binding tags. Binding writes the values of the variable into the views.
 */
public class AvailabilityItemBindingImpl extends PrenotazioneDisponibilitaEventiItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;
  private final TextView displayTime;
  private final TextView description;

  /**
   * Starts as -1, with every bit set, so the first pass binds even before setItem is called.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public AvailabilityItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 3 tagged views: the root at index 0, the display time at index 1 and the
    // description at index 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(TimeSlotViewHolder.EventTimeRange item) {
    this.mItem = item;
    synchronized(this) {
      // Bit 0x1 is the only flag this binding checks; requestRebind then schedules executeBindings
      // instead of binding at once.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a setItem that arrives during the pass
    // sets the bit again and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TimeSlotViewHolder.EventTimeRange item = this.mItem;
    String itemDisplayTime = null;
    String itemDescription = null;
    if ((dirtyFlags & 0x1L) != 0) {
      // A null item leaves both strings null, so both text views are emptied instead of keeping
      // the previous range.
      if (item != null) {
        itemDisplayTime = item.getDisplayTime();
        itemDescription = item.getDescription();
      }
      // For example, after setItem the flags are 0x1, the test passes and both views get the
      // item's texts; with flags at 0, neither view is touched.
      TextViewBindingAdapter.setText(this.displayTime, itemDisplayTime);
      TextViewBindingAdapter.setText(this.description, itemDescription);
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

  private AvailabilityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.displayTime = (TextView) bindings[1];
    this.displayTime.setTag(null);
    this.description = (TextView) bindings[2];
    this.description.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
