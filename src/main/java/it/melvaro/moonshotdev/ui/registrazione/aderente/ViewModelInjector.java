/*
 * Static setters that fill RegistrazioneAderenteViewModel's repository and configuration fields.
 * The view model's getters throw until the matching setter has run.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;

public final class ViewModelInjector {
    public static void setProvinceModel(RegistrazioneAderenteViewModel receiver, PrestazioneRepository2 value) {
        receiver.provinceModel = value;
    }

    public static void setConfiguration(RegistrazioneAderenteViewModel receiver, AppConfiguration value) {
        receiver.configuration = value;
    }
}
