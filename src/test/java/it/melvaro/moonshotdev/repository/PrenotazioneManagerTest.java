/*
 * Exercises the booking manager against a test backend. setUp signs in, opens a fresh Realm
 * database and wires the manager with repositories that share one API provider, request manager
 * and Realm configuration. Each test starts an asynchronous manager call and blocks on a
 * CountDownLatch that its Kotlin callback releases. It then asserts on the callback's error and on
 * what the manager reports from its local cache. The helpers bookingToConfirm and sendAvailability
 * refetch booking 6001 and send availability for it, so the update tests can read its state back
 * after a server round trip.
 */
package it.melvaro.moonshotdev.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.analytics.ApiUpdateChecker;
import it.melvaro.moonshotdev.analytics.AuthSession;
import it.melvaro.moonshotdev.analytics.CalendarRepository;
import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.analytics.PermissionHandler;
import it.melvaro.moonshotdev.analytics.PicassoImageLoader;
import it.melvaro.moonshotdev.analytics.SsoHelper;
import it.melvaro.moonshotdev.api.ApiSettings;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.SecurityModule;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.EventType;
import it.melvaro.moonshotdev.utils.ModelCacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The booking lists of a signed-in user, fetched through PrenotazioneManager from the backend
 * replacement and kept in the local cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrenotazioneManagerTest {
    /**
     * Started in setUp and stopped in tearDown. Its configuration, request manager and executor
     * are passed to the session and to the repositories built there.
     */
    private TestBackend backend;
    private PrenotazioneManager manager;
    /**
     * Kept as a field so newBookingIsSentAndStored can fetch a member to book for.
     */
    private MemberRepository members;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The encrypted preferences keep their data in this private SharedPreferences file and use
        // a key storage built from the SecurityModule's key store and cipher. The same instance
        // goes to the backend, the session and the member repository.
        SharedPreferences shared = context.getSharedPreferences("secure", Context.MODE_PRIVATE);
        SecurityModule security = new SecurityModule();
        EncryptedPreferences preferences = new EncryptedPreferences(shared,
                security.providesKeyStorage(context, security.providesKeyStore(), shared, security.provideCipher()));
        backend = new TestBackend(preferences);
        ApiSettings configuration = backend.configuration;
        ApiProvider api = new ApiProvider(configuration.getSessionStore().getDateFormat());
        RequestManager requests = backend.requests;
        AuthSession session = new AuthSession(() -> true, configuration, preferences, api, requests, backend.executor, backend.online, new SsoHelper());
        // This is assigned before loginWithCredentials is called, so the executor already holds
        // the session when the login runs.
        backend.executor.securityManager = session;
        CountDownLatch signedIn = new CountDownLatch(1);
        // The listener counts down on any callback, with or without an error, so the await below
        // only proves that the login finished within 15 seconds, not that it succeeded.
        session.addListener(error -> signedIn.countDown());
        session.loginWithCredentials("giulia.verdi@example.com", "Farmacia2024!");
        assertTrue(signedIn.await(15, TimeUnit.SECONDS));

        // Realm.init must run before any RealmConfiguration is built.
        Realm.init(context);
        // Naming the database after System.nanoTime gives each test its own empty file, so
        // bookings cached by one test are not seen by the next.
        RealmConfiguration realm = new RealmConfiguration.Builder().name("bookings-" + System.nanoTime()).build();
        ModelCacheManager cache = new ApiUpdateChecker(configuration, new ApiUpdateRepository(realm));
        PermissionHandler permissions = new PermissionHandler(context);
        members = new MemberRepository(realm, api, requests, preferences);
        // Every repository receives the same Realm configuration, API provider and request
        // manager, so what the manager caches can be read back through getPrenotazioneLocal and
        // the count methods.
        manager = new PrenotazioneManager(cache, realm, members,
                new AvvisoRepository(realm, cache, api, requests), new PrestazioneRepository(requests, api, realm),
                new SearchRepository(requests, api, configuration.getSessionStore(), realm),
                new CreditCardRepository(realm, requests, api, configuration), new CalendarRepository(context, permissions),
                new PicassoImageLoader(context, permissions, new Picasso.Builder(context).build()), configuration, api, requests);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void bookingListsAreFetchedAndCached() throws Exception {
        List<List<Prenotazione>> lists = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        // Both list requests run at once and share one latch of two. Results and errors are
        // appended in completion order, so index 0 is not tied to a particular call, which is why
        // both errors are checked for null.
        CountDownLatch done = new CountDownLatch(2);
        manager.updatePrenotazioniDaConfermare(true, (result, error) -> {
            lists.add(result);
            errors.add(error);
            done.countDown();
            return Unit.INSTANCE;
        });
        manager.updatePrenotazioniInProgramma(true, (result, error) -> {
            lists.add(result);
            errors.add(error);
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));

        assertNull(errors.get(0));
        assertNull(errors.get(1));
        // giulia has four bookings waiting for confirmation and two scheduled
        assertEquals(4, manager.countDaConfermare());
        assertEquals(2, manager.countInProgramma());
        // getPrenotazioneLocal reads only the cache, so finding booking 6001 here shows that the
        // fetched list was stored.
        Prenotazione booking = manager.getPrenotazioneLocal("6001");
        assertEquals(Prenotazione.StatoPrenotazione.DA_CONFERMARE, booking.getStato());
    }

    @Test
    public void newBookingIsSentAndStored() throws Exception {
        List<Aderente> holder = new ArrayList<>();
        CountDownLatch fetched = new CountDownLatch(1);
        // sendPrenotazioneWithDetails needs the member the booking is for, so the member list is
        // fetched first and its first entry is used.
        members.fetchMembers(false, (result, error) -> {
            holder.addAll(result);
            fetched.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(fetched.await(15, TimeUnit.SECONDS));
        Struttura struttura = new Struttura("s-201", "201", "201", "2", "STR-201", "Clinica Mole", null, "Via Montebello 20",
                "Torino", "TO", null, Collections.emptyList(), Collections.emptyList(), null, true, Struttura.Type.DEFAULT);
        Prestazione service = new Prestazione("p-301", "P301", "P301", "Seduta di fisioterapia", 40.0, 50.0, "s-201", "FISIOTERAPIA",
                null, null, true);
        // The draft, the structure and the service all refer to structure id s-201.
        Prenotazione draft = manager.createNewPrenotazione("s-201");

        List<Prenotazione> saved = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        CountDownLatch sent = new CountDownLatch(1);
        manager.sendPrenotazioneWithDetails(holder.get(0), draft, struttura, Doctor.Companion.empty(),
                Collections.singletonList(service), null, null, (booking, error) -> {
                    saved.add(booking);
                    errors.add(error);
                    sent.countDown();
                    return Unit.INSTANCE;
                });
        assertTrue(sent.await(20, TimeUnit.SECONDS));

        assertNull(errors.get(0));
        assertEquals(Prenotazione.StatoPrenotazione.PRESA_IN_CARICO, saved.get(0).getStato());
        // The id returned in the callback is used to read the stored copy, which shows the cache
        // holds the state the server replied with.
        assertEquals(Prenotazione.StatoPrenotazione.PRESA_IN_CARICO, manager.getPrenotazioneLocal(saved.get(0).getId()).getStato());
    }

    @Test
    public void draftIsKeptUntilInvalidDraftsAreRemoved() throws Exception {
        Struttura struttura = new Struttura("s-201", "201", "201", "2", "STR-201", "Clinica Mole", null, "Via Montebello 20",
                "Torino", "TO", null, Collections.emptyList(), Collections.emptyList(), null, true, Struttura.Type.DEFAULT);
        Prestazione service = new Prestazione("p-301", "P301", "P301", "Seduta di fisioterapia", 40.0, 50.0, "s-201", "FISIOTERAPIA",
                null, null, true);
        List<Throwable> errors = new ArrayList<>();
        CountDownLatch saved = new CountDownLatch(1);
        manager.save(manager.createNewPrenotazione("s-201"), struttura, null, null, new ArrayList<>(Collections.singletonList(service)),
                null, null, null, (draft, error) -> {
                    errors.add(error);
                    saved.countDown();
                    return Unit.INSTANCE;
                });
        // Unlike the other tests, which await their latch directly, this loop idles Robolectric's
        // main looper between short waits so that work posted there can run and reach the
        // callback. At 100 rounds of 100 ms it gives up after about 10 seconds and stops early
        // once the latch reaches zero.
        for (int i = 0; i < 100 && saved.getCount() > 0; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            saved.await(100, TimeUnit.MILLISECONDS);
        }

        // If the loop ran out without a callback, errors is still empty and get(0) throws, which
        // fails the test.
        assertNull(errors.get(0));
        assertEquals(1, manager.countInCreazione());
        // The saved draft counts as in creation, and removeInvalidPrenotazioni drops it, which
        // takes the count from 1 to 0.
        manager.removeInvalidPrenotazioni();
        assertEquals(0, manager.countInCreazione());
    }

    @Test
    public void cancelledBookingLeavesTheCache() throws Exception {
        CountDownLatch fetched = new CountDownLatch(1);
        // The list is fetched first because the cancel call below takes the booking from the local
        // cache.
        manager.updatePrenotazioniDaConfermare(false, (result, error) -> {
            fetched.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(fetched.await(20, TimeUnit.SECONDS));
        List<Throwable> errors = new ArrayList<>();
        CountDownLatch cancelled = new CountDownLatch(1);
        manager.cancelPrenotazione(manager.getPrenotazioneLocal("6001"), error -> {
            errors.add(error);
            cancelled.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(cancelled.await(20, TimeUnit.SECONDS));

        assertNull(errors.get(0));
        // After a successful cancel, booking 6001 is gone from the cache and the count of bookings
        // to confirm falls by one, from four to three.
        assertNull(manager.getPrenotazioneLocal("6001"));
        assertEquals(3, manager.countDaConfermare());
    }

    @Test
    public void bookingChangesAreLoaded() throws Exception {
        List<PrenotazioneManager.ModificaPrenotazione> changes = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        CountDownLatch loaded = new CountDownLatch(1);
        // No list is fetched first, because the change data is loaded by booking id alone.
        manager.loadModificaPrenotazione("6001", (modifica, error) -> {
            changes.add(modifica);
            errors.add(error);
            loaded.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(loaded.await(20, TimeUnit.SECONDS));

        assertNull(errors.get(0));
        // The backend's change data for booking 6001 refers to the structure with contract code
        // STR-201, the same code used for the structures built in the other tests.
        assertEquals("STR-201", changes.get(0).getStruttura().getCodiceContratto());
    }

    /** Sends the days of a booking through updatePrenotazione and waits for the callback's error. */
    private Throwable sendAvailability(Prenotazione prenotazione, AvailabilityList days) throws Exception {
        // The booking passed in is changed in place before it is sent.
        prenotazione.setDisponibilita(days);
        prenotazione.setNote("Solo mattina");
        List<Throwable> errors = new ArrayList<>();
        CountDownLatch sent = new CountDownLatch(1);
        manager.updatePrenotazione(prenotazione, error -> {
            errors.add(error);
            sent.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(sent.await(20, TimeUnit.SECONDS));
        // This is null when the update succeeded.
        return errors.get(0);
    }

    /**
     * Refetches the list of bookings to confirm and reads booking 6001 from the cache, so each
     * call reflects the server's state at that moment.
     */
    private Prenotazione bookingToConfirm() throws Exception {
        CountDownLatch fetched = new CountDownLatch(1);
        manager.updatePrenotazioniDaConfermare(false, (result, error) -> {
            fetched.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(fetched.await(20, TimeUnit.SECONDS));
        return manager.getPrenotazioneLocal("6001");
    }

    @Test
    public void otherDatesAreSentAndTheBookingIsTakenInCharge() throws Exception {
        // Ten days ahead is 10 × 24 × 3600 × 1000 = 864,000,000 ms, computed in long because of
        // the L suffix.
        AvailableDay day = new AvailableDay(new Date(System.currentTimeMillis() + 10L * 24 * 3600 * 1000));
        // Selects the morning slot of that day, whose hours are compared after the round trip.
        day.toggleSlotType(EventType.MORNING);
        AvailabilityList days = new AvailabilityList();
        days.add(day);

        assertNull(sendAvailability(bookingToConfirm(), days));

        // The server takes the booking in charge; it stays among those to confirm
        Prenotazione taken = bookingToConfirm();
        assertEquals(Prenotazione.StatoPrenotazione.PRESA_IN_CARICO, taken.getStato());
        assertEquals("Solo mattina", taken.getNote());
        // The note and the first day's hours are checked on the booking read back after the
        // refetch.
        assertEquals(EventType.MORNING.getHours(), taken.getDisponibilita().get(0).getHours());
    }

    @Test
    public void noDaysAreRefused() throws Exception {
        // An empty availability list makes the update callback report an error.
        assertNotNull(sendAvailability(bookingToConfirm(), new AvailabilityList()));
    }
}
