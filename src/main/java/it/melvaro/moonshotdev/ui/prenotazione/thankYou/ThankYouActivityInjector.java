/*
 * Static setters that write an analytics logger and a permission manager straight into the
 * matching fields of a PrenotazioneThankYouActivity. Each setter only assigns the given object.
 */
package it.melvaro.moonshotdev.ui.prenotazione.thankYou;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.core.PermissionManager;

public final class ThankYouActivityInjector {
    public static void setCoordinator(PrenotazioneThankYouActivity instance, AnalyticsLogger impl) {
        instance.analyticsLogger = impl;
    }

    public static void setNavigator(PrenotazioneThankYouActivity instance, PermissionManager impl) {
        instance.permissionManager = impl;
    }
}
