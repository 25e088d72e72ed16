package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;

import it.melvaro.StepperView;
import it.melvaro.moonshotdev.ui.widgets.carrello.PrenotazioneCarrello;

/**
 * Booking step layout with the cart, a spacer and the stepper. The fragment container and the
 * wrapping LinearLayout are accepted but dropped.
 */
public abstract class PrenotazioneCarrelloBinding extends ViewDataBinding {
  @NonNull
  public final PrenotazioneCarrello carrello;

  @NonNull
  public final Space spazio;

  @NonNull
  public final StepperView stepper;

  protected PrenotazioneCarrelloBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView, LinearLayout linearLayout,
      PrenotazioneCarrello carrello, Space spazio, StepperView stepper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carrello = carrello;
    this.spazio = spazio;
    this.stepper = stepper;
  }
}
