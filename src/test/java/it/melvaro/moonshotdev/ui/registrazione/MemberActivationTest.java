/*
 * Drives the activation of a seeded member from the login through the activation screens. Before
 * each test, signIn opens a fresh backend, logs in, and checks that the login routes to adherent
 * activation. It then loads the provinces and launches RegistrazioneAderenteActivity with the
 * Aderente taken from the login result. The tests act through views: click performs a click and
 * idles the main looper, so fragment changes settle before current() reads the R.id.content
 * container. The first test runs the whole flow and checks the stored user data and the next
 * login's route. The second checks that missing answers block each step. The third recreates the
 * summary activity on its own.
 */
package it.melvaro.moonshotdev.ui.registrazione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.databinding.RegistrazioneAderenteRiepilogoBinding;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModel;
import it.melvaro.moonshotdev.ui.registrazione.aderente.AderenteFormFragment;
import it.melvaro.moonshotdev.ui.registrazione.aderente.RegistrazioneAderenteActivity;
import it.melvaro.moonshotdev.ui.registrazione.aderente.RegistrazioneAderenteViewModel;
import it.melvaro.moonshotdev.ui.registrazione.aderente.configurazione.PrivacyInformativaFragment;
import it.melvaro.moonshotdev.ui.registrazione.aderente.esito.RegistrazioneAderenteEsitoFragment;
import it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RegistrazioneAderenteRiepilogoActivity;
import it.melvaro.moonshotprod.R;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The seed's member of another's contract (luca.neri) signs in, is sent to the activation and goes through its
 * steps: data form, privacy, summary, outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberActivationTest {
    /**
     * Set in signIn and stopped in stopBackend, so every test runs against a new backend.
     */
    private TestBackend backend;
    private RegistrazioneAderenteActivity activity;

    @Before
    public void signIn() throws InterruptedException {
        backend = new TestBackend();
        // The Success data is a Pair of navigation target and Aderente. If the login did not
        // succeed, the casts below throw, so the test fails before any screen is built.
        Resource<?> login = TestBackend.login("luca.neri@example.com", "Neri2024!");
        Pair<?, ?> target = (Pair<?, ?>) ((Resource.Success<?>) login).getData();
        assertEquals(LoginViewModel.NavigationTarget.GO_TO_ADHERENT_ACTIVATION, target.getFirst());
        // the provinces, as the launch screen loads them
        RegistrazioneAderenteViewModel form = new RegistrazioneAderenteViewModel();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(form);
        // A one-element array lets the lambda set the flag, since captured locals must be
        // effectively final.
        boolean[] loaded = {false};
        // The callback is a Kotlin function type, so it must return Unit.INSTANCE. The flag is set
        // whether or not an error arrives, so the wait ends on a failure too.
        form.getProvinceModel().refreshPrestazioni((provinces, error) -> {
            loaded[0] = true;
            return Unit.INSTANCE;
        });
        // Waits for the province load to finish before the activity is built, in the order the app
        // uses on a real start.
        TestBackend.awaitUntil(() -> loaded[0]);
        // setup() takes the activity through create, start and resume. The intent carries the
        // Aderente returned by the login.
        activity = Robolectric.buildActivity(RegistrazioneAderenteActivity.class,
                RegistrazioneAderenteActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), (Aderente) target.getSecond())).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theMemberActivatesTheServiceAndThenSignsInToTheHome() throws Exception {
        // A non-empty mobile makes the form complete, so Continue moves to the privacy step.
        fillForm("3201112223");
        click(R.id.registrazione_continua_btn);
        assertTrue(current() instanceof PrivacyInformativaFragment);
        // The two radio buttons and then the save button are touched in that order.
        // TestBackend.touch acts on the view's on-screen position, so each control is first
        // scrolled into view.
        for (int control : new int[]{R.id.impostazioni_privacy_informativa_accepted_rb, R.id.impostazioni_iniziative_commerciali_accepted_rb,
                R.id.impostazioni_privacy_salva_btn}) {
            View shown = activity.findViewById(control);
            // scrolled to, as the member scrolls the form
            shown.requestRectangleOnScreen(new Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
            TestBackend.touch(shown);
        }
        // each box shows the consent its words name as chosen: the notice accepted, no commercial purposes, the newsletter
        RegistrazioneAderenteRiepilogoBinding summary = DataBindingUtil.getBinding(current().requireView());
        assertEquals(activity.getString(R.string.impostazioni_riepilogo_privacy_informativa), summary.textView1.getText().toString());
        assertTrue(summary.checkBox2.isChecked());
        assertEquals(activity.getString(R.string.impostazioni_riepilogo_privacy_commerciali), summary.textView2.getText().toString());
        assertFalse(summary.checkBox3.isChecked());
        assertTrue(summary.checkBox1.isChecked());
        // the summary shows the data given, and its button says what it does
        for (String given : new String[]{"+393201112223", "Via Po", "Torino", "10124"}) {
            ArrayList<View> shown = new ArrayList<>();
            current().requireView().findViewsWithText(shown, given, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(given, 1, shown.size());
        }
        // The summary's confirm button must carry the conferma label.
        assertEquals(activity.getString(R.string.conferma), ((Button) activity.findViewById(R.id.impostazioni_esito_home_btn)).getText().toString());
        // the commercial consent box and its words, below the small screen's edge, are swiped onto it
        int[] at = TestBackend.swipeUpTo(summary.textView2);
        assertTrue(summary.checkBox3.getHeight() > 0 && summary.textView2.getHeight() > 0 && at[1] >= 0
                && at[1] + summary.textView2.getHeight() <= activity.getWindow().getDecorView().getHeight());
        // the boxes show the choices made and take no touch: a touch on the commercial one leaves it unticked
        TestBackend.touch(summary.checkBox3);
        assertFalse(summary.checkBox3.isChecked());
        click(R.id.impostazioni_esito_home_btn);
        // Confirming sends the activation to the backend, so the test polls until the outcome
        // fragment replaces the summary.
        TestBackend.awaitUntil(() -> current() instanceof RegistrazioneAderenteEsitoFragment);
        // the outcome says the activation was asked for, and when its e-mail comes
        View outcome = current().requireView();
        assertEquals(activity.getString(R.string.registrazione_esito_aderente_title) + "|" + activity.getString(R.string.registrazione_esito_aderente_subtitle),
                ((TextView) outcome.findViewById(R.id.registrazione_esito_title_tv)).getText() + "|" + ((TextView) outcome.findViewById(R.id.registrazione_esito_subtitle_tv)).getText());
        // Reads the user back from the backend as the member. The stored telephone carries the +39
        // prefix, and thirdMarketingPurposesAccepted is true.
        JsonObject stored = backend.stored("luca.neri@example.com", "Neri2024!", "api/users").getAsJsonObject();
        assertEquals("+393201112223", stored.get("telephone").getAsString());
        assertTrue(stored.get("thirdMarketingPurposesAccepted").getAsBoolean());

        // A second login now routes to the home, which shows that the activation changed the
        // account's state on the backend.
        Resource<?> again = TestBackend.login("luca.neri@example.com", "Neri2024!");
        assertEquals(LoginViewModel.NavigationTarget.GO_TO_HOME, ((Pair<?, ?>) ((Resource.Success<?>) again).getData()).getFirst());
    }

    @Test
    public void eachStepHoldsUntilItsRequiredAnswerIsGiven() {
        // With an empty mobile, Continue shows the missing-field popup and the form fragment stays
        // current.
        fillForm("");
        click(R.id.registrazione_continua_btn);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MISSING_FIELD_ERROR_POPUP_IDENTIFIER"));
        assertTrue(current() instanceof AderenteFormFragment);

        ((EditText) activity.findViewById(R.id.registrazione_cellulare_et)).setText("3201112223");
        click(R.id.registrazione_continua_btn);
        // the privacy notice not accepted
        click(R.id.impostazioni_privacy_salva_btn);
        // A privacy notice that is not accepted is reported through the popup tagged as a server
        // error, and the step does not advance.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SERVER_ERROR_POPUP_IDENTIFIER"));
        assertTrue(current() instanceof PrivacyInformativaFragment);
    }

    /** The summary screen, turned (recreated), still shows its title and its up arrow. */
    @Test
    public void theSummaryScreenKeepsItsTitleAndUpArrowWhenTurned() {
        // The activity is built without an intent. recreate() runs the destroy and create cycle of
        // a configuration change.
        ActivityController<RegistrazioneAderenteRiepilogoActivity> summary = Robolectric.buildActivity(RegistrazioneAderenteRiepilogoActivity.class).setup();
        summary.recreate();
        ShadowLooper.idleMainLooper();
        RegistrazioneAderenteRiepilogoActivity turned = summary.get();
        assertEquals(turned.getString(R.string.registrazione_riepilogo_title), ((TextView) turned.findViewById(R.id.titleText)).getText().toString());
        // DISPLAY_HOME_AS_UP is a bit flag, so it is tested with a mask rather than by comparing
        // the whole options value.
        assertTrue((turned.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    /**
     * Fills the data step with one mobile value and fixed address fields. setSelection(2) picks
     * the spinner entry at index 2.
     */
    private void fillForm(String mobile) {
        ((EditText) activity.findViewById(R.id.registrazione_cellulare_et)).setText(mobile);
        click(R.id.registrazione_sesso_uomo_rb);
        ((EditText) activity.findViewById(R.id.registrazione_residenza_via_et)).setText("Via Po");
        ((EditText) activity.findViewById(R.id.registrazione_residenza_civico_et)).setText("1");
        ((EditText) activity.findViewById(R.id.registrazione_residenza_comune_et)).setText("Torino");
        ((Spinner) activity.findViewById(R.id.registrazione_residenza_provincia_sp)).setSelection(2);
        ((EditText) activity.findViewById(R.id.registrazione_residenza_cap_et)).setText("10124");
    }

    /**
     * Idling the main looper after the click runs the work the click posted, such as fragment
     * transactions, before the caller checks the screen.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }
}
