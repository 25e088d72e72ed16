/*
 * Holds the views of the results step of the booking flow: the back and continue buttons with
 * their container, the header, the results container, and a loading block made of a RelativeLayout
 * and a spinner image. It keeps no state beyond these final references, which the protected
 * constructor fills once from the views a concrete subclass passes in.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the results step of the booking flow: the result list, the loading spinner and the buttons.
 */
public abstract class HomeBookingResultsBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout homePrenotazioneRisultatiButtonsContainerLl;

  @NonNull
  public final LinearLayout homePrenotazioneRisultatiContainerLl;

  @NonNull
  public final Button homePrenotazioneRisultatiContinueBtn;

  @NonNull
  public final TextView homePrenotazioneRisultatiHeaderTv;

  /**
   * The loading container and its spinner are separate fields, so the container and the spinner
   * image can each be handled on their own.
   */
  @NonNull
  public final RelativeLayout homePrenotazioneRisultatiLoadingContainer;

  @NonNull
  public final AppCompatImageView homePrenotazioneRisultatiLoadingSpinner;

  /**
   * Stores the seven views in the order they are received; a subclass that passes them in another
   * order would put the views into the wrong fields with no error unless their types differ.
   */
  protected HomeBookingResultsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton,
      LinearLayout homePrenotazioneRisultatiButtonsContainerLl,
      LinearLayout homePrenotazioneRisultatiContainerLl, Button homePrenotazioneRisultatiContinueBtn,
      TextView homePrenotazioneRisultatiHeaderTv, RelativeLayout homePrenotazioneRisultatiLoadingContainer,
      AppCompatImageView homePrenotazioneRisultatiLoadingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.homePrenotazioneRisultatiButtonsContainerLl = homePrenotazioneRisultatiButtonsContainerLl;
    this.homePrenotazioneRisultatiContainerLl = homePrenotazioneRisultatiContainerLl;
    this.homePrenotazioneRisultatiContinueBtn = homePrenotazioneRisultatiContinueBtn;
    this.homePrenotazioneRisultatiHeaderTv = homePrenotazioneRisultatiHeaderTv;
    this.homePrenotazioneRisultatiLoadingContainer = homePrenotazioneRisultatiLoadingContainer;
    this.homePrenotazioneRisultatiLoadingSpinner = homePrenotazioneRisultatiLoadingSpinner;
  }
}
