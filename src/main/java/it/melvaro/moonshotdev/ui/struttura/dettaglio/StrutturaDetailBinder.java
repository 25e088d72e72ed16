/*
 * Injects the AnalyticsLogger into the detail activity's analyticsManager field and does nothing
 * else.
 */
package it.melvaro.moonshotdev.ui.struttura.dettaglio;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;

public final class StrutturaDetailBinder {
    public static void bindModel(StrutturaDetailActivity strutturaDetailActivity, AnalyticsLogger analyticsLogger) {
        strutturaDetailActivity.analyticsManager = analyticsLogger;
    }
}
