/*
 * Assigns the analytics logger to a HomePrenotazioneTipoRicercaFragment by setting its field
 * directly after construction.
 */
package it.melvaro.moonshotdev.flow.adherent;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;

public final class HandlerInjector {
    public static void setHandler(HomePrenotazioneTipoRicercaFragment $instance, AnalyticsLogger analyticsManager) {
        $instance.analyticsManager = analyticsManager;
    }
}
