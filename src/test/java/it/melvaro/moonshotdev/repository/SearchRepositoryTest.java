/*
 * Runs the search classes against the TestBackend's server: SearchRepository,
 * PrestazioneSearchService, PrestazioneRepository2, PacchettoRepository and the facility search
 * presenter wired to the repository. setUp builds a backend and a Realm with a unique name, then
 * builds every repository on the same RequestManager, ApiProvider and Realm. Each test captures a
 * callback's arguments in an array or list and waits on a CountDownLatch with a ten-second limit.
 * Where results are also kept locally, the test reads them back afterwards. tearDown stops the
 * backend started for the test.
 */
package it.melvaro.moonshotdev.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import backend.BackendServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.core.KeyStorage;
import it.melvaro.moonshotdev.core.SensorManager2;
import it.melvaro.moonshotdev.endpoints.AppConfig;
import it.melvaro.moonshotdev.facilitysearch.presenter.FacilitySearchPresenterImpl;
import it.melvaro.moonshotdev.facilitysearch.presenter.ResultView;
import it.melvaro.moonshotdev.errors.network.HttpStatusException;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.HealthPackage;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Province;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.model.appentity.Tariffa;
import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Facility and service searches of SearchRepository against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchRepositoryTest {
    private TestBackend backend;
    private SearchRepository repository;
    private PrestazioneSearchService services;
    private PrestazioneRepository2 provinces;
    private PacchettoRepository packages;
    private RealmConfiguration realm;

    @Before
    public void setUp() {
        // The backend is made in setUp, so each test gets a fresh one before the repositories that
        // use its RequestManager are built.
        backend = new TestBackend();
        RequestManager requests = backend.requests;
        Realm.init(RuntimeEnvironment.getApplication());
        // The nanoTime suffix keeps each test's Realm apart from the others.
        realm = new RealmConfiguration.Builder().name("core3-search-" + System.nanoTime()).build();
        ApiProvider api = new ApiProvider("yyyy-MM-dd HH:mm:ss");
        repository = new SearchRepository(requests, api, new AppConfig(), realm);
        // The search service is built on its own PrestazioneRepository, which shares the same
        // requests, API provider and Realm.
        services = new PrestazioneSearchService(requests, api, new PrestazioneRepository(requests, api, realm), realm);
        provinces = new PrestazioneRepository2(requests, api, realm);
        packages = new PacchettoRepository(requests, api, realm);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void serviceSearchNearATownGivesFacilitiesWithTheirPrices() throws Exception {
        // The callback's four arguments have different types, so an Object array holds them; the
        // lambda may write its elements because the array reference itself is effectively final.
        Object[] result = new Object[4];
        CountDownLatch done = new CountDownLatch(1);
        repository.requestPrestazioni("Visita cardiologica", null, "Milano", null, (summaries, prices, location, error) -> {
            result[0] = summaries; result[1] = prices; result[2] = location; result[3] = error;
            done.countDown();
            return Unit.INSTANCE;
        });
        // await with a timeout returns false when it runs out, so a callback that never comes
        // fails the test instead of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));

        assertNull(result[3]);
        // These casts are unchecked; a list or map of another element type would fail only when an
        // element is used.
        List<BookingSummary> summaries = (List<BookingSummary>) result[0];
        assertTrue(summaries.size() > 0);
        Map<String, SearchRepository.Prices> prices = (Map<String, SearchRepository.Prices>) result[1];
        // duomo counts the summaries at facility "101", and exactly one is expected.
        int duomo = 0;
        for (BookingSummary summary : summaries) {
            Prestazione service = summary.getServices().get(0);
            assertEquals("Visita cardiologica", service.getNome());
            // the service id joins code, facility id and name
            assertEquals(service.getCode() + summary.getFacility().getId() + service.getNome(), service.getId());
            SearchRepository.Prices price = prices.get(summary.getFacility().getId());
            // This test compares getIdStruttura, not the getId used as the price key.
            if (summary.getFacility().getIdStruttura().equals("101")) {
                duomo++;
                // At facility 101 the discounted price is 90 and the full price 120; getFullPrice
                // returns a boxed Double, so it is compared as an object.
                assertEquals(90.0, price.getDiscountedPrice(), 0.001);
                assertEquals(Double.valueOf(120.0), price.getFullPrice());
            }
        }
        assertEquals(1, duomo);
        // The third argument is the location of the searched town, with a latitude of 45.4642 give
        // or take 0.0001.
        assertEquals(45.4642, ((Coordinates) result[2]).getLatitude(), 0.0001);
    }

    @Test
    public void facilitiesFoundByServiceTypeAreKeptAsSearchResults() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Object[] found = new Object[2];
        // The structure search takes a service type and a town and returns three arguments:
        // structures, location and error.
        repository.requestStructuresByService("Laboratorio", null, "Milano", null, (structures, location, error) -> {
            found[0] = structures; found[1] = error;
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(found[1]);
        List<Struttura> structures = (List<Struttura>) found[0];
        assertTrue(structures.size() > 0);
        for (Struttura structure : structures) {
            // Each facility found must list "Laboratorio" among the services it offers, checked on
            // the text of that list.
            assertTrue(structure.getServiziErogati().toString().contains("Laboratorio"));
        }

        List<Struttura> stored = new java.util.ArrayList<>();
        // The results of the last search are read back here rather than taken from the callback
        // above.
        repository.fetchSearchResults(list -> {
            stored.addAll(list);
            return Unit.INSTANCE;
        });
        // Idling the main looper runs any work posted to it, so a callback delivered there has
        // filled stored before the comparison.
        shadowOf(Looper.getMainLooper()).idle();
        // List equality compares element by element, so the kept results must match the found ones
        // in order.
        assertEquals(structures, stored);
    }

    @Test
    public void serviceSearchAtAFacilityGivesEachDoctorWithItsTariff() throws Exception {
        List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> found = new java.util.ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // The three arguments are the query text, facility "101" and "1"; the result pairs each
        // service with the doctors who offer it there.
        services.searchPrestazioniInSede("visita", "101", "1", (list, error) -> {
            assertNull(error);
            // The raw List cast lets addAll take the callback's list without matching its declared
            // generic type.
            found.addAll((List) list);
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));

        // Two services match "visita" at facility 101, and the cardiology visit comes first.
        assertEquals(2, found.size());
        Pair<Prestazione, List<Pair<Doctor, Tariffa>>> cardio = found.get(0);
        assertEquals("Visita Cardiologica", cardio.getFirst().getNome());
        assertEquals("101", cardio.getFirst().getStruttura());
        Pair<Doctor, Tariffa> doctor = cardio.getSecond().get(0);
        assertEquals("MED-01", doctor.getFirst().getContractCode());
        // the tariff keeps the discounted price first and the full price second
        assertEquals(90.0, doctor.getSecond().getImporto(), 0.001);
        // getCosto holds the full price of 120, matching the full price the town search gave for
        // facility 101.
        assertEquals(120.0, doctor.getSecond().getCosto(), 0.001);
    }

    @Test
    public void refreshedProvincesReplaceTheCachedOnesSortedByName() throws Exception {
        // Each refresh records its own result, so the test can tell the first run from the second.
        boolean[] storeClosed = new boolean[2];
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            // refresh copies i because the lambda may capture only effectively final locals.
            int refresh = i;
            provinces.refreshPrestazioni((list, error) -> {
                assertNull(error);
                // the store the refresh opened on this thread is closed by now: one more open and close leaves none
                Realm open = Realm.getInstance(realm);
                open.close();
                storeClosed[refresh] = open.isClosed();
                done.countDown();
                return Unit.INSTANCE;
            });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertTrue(storeClosed[i]);
        }
        // Four provinces after two refreshes, not eight, shows the second refresh replaced the
        // first one's rows.
        List<Province> cached = provinces.getAllPrestazioni();
        assertEquals(4, cached.size());
        assertEquals("Milano", cached.get(0).getName());
        // getPrestazione looks up a province by its code, here "TO".
        assertEquals("Torino", provinces.getPrestazione("TO").getName());
    }

    @Test
    public void refreshedPackagesAreKeptForTheNextRead() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // The callback checks the two packages received; getPacchetti below reads the same two
        // from the store.
        packages.refreshPacchetti((list, error) -> {
            assertNull(error);
            assertEquals(2, list.size());
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        List<HealthPackage> cached = packages.getPacchetti();
        assertEquals(2, cached.size());
        // In the stored order, "Check-up cuore" is the second package.
        assertEquals("Check-up cuore", cached.get(1).getNome());
    }

    @Test
    public void facilityDetailIsReadAndAnUnknownFacilityReportsTheServerError() throws Exception {
        Object[] found = new Object[4];
        // One latch of two covers both requests; each writes its own slots, so the order they
        // finish in does not matter.
        CountDownLatch done = new CountDownLatch(2);
        repository.requestStructureDetail("101", "1", (structure, error) -> {
            found[0] = structure; found[1] = error;
            done.countDown();
            return Unit.INSTANCE;
        });
        repository.requestStructureDetail("999", "1", (structure, error) -> {
            found[2] = structure; found[3] = error;
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("Centro Medico Duomo", ((Struttura) found[0]).getNome());
        assertNull(found[1]);
        assertNull(found[2]);
        // Facility 999 is unknown to the server: no structure comes back, and the error is the
        // HttpStatusException for the server's reply.
        assertTrue(found[3] instanceof HttpStatusException);
    }

    @Test
    public void facilitySearchScreenShowsTheFacilitiesOfferingTheServiceInTheTown() throws Exception {
        List<Object[]> shown = new java.util.ArrayList<>();
        // The presenter's collaborators are set directly on its fields, with no injection.
        FacilitySearchPresenterImpl presenter = new FacilitySearchPresenterImpl();
        // A dynamic proxy plays the result view: it supplies the town as title and the service as
        // subtitle, and records the arguments of each showDetails call. Its other methods return
        // false when their return type is boolean, because a proxy cannot return null for a
        // primitive.
        presenter.setResultView((ResultView) Proxy.newProxyInstance(ResultView.class.getClassLoader(),
                new Class<?>[]{ResultView.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getTitle": return "Milano";
                        case "getSubtitle": return "Visita cardiologica";
                        case "showDetails": shown.add(args); return null;
                        default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                }));
        presenter.struttureModel = repository;
        // The sensor manager proxy answers Boolean.TRUE to every call.
        presenter.sensorManager = (SensorManager2) Proxy.newProxyInstance(SensorManager2.class.getClassLoader(),
                new Class<?>[]{SensorManager2.class}, (proxy, method, args) -> Boolean.TRUE);
        // The analytics logger gets preferences whose key storage proxy returns null to every
        // call.
        presenter.analyticsManager = new AnalyticsLogger(new EncryptedPreferences(
                RuntimeEnvironment.getApplication().getSharedPreferences("core3-search", 0),
                (KeyStorage) Proxy.newProxyInstance(KeyStorage.class.getClassLoader(), new Class<?>[]{KeyStorage.class}, (proxy, method, args) -> null)));

        // onClickCancel is what starts the search here; awaitUntil then polls until showDetails
        // has been called.
        presenter.onClickCancel();
        TestBackend.awaitUntil(() -> !shown.isEmpty());

        Object[] details = shown.get(0);
        // showDetails receives the service, then the town, then FALSE; its fifth argument is a map
        // that must not be empty.
        assertEquals("Visita cardiologica", details[0]);
        assertEquals("Milano", details[1]);
        assertEquals(Boolean.FALSE, details[2]);
        assertTrue(((Map<?, ?>) details[4]).size() > 0);
    }
}
