package it.melvaro.moonshotdev.ui.prenotazione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.PrenotazioneDisponibilitaFasceOrarieFragment;
import it.melvaro.moonshotprod.R;

import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The booking screen of a facility, opened as the facility detail opens it, for the seed's non-bank member signed
 * in through the app's own sign-in, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PrenotazioneActivityTest {
    private TestBackend backend;
    private PrenotazioneActivity screen;

    @Before
    public void openBooking() throws InterruptedException {
        backend = new TestBackend();
        TestBackend.login("giulia.verdi@example.com", "Farmacia2024!");
        Struttura duomo = new Struttura("101", "101", "101", "1", "STR-101", "Centro Medico Duomo", null, "Piazza Duomo 1",
                "Milano", "MI", null, List.of("Poliambulatorio"), List.of("P100"), null, false, Struttura.Type.DEFAULT);
        screen = Robolectric.buildActivity(PrenotazioneActivity.class,
                PrenotazioneActivity.IntentFactory.createStrutturaIntent(RuntimeEnvironment.getApplication(), duomo, null, null)).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The flow starts on the services step, with the facility in the cart. */
    @Test
    public void bookingStartsOnTheServicesStepWithTheFacilityInTheCart() {
        assertEquals(screen.getString(R.string.prenotazione_prestazioni_stepper_view),
                screen.findViewById(R.id.prenotazione_stepperview).getContentDescription());
        assertEquals("Centro Medico Duomo", ((TextView) screen.findViewById(R.id.prenotazione_summary_struttura_nome)).getText().toString());
    }

    /** Continuing with no service in the cart is refused with the "no service selected" popup. */
    @Test
    public void continuingWithAnEmptyCartIsRefused() {
        screen.findViewById(R.id.rightAction).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("NoPrestazioniSelected"));
    }

    /** Picking a time band of a day (all day, morning, afternoon, late afternoon) ticks that row only; picking it again clears it. */
    @Test
    public void aPickedTimeSlotShowsItsTick() {
        PrenotazioneDisponibilitaFasceOrarieFragment slots = PrenotazioneDisponibilitaFasceOrarieFragment.Companion.newInstance(new Date(), null, null);
        screen.getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, slots).commitNow();
        ViewGroup rows = slots.getBinding().prenotazioneDisponibilitaFasceOrarieContainer;
        rows.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE), ticks(rows));
        rows.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE), ticks(rows));
    }

    private static List<Integer> ticks(ViewGroup rows) {
        Integer[] shown = new Integer[rows.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ((ViewGroup) rows.getChildAt(i)).getChildAt(0).getVisibility();
        }
        return List.of(shown);
    }
}
