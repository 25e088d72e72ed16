package it.melvaro.moonshotdev.ui.sottoscrizione;

import static it.melvaro.moonshotdev.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import it.melvaro.moonshotdev.errors.serialization.GenericFailure;
import it.melvaro.moonshotdev.errors.serialization.ReasonlessFailure;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.AderenteResponse;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;
import it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.CreditCardViewModel;
import it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.PagamentoInjector;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The payment step of the subscription (CreditCardViewModel) over the seed's non-bank user and her
 * contract C-2001 (card W-2001, invoice off, same address as residence).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionPaymentTest {
    private final TestBackend backend = new TestBackend();
    private final ApiProvider api = new ApiProvider("yyyy-MM-dd HH:mm:ss");
    private AdherentRepository contracts;
    private MemberRepository members;
    private CreditCardViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        Realm.init(null);
        RealmConfiguration realm = new RealmConfiguration.Builder().name("subscription-" + System.nanoTime()).build();
        backend.signIn("giulia.verdi@example.com", "Farmacia2024!");
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences shared = context.getSharedPreferences("secure", Context.MODE_PRIVATE);
        SecurityModule security = new SecurityModule();
        members = new MemberRepository(realm, api, backend.requests, new EncryptedPreferences(shared,
                security.providesKeyStorage(context, security.providesKeyStore(), shared, security.provideCipher())));
        contracts = new AdherentRepository(realm, api, backend.requests);
        AtomicReference<AderenteResponse> read = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        contracts.saveAdherentWithContract(null, null, null, (response, error) -> {
            read.set(response);
            done.countDown();
            return Unit.INSTANCE;
        });
        // the flow's first step hands the contract being subscribed to the repository
        contracts.setContract(await(read, done).getContratto());

        viewModel = new CreditCardViewModel();
        PagamentoInjector.injectAderenteModel(viewModel, members);
        PagamentoInjector.injectExtraCaptiveModel(viewModel, contracts);
        PagamentoInjector.injectPaymentDataModel(viewModel, new CreditCardRepository(realm, backend.requests, api, backend.configuration));
        PagamentoInjector.injectProvinceModel(viewModel, new PrestazioneRepository2(backend.requests, api, realm));
        viewModel.prepareSave();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theContractsCardAndAGivenBillingAddressGoIntoTheContract() {
        assertEquals(1, viewModel.buildWalletItems().size());
        assertEquals("************1111", viewModel.buildWalletItems().get(0).getCardNumber());

        viewModel.saveAddress(true, "Via Po", "3", "10123", "Torino", "TO");

        ExtraCaptiveContract contract = contracts.getCurrentContract();
        assertEquals("Via Po", contract.getAddress());
        assertEquals("10123", contract.getPostalCode());
        assertTrue(contract.getInvoiceEnabled());
        assertFalse(contract.getAddressSameAsResidential());
        assertEquals("W-2001", contract.getWalletId());
        assertEquals("GO_TO_SOTTOSCRIZIONE", viewModel.getNavigation().getValue());
    }

    @Test
    public void withoutACardTheStepStopsAndTheContractStaysAsItWas() {
        viewModel.removeCard(viewModel.buildWalletItems().get(0).getLayoutId());
        assertEquals("", contracts.getCurrentContract().getCreditCardNumber());

        viewModel.proceedToSubscription(true);

        assertTrue(viewModel.getError().getValue() instanceof GenericFailure);
        assertNull(viewModel.getNavigation().getValue());
        assertFalse(contracts.getCurrentContract().getInvoiceEnabled());
    }

    @Test
    public void aNewCardOpensTheHostedPageForTheHolder() throws Exception {
        AtomicReference<Aderente> current = new AtomicReference<>();
        CountDownLatch profile = new CountDownLatch(1);
        members.fetchCurrent((aderente, error) -> {
            current.set(aderente);
            profile.countDown();
            return Unit.INSTANCE;
        });
        // stored as the current member, as the login does with the user's id
        Aderente holder = await(current, profile);
        members.setBackendId(holder, "2001");
        members.saveMember(holder, (saved, error) -> Unit.INSTANCE);
        members.setMemberId("2001");

        viewModel.addCreditCard();

        waitFor(() -> viewModel.getHostedPageUrl().getValue() != null);
        assertTrue(viewModel.getHostedPageUrl().getValue().contains("mercury/pagina/"));
        assertFalse(viewModel.getLoading().getValue());
    }

    @Test
    public void aCardWithoutAHolderIsRefused() throws Exception {
        viewModel.addCreditCard();

        waitFor(() -> viewModel.getError().getValue() != null);
        assertTrue(viewModel.getError().getValue() instanceof ReasonlessFailure);
        assertNull(viewModel.getHostedPageUrl().getValue());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue("condition met", condition.getAsBoolean());
    }
}
