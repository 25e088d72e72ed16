/*
 * Drives the bookings features end to end under Robolectric against a TestBackend created per
 * test. View models are injected from the application's AppComponent, screens are built with
 * Robolectric and touched through TestBackend helpers, and results are checked on screen and by
 * reloading bookings from the server. Every test signs in first; signIn also empties the booking,
 * notice and version records in the manager's Realm and reloads, so cached data from earlier tests
 * cannot leak in. Waits go through TestBackend.await and awaitUntil, with the main looper idled by
 * hand where views must settle; tearDown turns payment approval off and stops the backend.
 */
package it.melvaro.moonshotdev.prenotazioni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.provider.CalendarContract;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import calendar.CalendarProvider;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import g.a.a.EventInfo;
import it.melvaro.moonshotdev.components.ui.attachPictures.AttachPicturesActivity;
import it.melvaro.moonshotdev.components.ui.takePicture.TakePictureActivity;
import it.melvaro.moonshotdev.databinding.DettaglioPrenotazioniNotificaCentroBinding;
import it.melvaro.moonshotdev.databinding.PrenotazioneCardListItemBinding;
import it.melvaro.moonshotdev.service.AllegaDocumentazioneService;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerView;
import it.melvaro.moonshotdev.model.appentity.AppointmentRequest;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioniActivity;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.PrenotazioneNotificaViewHolder;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.cancellazione.DettaglioPrenotazioniCancellazioneActivity;
import it.melvaro.moonshotdev.booking.calendar.viewmodel.PrenotazioniInProgrammaFragment;
import it.melvaro.moonshotdev.calendar.fragment.CalendarFragment;
import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthYearPickerDialog;
import it.melvaro.moonshotdev.databinding.VisitFragmentBinding;
import it.melvaro.moonshotdev.prenotazioni.list.PrenotazioniListFragment;
import it.melvaro.moonshotdev.prenotazioni.visite.PrenotazioniFragment;
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CartaDiCreditoSpinnerWithIcon;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.DettaglioPrenotazioniAzioneNotificaActivity;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita.EsitoNuovaDisponibilitaActivity;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.modificadisponibilita.EsitoModificaDisponibilitaActivity;
import it.melvaro.moonshotdev.ui.prenotazioni.modifica.ModificaDisponibilitaActivity;
import it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.StoricoNotificheActivity;
import it.melvaro.moonshotprod.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.booking.BookingViewModel;
import it.melvaro.moonshotdev.booking.PrenotazioniDaConfermareFragment;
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
import it.melvaro.moonshotdev.contacts.cache.VersionInfoRecord;
import it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * The bookings of the seed's non-bank user (6001 to confirm, 6002 cancelled) and bank user (5001 confirmed, 5002 with a
 * proposed date), through the screens and the view models they build and fill from the application's component,
 * against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsTest {
    /**
     * A new backend per test, created in setUp and stopped in tearDown.
     */
    private TestBackend backend;
    private AppComponent component;
    /**
     * Set by signIn from an injected BookingViewModel; refresh and stateOnServer use it, so both
     * need signIn to have run.
     */
    private PrenotazioneManager manager;
    /**
     * Credentials of the seed's non-bank user; signIn picks the non-bank login path for any user
     * name containing an at sign.
     */
    private static final String GIULIA = "giulia.verdi@example.com", GIULIA_PASSWORD = "Farmacia2024!";

    @Before
    public void setUp() {
        backend = new TestBackend();
        // The application's own component, so view models built here are injected just as the
        // app's screens inject theirs.
        component = ((AppApplication) RuntimeEnvironment.getApplication()).getComponent();
    }

    /**
     * Signs in (the bank's user, who signs in through the bank, gets the session alone) and starts from the seed: the
     * bookings and notices cached by an earlier test, and their update dates, are dropped, then the bookings are loaded
     * as after sign-in.
     */
    private void signIn(String user, String password) throws InterruptedException {
        // An email-shaped user signs in directly through TestBackend; any other name goes through
        // a LoginViewModel's security manager.
        if (user.contains("@")) {
            TestBackend.login(user, password);
        } else {
            LoginViewModel login = new LoginViewModel();
            component.inject(login);
            // The login call is handed to awaitSignIn together with the security manager whose
            // sign-in it waits for.
            TestBackend.awaitSignIn(login.getSecurityManager(), () -> login.getSecurityManager().loginWithCredentials(user, password));
        }
        BookingViewModel bookings = new BookingViewModel();
        component.inject(bookings);
        // The manager is taken from an injected view model, so the Realm configuration below is
        // the one the app itself reads.
        manager = bookings.getPrenotazioneModel();
        Realm realm = Realm.getInstance(manager.getRealmConfiguration());
        // All three deletes run in one transaction, so the realm is never left with bookings
        // cleared but versions kept, or the reverse.
        realm.executeTransaction(r -> { r.delete(PrenotazioneRealm.class); r.delete(NotificationRecord.class); r.delete(VersionInfoRecord.class); });
        // Realm.getInstance counts open instances, so this local one is closed once the
        // transaction is done.
        realm.close();
        refresh();
    }

    @After
    public void tearDown() {
        // Payment approval is a static flag on BackendServer, so it is reset here whatever the
        // test set, before the next test starts.
        BackendServer.setPaymentsApproved(false);
        backend.stop();
    }

    /** Reloads the three booking lists as the start after sign-in does. */
    private void refresh() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The callback counts down whether or not an error was passed, so refresh waits for the
        // reload to end, not for it to succeed; it returns Unit because the callback is a Kotlin
        // function type.
        manager.refreshAll(error -> { done.countDown(); return Unit.INSTANCE; });
        TestBackend.await(new AtomicReference<>(), done);
    }

    /** Reloads the booking lists; answers the booking's state on the server. */
    private Prenotazione.StatoPrenotazione stateOnServer(String id) throws InterruptedException {
        refresh();
        // The state comes from the local copy that refresh just rewrote from the server, not from
        // any view model's copy.
        return manager.getPrenotazioneLocal(id).getStato();
    }

    @Test
    public void bookingToConfirmIsListedAndCancelled() throws InterruptedException {
        signIn(GIULIA, GIULIA_PASSWORD);
        BookingViewModel viewModel = new BookingViewModel();
        component.inject(viewModel);
        viewModel.load();
        TestBackend.awaitUntil(() -> viewModel.getAppointments().getValue() != null);
        // The seed gives this user four bookings in the appointments list once load has filled it.
        assertEquals(4, viewModel.getAppointments().getValue().size());

        // The outcome arrives through the navigation LiveData, so the wait ends on the first value
        // posted there.
        viewModel.cancelAppointment(viewModel.findPrenotazione("6001"));
        TestBackend.awaitUntil(() -> viewModel.getNavigation().getValue() != null);
        assertEquals("GO_TO_ESITO_ANNULLA", viewModel.getNavigation().getValue());
        // The server's state is checked after a fresh reload, so a change made only in local data
        // would not pass.
        assertEquals(Prenotazione.StatoPrenotazione.CANCELLATA, stateOnServer("6001"));
    }

    @Test
    public void bookingDetailShowsTheBookingAndCancelsIt() throws InterruptedException {
        signIn(GIULIA, GIULIA_PASSWORD);
        BookingDetailViewModel viewModel = new BookingDetailViewModel();
        component.inject(viewModel);
        viewModel.loadBookingById("6001");
        TestBackend.awaitUntil(() -> viewModel.getBookingLiveData().getValue() != null);
        assertEquals("6001", viewModel.getBookingLiveData().getValue().getPrenotazioneId());

        viewModel.cancelBooking();
        // Either a navigation or an error ends the wait, so a failed cancel reaches the null-error
        // assert at once instead of waiting until awaitUntil gives up.
        TestBackend.awaitUntil(() -> viewModel.getNavigationLiveData().getValue() != null || viewModel.getErrorLiveData().getValue() != null);
        assertEquals(null, viewModel.getErrorLiveData().getValue());
        assertEquals(Prenotazione.StatoPrenotazione.CANCELLATA, stateOnServer("6001"));
    }

    @Test
    public void upcomingBookingOfHerMemberIsCancelledFromTheList() throws InterruptedException {
        signIn(GIULIA, GIULIA_PASSWORD);
        // The booking package's calendar view model, named in full because a class with the same
        // simple name from the archive package is imported.
        it.melvaro.moonshotdev.booking.calendar.viewmodel.BookingCalendarViewModel viewModel =
                new it.melvaro.moonshotdev.booking.calendar.viewmodel.BookingCalendarViewModel();
        component.inject(viewModel);
        viewModel.loadPrenotazioni();
        TestBackend.awaitUntil(() -> viewModel.getPrenotazioniView().getValue() != null);

        // 6004 is the member's booking; its outcome comes through the messages LiveData with the
        // same navigation string the list's cancel uses.
        viewModel.cancelPrenotazione(viewModel.findPrenotazioneById("6004"));
        TestBackend.awaitUntil(() -> viewModel.getMessagesView().getValue() != null);
        assertEquals("GO_TO_ESITO_ANNULLA", viewModel.getMessagesView().getValue());
        assertEquals(Prenotazione.StatoPrenotazione.CANCELLATA, stateOnServer("6004"));
    }

    /** Taps the button of that word on the popup of that tag shown over the screen. */
    private static void answerPopup(FragmentActivity screen, String tag, int word) {
        // Idled first so the dialog's fragment is attached and has its view before the lookup; a
        // tag with no fragment fails here.
        ShadowLooper.idleMainLooper();
        ViewGroup popup = (ViewGroup) screen.getSupportFragmentManager().findFragmentByTag(tag).requireView();
        // Only direct children of the popup's root are searched, and each button whose text equals
        // the string resource is clicked.
        for (int i = 0; i < popup.getChildCount(); i++) {
            if (popup.getChildAt(i) instanceof Button && screen.getString(word).contentEquals(((Button) popup.getChildAt(i)).getText())) {
                popup.getChildAt(i).performClick();
            }
        }
        // Idled again so the click's work runs before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    /** The next screen the app starts, built as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // Waits for a start without consuming it; getNextStartedActivity then takes it off the
        // queue, so each started screen is met once.
        TestBackend.awaitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when the started screen is not the class asked for.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume with the captured intent, as the system would after
        // startActivity.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The dots that mark booked days on the day cells under view. */
    private static int dots(View view) {
        int found = 0;
        // Only day cells, CheckedTextView views, carry their marks, as DotSpan spans in spanned
        // text; each span counts as one dot.
        if (view instanceof CheckedTextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned day = (Spanned) ((TextView) view).getText();
            found = day.getSpans(0, day.length(), DotSpan.class).length;
        }
        // Sums over the whole subtree, so called on a page it answers the dots of every cell in
        // it.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += dots(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** The calendar's day cells under view, on its month's page in sight, in order. */
    private static List<TextView> days(View view) {
        List<TextView> found = new ArrayList<>();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A cell counts only when it lies wholly inside the window across, which leaves out the
        // neighbouring months' pages: a cell on the previous page starts at a negative x and is
        // dropped.
        if (view instanceof CheckedTextView && at[0] >= 0 && at[0] + view.getWidth() <= view.getRootView().getWidth()) {
            found.add((TextView) view);
        }
        // The walk is depth first, so the cells come out in layout order, week by week.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(days(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** My bookings, on the side menu's entry, once her upcoming tab holds its two bookings. */
    private static PrenotazioniInProgrammaFragment upcomingTab(DrawerActivity drawer) throws InterruptedException {
        AtomicReference<PrenotazioniInProgrammaFragment> tab = new AtomicReference<>();
        // Each pass idles the looper, finds the visits fragment in the main container and takes
        // the last upcoming tab among its children; the wait ends when that tab holds two
        // bookings.
        TestBackend.awaitUntil(() -> {
            ShadowLooper.idleMainLooper();
            Fragment visits = drawer.getSupportFragmentManager().findFragmentById(R.id.main_container);
            visits.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PrenotazioniInProgrammaFragment)
                    .forEach(f -> tab.set((PrenotazioniInProgrammaFragment) f));
            return tab.get() != null && tab.get().getPrenotazioni().size() == 2;
        });
        return tab.get();
    }

    /** Lets the panel slide, as it is drawn, until it is in that state. */
    private static void slide(SlidingUpPanelLayout panel, SlidingUpPanelLayout.PanelState state) throws InterruptedException {
        TestBackend.awaitUntil(() -> {
            // No real frames are drawn, so each pass advances the clock by 100 ms and calls
            // computeScroll to move the panel's scroller one step.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            panel.computeScroll();
            return panel.getPanelState() == state;
        });
    }

    private static DrawerActivity myBookings() {
        // Opens the drawer activity on the LE_MIE_VISISTE entry, as a tap on that menu entry does.
        return Robolectric.buildActivity(DrawerActivity.class, DrawerActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), DrawerView.DrawerMenuItem.LE_MIE_VISISTE, null, null)).setup().get();
    }

    /** Touches the upcoming tab of My bookings and its calendar button. */
    private static void toCalendar(PrenotazioniInProgrammaFragment upcoming) {
        VisitFragmentBinding visits = PrenotazioniFragment.getBindingOf((PrenotazioniFragment) upcoming.getParentFragment());
        // The tab layout's first child holds the tabs; index 1 is the second tab, the upcoming
        // list.
        TestBackend.touch(((ViewGroup) visits.tabLayout.getChildAt(0)).getChildAt(1));
        // A second of looper time starts the tab switch; computeScroll then finishes the pager's
        // scroll, so the tab's views are in place before the button is touched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        visits.secondViewPager.computeScroll();
        TestBackend.touch(upcoming.requireView().findViewById(R.id.prenotazioni_in_programma_calendario_fab));
    }

    /**
     * The 360 by 640 dp screen makes the layout and scroll checks of this test run on a
     * phone-sized window.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void upcomingBookingsAreListedMarkedOnTheCalendarAndCancelledFromTheDetail() throws InterruptedException {
        signIn(GIULIA, GIULIA_PASSWORD);
        DrawerActivity drawer = myBookings();
        PrenotazioniInProgrammaFragment upcoming = upcomingTab(drawer);
        // The to-confirm tab, shown first: its top button starts a new booking, and says so.
        Button book = (Button) ((ViewGroup) upcoming.getParentFragment().getChildFragmentManager().getFragments().stream()
                .filter(PrenotazioniDaConfermareFragment.class::isInstance).findFirst().get().requireView()).getChildAt(0);
        assertEquals("Prenota", book.getText().toString());
        // The intent is only read back, not started, so no screen opens; its extra must ask for
        // the book-a-visit menu entry.
        TestBackend.touch(book);
        assertEquals(DrawerView.DrawerMenuItem.PRENOTA_UNA_VISITA, shadowOf(drawer).getNextStartedActivity().getSerializableExtra("Drawer_Menu_To_Open"));
        // Her booking and her member's, soonest first, counted as upcoming.
        assertEquals("2 prenotazioni in programma", ((TextView) upcoming.requireView().findViewById(R.id.prenotazioni_in_programma_numero_prenotazioni_tv)).getText().toString());
        // Soonest first: 6003 before 6004.
        assertEquals("6003", upcoming.getPrenotazioni().get(0).getVisitId());
        assertEquals("6004", upcoming.getPrenotazioni().get(1).getVisitId());
        // Her upcoming tab slides in; its calendar, on the month she picks (the picker's arrows step the year), marks
        // their days; its list comes back.
        TextView month = upcoming.requireView().findViewById(R.id.prenotazioni_in_programma_mese_anno_tv);
        // Before any month is picked, the header shows the see-all label.
        assertEquals("Vedi tutte", month.getText().toString());
        toCalendar(upcoming);
        View fab = upcoming.requireView().findViewById(R.id.prenotazioni_in_programma_calendario_fab);
        TestBackend.touch(month);
        View picker = upcoming.getParentFragmentManager().findFragmentByTag(MonthYearPickerDialog.class.getCanonicalName()).requireView();
        TextView year = picker.findViewById(R.id.components_ui_month_year_picker_anno_tv);
        TestBackend.touch(picker.findViewById(R.id.components_ui_month_year_picker_anno_succ_iv));
        // The next-year arrow raises the shown year by one from the current year; the previous
        // arrow then brings it back before the month is chosen.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1), year.getText().toString());
        TestBackend.touch(picker.findViewById(R.id.components_ui_month_year_picker_anno_prec_iv));
        // Calendar.MONTH is zero based, so the grid's child at that index is the current month: in
        // March, child 2, the third cell.
        TestBackend.touch(((RecyclerView) picker.findViewById(R.id.components_ui_month_year_picker_mese_rv)).getChildAt(Calendar.getInstance().get(Calendar.MONTH)));
        // The primary action confirms the chosen month and year and closes the picker.
        TestBackend.touch(picker.findViewById(R.id.components_ui_month_year_picker_primary_action));
        // Waits until the two bookings are grouped by date and at least one dot is drawn.
        TestBackend.awaitUntil(() -> upcoming.getEventsByDate().size() == 2 && dots(upcoming.requireView()) > 0);
        // The same button now switches back from the calendar to the list.
        TestBackend.touch(fab);
        assertTrue(upcoming.getChildFragmentManager().findFragmentById(R.id.prenotazioniContent) instanceof PrenotazioniListFragment);

        // Backed out of the list's cancel dialog once, the booking's detail opens and cancels it.
        upcoming.onDelete("6003");
        answerPopup(drawer, "DialogIdentifierEliminaPrenotazione", R.string.all_cancel);
        upcoming.onShow("6003");
        DettaglioPrenotazioniActivity detail = next(drawer, DettaglioPrenotazioniActivity.class);
        detail.findViewById(R.id.dettaglio_prenotazioni_fragment_annulla_btn).performClick();
        // Confirming the popup sends the cancel, and the cancellation outcome screen must follow.
        answerPopup(detail, "REQUEST_CANCELLA_PRENOTAZIONE", R.string.conferma);
        next(detail, DettaglioPrenotazioniCancellazioneActivity.class);
        assertEquals(Prenotazione.StatoPrenotazione.CANCELLATA, stateOnServer("6003"));
    }

    /**
     * On the start's small screen, her booking's day on the calendar (the month scrolled up to its week) opens the
     * booking's card and the card its detail, whose Up arrow leaves it.
     */
    @Test
    public void aBookingIsOpenedFromItsDayOnTheCalendarAndLeftByUp() throws InterruptedException {
        signIn(GIULIA, GIULIA_PASSWORD);
        DrawerActivity drawer = myBookings();
        PrenotazioniInProgrammaFragment upcoming = upcomingTab(drawer);
        toCalendar(upcoming);
        // her later booking's day, on its month's page, lies below the small screen's edge until the calendar is swiped up
        View day = dayOnCalendar(drawer, upcoming, manager.getPrenotazioneLocal("6004").getData());
        TestBackend.swipeUpTo(day);
        // the calendar settles before the finger touches the day
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestBackend.touch(day);
        VisitFragmentBinding visits = PrenotazioniFragment.getBindingOf((PrenotazioniFragment) upcoming.getParentFragment());
        // the day's card slides up; a touch on it slides it down and opens the booking
        slide(visits.slidingPanel, SlidingUpPanelLayout.PanelState.EXPANDED);
        // The pager's first child is the card for the touched day; its actions layout is what
        // opens the booking.
        TestBackend.touch(((PrenotazioneCardListItemBinding) DataBindingUtil.getBinding(visits.viewPager.getChildAt(0))).actionsLayout);
        // The slide down is let finish before the started detail is looked for.
        slide(visits.slidingPanel, SlidingUpPanelLayout.PanelState.COLLAPSED);
        DettaglioPrenotazioniActivity detail = next(drawer, DettaglioPrenotazioniActivity.class);
        assertEquals("6004", detail.getIntent().getStringExtra(DettaglioPrenotazioniActivity.ArgumentPrenotazioneId));
        TestBackend.touchUp(detail);
        // The detail must be finishing after Up, not just hidden behind another screen.
        assertTrue(detail.isFinishing());
    }

    /** The cell of that day on the calendar, its month's page brought in by the next-month arrow. */
    private static View dayOnCalendar(DrawerActivity drawer, PrenotazioniInProgrammaFragment upcoming, Date date) {
        Calendar now = Calendar.getInstance(), on = Calendar.getInstance();
        on.setTime(date);
        // Months are counted as year times 12 plus month, so the loop also crosses year ends: from
        // month 11 of one year to month 1 of the next takes two steps.
        for (int month = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH); month < on.get(Calendar.YEAR) * 12 + on.get(Calendar.MONTH); month++) {
            ArrayList<View> next = new ArrayList<>();
            // The next-month arrow is found by its content description, which is read from the
            // same string resource.
            upcoming.requireView().findViewsWithText(next, drawer.getString(R.string.calendar_view_next_month), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            TestBackend.touch(next.get(0));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // the month's page slides in
            ((CalendarFragment) upcoming.getChildFragmentManager().findFragmentById(R.id.prenotazioniContent)).getBinding().calendarView.getChildAt(1).computeScroll();
        }
        List<TextView> days = days(upcoming.requireView());
        // The first cell reading 1 is the month's first day; cells before it belong to the
        // previous month, so the day's cell is offset by day of month minus one: with the 1 at
        // index 3, the 15th is at index 17.
        int first = days.stream().map(cell -> cell.getText().toString()).collect(Collectors.toList()).indexOf("1");
        return days.get(first + on.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * When the centre sets her member's session (6004) on her own visit's day, that day shows a dot of each one's
     * colour, side by side.
     */
    @Test
    public void aDayBookedForHerAndHerMemberShowsTheirDotsApart() throws Exception {
        signIn(GIULIA, GIULIA_PASSWORD);
        // The date of her own confirmed visit, read from the refreshed local copy.
        Date visit = manager.getPrenotazioneLocal("6003").getData();
        // Signing in on the backend object gives the configuration the Authorization header used
        // by the direct call below.
        backend.signIn(GIULIA, GIULIA_PASSWORD);
        // The member's session is set for the same day at 16:00; the day part is formatted in the
        // Italian locale.
        String at = new SimpleDateFormat("yyyy-MM-dd", Locale.ITALY).format(visit) + " 16:00:00";
        // The confirm endpoint is posted straight to the backend's port, with an empty body and
        // the date as a query parameter; a failed answer fails the test.
        try (Response set = new OkHttpClient().newCall(new Request.Builder()
                .url(HttpUrl.get("http://127.0.0.1:" + backend.server.port() + "/api/prenotazione/6004/conferma").newBuilder().addQueryParameter("dataAppuntamento", at).build())
                .header("Authorization", backend.configuration.getDefaultHeaders().get("Authorization"))
                .post(RequestBody.create(null, new byte[0])).build()).execute()) {
            assertTrue(set.isSuccessful());
        }
        // Reloaded so the local copy of 6004 carries its new date before the screens are built.
        refresh();
        DrawerActivity drawer = myBookings();
        PrenotazioniInProgrammaFragment upcoming = upcomingTab(drawer);
        toCalendar(upcoming);
        // this month, picked on the month's header, brings the calendar's marks
        TestBackend.touch(upcoming.requireView().findViewById(R.id.prenotazioni_in_programma_mese_anno_tv));
        View picker = upcoming.getParentFragmentManager().findFragmentByTag(MonthYearPickerDialog.class.getCanonicalName()).requireView();
        TestBackend.touch(((RecyclerView) picker.findViewById(R.id.components_ui_month_year_picker_mese_rv)).getChildAt(Calendar.getInstance().get(Calendar.MONTH)));
        TestBackend.touch(picker.findViewById(R.id.components_ui_month_year_picker_primary_action));
        // Waits for the first marks before the day is looked for, which may still take next-month
        // steps.
        TestBackend.awaitUntil(() -> dots(upcoming.requireView()) > 0);
        TextView day = (TextView) dayOnCalendar(drawer, upcoming, visit);
        // The day shared by the two bookings carries two DotSpan marks.
        assertEquals(2, dots(day));
        // each dot drawn under the day's number, as the cell draws it
        Spanned marks = (Spanned) day.getText();
        List<String> drawn = new ArrayList<>();
        // A Canvas that records each circle's x position and colour instead of drawing it.
        Canvas canvas = new Canvas() {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) { drawn.add(x + " " + paint.getColor()); }
        };
        for (DotSpan dot : marks.getSpans(0, marks.length(), DotSpan.class)) {
            // Each span draws over the whole cell, from x 0 to the cell's width, with the cell's
            // baseline and height as its line.
            dot.drawBackground(canvas, new Paint(), 0, day.getWidth(), 0, day.getBaseline(), day.getHeight(), marks, 0, marks.length(), 0);
        }
        // Two distinct x positions mean the dots sit apart; two distinct colours mean each keeps
        // its own colour.
        assertEquals(2, drawn.stream().map(dot -> dot.split(" ")[0]).distinct().count());
        assertEquals(2, drawn.stream().map(dot -> dot.split(" ")[1]).distinct().count());
    }

    /** The facility's requests on the booking's detail, laid out on a screen tall enough to show them, once there are that many. */
    private static RecyclerView requests(Activity detail, int count) throws InterruptedException {
        RecyclerView requests = detail.findViewById(R.id.dettaglio_prenotazioni_fragment_prestazioni_rv);
        TestBackend.awaitUntil(() -> {
            // Measured and laid out by hand at 480 by 3000 pixels on each pass, since the list has
            // no real frames; the wait ends once the expected number of rows is bound.
            requests.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            requests.layout(0, 0, 480, 3000);
            return requests.getChildCount() == count;
        });
        return requests;
    }

    private static String subtitle(View request) {
        // Each row is a data-bound view, so its binding is found from the row and the subtitle
        // read from it.
        return ((DettaglioPrenotazioniNotificaCentroBinding) DataBindingUtil.getBinding(request)).subtitleText.getText().toString();
    }

    private DettaglioPrenotazioniActivity detail(String id) throws InterruptedException {
        // The notices are fetched first, so the detail screen finds the facility's requests in
        // local data when it starts.
        detailWithNotices(id);
        return Robolectric.buildActivity(DettaglioPrenotazioniActivity.class,
                DettaglioPrenotazioniActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
    }

    @Test
    public void theCentresNoteIsReadAndTheProposedDatePaidByCardFromTheDetailWithItsHistory() throws InterruptedException {
        signIn(GIULIA, GIULIA_PASSWORD);
        DettaglioPrenotazioniActivity detail = detail("6005");
        // The card shows masked, with only its last four digits, and its expiry on the next line
        // checked.
        assertEquals("Visa - ************1111", ((TextView) detail.findViewById(R.id.dettaglio_prenotazioni_fragment_pagamento_tv)).getText().toString());
        assertEquals("Scadenza 12/2029", ((TextView) detail.findViewById(R.id.dettaglio_prenotazioni_fragment_scadenza_carta_tv)).getText().toString());

        detail.findViewById(R.id.dettaglio_prenotazioni_fragment_storico_notifiche_btn).performClick();
        StoricoNotificheActivity history = next(detail, StoricoNotificheActivity.class);
        // The history lists the notices without a request of the facility: the reminder.
        TestBackend.awaitUntil(() -> history.getBinding().recyclerview.getAdapter().getItemCount() == 1);

        // The newest request first: the centre's note, read (its outcome closes the detail); then the date to confirm and pay with her card.
        Button read = requests(detail, 2).getChildAt(0).findViewById(R.id.dettaglio_prenotazioni_notifica_centro_item_azione_btn);
        assertEquals(detail.getString(R.string.dettaglio_prenotazioni_ho_preso_visione), read.getText().toString());
        // Marking the note read starts the outcome screen and also marks notice N7 read in the
        // local notice store.
        read.performClick();
        DettaglioPrenotazioniAzioneNotificaActivity outcome = next(detail, DettaglioPrenotazioniAzioneNotificaActivity.class);
        // the note's outcome has a title and no description
        assertFalse(outcome.findViewById(R.id.dettaglio_prenotazioni_azione_notifica_descrizione_tv).isShown());
        assertTrue(manager.getAvvisoModel().getByIds("N7").get(0).isRead());

        // From here the backend approves payments; tearDown resets the flag.
        BackendServer.setPaymentsApproved(true);
        // Her stored cards, as the preload after sign-in fetches them.
        BookingDetailViewModel cards = detailWithNotices("6005");
        cards.cartaDiCreditoModel.refresh(false, null);
        TestBackend.awaitUntil(() -> !cards.cartaDiCreditoModel.findAllCached(false).isEmpty());
        // A fresh detail, built after the cards are cached, so its payment row offers them.
        detail = detail("6005");
        View pay = requests(detail, 2).getChildAt(1);
        // Her card picked from the spinner (its first card).
        CartaDiCreditoSpinnerWithIcon spinner = pay.findViewById(R.id.dettaglio_prenotazioni_notifica_carta_di_credito_spinner);
        // nothing loads in it: its loading wheel is off; closed, it asks for a card
        assertFalse(spinner.getChildAt(2).isShown());
        assertEquals("Scegli una carta", ((TextView) ((AdapterView<?>) spinner.getChildAt(0)).getSelectedView()).getText().toString());
        // The selection is fed straight to the listener, picking index 0 without opening the
        // dropdown.
        spinner.getOnChangeListener().onSpinnerSelected(spinner, 0);
        pay.findViewById(R.id.dettaglio_prenotazioni_notifica_centro_item_azione_btn).performClick();
        next(detail, DettaglioPrenotazioniAzioneNotificaActivity.class);
        // Paying the proposed date by card leaves the booking paid on the server.
        assertEquals(Prenotazione.StatoPrenotazione.PAGATA, stateOnServer("6005"));
    }

    /**
     * A request row bound again keeps no words the request lacks: a new date without the centre's note ends with the
     * date's words, not "null", and a documentation request whose words hold no booking code speaks no earlier row's.
     */
    @Test
    public void aReboundRequestRowShowsOnlyItsOwnWords() throws InterruptedException {
        signIn(GIULIA, GIULIA_PASSWORD);
        // The single request row of 6006, bound first with its own data by the screen.
        View row = requests(detail("6006"), 1).getChildAt(0);
        // The row's holder is bound again by hand below, so what it shows comes from those layouts
        // alone.
        PrenotazioneNotificaViewHolder holder = (PrenotazioneNotificaViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row);
        holder.bind(new PrenotazioneNotificaViewHolder.Layout(AppointmentRequest.RequestType.NUOVA_DATA_APPUNTAMENTO, new Date(), null,
                new Date(), "6006", List.of(), null, false), "0100000000", () -> Unit.INSTANCE, null, null);
        assertFalse(subtitle(row), subtitle(row).endsWith("null"));
        holder.bind(new PrenotazioneNotificaViewHolder.Layout(AppointmentRequest.RequestType.RICHIESTA_DOCUMENTO, new Date(),
                "Serve la prescrizione del medico.", null, "6001", List.of(), null, false), "0100000000", () -> Unit.INSTANCE, null, null);
        // The content description is the text accessibility services read for the subtitle, so it
        // must not keep words from the previous bind.
        assertNull(holder.getBinding().subtitleText.getContentDescription());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aNewDateIsRefusedOrAcceptedAndChangedServicesConfirmedFromTheDetail() throws InterruptedException {
        signIn(GIULIA, GIULIA_PASSWORD);
        // The documentation request offers its one action only, without the payment's card choice.
        View documents = requests(detail("6001"), 1).getChildAt(0);
        assertEquals(View.GONE, documents.findViewById(R.id.dettaglio_prenotazioni_notifica_centro_item_azione_secondaria_btn).getVisibility());
        assertFalse(documents.findViewById(R.id.dettaglio_prenotazioni_notifica_carta_di_credito_spinner).isShown());

        DettaglioPrenotazioniActivity newDate = detail("6006");
        View row = requests(newDate, 1).getChildAt(0);
        // the proposal ends with the centre's note
        assertTrue(subtitle(row).endsWith("\n\nI giorni indicati sono al completo."));
        // The secondary action asks for other dates through a screen started for a result.
        row.findViewById(R.id.dettaglio_prenotazioni_notifica_centro_item_azione_secondaria_btn).performClick();
        // The for-result record supplies the intent used to build that screen and later to answer
        // it; the started-activity record is read to check its class.
        Intent otherDates = shadowOf(newDate).getNextStartedActivityForResult().intent;
        assertEquals(ModificaDisponibilitaActivity.class.getName(), shadowOf(newDate).getNextStartedActivity().getComponent().getClassName());
        // there, a touch on 'always available' switches it on and marks every day on the calendar
        ModificaDisponibilitaActivity dates = Robolectric.buildActivity(ModificaDisponibilitaActivity.class, otherDates).setup().get();
        // its note field stands under its word
        assertEquals(dates.getString(R.string.prenotazione_note_label), ((TextView) dates.findViewById(R.id.prenotazione_note_label)).getText().toString());
        View always = dates.findViewById(R.id.modifica_disponibilita_sempre_disponibile_switch_container);
        // (its question for the calendar permission is left unanswered)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(dates).getNextStartedActivity().getAction());
        // On the small screen the switch's container lies below the fold, so it is scrolled into
        // view before the touch.
        TestBackend.swipeUpTo(always);
        TestBackend.touch(always);
        assertTrue(((CompoundButton) dates.findViewById(R.id.modifica_disponibilita_sempre_disponibile_switch)).isChecked());
        assertFalse(((MaterialCalendarView) dates.findViewById(R.id.calendarView)).getSelectedDates().isEmpty());
        // Answering OK for the other-dates request starts the modification outcome screen.
        shadowOf(newDate).receiveResult(otherDates, Activity.RESULT_OK, new Intent());
        next(newDate, EsitoModificaDisponibilitaActivity.class);
        // The primary action then accepts the new date, and the booking ends confirmed on the
        // server.
        TestBackend.touch(row.findViewById(R.id.dettaglio_prenotazioni_notifica_centro_item_azione_btn));
        EsitoNuovaDisponibilitaActivity outcome = next(newDate, EsitoNuovaDisponibilitaActivity.class);
        assertEquals(Prenotazione.StatoPrenotazione.CONFERMATA, stateOnServer("6006"));
        // on the phone's screen the outcome's booking summary scrolls up until its savings and total rows are shown
        View root = outcome.getWindow().getDecorView(), total = outcome.findViewById(R.id.prenotazione_summary_totale_container);
        // swipeUpTo answers the view's window position after the scroll; the total row must lie
        // wholly inside the decor view's height.
        int[] at = TestBackend.swipeUpTo(total);
        assertTrue(outcome.findViewById(R.id.prenotazione_summary_risparmio_container).getHeight() > 0);
        assertTrue(total.getHeight() > 0 && at[1] >= 0 && at[1] + total.getHeight() <= root.getHeight());
        // they read the booking's saving (list prices less its prices) and its total under its word
        assertEquals("10 €", ((TextView) outcome.findViewById(R.id.prenotazione_summary_risparmio)).getText().toString());
        assertEquals(outcome.getString(R.string.prenotazione_summary_totale_label), ((TextView) outcome.findViewById(R.id.textView6)).getText().toString());
        assertEquals("40 €", ((TextView) outcome.findViewById(R.id.prenotazione_summary_totale)).getText().toString());

        DettaglioPrenotazioniActivity changed = detail("6007");
        View services = requests(changed, 1).getChildAt(0);
        assertTrue(subtitle(services).endsWith("\n\nIl medico consiglia anche una seduta di fisioterapia."));
        // The booked service and the one the facility added.
        assertEquals(2, ((RecyclerView) services.findViewById(R.id.dettaglio_prenotazioni_notifica_centro_item_prestazioni_mancanti_rv)).getAdapter().getItemCount());
        // Confirming the changed services opens the notice-action outcome and leaves 6007
        // cancelled on the server.
        services.findViewById(R.id.dettaglio_prenotazioni_notifica_centro_item_azione_btn).performClick();
        next(changed, DettaglioPrenotazioniAzioneNotificaActivity.class);
        assertEquals(Prenotazione.StatoPrenotazione.CANCELLATA, stateOnServer("6007"));
    }

    @Test
    public void archivedBookingsShowTheCancelledOne() throws InterruptedException {
        signIn(GIULIA, GIULIA_PASSWORD);
        BookingCalendarViewModel viewModel = new BookingCalendarViewModel();
        component.inject(viewModel);
        viewModel.fetchPrenotazioni();
        TestBackend.awaitUntil(() -> viewModel.getPrenotazioniLiveData().getValue() != null);
        // The archive lists one booking only, the cancelled 6002.
        assertEquals(1, viewModel.getPrenotazioniLiveData().getValue().size());
        assertEquals("6002", viewModel.getPrenotazioniLiveData().getValue().get(0).getPrenotazioneId());
    }

    @Test
    public void changedAvailabilityDatesReachTheServer() throws InterruptedException {
        signIn(GIULIA, GIULIA_PASSWORD);
        DisponibilitaViewModel viewModel = new DisponibilitaViewModel();
        component.inject(viewModel);
        // A day ten days ahead, 10 × 24 × 3600 × 1000 ms from now, with the 9 o'clock hour
        // offered.
        AvailableDay day = new AvailableDay(new Date(System.currentTimeMillis() + 10L * 24 * 3600 * 1000));
        day.getHours().add(9);
        viewModel.addDisponibilita(day);
        viewModel.savePrenotazione(manager.getPrenotazioneLocal("6001"), false);
        // stateOnServer reloads on every poll; its InterruptedException is wrapped because the
        // wait's condition lambda cannot throw it.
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
        signIn(GIULIA, GIULIA_PASSWORD);
        PrenotazioneEsitoViewModel viewModel = new PrenotazioneEsitoViewModel();
        component.inject(viewModel);
        viewModel.loadPrenotazioneDetails();
        // Boolean.TRUE.equals reads a null success value as not yet done.
        TestBackend.awaitUntil(() -> Boolean.TRUE.equals(viewModel.getSuccessLiveData().getValue()));
        assertEquals(null, viewModel.getErrorLiveData().getValue());
    }

    /** The notices as the detail finds them once fetched; answers the detail view model, filled from the component. */
    private BookingDetailViewModel detailWithNotices(String id) throws InterruptedException {
        BookingDetailViewModel viewModel = new BookingDetailViewModel();
        component.inject(viewModel);
        CountDownLatch fetched = new CountDownLatch(1);
        // The latch counts down on success or error alike, so it only marks that the fetch ended.
        viewModel.avvisiModel.fetchRemote(true, (notices, error) -> { fetched.countDown(); return Unit.INSTANCE; });
        TestBackend.await(new AtomicReference<>(), fetched);
        // The booking is loaded after the notices, so the view model can build its request items
        // from them.
        viewModel.loadBookingById(id);
        TestBackend.awaitUntil(() -> viewModel.getBookingLiveData().getValue() != null);
        return viewModel;
    }

    @Test
    public void notificationHistoryListsTheBookingsNotices() throws InterruptedException {
        // A user name without an at sign, so signIn goes through the security manager, as the
        // bank's users do.
        signIn("mario.rossi", "Banca2024!");
        StoricoNotificheActivity screen = Robolectric.buildActivity(StoricoNotificheActivity.class,
                StoricoNotificheActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "5001")).setup().get();
        // One notice row for booking 5001.
        TestBackend.awaitUntil(() -> screen.getBinding().recyclerview.getChildCount() == 1);
        assertEquals(View.VISIBLE, screen.getBinding().recyclerview.getVisibility());
    }

    @Test
    public void confirmingAProposedDateIsPaidOnlyOnceTheBillingApprovesIt() throws InterruptedException {
        signIn("mario.rossi", "Banca2024!");
        BookingDetailViewModel viewModel = detailWithNotices("5002");
        // One request item is built for 5002 from the fetched notices; index 0 below refers to it.
        assertEquals(1, viewModel.buildAppointmentItems("5002").size());

        // With payments not approved the confirm posts an error, and the booking stays to confirm
        // on the server.
        viewModel.confirmPayment(0, null, "5002");
        TestBackend.awaitUntil(() -> viewModel.getErrorLiveData().getValue() != null);
        assertEquals(Prenotazione.StatoPrenotazione.DA_CONFERMARE, stateOnServer("5002"));

        BackendServer.setPaymentsApproved(true);
        // The same confirm, now approved, navigates to the paid outcome and leaves the booking
        // paid.
        viewModel.confirmPayment(0, null, "5002");
        TestBackend.awaitUntil(() -> viewModel.getNavigationLiveData().getValue() != null);
        assertEquals("GO_TO_ESITO_RICHIESTA_STRUTTURA_PAGAMENTO_CONFERMATO", viewModel.getNavigationLiveData().getValue());
        assertEquals(Prenotazione.StatoPrenotazione.PAGATA, stateOnServer("5002"));
    }

    @Test
    public void documentsAskedByTheCentreAreAttachedToTheBooking() throws Exception {
        signIn(GIULIA, GIULIA_PASSWORD);
        // Its attachment model is read at the end to find the uploaded document.
        BookingDetailViewModel viewModel = detailWithNotices("6001");
        DettaglioPrenotazioniActivity screen = Robolectric.buildActivity(DettaglioPrenotazioniActivity.class,
                DettaglioPrenotazioniActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), "6001")).setup().get();
        // The facility's requests, laid out on a screen tall enough to show them.
        RecyclerView requests = screen.findViewById(R.id.dettaglio_prenotazioni_fragment_prestazioni_rv);
        TestBackend.awaitUntil(() -> {
            // Laid out by hand at 480 by 2000 pixels on each pass until the single request row is
            // bound.
            requests.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            requests.layout(0, 0, 480, 2000);
            return requests.getChildCount() == 1;
        });
        // The documentation request's action opens the attach screen for a result.
        requests.getChildAt(0).findViewById(R.id.dettaglio_prenotazioni_notifica_centro_item_azione_btn).performClick();
        ShadowLooper.idleMainLooper();

        // On the start's screen: a picture taken by a touch at the camera's preview, shown large and in the thumbnails;
        // a second one from the list's add cell; the selected (second) one deleted by its icon; Fatto sends the other.
        Intent attaching = shadowOf(screen).getNextStartedActivityForResult().intent;
        AttachPicturesActivity attach = Robolectric.buildActivity(AttachPicturesActivity.class, attaching).setup().get();
        takePicture(attach);
        // (the image loader hands its pictures over in batches 200 ms apart of the looper's clock)
        TestBackend.awaitUntil(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return attach.binding.mainPreview.getDrawable() != null;
        });
        RecyclerView thumbnails = attach.binding.allegaFotoPreviewThumbnails;
        TestBackend.touch(thumbnails.findViewHolderForAdapterPosition(1).itemView);
        takePicture(attach);
        // The header icon deletes the selected picture once the confirm dialog's OK is touched.
        TestBackend.touch(attach.binding.headerImage);
        ArrayList<View> ok = new ArrayList<>();
        attach.getSupportFragmentManager().findFragmentByTag("DialogActionIdentifierDeleteConfirmation").requireView()
                .findViewsWithText(ok, attach.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        TestBackend.touch(ok.get(0));
        // Two items remain while one attachment is sent, so one item is the add cell.
        assertEquals(2, thumbnails.getAdapter().getItemCount());
        // The toolbar's action returns the attachments to the detail as the result.
        TestBackend.touch(attach.getNavigationToolbarBinding().actionView);
        assertEquals(1, ((ArrayList<?>) shadowOf(attach).getResultIntent().getSerializableExtra("attachments")).size());
        // The attach screen's result is handed back by hand, which starts the upload service.
        shadowOf(screen).receiveResult(attaching, shadowOf(attach).getResultCode(), shadowOf(attach).getResultIntent());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The service is built from the started intent and run once, with start flags 0 and start
        // id 1.
        Robolectric.buildService(AllegaDocumentazioneService.class, app.getNextStartedService()).create().startCommand(0, 1);
        TestBackend.awaitUntil(() -> !app.getBroadcastIntents().isEmpty());
        // The service reports through a broadcast whose KEY_SUCCESS extra must be true.
        assertTrue(app.getBroadcastIntents().get(0).getBooleanExtra("KEY_SUCCESS", false));
        refresh();
        // The server's copy comes back with the booking, next to the picture kept on the device.
        assertTrue(viewModel.allegatoModel.findByPrenotazione("6001").stream().anyMatch(a -> a.getUrl().contains("api/documenti/ALL")));
    }

    /** The camera the attach screen opened takes a picture at a touch on its preview and hands it back. */
    private static void takePicture(AttachPicturesActivity attach) throws InterruptedException {
        Intent shooting = shadowOf(attach).getNextStartedActivityForResult().intent;
        TakePictureActivity camera = Robolectric.buildActivity(TakePictureActivity.class, shooting).setup().get();
        // A touch on the preview takes the picture, and the camera screen finishes with it.
        TestBackend.touch(camera.binding.cameraView);
        TestBackend.awaitUntil(camera::isFinishing);
        // The camera's result is handed back to the attach screen as the system would deliver it.
        shadowOf(attach).receiveResult(shooting, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void aConfirmedAppointmentIsAddedToTheDeviceCalendarAndRemovedWithTheBooking() throws InterruptedException {
        // A calendar content provider is registered under the calendar authority and both calendar
        // permissions are granted before sign-in, so events can be written when the bookings load.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        signIn(GIULIA, GIULIA_PASSWORD);
        // Her confirmed booking and her member's each have their event.
        Date now = new Date(), month = new Date(now.getTime() + 30L * 24 * 3600 * 1000);
        assertEquals(2, EventInfo.getEvents(RuntimeEnvironment.getApplication(), now, month, null, null).size());

        BookingDetailViewModel viewModel = detailWithNotices("6003");
        viewModel.cancelBooking();
        TestBackend.awaitUntil(() -> viewModel.getNavigationLiveData().getValue() != null);
        // The remaining event is the member's booking's, its id equal to that booking's code.
        assertEquals(manager.getPrenotazioneLocal("6004").getCodice(), EventInfo.getEvents(RuntimeEnvironment.getApplication(), now, month, null, null).get(0).getId());
        assertEquals(1, EventInfo.getEvents(RuntimeEnvironment.getApplication(), now, month, null, null).size());
    }
}
