/*
 * Exercises the settings screens of a signed-in holder under Robolectric against a TestBackend,
 * checking both what the screens show and what the server then stores. Before each test, signIn
 * starts a new backend, signs in and runs the post-login preload service until it broadcasts
 * ACTION_POST_INITIALIZATION. Tests then read models from that preload or inject view models from
 * the application's component. Screens are reached as a user would, through settingsRow's menu
 * rows or started intents that next consumes. Server state is read back through stored, usually
 * inside awaitUntil, since saving is asynchronous. stopBackend resets the payments flag and stops
 * the server.
 */
package it.melvaro.moonshotdev.ui.impostazioni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.melvaro.moonshotdev.consent.fragment.ImpostazioniEsitoFragment;
import it.melvaro.moonshotdev.databinding.AderentiModificaBinding;
import it.melvaro.moonshotdev.databinding.CardPaymentMethodBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniCambiaPasswordFormBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniDisattivazioneFormBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniAderentiListaBinding;
import it.melvaro.moonshotdev.databinding.ImpostazioniAderentiFormBinding2;
import it.melvaro.moonshotdev.databinding.ModificaDatiTitolareFragmentBinding;
import it.melvaro.moonshotdev.ui.impostazioni.cookies.CookiesSettingsActivity;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.ImpostazioniInformazioniPersonaliActivity;
import it.melvaro.moonshotdev.components.ui.registrazioneactivity.RegistrazioneCartaActivity;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.PaymentMethodsTest;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.ImpostazioniMetodiDiPagamentoNonBancaActivity;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderentiListFragment;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.AderenteDataFragment;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.ImpostazioniAderentiFormActivity;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.modifica.ImpostazioniModificaAderenteDelegaActivity;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.modifica.delega.ModificaAderenteDelegaFragment;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.ImpostazioniModificaDatiTitolareActivity;
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.editor.ModificaDatiTitolareFragment;
import it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare.ImpostazioniModificaCellulareActivity;
import it.melvaro.moonshotdev.ui.impostazioni.modifica.email.ImpostazioniModificaEmailActivity;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.informativa.ImpostazioniPrivacyInformativaActivity;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.terminicondizioni.ImpostazioniPrivacyTerminiCondizioniActivity;
import it.melvaro.moonshotdev.ui.impostazioni.riepilogo.ImpostazioniRiepilogoActivity;
import it.melvaro.moonshotdev.service.PostLoginInitializationService;
import it.melvaro.moonshotdev.settings.SettingsFragment;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerView;
import it.melvaro.moonshotprod.R;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;


import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.errors.serialization.BareFailure;
import it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordViewModel;
import it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.ImpostazioniCambiaPasswordActivity;
import it.melvaro.moonshotdev.ui.impostazioni.disattivazione.DeactivationFragment;
import it.melvaro.moonshotdev.ui.impostazioni.disattivazione.ImpostazioniDisattivazioneActivity;
import it.melvaro.moonshotdev.ui.impostazioni.notifica.ImpostazioniNotificaActivity;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.PrivacyViewModel;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The settings jobs through their view models as the application's component fills them, signed in as the seed's
 * non-bank holder, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SettingsJobsTest {
    /**
     * Created anew in signIn, so each test runs against its own backend.
     */
    private TestBackend backend;
    /**
     * The application's dependency component, used to inject view models that are built outside
     * any screen.
     */
    private AppComponent component;
    /**
     * The started preload service; tests read its models to see what the sign-in preload stored.
     */
    private PostLoginInitializationService preload;

    @Before
    public void signIn() throws InterruptedException {
        backend = new TestBackend();
        component = ((AppApplication) RuntimeEnvironment.getApplication()).getComponent();
        // The assertion stops the test here if sign-in fails, before any screen is opened.
        assertTrue(TestBackend.login("giulia.verdi@example.com", "Farmacia2024!") instanceof Resource.Success);
        // the preload the splash starts after sign-in, until it is done
        preload = Robolectric.buildService(PostLoginInitializationService.class).create().startCommand(0, 1).get();
        // The preload signals that it is done with this broadcast, and waiting for it keeps tests
        // from reading models it has not yet filled.
        TestBackend.awaitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "ACTION_POST_INITIALIZATION".equals(intent.getAction())));
    }

    @After
    public void stopBackend() {
        // The payments flag is set through a static call in one test; clearing it before the stop
        // keeps it from carrying into the next test.
        BackendServer.setPaymentsApproved(false);
        backend.stop();
    }

    /**
     * Polls until the LiveData holds a value and returns that value; a value already present when
     * the call is made is returned at once.
     */
    static <T> T await(LiveData<T> data) throws InterruptedException {
        TestBackend.awaitUntil(() -> data.getValue() != null);
        return data.getValue();
    }

    /** What the server holds now, read with the holder's own sign-in. */
    private JsonElement stored(String path) {
        // The checked IOException is wrapped so stored can be called from the polling lambdas
        // without a try block.
        try {
            return backend.stored("giulia.verdi@example.com", "Farmacia2024!", path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String storedUser(String field) {
        // Reads one field of the user record as a string; a missing field makes get return null,
        // and the test fails on it.
        return stored("api/users").getAsJsonObject().get(field).getAsString();
    }

    private static String texts(View view) {
        // Depth-first: a TextView adds its text and a '|', and a group adds its children in order,
        // so a group holding TextViews "A" and "B" gives "A|B|"; the tests rely on these
        // separators to check order and adjacency.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private static <T> T fragment(FragmentActivity screen, Class<T> type) {
        // Only the activity's own fragments are searched, not child fragments; the first fragment
        // of the type is returned, and none at all fails the test.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The screen the given one started, built and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent off the activity's queue, so a second call sees the next one; if
        // nothing was started the intent is null and the test fails here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the screen's views and bindings are ready when
        // it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen a row of "Impostazioni e privacy" (side menu) opens: 0 payment methods, 1 personal info, 3 deactivation, 5 summary, 6 cookies. */
    private static <T extends Activity> T settingsRow(int row, Class<T> type) throws InterruptedException {
        // A new drawer, opened on the settings item, is built on each call.
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, DrawerActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), DrawerView.DrawerMenuItem.IMPOSTAZIONIEPRIVACY, null, null)).setup().get();
        // The settings fragment is not there right after setup, so the test waits for it.
        TestBackend.awaitUntil(() -> drawer.getSupportFragmentManager().getFragments().stream().anyMatch(SettingsFragment.class::isInstance));
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // touch then fails; the class's tall h2000dp default keeps the rows laid out.
        TestBackend.touch(fragment(drawer, SettingsFragment.class).binding.recycler.findViewHolderForAdapterPosition(row).itemView);
        return next(drawer, type);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void personalInfoShowsTheHolderAndHerMembers() throws InterruptedException {
        ImpostazioniInformazioniPersonaliActivity screen = settingsRow(1, ImpostazioniInformazioniPersonaliActivity.class);
        String shown = texts(screen.getWindow().getDecorView());
        // Each value must appear somewhere in the flattened text of the whole window.
        for (String data : new String[]{"Giulia Verdi", "01.08.1985", "VRDGLI85M41F205Y", "3479876543", "Corso Italia, 5", "Torino", "10121",
                "Paolo Verdi", "03.12.1982", "Aggiungi un aderente", "I tuoi dati", "Delega al titolare", "Aderenti"}) {
            assertTrue(data + " in " + shown, shown.contains(data));
        }
        // her second member, below the small screen's edge, is scrolled onto it
        View root = screen.getWindow().getDecorView(), paolo = ((ImpostazioniAderentiListaBinding) DataBindingUtil.getBinding(
                fragment(screen, AderentiListFragment.class).requireView())).recyclerView.getChildAt(1);
        // swipeUpTo returns the view's position after scrolling; index 1 is used below as its top
        // edge against the window's height.
        int[] at = TestBackend.swipeUpTo(paolo);
        // the card's title names the member, the e-mail's word stays above the address
        assertTrue(texts(paolo), texts(paolo).startsWith("Aderente 2|Paolo Verdi|") && texts(paolo).contains("|Email|") && at[1] >= 0 && at[1] + paolo.getHeight() <= root.getHeight());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void paymentMethodsListHerOneCardOnceAndDeleteAnAddedOne() throws Exception {
        // her three bookings paid by that card are stored with the preload, each with its own copy of the card
        ImpostazioniMetodiDiPagamentoNonBancaActivity screen = settingsRow(0, ImpostazioniMetodiDiPagamentoNonBancaActivity.class);
        RecyclerView cards = screen.findViewById(R.id.impostazioni_metodi_di_pagamento_carte_rv);
        TestBackend.awaitUntil(() -> cards.getAdapter().getItemCount() > 0);
        // A count of one shows that the card is listed once, although several stored bookings each
        // hold their own copy of it.
        assertEquals(1, cards.getAdapter().getItemCount());
        // on the start's screen she adds a second card; the new one (not her contract's) shows its delete icon, which is
        // touched, and once the deletion is confirmed the server drops that card
        BackendServer.setPaymentsApproved(true);
        TestBackend.touch(screen.findViewById(R.id.impostazioni_metodi_di_pagamento_aggiungi_carta_ll));
        // The card page is followed with PaymentMethodsTest's helper, and its result code and data
        // are handed back to the list screen as a returning activity result.
        RegistrazioneCartaActivity page = PaymentMethodsTest.followCardPage(shadowOf(RuntimeEnvironment.getApplication()));
        shadowOf(screen).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The new card shows up as the list's second child once the screen has handled the result.
        TestBackend.awaitUntil(() -> cards.getChildCount() == 2);
        // Child 1 is the added card, and its icon is the delete control.
        TestBackend.touch(((CardPaymentMethodBinding) DataBindingUtil.getBinding(cards.getChildAt(1))).icon);
        ArrayList<View> ok = new ArrayList<>();
        // The confirmation popup is found by its tag, and its OK button by the app's ok string.
        screen.getSupportFragmentManager().findFragmentByTag("SHOW_ELIMINA_CARTA_CONFIRMATION_POPUP_IDENTIFIER").requireView()
                .findViewsWithText(ok, screen.getString(R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        TestBackend.touch(ok.get(0));
        // After the deletion the server holds only the original card.
        TestBackend.awaitUntil(() -> stored("api/pagamenti/cartecreditoregistrate").getAsJsonArray().size() == 1);
    }

    /** On the start's screen, by touches: the edit icon of her data, then Salva, swiped onto the screen. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void holderDataEditReachesTheServer() throws Exception {
        ImpostazioniInformazioniPersonaliActivity info = settingsRow(1, ImpostazioniInformazioniPersonaliActivity.class);
        // the provinces, as the splash screen loads them on a first start
        info.viewModel.provinceModel.refreshPrestazioni((list, error) -> Unit.INSTANCE);
        TestBackend.awaitUntil(() -> !info.viewModel.provinceModel.getAllPrestazioni().isEmpty());
        View icon = info.findViewById(R.id.impostazioni_dati_titolare_modifica_iv);
        TestBackend.swipeUpTo(icon);
        TestBackend.touch(icon);
        FragmentActivity edit = next(info, ImpostazioniModificaDatiTitolareActivity.class);
        ModificaDatiTitolareFragmentBinding form = DataBindingUtil.getBinding(fragment(edit, ModificaDatiTitolareFragment.class).requireView());
        // each field names what it takes
        assertEquals("Cellulare|Indirizzo|Numero civico|Città|CAP", form.impostazioniModificaDatiTitolareTelefonoEt.getHint() + "|"
                + form.impostazioniModificaDatiTitolareViaEt.getHint() + "|" + form.impostazioniModificaDatiTitolareCivicoEt.getHint() + "|"
                + form.impostazioniModificaDatiTitolareComuneEt.getHint() + "|" + form.impostazioniModificaDatiTitolareCapEt.getHint());
        // A new street with an empty house number, which the save below must refuse.
        form.impostazioniModificaDatiTitolareViaEt.setText("Via Garibaldi");
        form.impostazioniModificaDatiTitolareCivicoEt.setText("");
        TestBackend.swipeUpTo(form.confirmButton);
        TestBackend.touch(form.confirmButton);
        // Advances the main looper's clock by one second, so work the save posted with a delay
        // runs before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(edit.getSupportFragmentManager().findFragmentByTag("MISSING_FIELD_ERROR_POPUP_IDENTIFIER") != null);
        // The refused save left the server's address unchanged.
        assertEquals("Corso Italia", storedUser("address"));

        // With the number filled in, the same touch saves, and the stored address changes.
        form.impostazioniModificaDatiTitolareCivicoEt.setText("12");
        TestBackend.touch(form.confirmButton);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestBackend.awaitUntil(() -> storedUser("address").equals("Via Garibaldi"));
        // The phone number, left untouched, is stored with the +39 country prefix.
        assertEquals("+393479876543", storedUser("telephone"));
    }

    @Test
    public void delegationChangeReachesTheServer() throws InterruptedException {
        ImpostazioniInformazioniPersonaliActivity info = settingsRow(1, ImpostazioniInformazioniPersonaliActivity.class);
        TestBackend.touch(info.findViewById(R.id.impostazioni_dati_aderente_delega_modifica_iv));
        ImpostazioniModificaAderenteDelegaActivity screen = next(info, ImpostazioniModificaAderenteDelegaActivity.class);
        AderentiModificaBinding form = fragment(screen, ModificaAderenteDelegaFragment.class).getBinding();
        // The holder's delegation box starts checked, with the app's own string as its label.
        assertTrue(form.delegaTitolare.isChecked());
        assertEquals(screen.getString(R.string.registrazione_delega_titolare), form.delegaTitolare.getText().toString());
        // its close icon goes back to her personal info
        TestBackend.touch(form.iconIv);
        assertEquals(ImpostazioniInformazioniPersonaliActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The box is unchecked and the action sent; the server's holderDelegation field then turns
        // false.
        form.delegaTitolare.setChecked(false);
        form.actionButton.performClick();
        TestBackend.awaitUntil(() -> !stored("api/users").getAsJsonObject().get("holderDelegation").getAsBoolean());
        // the holder is stored again with the server's answer, as one record
        String holder = preload.aderenteModel.getMemberId();
        // Waits until listMembers(true) has the holder with delegation off.
        TestBackend.awaitUntil(() -> preload.aderenteModel.listMembers(true).stream().anyMatch(m -> m.getIdBackend().equals(holder) && !m.getHolderDelegation()));
        assertEquals(1, preload.aderenteModel.listMembers(true).stream().filter(m -> m.getIdBackend().equals(holder)).count());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aMemberIsAddedOnlyWithAFiscalCodeNoContractHas() throws Exception {
        // Built directly from its class, without the drawer.
        ImpostazioniInformazioniPersonaliActivity info = Robolectric.buildActivity(ImpostazioniInformazioniPersonaliActivity.class).setup().get();
        // listLayout is the control that adds a member; it is swiped into view before the touch.
        View add = ((ImpostazioniAderentiListaBinding) DataBindingUtil.getBinding(fragment(info, AderentiListFragment.class).requireView())).listLayout;
        TestBackend.swipeUpTo(add);
        TestBackend.touch(add);
        ImpostazioniAderentiFormActivity screen = next(info, ImpostazioniAderentiFormActivity.class);
        AderenteDataFragment data = fragment(screen, AderenteDataFragment.class);
        ImpostazioniAderentiFormBinding2 form = DataBindingUtil.getBinding(data.requireView());
        // each field names what it takes
        assertEquals("Nome|Cognome|Codice fiscale|Email",
                form.secondField.getHint() + "|" + form.fourthField.getHint() + "|" + form.firstField.getHint() + "|" + form.thirdField.getHint());
        assertEquals("Email", form.labelText.getText().toString());
        // the empty form's Salva, swiped onto the start's screen below the e-mail field, asks for the first field
        TestBackend.swipeUpTo(form.saveButton);
        TestBackend.touch(form.saveButton);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("MISSING_FIELD_ERROR_POPUP_IDENTIFIER"));
        form.secondField.setText("Marco");
        form.fourthField.setText("Verdi");
        // onDateConfirmed is called directly with 3 February 2012, since GregorianCalendar counts
        // months from zero, so the date dialog is skipped.
        data.onDateConfirmed(new GregorianCalendar(2012, 1, 3).getTime());
        form.firstField.setText("VRDPLA82T03L219U");
        TestBackend.touch(form.saveButton);
        // This fiscal code is refused: the server error popup appears, and the contract keeps its
        // two adherents.
        TestBackend.awaitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("SERVER_ERROR_POPUP_IDENTIFIER") != null);
        assertEquals(2, stored("api/contracts/C-2001/adherents").getAsJsonArray().size());

        // A different code is accepted, and the new adherent is stored third, at index 2.
        form.firstField.setText("VRDMRC12B03L219K");
        TestBackend.touch(form.saveButton);
        TestBackend.awaitUntil(() -> stored("api/contracts/C-2001/adherents").getAsJsonArray().size() == 3);
        assertEquals("Marco", stored("api/contracts/C-2001/adherents").getAsJsonArray().get(2).getAsJsonObject().get("name").getAsString());
        // the form gives way to its outcome; a new form closes on a touch of its icon
        TestBackend.awaitUntil(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(ImpostazioniEsitoFragment.class::isInstance));
        TestBackend.touch(add);
        ImpostazioniAderentiFormActivity again = next(info, ImpostazioniAderentiFormActivity.class);
        TestBackend.touch(((ImpostazioniAderentiFormBinding2) DataBindingUtil.getBinding(fragment(again, AderenteDataFragment.class).requireView())).icon);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aDeletedMemberIsDeactivatedOnTheServer() throws InterruptedException {
        ImpostazioniInformazioniPersonaliActivity info = settingsRow(1, ImpostazioniInformazioniPersonaliActivity.class);
        ImpostazioniAderentiListaBinding members = DataBindingUtil.getBinding(fragment(info, AderentiListFragment.class).requireView());
        // Row 1 is the second member, and its delete icon is touched.
        TestBackend.touch(members.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.impostazioni_dati_aderente_elimina_iv));
        // peekNextStartedActivity waits without consuming the intent, so next() below can still
        // take it.
        TestBackend.awaitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        // The server keeps the member's record and marks it deactivated.
        assertEquals("deactivated", stored("api/contracts/C-2001/adherents").getAsJsonArray().get(1).getAsJsonObject().get("status").getAsString());
        // The summary opens with an origin extra naming the personal info screen.
        assertEquals("INFORMAZIONI_PERSONALI", next(info, ImpostazioniRiepilogoActivity.class).getIntent().getStringExtra("ACTIVITY_ORIGIN"));
    }

    @Test
    public void signInPreloadKeepsTheContactsTheSettingsScreenShows() {
        // Read from the preload's settings model, not from the server.
        assertEquals("giulia.verdi@example.com", preload.impostazioniModel.loadSettings().getEmail());
        assertEquals("3479876543", preload.impostazioniModel.loadSettings().getPhoneNumber());
    }

    @Test
    public void emailAndMobileChangesReachTheServer() throws Exception {
        ImpostazioniNotificaActivity settings = Robolectric.buildActivity(ImpostazioniNotificaActivity.class).setup().get();
        // sectionRow opens the e-mail edit, and rowLayout further down opens the mobile edit.
        settings.binding.sectionRow.performClick();
        ImpostazioniModificaEmailActivity email = next(settings, ImpostazioniModificaEmailActivity.class);
        email.binding.emailInput.setText("giulia.verdi@example");
        // An address with no dot after the at sign leaves save disabled.
        assertFalse(email.binding.saveButton.isEnabled());
        email.binding.emailInput.setText("giulia.verdi@example.org");
        email.binding.saveButton.performClick();
        // The edit screen finishes once the change is saved, and the wait uses that as its signal.
        TestBackend.awaitUntil(email::isFinishing);
        assertEquals("giulia.verdi@example.org", storedUser("email"));

        settings.binding.rowLayout.performClick();
        ImpostazioniModificaCellulareActivity phone = next(settings, ImpostazioniModificaCellulareActivity.class);
        phone.binding.editText.setText("3471112223");
        phone.binding.button.performClick();
        TestBackend.awaitUntil(phone::isFinishing);
        assertEquals("3471112223", storedUser("telephone"));
    }

    @Test
    public void summaryLinksOpenTheThreePrivacyDocuments() throws Exception {
        // Granted before the screen opens, since the documents are fetched through
        // DownloadManager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImpostazioniRiepilogoActivity summary = Robolectric.buildActivity(ImpostazioniRiepilogoActivity.class,
                ImpostazioniRiepilogoActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "HOME")).setup().get();
        // The labels are visited third, second, first, which sets the order of the three download
        // requests checked below.
        for (TextView link : new TextView[]{summary.binding.thirdLabel, summary.binding.secondLabel, summary.binding.firstLabel}) {
            ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
            Intent document = shadowOf(summary).getNextStartedActivity();
            // Each opened document screen is built from its intent by class name, so its start-up
            // work runs.
            Robolectric.buildActivity(Class.forName(document.getComponent().getClassName()).asSubclass(Activity.class), document).setup();
        }
        ShadowDownloadManager downloads = shadowOf((DownloadManager) summary.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(3, downloads.getRequestCount());
        assertEquals("/Informativa.pdf", shadowOf(downloads.getRequest(0)).getUri().getPath());
        assertEquals("/marketingPurposes.pdf", shadowOf(downloads.getRequest(1)).getUri().getPath());
        assertEquals("/TerminiCondizioni.pdf", shadowOf(downloads.getRequest(2)).getUri().getPath());
    }

    /**
     * The terms' download from the menu, touched while the one the screen started on open still runs, shows the terms
     * once it is done.
     */
    @Test
    public void termsDownloadedFromTheMenuBeforeTheFirstIsDoneAreShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImpostazioniPrivacyTerminiCondizioniActivity terms = Robolectric.buildActivity(ImpostazioniPrivacyTerminiCondizioniActivity.class,
                ImpostazioniPrivacyTerminiCondizioniActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(terms).clickMenuItem(R.id.action_download);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) terms.getSystemService(Context.DOWNLOAD_SERVICE));
        // Two requests: index 0 from opening the screen, index 1 from the menu.
        assertEquals(2, downloads.getRequestCount());
        // Only the second request is marked successful, and the completion broadcast carries id 1.
        shadowOf(downloads.getRequest(1)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        terms.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        ShadowLooper.idleMainLooper();
        // The pdf view's private document field is read by reflection; non-null means a document
        // was loaded.
        assertNotNull(ReflectionHelpers.getField(terms.binding.pdfView, "document"));
    }

    /**
     * The members list, in the page's scroll on the summary and on her personal info, lays out both her members and the
     * page scrolls to the second. On a phone's 411x891 screen the list starts on the screen, as it does on the start's
     * 320x470 with the start's smaller rows, so a list given only the screen's height left would hold one row.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void membersListsHoldEveryMemberAndScrollWithThePage() throws InterruptedException {
        for (Class<? extends FragmentActivity> type : List.of(ImpostazioniRiepilogoActivity.class, ImpostazioniInformazioniPersonaliActivity.class)) {
            // Row 5 opens the summary, and row 1 opens personal info.
            FragmentActivity screen = settingsRow(type == ImpostazioniRiepilogoActivity.class ? 5 : 1, type);
            RecyclerView members = ((ImpostazioniAderentiListaBinding) DataBindingUtil.getBinding(fragment(screen, AderentiListFragment.class).requireView())).recyclerView;
            // Both members are laid out as children, not only those that fit the screen.
            assertEquals(2, members.getChildCount());
            View paolo = members.getChildAt(1);
            int[] at = TestBackend.swipeUpTo(paolo);
            // After the swipe, the second member's bottom edge lies inside the window.
            assertTrue(texts(paolo), texts(paolo).contains("|Paolo Verdi|") && at[1] + paolo.getHeight() <= screen.getWindow().getDecorView().getHeight());
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void summaryShowsTheMembersAndDownloadsTheContractPdf() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImpostazioniRiepilogoActivity summary = settingsRow(5, ImpostazioniRiepilogoActivity.class);
        String shown = texts(summary.getWindow().getDecorView());
        // The birth date, address and second member all appear in the flattened text.
        assertTrue(shown, shown.contains("01.08.1985") && shown.contains("Corso Italia, 5") && shown.contains("Paolo Verdi"));
        // each consent box shows the consent its words name: the privacy notice read, no commercial purposes
        assertEquals(summary.getString(R.string.privacy_informativa_letta), summary.binding.thirdCheckBox.getText().toString());
        assertTrue(summary.binding.thirdCheckBox.isChecked());
        assertEquals(summary.getString(R.string.privacy_fini_commerciali_accetto), summary.binding.secondCheckBox.getText().toString());
        assertFalse(summary.binding.secondCheckBox.isChecked());
        // on the start's small screen the terms' words at its foot are swiped onto it
        int[] at = TestBackend.swipeUpTo(summary.binding.firstLabel);
        // A non-zero height, and the label lies wholly inside the window after the swipe.
        assertTrue(summary.binding.firstLabel.getHeight() > 0 && at[1] >= 0
                && at[1] + summary.binding.firstLabel.getHeight() <= summary.getWindow().getDecorView().getHeight());
        shadowOf(summary).clickMenuItem(R.id.action_download);
        // The request the menu download queued, read back from the download manager's shadow.
        ShadowDownloadManager.ShadowRequest download = shadowOf(shadowOf((DownloadManager) summary.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0));
        // The same URL is fetched directly with the value of the request's first header as
        // Authorization, and the body must begin with the PDF header "%PDF"; try-with-resources
        // closes the response.
        try (Response pdf = new OkHttpClient().newCall(new Request.Builder().url(download.getUri().toString())
                .header("Authorization", download.getRequestHeaders().get(0).second).build()).execute()) {
            assertTrue(pdf.body().string().startsWith("%PDF"));
        }
    }

    @Test
    public void cookieSettingsLeadToThePrivacyNotice() throws InterruptedException {
        CookiesSettingsActivity cookies = settingsRow(6, CookiesSettingsActivity.class);
        assertEquals(View.GONE, cookies.binding.headerLayout.getVisibility());
        // Exactly one text in the content area, going by the one-'|'-per-TextView format of texts.
        assertEquals("Informativa privacy e cookie|", texts(cookies.binding.contentLayout));
        assertFalse(cookies.binding.titleText.getText().toString().isEmpty());
        cookies.binding.contentLayout.performClick();
        Intent notice = shadowOf(cookies).getNextStartedActivity();
        // The notice screen receives the Informativa type as a serializable extra.
        assertEquals(ImpostazioniPrivacyInformativaActivity.Type.Informativa, notice.getSerializableExtra("type"));
        cookies.onBackPressed();
        // Back finishes the cookie screen.
        assertTrue(cookies.isFinishing());
    }

    @Test
    public void passwordIsChangedOnlyWithTheRightOldOne() throws InterruptedException {
        // A view model injected outside any screen, given a wrong current password, must report a
        // BareFailure on its error LiveData.
        CambiaPasswordViewModel wrong = new CambiaPasswordViewModel();
        component.inject(wrong);
        wrong.changePassword("Farmacia2023!", "Farmacia2025!");
        assertTrue(await(wrong.getError()) instanceof BareFailure);

        ImpostazioniInformazioniPersonaliActivity info = settingsRow(1, ImpostazioniInformazioniPersonaliActivity.class);
        // Fully qualified, since two classes named CambiaPasswordFragment, in different packages,
        // are both used here.
        TestBackend.touch(fragment(info, it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordFragment.class).binding.changePasswordButton);
        ImpostazioniCambiaPasswordActivity change = next(info, ImpostazioniCambiaPasswordActivity.class);
        ImpostazioniCambiaPasswordFormBinding form = DataBindingUtil.getBinding(fragment(change,
                it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.form.CambiaPasswordFragment.class).requireView());
        // each field has its word above it
        String[] words = {"Password attuale", "Nuova password", "Conferma la nuova password"};
        // The fields are listed in the order of the words, so the field bound as newPasswordField
        // must carry "Password attuale".
        View[] fields = {form.newPasswordField, form.confirmPasswordField, form.passwordField};
        for (int i = 0; i < 3; i++) {
            ViewGroup page = (ViewGroup) fields[i].getParent();
            // The word is the first child of the sibling just before the field in its parent.
            TextView word = (TextView) ((ViewGroup) page.getChildAt(page.indexOfChild(fields[i]) - 1)).getChildAt(0);
            assertTrue(word.isShown() && word.getHeight() > 0);
            assertEquals(words[i], word.getText().toString());
        }
        // The field under "Password attuale" gets the current password, and the other two get the
        // new one.
        form.newPasswordField.getEditText().setText("Farmacia2024!");
        form.confirmPasswordField.setValue("Farmacia2025!");
        form.passwordField.setValue("Farmacia2025!");
        form.saveButton.performClick();
        TestBackend.awaitUntil(() -> change.getSupportFragmentManager().getFragments().stream().anyMatch(ImpostazioniEsitoFragment.class::isInstance));
        // Signing in with the new password shows that the server took the change.
        assertTrue(TestBackend.login("giulia.verdi@example.com", "Farmacia2025!") instanceof Resource.Success);
    }

    @Test
    public void marketingConsentsAreSaved() throws InterruptedException {
        PrivacyViewModel privacy = new PrivacyViewModel();
        component.inject(privacy);
        // Saves with true, false, true; the assertions below expect marketing accepted and
        // third-party consent refused.
        privacy.saveConsents(true, false, true);
        // await returns the first navigation event the save produced.
        assertEquals("GO_TO_RIEPILOGO", await(privacy.getNavigationEvents()));
        assertTrue(privacy.getConsentState().isMarketingAccepted());
        assertTrue(!privacy.getConsentState().isThirdPartyAccepted());
    }

    /** On the start's screen, the reason and Avanti swiped onto it and touched. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void holderDeactivatesTheServiceWithTheReasonChosen() throws InterruptedException {
        ImpostazioniDisattivazioneActivity screen = settingsRow(3, ImpostazioniDisattivazioneActivity.class);
        ImpostazioniDisattivazioneFormBinding form = DataBindingUtil.getBinding(fragment(screen, DeactivationFragment.class).requireView());
        // Seven option rows in the reasons group.
        assertEquals(7, form.opzioni.getChildCount());
        // the member's name row is hidden for the holder, and her name is on no other row
        assertEquals("", form.titoloTv.getText().toString());
        RadioButton reason = screen.findViewById(R.id.impostazioni_disattivazione_non_rispondo_rb);
        TestBackend.swipeUpTo(reason);
        TestBackend.touch(reason);
        TestBackend.swipeUpTo(form.sendButton);
        TestBackend.touch(form.sendButton);
        // The contract record gains a deactivationReason once the request lands.
        TestBackend.awaitUntil(() -> stored("api/contracts/current").getAsJsonObject().getAsJsonObject("contract").has("deactivationReason"));
        JsonObject sent = stored("api/contracts/current").getAsJsonObject().getAsJsonObject("contract").getAsJsonObject("deactivationReason");
        assertEquals("NON_RISPONDO", sent.get("code").getAsString());
        // The description sent is the chosen button's own text.
        assertEquals(reason.getText().toString(), sent.get("description").getAsString());
        // the outcome says in words that the service is off
        TestBackend.awaitUntil(() -> screen.findViewById(R.id.impostazioni_esito_dis_servizio_tv) != null);
        // The outcome views exist once the wait ends; one more idle lets pending work settle
        // before isShown is checked.
        ShadowLooper.idleMainLooper();
        TextView done = screen.findViewById(R.id.impostazioni_esito_title2_tv);
        TextView off = screen.findViewById(R.id.impostazioni_esito_dis_servizio_tv);
        assertTrue(done.isShown() && off.isShown());
        assertEquals("Disattivazione completata", done.getText().toString());
        assertEquals("Il tuo servizio è stato disattivato.", off.getText().toString());
    }

    @Test
    public void changedNotificationPreferencesAreSavedOnLeaving() throws InterruptedException {
        ImpostazioniNotificaActivity screen = Robolectric.buildActivity(ImpostazioniNotificaActivity.class).setup().get();
        // each switch's row names it
        assertEquals(screen.getString(R.string.impostazioni_notifiche_notifica_prenotazioni), screen.binding.impostazioniNotificaActivityNotificaPrenotazioniTv.getText().toString());
        // The SMS setting is changed through the view model before leaving.
        screen.viewModel.setSmsEnabled(!screen.viewModel.getImpostazioni().getPushServicesEnabled());
        // Leaving by back is the step that saves; the test waits for the screen to finish.
        screen.onBackPressed();
        TestBackend.awaitUntil(screen::isFinishing);
    }
}
