/*
 * Assigns a PermissionManager to the activity's field so a caller can supply that dependency from
 * outside the activity.
 */
package it.melvaro.moonshotdev.ui.esitoerrore;

import it.melvaro.moonshotdev.core.PermissionManager;

public final class EsitoErroreActivityInjector {
    public static void injectModel(EsitoErroreActivity activity, PermissionManager permissionManager) {
        activity.permissionManager = permissionManager;
    }
}
