package it.melvaro.moonshotdev.components.ui.base;

import it.melvaro.moonshotdev.core.NotificationManager2;
import it.melvaro.moonshotdev.core.SecurityManager;

public final class ViewFieldSetters {
    /**
     * Injection hook that writes the activity's notificationManager field directly.
     */
    public static void setPrimaryModel(BaseActivity baseActivity, NotificationManager2 notificationManager2) {
        baseActivity.notificationManager = notificationManager2;
    }

    /**
     * Injection hook that writes the activity's securityManager field directly.
     */
    public static void setPrimaryFilter(BaseActivity baseActivity, SecurityManager securityManager) {
        baseActivity.securityManager = securityManager;
    }
}
