/*
 * Declares the calls that push-notification events make into the app, and the listener through
 * which the screen in front shows banners and moves to other screens.
 */
package it.melvaro.moonshotdev.core;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import it.melvaro.moonshotdev.components.ui.notification.NotificationBanner;

/**
 * Push notifications: token registration, incoming messages and the in-app banner of the screen
 * in front (the listener).
 */
public interface NotificationManager2 {

    long getTimeout();

    void setListener(NotificationListener listener);

    void onNotificationExpired();

    void onTokenRefresh(String pushNotificationToken);

    void onMessageReceived(String title, String body, Map<String, String> data);

    void onReset();

    void showAvvisoState();

    /**
     * The completion is a Kotlin Function1, so a Java caller must return Unit.INSTANCE from it; it
     * receives a Throwable.
     */
    void verifyToken(Function1<? super Throwable, Unit> completion);

    interface NotificationListener {
        void showNotificationLayout(NotificationBanner.BannerContent layout);

        void openPrenotazione(String prenotazioneId);

        void navigateToArchive();

        void showDetail(String avvisoId);

        void navigateToSplash();
    }
}
