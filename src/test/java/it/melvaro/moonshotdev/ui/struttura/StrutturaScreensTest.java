package it.melvaro.moonshotdev.ui.struttura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.databinding.ScrollableTagsBinding;
import it.melvaro.moonshotdev.endpoints.AppConfig;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailActivity;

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
        for (int i = 0; i < 200 && binding.strutturaDetailPrestazioniContainer.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(found[0].getDescrizione(), binding.strutturaDetailDescrizioneTv.getText().toString());
        assertEquals(found[0].getPrestazioniFormatted().size(), binding.strutturaDetailPrestazioniContainer.getChildCount());
    }
}
