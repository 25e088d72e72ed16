/*
 * Runs right after login to refresh, in parallel, the datasets the app needs, and reports one
 * outcome by broadcast. onCreate fills the public repository fields through the application's
 * AppComponent. onStartCommand clears eleven completion flags, starts a seven-second timer and
 * launches eleven asynchronous fetches; each callback sets its own flag and calls onDataLoaded.
 * Once every flag is true, broadcastInitialized cancels the timer, sends
 * "ACTION_POST_INITIALIZATION" and stops the service; if the timer expires first, broadcastTimeout
 * sends "TIMEOUT" and stops it. A failed fetch still sets its flag, so completion means every
 * request answered, not that each succeeded.
 */
package it.melvaro.moonshotdev.service;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.core.NotificationManager2;
import it.melvaro.moonshotdev.repository.Account;
import it.melvaro.moonshotdev.repository.AvvisoRepository;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.DocumentiRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PacchettoRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.SettingsRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Complaint;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.Document;
import it.melvaro.moonshotdev.model.appentity.HealthPackage;
import it.melvaro.moonshotdev.model.appentity.Notice;
import it.melvaro.moonshotdev.model.appentity.NotificationSettings;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;

import java.util.List;

/**
 * Service per l'init quando l'utente effettua il login
 */
public final class PostLoginInitializationService extends Service  {


    /**
     * Dependencies assigned by appComponent.inject in onCreate; onStartCommand calls each one
     * without a null check, so they must be set before the first start.
     */
    public MemberRepository aderenteModel;
    public AvvisoRepository avvisoModel;
    public DocumentiRepository documentiModel;
    public CreditCardRepository cartaDiCreditoModel;
    public NotificationManager2 notificationManager;

    public PrenotazioneManager prenotazioneModel;
    /**
     * Passed as the receiver to the static Account.fetchTickets$default call, which loads the
     * Complaint tickets.
     */
    public Account ticketModel;

    public SettingsRepository impostazioniModel;

    public PacchettoRepository pacchettoModel;


    /**
     * One flag per fetch, eleven in all, and onDataLoaded requires every one to be true; they are
     * reset at each start so a restarted service waits for a fresh round of callbacks.
     */
    private boolean aderentiLoaded,
            avvisiLoaded,
            documentiLoaded,
            impostazioniLoaded,
            cartaLoaded,
            notificationLoaded ,
            prenotazioniFirstLoaded,
            prenotazioniSecondLoaded,
            prenotazioniThirdLoaded,
            ticketsLoaded,
            pacchettiLoaded;

    /**
     * Kept so broadcastInitialized can cancel the pending timeout; a new timer is created on each
     * start.
     */
    private CountDownTimer timeoutTimer;


    @Override
    public void onCreate() {
        super.onCreate();
        Application app = getApplication();
        // The instanceof check turns any other Application subclass into null, so injection is
        // skipped instead of failing with a cast error.
        AppApplication appApplication = app instanceof AppApplication ? (AppApplication) app : null;
        if (appApplication != null) {
            AppComponent appComponent = appApplication.getComponent();
            if(appComponent != null) appComponent.inject(this);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Resetting before any fetch is launched matters: a callback that completes quickly must
        // not find flags left over from an earlier start and send the success broadcast too early.
        aderentiLoaded = false;
        avvisiLoaded = false;
        documentiLoaded = false;
        impostazioniLoaded = false;
        notificationLoaded = false;
        prenotazioniFirstLoaded = false;
        prenotazioniSecondLoaded = false;
        cartaLoaded = false;
        prenotazioniThirdLoaded = false;
        ticketsLoaded = false;
        pacchettiLoaded = false;

        // timeout 7 secondi
        timeoutTimer = new CountDownTimer(7000, 1000) {


            // Per-second ticks are ignored; only expiry matters.
            public void onTick(long millisUntilFinished) {}

            // Fires 7000 ms after start unless broadcastInitialized cancelled the timer first,
            // ending the run with the timeout broadcast.
            public void onFinish() {
                PostLoginInitializationService.this.broadcastTimeout();
            }

        }.start();


        // Fetch aderenti
        // i metodi $default con maschera 1 usano il valore di default del flag booleano
        aderenteModel.fetchMembers(false, new Function2<List<? extends Aderente>, Throwable, Unit>() {
            // Called for both success and failure: the list and the throwable are ignored, and
            // only the completion flag is set before checking whether all fetches are done.
            public void handleResult(List<? extends Aderente> aderenti, Throwable throwable) {
                aderentiLoaded = true;
                PostLoginInitializationService.this.onDataLoaded();
            }

            // Function2 entry point the repository calls; it delegates to handleResult and returns
            // Unit.INSTANCE, the Kotlin form of no value.
            @Override
            public Unit invoke(List<? extends Aderente> obj, Throwable obj2) {
                handleResult(obj, obj2);
                return Unit.INSTANCE;
            }
        });


        // Fetch avvisi
        avvisoModel.fetchRemote(false, new Function2<List<? extends Notice>, Throwable, Unit>() {
            public void handleResult(List<? extends Notice> avvisi, Throwable throwable) {
                avvisiLoaded = true;
                PostLoginInitializationService.this.onDataLoaded();
            }

            @Override
            public Unit invoke(List<? extends Notice> obj, Throwable obj2) {
                handleResult(obj, obj2);
                return Unit.INSTANCE;
            }
        });


        // Fetch documenti
        documentiModel.syncDocumenti(false, new Function2<List<? extends Document>, Throwable, Unit>() {
            public void handleResult(List<? extends Document> documenti, Throwable throwable) {
                documentiLoaded = true;
                PostLoginInitializationService.this.onDataLoaded();
            }

            @Override
            public Unit invoke(List<? extends Document> obj, Throwable obj2) {
                handleResult(obj, obj2);
                return Unit.INSTANCE;
            }
        });


        // Fetch carte di credito
        cartaDiCreditoModel.refresh(false, new Function2<List<? extends CreditCard>, Throwable, Unit>() {
            public void handleResult(List<? extends CreditCard> carte, Throwable throwable) {
                cartaLoaded = true;
                PostLoginInitializationService.this.onDataLoaded();
            }

            @Override
            public Unit invoke(List<? extends CreditCard> obj, Throwable obj2) {
                handleResult(obj, obj2);
                return Unit.INSTANCE;
            }
        });


        // Fetch impostazioni
        impostazioniModel.syncSettings(new Function2<NotificationSettings, Throwable, Unit>() {
            public void handleResult(NotificationSettings settings, Throwable throwable) {
                impostazioniLoaded = true;
                PostLoginInitializationService.this.onDataLoaded();
            }

            @Override
            public Unit invoke(NotificationSettings obj, Throwable obj2) {
                handleResult(obj, obj2);
                return Unit.INSTANCE;
            }
        });


        // Fetch prenotazioni
        prenotazioneModel.updatePrenotazioniArchiviate(false, new Function2<List<? extends Prenotazione>, Throwable, Unit>() {
            // Bookings come from three separate calls on prenotazioneModel, each with its own
            // flag, so all three must answer before initialization can complete.
            public void handleResult(List<? extends Prenotazione> prenotazioni, Throwable throwable) {
                prenotazioniFirstLoaded = true;
                PostLoginInitializationService.this.onDataLoaded();
            }

            @Override
            public Unit invoke(List<? extends Prenotazione> obj, Throwable obj2) {
                handleResult(obj, obj2);
                return Unit.INSTANCE;
            }
        });
        prenotazioneModel.updatePrenotazioniDaConfermare(false, new Function2<List<? extends Prenotazione>, Throwable, Unit>() {
            public void handleResult(List<? extends Prenotazione> prenotazioni, Throwable throwable) {
                prenotazioniSecondLoaded = true;
                PostLoginInitializationService.this.onDataLoaded();
            }

            @Override
            public Unit invoke(List<? extends Prenotazione> obj, Throwable obj2) {
                handleResult(obj, obj2);
                return Unit.INSTANCE;
            }
        });
        prenotazioneModel.updatePrenotazioniInProgramma(false, new Function2<List<? extends Prenotazione>, Throwable, Unit>() {
            public void handleResult(List<? extends Prenotazione> prenotazioni, Throwable throwable) {
                prenotazioniThirdLoaded = true;
                PostLoginInitializationService.this.onDataLoaded();
            }

            @Override
            public Unit invoke(List<? extends Prenotazione> obj, Throwable obj2) {
                handleResult(obj, obj2);
                return Unit.INSTANCE;
            }
        });


        // Fetch notification
        notificationManager.verifyToken(new Function1<Throwable, Unit>() {
            // verifyToken hands back only a Throwable; whatever it passes, the notification step
            // counts as done.
            public void handleError(Throwable throwable) {
                notificationLoaded = true;
                PostLoginInitializationService.this.onDataLoaded();
            }

            @Override
            public Unit invoke(Throwable obj) {
                handleError(obj);
                return Unit.INSTANCE;
            }
        });


        // Fetch ticket
        Account.fetchTickets$default(ticketModel, false, new Function2<List<? extends Complaint>, Throwable, Unit>() {
            public void handleResult(List<? extends Complaint> ticketList, Throwable throwable) {
                ticketsLoaded = true;
                PostLoginInitializationService.this.onDataLoaded();
            }

            @Override
            public Unit invoke(List<? extends Complaint> obj, Throwable obj2) {
                handleResult(obj, obj2);
                return Unit.INSTANCE;
            }
        }, 1, null);

        // Request per i pacchetti
        pacchettoModel.refreshPacchetti(new Function2<List<? extends HealthPackage>, Throwable, Unit>() {
            // Whichever of the eleven callbacks arrives last triggers the success broadcast,
            // regardless of the order in which the fetches were launched.
            public void handleResult(List<? extends HealthPackage> packages, Throwable throwable) {
                pacchettiLoaded = true;
                PostLoginInitializationService.this.onDataLoaded();
            }

            @Override
            public Unit invoke(List<? extends HealthPackage> obj, Throwable obj2) {
                handleResult(obj, obj2);
                return Unit.INSTANCE;
            }
        });

        // Returns the base Service result; the outcome of each fetch is handled by its callback,
        // not here.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Called by every callback, and the eleven-way conjunction lets only the final arrival
     * broadcast success. Example: after ten callbacks one flag is still false, so nothing happens
     * until the eleventh sets it.
     */
    private void onDataLoaded() {
        if(aderentiLoaded && avvisiLoaded && documentiLoaded && impostazioniLoaded && notificationLoaded && prenotazioniFirstLoaded && prenotazioniSecondLoaded && prenotazioniThirdLoaded && cartaLoaded && ticketsLoaded && pacchettiLoaded) this.broadcastInitialized();
    }

    private void broadcastInitialized() {
        // Cancelling keeps a TIMEOUT broadcast from following once success has been announced.
        if (timeoutTimer != null) timeoutTimer.cancel();
        // The plain action string is what receivers match on, so it must stay identical on both
        // sides.
        sendBroadcast(new Intent("ACTION_POST_INITIALIZATION"));
        stopSelf();
    }

    /**
     * Reached only from the timer's onFinish.
     */
    private void broadcastTimeout() {
        sendBroadcast(new Intent("TIMEOUT"));
        stopSelf();
    }


    /**
     * Started-only service: binding is not supported, so onBind returns null.
     */
    @Override
    public IBinder onBind(Intent intent) { return null; }

}
