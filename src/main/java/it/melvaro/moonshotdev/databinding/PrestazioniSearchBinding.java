/*
 * Holds four views of the service search step as public final fields, each set once from the
 * constructor. The class has no bindable state and no binding logic of its own.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.PrestazioniEditTextAutoComplete;

/**
 * Base of the service step of the booking flow: the service search field and the back and continue buttons.
 */
public abstract class PrestazioniSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button homePrenotazionePrestazioneContinueBtn;

  @NonNull
  public final TextView homePrenotazionePrestazioneHeaderTv;

  @NonNull
  public final PrestazioniEditTextAutoComplete homePrenotazionePrestazioneNomeEtac;

  /**
   * The view arguments are stored as given, so a caller must pass them non-null to honour the
   * NonNull annotations on the fields.
   */
  protected PrestazioniSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton,
      Button homePrenotazionePrestazioneContinueBtn, TextView homePrenotazionePrestazioneHeaderTv,
      PrestazioniEditTextAutoComplete homePrenotazionePrestazioneNomeEtac) {
    // Forwards the local observable field count to ViewDataBinding, which sizes its listener
    // storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.homePrenotazionePrestazioneContinueBtn = homePrenotazionePrestazioneContinueBtn;
    this.homePrenotazionePrestazioneHeaderTv = homePrenotazionePrestazioneHeaderTv;
    this.homePrenotazionePrestazioneNomeEtac = homePrenotazionePrestazioneNomeEtac;
  }
}
