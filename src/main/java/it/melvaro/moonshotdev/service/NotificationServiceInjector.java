/*
 * Gives NotificationFirebaseMessagingService its NotificationManager2 by writing the field
 * directly, with no null check.
 */
package it.melvaro.moonshotdev.service;

import it.melvaro.moonshotdev.core.NotificationManager2;

public final class NotificationServiceInjector {
    public static final void injectAppServices(NotificationFirebaseMessagingService instance, NotificationManager2 appServices) {
        instance.notificationManager = appServices;
    }
}
