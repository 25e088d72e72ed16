/*
 * Shows a service's name in the card's text view. setItem stores the service, sets dirty bit 1 and
 * requests a rebind. executeBindings then reads and clears the flags under the lock and, when that
 * bit was set, writes the service name, or null, into the view. The constructor takes the root and
 * the name view from the two tagged views and schedules the first pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.ui.struttura.dettaglio.prestazioni.LayoutViewHolder;

/**
 * Concrete binding of the service of the facility detail: the card shows the service's name.
 */
public class CardTextBindingImpl extends CardTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;
  private final TextView nameView;
  /**
   * The last service given to setItem; it is null until one is set, and executeBindings reads it.
   */
  private LayoutViewHolder.PrestazioneLayout item;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public CardTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two entries: index 0 is the root LinearLayout and index 1 is the name TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(LayoutViewHolder.PrestazioneLayout item) {
    this.item = item;
    synchronized(this) {
      // OR keeps any bit already pending; requestRebind then schedules the pass that writes the
      // name.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and resets the flags in one locked step, so a setItem that arrives during the pass
      // sets the bit again and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemPrestazione = null;
    if ((dirtyFlags & 0x1L) != 0) {
      if (item != null) {
        // With a null item the name stays null, and setText below empties the view rather than
        // leaving the old name.
        itemPrestazione = item.getPrestazione();
      }
      TextViewBindingAdapter.setText(this.nameView, itemPrestazione);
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

  private CardTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView = (TextView) bindings[1];
    this.nameView.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
