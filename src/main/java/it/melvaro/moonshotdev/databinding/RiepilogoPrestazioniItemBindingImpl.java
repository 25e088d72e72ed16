/*
 * Binds the header of a booking summary to a ContentDescriptionViewHolder.ContentDescriptionLayout
 * item. It writes the item's text and content description into the header TextView held by the
 * superclass. setItem stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock and writes both values when that bit is set. Because
 * the constructor calls invalidateAll, the first pass runs even when no item has been set.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.ContentDescriptionViewHolder;

/**
 * Concrete binding of the header of the booking summary; its views are found by their binding tags.
 * Binding writes the values of the variable into the views.
 */
public class RiepilogoPrestazioniItemBindingImpl extends RiepilogoIntestazioneBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  /**
   * Only bit 0x1, standing for the item, is used; the initial -1L also covers it.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public RiepilogoPrestazioniItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(ContentDescriptionViewHolder.ContentDescriptionLayout item) {
    this.mItem = item;
    synchronized(this) {
      // OR keeps any bits already pending.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and the reset happen together, so a setItem during the pass is not lost: it
    // sets the bit again and requests another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContentDescriptionViewHolder.ContentDescriptionLayout item = this.mItem;
    String itemText = null;
    String itemContentDescription = null;
    if ((dirtyFlags & 0x1L) != 0) {
      // With a null item both values stay null, so the pass clears the text and removes the
      // content description; with an item, both values are read from it and written together.
      if (item != null) {
        itemText = item.getText();
        itemContentDescription = item.getContentDescription();
      }
      TextViewBindingAdapter.setText(this.header, itemText);
      this.header.setContentDescription(itemContentDescription);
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

  private RiepilogoPrestazioniItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The TextView at slot 1 goes to the superclass, which holds it as the header that
    // executeBindings writes to.
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
