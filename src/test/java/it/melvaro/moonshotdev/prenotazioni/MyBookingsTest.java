package it.melvaro.moonshotdev.prenotazioni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.booking.BookingViewModel;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.BookingDetailViewModel;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.PrenotazioneEsitoViewModel;
import it.melvaro.moonshotdev.ui.prenotazioni.modifica.DisponibilitaViewModel;

import io.realm.Realm;
import it.melvaro.moonshotdev.archiviate.BookingCalendarViewModel;
import it.melvaro.moonshotdev.contacts.cache.NotificationRecord;
import it.melvaro.moonshotdev.contacts.cache.PrenotazioneRealm;

import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bookings of the seed's non-bank user (6001 to confirm, 6002 cancelled), through the view models the
 * bookings screens build and fill from the application's component, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsTest {
    private TestBackend backend;
    private AppComponent component;
    private PrenotazioneManager manager;

    @Before
    public void signIn() throws InterruptedException {
        backend = new TestBackend();
        component = ((AppApplication) RuntimeEnvironment.getApplication()).getComponent();
        TestBackend.login("giulia.verdi@example.com", "Farmacia2024!");
        // The bookings cached by an earlier test are dropped: each test starts from the seed, loaded as after sign-in.
        BookingViewModel bookings = new BookingViewModel();
        component.inject(bookings);
        manager = bookings.getPrenotazioneModel();
        Realm realm = Realm.getInstance(manager.getRealmConfiguration());
        realm.executeTransaction(r -> { r.delete(PrenotazioneRealm.class); r.delete(NotificationRecord.class); });
        realm.close();
        stateOnServer("6001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Reloads the three booking lists as the start after sign-in does; answers the booking's state on the server. */
    private Prenotazione.StatoPrenotazione stateOnServer(String id) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        manager.refreshAll(error -> { done.countDown(); return Unit.INSTANCE; });
        TestBackend.await(new AtomicReference<>(), done);
        return manager.getPrenotazioneLocal(id).getStato();
    }

    @Test
    public void bookingToConfirmIsListedAndCancelled() throws InterruptedException {
        BookingViewModel viewModel = new BookingViewModel();
        component.inject(viewModel);
        viewModel.load();
        TestBackend.awaitUntil(() -> viewModel.getAppointments().getValue() != null);
        assertEquals(1, viewModel.getAppointments().getValue().size());

        viewModel.cancelAppointment(viewModel.findPrenotazione("6001"));
        TestBackend.awaitUntil(() -> viewModel.getNavigation().getValue() != null);
        assertEquals("GO_TO_ESITO_ANNULLA", viewModel.getNavigation().getValue());
        assertEquals(Prenotazione.StatoPrenotazione.CANCELLATA, stateOnServer("6001"));
    }

    @Test
    public void bookingDetailShowsTheBookingAndCancelsIt() throws InterruptedException {
        BookingDetailViewModel viewModel = new BookingDetailViewModel();
        component.inject(viewModel);
        viewModel.loadBookingById("6001");
        TestBackend.awaitUntil(() -> viewModel.getBookingLiveData().getValue() != null);
        assertEquals("6001", viewModel.getBookingLiveData().getValue().getPrenotazioneId());

        viewModel.cancelBooking();
        TestBackend.awaitUntil(() -> viewModel.getNavigationLiveData().getValue() != null || viewModel.getErrorLiveData().getValue() != null);
        assertEquals(null, viewModel.getErrorLiveData().getValue());
        assertEquals(Prenotazione.StatoPrenotazione.CANCELLATA, stateOnServer("6001"));
    }

    @Test
    public void upcomingBookingIsListedAndCancelled() throws InterruptedException {
        // 6001 once its proposed date is confirmed is the upcoming booking.
        CountDownLatch done = new CountDownLatch(1);
        manager.verifyPrenotazione(manager.getPrenotazioneLocal("6001"), (ok, error) -> { done.countDown(); return Unit.INSTANCE; });
        TestBackend.await(new AtomicReference<>(), done);
        it.melvaro.moonshotdev.booking.calendar.viewmodel.BookingCalendarViewModel viewModel =
                new it.melvaro.moonshotdev.booking.calendar.viewmodel.BookingCalendarViewModel();
        component.inject(viewModel);
        viewModel.loadPrenotazioni();
        TestBackend.awaitUntil(() -> viewModel.getPrenotazioniView().getValue() != null);
        assertEquals("6001", viewModel.getPrenotazioniView().getValue().get(0).getPrenotazioneId());

        viewModel.cancelPrenotazione(viewModel.findPrenotazioneById("6001"));
        TestBackend.awaitUntil(() -> viewModel.getMessagesView().getValue() != null);
        assertEquals("GO_TO_ESITO_ANNULLA", viewModel.getMessagesView().getValue());
        assertEquals(Prenotazione.StatoPrenotazione.CANCELLATA, stateOnServer("6001"));
    }

    @Test
    public void archivedBookingsShowTheCancelledOne() throws InterruptedException {
        BookingCalendarViewModel viewModel = new BookingCalendarViewModel();
        component.inject(viewModel);
        viewModel.fetchPrenotazioni();
        TestBackend.awaitUntil(() -> viewModel.getPrenotazioniLiveData().getValue() != null);
        assertEquals(1, viewModel.getPrenotazioniLiveData().getValue().size());
        assertEquals("6002", viewModel.getPrenotazioniLiveData().getValue().get(0).getPrenotazioneId());
    }

    @Test
    public void changedAvailabilityDatesReachTheServer() throws InterruptedException {
        DisponibilitaViewModel viewModel = new DisponibilitaViewModel();
        component.inject(viewModel);
        AvailableDay day = new AvailableDay(new Date(System.currentTimeMillis() + 10L * 24 * 3600 * 1000));
        day.getHours().add(9);
        viewModel.addDisponibilita(day);
        viewModel.savePrenotazione(manager.getPrenotazioneLocal("6001"), false);
        TestBackend.awaitUntil(() -> {
            try {
                return stateOnServer("6001") == Prenotazione.StatoPrenotazione.PRESA_IN_CARICO;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void actingOnANotificationRefreshesNoticesAndBookings() throws InterruptedException {
        PrenotazioneEsitoViewModel viewModel = new PrenotazioneEsitoViewModel();
        component.inject(viewModel);
        viewModel.loadPrenotazioneDetails();
        TestBackend.awaitUntil(() -> Boolean.TRUE.equals(viewModel.getSuccessLiveData().getValue()));
        assertEquals(null, viewModel.getErrorLiveData().getValue());
    }
}
