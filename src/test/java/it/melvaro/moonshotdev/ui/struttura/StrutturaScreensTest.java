package it.melvaro.moonshotdev.ui.struttura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.common.SearchType;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.facilitysearch.presenter.FacilitySearchPresenterImpl;
import it.melvaro.moonshotdev.facilitysearch.presenter.ResultView;
import it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoActivity;
import it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiActivity;
import it.melvaro.moonshotdev.ui.struttura.ricerca.form.pacchetti.PacchettiViewModel;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.DisplayStruttureActivity;
import it.melvaro.moonshotprod.R;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.databinding.ScrollableTagsBinding;
import it.melvaro.moonshotdev.endpoints.AppConfig;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The facility screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StrutturaScreensTest {
    private final TestBackend backend = new TestBackend();

    @After
    public void tearDown() {
        backend.stop();
    }

    private static AppComponent app() {
        return ((AppApplication) RuntimeEnvironment.getApplication()).getComponent();
    }

    /** A search screen's view over a proxy: the typed service and town, and the calls the presenter makes. */
    private static ResultView searchForm(String service, String town, List<String> calls, Object[] details) {
        return (ResultView) Proxy.newProxyInstance(ResultView.class.getClassLoader(), new Class<?>[]{ResultView.class}, (proxy, method, args) -> {
            calls.add(method.getName());
            switch (method.getName()) {
                case "getTitle": return town;
                case "getSubtitle": return service;
                case "showDetails": System.arraycopy(args, 0, details, 0, args.length); return null;
                default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            }
        });
    }

    @Test
    public void serviceSearchOpensTheResultsListWithTheFacilitiesFound() throws Exception {
        FacilitySearchPresenterImpl presenter = new FacilitySearchPresenterImpl();
        app().inject(presenter);
        List<String> calls = new ArrayList<>();
        Object[] details = new Object[8];
        presenter.setResultView(searchForm("Visita cardiologica", "Milano", calls, details));
        presenter.onClickCancel();
        TestBackend.awaitUntil(() -> details[0] != null);

        DisplayStruttureActivity screen = Robolectric.buildActivity(DisplayStruttureActivity.class,
                DisplayStruttureActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), (String) details[0], (String) details[1],
                        false, null, (SearchType) details[5], null, null, (HashMap<String, SearchRepository.Prices>) details[4])).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestBackend.awaitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void serviceSearchWithAFieldLeftEmptyAsksForItAndSearchesNothing() throws Exception {
        FacilitySearchPresenterImpl presenter = new FacilitySearchPresenterImpl();
        app().inject(presenter);
        List<String> calls = new ArrayList<>();
        Object[] details = new Object[8];
        presenter.setResultView(searchForm("", " ", calls, details));
        presenter.onClickCancel();
        presenter.setResultView(searchForm("", "Milano", calls, details));
        presenter.onClickCancel();
        presenter.setResultView(searchForm("Visita cardiologica", " ", calls, details));
        presenter.onClickCancel();
        assertTrue(calls.containsAll(Arrays.asList("showMissingFieldsError", "showMissingPrestazioneError", "dismiss")));
        assertFalse(calls.contains("runWithCallback"));
    }

    @Test
    public void packagesScreenListsThePackagesFetchedAfterSignIn() throws Exception {
        PacchettiViewModel packages = new PacchettiViewModel(null);
        app().inject(packages);
        CountDownLatch done = new CountDownLatch(1);
        packages.pacchettoModel.refreshPacchetti((list, error) -> { done.countDown(); return Unit.INSTANCE; });
        assertTrue(done.await(10, TimeUnit.SECONDS));

        PacchettiActivity screen = Robolectric.buildActivity(PacchettiActivity.class,
                PacchettiActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        RecyclerView list = screen.findViewById(R.id.pacchetti_rv);
        TestBackend.awaitUntil(() -> list.getAdapter() != null);
        assertEquals(packages.getPacchetti().size(), list.getAdapter().getItemCount());
    }

    @Test
    public void signedInUserFindsTheDoctorsOfAFacility() throws Exception {
        TestBackend.login("giulia.verdi@example.com", "Farmacia2024!");
        CercaMedicoActivity screen = Robolectric.buildActivity(CercaMedicoActivity.class,
                CercaMedicoActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), detail("101"))).setup().get();
        ((EditText) screen.findViewById(R.id.cerca_medico_et_search)).setText("galli");
        screen.findViewById(R.id.cerca_medico_iv_search).performClick();
        RecyclerView list = screen.findViewById(R.id.cerca_medico_rv);
        TestBackend.awaitUntil(() -> list.getAdapter().getItemCount() > 0);
        // only the facility's doctor whose name matches
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private Struttura detail(String id) throws InterruptedException {
        Realm.init(null);
        SearchRepository search = new SearchRepository(backend.requests, new ApiProvider("yyyy-MM-dd HH:mm:ss"), new AppConfig(),
                new RealmConfiguration.Builder().name("struttura-" + System.nanoTime()).build());
        Struttura[] found = new Struttura[1];
        CountDownLatch done = new CountDownLatch(1);
        search.requestStructureDetail(id, "1", (structure, error) -> { found[0] = structure; done.countDown(); return Unit.INSTANCE; });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return found[0];
    }

    @Test
    public void facilityDetailShowsTheFacilityOnceTheServerAnswers() throws Exception {
        Realm.init(null);
        SearchRepository search = new SearchRepository(backend.requests, new ApiProvider("yyyy-MM-dd HH:mm:ss"), new AppConfig(),
                new RealmConfiguration.Builder().name("struttura-" + System.nanoTime()).build());
        Struttura[] found = new Struttura[1];
        CountDownLatch done = new CountDownLatch(1);
        search.requestStructureDetail("101", "1", (structure, error) -> { found[0] = structure; done.countDown(); return Unit.INSTANCE; });
        assertTrue(done.await(10, TimeUnit.SECONDS));

        StrutturaDetailActivity screen = Robolectric.buildActivity(StrutturaDetailActivity.class,
                StrutturaDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false, found[0], null)).setup().get();
        ScrollableTagsBinding binding = screen.getBinding();
        TestBackend.awaitUntil(() -> binding.strutturaDetailPrestazioniContainer.getChildCount() > 0);

        assertEquals(found[0].getDescrizione(), binding.strutturaDetailDescrizioneTv.getText().toString());
        assertEquals(found[0].getPrestazioniFormatted().size(), binding.strutturaDetailPrestazioniContainer.getChildCount());
    }
}
