/*
 * Injects an analytics logger into the landing fragment by writing its analyticsManager field
 * directly; nothing else is set.
 */
package it.melvaro.moonshotdev.booking.expired.view;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.ui.home.prenotazione.landing.HomePrenotazioneLandingFragment;

public final class FragmentFieldInjector {
    public static void setCallback(HomePrenotazioneLandingFragment instance, AnalyticsLogger view) {
        instance.analyticsManager = view;
    }
}
