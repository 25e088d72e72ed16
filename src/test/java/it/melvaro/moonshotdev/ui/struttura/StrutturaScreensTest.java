/*
 * Drives the facility screens under Robolectric against TestBackend: the service search presenter
 * and its results list, the packages list, the doctor search inside a facility, the facility
 * detail, a location-based search with sorting and the map, and the booking gate that depends on
 * who is signed in. Screens are built from the intents the app itself records, and startedScreen
 * consumes those intents, so it is called in step with the flow under test. Presenters that need a
 * view get a recording proxy from searchForm, facilities come from SearchRepository through
 * detail, and tearDown clears the location properties that the location test sets.
 */
package it.melvaro.moonshotdev.ui.struttura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.fragment.app.DialogFragment;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.list.LayoutAdapter;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.MapStruttureFragment;
import androidx.fragment.app.Fragment;
import it.melvaro.moonshotdev.booking.search.struttura.main.StrutturaSearchFragment;
import it.melvaro.moonshotdev.components.ui.dialog.PopupMessageFragment;
import it.melvaro.moonshotdev.databinding.RicercaLocalitaBinding;
import it.melvaro.moonshotdev.search.contract.StrutturaSearchByNomeFragment;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerView;
import it.melvaro.moonshotdev.ui.login.loginIsp.LoginActivity;
import it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneActivity;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.shadows.ShadowLooper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailPresenter2;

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
import org.robolectric.annotation.Config;

/** The facility screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StrutturaScreensTest {
    /**
     * A fresh backend for each test; tearDown stops it.
     */
    private final TestBackend backend = new TestBackend();

    @After
    public void tearDown() {
        backend.stop();
        // Set only by the location search; cleared so later tests see no position.
        System.clearProperty("location.latitude");
        System.clearProperty("location.longitude");
    }

    /**
     * The application's component, used to field-inject the presenters and view models the tests
     * build by hand.
     */
    private static AppComponent app() {
        return ((AppApplication) RuntimeEnvironment.getApplication()).getComponent();
    }

    /** A search screen's view over a proxy: the typed service and town, and the calls the presenter makes. */
    private static ResultView searchForm(String service, String town, List<String> calls, Object[] details) {
        // Every call's method name is added to calls, whatever the method returns, so tests can
        // check which view methods the presenter reached.
        return (ResultView) Proxy.newProxyInstance(ResultView.class.getClassLoader(), new Class<?>[]{ResultView.class}, (proxy, method, args) -> {
            calls.add(method.getName());
            switch (method.getName()) {
                case "getTitle": return town;
                case "getSubtitle": return service;
                // showDetails hands over the search parameters, and they are copied into details
                // so the test can build the results screen from them; details must have at least
                // as many slots as the call has arguments.
                case "showDetails": System.arraycopy(args, 0, details, 0, args.length); return null;
                // A proxy method with a primitive return type can't return null, so boolean
                // methods get false; every other method gets null.
                default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            }
        });
    }

    @Test
    public void serviceSearchOpensTheResultsListWithTheFacilitiesFound() throws Exception {
        FacilitySearchPresenterImpl presenter = new FacilitySearchPresenterImpl();
        app().inject(presenter);
        List<String> calls = new ArrayList<>();
        // Eight slots: index 0 and 1 hold strings, 4 the prices map and 5 the search type, as the
        // results intent below uses them.
        Object[] details = new Object[8];
        presenter.setResultView(searchForm("Visita cardiologica", "Milano", calls, details));
        // The call that submits the search here; its results arrive through showDetails.
        presenter.onClickCancel();
        // Polls until showDetails has filled the first slot.
        TestBackend.awaitUntil(() -> details[0] != null);

        // The results screen is built from the parameters the presenter passed to showDetails, in
        // the way the app would start it.
        DisplayStruttureActivity screen = Robolectric.buildActivity(DisplayStruttureActivity.class,
                DisplayStruttureActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), (String) details[0], (String) details[1],
                        false, null, (SearchType) details[5], null, null, (HashMap<String, SearchRepository.Prices>) details[4])).setup().get();
        int found = filledList(screen).getAdapter().getItemCount();
        assertTrue(found > 0);
        // the count of facilities found heads the list
        assertTrue(((TextView) screen.findViewById(R.id.resultsFound)).getText().toString().startsWith(found + " struttur"));
        // a facility's reserved price says what it is
        ArrayList<View> reserved = new ArrayList<>();
        // Only the first row is searched for the reserved-price label.
        filledList(screen).getChildAt(0).findViewsWithText(reserved, "Prezzo riservato", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(reserved.get(0).isShown());
        // the map can't open here: the no-connection dialog, whose button opens the wireless settings, says so
        screen.findViewById(R.id.search_struttura_display_strutture_header_toggle_map_list_fab).performClick();
        // Runs the posted work so the no-connection dialog fragment is attached before it is
        // looked up by its tag.
        ShadowLooper.idleMainLooper();
        View popup = screen.getSupportFragmentManager().findFragmentByTag("Dialog.Action_Identifier.Abilita_Internet").requireView();
        assertEquals(screen.getString(R.string.search_struttura_accesso_internet), ((TextView) popup.findViewById(R.id.popup_message_title)).getText().toString());
        // its Up arrow leaves it, back to the search
        TestBackend.touchUp(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void serviceSearchWithAFieldLeftEmptyAsksForItAndSearchesNothing() throws Exception {
        FacilitySearchPresenterImpl presenter = new FacilitySearchPresenterImpl();
        app().inject(presenter);
        List<String> calls = new ArrayList<>();
        Object[] details = new Object[8];
        // Three forms share one calls list: both fields empty, no service, and a town of only a
        // space, which is expected to count as missing.
        presenter.setResultView(searchForm("", " ", calls, details));
        presenter.onClickCancel();
        presenter.setResultView(searchForm("", "Milano", calls, details));
        presenter.onClickCancel();
        presenter.setResultView(searchForm("Visita cardiologica", " ", calls, details));
        presenter.onClickCancel();
        // Across the three tries both missing-field messages and a dismiss were shown, while
        // runWithCallback was never called.
        assertTrue(calls.containsAll(Arrays.asList("showMissingFieldsError", "showMissingPrestazioneError", "dismiss")));
        assertFalse(calls.contains("runWithCallback"));
    }

    @Test
    public void packagesScreenListsThePackagesFetchedAfterSignIn() throws Exception {
        // Built with a null argument to reach its injected package repository.
        PacchettiViewModel packages = new PacchettiViewModel(null);
        app().inject(packages);
        CountDownLatch done = new CountDownLatch(1);
        // The packages are fetched before the screen opens, so its list can be compared with what
        // the repository holds; the Kotlin callback has to return Unit.
        packages.pacchettoModel.refreshPacchetti((list, error) -> { done.countDown(); return Unit.INSTANCE; });
        // Fails if the fetch takes more than ten seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));

        PacchettiActivity screen = Robolectric.buildActivity(PacchettiActivity.class,
                PacchettiActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        RecyclerView list = screen.findViewById(R.id.pacchetti_rv);
        TestBackend.awaitUntil(() -> list.getAdapter() != null);
        // The list has one row per fetched package.
        assertEquals(packages.getPacchetti().size(), list.getAdapter().getItemCount());
        // A package's header (its title and the toggle of its details) takes room on the screen, its toggle reads what it does.
        TestBackend.awaitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.header_content_rl).getHeight() > 0);
        assertEquals(screen.getString(R.string.pacchetto_mostra_dettagli), ((ToggleButton) list.getChildAt(0).findViewById(R.id.hide_content_toggle)).getText().toString());
    }

    @Test
    public void signedInUserFindsTheDoctorsOfAFacility() throws Exception {
        TestBackend.login("giulia.verdi@example.com", "Farmacia2024!");
        // The facility with id 101 comes from the server through the repository, because the
        // screen's intent needs the whole facility.
        Struttura facility = detail("101");
        CercaMedicoActivity screen = Robolectric.buildActivity(CercaMedicoActivity.class,
                CercaMedicoActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), facility)).setup().get();
        ((EditText) screen.findViewById(R.id.cerca_medico_et_search)).setText("galli");
        // the search icon takes a touch on the start's screen
        TestBackend.touch(screen.findViewById(R.id.cerca_medico_iv_search));
        RecyclerView list = screen.findViewById(R.id.cerca_medico_rv);
        // Waits for the first result; the exact count is checked afterwards.
        TestBackend.awaitUntil(() -> list.getAdapter().getItemCount() > 0);
        // only the facility's doctor whose name matches
        assertEquals(1, list.getAdapter().getItemCount());
        // the count stands in its own line, below the facility's name
        assertEquals("1 medico trovato per galli", ((TextView) screen.findViewById(R.id.cerca_medico_tv_risultati)).getText().toString());
        ArrayList<View> name = new ArrayList<>();
        // The facility's name appears in exactly one view of the window, so the count line doesn't
        // repeat it.
        screen.getWindow().getDecorView().findViewsWithText(name, facility.getNome(), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, name.size());
    }

    /**
     * Fetches one facility's detail through a SearchRepository on a fresh Realm file, passing 1 as
     * the second argument. The callback's error is not read: the structure it passed is returned
     * as it came, after a wait of at most ten seconds.
     */
    private Struttura detail(String id) throws InterruptedException {
        // Realm has to be initialized before the configuration below is built.
        Realm.init(RuntimeEnvironment.getApplication());
        SearchRepository search = new SearchRepository(backend.requests, new ApiProvider("yyyy-MM-dd HH:mm:ss"), new AppConfig(),
                new RealmConfiguration.Builder().name("struttura-" + System.nanoTime()).build());
        Struttura[] found = new Struttura[1];
        CountDownLatch done = new CountDownLatch(1);
        search.requestStructureDetail(id, "1", (structure, error) -> { found[0] = structure; done.countDown(); return Unit.INSTANCE; });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return found[0];
    }

    /**
     * A phone-sized screen of 360 by 640 dp, which the layout positions checked below assume.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void facilityDetailShowsTheFacilityOnceTheServerAnswers() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        SearchRepository search = new SearchRepository(backend.requests, new ApiProvider("yyyy-MM-dd HH:mm:ss"), new AppConfig(),
                new RealmConfiguration.Builder().name("struttura-" + System.nanoTime()).build());
        Struttura[] found = new Struttura[1];
        CountDownLatch done = new CountDownLatch(1);
        // The same fetch that detail() makes, written inline.
        search.requestStructureDetail("101", "1", (structure, error) -> { found[0] = structure; done.countDown(); return Unit.INSTANCE; });
        assertTrue(done.await(10, TimeUnit.SECONDS));

        StrutturaDetailActivity screen = Robolectric.buildActivity(StrutturaDetailActivity.class,
                StrutturaDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false, found[0], null)).setup().get();
        ScrollableTagsBinding binding = screen.getBinding();
        // Polls until the service cards have been added.
        TestBackend.awaitUntil(() -> binding.strutturaDetailPrestazioniContainer.getChildCount() > 0);

        assertEquals(found[0].getDescrizione(), binding.strutturaDetailDescrizioneTv.getText().toString());
        // fetched, no progress stands over it
        assertFalse(screen.getLayoutBinding().progressContainer.isShown());
        // each service's card shows its name
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < binding.strutturaDetailPrestazioniContainer.getChildCount(); i++) {
            // The first child of each card holds its name; the cards are read in order, so the
            // list must match getPrestazioniFormatted element by element.
            cards.add(((TextView) ((ViewGroup) binding.strutturaDetailPrestazioniContainer.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        assertEquals(found[0].getPrestazioniFormatted(), cards);

        // the facility's bar lies below the toolbar on a phone's screen: its name, then the find-a-doctor row, which says
        // so and opens the doctor search
        ArrayList<View> name = new ArrayList<>(), doctorRow = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(name, found[0].getNome(), View.FIND_VIEWS_WITH_TEXT);
        screen.getWindow().getDecorView().findViewsWithText(doctorRow, screen.getString(R.string.struttura_detail_cerca_medico), View.FIND_VIEWS_WITH_TEXT);
        View toolbar = screen.findViewById(R.id.toolbar);
        // getLocationInWindow fills x at index 0 and y at index 1; only y is compared.
        int[] toolbarAt = new int[2], nameAt = new int[2], rowAt = new int[2];
        toolbar.getLocationInWindow(toolbarAt);
        name.get(0).getLocationInWindow(nameAt);
        doctorRow.get(0).getLocationInWindow(rowAt);
        // Each top edge must lie at or below the bottom of the view above it: with the toolbar at
        // y 24 and 56 tall, the name must start at y 80 or more, and a 40-tall name then puts the
        // row at y 120 or more.
        assertTrue(name.get(0).getHeight() > 0 && nameAt[1] >= toolbarAt[1] + toolbar.getHeight() && rowAt[1] >= nameAt[1] + name.get(0).getHeight());
        TestBackend.touch(doctorRow.get(0));
        // startedScreen skips the intents that have no component, so what it returns is the doctor
        // search.
        assertEquals(CercaMedicoActivity.class.getName(), startedScreen().getComponent().getClassName());
        // the toolbar shows the screen's title; opened from the cart it has the back arrow, whose touch closes the screen
        TextView title = screen.findViewById(R.id.titleText);
        assertTrue(title.isShown() && title.getWidth() > 0);
        assertEquals(screen.getString(R.string.structure_detail_title), title.getText().toString());
        // Opened as from the cart, with true as the second argument; the test waits for its cards
        // before touching its Up arrow.
        StrutturaDetailActivity fromCart = Robolectric.buildActivity(StrutturaDetailActivity.class,
                StrutturaDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), true, found[0], null)).setup().get();
        TestBackend.awaitUntil(() -> fromCart.getBinding().strutturaDetailPrestazioniContainer.getChildCount() > 0);
        TestBackend.touchUp(fromCart);
        assertTrue(fromCart.isFinishing());
    }

    /** The guest's home, as the sign-in screen's guest choice opens it. */
    private static DrawerActivity guestHome() {
        // The sign-in screen's guest button starts the home, and idling the looper lets that start
        // be recorded.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_guest).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity consumes the recorded intent, so the home is built from the same
        // intent the guest button started.
        return Robolectric.buildActivity(DrawerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** The next screen the app started, past the system's permission requests. */
    private static Intent startedScreen() {
        // getNextStartedActivity removes each intent it returns; an intent with no component, such
        // as a system permission request, is dropped and the loop reads the next one. Null means
        // no screen was started.
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && started.getComponent() == null);
        return started;
    }

    @Test
    public void memberSearchesFacilitiesAroundThemAndSortsAndMapsThem() throws Exception {
        // a device with location, standing by the Navigli
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("location.latitude", "45.452");
        System.setProperty("location.longitude", "9.175");
        TestBackend.login("giulia.verdi@example.com", "Farmacia2024!");
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, DrawerActivity.Companion.createGuestIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        // Opens the visit-booking section; idling the looper commits its fragment.
        drawer.selectMenuItem(DrawerView.DrawerMenuItem.PRENOTA_UNA_VISITA);
        ShadowLooper.idleMainLooper();
        StrutturaSearchFragment search = (StrutturaSearchFragment) drawer.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Tab 1 is the by-name page, and the loop below picks that page out of the pager's child
        // fragments.
        search.getBinding().tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        StrutturaSearchByNomeFragment byName = null;
        for (Fragment page : search.getChildFragmentManager().getFragments()) {
            if (page instanceof StrutturaSearchByNomeFragment) byName = (StrutturaSearchByNomeFragment) page;
        }
        RicercaLocalitaBinding form = byName.binding;
        // neither name nor town: asked for them, nothing searched
        form.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        // The request for the missing fields comes as a popup fragment on the drawer.
        assertTrue(drawer.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PopupMessageFragment));
        // startedScreen returns null because no intent with a component was recorded.
        assertNull(startedScreen());

        // the first row of the town field: the current position
        AutoCompleteTextView town = form.ricercaPerNomeLocalitaAutocomplete.getAutoCompleteTextView();
        // setText alone fires no item click, so the listener is called by hand for position 0, as
        // picking the first suggestion would do.
        town.setText(town.getAdapter().getItem(0).toString());
        town.getOnItemClickListener().onItemClick(null, null, 0, 0);
        form.submitButton.performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        // startedScreen consumes what it reads, so compareAndSet keeps the first intent found
        // instead of losing it on the next poll.
        TestBackend.awaitUntil(() -> { next.compareAndSet(null, startedScreen()); return next.get() != null; });
        DisplayStruttureActivity results = Robolectric.buildActivity(DisplayStruttureActivity.class, next.get()).setup().get();
        RecyclerView list = filledList(results);
        LayoutAdapter rows = (LayoutAdapter) list.getAdapter();
        // nearest first
        assertEquals("Laboratorio Analisi Navigli", rows.getLayouts().get(0).getNomeStruttura());

        results.findViewById(R.id.search_struttura_display_strutture_sort_fab).performClick();
        ShadowLooper.idleMainLooper();
        // The sort dialog is shown under the tag ordinamento.
        DialogFragment sort = (DialogFragment) results.getSupportFragmentManager().findFragmentByTag("ordinamento");
        RecyclerView orders = sort.requireView().findViewById(R.id.search_struttura_ordinamento_risultati_dialog_lista);
        // The last row of the orders list is the alphabetical order, and its first child holds the
        // label.
        assertEquals(results.getString(R.string.search_struttura_order_alphabetic),
                ((TextView) ((ViewGroup) orders.getChildAt(orders.getChildCount() - 1)).getChildAt(0)).getText().toString());
        orders.getChildAt(orders.getChildCount() - 1).performClick();
        // The chosen row takes effect only when the done button is pressed.
        sort.requireView().findViewById(R.id.search_struttura_ordinamento_risultati_dialog_done_button).performClick();
        // by name, the last order offered
        TestBackend.awaitUntil(() -> ((LayoutAdapter) list.getAdapter()).getLayouts().get(0).getNomeStruttura().equals("Centro Medico Duomo"));

        results.findViewById(R.id.search_struttura_display_strutture_header_toggle_map_list_fab).performClick();
        ShadowLooper.idleMainLooper();
        // The map fragment is the first child of the fragment in main_container.
        Fragment shown = results.getSupportFragmentManager().findFragmentById(R.id.main_container).getChildFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof MapStruttureFragment);
    }

    @Test
    public void bookingAtAFacilityAsksAGuestToSignInAndOpensTheBookingOnceSignedIn() throws Exception {
        // Enters as a guest; the home it returns is not needed.
        guestHome();
        StrutturaDetailActivity screen = Robolectric.buildActivity(StrutturaDetailActivity.class,
                StrutturaDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false, detail("101"), null)).setup().get();
        AtomicReference<Intent> next = new AtomicReference<>();
        book(screen);
        TestBackend.awaitUntil(() -> { next.compareAndSet(null, startedScreen()); return next.get() != null; });
        // A guest's tap on the booking button opens the sign-in screen.
        assertEquals(LoginActivity.class.getName(), next.get().getComponent().getClassName());

        // a member still to activate is told so by the server's booking checks, and nothing opens
        TestBackend.login("luca.neri@example.com", "Neri2024!");
        book(screen);
        // The refusal appears as the popup under this tag.
        TestBackend.awaitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("LOGIN_ISP_ERROR_POPUP_IDENTIFIER") != null);
        // No screen was started for the member who is still to activate.
        assertNull(startedScreen());

        TestBackend.login("giulia.verdi@example.com", "Farmacia2024!");
        // Reset because compareAndSet fills only an empty reference.
        next.set(null);
        book(screen);
        TestBackend.awaitUntil(() -> { next.compareAndSet(null, startedScreen()); return next.get() != null; });
        // A member who can book reaches the booking screen.
        assertEquals(PrenotazioneActivity.class.getName(), next.get().getComponent().getClassName());
    }

    /** The results list, once the screen has put it up (its fragment comes a moment later) and filled it. */
    private static RecyclerView filledList(Activity screen) throws InterruptedException {
        // The list may not exist yet because its fragment is added later, so a null list, a
        // missing adapter and an empty adapter all mean keep waiting.
        TestBackend.awaitUntil(() -> {
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // Looked up again once the wait has passed.
        return screen.findViewById(R.id.recyclerView);
    }

    /**
     * Taps the facility's booking button once the screen has put it up with the facility's details and the member
     * repository is idle (before, the tap does nothing).
     */
    private static void book(StrutturaDetailActivity screen) throws InterruptedException {
        // The view model is cast to StrutturaDetailPresenter2 to read its member repository's busy
        // flag.
        TestBackend.awaitUntil(() -> screen.getBottomButton().hasOnClickListeners() && !((StrutturaDetailPresenter2) screen.getViewModel()).aderenteModel.isBusy());
        screen.getBottomButton().performClick();
    }
}
