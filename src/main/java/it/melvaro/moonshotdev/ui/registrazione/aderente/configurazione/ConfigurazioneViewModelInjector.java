/*
 * Static setter that stores a PermissionManager in a ConfigurazioneViewModel's session field,
 * replacing any earlier value.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente.configurazione;

import it.melvaro.moonshotdev.core.PermissionManager;

public final class ConfigurazioneViewModelInjector {
    public static void setSession(ConfigurazioneViewModel receiver, PermissionManager value) {
        receiver.session = value;
    }
}
