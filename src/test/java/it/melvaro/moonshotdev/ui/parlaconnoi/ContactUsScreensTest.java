package it.melvaro.moonshotdev.ui.parlaconnoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import it.melvaro.moonshotprod.R;
import it.melvaro.moonshotdev.databinding.LinearLayoutPairBinding;
import it.melvaro.moonshotdev.databinding.NumeroVerdeBinding2;
import it.melvaro.moonshotdev.ui.archivio.filtrodocumenti.FiltroDocumentiActivity;
import it.melvaro.moonshotdev.ui.parlaconnoi.menurapido.MenuRapidoActivity;
import it.melvaro.moonshotdev.ui.parlaconnoi.menurapido.MenuRapidoFragment;
import it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeActivity;
import it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeFragment;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/** The contact-us screens as the app's component fills them: quick menu, toll-free number and user guide. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The next screen started, past the login screen the session check opens while nobody is signed in. */
    private Intent nextScreen() {
        ShadowLooper.idleMainLooper();
        ShadowApplication shadow = shadowOf(app);
        for (Intent next = shadow.getNextStartedActivity(); next != null; next = shadow.getNextStartedActivity()) {
            if (next.getComponent() == null || !next.getComponent().getClassName().contains(".login")) return next;
        }
        return null;
    }

    @Test
    public void aShakeOpensTheQuickMenuWhoseRowsOpenTheTollFreeNumberAndTheTickets() throws Exception {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);
        Robolectric.buildActivity(FiltroDocumentiActivity.class).setup();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 0}).build());
        assertNull(nextScreen());
        SystemClock.sleep(150);
        Thread.sleep(150);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{20, 20, 20}).build());
        Intent menu = nextScreen();
        assertEquals(MenuRapidoActivity.class.getName(), menu.getComponent().getClassName());

        MenuRapidoActivity screen = Robolectric.buildActivity(MenuRapidoActivity.class, menu).setup().get();
        ShadowLooper.idleMainLooper();
        LinearLayoutPairBinding rows = ((MenuRapidoFragment) screen.getSupportFragmentManager().findFragmentById(R.id.main_container)).getBinding();
        nextScreen();
        rows.firstLayout.performClick();
        assertEquals(NumeroVerdeActivity.class.getName(), nextScreen().getComponent().getClassName());
        rows.secondLayout.performClick();
        assertEquals(TicketListaActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void theTollFreeNumberIsCalledOnceTheCallIsConfirmed() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        NumeroVerdeActivity screen = Robolectric.buildActivity(NumeroVerdeActivity.class,
                NumeroVerdeActivity.INTENT_FACTORY.createIntent(app, false)).setup().get();
        ShadowLooper.idleMainLooper();
        NumeroVerdeBinding2 page = (NumeroVerdeBinding2) ((NumeroVerdeFragment) screen.getSupportFragmentManager().findFragmentById(R.id.main_container)).getBinding();
        nextScreen();
        page.contenitore.performClick();
        screen.onPositiveClick("POPUP_MESSAGE_CALL_ID", null);
        Intent call = nextScreen();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + page.textView5.getText(), call.getDataString());
    }

    @Test
    public void theUserGuideOfTheMembersKindIsDownloadedFromTheGateway() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(ManualActivity.class, ManualActivity.Companion.createIntent(app, false)).setup();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("/Guida-Servizio-Pharma.pdf", shadowOf(downloads.getRequest(0)).getUri().getPath());
    }
}
