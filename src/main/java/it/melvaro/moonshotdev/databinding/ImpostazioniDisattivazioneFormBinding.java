/*
 * Gives typed access to parts of the impostazioni_disattivazione_form_fragment layout and the
 * ImpostazioniDisattivazioneModel it shows. The exposed views are the motivo and title text views,
 * the opzioni radio group, the send button and a second title view. The three-argument inflate
 * adds the default binding component and delegates to the four-argument form, which builds the
 * tree through ViewDataBinding.inflateInternal. After inflation the caller passes the model to
 * setViewModel, which the concrete subclass implements.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.impostazioni.disattivazione.ImpostazioniDisattivazioneActivity;
import it.melvaro.moonshotprod.R;

/**
 * Binding for the deactivation form. The seven submotivo radio buttons are
 * accepted but not kept, so they can only be reached through opzioni or findViewById.
 */
public abstract class ImpostazioniDisattivazioneFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView impostazioniDisattivazioneMotivoTv;

  @NonNull
  public final TextView impostazioniDisattivazioneTitoloTv;

  /**
   * This is the handle for reading the choice: getCheckedRadioButtonId returns the checked child's
   * id, or -1 when none is checked.
   */
  @NonNull
  public final RadioGroup opzioni;

  @NonNull
  public final Button sendButton;

  /** The second title view; the view model's title is bound to impostazioniDisattivazioneTitoloTv. */
  @NonNull
  public final TextView titoloTv;

  /**
   * Null until a model is assigned; protected so the concrete subclass can store it and read it
   * during binding.
   */
  protected ImpostazioniDisattivazioneActivity.ImpostazioniDisattivazioneModel mViewModel;

  protected ImpostazioniDisattivazioneFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView impostazioniDisattivazioneMotivoTv,
      TextView impostazioniDisattivazioneTitoloTv, RadioButton submotivo1, RadioButton submotivo2,
      RadioButton submotivo3, RadioButton submotivo4, RadioButton submotivo5, RadioButton submotivo6,
      RadioGroup opzioni, RadioButton submotivo7, Button sendButton,
      TextView impostazioniDisattivazioneTitolo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.impostazioniDisattivazioneMotivoTv = impostazioniDisattivazioneMotivoTv;
    this.impostazioniDisattivazioneTitoloTv = impostazioniDisattivazioneTitoloTv;
    this.opzioni = opzioni;
    this.sendButton = sendButton;
    this.titoloTv = impostazioniDisattivazioneTitolo;
  }

  @NonNull
  public static ImpostazioniDisattivazioneFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImpostazioniDisattivazioneFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and adding the view is left
    // to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.impostazioni_disattivazione_form_fragment, root, attachToRoot, component);
  }

  public abstract void setViewModel(
      @Nullable ImpostazioniDisattivazioneActivity.ImpostazioniDisattivazioneModel viewModel);
}
