/*
 * Holds the three views of the booking landing step, the header, the start button and the hint, as
 * final fields set once by a concrete subclass through the protected constructor.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the booking landing step: header, hint and start button.
 */
public abstract class HomePrenotazioneLandingBinding extends ViewDataBinding {
  @NonNull
  public final TextView homePrenotazioneHeader;

  @NonNull
  public final Button homePrenotazioneLandingBtn;

  @NonNull
  public final TextView homePrenotazioneLandingHint;

  /**
   * The two TextViews and the Button are taken in the order header, button, hint, and each is
   * stored unchanged.
   */
  protected HomePrenotazioneLandingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView homePrenotazioneHeader,
      Button homePrenotazioneLandingBtn, TextView homePrenotazioneLandingHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homePrenotazioneHeader = homePrenotazioneHeader;
    this.homePrenotazioneLandingBtn = homePrenotazioneLandingBtn;
    this.homePrenotazioneLandingHint = homePrenotazioneLandingHint;
  }
}
