/*
 * Covers the payment step of the subscription through CreditCardViewModel, with no screens
 * involved. Before each test, setUp starts a backend and logs in. It then injects the view model,
 * hands it the contract loaded through its repository, and calls prepareSave, so each test starts
 * from the seeded contract with its single card. The tests read results from the view model's
 * LiveData values and from the repository's current contract.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.errors.serialization.GenericFailure;
import it.melvaro.moonshotdev.errors.serialization.ReasonlessFailure;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.CreditCardViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The payment step of the subscription (CreditCardViewModel) over the seed's non-bank user and her
 * contract C-2001 (card W-2001, invoice off, same address as residence), signed in as the app signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPaymentTest {
    private TestBackend backend;
    private AdherentRepository contracts;
    private CreditCardViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        TestBackend.login("giulia.verdi@example.com", "Farmacia2024!");
        viewModel = new CreditCardViewModel();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(viewModel);
        // The test reads the contract back through the repository that the view model exposes,
        // rather than through one of its own.
        contracts = viewModel.getExtraCaptiveModel();
        // the flow's first step hands the contract being subscribed to the repository
        contracts.setContract(contracts.loadContract());
        viewModel.prepareSave();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theContractsCardAndAGivenBillingAddressGoIntoTheContract() {
        // The seeded contract yields exactly one wallet item, shown with all but its last four
        // digits masked.
        assertEquals(1, viewModel.buildWalletItems().size());
        assertEquals("************1111", viewModel.buildWalletItems().get(0).getCardNumber());

        // After saveAddress, the asserts expect the address and postal code on the contract,
        // invoicing switched on where the seed had it off, the same-as-residence flag cleared, the
        // seeded wallet id kept, and navigation to GO_TO_SOTTOSCRIZIONE.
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
        // Removing the only item by its layout id leaves the contract's card number as an empty
        // string.
        viewModel.removeCard(viewModel.buildWalletItems().get(0).getLayoutId());
        assertEquals("", contracts.getCurrentContract().getCreditCardNumber());

        // With no card, proceedToSubscription sets a GenericFailure and no navigation.
        // invoiceEnabled stays false as seeded, so nothing was written to the contract.
        viewModel.proceedToSubscription(true);

        assertTrue(viewModel.getError().getValue() instanceof GenericFailure);
        assertNull(viewModel.getNavigation().getValue());
        assertFalse(contracts.getCurrentContract().getInvoiceEnabled());
    }

    @Test
    public void aNewCardOpensTheHostedPageForTheHolder() throws Exception {
        // The hosted page URL arrives asynchronously from the backend, so the test polls for it,
        // then checks that loading has been reset to false.
        viewModel.addCreditCard();

        TestBackend.awaitUntil(() -> viewModel.getHostedPageUrl().getValue() != null);
        assertTrue(viewModel.getHostedPageUrl().getValue().contains("mercury/pagina/"));
        assertFalse(viewModel.getLoading().getValue());
    }

    @Test
    public void aCardWithoutAHolderIsRefused() throws Exception {
        // A member id of "0" makes the backend refuse the card. The error is a ReasonlessFailure
        // and no page URL is set.
        viewModel.getAderenteModel().setMemberId("0");
        viewModel.addCreditCard();

        TestBackend.awaitUntil(() -> viewModel.getError().getValue() != null);
        assertTrue(viewModel.getError().getValue() instanceof ReasonlessFailure);
        assertNull(viewModel.getHostedPageUrl().getValue());
    }
}
