/*
 * Drives the app's drawer screen and its services under Robolectric, signed in through TestBackend
 * as the seed's non-bank user or opened as a guest. Tests press menu rows, toolbar buttons,
 * notices and documents, then check which fragment fills the main container and which activities
 * and services were started. Helpers do the shared work: sign in and run the preload, lay out a
 * list to reach its rows, commit pending fragment work, slide the side menu and store a booking in
 * creation. Robolectric queues the started activities and services on the application's shadow,
 * and each getNext call takes one off the queue, so the order of those calls matters.
 */
package it.melvaro.moonshotdev.ui.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.archivio.presenter.TuttiIDocumentiFragment;
import it.melvaro.moonshotdev.avvisi.presenter.AvvisiListaFragment;
import it.melvaro.moonshotdev.booking.BookingViewModel;
import it.melvaro.moonshotdev.booking.search.struttura.main.StrutturaSearchFragment;
import it.melvaro.moonshotdev.dashboard.contract.HomeDashboardFragment;
import it.melvaro.moonshotdev.databinding.NotificaLayoutBinding;
import it.melvaro.moonshotdev.databinding.PopupMessageFragmentBinding;
import it.melvaro.moonshotdev.databinding.StoricoAzioneBinding;
import it.melvaro.moonshotdev.document.detail.DocumentDetailFragment;
import it.melvaro.moonshotdev.service.DownloadDocumentoService;
import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.prenotazioni.list.PrenotazioniListFragment;
import it.melvaro.moonshotdev.prenotazioni.visite.PrenotazioniFragment;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.service.NotificationFirebaseMessagingService;
import it.melvaro.moonshotdev.service.PostLoginInitializationService;
import it.melvaro.moonshotdev.service.UpdateAvvisoService;
import it.melvaro.moonshotdev.settings.SettingsFragment;
import it.melvaro.moonshotdev.ui.archivio.filtrodocumenti.FiltroDocumentiActivity;
import it.melvaro.moonshotdev.ui.avvisi.dettaglio.DettaglioAvvisoActivity;
import it.melvaro.moonshotdev.ui.home.prenotazione.HomeFlussoPrenotazioneFragment;
import it.melvaro.moonshotdev.ui.impostazioni.notifica.ImpostazioniNotificaActivity;
import it.melvaro.moonshotdev.ui.login.logout.LogoutActivity;
import it.melvaro.moonshotdev.ui.parlaconnoi.paginaprincipale.ParlaConNoiFragment;
import it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneActivity;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioniActivity;
import it.melvaro.moonshotdev.ui.splash.SplashActivity;
import it.melvaro.moonshotdev.ui.sottoscrizione.SottoscrizioneActivity;
import it.melvaro.moonshotprod.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import start.StartProgram;

/**
 * The home shell of the seed's non-bank user (notices N4, about booking 6001, and N7 unread; N4 the newest): the side menu, the notices,
 * the archive, the dashboard and the push messages, from the screens the program opens after sign-in, against the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    private final TestBackend backend = new TestBackend();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Signs in and runs the preload the splash starts after sign-in, until it broadcasts that it is done. */
    private PostLoginInitializationService signInAndPreload() throws InterruptedException {
        // The static login must return Resource.Success; any other result fails here, before the
        // preload starts.
        assertTrue(TestBackend.login("giulia.verdi@example.com", "Farmacia2024!") instanceof Resource.Success);
        // Robolectric does not start services by itself, so the preload is created and given one
        // start command with flags 0 and start id 1.
        PostLoginInitializationService preload = Robolectric.buildService(PostLoginInitializationService.class).create().startCommand(0, 1).get();
        // The preload is taken as done once any broadcast with the action
        // ACTION_POST_INITIALIZATION has been sent.
        TestBackend.awaitUntil(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> "ACTION_POST_INITIALIZATION".equals(intent.getAction())));
        // The service is returned so that tests can reach the models injected into it, such as
        // avvisoModel and impostazioniModel.
        return preload;
    }

    private static View row(Activity screen, int listId, int position) {
        // Robolectric does not lay out views, so the list is measured with MeasureSpec 0, which is
        // UNSPECIFIED, and laid out at 480 by 2000 pixels for its rows to be bound as children.
        RecyclerView list = screen.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // position is a child index, which matches the adapter position only while the list is
        // scrolled to its top.
        return list.getChildAt(position);
    }

    private static Object content(DrawerActivity drawer) {
        // Idling the main looper commits pending fragment transactions, so the lookup sees the
        // fragment a click has just asked for.
        ShadowLooper.idleMainLooper();
        return drawer.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The next screen of that class the app starts (a back stack starts the screens below it first). */
    private Intent opened(Class<? extends Activity> screen) throws InterruptedException {
        AtomicReference<Intent> found = new AtomicReference<>();
        // awaitUntil keeps retrying, so a screen started a little later is still found; intents of
        // other classes taken off the queue on the way are dropped.
        TestBackend.awaitUntil(() -> {
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null && found.get() == null; next = shadowOf(app).getNextStartedActivity()) {
                if (next.getComponent().getClassName().equals(screen.getName())) {
                    found.set(next);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    @Test
    public void sideMenuOpensItsScreensAndCountsUnreadNotices() throws InterruptedException {
        // The drawer needs the preload's data, so each signed-in test signs in and preloads before
        // building it.
        signInAndPreload();
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Without a booking in creation, the signed-in home shows the booking flow fragment.
        assertTrue(content(drawer) instanceof HomeFlussoPrenotazioneFragment);
        TextView badge = drawer.findViewById(R.id.drawer_menu_fragment_numero_avvisi_tv);
        TestBackend.awaitUntil(() -> badge.getVisibility() == View.VISIBLE);
        // The badge reads "2" for the two unread notices, N4 and N7.
        assertEquals("2", badge.getText().toString());

        // Notices and archive are separate menu views, while the other entries are rows of the
        // menu's RecyclerView.
        drawer.findViewById(R.id.avvisiMenuItem).performClick();
        assertTrue(content(drawer) instanceof AvvisiListaFragment);
        drawer.findViewById(R.id.archivioMenuItem).performClick();
        assertTrue(content(drawer) instanceof TuttiIDocumentiFragment);
        // Rows: home, book a visit, my visits, contact us, settings, log out.
        row(drawer, R.id.menu_recycler_view, 1).performClick();
        assertTrue(content(drawer) instanceof StrutturaSearchFragment);
        row(drawer, R.id.menu_recycler_view, 3).performClick();
        assertTrue(content(drawer) instanceof ParlaConNoiFragment);
        row(drawer, R.id.menu_recycler_view, 4).performClick();
        assertTrue(content(drawer) instanceof SettingsFragment);
        ViewGroup logout = (ViewGroup) row(drawer, R.id.menu_recycler_view, 5);
        // The logout row's label is the third child of the row's first child; checking its text
        // confirms row 5 is the logout.
        assertEquals("Esci", ((TextView) ((ViewGroup) logout.getChildAt(0)).getChildAt(2)).getText().toString());
        logout.performClick();
        opened(LogoutActivity.class);
    }

    @Test
    public void myVisitsRowOpensTheBookingsWithTheirList() throws InterruptedException {
        signInAndPreload();
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // For a signed-in user, row 2 is my visits.
        row(drawer, R.id.menu_recycler_view, 2).performClick();
        PrenotazioniFragment bookings = (PrenotazioniFragment) content(drawer);
        // The archived tab shows the cancelled booking's card, which opens the booking.
        AtomicReference<RecyclerView> cards = new AtomicReference<>();
        // The predicate scans each tab's list fragment until one list shows exactly one card that
        // has been laid out with a height above zero.
        TestBackend.awaitUntil(() -> bookings.getChildFragmentManager().getFragments().stream().anyMatch(tab -> {
            Fragment list = tab.getChildFragmentManager().findFragmentById(R.id.prenotazioniContent);
            if (list instanceof PrenotazioniListFragment && ((RecyclerView) list.getView()).getChildCount() == 1) cards.set((RecyclerView) list.getView());
            return cards.get() != null && cards.get().getChildAt(0).getHeight() > 0;
        }));
        ((ViewGroup) cards.get().getChildAt(0)).getChildAt(0).performClick();
        opened(DettaglioPrenotazioniActivity.class);
    }

    /** The toolbar's menu button opens the side menu; a guest's menu has neither notices nor archive. */
    @Test
    public void guestSeesNeitherNoticesNorArchive() throws InterruptedException {
        // createGuestIntent opens the drawer as a guest, without the sign-in the other tests do.
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, DrawerActivity.Companion.createGuestIntent(app, true)).setup().get();
        ViewGroup toolbar = drawer.findViewById(R.id.toolbar);
        // Toolbar buttons such as its navigation button are ImageButtons, so this clicks each one
        // to open the menu.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // The side menu slides in: a frame drawn after a second ends its slide.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // computeScroll lets the DrawerLayout go on with its slide once the looper has moved a
        // second ahead.
        drawer.getLayoutBinding().drawerLayout.computeScroll();
        TestBackend.awaitUntil(drawer::isDrawerOpen);
        // A guest's menu hides both the notices entry and the archive entry.
        assertEquals(View.GONE, drawer.findViewById(R.id.drawer_menu_fragment_avvisi_tv).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.archivioMenuItemText).getVisibility());
        // Rows: home, book a visit, contact us, subscribe, sign in.
        row(drawer, R.id.menu_recycler_view, 3).performClick();
        opened(SottoscrizioneActivity.class);
        // For a guest, row 4 is sign in, which opens the splash.
        row(drawer, R.id.menu_recycler_view, 4).performClick();
        opened(SplashActivity.class);
    }

    /** A guest who books a visit and then opens the subscription gets the home back from the menu's home row. */
    @Test
    public void homeRowAfterTheSubscriptionShowsTheHome() throws InterruptedException {
        // The guest drawer is built the same way as in guestSeesNeitherNoticesNorArchive.
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, DrawerActivity.Companion.createGuestIntent(app, true)).setup().get();
        // Rows: home, book a visit, contact us, subscribe, sign in.
        row(drawer, R.id.menu_recycler_view, 1).performClick();
        assertTrue(content(drawer) instanceof StrutturaSearchFragment);
        row(drawer, R.id.menu_recycler_view, 3).performClick();
        opened(SottoscrizioneActivity.class);
        // Row 0 is home, and it brings the booking flow fragment back after the subscription has
        // been opened.
        row(drawer, R.id.menu_recycler_view, 0).performClick();
        assertTrue(content(drawer) instanceof HomeFlussoPrenotazioneFragment);
    }

    /** Lets the side menu slide to its end: a frame drawn after a second ends the slide, the next one its shade. */
    private static void slideMenu(DrawerActivity drawer) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Two calls are needed: the first ends the slide and the second draws the shade.
        drawer.getLayoutBinding().drawerLayout.computeScroll();
        drawer.getLayoutBinding().drawerLayout.computeScroll();
    }

    private static void touchMenuButton(DrawerActivity drawer) {
        ViewGroup toolbar = drawer.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Each press goes through TestBackend.touch instead of performClick.
            if (toolbar.getChildAt(i) instanceof ImageButton) TestBackend.touch(toolbar.getChildAt(i));
        }
        slideMenu(drawer);
    }

    /**
     * On a phone's storage, each of two documents touched in the archive opens on top of the list, and its rows open its
     * PDF in a viewer, share it and save it in Download: each row fetches the document under the screen's loader, then
     * the list shows again, with its filter icon and menu button; the viewer and the share read the PDF through their
     * link once the app has settled.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void archiveDocumentsAreOpenedSharedAndSavedFromTheirDetail() throws InterruptedException, IOException {
        signInAndPreload();
        StartProgram.phoneStorage();
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        touchMenuButton(drawer);
        TestBackend.touch(drawer.findViewById(R.id.archivioMenuItem));
        slideMenu(drawer);
        // Temporary copies for the viewer and the share are served under this content URI prefix.
        String tmp = "content://it.melvaro.moonshotprod.files/documenti/Download/S_B_Tmp/documento_xme_";
        // Two documents times three rows makes six detail visits. Action 0 takes the first row and
        // opens the viewer, action 1 the second row and shares, action 2 the third row and saves
        // to Download.
        for (int document = 0; document < 2; document++) {
            for (int action = 0; action < 3; action++) {
                // Back from a detail, the list makes its view again.
                RecyclerView documents = ((TuttiIDocumentiFragment) content(drawer)).getBinding().archivioTuttiIDocumentiFragmentDocumentiRv;
                // at copies document for the lambda, which may capture only effectively final
                // locals.
                int at = document;
                // The list must show both documents, and the one about to be touched must be laid
                // out with a height above zero.
                TestBackend.awaitUntil(() -> documents.getChildCount() == 2 && documents.getChildAt(at).getHeight() > 0);
                // clickable looks for the view inside the row that takes the touch.
                TestBackend.touch(clickable(documents.getChildAt(document)));
                TestBackend.awaitUntil(() -> content(drawer) instanceof DocumentDetailFragment);
                StoricoAzioneBinding detail = ((DocumentDetailFragment) content(drawer)).getBinding();
                TestBackend.touch(new View[]{detail.primaRiga, detail.secondaRiga, detail.terzaRiga}[action]);
                // The header layout, the screen's loader, is shown while the document is fetched.
                assertTrue(drawer.getLayoutBinding().headerLayout.isShown());
                // The fetch the detail starts runs as Android would run it (Robolectric runs no service by itself).
                Robolectric.buildService(DownloadDocumentoService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
                // Once the fetch is done, the list is back in the container.
                TestBackend.awaitUntil(() -> content(drawer) instanceof TuttiIDocumentiFragment);
                if (action < 2) {
                    // once the app has settled, the viewer or the share target reads the PDF through the link it was given
                    Intent handed = shadowOf(app).peekNextStartedActivity();
                    // The viewer gets the PDF link as its data, while the share gets it as
                    // EXTRA_STREAM.
                    Uri link = action == 0 ? handed.getData() : handed.getParcelableExtra(Intent.EXTRA_STREAM);
                    // Opening the link through the content resolver reads what the target app
                    // would read, and the first four bytes must be the PDF header.
                    try (InputStream pdf = app.getContentResolver().openInputStream(link)) {
                        assertEquals("%PDF", new String(pdf.readNBytes(4)));
                    }
                }
            }
            // The screens started last come first.
            Intent share = shadowOf(app).getNextStartedActivity(), viewer = shadowOf(app).getNextStartedActivity();
            // The viewer intent has the PDF MIME type and a link under the temporary prefix.
            assertEquals("application/pdf", viewer.getType());
            assertTrue(Intent.ACTION_VIEW.equals(viewer.getAction()) && viewer.getData().toString().startsWith(tmp));
            assertTrue(Intent.ACTION_SEND.equals(share.getAction()) && share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(tmp));
            // The save row shows a popup tagged SAVE_POPUP_MESSAGE_ACTION, and its description
            // names the saved file.
            PopupMessageFragmentBinding saved = DataBindingUtil.getBinding(drawer.getSupportFragmentManager().findFragmentByTag("SAVE_POPUP_MESSAGE_ACTION").requireView());
            String said = saved.popupMessageDescription.getText().toString();
            assertTrue(said, said.startsWith("Documento salvato nella cartella /Download/documento_xme_"));
            // The substring keeps the leading slash, and File(parent, child) joins it without
            // doubling, giving Download/documento_xme_… .
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), said.substring(said.lastIndexOf('/')));
            assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("%PDF"));
            // Confirming closes the popup before the next document is touched.
            TestBackend.touch(saved.confirmButton);
        }
        // the list's filter icon opens the date filter
        TestBackend.touch(((TuttiIDocumentiFragment) content(drawer)).getBinding().archivioTuttiIDocumentiFragmentFiltroIv);
        // The date filter opens as a separate activity, so the drawer stays under it.
        opened(FiltroDocumentiActivity.class);
        touchMenuButton(drawer);
        TestBackend.awaitUntil(drawer::isDrawerOpen);
        // After the filter is opened and the menu touched again, the drawer must still be open and
        // not finishing.
        assertFalse(drawer.isFinishing());
    }

    @Test
    public void noticeOpenedFromTheListIsMarkedReadAndLeadsOn() throws InterruptedException {
        signInAndPreload();
        // createIntent with AVVISI opens the drawer straight on the notices list.
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class,
                DrawerActivity.Companion.createIntent(app, DrawerView.DrawerMenuItem.AVVISI, null, null)).setup().get();
        RecyclerView notices = drawer.findViewById(R.id.avvisi_fragment_avvisi_rv);
        // The test waits until more than one notice row exists and the first one has been laid
        // out.
        TestBackend.awaitUntil(() -> notices.getChildCount() > 1 && notices.getChildAt(0).getHeight() > 0);
        row(drawer, R.id.avvisi_fragment_avvisi_rv, 0).performClick();
        // Touching the notice starts UpdateAvvisoService, and taking it off the queue here lets it
        // be run by hand further down.
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(UpdateAvvisoService.class.getName(), update.getComponent().getClassName());
        // N4 is an info notice about booking 6001: its booking opens.
        opened(DettaglioPrenotazioniActivity.class);
        // Running the update marks N4 read, which lowers the badge from 2 to 1.
        Robolectric.buildService(UpdateAvvisoService.class, update).create().startCommand(0, 1);
        TextView badge = drawer.findViewById(R.id.drawer_menu_fragment_numero_avvisi_tv);
        TestBackend.awaitUntil(() -> "1".contentEquals(badge.getText()));

        // The notices menu's settings item opens the notification settings screen.
        shadowOf(drawer).clickMenuItem(R.id.avvisi_menu_impostazioni);
        opened(ImpostazioniNotificaActivity.class);

        // N4's detail screen is built on its own from the factory intent, and its title view must
        // show the notice title.
        DettaglioAvvisoActivity detail = Robolectric.buildActivity(DettaglioAvvisoActivity.class,
                DettaglioAvvisoActivity.IntentFactory.createIntent(app, "N4")).setup().get();
        assertEquals("Documentazione richiesta", detail.getBinding().titleView.getText().toString());
    }

    @Test
    public void noticeStaysUnreadWhenTheServerCannotMarkIt() throws InterruptedException {
        PostLoginInitializationService preload = signInAndPreload();
        // With the server stopped, the update request cannot succeed.
        backend.server.stop();
        UpdateAvvisoService update = Robolectric.buildService(UpdateAvvisoService.class,
                UpdateAvvisoService.Companion.createIntent(app, "N4")).create().startCommand(0, 1).get();
        // The service stops itself once it has finished trying.
        TestBackend.awaitUntil(() -> shadowOf(update).isStoppedBySelf());
        // getLatest returns N4, the newest notice, and its read flag must still be unset.
        assertFalse(preload.avvisoModel.getLatest().isRead());
    }

    @Test
    public void pushMessageSignedInRegistersTheTokenAndShowsTheBanner() throws InterruptedException {
        PostLoginInitializationService preload = signInAndPreload();
        // The device gets a fixed secure id before the token is registered.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        NotificationFirebaseMessagingService service = Robolectric.buildService(NotificationFirebaseMessagingService.class).create().get();
        service.onNewToken("token-1");
        // The test waits until the settings record that the token was sent to the backend.
        TestBackend.awaitUntil(() -> preload.impostazioniModel.loadSettings().getPushNotificationTokenSentToBackend());
        // The push carries booking 6001 as its prenotazioneId data.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("prenotazioneId", "6001").build());
        // The banner is the parent of the notification icon view, and its binding is looked up
        // from that parent.
        ViewGroup banner = (ViewGroup) drawer.findViewById(R.id.notification_layout_icon_iv).getParent();
        // The banner shows the newest notice, N4: its title in the title view, its time in the date view.
        NotificaLayoutBinding shown = DataBindingUtil.getBinding(banner);
        TestBackend.awaitUntil(() -> "Documentazione richiesta".contentEquals(shown.titleText.getText()));
        // The date view shows a time as two digits, a colon and two digits.
        assertTrue(shown.dateText.getText().toString().matches("\\d\\d:\\d\\d"));
        banner.performClick();
        opened(DettaglioPrenotazioniActivity.class);
    }

    @Test
    public void pushMessageSignedOutPostsANotificationOpeningTheSplash() throws InterruptedException {
        // This test does not sign in, so the push is shown as a system notification instead of a
        // banner.
        NotificationFirebaseMessagingService service = Robolectric.buildService(NotificationFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("prenotazioneId", "6001").build());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestBackend.awaitUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification's content intent is a PendingIntent; its saved intent shows which
        // screen it opens and with which extras.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("6001", opens.getStringExtra("prenotazioneId"));
    }

    /** Stores a booking the user started at the seed's facility of booking 6001, saved at that time. */
    private PrenotazioneManager startBooking(Date saved) {
        // BookingViewModel is filled by the application's injection component, which supplies the
        // PrenotazioneManager.
        BookingViewModel bookings = new BookingViewModel();
        ((AppApplication) app).getComponent().inject(bookings);
        PrenotazioneManager manager = bookings.getPrenotazioneModel();
        // Booking 6001 has to be stored locally already, so this runs only after signInAndPreload.
        Prenotazione booked = manager.getPrenotazioneLocal("6001");
        // The draft is set at booking 6001's facility, with the same service ids and the given
        // save time.
        Prenotazione draft = manager.createNewPrenotazione(booked.getStrutturaId());
        draft.setPrestazioniIds(booked.getPrestazioniIds());
        draft.setDataSalvataggio(saved);
        manager.storePrenotazione(draft);
        return manager;
    }

    private static View clickable(View view) {
        // The search goes depth first and stops at the first clickable descendant. A view that is
        // clickable itself, or that has no clickable view inside it, is returned as it is.
        for (int i = 0; !view.isClickable() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inner = clickable(((ViewGroup) view).getChildAt(i));
            if (inner.isClickable()) {
                return inner;
            }
        }
        return view;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void dashboardResumesTheBookingInCreationAndOpensTheNoticesBooking() throws InterruptedException {
        signInAndPreload();
        startBooking(new Date());
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // With a booking in creation saved just now, the container holds the dashboard.
        assertTrue(content(drawer) instanceof HomeDashboardFragment);

        ViewGroup notices = drawer.findViewById(R.id.news_vp);
        TestBackend.awaitUntil(() -> notices.getChildCount() > 0);
        // Below the notices, the book button is on the screen.
        assertTrue(drawer.findViewById(R.id.home_dashboard_btn).getHeight() > 0);
        clickable(notices.getChildAt(0)).performClick();
        // Touching a notice first starts UpdateAvvisoService and then opens the booking it is
        // about.
        assertEquals(UpdateAvvisoService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        opened(DettaglioPrenotazioniActivity.class);
        // The cart menu item opens the booking screen to resume the booking in creation.
        shadowOf(drawer).clickMenuItem(R.id.home_dashboard_menu_item_carrello);
        opened(PrenotazioneActivity.class);
        TestBackend.touch(drawer.findViewById(R.id.home_dashboard_menu_calendar));
        // The calendar button starts a new drawer on my visits, passed in the Drawer_Menu_To_Open
        // extra.
        assertEquals(DrawerView.DrawerMenuItem.LE_MIE_VISISTE, opened(DrawerActivity.class).getSerializableExtra("Drawer_Menu_To_Open"));
        TestBackend.touch(drawer.findViewById(R.id.home_dashboard_btn));
        // The book button does the same with the book-a-visit entry.
        assertEquals(DrawerView.DrawerMenuItem.PRENOTA_UNA_VISITA, opened(DrawerActivity.class).getSerializableExtra("Drawer_Menu_To_Open"));

        // Left by the side menu (its third row, my visits): the dashboard lets its view go.
        touchMenuButton(drawer);
        TestBackend.touch(((RecyclerView) drawer.findViewById(R.id.menu_recycler_view)).getChildAt(2));
        assertTrue(content(drawer) instanceof PrenotazioniFragment);
    }

    @Test
    public void bookingSavedBeforeYesterdayHasExpiredAndIsDropped() throws InterruptedException {
        signInAndPreload();
        // 3 × 86,400,000 ms is three days, so the draft was saved before yesterday and building
        // the drawer drops it.
        PrenotazioneManager manager = startBooking(new Date(System.currentTimeMillis() - 3 * 86400000L));
        Robolectric.buildActivity(DrawerActivity.class).setup();
        TestBackend.awaitUntil(() -> manager.countInCreazione() == 0);
    }

    /** Once the booking in creation is gone, a dashboard refresh shows no booking-expired popup. */
    @Test
    public void refreshWithoutABookingInCreationShowsNoExpiryPopup() throws InterruptedException {
        signInAndPreload();
        PrenotazioneManager manager = startBooking(new Date());
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        assertTrue(content(drawer) instanceof HomeDashboardFragment);
        // Removing invalid bookings empties the bookings in creation after the dashboard is shown.
        manager.removeInvalidPrenotazioni();
        shadowOf(drawer).clickMenuItem(R.id.home_dashboard_menu_item_carrello);
        // The loader fades in for the refresh and is gone once its answer is shown.
        TestBackend.awaitUntil(() -> {
            // Each poll moves the looper one second ahead, so the loader's fade can finish and its
            // visibility can turn GONE.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return drawer.getLayoutBinding().headerLayout.getVisibility() == View.GONE;
        });
        // No popup tagged POPUP_MESSAGE_ID means the refresh reported no expired booking.
        assertNull(drawer.getSupportFragmentManager().findFragmentByTag("POPUP_MESSAGE_ID"));
    }
}
