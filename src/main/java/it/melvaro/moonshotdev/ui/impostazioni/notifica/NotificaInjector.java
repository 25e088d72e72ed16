/*
 * Sets the two repository fields of ImpostazioniNotificaViewModel from outside the class. setModel
 * must run before loadImpostazioni, onBackPressed or save, because each of them reads the settings
 * repository.
 */
package it.melvaro.moonshotdev.ui.impostazioni.notifica;

import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.SettingsRepository;

import org.jetbrains.annotations.NotNull;

public final class NotificaInjector {

    public static void setRepository(@NotNull ImpostazioniNotificaViewModel viewModel, @NotNull MemberRepository repository) {
        viewModel.repository = repository;
    }

    public static void setModel(@NotNull ImpostazioniNotificaViewModel viewModel, @NotNull SettingsRepository impostazioniModel) {
        viewModel.impostazioniModel = impostazioniModel;
    }
}
