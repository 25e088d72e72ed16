/*
 * Uploads a list of attachments for one booking id in the background and reports the outcome by
 * broadcast. Callers build the start intent with Companion.createIntent, which stores the id and
 * the list under the two key constants. onCreate injects the PrenotazioneManager before the
 * platform calls onStartCommand, which reads both extras back and starts the upload. When the
 * upload callback fires, the service broadcasts ACTION_SEND_PRENOTAZIONE with KEY_ERROR or
 * KEY_SUCCESS and stops itself.
 */
package it.melvaro.moonshotdev.service;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.model.appentity.Attachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The purpose of this Service is to add a list of attachments to a booking
 */
public final class AllegaDocumentazioneService extends Service {
    public static final Companion Companion = new Companion(null);

    /**
     * createIntent and onStartCommand must use the same keys, or the extras will not be found.
     */
    private static final String ARG_ALLEGATI = "ArgAllegati";
    private static final String ARG_PRENOTAZIONE_ID = "ArgPrenotazioneId";

    /**
     * Stays null when onCreate finds no AppApplication or no component.
     */
    @Inject
    public PrenotazioneManager prenotazioneModel;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static, so it can be called on the class or through the Companion field.
         */
        public static final Intent createIntent(
                Context context, String prenotazioneId,
                List<Attachment> allegati
        ) {
            Intent intent = new Intent(context, AllegaDocumentazioneService.class);
            // Copied into an ArrayList so the list can be put as a Serializable extra
            intent.putExtra(ARG_ALLEGATI, new ArrayList<>(allegati));
            intent.putExtra(ARG_PRENOTAZIONE_ID, prenotazioneId);
            return intent;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application application = getApplication();
        // The instanceof test turns any other Application type into null, so injection is skipped
        // instead of throwing ClassCastException.
        AppApplication appApplication = application instanceof AppApplication ? (AppApplication) application : null;
        if (appApplication != null) {
            AppComponent component = appApplication.getComponent();
            if (component != null) {
                component.inject(this);
            }
        }
    }

    /**
     * A missing id or attachment list throws instead of being ignored. A null intent also throws.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        String prenotazioneId = extras != null ? extras.getString(ARG_PRENOTAZIONE_ID) : null;
        // The id is checked first, so an intent missing both extras fails with the id message.
        if (prenotazioneId != null) {
            Bundle allegatiExtras = intent.getExtras();
            Serializable serializable = allegatiExtras != null ? allegatiExtras.getSerializable(ARG_ALLEGATI) : null;
            @SuppressWarnings("unchecked")
            List<Attachment> allegati = serializable instanceof List ? (List<Attachment>) serializable : null;
            if (allegati == null) {
                throw new RuntimeException("A list of Allegato must be passed to AllegaDocumentazioneService");
            }
            // The callback gets an error or null. It returns Unit because the manager takes a
            // function that returns a value.
            prenotazioneModel.uploadAllegati(prenotazioneId, allegati, error -> {
                Intent result = new Intent("ACTION_SEND_PRENOTAZIONE");

                if (error != null) result.putExtra("KEY_ERROR", error);
                else result.putExtra("KEY_SUCCESS", true);

                sendBroadcast(result);

                // One start runs one upload, and the service ends after reporting it.
                stopSelf();
                return Unit.INSTANCE;
            });

            // If the process is killed mid-upload, the system does not restart the service with a
            // null intent.
            return START_NOT_STICKY;
        }

        throw new RuntimeException("A prenotazioneId must be passed to AllegaDocumentazioneService");
    }

}
