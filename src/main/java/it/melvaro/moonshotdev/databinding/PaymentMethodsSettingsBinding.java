/*
 * Binds a payment settings layout to a BillingDataSource, copying six of its address strings into
 * six EditText fields. The radio groups, card list, add-card row and save button are only located
 * by id. The parent receives all sixteen mapped views, and this class keeps just the root.
 * setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings takes and clears the
 * flags under the lock and refreshes the six fields when either bit is set.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.PaymentMethodsViewModel.BillingDataSource;
import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.editTexts.EditText;

public class PaymentMethodsSettingsBinding extends MetodiPagamentoNonBancaBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids cover slots 7 to 16. The six bound fields in slots 1 to 6 are found by their binding
    // tags, and slot 0 is the root, so the array needs 17 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.impostazioni_metodi_di_pagamento_carte_rv, 7);
    sViewsWithIds.put(R.id.impostazioni_metodi_di_pagamento_aggiungi_carta_ll, 8);
    sViewsWithIds.put(R.id.impostazioni_fatturazione_ricevo_la_fattura_rg, 9);
    sViewsWithIds.put(R.id.impostazioni_fatturazione_ricevo_la_fattura_si_rb, 10);
    sViewsWithIds.put(R.id.impostazioni_fatturazione_ricevo_la_fattura_no_rb, 11);
    sViewsWithIds.put(R.id.impostazioni_fatturazione_indirizzo_fattura_corrispondente_rg, 12);
    sViewsWithIds.put(R.id.impostazioni_fatturazione_indirizzo_fattura_corrispondente_si_rb, 13);
    sViewsWithIds.put(R.id.impostazioni_fatturazione_indirizzo_fattura_corrispondente_no_rb, 14);
    sViewsWithIds.put(R.id.indirizzoFatturazioneCl, 15);
    sViewsWithIds.put(R.id.impostazioni_metodi_di_pagamento_salva_btn, 16);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;
  public PaymentMethodsSettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private PaymentMethodsSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameters, not slot order: radio views first, then the
    // add-card row, list and save button, then the fields from slots 5, 2, 3, 6, 4 and 1, and the
    // container from slot 15. The fields must be the uilibrary EditText for the casts to succeed.
    super(bindingComponent, root, 0
        , (RadioButton) bindings[14]
        , (RadioGroup) bindings[12]
        , (RadioButton) bindings[13]
        , (RadioButton) bindings[11]
        , (RadioGroup) bindings[9]
        , (RadioButton) bindings[10]
        , (LinearLayout) bindings[8]
        , (RecyclerView) bindings[7]
        , (Button) bindings[16]
        , (EditText) bindings[5]
        , (EditText) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[6]
        , (EditText) bindings[4]
        , (EditText) bindings[1]
        , (LinearLayout) bindings[15]
        );
    // Only the six tag-found fields and the root have their lookup tags cleared.
    this.ibanField.setTag(null);
    this.holderField.setTag(null);
    this.bankNameField.setTag(null);
    this.branchField.setTag(null);
    this.cityField.setTag(null);
    this.postalCodeField.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 forces the six fields to refresh; with no model set, each receives null and shows
      // empty.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable BillingDataSource viewModel) {
    // ORing bit 0x1 keeps a pending 0x2. For example, 2 becomes 3, and mask 0x3 still triggers a
    // single refresh.
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock means a model set during this pass schedules
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelIban = null;
    it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.PaymentMethodsViewModel.BillingDataSource viewModel = this.mViewModel;
    String viewModelHouseNumber = null;
    String viewModelCity = null;
    String viewModelPostalCode = null;
    String viewModelCountry = null;
    String viewModelProvince = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves all six strings null, so the pass empties every field.
        if (viewModel != null) {
          // read viewModel.houseNumber
          viewModelHouseNumber = viewModel.getHouseNumber();
          // read viewModel.city
          viewModelCity = viewModel.getCity();
          // read viewModel.postalCode
          viewModelPostalCode = viewModel.getPostalCode();
          // read viewModel.address
          viewModelIban = viewModel.getAddress();
          // read viewModel.country
          viewModelCountry = viewModel.getCountry();
          // read viewModel.province
          viewModelProvince = viewModel.getProvince();
        }
    }
    // The adapter writes a field only when its current text differs from the model value, so a
    // rebind replaces anything the user typed that does not match.
    if ((dirtyFlags & 0x3L) != 0) {

      // Each field shows the value the fragment reads back from it on save: the holder field the
      // house number, the bank-name field the city, the city field the province, the branch field
      // the country.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ibanField, viewModelIban);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holderField, viewModelHouseNumber);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameField, viewModelCity);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.branchField, viewModelCountry);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityField, viewModelProvince);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalCodeField, viewModelPostalCode);
    }
  }

    /**
     * Returning false reports the id as unhandled; the billing data must be supplied through
     * setViewModel.
     */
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
