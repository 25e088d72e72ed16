/*
 * Marks one notice as read, identified by the id string passed in its start Intent.
 * Companion.createIntent builds that Intent; onStartCommand reads the id, calls
 * avvisoModel.markAsRead and stops the service when the callback arrives, whatever it reports.
 */
package it.melvaro.moonshotdev.service;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.repository.AvvisoRepository;

/**
 * Service che aggiorna un avviso dato il suo id
 */
public final class UpdateAvvisoService extends Service {


    public static final class Companion {

        private Companion() {
        }

        public static Intent createIntent(Context context, String avvisoId) {
            Intent createIntent = new Intent(context, UpdateAvvisoService.class);
            // The key includes a trailing space, and onStartCommand reads it with the identical
            // string, so both must stay exactly the same.
            createIntent.putExtra("KEY_AVVISO_ID ", avvisoId);
            return createIntent;
        }

    }

    public static final UpdateAvvisoService.Companion Companion = new UpdateAvvisoService.Companion();

    public AvvisoRepository avvisoModel;

    @Override
    public void onCreate() {
        super.onCreate();
        Application app = getApplication();
        AppApplication appApplication = app instanceof AppApplication ? (AppApplication) app : null;
        if (appApplication != null) {
            AppComponent appComponent = appApplication.getComponent();
            if(appComponent != null) appComponent.inject(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips the work entirely, so neither markAsRead nor stopSelf is called.
        if (intent != null) {
            String stringExtra = intent.getStringExtra("KEY_AVVISO_ID ");
            // A start Intent without the id ends in a NullPointerException rather than a silent
            // return.
            if (stringExtra == null) {
                throw new NullPointerException();
            }
            avvisoModel.markAsRead(stringExtra, new Function1<Throwable, Unit>() {
                
                // Called for success and failure alike; the throwable is ignored and the service
                // stops either way.
                public void handleError(Throwable throwable) {
                    finishService();
                }

                @Override
                public Unit invoke(Throwable obj) {
                    handleError(obj);
                    return Unit.INSTANCE;
                }
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void finishService() {
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
