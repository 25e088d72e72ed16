/*
 * Checks the subscription summary end to end against TestBackend: a contract loaded while one user
 * is signed in becomes the template that a second user, who holds none, subscribes to. The test
 * reads the summary data built from that template, adds a member through the members form,
 * submits, then polls the server's current-contract endpoint as the second user until a contract
 * appears. The view model, the form and currentContract meet only through the injected
 * repositories and the server, so the sign-ins are ordered: the template is read as the first user
 * and everything after it runs as the second.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;
import it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoViewModel;

import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenti.form.AderentiFormViewModel;

import java.io.IOException;
import java.util.Date;
import java.io.UncheckedIOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The subscription summary (SottoscrizioneRiepilogoViewModel): what it shows of the contract being
 * subscribed, and its submission for a user who has no contract yet.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionSummaryTest {
    /**
     * A fresh backend for each test instance; tearDown stops it after every test, whether it
     * passed or failed.
     */
    private final TestBackend backend = new TestBackend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theSummaryShowsTheContractAndSendsItForTheUser() throws Exception {
        // the seed's contract C-2001 as the subscription's template, subscribed by a holder without one
        TestBackend.login("giulia.verdi@example.com", "Farmacia2024!");
        SottoscrizioneRiepilogoViewModel viewModel = new SottoscrizioneRiepilogoViewModel();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(viewModel);
        // Read while the first user is signed in, so the template is that user's contract, C-2001,
        // which the id check at the end relies on.
        ExtraCaptiveContract template = viewModel.extraCaptiveModel.loadContract();
        TestBackend.login("paola.russo@example.com", "Russo2024!");
        // Only the contract object is carried over to the second user, after her sign-in, so what
        // follows is built for her.
        viewModel.extraCaptiveModel.setContract(template);

        SottoscrizioneRiepilogoViewModel.RiepilogoData data = viewModel.buildRiepilogoData();
        // The amount is shown in Italian format, with a comma as decimal separator and the euro
        // sign after a space: 9.9 reads as 9,90 €.
        assertEquals("9,90 \u20ac", data.getAmountDisplay().getFormattedAmount());
        // Two family members come from the template; the form below adds a third, which the wait
        // counts as three adherents.
        assertEquals(2, data.getFamilyCount());
        assertEquals("1", data.getFamilyRows().get(0).getId());
        assertFalse(data.getExtraCaptiveData().isEnabled());      // no invoice
        assertFalse(data.getExtraCaptiveData().isNotExempt());    // billed at the residence

        // She adds a member of her own.
        AderentiFormViewModel form = new AderentiFormViewModel();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(form);
        // The first argument is null and the last is empty; the saved member reaches the view
        // model's contract only asynchronously, hence the wait that follows.
        form.saveAderente(null, "Marta", "Russo", new Date(1262304000000L), "RSSMRT10A41F205X", "");
        TestBackend.awaitUntil(() -> viewModel.extraCaptiveModel.getCurrentContract() != null && viewModel.extraCaptiveModel.getCurrentContract().getAdherents().size() == 3);

        // The submission returns nothing to check, so its outcome is read from the server below.
        viewModel.submitRiepilogo();

        // currentContract sends the Authorization header kept in backend.configuration, so the
        // second user signs in on this instance before polling.
        backend.signIn("paola.russo@example.com", "Russo2024!");
        // The endpoint answers with a status other than 200 until a contract exists, and
        // currentContract turns that into null, so this keeps polling.
        TestBackend.awaitUntil(() -> currentContract() != null);
        JsonObject created = currentContract().getAsJsonObject("contract");
        // A new contract is created for her: its id differs from the template's.
        assertNotEquals("C-2001", created.get("contractId").getAsString());
        assertEquals("FAM", created.getAsJsonObject("package").get("packageId").getAsString());
        // Matched on the adherents' JSON text, so the check holds wherever the tax code appears in
        // the array.
        assertTrue(created.getAsJsonArray("adherents").toString().contains("RSSMRT10A41F205X"));
    }

    /** The signed-in user's contract as the server holds it; null while there is none. */
    private JsonObject currentContract() {
        try (Response answer = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + backend.server.port() + "/api/contracts/current")
                .header("Authorization", backend.configuration.getDefaultHeaders().get("Authorization")).build()).execute()) {
            // Any status but 200 becomes null, which is what the polling waits past; the
            // try-with-resources closes the response either way.
            return answer.code() == 200 ? JsonParser.parseString(answer.body().string()).getAsJsonObject() : null;
        } catch (IOException e) {
            // Wrapped unchecked so the method declares no checked exception and can be called from
            // the polling lambda.
            throw new UncheckedIOException(e);
        }
    }
}
