/*
 * Static setter that writes the analytics logger straight into a HomePrenotazioneRisultatiFragment
 * field, with no null check.
 */
package it.melvaro.moonshotdev.home.prenotazione.risultati;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;

public final class ResultsWiring {

    public static void setAnalyticsManager(
            HomePrenotazioneRisultatiFragment instance, AnalyticsLogger analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
