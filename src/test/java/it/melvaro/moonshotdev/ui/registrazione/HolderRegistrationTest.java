/*
 * Checks that a new holder's registration reaches the backend through two view models. The test
 * stores an AdherentData through OwnerRegistrationViewModel. It then has a separately injected
 * RegistrazioneViewModel submit, and waits on that model's LiveData for the first result that is
 * not Loading. It expects Success with GO_TO_ESITO and a cleared filter name. Finally it proves
 * the account exists by logging in over plain HTTP with the username and password from the form.
 */
package it.melvaro.moonshotdev.ui.registrazione;

import static it.melvaro.moonshotdev.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.model.appentity.AdherentData;
import it.melvaro.moonshotdev.ui.registrazione.titolare.OwnerRegistrationViewModel;
import it.melvaro.moonshotdev.ui.registrazione.titolare.viewmodel.RegistrazioneViewModel;

import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new holder registers: the data form's view model keeps the data, the privacy step sends it. */
@RunWith(RobolectricTestRunner.class)
public class HolderRegistrationTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend, which
     * tearDown stops.
     */
    private final TestBackend backend = new TestBackend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theHolderIsRegisteredWithTheFormData() throws Exception {
        AdherentData data = new AdherentData();
        data.setNome("Anna");
        data.setCognome("Bianchi");
        data.setEmail("anna.bianchi@example.com");
        data.setTelefono("3331234567");
        data.setCodiceFiscale("BNCNNA80A41L219X");
        data.setMaggiorenne(false);
        // A fixed epoch-millisecond value keeps the birth date independent of the clock the test
        // runs under.
        data.setDataNascita(new Date(315532800000L));
        data.setIndirizzo("Via Roma");
        data.setCurrentCompany("12");
        data.setLuogoNascita("Torino");
        data.setProvinciaNascita("TO");
        data.setCap("10121");
        data.setName("anna.bianchi");
        data.setPassword("Bianchi2024!");
        AppComponent component = ((AppApplication) RuntimeEnvironment.getApplication()).getComponent();
        OwnerRegistrationViewModel form = new OwnerRegistrationViewModel();
        // The privacy view model below comes from the same application component, and the test
        // depends on the data saved here being the data that submit sends.
        component.inject(form);
        form.saveData(data);

        RegistrazioneViewModel privacy = new RegistrazioneViewModel();
        component.inject(privacy);
        AtomicReference<Resource<RegistrazioneViewModel.Destination>> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // observeForever is used because a plain test has no lifecycle owner. Loading states are
        // skipped, so the latch opens on the first final outcome, and a second final outcome would
        // only count down an already opened latch.
        privacy.getResultLiveData().observeForever(resource -> {
            if (!(resource instanceof Resource.Loading)) {
                result.set(resource);
                done.countDown();
            }
        });
        privacy.submit(true, false, false);

        // Blocks until the observer has stored a final resource and released the latch, then
        // returns that resource.
        Resource<RegistrazioneViewModel.Destination> outcome = await(result, done);
        assertTrue(outcome instanceof Resource.Success);
        assertEquals(RegistrazioneViewModel.Destination.GO_TO_ESITO, ((Resource.Success<RegistrazioneViewModel.Destination>) outcome).getData());
        // the form data is dropped once sent
        assertNull(privacy.aderenteModel.getFilter().getNome());
        // The login goes straight to the test backend's port, bypassing the app, so a 200 shows
        // that the backend holds the username and password set on the form. try-with-resources
        // closes the response.
        try (Response login = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + backend.server.port() + "/api/login/APP")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"username\":\"anna.bianchi\",\"password\":\"Bianchi2024!\"}"))
                .build()).execute()) {
            assertEquals(200, login.code());
        }
    }
}
