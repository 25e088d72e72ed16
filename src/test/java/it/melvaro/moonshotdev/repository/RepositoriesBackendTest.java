/*
 * Runs the app's repositories against the TestBackend's server through its own RequestManager,
 * ApiSettings and ModelCacheManager, with a separate Realm for every test. Before each test, setUp
 * initialises Realm, names a new Realm configuration and signs in; tearDown stops the backend.
 * Each test turns a repository's asynchronous callback into a value on the test thread: the
 * callback stores its result in an AtomicReference and counts down a CountDownLatch, and
 * TestBackend.await reads the pair. It then checks the stored rows through the same repository. An
 * assertion that fails inside a callback throws before countDown, so the latch is not released.
 */
package it.melvaro.moonshotdev.repository;

import static it.melvaro.moonshotdev.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.GsonBuilder;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.data.entity.ChangeObservable;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.api.ApiSettings;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.SecurityModule;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.deserializers.UserDeserializer;
import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.AderenteResponse;
import it.melvaro.moonshotdev.model.appentity.Complaint;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.Document;
import it.melvaro.moonshotdev.model.appentity.Enrollee;
import it.melvaro.moonshotdev.model.appentity.Notice;
import it.melvaro.moonshotdev.model.appentity.NotificationSettings;
import it.melvaro.moonshotdev.model.appentity.TicketMessage;
import it.melvaro.moonshotdev.utils.ModelCacheManager;

import java.util.Date;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The repositories against the backend replacement, through the app's own request layer, signed in
 * as the seed's bank user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoriesBackendTest {
    /**
     * JUnit 4 builds a new instance of the class for each test method, so each test gets its own
     * backend and shares nothing with the others.
     */
    private final TestBackend backend = new TestBackend();
    private RealmConfiguration realm;
    /**
     * These three fields take the backend's own configuration, request manager and cache, so the
     * repositories built in the tests use the objects the backend was set up with.
     */
    private final ApiSettings configuration = backend.configuration;
    private final RequestManager requestManager = backend.requests;
    /**
     * Every repository in the class shares this one ApiProvider and its date-time pattern.
     */
    private final ApiProvider apiProvider = new ApiProvider("yyyy-MM-dd HH:mm:ss");
    private final ModelCacheManager cache = backend.cache;

    @Before
    public void setUp() throws Exception {
        // Realm has to be initialised with a context before a RealmConfiguration is built or
        // opened.
        Realm.init(RuntimeEnvironment.getApplication());
        // The nanoTime suffix gives each test its own Realm file, so rows stored by one test are
        // not found by the next.
        realm = new RealmConfiguration.Builder().name("repositories-" + System.nanoTime()).build();
        // Each test starts signed in as the seed's bank user;
        // theNonBankUsersContractIsReadAndStored signs in again as another user.
        backend.signIn("mario.rossi", "Banca2024!");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void documentsAreSyncedStoredAndDownloaded() throws Exception {
        DocumentiRepository documents = new DocumentiRepository(realm, cache, configuration, requestManager, apiProvider);
        AtomicReference<List<Document>> list = new AtomicReference<>();
        CountDownLatch synced = new CountDownLatch(1);
        // The callbacks are Kotlin function types, so each lambda has to return Unit.INSTANCE.
        documents.loadDocumenti(true, (result, error) -> {
            assertNull(error);
            list.set(result);
            synced.countDown();
            return Unit.INSTANCE;
        });
        List<Document> stored = await(list, synced);

        assertEquals(2, stored.size()); // the user's own two
        // newest first
        assertTrue(!stored.get(0).getDate().before(stored.get(1).getDate()));
        // findById reads the local store, so a non-null result shows the synced rows were written,
        // not just passed to the callback.
        assertTrue(documents.findById("DOC1") != null);
        assertTrue(cache.isUpToDate(ModelCacheManager.ApiName.DOCUMENTI));

        // a new filtered query delivers its rows at once, with no later write
        AtomicReference<List<? extends Document>> found = new AtomicReference<>();
        CountDownLatch delivered = new CountDownLatch(1);
        // The two null arguments and the one-element list are the whole filter here, and only the
        // list restricts it.
        ChangeObservable<Document> filtered = documents.observeFiltered(null, null, Arrays.asList("ecg"));
        filtered.addChangeListener((records, type, position) -> {
            found.set(records);
            delivered.countDown();
        });
        filtered.removeAllListeners(); // runs the query, as DocumentiPresenterImpl does
        // Of the user's two documents, DOC1 is the first row the "ecg" filter yields.
        assertEquals("DOC1", await(found, delivered).get(0).getId());

        Document first = documents.findById("DOC1");
        AtomicReference<byte[]> pdf = new AtomicReference<>();
        CountDownLatch downloaded = new CountDownLatch(1);
        documents.downloadDocumento(first.getId(), first.getType(), (bytes, error) -> {
            assertNull(error);
            pdf.set(bytes);
            downloaded.countDown();
            return Unit.INSTANCE;
        });
        // A PDF file opens with the ASCII bytes "%PDF", so decoding the first four bytes checks
        // that a real PDF body arrived.
        assertEquals("%PDF", new String(await(pdf, downloaded), 0, 4));
    }

    @Test
    public void cardsAreFetchedCachedAndDeleted() throws Exception {
        CreditCardRepository cards = new CreditCardRepository(realm, requestManager, apiProvider, configuration);
        AtomicReference<List<CreditCard>> list = new AtomicReference<>();
        CountDownLatch fetched = new CountDownLatch(1);
        // The false flag passed to refresh here is true in the notices and tickets tests.
        cards.refresh(false, (result, error) -> {
            assertNull(error);
            list.set(result);
            fetched.countDown();
            return Unit.INSTANCE;
        });
        List<CreditCard> received = await(list, fetched);

        assertEquals(1, received.size());
        CreditCard card = received.get(0);
        assertEquals("W-1001", card.getWalletId());
        assertEquals(CreditCard.CardCircuit.VISA, card.getCircuit());
        // findAllCached reads Realm, so a count of 1 shows the fetched card was also stored.
        assertEquals(1, cards.findAllCached(false).size());

        AtomicReference<Boolean> deleted = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The callback gets only an error argument, and a null error counts as success.
        cards.payWithCard(card.getId(), error -> {
            deleted.set(error == null);
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(await(deleted, done));
    }

    @Test
    public void settingsComeFromPreferencesAndContacts() throws Exception {
        // The settings repository takes the shared cache as well as the Realm and the request
        // layer.
        SettingsRepository settingsRepository = new SettingsRepository(realm, apiProvider, requestManager, cache);
        AtomicReference<NotificationSettings> fetched = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        settingsRepository.fetchSettings((settings, error) -> {
            assertNull(error);
            fetched.set(settings);
            done.countDown();
            return Unit.INSTANCE;
        });
        NotificationSettings settings = await(fetched, done);

        // getPatientId returns a boxed Long, and assertEquals(Object, Object) would not match Long
        // 1001 with an Integer 1001, hence Long.valueOf.
        assertEquals(Long.valueOf(1001), settings.getPatientId());
        assertEquals("mario.rossi@example.com", settings.getEmail());
        assertEquals("3331234567", settings.getPhoneNumber());
        // Only the presence of the appointment notification id is checked, not its value.
        assertTrue(settings.getAppointmentNotificationId() != null);
    }

    @Test
    public void membersAreFetchedAndStored() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE; the same "secure" preferences back both the key storage
        // and the EncryptedPreferences.
        android.content.SharedPreferences preferences = context.getSharedPreferences("secure", 0);
        SecurityModule security = new SecurityModule();
        // MemberRepository needs EncryptedPreferences, whose key storage comes from
        // SecurityModule's providers: a key store and a cipher wired as the app's injection module
        // would wire them.
        MemberRepository members = new MemberRepository(realm, apiProvider, requestManager, new EncryptedPreferences(preferences,
                security.providesKeyStorage(context, security.providesKeyStore(), preferences, security.provideCipher())));
        AtomicReference<List<? extends Aderente>> list = new AtomicReference<>();
        CountDownLatch fetched = new CountDownLatch(1);
        members.fetchMembers(false, (result, error) -> {
            assertNull(error);
            list.set(result);
            fetched.countDown();
            return Unit.INSTANCE;
        });

        // the holder and the two family members of the seed
        assertEquals(3, await(list, fetched).size());
        // listMembers reads the stored rows, so the same count as the fetch shows all three
        // members were written.
        assertEquals(3, members.listMembers(false).size());

        AtomicReference<Aderente> current = new AtomicReference<>();
        CountDownLatch profile = new CountDownLatch(1);
        members.fetchCurrent((aderente, error) -> {
            assertNull(error);
            current.set(aderente);
            profile.countDown();
            return Unit.INSTANCE;
        });
        assertEquals("Mario", await(current, profile).getNome());

        // nothing stops this user from booking
        AtomicReference<Throwable> checks = new AtomicReference<>(new Throwable());
        CountDownLatch checked = new CountDownLatch(1);
        members.fetchErrorMessages(error -> {
            checks.set(error);
            checked.countDown();
            return Unit.INSTANCE;
        });
        assertNull(await(checks, checked));
    }

    @Test
    public void noticesAreFetchedWithTheirFollowUpAndMarkedRead() throws Exception {
        // AvvisoRepository also takes the shared cache, which the refresh marks with AVVISI.
        AvvisoRepository notices = new AvvisoRepository(realm, cache, apiProvider, requestManager);
        AtomicReference<List<? extends Notice>> list = new AtomicReference<>();
        CountDownLatch fetched = new CountDownLatch(1);
        notices.refresh(true, (result, error) -> {
            assertNull(error);
            list.set(result);
            fetched.countDown();
            return Unit.INSTANCE;
        });

        // the three notices of the user, the one asking for confirmation stored with its request
        assertEquals(3, await(list, fetched).size());
        // getByIds returns a list even for a single id; N1's row must carry its facility request.
        assertTrue(notices.getByIds("N1").get(0).getFacilityRequest() != null);
        assertTrue(cache.isUpToDate(ModelCacheManager.ApiName.AVVISI));

        AtomicReference<Boolean> read = new AtomicReference<>();
        CountDownLatch marked = new CountDownLatch(1);
        // The callback has only an error argument, and a null error is taken as success.
        notices.markAsRead("N3", error -> {
            read.set(error == null);
            marked.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(await(read, marked));
        // Reading N3 back from the store shows the read flag was saved locally, not only sent to
        // the server.
        assertTrue(notices.getByIds("N3").get(0).isRead());
    }

    @Test
    public void ticketsAndTheirMessagesAreListed() throws Exception {
        Account account = new Account(cache, realm, requestManager, apiProvider);
        AtomicReference<List<? extends Complaint>> tickets = new AtomicReference<>();
        CountDownLatch listed = new CountDownLatch(1);
        account.fetchTickets(true, (result, error) -> {
            assertNull(error);
            tickets.set(result);
            listed.countDown();
            return Unit.INSTANCE;
        });
        Complaint ticket = await(tickets, listed).get(0);
        assertEquals("T1", ticket.getId());

        TicketRepository messages = new TicketRepository(realm, requestManager, apiProvider);
        AtomicReference<List<TicketMessage>> thread = new AtomicReference<>();
        CountDownLatch loaded = new CountDownLatch(1);
        // loadTickets takes one ticket id and returns that ticket's messages, here the two of T1.
        messages.loadTickets(ticket.getId(), (result, error) -> {
            assertNull(error);
            thread.set(result);
            loaded.countDown();
            return Unit.INSTANCE;
        });
        assertEquals(2, await(thread, loaded).size());
    }

    @Test
    public void theNonBankUsersContractIsReadAndStored() throws Exception {
        // Signing in again replaces the session setUp opened, so the calls below run as the seed's
        // non-bank user.
        backend.signIn("giulia.verdi@example.com", "Farmacia2024!");
        AdherentRepository adherents = new AdherentRepository(realm, apiProvider, requestManager);
        AtomicReference<AderenteResponse> read = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // All three leading arguments are null; the response still carries the user's contract.
        adherents.saveAdherentWithContract(null, null, null, (response, error) -> {
            assertNull(error);
            read.set(response);
            done.countDown();
            return Unit.INSTANCE;
        });

        assertEquals("C-2001", await(read, done).getContratto().getContractId());
        // loadContract reads the store, so it returns the contract the previous call saved.
        assertEquals("C-2001", adherents.loadContract().getContractId());
        // a member whose deactivation action lacks its 'enable' flag is read, and can't deactivate
        Enrollee member = new GsonBuilder().registerTypeAdapter(Enrollee.class, new UserDeserializer()).create()
                .fromJson("{\"actions\":[{\"type\":\"DISATTIVAZIONE\",\"visible\":true}]}", Enrollee.class);
        // For this JSON the member reads as primary and not secondary.
        assertTrue(member.getPrimary() && !member.getSecondary());
    }
}
