/*
 * Abstract binding for the impostazioni_modifica_dati_titolare_fragment layout. It exposes an
 * avatar image, a confirm button, five EditText fields and two spinners as public final views, and
 * holds a ModificaDatiTitolareFields model. The static inflate methods inflate that layout and
 * cast the result. setModel is implemented by the concrete subclass, which keeps the value in
 * mModel.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.editor.ModificaDatiTitolareFragment.ModificaDatiTitolareFields;
import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.editTexts.EditText;

public abstract class ModificaDatiTitolareFragmentBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final Button confirmButton;

  public final EditText impostazioniModificaDatiTitolareTelefonoEt;

  public final AppCompatSpinner impostazioniModificaDatiTitolareCellularePrefissoSp;

  public final EditText impostazioniModificaDatiTitolareComuneEt;

  public final EditText impostazioniModificaDatiTitolareViaEt;

  public final AppCompatSpinner impostazioniModificaDatiTitolareProvinciaSp;

  public final EditText impostazioniModificaDatiTitolareCivicoEt;

  public final EditText impostazioniModificaDatiTitolareCapEt;

  /**
   * Holds the model handed to setModel, for the subclass's binding pass.
   */
  protected ModificaDatiTitolareFields mModel;

  /**
   * Fields are not assigned in parameter order: secondEditText fills the Via field, thirdEditText
   * Civico, secondSpinner Provincia, fourthEditText Comune and fifthEditText Cap. Swapping two
   * EditText arguments would silently swap those fields.
   */
  protected ModificaDatiTitolareFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, Button confirmButton, EditText firstEditText,
      AppCompatSpinner firstSpinner, EditText secondEditText, EditText thirdEditText,
      AppCompatSpinner secondSpinner, EditText fourthEditText, EditText fifthEditText,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.confirmButton = confirmButton;
    this.impostazioniModificaDatiTitolareTelefonoEt = firstEditText;
    this.impostazioniModificaDatiTitolareCellularePrefissoSp = firstSpinner;
    this.impostazioniModificaDatiTitolareViaEt = secondEditText;
    this.impostazioniModificaDatiTitolareCivicoEt = thirdEditText;
    this.impostazioniModificaDatiTitolareProvinciaSp = secondSpinner;
    this.impostazioniModificaDatiTitolareComuneEt = fourthEditText;
    this.impostazioniModificaDatiTitolareCapEt = fifthEditText;
  }

  public abstract void setModel(ModificaDatiTitolareFields model);

  public static ModificaDatiTitolareFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModificaDatiTitolareFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if the layout resolves to a binding of another type.
    return (ModificaDatiTitolareFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.impostazioni_modifica_dati_titolare_fragment, root, attachToRoot, component);
  }
}
