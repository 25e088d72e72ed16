/*
 * Declares the binding of the booking-cancelled screen, exposing three RelativeLayout rows as
 * public fields that are set once in the constructor. inflate builds the screen from its fragment
 * layout using the framework's default binding component.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import it.melvaro.moonshotprod.R;

/**
 * Base of the booking-cancelled screen: the three links out of it.
 */
public abstract class DettaglioPrenotazioniCancellazioneBinding extends ViewDataBinding {
  public final RelativeLayout dettaglioPrenotazioniCancellazioneHomeRl;
  public final RelativeLayout dettaglioPrenotazioniCancellazionePrenotaVisitaRl;
  public final RelativeLayout dettaglioPrenotazioniCancellazioneTueVisiteRl;

  /**
   * A subclass passes six views in parameter order, and the three RelativeLayouts become fields:
   * the Home row, then the PrenotaVisita row, then the TueVisite row.
   */
  protected DettaglioPrenotazioniCancellazioneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dettaglioPrenotazioniCancellazioneHomeLl,
      RelativeLayout dettaglioPrenotazioniCancellazioneHomeRl,
      LinearLayout dettaglioPrenotazioniCancellazionePrenotaVisitaLl,
      RelativeLayout dettaglioPrenotazioniCancellazionePrenotaVisitaRl,
      LinearLayout dettaglioPrenotazioniCancellazioneTueVisiteLl,
      RelativeLayout dettaglioPrenotazioniCancellazioneTueVisiteRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dettaglioPrenotazioniCancellazioneHomeRl = dettaglioPrenotazioniCancellazioneHomeRl;
    this.dettaglioPrenotazioniCancellazionePrenotaVisitaRl = dettaglioPrenotazioniCancellazionePrenotaVisitaRl;
    this.dettaglioPrenotazioniCancellazioneTueVisiteRl = dettaglioPrenotazioniCancellazioneTueVisiteRl;
  }

  public static DettaglioPrenotazioniCancellazioneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Works like DataBindingUtil.inflate with the default component; the explicit cast fails if
    // the framework made a different binding class for that layout.
    return (DettaglioPrenotazioniCancellazioneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dettaglio_prenotazioni_cancellazione_frag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
