package it.melvaro.moonshotdev.ui.sottoscrizione;

import static it.melvaro.moonshotdev.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.SecurityModule;
import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.model.appentity.AderenteResponse;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;
import it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.RiepilogoModelSetters;
import it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoViewModel;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The subscription summary (SottoscrizioneRiepilogoViewModel): what it shows of the contract being
 * subscribed, and its submission for a user who has no contract yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionSummaryTest {
    private final TestBackend backend = new TestBackend();
    private final ApiProvider api = new ApiProvider("yyyy-MM-dd HH:mm:ss");

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theSummaryShowsTheContractAndSendsItForTheUser() throws Exception {
        Realm.init(null);
        RealmConfiguration realm = new RealmConfiguration.Builder().name("summary-" + System.nanoTime()).build();
        AdherentRepository contracts = new AdherentRepository(realm, api, backend.requests);
        // the seed's contract C-2001 as the subscription's template, subscribed by a user without one
        backend.signIn("giulia.verdi@example.com", "Farmacia2024!");
        contracts.setContract(currentContract(contracts));
        backend.signIn("luca.neri@example.com", "Neri2024!");

        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences shared = context.getSharedPreferences("secure", Context.MODE_PRIVATE);
        SecurityModule security = new SecurityModule();
        SottoscrizioneRiepilogoViewModel viewModel = new SottoscrizioneRiepilogoViewModel();
        RiepilogoModelSetters.setAderenteModel(viewModel, new MemberRepository(realm, api, backend.requests, new EncryptedPreferences(shared,
                security.providesKeyStorage(context, security.providesKeyStore(), shared, security.provideCipher()))));
        RiepilogoModelSetters.setExtraCaptiveModel(viewModel, contracts);
        RiepilogoModelSetters.setProvinceModel(viewModel, new PrestazioneRepository2(backend.requests, api, realm));
        List<String> session = new CopyOnWriteArrayList<>();
        RiepilogoModelSetters.setSecurityManager(viewModel, (SecurityManager) Proxy.newProxyInstance(SecurityManager.class.getClassLoader(),
                new Class<?>[]{SecurityManager.class}, (proxy, method, args) -> session.add(method.getName()) ? null : null));

        SottoscrizioneRiepilogoViewModel.RiepilogoData data = viewModel.buildRiepilogoData();
        assertEquals("9,90 \u20ac", data.getAmountDisplay().getFormattedAmount());
        assertEquals(2, data.getFamilyCount());
        assertEquals("1", data.getFamilyRows().get(0).getId());
        assertFalse(data.getExtraCaptiveData().isEnabled());      // no invoice
        assertFalse(data.getExtraCaptiveData().isNotExempt());    // billed at the residence

        viewModel.submitRiepilogo();

        // on success the session is refreshed
        for (int i = 0; i < 100 && !session.contains("refreshSession"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(session.contains("refreshSession"));
        ExtraCaptiveContract created = currentContract(contracts);
        assertNotEquals("C-2001", created.getContractId());
        assertEquals("FAM", created.getPackageId());
    }

    private ExtraCaptiveContract currentContract(AdherentRepository contracts) throws Exception {
        AtomicReference<AderenteResponse> read = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        contracts.saveAdherentWithContract(null, null, null, (response, error) -> {
            read.set(response);
            done.countDown();
            return Unit.INSTANCE;
        });
        AderenteResponse response = await(read, done);
        return response == null ? null : response.getContratto();
    }
}
