/*
 * Concrete binding for the tipo ricerca layout. mapBindings fills a six-slot array from the root
 * tree: slot 0 holds the root FrameLayout and slots 1 to 5 hold the ids in sViewsWithIds. The
 * private constructor casts each slot to its view type for the superclass. There are no variables
 * or observable fields, so setVariable and onFieldChange always report false and a rebind only
 * clears the dirty flag.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class HomePrenotazioneTipoRicercaBindingImpl extends HomePrenotazioneTipoRicercaBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_prenotazione_tipo_ricerca_pacchetto_btn, 1);
    sViewsWithIds.put(R.id.home_prenotazione_tipo_ricerca_prestazione_btn, 2);
    sViewsWithIds.put(R.id.home_prenotazione_tipo_ricerca_struttura_btn, 3);
    sViewsWithIds.put(R.id.home_prenotazione_prezzi_riservati_tv, 4);
    sViewsWithIds.put(R.id.home_prenotazione_tipo_ricerca_back_btn, 5);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts at -1 so a fresh binding reports pending work even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public HomePrenotazioneTipoRicercaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }
  private HomePrenotazioneTipoRicercaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not slot order. The text view is slot
    // 4 and the back button slot 5, and both come ahead of slots 1 to 3.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 1 and requests a rebind, so hasPendingBindings stays true until executeBindings
    // resets the flag to 0.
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
