/*
 * Base binding for a subscription payment form. It exposes two RadioGroups with two RadioButtons
 * each, a LinearLayout, a RecyclerView and a Button, five text inputs and a spinner, a form
 * container and two summary text views, and it holds a BillingDetails item. Subclasses implement
 * setItem; getItem returns whatever the protected field currently holds. inflate builds the form
 * from its fragment layout resource and uses the default binding component unless one is given.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.CreditCardViewModel;
import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.editTexts.EditText;

public abstract class PaymentSubscriptionBinding extends ViewDataBinding {
  /**
   * The radio fields form two sets, each made of one RadioGroup and the two RadioButtons declared
   * around it.
   */
  public final RadioButton impostazioniFatturazioneIndirizzoFatturaCorrispondenteNoRb;

  public final RadioGroup impostazioniFatturazioneIndirizzoFatturaCorrispondenteRg;

  public final RadioButton impostazioniFatturazioneIndirizzoFatturaCorrispondenteSiRb;

  public final RadioButton impostazioniFatturazioneRicevoLaFatturaNoRb;

  public final RadioGroup impostazioniFatturazioneRicevoLaFatturaRg;

  public final RadioButton impostazioniFatturazioneRicevoLaFatturaSiRb;

  public final LinearLayout impostazioniMetodiDiPagamentoAggiungiCartaLl;

  public final RecyclerView impostazioniMetodiDiPagamentoCarteRv;

  public final Button impostazioniMetodiDiPagamentoSalvaBtn;

  /**
   * melvaro.it.uilibrary.editTexts.EditText is the imported EditText, so all five inputs below
   * share one type whichever way it is written.
   */
  public final melvaro.it.uilibrary.editTexts.EditText impostazioniModificaDatiFatturazioneCapEt;

  public final EditText impostazioniModificaDatiFatturazioneCivicoEt;

  public final EditText impostazioniModificaDatiFatturazioneComuneEt;

  public final EditText holderField;

  public final AppCompatSpinner impostazioniModificaDatiFatturazioneProvinciaSp;

  public final melvaro.it.uilibrary.editTexts.EditText impostazioniModificaDatiFatturazioneViaEt;

  public final LinearLayout indirizzoFatturazioneCl;

  public final TextView sottoscrizioneRiepilogoAbbonamentoCosto;

  public final TextView sottoscrizioneRiepilogoAbbonamentoCostoHeader;

  /**
   * Null until something assigns it; getItem returns it unchanged.
   */
  protected CreditCardViewModel.BillingDetails mSubscriptionItem;

  protected PaymentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton option1Radio, RadioGroup group1, RadioButton option2Radio,
      RadioButton option3Radio, RadioGroup group2, RadioButton option4Radio,
      LinearLayout container1, RecyclerView list, Button submitButton,
      melvaro.it.uilibrary.editTexts.EditText cardNumberField, EditText expiryField,
      EditText cvvField, EditText holderField, AppCompatSpinner typeSpinner,
      melvaro.it.uilibrary.editTexts.EditText ibanField, LinearLayout formContainer,
      TextView totalLabel, TextView hintLabel, TextView hintText,
      LinearLayout stripe, ImageView stripeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled by argument position, and the parameter names differ from the field names,
    // so callers must follow this order rather than the names.
    this.impostazioniFatturazioneIndirizzoFatturaCorrispondenteNoRb = option1Radio;
    this.impostazioniFatturazioneIndirizzoFatturaCorrispondenteRg = group1;
    this.impostazioniFatturazioneIndirizzoFatturaCorrispondenteSiRb = option2Radio;
    this.impostazioniFatturazioneRicevoLaFatturaNoRb = option3Radio;
    this.impostazioniFatturazioneRicevoLaFatturaRg = group2;
    this.impostazioniFatturazioneRicevoLaFatturaSiRb = option4Radio;
    this.impostazioniMetodiDiPagamentoAggiungiCartaLl = container1;
    this.impostazioniMetodiDiPagamentoCarteRv = list;
    this.impostazioniMetodiDiPagamentoSalvaBtn = submitButton;
    this.impostazioniModificaDatiFatturazioneCapEt = cardNumberField;
    this.impostazioniModificaDatiFatturazioneCivicoEt = expiryField;
    this.impostazioniModificaDatiFatturazioneComuneEt = cvvField;
    // Among the inputs, only holderField keeps its parameter's name.
    this.holderField = holderField;
    this.impostazioniModificaDatiFatturazioneProvinciaSp = typeSpinner;
    this.impostazioniModificaDatiFatturazioneViaEt = ibanField;
    // formContainer is the LinearLayout that holds the form.
    this.indirizzoFatturazioneCl = formContainer;
    this.sottoscrizioneRiepilogoAbbonamentoCosto = totalLabel;
    this.sottoscrizioneRiepilogoAbbonamentoCostoHeader = hintLabel;
  }

  /**
   * Declared abstract, so each subclass decides how the item reaches the views.
   */
  public abstract void setItem(CreditCardViewModel.BillingDetails item);

  /**
   * A plain getter with no dirty-flag or rebind effect; it may return null.
   */
  public CreditCardViewModel.BillingDetails getItem() {
    return mSubscriptionItem;
  }

  public static PaymentSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null if no app-wide component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The binding type created depends on how the library maps this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sottoscrizione_pagamento_fragment, root, attachToRoot, component);
  }
}
