/*
 * Static setters that assign the settings and member repositories into the view model's public
 * fields; both must run before the view model loads settings, checks the member or saves.
 */
package it.melvaro.moonshotdev.ui.impostazioni.cookies;

import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.SettingsRepository;

@SuppressWarnings("unused")
public final class CookiesSettingsViewModelInjector {
    public static void setSettingsModel(CookiesSettingsViewModel viewModel, SettingsRepository model) {
        viewModel.impostazioniModel = model;
    }

    public static void setAdherentModel(CookiesSettingsViewModel viewModel, MemberRepository model) {
        viewModel.aderenteModel = model;
    }
}
