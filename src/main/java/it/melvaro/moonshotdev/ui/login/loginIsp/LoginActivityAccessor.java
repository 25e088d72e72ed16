/*
 * Static setter that writes a PermissionManager into a LoginActivity's permissionManager field
 * from outside the activity.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import it.melvaro.moonshotdev.core.PermissionManager;

public final class LoginActivityAccessor {
    public static void setSession(LoginActivity instance, PermissionManager sessionStore) {
        instance.permissionManager = sessionStore;
    }


}
