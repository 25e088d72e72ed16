/*
 * Static helper that injects a SettingsRepository into a ResetPasswordRitornoViewModel by
 * assigning its model field directly.
 */
package it.melvaro.moonshotdev.ui.impostazioni.resetpasswordritorno;

import it.melvaro.moonshotdev.repository.SettingsRepository;

public final class ResetPasswordRitornoFieldSetter {

    /**
     * Setter for field model
     */
    public static void setModel(
            ResetPasswordRitornoViewModel viewModel,
            SettingsRepository modelOverride
    ) {
        viewModel.model = modelOverride;
    }

}
