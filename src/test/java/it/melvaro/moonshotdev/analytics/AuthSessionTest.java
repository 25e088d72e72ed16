/*
 * Runs AuthSession against the local test backend, with EncryptedPreferences as the one store that
 * both the session and the backend's settings use. Credential sign-in is checked for a stored
 * bearer token and for a refused password. A single sign-on redirect is finished by a second
 * session built over the same store. Refusals without a message come from a request manager that
 * answers at once, and isLoggedIn is read against tokens written into storage with chosen expiry
 * times.
 */
package it.melvaro.moonshotdev.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.JsonParser;

import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.configuration.dependency_injection.module.SecurityModule;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.errors.network.HttpStatusException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sign-in through AuthSession and the request layer against the backend replacement, and the
 * session state read from the stored token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthSessionTest {
    private TestBackend backend;
    private EncryptedPreferences preferences;
    private AuthSession session;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences shared = context.getSharedPreferences("secure", Context.MODE_PRIVATE);
        SecurityModule security = new SecurityModule();
        // The encrypted preferences are built from SecurityModule's own key store, key storage and
        // cipher over the plain shared preferences file, so stored tokens go through the app's
        // encryption path.
        preferences = new EncryptedPreferences(shared,
                security.providesKeyStorage(context, security.providesKeyStore(), shared, security.provideCipher()));
        backend = new TestBackend(preferences);
        session = new AuthSession(() -> true, backend.configuration, preferences, new ApiProvider("yyyy-MM-dd HH:mm:ss"),
                backend.requests, backend.executor, backend.online, new SsoHelper());
        // This replaces TestBackend's allow-all proxy, so the executor now consults the session as
        // its security manager.
        backend.executor.securityManager = session;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Registers the listener before starting, waits up to 15 seconds for it, and insists it was
     * told exactly once; the returned error is null when the sign-in succeeded.
     */
    private Throwable login(String username, String password) throws InterruptedException {
        List<Throwable> results = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        session.addListener(error -> {
            results.add(error);
            done.countDown();
        });
        session.loginWithCredentials(username, password);
        assertTrue(done.await(15, TimeUnit.SECONDS));
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void credentialsLoginStoresTheBearerToken() throws Exception {
        assertFalse(session.isLoggedIn());

        assertNull(login("giulia.verdi@example.com", "Farmacia2024!"));

        assertTrue(session.isLoggedIn());
        assertTrue(preferences.getSecureString("KEY_AUTHORIZATION_TOKEN", true).startsWith("Bearer "));
    }

    @Test
    public void wrongPasswordLeavesTheSessionLoggedOut() throws Exception {
        Throwable error = login("giulia.verdi@example.com", "wrong");

        assertTrue(String.valueOf(error), error != null);
        assertFalse(session.isLoggedIn());
    }

    /**
     * The app's process ends while the bank customer signs in at the bank: the restarted app, over the same storage,
     * accepts the redirect with the bank's code and the state the first start sent out.
     */
    @Test
    public void bankRedirectIsAcceptedAfterAProcessRestart() throws Exception {
        // Starting single sign-on leaves its state value in the secure store under "state"; the
        // test reads it there as the redirect would carry it back.
        session.startSsoLogin();
        String state = preferences.getSecureString("state", true);
        // A new session over the same preferences plays the restarted process: nothing from the
        // first session survives in memory, only what was stored.
        session = new AuthSession(() -> true, backend.configuration, preferences, new ApiProvider("yyyy-MM-dd HH:mm:ss"),
                backend.requests, backend.executor, backend.online, new SsoHelper());
        String code = backend.bankCode("mario.rossi", "Banca2024!");
        // handleAuthCode runs inside awaitSignIn so that the listener is attached to the new
        // session before the code exchange starts.
        TestBackend.awaitSignIn(session, () -> session.handleAuthCode(code, state));
        assertTrue(session.isLoggedIn());
    }

    /** A sign-in that the server refuses with the given body: answers what the listener is told. */
    private Throwable refusedWith(String body) {
        // This request manager answers each request at once, on the calling thread, with a failed
        // 500 response carrying the given body, so the listener has been told by the time
        // loginWithCredentials returns and no wait is needed.
        AuthSession refusing = new AuthSession(() -> true, backend.configuration, preferences, new ApiProvider("yyyy-MM-dd HH:mm:ss"),
                new RequestManager() {
                    public void sendRequest(ApiRequest request) {
                        request.getCallback().invoke(new ApiResponse(false, null, null, new HttpStatusException(500, "Errore del server"),
                                500, null, JsonParser.parseString(body), request));
                    }
                    public void sendAll(ApiRequest[] requests, Function2<? super Throwable, ? super List<ApiResponse>, Unit> completion) { }
                }, backend.executor, backend.online, new SsoHelper());
        List<Throwable> told = new ArrayList<>();
        refusing.addListener(told::add);
        refusing.loginWithCredentials("giulia.verdi@example.com", "Farmacia2024!");
        assertEquals(1, told.size());
        return told.get(0);
    }

    /** A refusal whose body is no error list, an empty one, or one without a message is told as the server's error. */
    @Test
    public void refusalWithoutAnErrorMessageIsToldAsTheServersError() {
        // The three bodies are an object instead of a list, an empty list, and a list whose entry
        // has a code but no message.
        for (String body : new String[]{"{\"code\":\"GE001\"}", "[]", "[{\"code\":\"LOGIN_KO\"}]"}) {
            assertTrue(body, refusedWith(body) instanceof HttpStatusException);
        }
    }

    /**
     * Builds a bearer token in JWT form: URL-safe Base64 header and payload without padding or
     * line breaks, exp in seconds since the epoch, and a fixed last segment, so the cases below
     * differ only in exp.
     */
    private static String token(long expSeconds) {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        String header = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags);
        String payload = Base64.encodeToString(("{\"sub\":\"1\",\"exp\":" + expSeconds + "}").getBytes(StandardCharsets.UTF_8), flags);
        return "Bearer " + header + "." + payload + ".c2ln";
    }

    @Test
    public void sessionStateFollowsTheTokenExpiry() {
        // Seconds, to match the exp claim.
        long now = System.currentTimeMillis() / 1000;
        // isLoggedIn is asked again after each write, so it must read the token from storage on
        // every call rather than keep an earlier answer.
        preferences.putSecureString("KEY_AUTHORIZATION_TOKEN", token(now + 3600), true);
        assertTrue(session.isLoggedIn());

        // Inside the five-minute window the token is still accepted.
        preferences.putSecureString("KEY_AUTHORIZATION_TOKEN", token(now + 60), true);
        assertTrue(session.isLoggedIn());

        preferences.putSecureString("KEY_AUTHORIZATION_TOKEN", token(now - 60), true);
        assertFalse(session.isLoggedIn());
    }
}
