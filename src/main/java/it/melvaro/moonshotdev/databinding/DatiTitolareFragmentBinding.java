/*
 * Abstract binding for the sottoscrizione_dati_titolare_fragment layout. It exposes an image view,
 * a button, five EditText fields and two spinners as public final fields, and holds a
 * HolderFormData model for subclasses. The static inflate methods inflate that layout and cast the
 * result to this type. setModel is left to the concrete subclass, which keeps the value in mModel.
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

import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.HolderDataViewModel.HolderFormData;
import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.editTexts.EditText;

public abstract class DatiTitolareFragmentBinding extends ViewDataBinding {
  public final ImageView sottoscrizioneCloseIv;

  public final Button sottoscrizioneDatiTitolareModificaSalvaBtn;

  public final EditText sottoscrizioneModificaDatiTitolareTelefonoEt;

  public final AppCompatSpinner sottoscrizioneModificaDatiTitolareCellularePrefissoSp;

  public final EditText sottoscrizioneModificaDatiTitolareComuneEt;

  public final EditText sottoscrizioneModificaDatiTitolareViaEt;

  public final AppCompatSpinner sottoscrizioneModificaDatiTitolareProvinciaSp;

  public final EditText sottoscrizioneModificaDatiTitolareCivicoEt;

  public final EditText sottoscrizioneModificaDatiTitolareCapEt;

  /**
   * Written by the concrete subclass's setModel; this class itself never reads it.
   */
  protected HolderFormData mModel;

  /**
   * The parameter names do not match the fields: secondEditText fills the Via field, thirdEditText
   * Civico, secondSpinner Provincia, fourthEditText Comune and fifthEditText Cap. Callers must
   * pass the views in exactly this order.
   */
  protected DatiTitolareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, Button confirmButton, EditText firstEditText,
      AppCompatSpinner firstSpinner, EditText secondEditText, EditText thirdEditText,
      AppCompatSpinner secondSpinner, EditText fourthEditText, EditText fifthEditText,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sottoscrizioneCloseIv = avatarImage;
    this.sottoscrizioneDatiTitolareModificaSalvaBtn = confirmButton;
    this.sottoscrizioneModificaDatiTitolareTelefonoEt = firstEditText;
    this.sottoscrizioneModificaDatiTitolareCellularePrefissoSp = firstSpinner;
    this.sottoscrizioneModificaDatiTitolareViaEt = secondEditText;
    this.sottoscrizioneModificaDatiTitolareCivicoEt = thirdEditText;
    this.sottoscrizioneModificaDatiTitolareProvinciaSp = secondSpinner;
    this.sottoscrizioneModificaDatiTitolareComuneEt = fourthEditText;
    this.sottoscrizioneModificaDatiTitolareCapEt = fifthEditText;
  }

  public abstract void setModel(HolderFormData model);

  public static DatiTitolareFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatiTitolareFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only if the layout is bound to a subclass of this type. inflateInternal
    // attaches the view to root only when attachToRoot is true.
    return (DatiTitolareFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sottoscrizione_dati_titolare_fragment, root, attachToRoot, component);
  }
}
