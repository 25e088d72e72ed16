package it.melvaro.moonshotdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import it.melvaro.moonshotdev.data.resource.Resource;
import it.melvaro.moonshotdev.ui.login.nonIsp.login.LoginViewModel;
import it.melvaro.moonshotdev.analytics.NetworkRequestExecutor;
import it.melvaro.moonshotdev.api.ApiSettings;
import it.melvaro.moonshotdev.core.PreferenceUtils;
import it.melvaro.moonshotdev.core.ReachabilityService;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.data.JsonConverter;
import it.melvaro.moonshotdev.service.RequestDispatcher;
import it.melvaro.moonshotdev.utils.ModelCacheManager;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The backend replacement on a free port, the gateway setting pointed at it, and the app's own
 * request layer over it (always online; every request let through until a test sets the
 * executor's security manager).
 */
public final class TestBackend {
    public final BackendServer server = BackendServer.start(0);
    public final ReachabilityService online = new ReachabilityService() {
        public boolean isReachable() { return true; }
        public void addListener(Listener listener) { }
        public void checkReachability(String url, Function1<? super Boolean, Unit> completion) { completion.invoke(true); }
    };
    public final ApiSettings configuration;
    public final NetworkRequestExecutor executor;
    public final RequestManager requests;
    /** A cache manager over a map: an API is up to date once its update was saved. */
    public final Map<ModelCacheManager.ApiName, Date> updates = new HashMap<>();
    public final ModelCacheManager cache = new ModelCacheManager() {
        public void saveLastUpdate(ApiName apiName, Date lastUpdate) { updates.put(apiName, lastUpdate); }
        public void refreshExpiredApis() { }
        public boolean isUpToDate(ApiName apiName) { return updates.containsKey(apiName); }
        public Date getLastUpdate(ApiName apiName) { return updates.get(apiName); }
        public void invalidate(ApiName... apiName) { }
    };

    /** Settings kept in a map. */
    public TestBackend() {
        this(new PreferenceUtils() {
            final Map<String, String> stored = new HashMap<>();
            public String getSecureString(String key, boolean secure) { return stored.get(key); }
            public void putSecureString(String key, String data, boolean secure) { stored.put(key, data); }
        });
    }

    public TestBackend(PreferenceUtils preferences) {
        System.setProperty("gateway.protocol", "http");
        System.setProperty("gateway.host", "127.0.0.1");
        System.setProperty("gateway.port", String.valueOf(server.port()));
        configuration = new ApiSettings(preferences);
        executor = new NetworkRequestExecutor(new OkHttpClient(), new RequestDispatcher(configuration, online),
                new JsonConverter(), online, configuration,
                new Cache(new File(System.getProperty("java.io.tmpdir"), "okhttp-" + System.nanoTime()), 1024 * 1024),
                new HttpLoggingInterceptor());
        executor.securityManager = (SecurityManager) Proxy.newProxyInstance(SecurityManager.class.getClassLoader(),
                new Class<?>[]{SecurityManager.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null);
        requests = new it.melvaro.moonshotdev.analytics.RequestDispatcher(executor);
    }

    /** Signs in at the server and puts its token in the shared Authorization header. */
    public void signIn(String username, String password) throws IOException {
        try (Response login = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/api/login/APP")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}"))
                .build()).execute()) {
            configuration.getDefaultHeaders().put("Authorization", login.header("Authorization"));
        }
    }

    /** What the server holds now at path, read with the user's own sign-in. */
    public JsonElement stored(String username, String password, String path) throws IOException {
        signIn(username, password);
        try (Response reply = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path)
                .header("Authorization", configuration.getDefaultHeaders().get("Authorization")).build()).execute()) {
            return JsonParser.parseString(reply.body().string());
        }
    }

    /** Signs in through the app's own LoginViewModel, as the application's component fills it; answers its result. */
    public static Resource<?> login(String username, String password) throws InterruptedException {
        LoginViewModel login = new LoginViewModel();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(login);
        login.login(username, password);
        awaitUntil(() -> login.getResult().getValue() != null && !(login.getResult().getValue() instanceof Resource.Loading));
        // the sign-in screen is gone: its view model no longer hears later sign-ins
        login.getSecurityManager().removeListener(login);
        return login.getResult().getValue();
    }

    /** Signs in on the bank's page (the stand-in) and gives the code it shows, which the bank hands on to the app. */
    public String bankCode(String username, String password) throws IOException {
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + server.port() + "/sso/login")
                .post(new FormBody.Builder().add("username", username).add("password", password).build()).build()).execute()) {
            String html = page.body().string();
            return html.substring(html.indexOf("<p id=\"code\">") + 13, html.indexOf("</p>"));
        }
    }

    /**
     * Runs start, a sign-in through security, and waits until its success is told to the listeners: the token is then on
     * the requests' headers too, while isLoggedIn already holds once the token is stored.
     */
    public static void awaitSignIn(SecurityManager security, Runnable start) throws InterruptedException {
        AtomicBoolean signedIn = new AtomicBoolean();
        security.addListener(error -> signedIn.set(error == null));
        start.run();
        awaitUntil(signedIn::get);
    }

    /** Runs the main looper until done holds (twenty seconds at most). */
    public static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue("answered", done.getAsBoolean());
    }

    /**
     * Touches the middle of view as a finger does: down and up at its place, given to its window's root, so that a
     * view drawn 0 px, off screen or under another one is not reached.
     */
    public static void touch(View view) {
        ShadowLooper.idleMainLooper();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue("shown with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("on screen", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Swipes a finger up the middle of view's window, ten times at most, until view's foot is on the screen; answers
     * where view then stands in the window.
     */
    public static int[] swipeUpTo(View view) {
        return swipeUpTo(view, view.getRootView().getHeight());
    }

    /** As swipeUpTo(view), until view's foot lies above y in the window (the top of a bar lying over the screen's foot). */
    public static int[] swipeUpTo(View view, int y) {
        ShadowLooper.idleMainLooper();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int i = 0; i < 10 && at[1] + view.getHeight() > y; i++) {
            long now = SystemClock.uptimeMillis();
            // the finger rests at its last place before it lifts, so the page stays where the swipe left it (lifted while
            // moving, the page flings on, and here the fling never runs, so its scroller takes the next touch as a stop)
            for (int step = 0; step <= 12; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent event = MotionEvent.obtain(now, now + (step > 10 ? 500 : step * 20), action, root.getWidth() / 2f,
                        root.getHeight() * (0.8f - Math.min(step, 10) * 0.06f), 0);
                root.dispatchTouchEvent(event);
                event.recycle();
            }
            ShadowLooper.idleMainLooper();
            view.getLocationInWindow(at);
        }
        return at;
    }

    /** Touches the Up arrow of screen's toolbar, found by its words. */
    public static void touchUp(android.app.Activity screen) {
        androidx.appcompat.widget.Toolbar bar = screen.findViewById(it.melvaro.moonshotprod.R.id.toolbar);
        java.util.ArrayList<View> up = new java.util.ArrayList<>();
        bar.findViewsWithText(up, bar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        touch(up.get(0));
    }

    public void stop() {
        server.stop();
        System.clearProperty("gateway.protocol");
        System.clearProperty("gateway.host");
        System.clearProperty("gateway.port");
    }

    /** Waits for a callback that the request layer runs off the main thread. */
    public static <T> T await(AtomicReference<T> result, CountDownLatch done) throws InterruptedException {
        for (int i = 0; i < 100 && done.getCount() > 0; i++) {
            ShadowLooper.idleMainLooper();
            done.await(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("callback ran", 0, done.getCount());
        return result.get();
    }
}
