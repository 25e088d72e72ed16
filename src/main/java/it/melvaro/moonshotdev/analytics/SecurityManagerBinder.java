/*
 * Sets a NetworkRequestExecutor's security manager, which must happen before any request reaches
 * its login checks.
 */
package it.melvaro.moonshotdev.analytics;

import it.melvaro.moonshotdev.core.SecurityManager;

public final class SecurityManagerBinder {
    public static void bindSecurityManager(NetworkRequestExecutor client, SecurityManager securityManager) {
        client.securityManager = securityManager;
    }
}
