package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the booking-cancelled screen: the three links out of it.
 */
public abstract class DettaglioPrenotazioniCancellazioneBinding extends ViewDataBinding {
  protected DettaglioPrenotazioniCancellazioneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dettaglioPrenotazioniCancellazioneHomeLl,
      RelativeLayout dettaglioPrenotazioniCancellazioneHomeRl,
      LinearLayout dettaglioPrenotazioniCancellazionePrenotaVisitaLl,
      RelativeLayout dettaglioPrenotazioniCancellazionePrenotaVisitaRl,
      LinearLayout dettaglioPrenotazioniCancellazioneTueVisiteLl,
      RelativeLayout dettaglioPrenotazioniCancellazioneTueVisiteRl) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
