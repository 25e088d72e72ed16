/*
 * Gives a PacchettiFragment its analytics logger by writing the fragment's field directly, outside
 * any constructor.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;

public final class PacchettiFragmentInjector {
    public static void setPresenter (PacchettiFragment t, AnalyticsLogger analyticsManager) {
        t.analyticsManager = analyticsManager;
    }
}
