/*
 * Reports consent states for the summary screen by re-reading the current member from the view
 * model's member repository on every call. Privacy is reported as accepted with no check, while
 * each marketing flag reads false when no member is loaded.
 */
package it.melvaro.moonshotdev.ui.impostazioni.riepilogo;

import it.melvaro.moonshotdev.model.ActionStates;

public final class ActionFlags implements ActionStates {
    final SummaryProvider provider;

  ActionFlags(SummaryProvider provider) {
    this.provider = provider;
  }

    @Override
    public boolean isPrivacyAccepted() {
    return true;
  }

    @Override
    public boolean isSecondaryMarketingPurposesAccepted() {
    // The null check short-circuits, so a missing member gives false before the flag getter is
    // reached.
    return provider.viewModel.getAderenteModel().getCurrentMember() != null &&
        provider.viewModel.getAderenteModel().getCurrentMember()
            .getSecondaryMarketingPurposesAccepted();
  }

    @Override
    public boolean isMarketingPurposesAccepted() {
    return provider.viewModel.getAderenteModel().getCurrentMember() != null &&
        provider.viewModel.getAderenteModel().getCurrentMember().getMarketingPurposesAccepted();
  }
}
