/*
 * Binds a service-change presenter to a row layout, writing the presenter's name into labelText.
 * setPresenter stores the presenter, marks bit 0x1 dirty and asks for a rebind, while
 * invalidateAll marks bit 0x2. executeBindings later takes and clears the flags under the object's
 * lock and, if either bit is set, copies the name into the text view. The constructor runs
 * mapBindings over the root to collect four views into slots 0 to 3, then calls invalidateAll so
 * the first pass sets the text.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.PriceViewHolder.ServiceChange;
import it.melvaro.moonshotprod.R;

public class DettaglioPrestazioneItemBindingImpl extends DettaglioPrestazioneItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps a resource id to its bindings slot. Slot 0 is the root and slot 1 is labelText, which
    // mapBindings finds by its tag rather than through this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_prestazione_item_prezzo_ridotto_tv, 2);
    sViewsWithIds.put(R.id.dettaglio_prenotazioni_prestazione_item_prezzo_intero_tv, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a new presenter and bit 0x2 a full invalidation. The value -1 sets every bit
   * until the constructor overwrites it through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DettaglioPrestazioneItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void setPresenter(@Nullable ServiceChange presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String presenterName = null;
    ServiceChange presenter = this.mPresenter;

    // Mask 0x3 covers both bits. After setPresenter the flags are 0x1, and 0x1 & 0x3 = 1, so the
    // name is read; with a null presenter the name stays null and the text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {

            if (presenter != null) {
                // read presenter.name
                presenterName = presenter.getName();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.labelText, presenterName);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  private DettaglioPrestazioneItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.labelText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
