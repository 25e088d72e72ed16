/*
 * Drives the contact-us screens under Robolectric and checks which activity each action starts.
 * Each test builds an activity, acts on it through a sensor event, a click, a TestBackend.touch or
 * a dialog callback, and reads the result through nextScreen. nextScreen drains the application's
 * queue of started activities, so each call sees only intents queued since the last call. Only the
 * ticket test starts a TestBackend and signs in, and it stops that backend in a finally. The
 * ticket test also checks that the list shows a newly sent ticket after the list is restarted.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.databinding.IconPairBinding;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerView;
import it.melvaro.moonshotdev.ui.parlaconnoi.paginaprincipale.ParlaConNoiFragment;
import it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModel;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.TicketDettaglioActivity;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.TicketNuovoActivity;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.TicketNuovoVm;
import it.melvaro.moonshotprod.R;
import it.melvaro.moonshotdev.databinding.LinearLayoutPairBinding;
import it.melvaro.moonshotdev.databinding.NumeroVerdeBinding2;
import it.melvaro.moonshotdev.ui.archivio.filtrodocumenti.FiltroDocumentiActivity;
import it.melvaro.moonshotdev.ui.parlaconnoi.menurapido.MenuRapidoActivity;
import it.melvaro.moonshotdev.ui.parlaconnoi.menurapido.MenuRapidoFragment;
import it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeActivity;
import it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeFragment;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListaActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/** The contact-us screens as the app's component fills them: quick menu, toll-free number and user guide. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsScreensTest {
    /**
     * The one Robolectric application whose system services and started-activity queue every test
     * reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The next screen started, past the login screen the session check opens while nobody is signed in. */
    private Intent nextScreen() {
        // Idling first runs work already posted to the main thread, so any start it makes is
        // queued before the queue is read.
        ShadowLooper.idleMainLooper();
        ShadowApplication shadow = shadowOf(app);
        // Intents are taken in start order. One with a null component, such as the implicit call
        // intent, is returned rather than skipped. Login intents are consumed and dropped, so null
        // means the queue held only login screens.
        for (Intent next = shadow.getNextStartedActivity(); next != null; next = shadow.getNextStartedActivity()) {
            if (next.getComponent() == null || !next.getComponent().getClassName().contains(".login")) return next;
        }
        return null;
    }

    @Test
    public void aShakeOpensTheQuickMenuWhoseRowsOpenTheTollFreeNumberAndTheTickets() throws Exception {
        // The accelerometer is added to the shadow sensor manager before the activity is set up,
        // so it exists when the activity's setup runs.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);
        Robolectric.buildActivity(FiltroDocumentiActivity.class).setup();
        // A reading at rest (0, 0, 0) must start nothing. The later reading of 20 on each axis is
        // the shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 0}).build());
        assertNull(nextScreen());
        // Both the emulated uptime clock and the wall clock move 150 ms between the two readings,
        // so a check on either clock sees time pass.
        SystemClock.sleep(150);
        Thread.sleep(150);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{20, 20, 20}).build());
        Intent menu = nextScreen();
        assertEquals(MenuRapidoActivity.class.getName(), menu.getComponent().getClassName());

        // The quick menu is built from the very intent the shake started, so any extras it carries
        // reach the screen.
        MenuRapidoActivity screen = Robolectric.buildActivity(MenuRapidoActivity.class, menu).setup().get();
        ShadowLooper.idleMainLooper();
        LinearLayoutPairBinding rows = ((MenuRapidoFragment) screen.getSupportFragmentManager().findFragmentById(R.id.main_container)).getBinding();
        // Clears what this screen's setup queued, so the next calls read only what the clicks
        // start.
        nextScreen();
        // Both rows must have been laid out with a real height, not merely exist.
        assertTrue(rows.firstLayout.getHeight() > 0 && rows.secondLayout.getHeight() > 0);
        // The first row leads to the toll-free number and the second row to the ticket list.
        rows.firstLayout.performClick();
        assertEquals(NumeroVerdeActivity.class.getName(), nextScreen().getComponent().getClassName());
        rows.secondLayout.performClick();
        assertEquals(TicketListaActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void contactUsEntriesShowAndOpenTheTicketsAndTheTollFreeNumber() {
        // The w360dp-h640dp qualifier gives the views a phone-sized screen to be measured in
        // before touches are sent to them.
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class,
                DrawerActivity.Companion.createIntent(app, DrawerView.DrawerMenuItem.PARLA_CON_NOI, null, null)).setup().get();
        ShadowLooper.idleMainLooper();
        IconPairBinding page = ((ParlaConNoiFragment) drawer.getSupportFragmentManager().findFragmentById(R.id.main_container)).getBinding();
        nextScreen();
        // each entry shows its word, and a touch on the word reaches the entry
        TextView tickets = (TextView) ((ViewGroup) page.firstIcon.getParent()).getChildAt(1);
        TextView tollFree = (TextView) ((ViewGroup) page.secondIcon.getParent()).getChildAt(1);
        // Both texts are joined with a bar, so one assertion checks the two labels together.
        assertEquals("Le tue conversazioni|Numero verde", tickets.getText() + "|" + tollFree.getText());
        TestBackend.touch(tickets);
        assertEquals(TicketListaActivity.class.getName(), nextScreen().getComponent().getClassName());
        TestBackend.touch(tollFree);
        assertEquals(NumeroVerdeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void ticketScreensShowTheirRowsAndTheListShowsANewTicketOnReturn() throws Exception {
        // Only this test needs the backend. The finally stops it even when an assertion fails.
        TestBackend backend = new TestBackend();
        try {
            // The application's own component injects the login view model, so sign-in runs
            // through the app's security manager.
            AppComponent component = ((AppApplication) app).getComponent();
            LoginViewModel login = new LoginViewModel();
            component.inject(login);
            // awaitSignIn is given the security manager and the call that starts the bank sign-in.
            // The test goes on after it returns.
            TestBackend.awaitSignIn(login.getSecurityManager(), () -> login.getSecurityManager().loginWithCredentials("mario.rossi", "Banca2024!"));
            ActivityController<TicketListaActivity> list = Robolectric.buildActivity(TicketListaActivity.class).setup();
            RecyclerView tickets = list.get().findViewById(R.id.conversazioni_messaggi_rv);
            // The click below needs exactly one row that has been measured, so the test waits for
            // both conditions.
            TestBackend.awaitUntil(() -> tickets.getChildCount() == 1 && row(tickets).getHeight() > 0);
            row(tickets).performClick();
            Intent detail = nextScreen();
            assertEquals(TicketDettaglioActivity.class.getName(), detail.getComponent().getClassName());
            // The conversation screen is built from the intent the row click produced.
            TicketDettaglioActivity conversation = Robolectric.buildActivity(TicketDettaglioActivity.class, detail).setup().get();
            RecyclerView messages = conversation.findViewById(R.id.parla_con_noi_ticket_dettaglio_recycler_view);
            // The seeded ticket holds two messages, so two children are expected.
            TestBackend.awaitUntil(() -> messages.getChildCount() == 2);
            // The send button must be laid out with a height.
            assertTrue(conversation.findViewById(R.id.parla_con_noi_ticket_dettaglio_invia_btn).getHeight() > 0);
            // the list's round button, which says so, opens a new conversation
            View fab = list.get().findViewById(R.id.conversazioni_fab);
            assertEquals("Nuova conversazione", fab.getContentDescription());
            TestBackend.touch(fab);
            assertEquals(TicketNuovoActivity.class.getName(), nextScreen().getComponent().getClassName());

            // A ticket sent as the new-ticket screen sends it is on the list once the user is back on it.
            TicketNuovoVm newTicket = new TicketNuovoVm();
            // The same component injects the new-ticket view model, so the ticket model used below
            // comes from the app's own graph.
            component.inject(newTicket);
            CountDownLatch sent = new CountDownLatch(1);
            // The callback counts down whatever id or error arrives. It returns Unit.INSTANCE
            // because the Kotlin function type needs a value.
            newTicket.ticketModel.createTicket("App", "La app non apre i referti.", (id, error) -> { sent.countDown(); return Unit.INSTANCE; });
            // The empty reference goes with the latch to TestBackend.await.
            TestBackend.await(new AtomicReference<>(), sent);
            // The list is cycled from pause through restart to resume, as on a return from another
            // screen. The sent ticket must then appear as a second row.
            list.pause().stop().restart().start().resume();
            TestBackend.awaitUntil(() -> tickets.getChildCount() == 2);
            // Ends the controller's lifecycle, since this list was never destroyed above.
            list.pause().stop().destroy();
        } finally {
            backend.stop();
        }
    }

    /** The first row's container, which takes the row's taps. */
    private static View row(RecyclerView list) {
        // The first item view is a group, and its first child is the view that takes the click.
        return ((ViewGroup) list.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void theTollFreeNumberIsCalledOnceTheCallIsConfirmed() {
        // CALL_PHONE is granted before setup, so the call intent can be started once the call is
        // confirmed.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        NumeroVerdeActivity screen = Robolectric.buildActivity(NumeroVerdeActivity.class,
                NumeroVerdeActivity.INTENT_FACTORY.createIntent(app, false)).setup().get();
        ShadowLooper.idleMainLooper();
        // The fragment's binding is cast to NumeroVerdeBinding2 to reach contenitore and
        // textView5.
        NumeroVerdeBinding2 page = (NumeroVerdeBinding2) ((NumeroVerdeFragment) screen.getSupportFragmentManager().findFragmentById(R.id.main_container)).getBinding();
        nextScreen();
        page.contenitore.performClick();
        // The confirmation is answered by calling onPositiveClick with the call popup's id
        // directly, without going through a dialog button.
        screen.onPositiveClick("POPUP_MESSAGE_CALL_ID", null);
        Intent call = nextScreen();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialled must be the number shown, with the tel: scheme in front.
        assertEquals("tel:" + page.textView5.getText(), call.getDataString());
    }

    @Test
    public void theUserGuideOfTheMembersKindIsDownloadedFromTheGateway() {
        // Storage permission is granted first, so the download can be requested during setup.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Setup alone, with no click, must queue the download.
        Robolectric.buildActivity(ManualActivity.class, ManualActivity.Companion.createIntent(app, false)).setup();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // Only the URI path is compared, so the gateway host may vary.
        assertEquals("/Guida-Servizio-Pharma.pdf", shadowOf(downloads.getRequest(0)).getUri().getPath());
    }
}
