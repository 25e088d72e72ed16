package it.melvaro.moonshotdev.ui.login.loginIsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.components.ui.WebViewFullScreenActivity;
import it.melvaro.moonshotdev.errors.messages.MessagesException;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.login.loginweb.LoginWebActivity;
import it.melvaro.moonshotprod.R;

import java.lang.reflect.Method;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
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
        login.findViewById(R.id.login_guest).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = app.getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(drawer.getDefaultFragmentClass(), drawer.getSupportFragmentManager().findFragmentById(R.id.contentContainer).getClass());
        assertNull(app.getNextStartedActivity());
    }

    /**
     * Bank single sign-on without the bank app: the bank's sign-in page opens, the customer signs in there, the page
     * hands its code back and the sign-in screen closes signed in.
     */
    @Test
    public void bankCustomerSignsInThroughTheBankPage() throws Exception {
        TestBackend backend = new TestBackend();
        app.grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.get().findViewById(R.id.login_sign_in_btn).performClick();
        TestBackend.awaitUntil(() -> app.peekNextStartedActivity() != null);
        Intent web = app.getNextStartedActivity();
        LoginWebActivity page = Robolectric.buildActivity(LoginWebActivity.class, web).setup().get();
        String html;
        try (Response signIn = new OkHttpClient().newCall(new Request.Builder().url(web.getStringExtra("EXTRA_LOGIN_URL"))
                .post(new FormBody.Builder().add("username", "mario.rossi").add("password", "Banca2024!").build()).build()).execute()) {
            html = signIn.body().string();
        }
        String code = html.substring(html.indexOf("<p id=\"code\">") + 13, html.indexOf("</p>"));
        // What the page's script posts to the bridge the screen put in its web view.
        Object bridge = shadowOf(page.binding.webView).getJavascriptInterface("JAVASCRIPT_OBJ");
        Method post = bridge.getClass().getMethod("onMessageReceived", String.class);
        post.setAccessible(true);
        post.invoke(bridge, "{\"code\":\"" + code + "\"}");
        controller.newIntent(app.getNextStartedActivity());
        TestBackend.awaitUntil(controller.get()::isFinishing);
        backend.stop();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    /** A sign-on code the server refuses leaves the sign-in screen open, with the error popup. */
    @Test
    public void refusedBankCodeShowsAnError() throws InterruptedException {
        TestBackend backend = new TestBackend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.factory.createWithCode(RuntimeEnvironment.getApplication(), "scaduto")).setup().get();
        TestBackend.awaitUntil(() -> login.getSupportFragmentManager().findFragmentByTag("") != null);
        backend.stop();
        assertFalse(login.isFinishing());
    }

    /** A sign-in refused with a message offers the help video, which opens full screen. */
    @Test
    public void refusedSignInOffersTheHelpVideo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        HashMap<String, String> messages = new HashMap<>();
        messages.put("LOGIN_KO", "Accesso non riuscito");
        ((LoginIspPresenter) login.viewModel).onLoginResult(new MessagesException(messages));
        ShadowLooper.idleMainLooper();
        DialogFragment popup = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("DIALOG");
        popup.requireView().findViewById(R.id.login_error_popup_video_button).performClick();
        Intent video = app.getNextStartedActivity();
        WebViewFullScreenActivity player = Robolectric.buildActivity(WebViewFullScreenActivity.class, video).setup().get();
        assertEquals("https://www.youtube.com/watch?v=eLsVN9eDfZI", shadowOf(player.getBinding().webView).getLastLoadedUrl());
    }
}
