/*
 * Static helpers that inject a SettingsRepository and a PermissionManager into an
 * ImpostazioniPrivacyTerminiCondizioniActivity by writing its fields directly.
 */
package it.melvaro.moonshotdev.ui.impostazioni.privacy.terminicondizioni;

import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.repository.SettingsRepository;

public final class TerminiCondizioniFieldSetter {

    /**
     * Setter for field model
     */
    public static void setModel(
            ImpostazioniPrivacyTerminiCondizioniActivity activity,
            SettingsRepository modelOverride
    ) {
        // The SettingsRepository goes into the activity's tracker field.
        activity.tracker = modelOverride;
    }

    /**
     * Setter for field permissionManager
     */
    public static void setPermissionManager(
            ImpostazioniPrivacyTerminiCondizioniActivity activity,
            PermissionManager permissionManagerOverride
    ) {
        // The PermissionManager goes into the activity's userPreferences field.
        activity.userPreferences = permissionManagerOverride;
    }

}
