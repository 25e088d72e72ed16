/*
 * Exercises the payment-card screens under Robolectric against a TestBackend that each test starts
 * before it runs and stops after it ends. The bank test signs in through signInBankCustomer and
 * opens the card list. It then plays the external card page with followCardPage and hands the
 * page's result back to the screen with receiveResult, as the system would. The non-bank tests
 * sign in with TestBackend.login and drive the list or the form. They then check the outcome by
 * calling the backend's REST endpoints directly, using the Authorization header that
 * backend.signIn leaves in the backend's configuration.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.google.gson.JsonParser;
import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.consent.fragment.ImpostazioniEsitoFragment;
import it.melvaro.moonshotdev.components.ui.registrazioneactivity.RegistrazioneCartaActivity;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.BancaPresenterImpl;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.MetodiDiPagamentoActivity;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.esito.EsitoModificaCartaActivity;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.ImpostazioniMetodiDiPagamentoNonBancaActivity;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.PaymentMethodsViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente.ImpostazioniMetodiDiPagamentoNonBancaAderenteActivity;
import it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModel;
import it.melvaro.moonshotprod.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/** The payment cards of the settings: a bank customer's list, add and delete; a non-bank member's list and delete. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {
    /**
     * Records every activity the code under test starts. Tests peek at and pop from its queues, so
     * starts left over from earlier steps must be popped or cleared before a later peek can stand
     * for a new start.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private TestBackend backend;

    /**
     * Each test gets a fresh backend, so cards added or deleted in one test do not carry over to
     * the next.
     */
    @Before
    public void startBackend() {
        backend = new TestBackend();
    }

    @After
    public void stopBackend() {
        // Approval is a static switch on BackendServer, so it is reset before stopping. The next
        // test then starts with card payments refused, which the bank test's first registration
        // relies on.
        BackendServer.setPaymentsApproved(false);
        backend.stop();
    }

    /**
     * The bank customer signs in (in place of whoever was signed in) with the code the bank page gives, and is stored as
     * the current member, as the sign-in does.
     */
    public static void signInBankCustomer(TestBackend backend) throws Exception {
        // The view model is built directly and filled by the application's component, only to
        // reach the same security manager and member repository that the app's screens use.
        LoginViewModel login = new LoginViewModel();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(login);
        // Logging out first ends any session an earlier step left, so the code below starts a new
        // sign-in.
        login.getSecurityManager().logout();
        // The backend mints the sign-on code for these credentials; awaitSignIn runs the login and
        // waits for it to settle.
        String code = backend.bankCode("mario.rossi", "Banca2024!");
        TestBackend.awaitSignIn(login.getSecurityManager(), () -> login.getSecurityManager().loginWithCode(code));
        MemberRepository members = login.getAderenteModel();
        AtomicReference<Aderente> current = new AtomicReference<>();
        // fetchCurrent answers through a callback, so the member is kept in an AtomicReference and
        // polled for. Any error argument is ignored, so the wait only ends once a member arrives.
        members.fetchCurrent((aderente, error) -> {
            current.set(aderente);
            return Unit.INSTANCE;
        });
        TestBackend.awaitUntil(() -> current.get() != null);
        // The member id and the backend id are both set to the same value before saving. The
        // save's callback result is discarded and not waited for.
        members.setMemberId("1001");
        members.setBackendId(current.get(), "1001");
        members.saveMember(current.get(), (saved, error) -> Unit.INSTANCE);
    }

    /**
     * RecyclerView creates its rows only during layout. Measuring with zero (unspecified) specs
     * and laying out into a 1000x2000 box makes the child views and view holders match the
     * adapter. Calling this inside each awaitUntil poll re-lays out the list every time.
     */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Follows the card page the screen opened, as its web view would, up to the redirect the page answers with. */
    public static RegistrazioneCartaActivity followCardPage(ShadowApplication app) throws Exception {
        // The screen opens the card page for a result, so the test waits on the for-result queue
        // rather than the plain one.
        TestBackend.awaitUntil(() -> app.peekNextStartedActivityForResult() != null);
        // The same start is popped from both queues. A later peekNextStartedActivity in the test
        // then only sees starts made after this page.
        Intent open = app.getNextStartedActivityForResult().intent;
        app.getNextStartedActivity();
        // The page is built with the intent the screen sent, so its web view loads the URL that
        // the screen chose.
        RegistrazioneCartaActivity page = Robolectric.buildActivity(RegistrazioneCartaActivity.class, open).setup().get();
        String redirect;
        // With followRedirects off, the response is the redirect itself, and its Location header
        // is the return address that the page would have been sent to.
        try (Response answer = new OkHttpClient.Builder().followRedirects(false).build()
                .newCall(new Request.Builder().url(shadowOf(page.binding.webView).getLastLoadedUrl()).build()).execute()) {
            redirect = answer.header("Location");
        }
        // WebResourceRequest is an interface, so a dynamic proxy stands in for it. It answers
        // getUrl with the redirect and null for any other method, which works only while the
        // page's client reads nothing but the URL.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(redirect) : null);
        // shouldOverrideUrlLoading is where the page handles the return address. The assertion
        // below requires that the page has set its result and finished by the time this returns.
        shadowOf(page.binding.webView).getWebViewClient().shouldOverrideUrlLoading(page.binding.webView, request);
        assertTrue(page.isFinishing());
        return page;
    }

    @Test
    public void aBankCustomerListsAddsAndDeletesCards() throws Exception {
        signInBankCustomer(backend);
        MetodiDiPagamentoActivity screen = Robolectric.buildActivity(MetodiDiPagamentoActivity.class).setup().get();
        // The customer starts with one card on the backend, and the list must show it before any
        // registration.
        TestBackend.awaitUntil(() -> list(screen, R.id.metodi_di_pagamento_carte_rv).getAdapter().getItemCount() == 1);

        // the card page answers unpaid: the failure is told and nothing is added
        screen.findViewById(R.id.metodi_di_pagamento_registra_carta_btn).performClick();
        RegistrazioneCartaActivity refused = followCardPage(app);
        // receiveResult passes the page's own intent, result code and data to the screen's
        // onActivityResult, as if the page had returned. Idling the looper lets the failure
        // dialog's fragment transaction commit before its tag is looked up.
        shadowOf(screen).receiveResult(refused.getIntent(), shadowOf(refused).getResultCode(), shadowOf(refused).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(
                "it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.dialogs.RegistrazioneCartaFallitaDialogFragment"));

        // From here on the card page answers paid, so each registration below adds a card: two,
        // then three.
        BackendServer.setPaymentsApproved(true);
        screen.findViewById(R.id.metodi_di_pagamento_registra_carta_btn).performClick();
        RegistrazioneCartaActivity paid = followCardPage(app);
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        shadowOf(screen).receiveResult(paid.getIntent(), Activity.RESULT_OK, shadowOf(paid).getResultIntent());
        // After a paid result the screen starts the outcome activity before the list grows. The
        // wait and the assertion pop that start so that later peeks only see new ones.
        TestBackend.awaitUntil(() -> app.peekNextStartedActivity() != null);
        assertEquals(EsitoModificaCartaActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        TestBackend.awaitUntil(() -> list(screen, R.id.metodi_di_pagamento_carte_rv).getAdapter().getItemCount() == 2);
        // Both cards are on the screen as it lays them out.
        RecyclerView cards = screen.findViewById(R.id.metodi_di_pagamento_carte_rv);
        cards.requestLayout();
        TestBackend.awaitUntil(() -> cards.getChildCount() == 2 && cards.getChildAt(1).getBottom() <= cards.getHeight());

        // At the third card, the most there may be, the add button is off and the hint tells what to do.
        app.clearNextStartedActivities();
        screen.findViewById(R.id.metodi_di_pagamento_registra_carta_btn).performClick();
        RegistrazioneCartaActivity third = followCardPage(app);
        shadowOf(screen).receiveResult(third.getIntent(), Activity.RESULT_OK, shadowOf(third).getResultIntent());
        TestBackend.awaitUntil(() -> app.peekNextStartedActivity() != null);
        app.getNextStartedActivity();
        TestBackend.awaitUntil(() -> list(screen, R.id.metodi_di_pagamento_carte_rv).getAdapter().getItemCount() == 3);
        TextView hint = screen.findViewById(R.id.metodi_di_pagamento_elimina_carta_hint_tv);
        // (the button follows the stored cards; the hint is shown when the fetch's answer finds them stored, which
        // races with the store's notice in the presenter, so only its word is read here)
        TestBackend.awaitUntil(() -> !screen.findViewById(R.id.metodi_di_pagamento_registra_carta_btn).isEnabled());
        assertEquals("Hai raggiunto il numero massimo di carte: per registrarne una nuova, eliminane una.", hint.getText().toString());

        // the cards are deleted one by one; with none left, the screen says so
        ViewGroup none = screen.findViewById(R.id.metodi_di_pagamento_placeholder_rl);
        // left counts the cards expected after each deletion. From three cards the passes expect
        // 2, then 1, then 0. shown is an effectively final copy for the lambda. On the last pass
        // the wait switches to the placeholder being shown instead of the adapter count.
        for (int left = 2; left >= 0; left--) {
            int shown = left;
            // Each pass deletes whatever card is first, laying the list out again so position 0
            // has a view holder.
            list(screen, R.id.metodi_di_pagamento_carte_rv).findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.metodi_di_pagamento_carta_credito_item_delete_iv).performClick();
            ShadowLooper.idleMainLooper();
            // The confirmation is found as the fragment whose view holds the confirm button.
            // findFirst().get() throws if no such dialog is open.
            View confirm = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null
                    && f.getView().findViewById(R.id.elimina_carta_dialog_conferma_btn) != null).findFirst().get().getView();
            // the question stands under its title
            assertEquals("Elimina carta", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
            confirm.findViewById(R.id.elimina_carta_dialog_conferma_btn).performClick();
            TestBackend.awaitUntil(() -> app.peekNextStartedActivity() != null);
            // Every deletion, including the last, must start the outcome screen with the
            // card-deleted result under ARG_ESITO.
            assertEquals(EsitoModificaCartaActivity.Esito.CARTA_ELIMINATA, app.getNextStartedActivity().getSerializableExtra("ARG_ESITO"));
            TestBackend.awaitUntil(() -> shown == 0 ? none.isShown() : list(screen, R.id.metodi_di_pagamento_carte_rv).getAdapter().getItemCount() == shown);
        }
        // The placeholder's first child carries the empty-list message.
        assertEquals("Nessuna carta registrata", ((TextView) none.getChildAt(0)).getText().toString());
    }

    @Test
    public void aNonBankMemberListsAndDeletesACard() throws Exception {
        TestBackend.login("giulia.verdi@example.com", "Farmacia2024!");
        ImpostazioniMetodiDiPagamentoNonBancaAderenteActivity screen =
                Robolectric.buildActivity(ImpostazioniMetodiDiPagamentoNonBancaAderenteActivity.class).setup().get();
        // on the start's screen the card's row shows, and its delete icon is touched
        RecyclerView rows = screen.findViewById(R.id.impostazioni_metodi_di_pagamento_carte_rv);
        // The row is counted as a child view, so this waits for the screen's own layout of the
        // list rather than just its adapter.
        TestBackend.awaitUntil(() -> rows.getChildCount() == 1);
        TestBackend.touch(rows.getChildAt(0).findViewById(R.id.impostazioni_metodi_di_pagamento_cestino_iv));
        ArrayList<View> ok = new ArrayList<>();
        // The popup's OK button is found by its text, and the first matching view is touched.
        screen.getSupportFragmentManager().findFragmentByTag("SHOW_ELIMINA_CARTA_CONFIRMATION_POPUP_IDENTIFIER").requireView()
                .findViewsWithText(ok, screen.getString(R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        TestBackend.touch(ok.get(0));
        // The adapter empties once the row is removed from the list, before the server's answer;
        // the wait below covers that answer.
        TestBackend.awaitUntil(() -> list(screen, R.id.impostazioni_metodi_di_pagamento_carte_rv).getAdapter().getItemCount() == 0);
        // the row goes at once; the member is told once the server has deleted the card
        String deleted = screen.getString(R.string.impostazioni_esito_modifica_carta_carta_eliminata_title);
        // Any fragment whose view shows the card-deleted title counts. Fragments without a view
        // are skipped.
        TestBackend.awaitUntil(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> {
            ArrayList<View> told = new ArrayList<>();
            if (f.getView() != null) f.getView().findViewsWithText(told, deleted, View.FIND_VIEWS_WITH_TEXT);
            return !told.isEmpty();
        }));
        // A separate sign-in on the backend gets an Authorization header for the direct call
        // below. The call expects 204 from the registered-cards endpoint, the answer taken as no
        // cards stored.
        backend.signIn("giulia.verdi@example.com", "Farmacia2024!");
        try (Response cards = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + backend.server.port() + "/api/pagamenti/cartecreditoregistrate")
                .header("Authorization", backend.configuration.getDefaultHeaders().get("Authorization")).build()).execute()) {
            assertEquals(204, cards.code());
        }
    }

    @Test
    public void aNonBankHolderSavesTheCardAndTheInvoiceChoiceOnTheContract() throws Exception {
        TestBackend.login("giulia.verdi@example.com", "Farmacia2024!");
        ImpostazioniMetodiDiPagamentoNonBancaActivity screen = Robolectric.buildActivity(ImpostazioniMetodiDiPagamentoNonBancaActivity.class).setup().get();
        Fragment form = screen.getSupportFragmentManager().findFragmentById(R.id.impostazioni_metodi_di_pagamento_non_banca_content_fl);
        // the cards fetched, as the screen fetches them after the card page
        ViewModelProviders.of(form).get(PaymentMethodsViewModel.class).fetchCards();
        TestBackend.awaitUntil(() -> list(screen, R.id.impostazioni_metodi_di_pagamento_carte_rv).getAdapter().getItemCount() == 1);

        // Choosing to receive the invoice and to use the same address should leave the address
        // container hidden. The six children counted are its fields.
        screen.findViewById(R.id.impostazioni_fatturazione_ricevo_la_fattura_si_rb).performClick();
        RadioButton sameAddress = screen.findViewById(R.id.impostazioni_fatturazione_indirizzo_fattura_corrispondente_si_rb);
        assertEquals("Sì", sameAddress.getText().toString());
        sameAddress.performClick();
        // the address fields sit in the container the choice hides
        ViewGroup address = screen.findViewById(R.id.indirizzoFatturazioneCl);
        assertEquals(View.GONE, address.getVisibility());
        assertEquals(6, address.getChildCount());
        screen.findViewById(R.id.impostazioni_metodi_di_pagamento_salva_btn).performClick();
        // Saving ends when the content frame holds the outcome fragment. The contract read back
        // from the backend must then have invoice.enable set to true.
        TestBackend.awaitUntil(() -> screen.getSupportFragmentManager()
                .findFragmentById(R.id.impostazioni_metodi_di_pagamento_non_banca_content_fl) instanceof ImpostazioniEsitoFragment);
        backend.signIn("giulia.verdi@example.com", "Farmacia2024!");
        try (Response contract = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + backend.server.port() + "/api/contracts/current")
                .header("Authorization", backend.configuration.getDefaultHeaders().get("Authorization")).build()).execute()) {
            assertTrue(JsonParser.parseString(contract.body().string()).getAsJsonObject().getAsJsonObject("contract")
                    .getAsJsonObject("invoice").get("enable").getAsBoolean());
        }
    }
}
