package it.melvaro.moonshotdev.booking.search.struttura.main;

// Field injector for StrutturaSearchFragment.
public final class StrutturaSearchFragmentSetters {
    public static void setAnalyticsManager(StrutturaSearchFragment needAnalyticsManager, it.melvaro.moonshotdev.analytics.AnalyticsLogger analyticsManager) {
        needAnalyticsManager.analyticsManager = analyticsManager;
    }
}
