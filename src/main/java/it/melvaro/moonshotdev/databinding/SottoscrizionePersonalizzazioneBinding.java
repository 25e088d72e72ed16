/*
 * Declares the binding type for the sottoscrizione_personalizzazione_fragment layout, with one
 * PersonalizzazionePresenter variable read through getPersonalizzazioneItem and written through
 * the abstract setPersonalizzazioneItem. The subclass passes twenty-three views into the
 * constructor, and seventeen of them are stored in public fields. inflate loads the layout through
 * ViewDataBinding.inflateInternal with the default component or a given one.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.PersonalizzazioneViewModel.PersonalizzazionePresenter;
import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.editTexts.EditText;

public abstract class SottoscrizionePersonalizzazioneBinding extends ViewDataBinding {
    public final CheckBox sottoscrizioneTerminiCondizioniChk;
    public final LinearLayout sottoscrizioneAggiungiVoucherLl;
    public final TextView sottoscrizioneVoucherAccettatoTv;
    public final TextView sottoscrizioneTerminiCondizioniTv;
    public final LinearLayout sottoscrizioneVoucherAggiuntoInfoLl;
    public final ImageView sottoscrizioneDatiTitolareModificaIv;
    public final EditText sottoscrizioneCodiceVoucherEt;
    public final LinearLayout sottoscrizioneAderentiListaAggiungiAderenteLl;
    public final RecyclerView sottoscrizioneAderentiListaRv;
    /**
     * Protected storage that the subclass's setPersonalizzazioneItem writes. The getter returns it
     * as is, so it reads null until something assigns it.
     */
    protected PersonalizzazionePresenter mPersonalizzazioneItem;
    public final Button sottoscrizioneAggiungiVoucherBtn;
    public final ImageView sottoscrizioneAderentiImageViewAdd;
    public final Button sottoscrizionePagamentoBtnFl;
    public final LinearLayout sottoscrizioneVoucherAggiuntoLl;
    public final TextView sottoscrizioneRiepilogoAbbonamentoCosto;
    public final TextView sottoscrizioneAderentiListaNumAderentiRimanentiTv;
    public final TextView sottoscrizioneRiepilogoAbbonamentoCostoHeader;
    public final TextView sottoscrizioneAderentiTextViewAdd;

    public PersonalizzazionePresenter getPersonalizzazioneItem() {
        return mPersonalizzazioneItem;
    }

    public abstract void setPersonalizzazioneItem(PersonalizzazionePresenter personalizzazionePresenter);

    /**
     * Fields are filled by parameter position, and parameter names differ from field names. icon
     * goes to sottoscrizioneDatiTitolareModificaIv, editIcon to
     * sottoscrizioneAderentiImageViewAdd, editButton to sottoscrizionePagamentoBtnFl and totalText
     * to sottoscrizioneAderentiTextViewAdd. A view is therefore traced by its position in the
     * subclass call, not by its name here.
     */
    protected SottoscrizionePersonalizzazioneBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, ImageView icon, LinearLayout container, TextView title, RecyclerView list, TextView subtitle, Button saveButton, LinearLayout editLayout, EditText noteInput, ImageView editIcon, TextView editLabel, Button editButton, TextView priceText, TextView discountText, LinearLayout priceLayout, TextView secondaryLabel, LinearLayout checkLayout, ImageView checkIcon, CheckBox checkBox, TextView totalText, TextView footerText, LinearLayout footerLayout, LinearLayout bottomLayout) {
        super(bindingComponent, root, localFieldCount);
        this.sottoscrizioneDatiTitolareModificaIv = icon;
        this.sottoscrizioneAggiungiVoucherLl = container;
        this.sottoscrizioneRiepilogoAbbonamentoCostoHeader = title;
        this.sottoscrizioneAderentiListaRv = list;
        this.sottoscrizioneAderentiListaNumAderentiRimanentiTv = subtitle;
        // saveButton becomes sottoscrizioneAggiungiVoucherBtn, and noteInput below becomes
        // sottoscrizioneCodiceVoucherEt, which is the uilibrary EditText rather than the platform
        // one.
        this.sottoscrizioneAggiungiVoucherBtn = saveButton;
        this.sottoscrizioneVoucherAggiuntoLl = editLayout;
        this.sottoscrizioneCodiceVoucherEt = noteInput;
        this.sottoscrizioneAderentiImageViewAdd = editIcon;
        this.sottoscrizionePagamentoBtnFl = editButton;
        this.sottoscrizioneRiepilogoAbbonamentoCosto = priceText;
        this.sottoscrizioneVoucherAccettatoTv = discountText;
        // From here the stored views come from the tail of the list: checkBox, totalText,
        // footerText, footerLayout and bottomLayout, in that order.
        this.sottoscrizioneTerminiCondizioniChk = checkBox;
        this.sottoscrizioneAderentiTextViewAdd = totalText;
        this.sottoscrizioneTerminiCondizioniTv = footerText;
        this.sottoscrizioneVoucherAggiuntoInfoLl = footerLayout;
        this.sottoscrizioneAderentiListaAggiungiAderenteLl = bottomLayout;
    }

    public static SottoscrizionePersonalizzazioneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SottoscrizionePersonalizzazioneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds because this layout resource yields this binding type; attachToParent is
        // forwarded unchanged.
        return (SottoscrizionePersonalizzazioneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.sottoscrizione_personalizzazione_fragment, viewGroup, attachToParent, bindingComponent);
    }
}
