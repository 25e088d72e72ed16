/*
 * Assigns an AnalyticsLogger to the fragment's field. It must run before the fragment logs
 * anything.
 */
package it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;

public final class RecipientFragmentInjector {
    public static void injectAnalyticsLogger(PrenotazioneSceltaDestinatarioFragment fragment, AnalyticsLogger analyticsLogger) {
        fragment.analyticsManager = analyticsLogger;
    }
}
