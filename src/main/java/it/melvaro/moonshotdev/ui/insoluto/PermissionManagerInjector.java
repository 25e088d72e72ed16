/*
 * Links a PermissionManager to the activity by setting its public permissionManager field
 * directly.
 */
package it.melvaro.moonshotdev.ui.insoluto;

import it.melvaro.moonshotdev.core.PermissionManager;

public final class PermissionManagerInjector {
    public static void injectPermissionManager(StatoInsolutoActivity activity, PermissionManager permissionManager) {
        activity.permissionManager = permissionManager;
    }
}
