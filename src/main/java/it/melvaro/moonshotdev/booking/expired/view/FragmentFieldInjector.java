package it.melvaro.moonshotdev.booking.expired.view;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;

/**
 * Static setter for the fragment's analyticsLogger field.
 */
public final class FragmentFieldInjector {
    public static void setCallback(BookingExpiredFragment instance, AnalyticsLogger view) {
        instance.analyticsLogger = view;
    }
}
