/*
 * Drives the holder-data view model under Robolectric with TestBackend. One test saves contact
 * data and checks the navigation live data, the in-memory member and the user as the server stores
 * it. The other checks the form data built when nobody is signed in. The save is posted to the
 * main looper with a delay, so the test advances the looper before it waits.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare;

import static it.melvaro.moonshotdev.TestBackend.await;
import static org.junit.Assert.assertEquals;


import com.google.gson.JsonObject;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The holder's contact data edited during the subscription, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HolderDataViewModelTest {
    private final TestBackend backend = new TestBackend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void holderContactDataAreSavedAndTheOutcomeOpens() throws Exception {
        // the holder's data stored as the non-bank holder's sign-in stores them
        TestBackend.login("giulia.verdi@example.com", "Farmacia2024!");
        HolderDataViewModel viewModel = new HolderDataViewModel();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(viewModel);
        // Records the navigation value and releases the latch on its first emission; the observer
        // is attached before the save so that emission can't be missed.
        AtomicReference<String> navigation = new AtomicReference<>();
        CountDownLatch saved = new CountDownLatch(1);
        viewModel.getNavigation().observeForever(value -> {
            navigation.set(value);
            saved.countDown();
        });
        // The phone number is given without a country prefix, and the first argument is passed as
        // 0.
        viewModel.saveHolderData(0, "3331234567", "Via Roma", "10", "20121", "Milano", "MI");
        // the save starts a second later
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Advancing the looper by a second runs the delayed save; the latch then waits for its
        // navigation to the outcome, GO_TO_ESITO.
        assertEquals("GO_TO_ESITO", await(navigation, saved));
        assertEquals("Via Roma", viewModel.getAderenteModel().getCurrentMember().getAddress());
        // Reads the user as the server stores it, fetched with the same credentials.
        JsonObject server = backend.stored("giulia.verdi@example.com", "Farmacia2024!", "api/users").getAsJsonObject();
        // The server copy has the country code prefixed: 3331234567 is stored as +393331234567.
        assertEquals("+393331234567", server.get("telephone").getAsString());
        assertEquals("Via Roma", server.get("address").getAsString());
        assertEquals("MI", server.get("province").getAsString());
    }

    /** With no member signed in, the form's data read as the text null, the birth date too. */
    @Test
    public void formDataWithoutAMemberReadNull() {
        // This test has no login, so no current member exists.
        HolderDataViewModel viewModel = new HolderDataViewModel();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(viewModel);
        HolderDataViewModel.HolderFormData data = viewModel.createFormData();
        // Missing values come through as the four-letter string null, not as Java null or an empty
        // string.
        assertEquals("null", data.getFullName());
        assertEquals("null", data.getBirthDate());
    }
}
