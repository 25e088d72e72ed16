/*
 * Implements SummarySource on top of the view model. Each accessor returns a new adapter bound to
 * this provider, and those adapters read live state through its viewModel field. The provider also
 * owns the date formatter that the field adapter reuses.
 */
package it.melvaro.moonshotdev.ui.impostazioni.riepilogo;

import it.melvaro.moonshotdev.model.AderenteDetails;
import it.melvaro.moonshotdev.model.ActionStates;
import it.melvaro.moonshotdev.model.appentity.Aderente;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SummaryProvider implements SummarySource {
  final RiepilogoViewModel viewModel;

  SummaryProvider(RiepilogoViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * The formatter is built once per provider using the device's default locale at that moment, so
   * a locale change only takes effect in newer providers.
   */
  private final SimpleDateFormat dateFormat =
      new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

  SimpleDateFormat getDateFormat() {
    return dateFormat;
  }

  @Override
  public AderenteDetails fields() {
    return new SummaryFieldValues(this);
  }

  @Override
  public ActionStates actions() {
    return new ActionFlags(this);
  }

  @Override
  public String title() {
    Aderente member = viewModel.getAderenteModel().getCurrentMember();
    // Only the TITOLARE role gets the holder heading, while any other role or a missing member
    // gets the personal heading.
    return (member != null ? member.getTipo() : null) == Aderente.Role.TITOLARE ?
        "DATI TITOLARE" :
        "I TUOI DATI";
  }

  @Override
  public ConsentCheck consent() {
    return new AderenteConsentCheck(this);
  }
}
