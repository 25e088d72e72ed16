/*
 * Holds the prezzi riservati text view and four buttons of the home prenotazione tipo ricerca
 * layout, with each button reachable under two field names. The constructor stores every button
 * once under its full layout-derived name and again under a short alias such as backBtn. Both
 * names therefore point to the same view instance, and code using either sees the same state. The
 * class is abstract; a concrete subclass collects the views and passes them in.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HomePrenotazioneTipoRicercaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView homePrenotazionePrezziRiservatiTv;

  @NonNull
  public final Button homePrenotazioneTipoRicercaBackBtn;

  @NonNull
  public final Button homePrenotazioneTipoRicercaPacchettoBtn;

  @NonNull
  public final Button homePrenotazioneTipoRicercaPrestazioneBtn;

  @NonNull
  public final Button homePrenotazioneTipoRicercaStrutturaBtn;

  /** The view homePrenotazioneTipoRicercaBackBtn under the name its screen reads. */
  @NonNull
  public final Button backBtn;
  /** The view homePrenotazioneTipoRicercaPacchettoBtn under the name its screen reads. */
  @NonNull
  public final Button pacchettoBtn;
  /** The view homePrenotazioneTipoRicercaPrestazioneBtn under the name its screen reads. */
  @NonNull
  public final Button prestazioneBtn;
  /** The view homePrenotazioneTipoRicercaStrutturaBtn under the name its screen reads. */
  @NonNull
  public final Button strutturaBtn;

  protected HomePrenotazioneTipoRicercaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView homePrenotazionePrezziRiservatiTv,
      Button homePrenotazioneTipoRicercaBackBtn, Button homePrenotazioneTipoRicercaPacchettoBtn,
      Button homePrenotazioneTipoRicercaPrestazioneBtn,
      Button homePrenotazioneTipoRicercaStrutturaBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homePrenotazionePrezziRiservatiTv = homePrenotazionePrezziRiservatiTv;
    this.homePrenotazioneTipoRicercaBackBtn = homePrenotazioneTipoRicercaBackBtn;
    this.homePrenotazioneTipoRicercaPacchettoBtn = homePrenotazioneTipoRicercaPacchettoBtn;
    this.homePrenotazioneTipoRicercaPrestazioneBtn = homePrenotazioneTipoRicercaPrestazioneBtn;
    this.homePrenotazioneTipoRicercaStrutturaBtn = homePrenotazioneTipoRicercaStrutturaBtn;
    // Aliases are assigned from the same parameters as the full names, never from separate views.
    // Changing one assignment without the other would make the two names refer to different views.
    this.backBtn = homePrenotazioneTipoRicercaBackBtn;
    this.pacchettoBtn = homePrenotazioneTipoRicercaPacchettoBtn;
    this.prestazioneBtn = homePrenotazioneTipoRicercaPrestazioneBtn;
    this.strutturaBtn = homePrenotazioneTipoRicercaStrutturaBtn;
  }
}
