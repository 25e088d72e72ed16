/*
 * Injects the settings repository that confirmPhone needs; a save throws if this has not run
 * first.
 */
package it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare;

import it.melvaro.moonshotdev.repository.SettingsRepository;

public final class PhoneEditPresenterBinder {

    public static void setSettingsModel(PhoneEditPresenterImpl phoneEditPresenterImpl, SettingsRepository settingsModel) {
        phoneEditPresenterImpl.settingsModel = settingsModel;
    }

}
