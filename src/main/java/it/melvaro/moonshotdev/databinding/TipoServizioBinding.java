/*
 * Gives FragmentHomePrenotazioneTipoServizioBinding the views of a FrameLayout screen: a header
 * TextView, six PrimaryToggleButton options and two plain Buttons, with no data bound. mapBindings
 * resolves ten slots, the root at 0 and nine ids at 1 to 9, and the constructor reorders them into
 * the parent's parameters. The dirty flag only tracks the single empty binding pass requested at
 * construction.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class TipoServizioBinding extends FragmentHomePrenotazioneTipoServizioBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id owns a fixed slot; changing a number here requires the matching cast index in the
    // private constructor to change too.
    sViewsWithIds.put(R.id.home_prenotazione_tipo_servizio_header_tv, 1);
    sViewsWithIds.put(R.id.home_prenotazione_tipo_servizio_dentista_btn, 2);
    sViewsWithIds.put(R.id.home_prenotazione_tipo_servizio_fisioterapisti_btn, 3);
    sViewsWithIds.put(R.id.home_prenotazione_tipo_servizio_diagnostica_btn, 4);
    sViewsWithIds.put(R.id.home_prenotazione_tipo_servizio_visita_specialistica_btn, 5);
    sViewsWithIds.put(R.id.home_prenotazione_tipo_servizio_laboratorio_btn, 6);
    sViewsWithIds.put(R.id.home_prenotazione_tipo_servizio_non_definito_btn, 7);
    sViewsWithIds.put(R.id.home_prenotazione_tipo_servizio_back_btn, 8);
    sViewsWithIds.put(R.id.home_prenotazione_tipo_servizio_continua_btn, 9);
  }

  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  public TipoServizioBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots cover the root and the nine ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TipoServizioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent's parameters: the Buttons at 8 and 9 first, then the toggles at
    // 2, 4 and 3, the header at 1, and the toggles at 6, 7 and 5.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8], (android.widget.Button) bindings[9], (melvaro.it.uilibrary.buttons.PrimaryToggleButton) bindings[2], (melvaro.it.uilibrary.buttons.PrimaryToggleButton) bindings[4], (melvaro.it.uilibrary.buttons.PrimaryToggleButton) bindings[3], (android.widget.TextView) bindings[1], (melvaro.it.uilibrary.buttons.PrimaryToggleButton) bindings[6], (melvaro.it.uilibrary.buttons.PrimaryToggleButton) bindings[7], (melvaro.it.uilibrary.buttons.PrimaryToggleButton) bindings[5]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Only the root's binding tag is cleared, because the nine children are all mapped by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
        // Bit 0x1 is the only flag, and it also replaces the initial -1.
        mDirtyFlags = 1;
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
  protected void executeBindings() {
    // No expressions exist, so a pass just clears the flag and hasPendingBindings turns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
