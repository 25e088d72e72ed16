/*
 * Answers the summary's consent check with the current member's holder-delegation flag, read fresh
 * on each call and false when no member is loaded.
 */
package it.melvaro.moonshotdev.ui.impostazioni.riepilogo;

import it.melvaro.moonshotdev.model.appentity.Aderente;

public final class AderenteConsentCheck implements SummarySource.ConsentCheck {
  final SummaryProvider provider;

  AderenteConsentCheck(SummaryProvider provider) {
    this.provider = provider;
  }

  @Override public boolean consent() {
    Aderente member = provider.viewModel.getAderenteModel().getCurrentMember();
    return member != null ? member.getHolderDelegation() : false;
  }
}
