/*
 * Writes the analytics logger and the permission manager into the fragment's public fields;
 * setCallback is the method that fills analyticsManager.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.core.PermissionManager;

public final class FragmentSetters {
    public static void setCallback(PrenotazioneDisponibilitaFragment fragment, AnalyticsLogger analyticsManager){
        fragment.analyticsManager = analyticsManager;
    }
    
    public static void setPermissionManager(PrenotazioneDisponibilitaFragment fragment, PermissionManager permissionManager){
        fragment.permissionManager = permissionManager;
    }
}
