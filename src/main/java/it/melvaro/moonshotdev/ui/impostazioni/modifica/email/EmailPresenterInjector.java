/*
 * Sets the settings repository on an EmailPresenterImpl from outside the class. Call it before
 * saveEmail handles a changed address, because that step reads the field.
 */
package it.melvaro.moonshotdev.ui.impostazioni.modifica.email;

import it.melvaro.moonshotdev.repository.SettingsRepository;

import org.jetbrains.annotations.NotNull;

public final class EmailPresenterInjector {

    public static void injectModel(@NotNull EmailPresenterImpl presenter, @NotNull SettingsRepository impostazioniModel) {
        presenter.impostazioniModel = impostazioniModel;
    }
}
