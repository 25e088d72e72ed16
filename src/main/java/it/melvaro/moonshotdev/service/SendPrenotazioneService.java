/*
 * Submits one booking request in the background and reports the outcome by broadcast. Callers
 * build the start Intent with Companion.createIntent, which stores the Aderente, Prenotazione,
 * Struttura, Doctor, Prestazione list, CreditCard and optional Attachment list as extras.
 * onStartCommand reads them back and, when the five required ones are present, passes everything
 * to prenotazioneModel.sendPrenotazioneWithDetails. Its callback broadcasts
 * "ACTION_SEND_PRENOTAZIONE" carrying the error, the returned booking or both, then stops the
 * service.
 */
package it.melvaro.moonshotdev.service;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Servizio per leffettuazione delle prenotazioni
 */
public final class SendPrenotazioneService extends Service {


    /**
     * Holds the factory reached as SendPrenotazioneService.Companion; its private constructor
     * leaves the single instance in the Companion field.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Each key here must match the one read in onStartCommand. The lists are copied into
         * ArrayList so they travel as Serializable extras, which is how onStartCommand reads them;
         * prestazioni must not be null, since new ArrayList(null) throws NullPointerException.
         */
        public final Intent createIntent(Context context, Aderente aderente, Prenotazione prenotazione, Struttura struttura, Doctor medico, List<Prestazione> prestazioni, CreditCard cartaDiCredito, List<Attachment> allegati) {
            Intent createIntent = new Intent(context, SendPrenotazioneService.class);
            createIntent.putExtra("ArgAderente", aderente);
            createIntent.putExtra("ArgPrenotazione", prenotazione);
            // The explicit cast selects the Serializable overload of putExtra, matching the
            // getSerializableExtra read in onStartCommand.
            createIntent.putExtra("ArgStruttura", (Serializable) struttura);
            createIntent.putExtra("ArgMedico", medico);
            createIntent.putExtra("ArgPrestazioni", new ArrayList(prestazioni));
            createIntent.putExtra("ArgCartaDiCredito", cartaDiCredito);
            // Attachments are optional: when null the key is absent and onStartCommand reads null
            // for it.
            if (allegati != null) {
                createIntent.putExtra("ArgAllegati", new ArrayList(allegati));
            }
            return createIntent;
        }

    }
    public static final Companion Companion = new Companion();


    public PrenotazioneManager prenotazioneModel;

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
        // Every extra is read the same way: a null intent, or a value that is absent or of the
        // wrong type, yields null rather than an exception.
        Serializable aderenteExtra = intent != null ? intent.getSerializableExtra("ArgAderente") : null;
        Aderente aderente = aderenteExtra instanceof Aderente ? (Aderente) aderenteExtra : null;
        Serializable prenotazioneExtra = intent != null ? intent.getSerializableExtra("ArgPrenotazione") : null;
        Prenotazione prenotazione = prenotazioneExtra instanceof Prenotazione ? (Prenotazione) prenotazioneExtra : null;
        Serializable strutturaExtra = intent != null ? intent.getSerializableExtra("ArgStruttura") : null;
        Struttura struttura = strutturaExtra instanceof Struttura ? (Struttura) strutturaExtra : null;
        Serializable medicoExtra = intent != null ? intent.getSerializableExtra("ArgMedico") : null;
        Doctor medico = medicoExtra instanceof Doctor ? (Doctor) medicoExtra : null;
        Serializable prestazioniExtra = intent != null ? intent.getSerializableExtra("ArgPrestazioni") : null;
        List prestazioni = prestazioniExtra instanceof List ? (List) prestazioniExtra : null;
        Serializable allegatiExtra = intent != null ? intent.getSerializableExtra("ArgAllegati") : null;
        List allegati = allegatiExtra instanceof List ? (List) allegatiExtra : null;
        Serializable cartaDiCreditoExtra = intent != null ? intent.getSerializableExtra("ArgCartaDiCredito") : null;
        CreditCard cartaDiCredito = cartaDiCreditoExtra instanceof CreditCard ? (CreditCard) cartaDiCreditoExtra : null;
        // Only these five are required; a null allegati or cartaDiCredito is passed through as is.
        // If any required one is null, no request is sent and nothing is broadcast.
        if (aderente != null && prenotazione != null && struttura != null && medico != null && prestazioni != null) {
            prenotazioneModel.sendPrenotazioneWithDetails(aderente, prenotazione, struttura, medico, prestazioni, allegati, cartaDiCredito, new Function2<Prenotazione, Throwable, Unit>() {
                // Runs once the request finishes; KEY_ERROR and KEY_PRENOTAZIONE are each added
                // only when non-null, so receivers must check which one is present.
                public void handleResult(Prenotazione it, Throwable throwable) {
                    Intent intent = new Intent("ACTION_SEND_PRENOTAZIONE");
                    if (throwable != null) {
                        intent.putExtra("KEY_ERROR", throwable);
                    }
                    if (it != null) {
                        intent.putExtra("KEY_PRENOTAZIONE", it);
                    }
                    SendPrenotazioneService.this.sendBroadcast(intent);
                    // Stopping after the broadcast ends the service once its single request is
                    // answered.
                    SendPrenotazioneService.this.stopSelf();
                }

                @Override
                public Unit invoke(Prenotazione obj, Throwable obj2) {
                    handleResult(obj, obj2);
                    return Unit.INSTANCE;
                }
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }

}
