/*
 * Handles push-token changes and incoming push messages, turning them into backend registration,
 * saved notification settings, in-app banners and system notifications. A refreshed token is
 * registered through checkAndRegisterToken when the user is logged in, and only stored locally
 * with the sent flag false when logged out; verifyToken later registers the stored token, and the
 * separate callback classes save it as sent once the request succeeds. An incoming message either
 * refreshes bookings and hands the newest notice to the listener as a banner, or becomes a system
 * notification whose tap opens SplashActivity, with the booking id when the payload has one. The
 * last banner notice is kept in currentAvviso so showAvvisoState can route a tap to the matching
 * screen.
 */
package it.melvaro.moonshotdev.analytics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.components.ui.notification.NotificationBanner;
import it.melvaro.moonshotdev.errors.wrapped.WrappedException;
import it.melvaro.moonshotdev.core.NotificationManager2;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.repository.AvvisoRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.SettingsRepository;
import it.melvaro.moonshotdev.model.appentity.Notice;
import it.melvaro.moonshotdev.model.appentity.NotificationSettings;
import it.melvaro.moonshotdev.ui.splash.SplashActivity;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

public final class PushHandler implements NotificationManager2 {
    private transient AvvisoRepository avvisoModel;
    private final transient SettingsRepository impostazioniModel;

    /**
     * Screen-side receiver of navigation and banner calls; it may be null, and every use reads it
     * through getListener and checks for null first.
     */
    private NotificationManager2.NotificationListener listener;

    private transient PrenotazioneManager prenotazioneModel;
    private final RequestManager requests;
    private final SecurityManager security;
    private final ApiProvider requestProvider;
    /**
     * Fixed at 5000 milliseconds in the constructor and only exposed through getTimeout.
     */
    private final long timeoutMillis;
    private final Context context;

    /**
     * Notice most recently pushed as a banner; null until the first logged-in message brings one,
     * and read by showAvvisoState to pick where a tap leads.
     */
    private Notice currentAvviso;

    public PushHandler(Context context, RequestManager requestsManager,
                       SecurityManager securityManager, ApiProvider apiProvider,
                       AvvisoRepository avvisoModel, PrenotazioneManager prenotazioneModel,
                       SettingsRepository impostazioniModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestsManager, "requestsManager");
        Intrinsics.checkNotNullParameter(securityManager, "securityManager");
        Intrinsics.checkNotNullParameter(apiProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(avvisoModel, "avvisoModel");
        Intrinsics.checkNotNullParameter(prenotazioneModel, "prenotazioneModel");
        Intrinsics.checkNotNullParameter(impostazioniModel, "impostazioniModel");

        this.context = context;
        this.requests = requestsManager;
        this.security = securityManager;
        this.requestProvider = apiProvider;
        this.avvisoModel = avvisoModel;
        this.prenotazioneModel = prenotazioneModel;
        this.impostazioniModel = impostazioniModel;
        // Notification channels exist only from Android 8.0, so older versions skip this;
        // NotificationCompat ignores the channel id there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager = this.context.getSystemService(
                    NotificationManager.class);
            NotificationChannel channel = notificationManager.getNotificationChannel("XmeSaluteNotificationChannelId");
            // The channel is created only when missing, under the same id that buildNotification
            // passes to NotificationCompat.Builder, so the two must stay in step.
            if (channel == null) {
                final String channelTitle =
                        context.getString(R.string.notification_channel_title);
                final String channelDescription =
                        context.getString(R.string.notification_channel_description);
                channel = new NotificationChannel("XmeSaluteNotificationChannelId", channelTitle,
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(channelDescription);
                notificationManager.createNotificationChannel(channel);
            }
        }

        this.timeoutMillis = 5000;
    }

    @Override
    public long getTimeout() {
        return this.timeoutMillis;
    }

    public NotificationManager2.NotificationListener getListener() {
        return this.listener;
    }

    @Override
    public void setListener(NotificationManager2.NotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNotificationExpired() {
        Timber.d("(!) onNotificationExpired");
    }

    @Override
    public void onTokenRefresh(String pushNotificationToken) {
        Intrinsics.checkNotNullParameter(pushNotificationToken, "pushNotificationToken");
        // Logged in: the token is registered or updated right away and saved as sent only if the
        // request succeeds. Logged out: it is only saved, with the sent flag false, so a later
        // verifyToken registers it.
        if (this.security.isLoggedIn()) {
            checkAndRegisterToken(pushNotificationToken, new TokenRetryCallback(this, pushNotificationToken));
        } else {
            BackgroundExecutor.Companion.createHandler(0L, new Function0<Unit>() {
                public final void run() {
                    // Saving with false keeps isRegistered false, which makes
                    // checkAndRegisterToken choose the register request rather than an update
                    // later.
                    persistPushToken(PushHandler.this, pushNotificationToken, false, IgnoreErrorCallbackB.INSTANCE);
                }

                @Override
                public Unit invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * When logged in, no system notification is shown. Bookings and notices are refreshed and the newest
     * notice goes to the listener as an in-app banner. When logged out, a system notification is
     * built from the payload instead.
     */
    @Override
    public void onMessageReceived(String title, String body,
                                  Map<String, String> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (this.security.isLoggedIn()) {
            // Bookings are refreshed first; only a null error leads on to reading the newest
            // notice, and any error ends the handling without a banner.
            this.prenotazioneModel.observeAllForInit(new Function1<Throwable, Unit>() {
                public final void onResult(Throwable error) {
                    if (error == null) {
                        // getLatest can yield null when no notice is stored, in which case
                        // currentAvviso keeps its previous value.
                        Notice notice = getAvvisoModel().getLatest();
                        if (notice != null) {
                            // Stored before the banner is posted so that a tap handled by
                            // showAvvisoState sees this notice.
                            PushHandler.setCurrentAvviso(PushHandler.this, notice);
                            PushHandler.applyAvviso(PushHandler.this, notice);
                        }
                    }

                }

                @Override // kotlin.jvm.functions.Function1
                public Unit invoke(Throwable error) {
                    onResult(error);
                    return Unit.INSTANCE;
                }
            });
        } else {
            Notification n = this.buildNotification(title, body, data);
            // A random id from a UUID hash gives each message its own notification entry instead
            // of replacing the previous one, barring a hash collision.
            this.showNotification(UUID.randomUUID().hashCode(), n);
        }
    }

    public boolean isRegistered() {
        // Reads the sent-to-backend flag from the stored notification settings; savePreferences is
        // the only place in this class that sets it.
        NotificationSettings settings = this.impostazioniModel.loadSettings();
        boolean registered;
        if (settings.getPushNotificationTokenSentToBackend()) {
            registered = true;
        } else {
            registered = false;
        }

        return registered;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void showAvvisoState() {
        // Routing order: a documentation notice opens the archive, an info notice with a booking
        // opens that booking, and any other notice opens its detail by id.
        BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {
            public final void run() {
                boolean handledNavigation = false;
                Notice notice = PushHandler.getCurrentAvviso(PushHandler.this);
                if (notice != null) {
                    if (notice.getType() == Notice.NoticeType.NOTIFICA_DOCUMENTAZIONE) {
                        NotificationManager2.NotificationListener listener = getListener();
                        if (listener != null) {
                            listener.navigateToArchive();
                            handledNavigation = true;
                        }
                    } else if (notice.isInfo() && notice.getBooking() != null) {
                        NotificationManager2.NotificationListener listener = getListener();
                        if (listener != null) {
                            listener.openPrenotazione(notice.getBooking());
                            handledNavigation = true;
                        }
                    } else {
                        NotificationManager2.NotificationListener listener = getListener();
                        if (listener != null) {
                            listener.showDetail(notice.getId());
                            handledNavigation = true;
                        }
                    }
                }

                // Falls back to the splash screen when no notice is stored or the listener was
                // null; with a null listener this fallback does nothing either.
                if (!handledNavigation) {
                    NotificationManager2.NotificationListener listener = getListener();
                    if (listener != null) {
                        listener.navigateToSplash();
                    }
                }

            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void verifyToken(Function1<? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // verifyToken works on the token already saved in settings, for instance one stored while
        // logged out.
        String token = this.getToken();
        if (token != null) {
            this.checkAndRegisterToken(token, new ChainedTokenCallback(token, this, completion));
        } else {
            // Without a saved token there is nothing to register, so the completion gets a plain
            // Throwable at once.
            completion.invoke(new Throwable());
        }

    }

    public String getToken() {
        NotificationSettings settings = this.impostazioniModel.loadSettings();
        return settings.getPushNotificationToken();
    }

    private void checkAndRegisterToken(String token, Function1<? super Throwable, Unit> callback) {
        // Example: nothing saved, or saved but not sent, gives a register request; saved A sent
        // and new B gives an update; saved A sent and new A gives immediate success with null.
        // From verifyToken the token is the saved one, so the update branch is reached only if
        // settings change between the two reads.
        String savedToken = this.getToken();
        if (savedToken != null) {
            if (!this.isRegistered()) {
                this.requestToken(token, callback);
            } else if (!Intrinsics.areEqual(savedToken, token)) {
                this.updateToken(token, callback);
            } else {
                callback.invoke(null);
            }
        } else {
            this.requestToken(token, callback);
        }

    }

    private void requestToken(String token, Function1<? super Throwable, Unit> callback) {
        // Both requests send the device's Android ID with the token, and the response adapter
        // turns the outcome into null or an exception for the callback.
        ApiRequest request = this.requestProvider.getDeviceApi().registerPushToken(token, this.getAndroidId(),
                new RegisterTokenResponse(callback));
        this.requests.sendRequest(request);
    }

    private void updateToken(String token, Function1<? super Throwable, Unit> callback) {
        ApiRequest request = this.requestProvider.getDeviceApi().updatePushToken(token, this.getAndroidId(),
                new UpdateTokenResponse(callback));
        this.requests.sendRequest(request);
    }

    private String getAndroidId() {
        String androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        // Throws if the system returns no ANDROID_ID, so a request is never built with a null
        // device id.
        Intrinsics.checkNotNullExpressionValue(androidId, "Settings.Secure.getStrin…ttings.Secure.ANDROID_ID)");
        return androidId;
    }

    private void savePreferences(String token, boolean sentToBackend, Function1<? super Throwable, Unit> callback) {
        // Loads the current settings and overwrites only the token and its flag, so the other
        // stored settings are kept.
        NotificationSettings settings = this.impostazioniModel.loadSettings();
        settings.setPushNotificationToken(token);
        settings.setPushNotificationTokenSentToBackend(sentToBackend);

        try {
            this.impostazioniModel.saveSettings(settings);
            callback.invoke(null);
        } catch (Exception e) {
            callback.invoke(new WrappedException(e));
        }

    }

    private void pushToListener(Notice notice) {
        BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {
            public final void run() {
                NotificationManager2.NotificationListener listener = getListener();
                if (listener != null) {
                    // The notice is converted to banner content inside the same scheduled run,
                    // just before the listener shows it.
                    listener.showNotificationLayout(mapToUi(PushHandler.this, notice));
                }

            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
    }

    private void showNotification(int id, Notification notification) {
        BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {
            public final void run() {
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());
                Intrinsics.checkNotNullExpressionValue(notificationManager, "NotificationManagerCompat.from(this.context)");
                // Posting with an id already in use would replace that notification; the random id
                // from onMessageReceived avoids that.
                notificationManager.notify(id, notification);
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
    }

    private Notification buildNotification(String title, String body,
                                           Map<String, String> data) {
        PendingIntent pendingIntent = this.buildContentIntent(data);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "XmeSaluteNotificationChannelId");
        // The channel id must match the one created in the constructor; from Android 8.0 a
        // notification on a channel that does not exist is not shown.
        builder.setSmallIcon(R.drawable.logogreen);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setContentIntent(pendingIntent);
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "NotificationCompat.Build…\n                .build()");
        return notification;
    }

    private PendingIntent buildContentIntent(Map<String, String> data) {
        SplashActivity.Companion companion = SplashActivity.Companion;
        Intent intent = companion.createIntent(this.context);
        // The booking intent is used only when the payload has a non-null prenotazioneId;
        // otherwise the plain splash intent opens.
        if (data.containsKey("prenotazioneId")) {
            String prenotazioneId = data.get("prenotazioneId");
            if (prenotazioneId != null) {
                intent = companion.createPrenotazioneIntent(this.context, prenotazioneId);
            }
        }

        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT; from Android 12 the mutability flag is required
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 1,
                intent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "PendingIntent.getActivit…tent.FLAG_UPDATE_CURRENT)");
        return pendingIntent;
    }

    public static NotificationBanner.BannerContent mapToUi(PushHandler handler,
                                                           Notice notice) {
        return handler.toDisplayModel(notice);
    }

    private NotificationBanner.BannerContent toDisplayModel(Notice notice) {
        Locale locale = Locale.ITALY;
        Locale formatLocale = locale;
        // Only the hour and minute of the notice date are shown, on a 24-hour clock; a notice at a
        // quarter past two in the afternoon reads 14:15.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", formatLocale);
        String time = format.format(notice.getDate());
        String title = notice.getTitle();
        String booking = notice.getBooking();
        String description = notice.getDescription();
        // The first banner field is always passed as null here.
        return new NotificationBanner.BannerContent(null, time, booking, title, description);
    }

    /**
     * Static bridges give the callback classes, which are separate types in this package, access
     * to the private savePreferences, pushToListener and currentAvviso.
     */
    public static void persistPushToken(PushHandler handler, String token,
                                        boolean sentToBackend, Function1 callback) {
        handler.savePreferences(token, sentToBackend, callback);
    }

    public static Notice getCurrentAvviso(PushHandler handler) {
        return handler.currentAvviso;
    }

    public static void setCurrentAvviso(PushHandler handler, Notice notice) {
        handler.currentAvviso = notice;
    }

    public static void applyAvviso(PushHandler handler, Notice notice) {
        handler.pushToListener(notice);
    }

    public final Context getContext() {
        return this.context;
    }

    public final AvvisoRepository getAvvisoModel() {
        return this.avvisoModel;
    }
}
