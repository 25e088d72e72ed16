/*
 * Fills a summary layout from one SottoscrizioneRiepilogoViewModel.RiepilogoData item. Eighteen
 * text views show strings read from the item, its details object and its extra-data object, and a
 * check box shows a boolean from its flags object. setRiepilogoItem, also reached through
 * setVariable, stores the item and raises bit 0x1. invalidateAll sets bit 0x2, and both paths call
 * requestRebind so executeBindings runs later. executeBindings takes and clears the flags under
 * the lock, walks the item with a null check at each level, and writes every view in one pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoViewModel;
import it.melvaro.moonshotprod.R;

public class SottoscrizioneRiepilogoBinding3 extends SottoscrizioneRiepilogoBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 20 to 40. Slots 0 to 19 hold the root and the views this class writes,
     * which mapBindings finds through the layout itself, so 41 is passed as the array size.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sottoscrizione_scrollview, 20);
        sViewsWithIds.put(R.id.sottoscrizione_riepilogo_carrello_layout, 21);
        sViewsWithIds.put(R.id.sottoscrizione_riepilogo_abbonamento_costo_header, 22);
        sViewsWithIds.put(R.id.textView, 23);
        sViewsWithIds.put(R.id.sottoscrizione_riepilogo_aderenti_lista_rv, 24);
        sViewsWithIds.put(R.id.trattamento_dati_personali_layout_accetto, 25);
        sViewsWithIds.put(R.id.termini_condizioni_tv, 26);
        sViewsWithIds.put(R.id.card_riepilogo_pagamento, 27);
        sViewsWithIds.put(R.id.sottoscrizione_riepilogo_fattura, 28);
        sViewsWithIds.put(R.id.sottoscrizione_riepilogo_indirizzoFatturaUguale, 29);
        sViewsWithIds.put(R.id.indirizzoFatturazioneCl, 30);
        sViewsWithIds.put(R.id.textView5, 31);
        sViewsWithIds.put(R.id.textView7, 32);
        sViewsWithIds.put(R.id.textView9, 33);
        sViewsWithIds.put(R.id.sottoscrizione_riepilogo_banner_layout, 34);
        sViewsWithIds.put(R.id.sottoscrizione_riepilogo_icn_info, 35);
        sViewsWithIds.put(R.id.sottoscrizione_riepilogo_abbonamento_tipo, 36);
        sViewsWithIds.put(R.id.sottoscrizione_riepilogo_abbonamento_costo, 37);
        sViewsWithIds.put(R.id.sottoscrizione_aderenti_info_layout, 38);
        sViewsWithIds.put(R.id.sottoscrizione_aderenti_info, 39);
        sViewsWithIds.put(R.id.sottoscrizione_esito_home_btn, 40);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * This class's own text views. They are private, and within this class only executeBindings
     * writes their text. Each is read from its slot in the constructor.
     */
    @NonNull
    private final TextView headerTextView;
    @NonNull
    private final TextView tipoTextView;
    @NonNull
    private final TextView prezzoTextView;
    @NonNull
    private final TextView dataTextView;
    @NonNull
    private final TextView nomeTextView;
    @NonNull
    private final TextView ivaTextView;
    @NonNull
    private final TextView scontoTextView;
    @NonNull
    private final TextView totaleTextView;
    @NonNull
    private final TextView periodoTextView;
    @NonNull
    private final TextView indirizzoTextView;
    @NonNull
    private final TextView codiceFiscaleTextView;
    @NonNull
    private final TextView codiceTextView;
    @NonNull
    private final TextView quantitaTextView;
    @NonNull
    private final TextView nomeFatturaTextView;
    @NonNull
    private final TextView ragioneSocialeTextView;
    @NonNull
    private final TextView pecTextView;
    @NonNull
    private final TextView telefonoTextView;
    @NonNull
    private final TextView emailTextView;

    // state
    private long pendingFlags = -1;

    public SottoscrizioneRiepilogoBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private SottoscrizioneRiepilogoBinding3(androidx.databinding.DataBindingComponent bindingComponent,
                                            View root,
                                            Object[] bindings) {
        // Passes twenty-two views in the parent's parameter order. Slot 11 is the only CheckBox
        // among them.
        super(bindingComponent, root, 0
        // views
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.Button) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ScrollView) bindings[20]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[25]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each own view is read from its slot and has its tag cleared, as the root does. Slots 1
        // to 19 are the numbers to keep in step with the layout.
        this.headerTextView = (android.widget.TextView) bindings[1];
        this.headerTextView.setTag(null);
        this.tipoTextView = (android.widget.TextView) bindings[10];
        this.tipoTextView.setTag(null);
        this.prezzoTextView = (android.widget.TextView) bindings[12];
        this.prezzoTextView.setTag(null);
        this.dataTextView = (android.widget.TextView) bindings[13];
        this.dataTextView.setTag(null);
        this.nomeTextView = (android.widget.TextView) bindings[14];
        this.nomeTextView.setTag(null);
        this.ivaTextView = (android.widget.TextView) bindings[15];
        this.ivaTextView.setTag(null);
        this.scontoTextView = (android.widget.TextView) bindings[16];
        this.scontoTextView.setTag(null);
        this.totaleTextView = (android.widget.TextView) bindings[17];
        this.totaleTextView.setTag(null);
        this.periodoTextView = (android.widget.TextView) bindings[18];
        this.periodoTextView.setTag(null);
        this.indirizzoTextView = (android.widget.TextView) bindings[19];
        this.indirizzoTextView.setTag(null);
        this.codiceFiscaleTextView = (android.widget.TextView) bindings[2];
        this.codiceFiscaleTextView.setTag(null);
        this.codiceTextView = (android.widget.TextView) bindings[3];
        this.codiceTextView.setTag(null);
        this.quantitaTextView = (android.widget.TextView) bindings[4];
        this.quantitaTextView.setTag(null);
        this.nomeFatturaTextView = (android.widget.TextView) bindings[5];
        this.nomeFatturaTextView.setTag(null);
        this.ragioneSocialeTextView = (android.widget.TextView) bindings[6];
        this.ragioneSocialeTextView.setTag(null);
        this.pecTextView = (android.widget.TextView) bindings[7];
        this.pecTextView.setTag(null);
        this.telefonoTextView = (android.widget.TextView) bindings[8];
        this.telefonoTextView.setTag(null);
        this.emailTextView = (android.widget.TextView) bindings[9];
        this.emailTextView.setTag(null);
        // acceptCheckBox belongs to the parent, which received its views in the super call, so its
        // tag can only be cleared here, after super returns.
        this.acceptCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind. It replaces rather than adds to a pending 0x1,
                // which does no harm because executeBindings tests both bits through the mask 0x3.
                pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, from the setter or from invalidateAll, counts as pending.
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRiepilogoItem(@Nullable SottoscrizioneRiepilogoViewModel.RiepilogoData RiepilogoItem) {
        // The item is stored before the flag is raised, so a pass that sees 0x1 also sees the new
        // item. A null item is accepted and leaves every view empty on the next pass.
        this.mRiepilogoItem = RiepilogoItem;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        // Id 5 is the same id setVariable matches, so listeners on this binding hear of the new
        // item.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags in one locked block means a setter call that lands
            // during the rest of this method raises the flag again and gets its own pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Read once into a local, so every view in this pass is filled from the same item even if
        // the setter runs meanwhile.
        final SottoscrizioneRiepilogoViewModel.RiepilogoData riepilogoItem = this.mRiepilogoItem;
        // These defaults stay in place when any level of the item is null: no text in the view and
        // an unchecked box.
        boolean riepilogoItemAccepted = false;
        java.lang.String riepilogoItemSubscriptionName = null;
        java.lang.String masterUserDetailsFirstName = null;
        java.lang.String masterUserDetailsFiscalCode = null;
        java.lang.String masterUserDetailsLastName = null;
        java.lang.String masterUserDetailsEmail = null;
        java.lang.String masterUserDetailsCity = null;
        java.lang.String masterUserDetailsProvinceName = null;
        java.lang.String masterUserDetailsBirthDate = null;
        java.lang.String masterUserDetailsPostalCode = null;
        java.lang.String masterUserDetailsTelephone = null;
        java.lang.String extraDataCostoTotale = null;
        java.lang.String extraDataPeriodo = null;
        java.lang.String extraDataIva = null;
        java.lang.String extraDataEmail = null;
        java.lang.String extraDataNominativo = null;
        java.lang.String extraDataCellulare = null;
        java.lang.String extraDataTelefono = null;
        java.lang.String extraDataPuntoVendita = null;

        // Either bit rebuilds all values. For example, after invalidateAll, 0x2 & 0x3 = 0x2, which
        // is non-zero, and after the setter, 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {
                SottoscrizioneRiepilogoViewModel.RiepilogoData.ActionStates riepilogoItemActionStates = null;
                SottoscrizioneRiepilogoViewModel.RiepilogoData.AderenteDetails riepilogoItemMasterUserDetails = null;
                SottoscrizioneRiepilogoViewModel.RiepilogoData.ExtraCaptiveData riepilogoItemExtraData = null;

                // Each object level is null-checked on its own. If getAderenteDetails() returns
                // null, the title and the extra data still show, but the nine views fed from the
                // details stay empty.
                if (riepilogoItem != null) {
                    riepilogoItemActionStates = riepilogoItem.getAderenteFlags();
                    riepilogoItemMasterUserDetails = riepilogoItem.getAderenteDetails();
                    riepilogoItemSubscriptionName = riepilogoItem.getTitle();
                    riepilogoItemExtraData = riepilogoItem.getExtraCaptiveData();
                }
                if (riepilogoItemActionStates != null) {
                    riepilogoItemAccepted = riepilogoItemActionStates.isMarketingAccepted();
                }
                if (riepilogoItemMasterUserDetails != null) {
                    // The locals hold the getters assigned here, whatever their names say. For
                    // example, masterUserDetailsFirstName receives getAddress() and
                    // masterUserDetailsLastName receives getFullName(), so trace a view through
                    // these assignments.
                    masterUserDetailsFirstName = riepilogoItemMasterUserDetails.getAddress();
                    masterUserDetailsFiscalCode = riepilogoItemMasterUserDetails.getFiscalCode();
                    masterUserDetailsLastName = riepilogoItemMasterUserDetails.getFullName();
                    masterUserDetailsEmail = riepilogoItemMasterUserDetails.getEmail();
                    masterUserDetailsCity = riepilogoItemMasterUserDetails.getCity();
                    masterUserDetailsProvinceName = riepilogoItemMasterUserDetails.getProvince();
                    masterUserDetailsBirthDate = riepilogoItemMasterUserDetails.getBirthDate();
                    masterUserDetailsPostalCode = riepilogoItemMasterUserDetails.getPostalCode();
                    masterUserDetailsTelephone = riepilogoItemMasterUserDetails.getPhoneNumber();
                }
                if (riepilogoItemExtraData != null) {
                    // In the same way, extraDataCostoTotale holds getCity(), extraDataPeriodo
                    // holds getPostalCode() and extraDataIva holds getStreet().
                    extraDataCostoTotale = riepilogoItemExtraData.getCity();
                    extraDataPeriodo = riepilogoItemExtraData.getPostalCode();
                    extraDataIva = riepilogoItemExtraData.getStreet();
                    extraDataEmail = riepilogoItemExtraData.getEmail();
                    extraDataNominativo = riepilogoItemExtraData.getFullName();
                    extraDataCellulare = riepilogoItemExtraData.getMobileNumber();
                    extraDataTelefono = riepilogoItemExtraData.getPhoneNumber();
                    extraDataPuntoVendita = riepilogoItemExtraData.getProvince();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, tipoTextView gets the details' getEmail(), totaleTextView gets the
            // extra data's getCity(), and codiceTextView gets the details' getBirthDate().
            // TextViewBindingAdapter.setText skips a view whose text already matches the new
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, riepilogoItemSubscriptionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipoTextView, masterUserDetailsEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prezzoTextView, extraDataCellulare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataTextView, extraDataTelefono);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeTextView, extraDataEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivaTextView, extraDataNominativo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scontoTextView, extraDataIva);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totaleTextView, extraDataCostoTotale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodoTextView, extraDataPeriodo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indirizzoTextView, extraDataPuntoVendita);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codiceFiscaleTextView, masterUserDetailsFiscalCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codiceTextView, masterUserDetailsBirthDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantitaTextView, masterUserDetailsLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeFatturaTextView, masterUserDetailsFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ragioneSocialeTextView, masterUserDetailsCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pecTextView, masterUserDetailsTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telefonoTextView, masterUserDetailsPostalCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, masterUserDetailsProvinceName);
            // The box shows getAderenteFlags().isMarketingAccepted(), and is false whenever the
            // item or its flags object is null. CompoundButtonBindingAdapter.setChecked only
            // changes the box when its state differs.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.acceptCheckBox, riepilogoItemAccepted);
        }
    }
    /* flag mapping
        flag 0 (0x1L): riepilogoItem
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is taken. The cast throws ClassCastException for an object of another type,
        // and other ids return false so the caller knows the variable was not used.
        if (5 == variableId) {
            setRiepilogoItem((SottoscrizioneRiepilogoViewModel.RiepilogoData) variable);
            return true;
        }
        return false;
    }

    /**
     * Nothing is observed, so changes made inside a RiepilogoData appear only after
     * setRiepilogoItem or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
