/*
 * Abstract base binding for the time-range page that exposes six views as final, non-null fields,
 * set once from the subclass constructor. They are the day label, the container for the ranges, a
 * container and a text for the event count, and the events and close buttons. It declares no
 * bindable variable of its own.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the time-range page of the availability dialog: the day, the ranges, the events in the diary and the close button.
 */
public abstract class PrenotazioneDisponibilitaDialogFasceOrarieFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView prenotazioneDisponibilitaDayTxt;

  @NonNull
  public final LinearLayout prenotazioneDisponibilitaFasceOrarieContainer;

  @NonNull
  public final LinearLayout numEventsContainer;

  @NonNull
  public final TextView numEventsText;

  @NonNull
  public final Button prenotazioneDisponibilitaEventsBtn;

  @NonNull
  public final Button prenotazioneDisponibilitaCloseBtn;

  /**
   * Arguments are assigned to fields in parameter order, so a subclass must pass each view in the
   * matching position.
   */
  protected PrenotazioneDisponibilitaDialogFasceOrarieFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView prenotazioneDisponibilitaDayTxt,
      LinearLayout prenotazioneDisponibilitaFasceOrarieContainer, LinearLayout numEventsContainer,
      TextView numEventsText, Button prenotazioneDisponibilitaEventsBtn,
      Button prenotazioneDisponibilitaCloseBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prenotazioneDisponibilitaDayTxt = prenotazioneDisponibilitaDayTxt;
    this.prenotazioneDisponibilitaFasceOrarieContainer = prenotazioneDisponibilitaFasceOrarieContainer;
    this.numEventsContainer = numEventsContainer;
    this.numEventsText = numEventsText;
    this.prenotazioneDisponibilitaEventsBtn = prenotazioneDisponibilitaEventsBtn;
    this.prenotazioneDisponibilitaCloseBtn = prenotazioneDisponibilitaCloseBtn;
  }
}
