package it.melvaro.moonshotdev.components.ui.base;

import it.melvaro.moonshotdev.managers.NotificationManager2;
import it.melvaro.moonshotdev.managers.SecurityManager;

public final class ViewFieldSetters {
    /**
     * Injection hook that writes the activity's primaryModel field directly.
     */
    public static void setPrimaryModel(BaseActivity baseActivity, NotificationManager2 notificationManager2) {
        baseActivity.primaryModel = notificationManager2;
    }

    /**
     * Injection hook that writes the activity's primaryFilter field directly.
     */
    public static void setPrimaryFilter(BaseActivity baseActivity, SecurityManager securityManager) {
        baseActivity.primaryFilter = securityManager;
    }
}
