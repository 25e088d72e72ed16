/*
 * Holds a PermissionManager in a public field that ConfigurazioneViewModelInjector sets. The class
 * has no other state.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente.configurazione;

import androidx.lifecycle.ViewModel;

import it.melvaro.moonshotdev.core.PermissionManager;

public final class ConfigurazioneViewModel extends ViewModel {

    public transient PermissionManager session;
}
