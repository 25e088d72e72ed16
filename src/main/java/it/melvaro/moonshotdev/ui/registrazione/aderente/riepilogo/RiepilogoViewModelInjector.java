package it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo;

import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.model.ExtraCaptiveModel;
import it.melvaro.moonshotdev.model.ProvinceModel;

/**
 * Static setters that fill the view model's injected fields one at a time, used in place of field
 * injection by reflection.
 */
public final class RiepilogoViewModelInjector {

    public static void setExtraCaptiveModel(RegistrazioneAderenteRiepilogoViewModel viewModel,
            ExtraCaptiveModel extraCaptiveModel) {
        viewModel.extraCaptiveModel = extraCaptiveModel;
    }

    public static void setUserSession(RegistrazioneAderenteRiepilogoViewModel viewModel,
            PermissionManager userSession) {
        viewModel.userSession = userSession;
    }

    public static void setProvinceModel(RegistrazioneAderenteRiepilogoViewModel viewModel,
            ProvinceModel provinceModel) {
        viewModel.provinceModel = provinceModel;
    }
}
