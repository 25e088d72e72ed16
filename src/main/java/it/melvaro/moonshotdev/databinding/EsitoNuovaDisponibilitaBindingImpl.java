/*
 * Concrete binding for the esito nuova disponibilita layout. mapBindings walks the inflated tree
 * and fills a five-slot array: slot 0 holds the root LinearLayout and slots 1 to 4 hold the views
 * listed in sViewsWithIds. The private constructor casts those views and passes them to the
 * superclass. No variables or observable fields exist, so the dirty flag only records whether a
 * rebind was requested, and executeBindings just clears it.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class EsitoNuovaDisponibilitaBindingImpl extends EsitoNuovaDisponibilitaBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.esito_nuova_disponibilita_calendario_btn, 1);
    sViewsWithIds.put(R.id.esito_nuova_disponibilita_home_btn, 2);
    sViewsWithIds.put(R.id.esito_nuova_disponibilita_impostazioni_btn, 3);
    sViewsWithIds.put(R.id.esito_nuova_disponibilita_summary, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public EsitoNuovaDisponibilitaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 counts the root slot plus the four ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
  private EsitoNuovaDisponibilitaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.WidgetPrenotazioneSummary) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag that mapBindings used, before setRootTag stores this binding on the
    // root so DataBindingUtil can find it again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves flag 1 set and schedules a pass. executeBindings then resets the flag to 0, so
    // hasPendingBindings turns false.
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
