/*
 * Drives the non-bank sign-in activity and the screens it leads to under Robolectric. A fresh
 * TestBackend is started before each test and stopped after it, and the activity is built in
 * @Before. The sign-in is a navigation host: navigation() reaches its NavController, current()
 * settles the looper and returns the view of the fragment now shown, and type() fills a field in
 * that view. As a result, each lookup after a navigation sees the new destination. started() waits
 * for and pops the next started intent, which the tests then build as the next activity. The
 * reset-password tests capture System.out to read the link the backend prints.
 */
package it.melvaro.moonshotdev.ui.login.nonIsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.components.ui.esito.EsitoActivity;
import it.melvaro.moonshotdev.consent.fragment.ImpostazioniEsitoFragment;
import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.service.PostLoginInitializationService;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.impostazioni.privacy.ImpostazioniPrivacyActivity;
import it.melvaro.moonshotdev.ui.impostazioni.resetpasswordritorno.ImpostazioniResetPasswordRitornoActivity;
import it.melvaro.moonshotdev.ui.login.nonIsp.changePassword.ChangePasswordViewModel;
import it.melvaro.moonshotdev.ui.login.nonIsp.changePassword.LoginNonIspAderenteChangePasswordActivity;
import it.melvaro.moonshotdev.ui.login.nonIsp.forgotPassword.esito.LoginNonIspEsitoForgotPasswordActivity;
import it.melvaro.moonshotdev.ui.registrazione.aderente.RegistrazioneAderenteActivity;
import it.melvaro.moonshotdev.ui.registrazione.titolare.RegistrazioneTitolareActivity;
import it.melvaro.moonshotprod.R;
import melvaro.it.uilibrary.components.Password;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/** The non-bank sign-in screens as LoginActivity opens them, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginNonIspActivityTest {
    /**
     * Queues the intents that screens start; started() pops from it.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private TestBackend backend;
    private LoginNonIspActivity screen;

    @Before
    public void open() {
        backend = new TestBackend();
        screen = Robolectric.buildActivity(LoginNonIspActivity.class,
                LoginNonIspActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private NavController navigation() {
        return ((NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment)).getNavController();
    }

    /**
     * Idling first runs any pending navigation or fragment transaction, so the primary navigation
     * fragment read here is the current destination. requireView throws if that fragment has no
     * view.
     */
    private View current() {
        ShadowLooper.idleMainLooper();
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private void type(int field, String text) {
        ((EditText) current().findViewById(field)).setText(text);
    }

    /**
     * Waits for the next start and removes it from the queue, so a second call waits for a further
     * start.
     */
    private Intent started() throws InterruptedException {
        TestBackend.awaitUntil(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** The first-access code (a screen of the graph nothing opens yet) can be sent again, is asked again while empty, then leads to sign-in. */
    @Test
    public void securityCodeLeadsToSignIn() {
        // The code screen is reached by navigating the graph directly.
        navigation().navigate(R.id.loginNonIspSecurityCodeFragment);
        // the resend link, named, touched, tells a new code was sent
        TextView resend = current().findViewById(R.id.security_code_resend_code_tv);
        assertEquals(screen.getString(R.string.login_non_isp_security_code_resend), resend.getText().toString());
        TestBackend.touch(resend);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("RESEND_SECURITY_CODE_POPUP_ERROR"));
        // Confirming with the field still empty must bring up the missing-code popup. Only after a
        // code is typed does confirming move the graph on to the sign-in form.
        current().findViewById(R.id.security_code_confirm_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("MISSING_SECURITY_CODE_POPUP_ERROR"));
        assertEquals("Codice di sicurezza", ((TextView) current().findViewById(R.id.security_code_et)).getHint().toString());
        type(R.id.security_code_et, "123456");
        current().findViewById(R.id.security_code_confirm_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.loginNonIspFragment, navigation().getCurrentDestination().getId());
    }

    /** The sign-in form names its fields, and its register button (so named) opens the registration. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void signInFormNamesItsFieldsAndRegisterOpensTheRegistration() throws InterruptedException {
        assertEquals(screen.getString(R.string.login_non_isp_username_hint), ((EditText) current().findViewById(R.id.login_non_isp_username_et)).getHint().toString());
        assertEquals(screen.getString(R.string.login_non_isp_password_hint), ((EditText) current().findViewById(R.id.login_non_isp_password_et)).getHint().toString());
        Button register = current().findViewById(R.id.login_non_isp_registrati_btn);
        assertEquals(screen.getString(R.string.login_non_isp_registrati_button), register.getText().toString());
        TestBackend.touch(register);
        Intent registration = started();
        assertEquals(RegistrazioneTitolareActivity.class.getName(), registration.getComponent().getClassName());
        // the registration names its two password fields
        RegistrazioneTitolareActivity form = Robolectric.buildActivity(RegistrazioneTitolareActivity.class, registration).setup().get();
        // Both hints are joined with a bar so that one comparison checks the two password fields
        // and their order.
        assertEquals("Password|Conferma password", ((Password) form.findViewById(R.id.registrazione_login_password_et)).getHint()
                + "|" + ((Password) form.findViewById(R.id.registrazione_login_conferma_password_et)).getHint());
        // the form scrolls: its button, below the small screen's edge, is reached and asks for the first field
        View proceed = form.findViewById(R.id.registrazione_continua_btn);
        TestBackend.swipeUpTo(proceed);
        TestBackend.touch(proceed);
        // Touching continue with every field empty must stop at the first missing field, shown as
        // the popup with this tag.
        assertNotNull(form.getSupportFragmentManager().findFragmentByTag("MISSING_FIELD_ERROR_POPUP_IDENTIFIER"));
    }

    /**
     * Forgot password: an empty or unknown e-mail is refused with a popup, a member's e-mail gets the link sent (the
     * server's log shows it). The link opens the new-password screen, which checks its token, refuses different
     * passwords and, with matching ones, ends on the success outcome.
     */
    @Test
    public void forgotPasswordSendsTheLinkToTheNewPassword() throws InterruptedException {
        current().findViewById(R.id.login_non_isp_forgot_password_tv).performClick();
        // The reset form is confirmed empty first, then with an unknown address, whose popup
        // carries an empty tag.
        current().findViewById(R.id.reset_password_confirm_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("FORGOT_PASSWORD_EMPTY_ERROR_POPUP"));
        type(R.id.reset_password_et, "nessuno@example.com");
        current().findViewById(R.id.reset_password_confirm_btn).performClick();
        TestBackend.awaitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("") != null);
        type(R.id.reset_password_et, "giulia.verdi@example.com");
        // Standard output is swapped for an auto-flushing buffer so the backend's printed reset
        // link can be read. It is restored as soon as the outcome start has arrived.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        current().findViewById(R.id.reset_password_confirm_btn).performClick();
        Intent sent = started();
        System.setOut(out);
        assertEquals(LoginNonIspEsitoForgotPasswordActivity.class.getName(), sent.getComponent().getClassName());
        // the outcome says the e-mail with the link was sent
        LoginNonIspEsitoForgotPasswordActivity told = Robolectric.buildActivity(LoginNonIspEsitoForgotPasswordActivity.class, sent).setup().get();
        assertEquals(told.getString(R.string.login_non_isp_esito_forgot_password_subtitle), ((TextView) told.findViewById(R.id.registrazione_esito_subtitle_tv)).getText().toString());
        // (?s) lets the dot match newlines, so the whole log is replaced by the first run of
        // non-space characters after the prefix. If no such line was printed, the log stays
        // unchanged and is taken as the link.
        String link = log.toString().replaceAll("(?s).*Password reset link for giulia.verdi@example.com: (\\S+).*", "$1");
        // The link is resolved as a browsable VIEW intent through the package manager, so the
        // manifest's intent filter must accept it. The resolved activity's class is then set on
        // the intent explicitly.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo opens = screen.getPackageManager().resolveActivity(open, 0).activityInfo;
        open.setClassName(opens.packageName, opens.name);
        ImpostazioniResetPasswordRitornoActivity reset = Robolectric.buildActivity(ImpostazioniResetPasswordRitornoActivity.class, open).setup().get();
        // A second of looper time lets the screen's work on the link run. The screen staying open
        // is the sign that the link was accepted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(reset.isFinishing());
        // The two fields differ first, which must raise the mismatch popup. Once the first field
        // matches, the save starts.
        reset.binding.secondEdit.setText("Farmacia2025!");
        reset.binding.firstEdit.setText("Farmacia2026!");
        reset.binding.button.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(reset.getSupportFragmentManager().findFragmentByTag("NUOVA_AND_CONFERMA_PASSWORD_NOT_SAME_ERROR_POPUP_IDENTIFIER"));
        reset.binding.firstEdit.setText("Farmacia2025!");
        reset.binding.button.performClick();
        // its loader shows while the new password is saved
        assertEquals(View.VISIBLE, reset.getLoadingState());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent outcome = app.getNextStartedActivity();
        assertEquals(EsitoActivity.class.getName(), outcome.getComponent().getClassName());
        assertTrue(reset.isFinishing());
        // the outcome's Up arrow leaves it
        EsitoActivity done = Robolectric.buildActivity(EsitoActivity.class, outcome).setup().get();
        // touchUp presses the toolbar's Up arrow, which must finish the outcome screen.
        TestBackend.touchUp(done);
        assertTrue(done.isFinishing());
    }

    /** The new-password screen rebuilt from saved state, as after the process was lost, still has its link's token: no invalid-link outcome. */
    @Test
    public void aRestoredResetScreenKeepsTheLinksToken() throws InterruptedException {
        current().findViewById(R.id.login_non_isp_forgot_password_tv).performClick();
        type(R.id.reset_password_et, "giulia.verdi@example.com");
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        current().findViewById(R.id.reset_password_confirm_btn).performClick();
        started();
        System.setOut(out);
        String link = log.toString().replaceAll("(?s).*Password reset link for giulia.verdi@example.com: (\\S+).*", "$1");
        // This intent names the reset activity explicitly instead of resolving the link through
        // the package manager.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link), screen, ImpostazioniResetPasswordRitornoActivity.class);
        Bundle saved = new Bundle();
        // A first instance is set up and its state saved. A second instance is built from the same
        // intent with that bundle, as after the process was lost.
        Robolectric.buildActivity(ImpostazioniResetPasswordRitornoActivity.class, open).setup().saveInstanceState(saved);
        ImpostazioniResetPasswordRitornoActivity reset = Robolectric.buildActivity(ImpostazioniResetPasswordRitornoActivity.class, open).setup(saved).get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With no start queued after a second of looper time, no outcome screen was opened for the
        // link.
        assertEquals(null, app.peekNextStartedActivity());
        assertFalse(reset.isFinishing());
    }

    /**
     * Forced change at first login, opened as the sign-in's goToChangePassword opens it (the member the sign-in reads
     * never carries the server's must-change flag): a mismatch is refused, a matching new password is saved.
     */
    @Test
    public void forcedPasswordChangeSavesTheNewPassword() throws InterruptedException {
        // A successful sign-in leaves a current member in the repository, which the intent below
        // carries.
        assertTrue(TestBackend.login("giulia.verdi@example.com", "Farmacia2024!") instanceof Resource.Success);
        // The view model is created only so that the component injects its aderenteModel, through
        // which the stored current member is read.
        ChangePasswordViewModel filled = new ChangePasswordViewModel();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(filled);
        Intent change = LoginNonIspAderenteChangePasswordActivity.Companion.createIntent(screen, filled.aderenteModel.getCurrentMember())
                .putExtra("username", "giulia.verdi@example.com");
        LoginNonIspAderenteChangePasswordActivity form = Robolectric.buildActivity(LoginNonIspAderenteChangePasswordActivity.class, change).setup().get();
        // The two fields get different values first to draw the mismatch popup. Once both hold the
        // same value, the submit goes through.
        form.binding.newPasswordField.setValue("Farmacia2025!");
        form.binding.oldPasswordField.setValue("Farmacia2026!");
        form.binding.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(form.getSupportFragmentManager().findFragmentByTag("NUOVA_AND_CONFERMA_PASSWORD_NOT_SAME_ERROR_POPUP_IDENTIFIER"));
        form.binding.oldPasswordField.setValue("Farmacia2025!");
        form.binding.submitButton.performClick();
        // After a saved change the form moves on to the member registration, and the new password
        // must then work for a sign-in on the backend.
        assertEquals(RegistrazioneAderenteActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(TestBackend.login("giulia.verdi@example.com", "Farmacia2025!") instanceof Resource.Success);
    }

    /**
     * A member who must set the additional privacy gets its notice over the drawer once the post-login start has loaded
     * the members; back doesn't leave it, its button opens the consents as mandatory, where accepting saves them.
     */
    @Test
    public void additionalPrivacyNoticeIsAccepted() throws InterruptedException {
        // This member must set the additional privacy, the condition that brings up the notice.
        assertTrue(TestBackend.login("sara.galli@example.com", "Galli2024!") instanceof Resource.Success);
        ChangePasswordViewModel filled = new ChangePasswordViewModel();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(filled);
        // The post-login service is started by hand with flags 0 and start id 1. The wait below
        // ends once it has stored the member with its third consent set.
        Robolectric.buildService(PostLoginInitializationService.class).create().startCommand(0, 1);
        TestBackend.awaitUntil(() -> Boolean.TRUE.equals(filled.aderenteModel.getCurrentMember().getThirdConsent()));
        // Building the drawer is what starts the notice, popped next.
        Robolectric.buildActivity(DrawerActivity.class, DrawerActivity.Companion.createGuestIntent(screen, false)).setup();
        Intent shown = app.getNextStartedActivity();
        assertEquals(LoginNonIspInformativaAggiuntivaActivity.class.getName(), shown.getComponent().getClassName());
        LoginNonIspInformativaAggiuntivaActivity notice = Robolectric.buildActivity(LoginNonIspInformativaAggiuntivaActivity.class, shown).setup().get();
        // After back and the button touch, the notice must still be open, and the consents screen
        // must have been asked to treat privacy as mandatory.
        notice.onBackPressed();
        notice.binding.button.performClick();
        Intent consents = app.getNextStartedActivity();
        assertTrue(!notice.isFinishing() && consents.getBooleanExtra("ARG_NEED_TO_SET_PRIVACY", false));
        ImpostazioniPrivacyActivity privacy = Robolectric.buildActivity(ImpostazioniPrivacyActivity.class, consents).setup().get();
        // The consents screen is allowed to settle before the accepted option is picked and saved.
        ShadowLooper.idleMainLooper();
        privacy.findViewById(R.id.impostazioni_privacy_informativa_accepted_rb).performClick();
        privacy.findViewById(R.id.impostazioni_privacy_salva_btn).performClick();
        // The save is done when the outcome fragment fills the content frame. The stored member's
        // third consent must then be false.
        TestBackend.awaitUntil(() -> privacy.getSupportFragmentManager().findFragmentById(R.id.impostazioni_privacy_content_fl) instanceof ImpostazioniEsitoFragment);
        assertTrue(!filled.aderenteModel.getCurrentMember().getThirdConsent());
    }
}
