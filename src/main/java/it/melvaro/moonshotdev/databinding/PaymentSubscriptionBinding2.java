/*
 * Binds a subscription payment screen and fills five text fields from a
 * CreditCardViewModel.BillingDetails. setItem, also reached through setVariable with id 5, stores
 * the details in mSubscriptionItem, sets dirty bit 0x1, notifies property 5 and schedules a
 * rebind; invalidateAll sets bit 0x2. executeBindings snapshots and clears mDirtyFlags under a
 * lock on this object and reads five strings when either bit is set. It writes them with
 * TextViewBindingAdapter.setText. Slots 1 to 5 hold the bound EditText fields, while slots 6 to 21
 * come from sViewsWithIds and go to PaymentSubscriptionBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.CreditCardViewModel;
import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.editTexts.EditText;

public class PaymentSubscriptionBinding2 extends PaymentSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 6 to 21 are listed here. Slots 1 to 5 are the text fields that
        // executeBindings writes to, and with root slot 0 they make up the 22 slots requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sottoscrizione_riepilogo_abbonamento_costo_header, 6);
        sViewsWithIds.put(R.id.impostazioni_metodi_di_pagamento_carte_rv, 7);
        sViewsWithIds.put(R.id.impostazioni_metodi_di_pagamento_aggiungi_carta_ll, 8);
        sViewsWithIds.put(R.id.impostazioni_fatturazione_ricevo_la_fattura_rg, 9);
        sViewsWithIds.put(R.id.impostazioni_fatturazione_ricevo_la_fattura_si_rb, 10);
        sViewsWithIds.put(R.id.impostazioni_fatturazione_ricevo_la_fattura_no_rb, 11);
        sViewsWithIds.put(R.id.impostazioni_fatturazione_indirizzo_fattura_corrispondente_rg, 12);
        sViewsWithIds.put(R.id.impostazioni_fatturazione_indirizzo_fattura_corrispondente_si_rb, 13);
        sViewsWithIds.put(R.id.impostazioni_fatturazione_indirizzo_fattura_corrispondente_no_rb, 14);
        sViewsWithIds.put(R.id.indirizzoFatturazioneCl, 15);
        sViewsWithIds.put(R.id.impostazioni_modifica_dati_fatturazione_provincia_sp, 16);
        sViewsWithIds.put(R.id.sottoscrizione_riepilogo_banner_layout, 17);
        sViewsWithIds.put(R.id.sottoscrizione_riepilogo_icn_info, 18);
        sViewsWithIds.put(R.id.sottoscrizione_riepilogo_abbonamento_tipo, 19);
        sViewsWithIds.put(R.id.sottoscrizione_riepilogo_abbonamento_costo, 20);
        sViewsWithIds.put(R.id.impostazioni_metodi_di_pagamento_salva_btn, 21);
    }

    // views
    @NonNull
    private final LinearLayout mRoot;

    public PaymentSubscriptionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private PaymentSubscriptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the five EditText slots (4, 2, 3, 5,
        // 1) are interleaved with the id-mapped views. Every cast must match the real view type,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0, ((RadioButton) bindings[14]), ((RadioGroup) bindings[12]), ((RadioButton) bindings[13]), ((RadioButton) bindings[11]), ((RadioGroup) bindings[9]), ((RadioButton) bindings[10]), ((LinearLayout) bindings[8]), ((RecyclerView) bindings[7]), ((Button) bindings[21]), ((EditText) bindings[4]), ((EditText) bindings[2]), ((EditText) bindings[3]), ((EditText) bindings[5]), ((AppCompatSpinner) bindings[16]), ((EditText) bindings[1]), ((LinearLayout) bindings[15]), ((TextView) bindings[20]), ((TextView) bindings[6]), ((TextView) bindings[19]), ((LinearLayout) bindings[17]), ((ImageView) bindings[18]));
        // initialize view
        this.impostazioniModificaDatiFatturazioneCapEt.setTag(null);
        // These fields are stored by the superclass constructor above, so they can only be used
        // after that call. They are the views executeBindings writes to.
        this.impostazioniModificaDatiFatturazioneCivicoEt.setTag(null);
        this.impostazioniModificaDatiFatturazioneComuneEt.setTag(null);
        this.holderField.setTag(null);
        this.impostazioniModificaDatiFatturazioneViaEt.setTag(null);
        this.mRoot = ((LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        // set root
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting before clearing lets a setItem that races with this pass leave its bit
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // All five values start null; if subscriptionItem is null they stay null, and each setText
        // call below receives null.
        java.lang.String subscriptionItemTaxCode = null;
        java.lang.String subscriptionItemCardholderName = null;
        CreditCardViewModel.BillingDetails subscriptionItem = this.mSubscriptionItem;
        java.lang.String subscriptionItemCardNumber = null;
        java.lang.String subscriptionItemCountry = null;
        java.lang.String subscriptionItemPhone = null;

        // Worked case: setItem leaves mDirtyFlags at 0x1, and 0x1 & 0x3 = 1, so the getters run.
        // The constructor's invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so the first pass runs
        // them too.
        if ((dirtyFlags & 0x3L) != 0) {
            if (subscriptionItem != null) {
                // read subscriptionItem.taxCode
                subscriptionItemTaxCode = subscriptionItem.getTaxCode();
                // read subscriptionItem.cardholderName
                subscriptionItemCardholderName = subscriptionItem.getCardholderName();
                // read subscriptionItem.cardNumber
                subscriptionItemCardNumber = subscriptionItem.getCardNumber();
                // read subscriptionItem.country
                subscriptionItemCountry = subscriptionItem.getCountry();
                // read subscriptionItem.phone
                subscriptionItemPhone = subscriptionItem.getPhone();
            }
        }
        // Uses the same mask as the read block, so the fields are rewritten only in a pass where
        // the values were just re-read or left null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.impostazioniModificaDatiFatturazioneCapEt, subscriptionItemCardNumber);
            TextViewBindingAdapter.setText(this.impostazioniModificaDatiFatturazioneCivicoEt, subscriptionItemPhone);
            TextViewBindingAdapter.setText(this.impostazioniModificaDatiFatturazioneComuneEt, subscriptionItemTaxCode);
            TextViewBindingAdapter.setText(this.holderField, subscriptionItemCountry);
            TextViewBindingAdapter.setText(this.impostazioniModificaDatiFatturazioneViaEt, subscriptionItemCardholderName);
        }
    }
    @Override
    public void setItem(@Nullable CreditCardViewModel.BillingDetails Item) {
        // Stored before the dirty bit is set, so the pass scheduled below reads these details.
        this.mSubscriptionItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 5 matches the id setVariable accepts, so listeners see the change whichever
        // path set it.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value that is not a BillingDetails under id 5 throws
        // ClassCastException.
        if (5 == variableId) {
            setItem((CreditCardViewModel.BillingDetails) variable);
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
