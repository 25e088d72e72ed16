/*
 * Binds one payment card row. setItem stores a CardLayout and sets bit 0x1, and executeBindings
 * copies the item's circuit into the label, its card number into the subtitle, and its
 * deleteIconVisible flag into the icon's visibility. The root and all three views come from
 * binding tags. invalidateAll in the constructor sets bit 0x2, so the first pass binds everything
 * even before any item arrives.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.CardViewHolder;

public class MetodoPagamentoItemBinding extends CardPaymentMethodBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  /**
   * Kept only in this class, not in CardPaymentMethodBinding; it shows the card number.
   */
  private final TextView subtitle;

  /**
   * Every bit is set until invalidateAll narrows the value to 0x2 during construction.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // No id map: the four slots come from the layout's binding tags.
    sViewsWithIds = null;
  }

  public MetodoPagamentoItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(CardViewHolder.CardLayout item) {
    // The item is written before the flag, so the next pass reads it.
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing together under the lock keeps a concurrent setItem from being dropped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemCardNumber = null;
    java.lang.String itemCircuit = null;
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.CardViewHolder.CardLayout item = this.mItem;
    boolean itemDeleteIconVisible = false;
    // VISIBLE when deleteIconVisible is true, GONE otherwise.
    int itemDeleteIconVisibleViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {


      // A null item leaves both strings null and the flag false, so both texts are cleared and the
      // icon is hidden.
      if (item != null) {
        // read item.cardNumber
        itemCardNumber = item.getCardNumber();
        // read item.circuit
        itemCircuit = item.getCircuit();

        // read item.deleteIconVisible
        itemDeleteIconVisible = item.getDeleteIconVisible();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemDeleteIconVisible) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read item.deleteIconVisible ? View.VISIBLE : View.GONE
        itemDeleteIconVisibleViewVISIBLEViewGONE = ((itemDeleteIconVisible) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The icon's visibility depends only on deleteIconVisible, not on whether a card number is
        // present.
        this.icon.setVisibility(itemDeleteIconVisibleViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemCardNumber);
        // Example: an item with deleteIconVisible true puts its circuit in label, its card number
        // in subtitle, and shows icon.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemCircuit);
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
        // The invalidate-all bit, separate from setItem's 0x1; mask 0x3 covers both.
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

  private MetodoPagamentoItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes slot 3 as icon and slot 1 as label; slot 2, the subtitle, is kept
    // locally below.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1]);
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitle = (TextView) bindings[2];
    this.subtitle.setTag(null);
    this.label.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
