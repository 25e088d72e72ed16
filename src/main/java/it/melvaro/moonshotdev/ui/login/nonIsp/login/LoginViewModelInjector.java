/*
 * Static setters, one for each of LoginViewModel's six dependency fields, assign them from outside
 * without checks. All six must run before the view model is used, because its methods read these
 * fields directly and would fail on a null.
 */
package it.melvaro.moonshotdev.ui.login.nonIsp.login;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;
import it.melvaro.moonshotdev.repository.SettingsRepository;

public final class LoginViewModelInjector {
    public static void setSecurityManager(LoginViewModel viewModel, SecurityManager securityManager) {
        viewModel.securityManager = securityManager;
    }

    public static void setProvinceModel(LoginViewModel viewModel, PrestazioneRepository2 provinceModel) {
        viewModel.provinceModel = provinceModel;
    }

    public static void setImpostazioniModel(LoginViewModel viewModel, SettingsRepository impostazioniModel) {
        viewModel.impostazioniModel = impostazioniModel;
    }

    public static void setExtraCaptiveModel(LoginViewModel viewModel, AdherentRepository extraCaptiveModel) {
        viewModel.extraCaptiveModel = extraCaptiveModel;
    }

    public static void setAderenteModel(LoginViewModel viewModel, MemberRepository aderenteModel) {
        viewModel.aderenteModel = aderenteModel;
    }

    /**
     * Only hasRetriesLeft reads configuration, including when handleError processes a GE002.
     */
    public static void setConfiguration(LoginViewModel viewModel, AppConfiguration configuration) {
        viewModel.configuration = configuration;
    }
}
