package it.melvaro.moonshotdev.components.ui.base;

import it.melvaro.moonshotdev.managers.NotificationManager2;
import it.melvaro.moonshotdev.managers.SecurityManager;

public final class SecondaryViewFieldSetters {
    /**
     * Fragment counterpart of ViewFieldSetters; writes the secondaryModel field directly.
     */
    public static void setSecondaryModel(BaseFragment baseFragment, NotificationManager2 notificationManager2) {
        baseFragment.secondaryModel = notificationManager2;
    }

    /**
     * Writes the fragment's secondaryFilter field directly.
     */
    public static void setSecondaryFilter(BaseFragment baseFragment, SecurityManager securityManager) {
        baseFragment.secondaryFilter = securityManager;
    }
}
