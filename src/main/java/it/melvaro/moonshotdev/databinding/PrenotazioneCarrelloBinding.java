/*
 * Holds the cart widget, a Space and the StepperView of a prenotazione layout, each under two
 * field names. The constructor stores every view once under a short name and again under a longer
 * layout-derived name, so both fields refer to the same instance. The class is abstract and has no
 * inflate factory, so a concrete subclass supplies the views.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;

import it.melvaro.StepperView;
import it.melvaro.moonshotdev.ui.widgets.carrello.PrenotazioneCarrello;

public abstract class PrenotazioneCarrelloBinding extends ViewDataBinding {
  @NonNull
  public final PrenotazioneCarrello carrello;

  @NonNull
  public final Space spazio;

  @NonNull
  public final StepperView stepper;

  /** The view carrello under the name its screen reads. */
  @NonNull
  public final PrenotazioneCarrello prenotazioneCarrello;
  /** The view spazio under the name its screen reads. */
  @NonNull
  public final Space prenotazioneCarrelloSpace;
  /** The view stepper under the name its screen reads. */
  @NonNull
  public final StepperView prenotazioneStepperview;

  protected PrenotazioneCarrelloBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView, LinearLayout linearLayout,
      PrenotazioneCarrello carrello, Space spazio, StepperView stepper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carrello = carrello;
    this.spazio = spazio;
    this.stepper = stepper;
    // Alias and short field come from the same parameter, so updating the cart, space or stepper
    // through either name changes the one view.
    this.prenotazioneCarrello = carrello;
    this.prenotazioneCarrelloSpace = spazio;
    this.prenotazioneStepperview = stepper;
  }
}
