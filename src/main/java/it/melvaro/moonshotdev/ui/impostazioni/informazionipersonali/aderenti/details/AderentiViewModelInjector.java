/*
 * Static setters that put the two repositories and the configuration into the view model's public
 * fields; the view model's methods that use them need all three set first.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;

public final class AderentiViewModelInjector {
    public static void injectAderenteModel(AderentiViewModel viewModel, AdherentRepository aderenteModel) {
        viewModel.aderenteModel = aderenteModel;
    }

    public static void injectConfiguration(AderentiViewModel viewModel, AppConfiguration configuration) {
        viewModel.configuration = configuration;
    }

    public static void injectExtraCaptiveModel(AderentiViewModel viewModel, MemberRepository extraCaptiveModel) {
        viewModel.extraCaptiveModel = extraCaptiveModel;
    }
}
