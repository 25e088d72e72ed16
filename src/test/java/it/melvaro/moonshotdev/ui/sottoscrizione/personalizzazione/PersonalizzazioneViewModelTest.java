/*
 * Exercises the personalization view model's price and voucher handling against TestBackend, with
 * its repository built by hand on a throwaway Realm. setUp signs in, wires the repository, then
 * initializes the captive model, so every test starts from the signed-in user's contract. The next
 * helper subscribes to a LiveData, runs an action, and returns the first value published after it,
 * which ties each asserted value to the call that produced it.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione;

import static it.melvaro.moonshotdev.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.errors.serialization.DescriptionException;
import it.melvaro.moonshotdev.repository.AdherentRepository;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The subscription's personalization step against the backend replacement: the price of the
 * contract being built and the voucher that changes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalizzazioneViewModelTest {
    private final TestBackend backend = new TestBackend();
    private final PersonalizzazioneViewModel viewModel = new PersonalizzazioneViewModel();

    @Before
    public void setUp() throws Exception {
        // Realm has to be initialized with a context before any RealmConfiguration is built.
        Realm.init(RuntimeEnvironment.getApplication());
        // A name made unique by System.nanoTime gives each test its own database file, so no
        // stored data carries over between tests.
        RealmConfiguration realm = new RealmConfiguration.Builder().name("personalizzazione-" + System.nanoTime()).build();
        backend.signIn("giulia.verdi@example.com", "Farmacia2024!");
        // Replaces the repository field directly rather than injecting it, so it talks to this
        // test's backend through backend.requests.
        viewModel.extraCaptiveModel = new AdherentRepository(realm, new ApiProvider("yyyy-MM-dd HH:mm:ss"), backend.requests);
        // Called only after the sign-in and the repository assignment are in place.
        viewModel.initCaptiveModel();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The next value the live data publishes after the action (not the one it holds already). */
    private static <T> T next(LiveData<T> data, Runnable action) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        CountDownLatch published = new CountDownLatch(1);
        AtomicBoolean started = new AtomicBoolean();
        // LiveData hands a new observer its current value at registration when it has one; the
        // started flag is still false then, so that value is dropped and only values caused by the
        // action are kept.
        data.observeForever(v -> {
            if (started.get()) {
                value.set(v);
                // Later values overwrite the reference, but the latch is already at zero after the
                // first, so it stays open.
                published.countDown();
            }
        });
        started.set(true);
        action.run();
        return await(value, published);
    }

    @Test
    public void voucherMakesTheSubscriptionFree() throws Exception {
        // Before any voucher the contract costs 9.9 and goes through the APP channel.
        assertEquals("REFRESH_PRICE", next(viewModel.getRefreshEvents(), viewModel::refreshPrice));
        assertEquals(9.9, viewModel.getPrice(), 0.001);
        assertEquals("APP", viewModel.getExtraCaptiveModel().getCurrentContract().getChannel());

        // Applying BENVENUTO publishes the voucher code; the price is refreshed separately
        // afterwards.
        assertEquals("BENVENUTO", next(viewModel.getVoucherLiveData(), () -> viewModel.applyVoucher("BENVENUTO")));
        assertEquals("REFRESH_PRICE", next(viewModel.getRefreshEvents(), viewModel::refreshPrice));
        // With the voucher the price drops to 0 and the channel becomes VOUCHER.
        assertEquals(0.0, viewModel.getPrice(), 0.001);
        assertEquals("VOUCHER", viewModel.getExtraCaptiveModel().getCurrentContract().getChannel());
    }

    @Test
    public void usedVoucherIsRefusedWithTheServersMessage() throws Exception {
        // The server refuses USATO2023, and its message arrives as a DescriptionException on the
        // error live data.
        Throwable error = next(viewModel.getErrorLiveData(), () -> viewModel.applyVoucher("USATO2023"));
        // The error itself is the assertion message, so an unexpected type shows what arrived
        // instead.
        assertTrue(String.valueOf(error), error instanceof DescriptionException);
        assertEquals("Voucher gia' utilizzato", ((DescriptionException) error).getDescription());
        // A refused voucher leaves the contract's voucher id empty and publishes no voucher value.
        assertEquals("", viewModel.getExtraCaptiveModel().getCurrentContract().getVoucherId());
        assertNull(viewModel.getVoucherLiveData().getValue());
    }
}
