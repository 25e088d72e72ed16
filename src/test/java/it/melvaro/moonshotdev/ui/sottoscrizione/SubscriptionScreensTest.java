/*
 * Tests SottoscrizioneActivity and its navigation-hosted steps. Each test instance builds a
 * resumed activity in a field. The stepper tests move through steps with go(), which navigates by
 * action id and idles the main looper. The two flow tests start a backend, log in, and build their
 * own screen. They touch and swipe real views, read the backend's stored state, and stop the
 * backend in a finally block even when an assertion fails. current(activity) returns the first
 * child fragment of the nav host.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.databinding.DatiTitolareFragmentBinding;
import it.melvaro.moonshotdev.databinding.SottoscrizioneAderentiFormBinding;
import it.melvaro.moonshotdev.databinding.SottoscrizionePersonalizzazioneBinding;
import it.melvaro.moonshotdev.databinding.SottoscrizioneRiepilogoBinding2;
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.SottoscrizionePersonalizzazioneFragment;
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenti.form.SottoscrizioneAderentiFormFragment;
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.HolderDataViewModel;
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.SottoscrizioneDatiTitolareActivity;
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.esito.SottoscrizioneEsitoTitolareFragment;
import java.util.GregorianCalendar;
import kotlin.Unit;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import backend.BackendServer;

import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.components.ui.registrazioneactivity.RegistrazioneCartaActivity;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.PaymentMethodsTest;
import it.melvaro.moonshotdev.ui.sottoscrizione.esito.SottoscrizioneEsitoFragment;

import it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.SottoscrizionePagamentoFragment;
import it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoFragment;
import it.melvaro.moonshotprod.R;
import it.melvaro.stepper.StepState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * The subscription activity and its steps: personalisation, payment, summary, outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionScreensTest {
    /**
     * This is built for every test, including the flow tests, which build their own screen after
     * logging in and pass it to current(screen).
     */
    private final SottoscrizioneActivity activity = Robolectric.buildActivity(SottoscrizioneActivity.class).setup().get();

    @Test
    public void theStepperFollowsTheStepsForwardAndBack() {
        // After two forward steps the summary is at stepper position 2, and step 1 is marked
        // COMPLETED.
        go(R.id.action_sottoscrizionePersonalizzazioneFragment_to_sottoscrizionePagamentoFragment);
        assertTrue(current() instanceof SottoscrizionePagamentoFragment);
        go(R.id.action_sottoscrizionePagamentoFragment_to_sottoscrizioneRiepilogoFragment);
        assertTrue(current() instanceof SottoscrizioneRiepilogoFragment);
        assertEquals(2, activity.binding.stepperView.getSelectedStepPosition());
        assertEquals(StepState.COMPLETED, activity.getStepState(1));

        // goBack returns to payment at position 1. Step 0 stays COMPLETED, while step 1 goes back
        // to UNCOMPLETED.
        activity.goBack();
        ShadowLooper.idleMainLooper();

        assertTrue(current() instanceof SottoscrizionePagamentoFragment);
        assertEquals(1, activity.binding.stepperView.getSelectedStepPosition());
        assertEquals(StepState.COMPLETED, activity.getStepState(0));
        assertEquals(StepState.UNCOMPLETED, activity.getStepState(1));
    }

    @Test
    public void withoutAPaymentStepTheSummaryHidesThePaymentCard() {
        // With the payment step dropped, the stepper has three steps, and the direct
        // personalisation-to-summary action is used.
        activity.updateStepNames(false);
        assertEquals(3, activity.getStepCount());

        go(R.id.action_sottoscrizionePersonalizzazioneFragment_to_sottoscrizioneRiepilogoFragment);

        assertEquals(View.GONE, current().requireView().findViewById(R.id.card_riepilogo_pagamento).getVisibility());
    }

    @Test
    public void aHolderWithoutAContractSubscribesAndPaysByCard() throws Exception {
        // The backend is started inside the test, since only the two flow tests need it.
        TestBackend backend = new TestBackend();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestBackend.login("paola.russo@example.com", "Russo2024!");
        // The approval flag is static on BackendServer, so it outlives this test. The finally
        // block resets it so that later tests in the same JVM do not see approved payments.
        BackendServer.setPaymentsApproved(true);
        try {
            SottoscrizioneActivity screen = Robolectric.buildActivity(SottoscrizioneActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            SottoscrizionePersonalizzazioneBinding custom = DataBindingUtil.getBinding(current(screen).requireView());
            // The holder's data under the edit icon, first the name.
            TextView holder = (TextView) ((ViewGroup) custom.sottoscrizioneDatiTitolareModificaIv.getParent()).getChildAt(1);
            assertEquals("Paola Russo", holder.getText().toString());
            // A member added on the form is listed on return.
            custom.sottoscrizioneAderentiListaAggiungiAderenteLl.performClick();
            ShadowLooper.idleMainLooper();
            SottoscrizioneAderentiFormFragment formScreen = (SottoscrizioneAderentiFormFragment) current(screen);
            SottoscrizioneAderentiFormBinding form = DataBindingUtil.getBinding(formScreen.requireView());
            // each field names what it takes
            assertEquals("Nome|Cognome|Codice fiscale|Email",
                    form.codeField.getHint() + "|" + form.passwordField.getHint() + "|" + form.emailField.getHint() + "|" + form.phoneField.getHint());
            assertEquals("Email", form.titleText.getText().toString());
            // the empty form's Salva, swiped onto the start's screen below the e-mail field, asks for the first field
            TestBackend.swipeUpTo(form.submitButton);
            TestBackend.touch(form.submitButton);
            assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("MISSING_FIELD_ERROR_POPUP_IDENTIFIER"));
            form.codeField.setText("Marco");
            form.passwordField.setText("Russo");
            form.emailField.setText("RSSMRC15A01F205X");
            // The birth date goes in through the fragment's date callback, as a confirmed date
            // picker would set it.
            formScreen.onDateConfirmed(new GregorianCalendar(2015, 0, 1).getTime());
            TestBackend.touch(form.submitButton);
            // A valid save returns to personalisation. The wait then covers the RecyclerView
            // laying out the one added member with a real height.
            TestBackend.awaitUntil(() -> current(screen) instanceof SottoscrizionePersonalizzazioneFragment);
            RecyclerView members = ((SottoscrizionePersonalizzazioneBinding) DataBindingUtil.getBinding(current(screen).requireView())).sottoscrizioneAderentiListaRv;
            TestBackend.awaitUntil(() -> members.getChildCount() == 1 && members.getHeight() > 0);
            // Ticking the terms box is needed before the payment button moves the flow to the
            // payment fragment.
            screen.findViewById(R.id.sottoscrizione_termini_condizioni_chk).performClick();
            screen.findViewById(R.id.sottoscrizione_pagamento_btn_fl).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(current(screen) instanceof SottoscrizionePagamentoFragment);

            // Adding a card starts RegistrazioneCartaActivity. PaymentMethodsTest.followCardPage
            // drives that page, and its result code and intent are handed back to the screen with
            // receiveResult, as the platform would on return.
            screen.findViewById(R.id.impostazioni_metodi_di_pagamento_aggiungi_carta_ll).performClick();
            RegistrazioneCartaActivity page = PaymentMethodsTest.followCardPage(app);
            shadowOf(screen).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            ShadowLooper.idleMainLooper();
            // Choosing no invoice and the same address, then saving, moves the flow to the
            // summary.
            screen.findViewById(R.id.impostazioni_fatturazione_ricevo_la_fattura_no_rb).performClick();
            screen.findViewById(R.id.impostazioni_fatturazione_indirizzo_fattura_corrispondente_si_rb).performClick();
            screen.findViewById(R.id.impostazioni_metodi_di_pagamento_salva_btn).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(current(screen) instanceof SottoscrizioneRiepilogoFragment);
            // The added member is on the review, in a list that takes room.
            RecyclerView reviewed = screen.findViewById(R.id.sottoscrizione_riepilogo_aderenti_lista_rv);
            TestBackend.awaitUntil(() -> reviewed.getChildCount() == 1 && reviewed.getHeight() > 0);
            // The consent box says which consent it shows.
            assertEquals("Acconsento al trattamento per fini commerciali", ((SottoscrizioneRiepilogoBinding2) DataBindingUtil.getBinding(
                    current(screen).requireView())).acceptCheckBox.getText().toString());

            // Confirming subscribes. The contract is ACTIVE on the backend only because payments
            // were approved above.
            screen.findViewById(R.id.sottoscrizione_esito_home_btn).performClick();
            TestBackend.awaitUntil(() -> current(screen) instanceof SottoscrizioneEsitoFragment);
            assertEquals("ACTIVE", backend.stored("paola.russo@example.com", "Russo2024!", "api/contracts/current").getAsJsonObject()
                    .getAsJsonObject("contract").get("status").getAsString());
        } finally {
            // This reset and the backend stop run even if an assertion in the try block fails.
            BackendServer.setPaymentsApproved(false);
            backend.stop();
        }
    }

    /**
     * On the start's screen, the holder's data screen its edit icon on the personalisation opens is swiped to the phone
     * and to Salva: the phone reaches the server, and the outcome's Up arrow leaves; the form's close icon leaves too.
     */
    @Test
    public void theHolderDataAreSavedOnASmallScreenAndTheOutcomeIsLeftByUp() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            TestBackend.login("paola.russo@example.com", "Russo2024!");
            // the provinces, as the splash screen loads them on a first start
            HolderDataViewModel provinces = new HolderDataViewModel();
            ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(provinces);
            provinces.provinceModel.refreshPrestazioni((list, error) -> Unit.INSTANCE);
            TestBackend.awaitUntil(() -> !provinces.provinceModel.getAllPrestazioni().isEmpty());
            SottoscrizioneActivity screen = Robolectric.buildActivity(SottoscrizioneActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            // Touching the edit icon only records a started activity in Robolectric. The test
            // takes that intent and builds SottoscrizioneDatiTitolareActivity from it.
            TestBackend.touch(((SottoscrizionePersonalizzazioneBinding) DataBindingUtil.getBinding(current(screen).requireView())).sottoscrizioneDatiTitolareModificaIv);
            Intent opened = shadowOf(screen).getNextStartedActivity();
            SottoscrizioneDatiTitolareActivity data = Robolectric.buildActivity(SottoscrizioneDatiTitolareActivity.class, opened).setup().get();
            DatiTitolareFragmentBinding form = DataBindingUtil.getBinding(data.getSupportFragmentManager()
                    .findFragmentById(R.id.sottoscrizione_dati_titolare_content_fl).requireView());
            // each field names what it takes
            assertEquals("Cellulare|Indirizzo|Numero civico|Città|CAP", form.sottoscrizioneModificaDatiTitolareTelefonoEt.getHint() + "|"
                    + form.sottoscrizioneModificaDatiTitolareViaEt.getHint() + "|" + form.sottoscrizioneModificaDatiTitolareCivicoEt.getHint() + "|"
                    + form.sottoscrizioneModificaDatiTitolareComuneEt.getHint() + "|" + form.sottoscrizioneModificaDatiTitolareCapEt.getHint());
            // Each control is swiped into view before it is touched, because a touch acts on its
            // on-screen position.
            TestBackend.swipeUpTo(form.sottoscrizioneModificaDatiTitolareTelefonoEt);
            TestBackend.touch(form.sottoscrizioneModificaDatiTitolareTelefonoEt);
            form.sottoscrizioneModificaDatiTitolareTelefonoEt.setText("3331234567");
            TestBackend.swipeUpTo(form.sottoscrizioneDatiTitolareModificaSalvaBtn);
            TestBackend.touch(form.sottoscrizioneDatiTitolareModificaSalvaBtn);
            TestBackend.awaitUntil(() -> data.getSupportFragmentManager().findFragmentById(R.id.sottoscrizione_dati_titolare_content_fl) instanceof SottoscrizioneEsitoTitolareFragment);
            // The backend stores the typed phone with the +39 prefix.
            assertEquals("+393331234567", backend.stored("paola.russo@example.com", "Russo2024!", "api/users").getAsJsonObject()
                    .get("telephone").getAsString());
            // Pressing Up on the outcome must finish the activity.
            TestBackend.touchUp(data);
            assertTrue(data.isFinishing());

            // A second instance is built from the same intent to check that the form's close icon
            // also finishes it.
            SottoscrizioneDatiTitolareActivity again = Robolectric.buildActivity(SottoscrizioneDatiTitolareActivity.class, opened).setup().get();
            View close = again.findViewById(R.id.sottoscrizione_close_iv);
            TestBackend.swipeUpTo(close);
            TestBackend.touch(close);
            assertTrue(again.isFinishing());
        } finally {
            backend.stop();
        }
    }

    /**
     * Navigates by action id, passing null and true as they stand, then idles the main looper so
     * the navigation completes before the caller checks the screen.
     */
    private void go(int action) {
        activity.navigateToStep(action, null, true);
        ShadowLooper.idleMainLooper();
    }

    private Fragment current() {
        return current(activity);
    }

    /**
     * This helper is static so the flow tests can apply it to their own screen. It takes the nav
     * host's first child fragment as the shown step, and get(0) throws if the host has no
     * children.
     */
    private static Fragment current(SottoscrizioneActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_sottoscrizione);
        return host.getChildFragmentManager().getFragments().get(0);
    }
}
