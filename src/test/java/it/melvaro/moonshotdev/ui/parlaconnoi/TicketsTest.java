/*
 * Exercises ticket and document features through the app's presenters, repositories and download
 * service, with a recording dynamic proxy in place of each screen. Each test wires its presenter
 * to repositories built from the shared backend's request manager, settings and cache, plus a
 * Realm configuration unique to the test. It then waits with TestBackend.awaitUntil until the
 * expected call appears in shown. The typed field is state shared between the proxy and the tests:
 * it is what the view returns for its String methods, so setting it stands for the user typing.
 * The touch test alone runs with AppApplication and signs in through TestBackend.login. Every
 * other test relies on the sign-in in setUp.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.archivio.presenter.DocumentiPresenterImpl;
import it.melvaro.moonshotdev.archivio.presenter.DocumentiView;
import it.melvaro.moonshotdev.model.appentity.Document;
import it.melvaro.moonshotdev.repository.DocumentiRepository;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.api.ApiSettings;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.SecurityModule;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.model.appentity.Complaint;
import it.melvaro.moonshotdev.repository.Account;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.TicketRepository;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.TicketDetailPresenterImpl;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.TicketDetailView;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListPresenter2;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListView;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.NewTicketView;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.TicketNuovoVm;
import it.melvaro.moonshotdev.utils.ModelCacheManager;
import it.melvaro.moonshotdev.service.DownloadDocumentoService;
import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerView;
import it.melvaro.moonshotdev.ui.parlaconnoi.paginaprincipale.ParlaConNoiFragment;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.TicketDettaglioActivity;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.filtro.TicketFiltroActivity;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.filtro.TicketFiltroFragment;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListaActivity;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.TicketNuovoActivity;
import it.melvaro.moonshotprod.R;
import it.melvaro.moonshotdev.analytics.LocalFileStorage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The support tickets of contact us and the documents archive against the backend replacement, through the
 * app's presenters and repositories, signed in as the seed's bank user (one ticket, T1, with two messages;
 * two documents).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketsTest {
    /**
     * Built when the field is initialised, so each test instance gets its own backend, which
     * tearDown stops.
     */
    private final TestBackend backend = new TestBackend();
    private RealmConfiguration realm;
    /**
     * The request manager, settings and cache all come from this test's backend, so repositories
     * built from them reach it.
     */
    private final RequestManager requestManager = backend.requests;
    private final ApiSettings configuration = backend.configuration;
    /**
     * The date pattern the provider is built with is yyyy-MM-dd HH:mm:ss.
     */
    private final ApiProvider apiProvider = new ApiProvider("yyyy-MM-dd HH:mm:ss");
    private final ModelCacheManager cache = backend.cache;
    /** Calls the presenters made on their view, as method name and arguments. */
    private final List<List<Object>> shown = new ArrayList<>();
    /**
     * Empty until a test sets it. The proxy returns the current value on each call, so a change
     * takes effect at once.
     */
    private String typed = "";

    @Before
    public void setUp() throws Exception {
        // Realm must be initialised before a configuration can be built.
        Realm.init(RuntimeEnvironment.getApplication());
        // System.nanoTime in the name gives each test its own Realm file, so stored tickets or
        // documents do not carry into the next test.
        realm = new RealmConfiguration.Builder().name("tickets-" + System.nanoTime()).build();
        // Signs in before each test.
        backend.signIn("mario.rossi", "Banca2024!");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A view that records each call and answers with the typed text, false or zero. */
    private <T> T view(Class<T> type) {
        // The proxy implements only the given interface and records every call made on it.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A call to showDocument("T1", PRENOTAZIONI) is stored as ["showDocument", ["T1",
            // PRENOTAZIONI]]. A call with no arguments stores null in place of the list.
            shown.add(new ArrayList<>(Arrays.asList(method.getName(), args == null ? null : Arrays.asList(args))));
            Class<?> result = method.getReturnType();
            // String returns typed, boolean returns false and int returns 0. Every other return
            // type, void included, gets null.
            return result == String.class ? typed : result == boolean.class ? Boolean.FALSE : result == int.class ? 0 : null;
        }));
    }

    /**
     * Scans the whole record and keeps overwriting, so it returns the latest call to that method,
     * or null when there is none.
     */
    private List<Object> last(String method) {
        List<Object> found = null;
        for (List<Object> call : shown) if (call.get(0).equals(method)) found = call;
        return found;
    }

    @Test
    public void ticketListLoadsSearchesAndOpensTheChosenTicket() throws Exception {
        TicketListPresenter2 presenter = new TicketListPresenter2();
        presenter.ticketModel = new Account(cache, realm, requestManager, apiProvider);
        presenter.attachView(view(TicketListView.class));
        // Loading runs off the test thread, so the test waits for showTickets before reading the
        // count.
        presenter.load();
        TestBackend.awaitUntil(() -> last("showTickets") != null);

        assertEquals(1, presenter.getTicketCount());
        assertEquals("Prenotazioni", presenter.getTickets().get(0).getSubject());

        // Picking page 0 opens the first ticket, and the view receives its id and category.
        presenter.setPageIndex(0);
        assertEquals(Arrays.asList("T1", Complaint.ComplaintCategory.PRENOTAZIONI), last("showDocument").get(1));

        // A search that matches nothing leaves no row to open.
        shown.clear();
        // The search is followed by a count check and a second open attempt, so it must take
        // effect without waiting.
        presenter.search("rimborso");
        assertEquals(0, presenter.getTicketCount());
        presenter.setPageIndex(0);
        // Because shown was cleared, null here proves the open after the search called
        // showDocument not at all.
        assertEquals(null, last("showDocument"));
    }

    @Test
    public void newTicketNeedsATopicAndATextBeforeItIsSent() throws Exception {
        TicketNuovoVm presenter = new TicketNuovoVm();
        presenter.ticketModel = new Account(cache, realm, requestManager, apiProvider);
        presenter.attachView(view(NewTicketView.class));

        // A submit with no topic chosen asks the view to open the popup whose id is the second
        // argument.
        presenter.submit();
        assertEquals("MISSING_TIPO_POPUP_IDENTIFIER", ((List<?>) last("openTicket").get(1)).get(1));

        presenter.setSelectedIndex(0);
        typed = "  ";
        // A text of spaces only counts as missing, so the missing-text popup is asked for.
        presenter.submit();
        assertEquals("MISSING_TESTO_POPUP_IDENTIFIER", ((List<?>) last("openTicket").get(1)).get(1));

        typed = "La app non apre i referti.";
        presenter.submit();
        TestBackend.awaitUntil(() -> last("showDocument") != null);
        // Topic index 0 is expected to map to the APP category. The new ticket's id must be T
        // followed by digits.
        assertEquals(Complaint.ComplaintCategory.APP, ((List<?>) last("showDocument").get(1)).get(1));
        assertTrue(((String) ((List<?>) last("showDocument").get(1)).get(0)).matches("T\\d+"));
    }

    /** A topic cleared while the ticket is being sent leaves the sent ticket under the topic it was sent with. */
    @Test
    public void aTopicClearedWhileSendingKeepsTheSentTopic() throws Exception {
        TicketNuovoVm presenter = new TicketNuovoVm();
        presenter.ticketModel = new Account(cache, realm, requestManager, apiProvider);
        presenter.attachView(view(NewTicketView.class));
        presenter.setSelectedIndex(0);
        typed = "La app non apre i referti.";
        presenter.submit();
        // The topic is cleared right after submit, while the send may still be running.
        presenter.setSelectedIndex(-1);
        TestBackend.awaitUntil(() -> last("showDocument") != null);
        assertEquals(Complaint.ComplaintCategory.APP, ((List<?>) last("showDocument").get(1)).get(1));
    }

    @Test
    public void conversationShowsTheMessagesAndTakesAReply() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A private preferences file named secure, plus the key store, key storage and cipher from
        // SecurityModule, builds the encrypted preferences that the member repository takes.
        SharedPreferences shared = context.getSharedPreferences("secure", Context.MODE_PRIVATE);
        SecurityModule security = new SecurityModule();
        EncryptedPreferences preferences = new EncryptedPreferences(shared,
                security.providesKeyStorage(context, security.providesKeyStore(), shared, security.provideCipher()));
        // The presenter is bound to the seeded ticket T1 and its category.
        TicketDetailPresenterImpl presenter = new TicketDetailPresenterImpl("T1", Complaint.ComplaintCategory.PRENOTAZIONI);
        presenter.aderenteModel = new MemberRepository(realm, apiProvider, requestManager, preferences);
        presenter.messaggioModel = new TicketRepository(realm, requestManager, apiProvider);
        presenter.attachView(view(TicketDetailView.class));
        presenter.loadMessages();
        // buildLayouts is read only after showMessages arrives.
        TestBackend.awaitUntil(() -> last("showMessages") != null);
        assertEquals(2, presenter.buildLayouts().size());
        // The member's own message is laid out as theirs, the operator's reply as the operator's.
        assertTrue(presenter.buildLayouts().get(0).isMine());
        assertEquals("Operatore", presenter.buildLayouts().get(1).getOwnerName());

        typed = "Il numero e' 42.";
        // Clearing the record makes the next showMessages the one that follows the reply.
        shown.clear();
        presenter.sendMessage();
        TestBackend.awaitUntil(() -> last("showMessages") != null);
        assertEquals(3, presenter.buildLayouts().size());
        // After the send the view's input is set to the empty string.
        assertEquals(Arrays.asList(""), last("setInputText").get(1));
    }

    /** The next screen of that class the app starts. */
    private static Intent opened(Class<?> screen) throws InterruptedException {
        // The reference carries the match out of the lambda. Intents of other classes are consumed
        // and lost while the queue is scanned.
        AtomicReference<Intent> found = new AtomicReference<>();
        TestBackend.awaitUntil(() -> {
            for (Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); next != null && found.get() == null;
                 next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) found.set(next);
            }
            return found.get() != null;
        });
        return found.get();
    }

    /**
     * From contact us, by touches on a phone's screen: the ticket list's date filter opens the filter screen, whose Cerca
     * takes a touch below its toolbar; the new ticket's toolbar takes the bar's height, so its topic, text and Avanti
     * take touches and the ticket is sent.
     */
    @Test
    @Config(application = AppApplication.class, qualifiers = "w360dp-h640dp")
    public void ticketFilterAndNewTicketTakeTouchesBelowTheirToolbar() throws Exception {
        // The sign-in must succeed before the drawer is built.
        assertTrue(TestBackend.login("giulia.verdi@example.com", "Farmacia2024!") instanceof Resource.Success);
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, DrawerActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), DrawerView.DrawerMenuItem.PARLA_CON_NOI, null, null)).setup().get();
        ShadowLooper.idleMainLooper();
        TestBackend.touch(((ParlaConNoiFragment) drawer.getSupportFragmentManager().findFragmentById(R.id.main_container)).getBinding().firstIcon);
        // The list is built from the intent that the touch on the first icon started.
        TicketListaActivity list = Robolectric.buildActivity(TicketListaActivity.class, opened(TicketListaActivity.class)).setup().get();

        assertEquals("Filtra per data", list.findViewById(R.id.conversazioni_filtro_filtro_iv).getContentDescription().toString());
        TestBackend.touch(list.findViewById(R.id.conversazioni_filtro_filtro_iv));
        TicketFiltroActivity filter = Robolectric.buildActivity(TicketFiltroActivity.class, opened(TicketFiltroActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // Touching the positive button must finish the filter screen.
        TestBackend.touch(((TicketFiltroFragment) filter.getSupportFragmentManager().findFragmentById(R.id.main_container)).getBinding().positiveButton);
        assertTrue(filter.isFinishing());

        TestBackend.touch(list.findViewById(R.id.conversazioni_fab));
        TicketNuovoActivity form = Robolectric.buildActivity(TicketNuovoActivity.class, opened(TicketNuovoActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // The topic's list opens on a touch; its first topic is chosen.
        TestBackend.touch(form.getBinding().parlaConNoiTicketNuovoArgomento.getSpinner());
        form.getBinding().parlaConNoiTicketNuovoArgomento.getSpinner().setSelection(1);
        TestBackend.touch(form.getBinding().parlaConNoiTicketNuovoTesto);
        form.getBinding().parlaConNoiTicketNuovoTesto.setText("La app non apre i referti.");
        TestBackend.touch(form.getBinding().parlaConNoiTicketNuovoInvia);
        // Waiting until the detail screen starts is the test's last check that the ticket was
        // sent.
        opened(TicketDettaglioActivity.class);
    }

    /** The archive's presenter over the seed user's two documents, loaded. */
    private DocumentiPresenterImpl documentArchive() throws InterruptedException {
        DocumentiPresenterImpl presenter = new DocumentiPresenterImpl();
        // The archive presenter gets a repository and the same settings from the backend.
        presenter.documentoModel = new DocumentiRepository(realm, cache, configuration, requestManager, apiProvider);
        presenter.configuration = configuration;
        presenter.attachView(view(DocumentiView.class));
        presenter.refresh();
        // Refresh runs off the test thread, so the helper returns only once both documents are
        // laid out.
        TestBackend.awaitUntil(() -> presenter.getLayouts().size() == 2);
        return presenter;
    }

    @Test
    public void documentArchiveListsTheDocumentsAndOpensOne() throws Exception {
        DocumentiPresenterImpl presenter = documentArchive();
        assertEquals("Referto ECG", presenter.getLayouts().get(0).getNomeDocumento());

        // Opening the first document is expected to end in showDocumentError, and that document
        // must be DOC1.
        presenter.openDocument(0);
        TestBackend.awaitUntil(() -> last("showDocumentError") != null);
        assertEquals("DOC1", ((Document) ((List<?>) last("showDocumentError").get(1)).get(0)).getId());
    }

    @Test
    public void documentDateFilterKeepsTheDocumentsInTheRangeAndIgnoresAHalfRange() throws Exception {
        DocumentiPresenterImpl presenter = documentArchive();
        // day is 86,400,000 ms as a long, so 60 * day and the subtractions stay in long
        // arithmetic.
        long day = 24L * 60 * 60 * 1000, now = System.currentTimeMillis();

        // Only the ECG report (19 days ago) falls in the last 25 days; the invoice is 30 days old.
        presenter.setDateRange(new Date(now - 25 * day), new Date(now));
        TestBackend.awaitUntil(() -> presenter.getLayouts().size() == 1);
        assertEquals("Referto ECG", presenter.getLayouts().get(0).getNomeDocumento());

        // With an open end the list stays at one item, so idling is enough and no wait for a
        // change is made.
        presenter.setDateRange(new Date(now - 60 * day), null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, presenter.getLayouts().size());

        // Clearing both ends brings back both documents.
        presenter.setDateRange(null, null);
        TestBackend.awaitUntil(() -> presenter.getLayouts().size() == 2);
    }

    @Test
    public void ticketDateFilterKeepsTheTicketsOpenedInTheRangeAndAReversedRangeClearsIt() throws Exception {
        TicketListPresenter2 presenter = new TicketListPresenter2();
        presenter.ticketModel = new Account(cache, realm, requestManager, apiProvider);
        presenter.attachView(view(TicketListView.class));
        presenter.load();
        TestBackend.awaitUntil(() -> last("showTickets") != null);
        long day = 24L * 60 * 60 * 1000, now = System.currentTimeMillis();

        // T1 was opened four days ago.
        presenter.filterByDate(new Date(now - 10 * day), new Date(now - 6 * day));
        assertEquals(0, presenter.getTicketCount());
        assertTrue(presenter.hasMore());
        // A range of one day keeps the tickets opened that day.
        presenter.filterByDate(new Date(now - 4 * day), new Date(now - 4 * day));
        assertEquals(1, presenter.getTicketCount());

        // With the start after the end the range is dropped. T1 shows again and hasMore turns
        // false.
        presenter.filterByDate(new Date(now), new Date(now - 10 * day));
        assertEquals(1, presenter.getTicketCount());
        assertEquals(false, presenter.hasMore());
    }

    @Test
    public void downloadServiceSavesTheDocumentsPdfOrBroadcastsTheServersError() throws Exception {
        // External storage is reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Both downloads target the same path in the cache directory.
        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DOC1.pdf");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // DOC1 is expected to download and DOC9 to fail. The broadcast count is cumulative, so it
        // reaches 1 and then 2.
        for (String id : new String[]{"DOC1", "DOC9"}) {
            ServiceController<DownloadDocumentoService> controller = Robolectric.buildService(DownloadDocumentoService.class,
                    DownloadDocumentoService.Companion.createIntent(RuntimeEnvironment.getApplication(), id, "REFERTO", saved.getPath()));
            DownloadDocumentoService service = controller.create().get();
            // The repository and file storage are set after create and before startCommand, so the
            // command uses them.
            service.documentoModel = new DocumentiRepository(realm, cache, configuration, requestManager, apiProvider);
            service.fileManager = new LocalFileStorage();
            controller.startCommand(0, 1);
            // The number of broadcasts expected so far.
            int sent = id.equals("DOC1") ? 1 : 2;
            TestBackend.awaitUntil(() -> app.getBroadcastIntents().size() == sent);
        }
        // The first broadcast names the saved file under KEY_URL.
        assertEquals(saved.getPath(), app.getBroadcastIntents().get(0).getStringExtra("KEY_URL"));
        // The first four bytes of the file must be the PDF header %PDF.
        assertEquals("%PDF", new String(Files.readAllBytes(saved.toPath()), 0, 4));
        // The second broadcast, for DOC9, carries KEY_ERROR.
        assertTrue(app.getBroadcastIntents().get(1).hasExtra("KEY_ERROR"));
    }
}
