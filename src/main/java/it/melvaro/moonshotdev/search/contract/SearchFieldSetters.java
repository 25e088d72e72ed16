/*
 * Static helpers that each store one collaborator in a field of a StrutturaSearchByNomeFragment.
 * Each one just assigns its argument, so they can be called in any order.
 */
package it.melvaro.moonshotdev.search.contract;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.components.ui.SettingsNavigator;
import it.melvaro.moonshotdev.core.PermissionManager;

public final class SearchFieldSetters {

    public static void setHandler(StrutturaSearchByNomeFragment fragment, AnalyticsLogger it) {
        fragment.analyticsManager = it;
    }

    /**
     * The PermissionManager goes into the field named appRouter.
     */
    public static void setFilter(StrutturaSearchByNomeFragment fragment, PermissionManager it) {
        fragment.appRouter = it;
    }

    public static void setUiComponent(StrutturaSearchByNomeFragment fragment, SettingsNavigator it) {
        fragment.settingsNavigator = it;
    }
}
