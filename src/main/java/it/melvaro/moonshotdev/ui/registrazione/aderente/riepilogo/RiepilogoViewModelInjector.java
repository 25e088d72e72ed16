/*
 * Assigns each dependency straight onto the view model's public @Inject fields, one static setter
 * per field, so a view model can be filled without the app component. Each call overwrites only
 * its own field, so the call order does not matter.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo;

import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;

public final class RiepilogoViewModelInjector {

    public static void setExtraCaptiveModel(RegistrazioneAderenteRiepilogoViewModel viewModel,
            AdherentRepository extraCaptiveModel) {
        viewModel.extraCaptiveModel = extraCaptiveModel;
    }

    public static void setUserSession(RegistrazioneAderenteRiepilogoViewModel viewModel,
            PermissionManager userSession) {
        viewModel.userSession = userSession;
    }

    public static void setProvinceModel(RegistrazioneAderenteRiepilogoViewModel viewModel,
            PrestazioneRepository2 provinceModel) {
        viewModel.provinceModel = provinceModel;
    }
}
