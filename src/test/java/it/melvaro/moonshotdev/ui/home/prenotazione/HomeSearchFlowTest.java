/*
 * Drives the home's booking flow under Robolectric, from a guest or signed-in drawer, and checks
 * which step fragment the flow shows after each action against a local TestBackend. The helpers
 * share the drawer field, so openHomeAsGuest, or building the drawer directly, must come before
 * flow, step, tap or touch. step idles the main looper before each read so the fragment
 * transactions from the last action have landed. Server-backed moves are waited on with
 * TestBackend.awaitUntil rather than asserted at once. tearDown stops the backend and clears the
 * location properties that one test sets.
 */
package it.melvaro.moonshotdev.ui.home.prenotazione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.booking.location.HomePrenotazioneLocalitaFragment;
import it.melvaro.moonshotdev.components.ui.dialog.PopupMessageFragment;
import it.melvaro.moonshotdev.flow.adherent.HomePrenotazioneTipoRicercaFragment;
import it.melvaro.moonshotdev.flow.contract.HomePrenotazioneTipoDiagnosticaFragment;
import it.melvaro.moonshotdev.flow.type.HomePrenotazioneTipoServizioFragment;
import it.melvaro.moonshotdev.home.prenotazione.risultati.HomePrenotazioneRisultatiFragment;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.n.c.c.contract.PrestazioneFragment;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.login.loginIsp.LoginActivity;
import it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneActivity;
import it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailActivity;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.DisplayStruttureActivity;
import it.melvaro.moonshotdev.ui.widgets.LocalitaEditTextAutoComplete;
import it.melvaro.moonshotdev.ui.widgets.PrestazioniEditTextAutoComplete;
import it.melvaro.moonshotprod.R;
import melvaro.it.uilibrary.spinners.SpinnerWithIcon;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The guided "what and where" search of the home, step by step, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchFlowTest {
    /**
     * A new backend for each test, since JUnit 4 creates one instance of the class per test
     * method; tearDown stops it.
     */
    private final TestBackend backend = new TestBackend();
    /**
     * Set by openHomeAsGuest or directly in savedBookingIsResumedFromTheHome; every view lookup
     * below goes through it.
     */
    private DrawerActivity drawer;

    @After
    public void tearDown() {
        backend.stop();
        // System properties are JVM-wide, so the position set by the location test is cleared to
        // keep it out of tests that run after it.
        System.clearProperty("location.latitude");
        System.clearProperty("location.longitude");
    }

    /** The guest's home, as the sign-in screen's guest choice opens it. */
    private void openHomeAsGuest() {
        // setup() drives the sign-in screen through create, start and resume, so its guest button
        // is laid out and clickable.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_guest).performClick();
        // Runs the work the click posted, so the next activity is recorded before it is read.
        ShadowLooper.idleMainLooper();
        // The drawer is built from the intent the sign-in screen started, taken off the
        // application's queue, so the drawer gets whatever extras that intent carries.
        drawer = Robolectric.buildActivity(DrawerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    private HomeFlussoPrenotazioneFragment flow() {
        // The flow fragment sits in the drawer's main container; the cast fails at once if another
        // fragment is there.
        return (HomeFlussoPrenotazioneFragment) drawer.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private Fragment step() {
        // Idling first lets pending fragment transactions commit, so the child manager reports the
        // step the last action produced, not the one before it.
        ShadowLooper.idleMainLooper();
        return flow().getChildFragmentManager().findFragmentById(R.id.home_flusso_prenotazione_content);
    }

    private void tap(int id) {
        // A plain click with no scrolling; touch is used instead where the control may lie below
        // the screen's edge.
        drawer.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Swipes the step up until the control is on the start's screen and touches it. */
    private void touch(int id) {
        TestBackend.swipeUpTo(drawer.findViewById(id));
        TestBackend.touch(drawer.findViewById(id));
    }

    private Intent nextScreen() {
        // Takes the next intent started anywhere in the application off Robolectric's queue, so
        // each intent is read only once; null when nothing new was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Landing, search by service, a service picked among the suggestions for "cardio": the town step. */
    private void serviceChosen() throws InterruptedException {
        openHomeAsGuest();
        tap(R.id.home_prenotazione_landing_btn);
        assertTrue(step() instanceof HomePrenotazioneTipoRicercaFragment);
        tap(R.id.home_prenotazione_tipo_ricerca_prestazione_btn);
        assertTrue(step() instanceof PrestazioneFragment);

        PrestazioniEditTextAutoComplete service = drawer.findViewById(R.id.home_prenotazione_prestazione_nome_etac);
        service.getAutoCompleteTextView().setText("cardio");
        // Suggestions arrive from the backend asynchronously, so the test polls until the adapter
        // holds at least one before choosing.
        TestBackend.awaitUntil(() -> service.getAdapter().getCount() > 0);
        // The field's item listener is called directly with position 0 and a null parent and view,
        // as a tap on the first suggestion would select it.
        service.getAutoCompleteTextView().getOnItemClickListener().onItemClick(null, null, 0, 0);
        tap(R.id.home_prenotazione_prestazione_continue_btn);
        assertTrue(step() instanceof HomePrenotazioneLocalitaFragment);
    }

    /**
     * Only types the name: no suggestion is picked, so the step judges the raw text.
     */
    private void town(String name) {
        ((LocalitaEditTextAutoComplete) drawer.findViewById(R.id.home_prenotazione_localita_etac)).getAutoCompleteTextView().setText(name);
    }

    @Test
    public void townStepWantsThreeLettersAndReportsATownWithoutFacilities() throws Exception {
        serviceChosen();
        // Two letters, one short of the three the test name requires.
        town("Mi");
        assertFalse(drawer.findViewById(R.id.home_prenotazione_localita_continue_btn).isEnabled());
        town("Roma");
        tap(R.id.home_prenotazione_localita_continue_btn);
        // The popup is added to the drawer's own fragment manager, not the flow's child manager,
        // so that is where it is searched; the wait ends once the search's answer has produced the
        // message.
        TestBackend.awaitUntil(() -> drawer.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PopupMessageFragment));
        // After the message the flow has not moved on, and the town step is still current.
        assertTrue(step() instanceof HomePrenotazioneLocalitaFragment);
    }

    @Test
    public void guestSearchesAServiceInATownAndOpensAFacilityOrAllResults() throws Exception {
        serviceChosen();
        town("Milano");
        tap(R.id.home_prenotazione_localita_continue_btn);
        // The town search is a server call, so the step change is waited for rather than asserted.
        TestBackend.awaitUntil(() -> step() instanceof HomePrenotazioneRisultatiFragment);
        ViewGroup rows = drawer.findViewById(R.id.home_prenotazione_risultati_container_ll);
        // Rows are added to the container after the results load; the wait ends at the first one.
        TestBackend.awaitUntil(() -> rows.getChildCount() > 0);

        rows.getChildAt(0).performClick();
        Intent detail = nextScreen();
        assertEquals(StrutturaDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Building the detail screen from that intent makes the test fail if it cannot start with
        // the extras the row put in it.
        Robolectric.buildActivity(StrutturaDetailActivity.class, detail).setup();
        // touch swipes first because the continue button may lie below the visible area once the
        // rows are added.
        touch(R.id.home_prenotazione_risultati_continue_btn);
        Intent all = nextScreen();
        assertEquals(DisplayStruttureActivity.class.getName(), all.getComponent().getClassName());
        // The full results screen is also built from its intent, so a failure on its extras fails
        // the test.
        Robolectric.buildActivity(DisplayStruttureActivity.class, all).setup();
    }

    /** Once the town search has ended, back from its results returns to the town step. */
    @Test
    public void backFromTheResultsReturnsToTheTownStep() throws Exception {
        serviceChosen();
        town("Milano");
        tap(R.id.home_prenotazione_localita_continue_btn);
        TestBackend.awaitUntil(() -> step() instanceof HomePrenotazioneRisultatiFragment);
        // Back goes through the drawer activity, as the system back key would.
        drawer.onBackPressed();
        assertTrue(step() instanceof HomePrenotazioneLocalitaFragment);
    }

    @Test
    public void guestSearchesFacilitiesOfADiagnosticTypeAroundThem() throws Exception {
        // a device with location, standing by the Navigli
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both values are set before the home opens; tearDown clears them.
        System.setProperty("location.latitude", "45.452");
        System.setProperty("location.longitude", "9.175");
        openHomeAsGuest();
        tap(R.id.home_prenotazione_landing_btn);
        // Searching by facility skips the service step and goes straight to the town step.
        tap(R.id.home_prenotazione_tipo_ricerca_struttura_btn);
        assertTrue(step() instanceof HomePrenotazioneLocalitaFragment);
        // the first row of the town field: the current position
        AutoCompleteTextView town = ((LocalitaEditTextAutoComplete) drawer.findViewById(R.id.home_prenotazione_localita_etac)).getAutoCompleteTextView();
        // The first row's own text is put in the field, then that row is selected through the
        // listener, as a tap on it would.
        town.setText(town.getAdapter().getItem(0).toString());
        town.getOnItemClickListener().onItemClick(null, null, 0, 0);
        tap(R.id.home_prenotazione_localita_continue_btn);
        // Choosing the place needs a server round trip before the service type step appears.
        TestBackend.awaitUntil(() -> step() instanceof HomePrenotazioneTipoServizioFragment);

        tap(R.id.home_prenotazione_tipo_servizio_diagnostica_btn);
        touch(R.id.home_prenotazione_tipo_servizio_continua_btn);
        assertTrue(step() instanceof HomePrenotazioneTipoDiagnosticaFragment);
        // the first type by label: "Diagnostica per immagini", which the Milan poliambulatorio offers
        Spinner types = ((SpinnerWithIcon) drawer.findViewById(R.id.home_prenotazione_tipo_diagnostica_spinner)).getSpinner();
        // The spinner's listener is called directly with position and id 1, selecting that entry
        // without opening the dropdown.
        types.getOnItemSelectedListener().onItemSelected(types, null, 1, 1);
        tap(R.id.home_prenotazione_tipo_diagnostica_continue_btn);
        TestBackend.awaitUntil(() -> step() instanceof HomePrenotazioneRisultatiFragment);
        ViewGroup rows = drawer.findViewById(R.id.home_prenotazione_risultati_container_ll);
        TestBackend.awaitUntil(() -> rows.getChildCount() > 0);
        // Exactly one facility matches that type around the position.
        assertEquals(1, rows.getChildCount());
        // the search is over, so back leaves the results for the type step
        drawer.onBackPressed();
        assertTrue(step() instanceof HomePrenotazioneTipoDiagnosticaFragment);
    }

    @Test
    public void savedBookingIsResumedFromTheHome() throws Exception {
        // Signs in through the backend before the drawer is built, so the home opens for a
        // signed-in user rather than a guest.
        TestBackend.login("giulia.verdi@example.com", "Farmacia2024!");
        // The drawer is built straight from createGuestIntent with true, not through the sign-in
        // screen as openHomeAsGuest does.
        drawer = Robolectric.buildActivity(DrawerActivity.class, DrawerActivity.Companion.createGuestIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        // The flow's viewModel is cast to BookingExpiredPresenter to reach the models that fetch a
        // facility and save a booking.
        BookingExpiredPresenter home = (BookingExpiredPresenter) flow().viewModel;
        AtomicReference<Struttura> facility = new AtomicReference<>();
        // The facility is fetched first because the draft is created from its id; the callback
        // stores whatever was found, so a failure stores null and does not end the wait.
        home.getStructureModel().requestStructureDetail("101", "1", (found, error) -> { facility.set(found); return Unit.INSTANCE; });
        TestBackend.awaitUntil(() -> facility.get() != null);
        AtomicReference<Object> saved = new AtomicReference<>();
        // Saves a draft with every optional argument null; the callback records the draft, or the
        // error when there is no draft, so the wait ends on either outcome.
        home.getBookingModel().save(home.getBookingModel().createNewPrenotazione(facility.get().getId()), facility.get(),
                null, null, null, null, null, null, (draft, error) -> { saved.set(draft != null ? draft : error); return Unit.INSTANCE; });
        TestBackend.awaitUntil(() -> saved.get() != null);

        // Clicks the saved-booking item of the drawer's options menu.
        shadowOf(drawer).clickMenuItem(R.id.home_flusso_prenotazione_prenotazione_salvata);
        AtomicReference<Intent> next = new AtomicReference<>();
        // Each poll takes one intent off the queue, and compareAndSet keeps the first non-null one
        // found.
        TestBackend.awaitUntil(() -> { next.compareAndSet(null, nextScreen()); return next.get() != null; });
        assertEquals(PrenotazioneActivity.class.getName(), next.get().getComponent().getClassName());
        // The booking screen is built from that intent so a failure to start fails the test.
        Robolectric.buildActivity(PrenotazioneActivity.class, next.get()).setup();
    }
}
