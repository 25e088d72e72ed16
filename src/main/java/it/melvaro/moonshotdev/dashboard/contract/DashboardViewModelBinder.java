package it.melvaro.moonshotdev.dashboard.contract;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;

/**
 * Writes the fragment field directly. It must run before analyticsManager is read.
 */
public final class DashboardViewModelBinder {

	// Assigns the injected analytics dependency to the fragment
	public static void bindHandler(HomeDashboardFragment dashboardFragment, AnalyticsLogger analyticsManager) {
		dashboardFragment.analyticsManager = analyticsManager;
	}
}
