/*
 * Receives Firebase Cloud Messaging callbacks and passes them to the injected
 * NotificationManager2. A new registration token goes to onTokenRefresh. Each incoming message is
 * split into title, body and data map before onMessageReceived is called. onCreate injects the
 * manager from the application's component, and as a Service it runs before these callbacks.
 */
package it.melvaro.moonshotdev.service;

import android.app.Application;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.core.NotificationManager2;

import java.util.Map;

public final class NotificationFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Stays null if onCreate finds no AppApplication or no component.
     */
    @Inject
    public NotificationManager2 notificationManager;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The base implementation runs first, then the manager gets the token.
        notificationManager.onTokenRefresh(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        showNotification(message);
    }

    private void showNotification(RemoteMessage message) {
        // The title, body and data map are passed as three separate arguments.
        notificationManager.onMessageReceived(extractTitle(message), extractBody(message), extractData(message));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application application = getApplication();
        AppApplication appApplication = application instanceof AppApplication ? (AppApplication) application : null;
        if (appApplication != null) {
            AppComponent component = appApplication.getComponent();
            if (component != null) {
                component.inject(this);
            }
        }
    }

    /**
     * Null when the message has no notification payload, as with data-only messages.
     */
    private String extractBody(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        return notification != null ? notification.getBody() : null;
    }

    private String extractTitle(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        return notification != null ? notification.getTitle() : null;
    }

    /**
     * The message's key-value payload is passed through as is.
     */
    private Map<String, String> extractData(RemoteMessage remoteMessage) {
        return remoteMessage.getData();
    }

}
