package it.melvaro.moonshotdev.components.ui.base;

import it.melvaro.moonshotdev.core.NotificationManager2;
import it.melvaro.moonshotdev.core.SecurityManager;

public final class SecondaryViewFieldSetters {
    /**
     * Fragment counterpart of ViewFieldSetters; writes the notificationManager field directly.
     */
    public static void setSecondaryModel(BaseFragment baseFragment, NotificationManager2 notificationManager2) {
        baseFragment.notificationManager = notificationManager2;
    }

    /**
     * Writes the fragment's securityManager field directly.
     */
    public static void setSecondaryFilter(BaseFragment baseFragment, SecurityManager securityManager) {
        baseFragment.securityManager = securityManager;
    }
}
