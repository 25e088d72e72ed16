/*
 * Shows one day of the cart's availability carousel. setItem stores the CarouselLayout in the
 * superclass field and marks bit 0x1 dirty, and the scheduled executeBindings writes
 * item.formatDate() into the day header. The RecyclerView at index 1 goes to
 * CartAvailabilityItemBinding, while the root and the header stay here.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.viewholder.DisponibilitaCarouselViewHolder;

/**
 * Concrete binding of the availability carousel of the cart; its views are found by their binding
 * tags. The header shows the day (formatDate); the holder fills the list with its time ranges.
 */
public class WidgetPrenotazioneCarrelloDisponibilitaListItemBinding extends CartAvailabilityItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;
  /**
   * The header text is held only by this class; its binding tag is cleared in the constructor.
   */
  private final TextView dayText;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public WidgetPrenotazioneCarrelloDisponibilitaListItemBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: root at 0, list at 1, header at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(DisponibilitaCarouselViewHolder.CarouselLayout item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Read and cleared under one lock, so a setItem that runs during the pass sets the bit again
      // and gets its own pass.
      mDirtyFlags = 0;
    }
    DisponibilitaCarouselViewHolder.CarouselLayout item = this.mItem;
    String itemFormatDate = null;
    // A null item clears the header instead of leaving the old day, because the text stays null.
    // Example: flags 0x1 with an item set show its formatted date, while flags 0 leave the header
    // as it was.
    if ((dirtyFlags & 0x1L) != 0) {
      if (item != null) {
        itemFormatDate = item.formatDate();
      }
      // The adapter skips the write when the new text equals the current one.
      TextViewBindingAdapter.setText(this.dayText, itemFormatDate);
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

  private WidgetPrenotazioneCarrelloDisponibilitaListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dayText = (TextView) bindings[2];
    // Clears the tag mapBindings matched on the header.
    this.dayText.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
