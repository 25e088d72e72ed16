/*
 * Static helpers that assign three dependencies of SettingsPresenter by direct field assignment:
 * the member repository, the app configuration, and an adherent repository.
 */
package it.melvaro.moonshotdev.settings;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;

public final class ConsentModelSetters {
    public static void setAderenteModel(SettingsPresenter presenter, MemberRepository aderenteModel) {
        presenter.aderenteModel = aderenteModel;
    }

    public static void setConfiguration(SettingsPresenter presenter, AppConfiguration configuration) {
        presenter.configuration = configuration;
    }

    /**
     * The AdherentRepository is a different type from the MemberRepository above, and it goes into
     * the extraCaptiveModel field.
     */
    public static void setExtraCaptiveModel(SettingsPresenter presenter, AdherentRepository extraCaptiveModel) {
        presenter.extraCaptiveModel = extraCaptiveModel;
    }
}
