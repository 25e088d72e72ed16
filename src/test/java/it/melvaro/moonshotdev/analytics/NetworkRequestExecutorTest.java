/*
 * Drives NetworkRequestExecutor against a JDK HttpServer on a free loopback port, or against a
 * hand-written socket reply, with the gateway system properties pointed at it. Each test installs
 * an answer through respond or answerWithDate, fires one GET through send, and checks how many
 * requests reached the server, how many callbacks came back and what they carried. HTTP errors are
 * not retried, I/O failures are retried up to the given count, and a Date header sets the stored
 * server clock offset.
 */
package it.melvaro.moonshotdev.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpServer;

import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.api.ApiSettings;
import it.melvaro.moonshotdev.core.HttpMethod;
import it.melvaro.moonshotdev.core.PreferenceUtils;
import it.melvaro.moonshotdev.core.ReachabilityService;
import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.data.JsonConverter;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import it.melvaro.moonshotdev.errors.network.FailedNetworkException;
import it.melvaro.moonshotdev.errors.network.HttpStatusException;
import it.melvaro.moonshotdev.service.RequestDispatcher;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The request layer against a local server reached through the gateway setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkRequestExecutorTest {
    private HttpServer server;
    /**
     * Counts every request that reaches the respond handler, across retries; a test resets it by
     * hand before a second round.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private ApiSettings configuration;
    private NetworkRequestExecutor executor;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is then written into gateway.port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        System.setProperty("gateway.protocol", "http");
        System.setProperty("gateway.host", "127.0.0.1");
        System.setProperty("gateway.port", String.valueOf(server.getAddress().getPort()));
        Map<String, String> stored = new HashMap<>();
        configuration = new ApiSettings(new PreferenceUtils() {
            public String getSecureString(String key, boolean secure) { return stored.get(key); }
            public void putSecureString(String key, String data, boolean secure) { stored.put(key, data); }
        });
        // Always reachable; checkReachability throws rather than answer.
        ReachabilityService online = new ReachabilityService() {
            public boolean isReachable() { return true; }
            public void addListener(Listener listener) { }
            public void checkReachability(String url, kotlin.jvm.functions.Function1<? super Boolean, Unit> completion) {
                throw new UnsupportedOperationException();
            }
        };
        // OkHttp's own retry on connection failure is off, so every extra hit the server counts
        // comes from the executor's retries parameter.
        executor = new NetworkRequestExecutor(new OkHttpClient.Builder().retryOnConnectionFailure(false).build(),
                new RequestDispatcher(configuration, online), new JsonConverter(), online, configuration,
                new Cache(new java.io.File(System.getProperty("java.io.tmpdir"), "net-test-cache"), 1024),
                new HttpLoggingInterceptor());
        // An allow-all security manager: every boolean method answers true and every other method
        // answers null.
        executor.securityManager = (SecurityManager) Proxy.newProxyInstance(SecurityManager.class.getClassLoader(),
                new Class<?>[]{SecurityManager.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("gateway.protocol");
        System.clearProperty("gateway.host");
        System.clearProperty("gateway.port");
    }

    /**
     * Installs one handler for all paths: the first dropFirst requests are closed without a
     * response, and later ones get the status and body. With dropFirst 2, hits 1 and 2 are dropped
     * and hit 3 is answered.
     */
    private void respond(int status, String body, int dropFirst) {
        server.createContext("/", exchange -> {
            if (hits.incrementAndGet() <= dropFirst) {
                exchange.close(); // no response: the client sees an IOException
                return;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    /**
     * Sends one GET to api/current on the gateway with the given retry count and collects every
     * callback; only the first callback is awaited.
     */
    private List<ApiResponse> send(int retries) throws InterruptedException {
        List<ApiResponse> responses = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        ServerEndpoint gateway = ServerEndpoint.GATEWAY;
        executor.execute(gateway.getProtocol(), gateway.getHost(), "api/current", gateway.getPort(), HttpMethod.GET,
                null, null, null, retries, false, null, false, response -> {
                    responses.add(response);
                    done.countDown();
                    return Unit.INSTANCE;
                });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        Thread.sleep(200); // a second callback would arrive here
        return responses;
    }

    @Test
    public void errorStatusIsReportedOnceWithItsParsedBody() throws Exception {
        respond(418, "[{\"code\":\"GE001\",\"message\":\"no\"}]", 0);

        List<ApiResponse> responses = send(2);

        assertEquals(1, hits.get()); // an HTTP error is not retried
        assertEquals(1, responses.size());
        ApiResponse response = responses.get(0);
        assertEquals(false, response.isSuccess());
        assertEquals(Integer.valueOf(418), response.getCode());
        assertTrue(response.getError() instanceof HttpStatusException);
        assertEquals("GE001", ((JsonArray) response.getBody()).get(0).getAsJsonObject().get("code").getAsString());
    }

    @Test
    public void ioFailuresAreRetriedUntilTheRetriesRunOut() throws Exception {
        // Two dropped hits and two retries: attempts 1 and 2 fail and attempt 3 succeeds, giving
        // three hits and a single successful callback.
        respond(200, "{}", 2);
        List<ApiResponse> responses = send(2);
        assertEquals(3, hits.get());
        assertEquals(1, responses.size());
        assertTrue(responses.get(0).isSuccess());

        hits.set(0);
        // The old context must go first, because HttpServer refuses a second context on the same
        // path.
        server.removeContext("/");
        respond(200, "{}", 5);
        // One retry means two attempts; both fall within the five drops, so the only callback
        // carries FailedNetworkException.
        responses = send(1);
        assertEquals(2, hits.get());
        assertEquals(1, responses.size());
        assertTrue(responses.get(0).getError() instanceof FailedNetworkException);
    }

    /** One 200 answer with the given Date header (HttpServer writes its own, so this one is written by hand). */
    private List<ApiResponse> answerWithDate(String date) throws Exception {
        // Binds a one-connection loopback socket on a free port and moves gateway.port to it, so
        // send reaches this socket and not the HttpServer.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("gateway.port", String.valueOf(socket.getLocalPort()));
            new Thread(() -> {
                try (Socket client = socket.accept()) {
                    // One read takes the small GET request off the stream before the reply is
                    // written.
                    client.getInputStream().read(new byte[4096]);
                    // Content-Length 2 matches the "{}" body, and Connection: close ends the
                    // exchange after it.
                    client.getOutputStream().write(("HTTP/1.1 200 OK\r\nDate: " + date
                            + "\r\nContent-Length: 2\r\nConnection: close\r\n\r\n{}").getBytes(StandardCharsets.US_ASCII));
                } catch (java.io.IOException ignored) {
                }
            }).start();
            // With no retries exactly one connection is made; the socket closes once send has
            // returned.
            return send(0);
        }
    }

    @Test
    public void dateHeaderRecordsTheServerClockOffset() throws Exception {
        // The HTTP date form in GMT, with English day and month names from Locale.US.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The server clock runs one hour behind the device.
        String date = format.format(new Date(System.currentTimeMillis() - 3600_000L));

        assertNull(answerWithDate(date).get(0).getError());
        long offset = configuration.getBackendDateTimeOffset();
        // The header holds whole seconds and some time passes before the response is read, so a
        // five-second tolerance around 3,600,000 ms is allowed; the offset is device time minus
        // server time.
        assertTrue("offset " + offset, Math.abs(offset - 3600_000L) < 5000);

        // A Date header in another form still gives the answer, and leaves the offset as it was.
        List<ApiResponse> responses = answerWithDate("yesterday");
        assertEquals(1, responses.size());
        assertTrue(responses.get(0).isSuccess());
        assertEquals(offset, configuration.getBackendDateTimeOffset());
    }
}
