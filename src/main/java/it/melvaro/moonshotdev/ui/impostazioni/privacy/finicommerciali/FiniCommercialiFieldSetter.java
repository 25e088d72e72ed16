/*
 * Static helpers that inject a SettingsRepository and a PermissionManager into an
 * ImpostazioniPrivacyFiniCommercialiActivity by writing its fields directly.
 */
package it.melvaro.moonshotdev.ui.impostazioni.privacy.finicommerciali;

import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.repository.SettingsRepository;

public final class FiniCommercialiFieldSetter {

    /**
     * Setter for field model
     */
    public static void setModel(
            ImpostazioniPrivacyFiniCommercialiActivity activity,
            SettingsRepository modelOverride
    ) {
        // Stores into settingsRepository, overwriting any earlier value.
        activity.settingsRepository = modelOverride;
    }

    /**
     * Setter for field permissionManager
     */
    public static void setPermissionManager(
            ImpostazioniPrivacyFiniCommercialiActivity activity,
            PermissionManager permissionManagerOverride
    ) {
        // The PermissionManager is stored in the activity's tracker field.
        activity.tracker = permissionManagerOverride;
    }

}
