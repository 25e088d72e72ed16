package it.melvaro.moonshotdev.ui.login.loginIsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.components.ui.WebViewFullScreenActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.login.nonIsp.LoginNonIspActivity;
import it.melvaro.moonshotdev.ui.login.loginweb.LoginWebActivity;
import it.melvaro.moonshotprod.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /** The guest choice of the sign-in screen opens the drawer as a guest, on its home, and stays there. */
    @Test
    public void guestChoiceOpensTheDrawerHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestBackend.touch(login.findViewById(R.id.login_guest));
        Intent next = app.getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(drawer.getDefaultFragmentClass(), drawer.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
        assertNull(app.getNextStartedActivity());
    }

    /**
     * Bank single sign-on without the bank app: the sign-in screen's button opens the bank's sign-in page, the customer
     * signs in there and the page hands its code back through the bridge; answers the sign-in screen the code reached.
     */
    private ActivityController<LoginActivity> signInOnTheBankPage(String username, String password) throws Exception {
        app.grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.get().findViewById(R.id.login_sign_in_btn).performClick();
        TestBackend.awaitUntil(() -> app.peekNextStartedActivity() != null);
        Intent web = app.getNextStartedActivity();
        LoginWebActivity page = Robolectric.buildActivity(LoginWebActivity.class, web).setup().get();
        String html;
        try (Response signIn = new OkHttpClient().newCall(new Request.Builder().url(web.getStringExtra("EXTRA_LOGIN_URL"))
                .post(new FormBody.Builder().add("username", username).add("password", password).build()).build()).execute()) {
            html = signIn.body().string();
        }
        // The page's script runs as the page is read; the screen injects its shim when the page has loaded, then the
        // page's timers run. What the shim passes on goes to the bridge the screen put in its web view.
        List<Object> posted = new ArrayList<>();
        org.mozilla.javascript.Context js = org.mozilla.javascript.Context.enter();
        js.setOptimizationLevel(-1);
        Scriptable window = js.initStandardObjects();
        ScriptableObject.putProperty(window, "posted", org.mozilla.javascript.Context.javaToJS(posted, window));
        js.evaluateString(window, "var window = this, timers = [], JAVASCRIPT_OBJ = {onMessageReceived: function (m) { posted.add(m); }};"
                + "function setTimeout(f) { timers.push(f); }" + html.substring(html.indexOf("<script>") + 8, html.indexOf("</script>")), "page", 1, null);
        shadowOf(page.binding.webView).getWebViewClient().onPageFinished(page.binding.webView, web.getStringExtra("EXTRA_LOGIN_URL"));
        js.evaluateString(window, shadowOf(page.binding.webView).getLastEvaluatedJavascript() + ";while (timers.length) timers.shift()();", "shim", 1, null);
        org.mozilla.javascript.Context.exit();
        Object bridge = shadowOf(page.binding.webView).getJavascriptInterface("JAVASCRIPT_OBJ");
        Method post = bridge.getClass().getMethod("onMessageReceived", String.class);
        post.setAccessible(true);
        post.invoke(bridge, String.valueOf(posted.get(0)));
        controller.newIntent(app.getNextStartedActivity());
        return controller;
    }

    /** The bank customer signs in through the bank page and the sign-in screen closes signed in. */
    @Test
    public void bankCustomerSignsInThroughTheBankPage() throws Exception {
        TestBackend backend = new TestBackend();
        ActivityController<LoginActivity> controller = signInOnTheBankPage("mario.rossi", "Banca2024!");
        TestBackend.awaitUntil(controller.get()::isFinishing);
        backend.stop();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    /** A sign-on code the server refuses leaves the sign-in screen open, with the error popup and no overlay over the form. */
    @Test
    public void refusedBankCodeShowsAnError() throws InterruptedException {
        TestBackend backend = new TestBackend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.factory.createWithCode(RuntimeEnvironment.getApplication(), "scaduto")).setup().get();
        TestBackend.awaitUntil(() -> login.getSupportFragmentManager().findFragmentByTag("") != null);
        backend.stop();
        assertFalse(login.isFinishing());
        assertEquals(View.GONE, login.findViewById(R.id.login_activity_splash_fl).getVisibility());
    }

    /**
     * Turned while it shows the help page popup after the bank's code, the sign-in screen does not send that code
     * again: no error popup for a code already used comes on top.
     */
    @Test
    public void turnedScreenDoesNotSendItsCodeAgain() throws Exception {
        TestBackend backend = new TestBackend();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, LoginActivity.factory.createWithCode(
                RuntimeEnvironment.getApplication(), backend.bankCode("davide.moretti", "Moretti2024!"))).setup();
        TestBackend.awaitUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("DIALOG") != null);
        controller.recreate();
        for (int i = 0; i < 25; i++) { // the server's answer to a code sent again would arrive here
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        backend.stop();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(""));
    }

    /**
     * Opened from the subscription, the sign-in screen opens the non-bank sign-in; back from it without signing in and
     * turned, it stays the sign-in screen and does not open that screen again.
     */
    @Test
    public void turnedScreenFromTheSubscriptionDoesNotOpenTheNonBankSignInAgain() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.factory.createSubscriptionIntent(RuntimeEnvironment.getApplication())).setup();
        assertEquals(LoginNonIspActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        controller.recreate();
        assertNull(app.getNextStartedActivity());
    }

    /**
     * A bank customer without the service yet is refused with the address of the server's help page, shown in the
     * popup, whose video button opens the help video full screen.
     */
    @Test
    public void customerWithoutTheServiceGetsTheHelpPageAndVideo() throws Exception {
        TestBackend backend = new TestBackend();
        LoginActivity login = signInOnTheBankPage("davide.moretti", "Moretti2024!").get();
        TestBackend.awaitUntil(() -> login.getSupportFragmentManager().findFragmentByTag("DIALOG") != null);
        DialogFragment popup = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("DIALOG");
        String help = ((TextView) popup.requireView().findViewById(R.id.login_error_popup_description_text)).getText().toString();
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(help).build()).execute()) {
            assertEquals(200, page.code());
        }
        backend.stop();
        assertFalse(login.isFinishing());
        popup.requireView().findViewById(R.id.login_error_popup_video_button).performClick();
        Intent video = app.getNextStartedActivity();
        WebViewFullScreenActivity player = Robolectric.buildActivity(WebViewFullScreenActivity.class, video).setup().get();
        assertEquals("https://www.youtube.com/watch?v=eLsVN9eDfZI", shadowOf(player.getBinding().webView).getLastLoadedUrl());
    }
}
