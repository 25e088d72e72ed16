/*
 * Concrete binding for a detail row that shows a PrestazioneItem. setItem stores the item and
 * marks it dirty. The next executeBindings pass copies the item's name and price text into titleTv
 * and subtitleTv and hands its two colours to ViewBindings.setTextColorRes. mDirtyFlags is the
 * shared state: it is read and cleared under the object's lock, so updates from setItem and
 * invalidateAll are not lost. The constructor ends with invalidateAll, so the first pass always
 * writes all four view properties.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter.PrestazioneViewHolder.PrestazioneItem;
import it.melvaro.moonshotdev.navigation.ViewBindings;

public class AvvisoDettaglioBindingImpl extends DettaglioAvvisoItemPrestazioneBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public AvvisoDettaglioBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root at index 0 and the two text views at 1 and 2, found by their binding
    // tags because sViewsWithIds is null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AvvisoDettaglioBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleTv.setTag(null);
    this.titleTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the rebind-everything bit; it replaces any pending bits instead of adding to
        // them.
        mDirtyFlags = 2;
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
  public void setItem(@Nullable PrestazioneItem item) {
    this.item = item;
    synchronized(this) {
        // 0x1 marks the item as changed; for example, setItem after invalidateAll leaves the flags
        // at 2 | 1 = 3, and 3 & 0x3 is non-zero.
        mDirtyFlags |= 0x1L;
    }
    // This is the same id that setVariable routes to setItem.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int androidxDatabindingViewDataBindingSafeUnboxItemTextColor = 0;
    String item_prezzo_text = null;
    String item_nome = null;
    int androidxDatabindingViewDataBindingSafeUnboxItemPriceColor = 0;

    // Snapshot and clear in one locked step, so a setItem that arrives during binding sets a fresh
    // bit for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    PrestazioneItem item = this.item;
    if ((dirtyFlags & 0x3L) != 0) {


        // With a null item, both texts stay null and both colours stay 0.
        if (item != null) {
            // read item.nome
            item_nome = item.getNome();
            // read item.priceColor
            androidxDatabindingViewDataBindingSafeUnboxItemPriceColor = item.getPriceColor();
            // read item.textColor
            androidxDatabindingViewDataBindingSafeUnboxItemTextColor = item.getTextColor();
            // read item.prezzo.text
            item_prezzo_text = item.getPrezzoText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, item_nome);
        ViewBindings.setTextColorRes(this.titleTv, androidxDatabindingViewDataBindingSafeUnboxItemTextColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTv, item_prezzo_text);
        ViewBindings.setTextColorRes(this.subtitleTv, androidxDatabindingViewDataBindingSafeUnboxItemPriceColor);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the item is the only variable of this layout
        if (5 == variableId) {
            setItem((PrestazioneItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
