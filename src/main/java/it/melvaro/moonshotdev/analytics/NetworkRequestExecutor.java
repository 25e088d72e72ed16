/*
 * Runs HTTP requests described by execute's arguments and decides whether each is sent now, queued
 * until the network is reachable, or held until a login finishes. execute builds an ApiRequest and
 * a RequestOperation that does the actual send, wraps it in a NetworkOperation and hands it to the
 * ClientConfig submitter; an offline async call instead queues a job that repeats execute later.
 * Requests that need auth while logged out wait in pendingRequests, and onLoginResult then submits
 * them all or fails them all with the login error. The securityManager field must be bound before
 * execute runs, and the default headers in the configuration are shared by every request.
 */
package it.melvaro.moonshotdev.analytics;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.data.HttpClientBuilder;
import it.melvaro.moonshotdev.data.JsonConverter;
import it.melvaro.moonshotdev.data.network.NetworkOperation;
import it.melvaro.moonshotdev.errors.network.NetworkErrorException;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.ClientConfig;
import it.melvaro.moonshotdev.core.HttpMethod;
import it.melvaro.moonshotdev.core.NetworkManager;
import it.melvaro.moonshotdev.core.Protocol;
import it.melvaro.moonshotdev.core.ReachabilityService;
import it.melvaro.moonshotdev.core.SecurityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkRequestExecutor implements NetworkManager, SecurityManager.LoginCallback {
    /**
     * Set from outside through SecurityManagerBinder, not the constructor; execute dereferences it
     * whenever the network is reachable, so it must be bound before any such call.
     */
    public SecurityManager securityManager;
    private final AppConfiguration configuration;
    private final JsonConverter okHttpRequestBuilder;
    private final OkHttpClient okHttpClient;
    private final ClientConfig networkRequestServiceProvider;
    private final ReachabilityService reachabilityService;
    private final Cache cache;
    private final HttpLoggingInterceptor loggingInterceptor;

    /**
     * Requests waiting on a session refresh; every access is inside synchronized(this), and
     * onLoginResult empties it after each login outcome.
     */
    private final ArrayList<PendingRequest> pendingRequests;
    /**
     * Clients built for requests that carry a timeout, keyed by their ApiRequest; RequestOperation
     * removes the entry once a response arrives or the last retry fails.
     */
    private final HashMap<ApiRequest, OkHttpClient> clientsByRequest;

    public NetworkRequestExecutor(
            OkHttpClient okHttpClient,
            ClientConfig networkRequestServiceProvider,
            JsonConverter okHttpRequestBuilder,
            ReachabilityService reachabilityService,
            AppConfiguration configuration,
            Cache cache,
            HttpLoggingInterceptor loggingInterceptor
    ) {
        this.okHttpClient = okHttpClient;
        this.networkRequestServiceProvider = networkRequestServiceProvider;
        this.okHttpRequestBuilder = okHttpRequestBuilder;
        this.reachabilityService = reachabilityService;
        this.configuration = configuration;
        this.cache = cache;
        this.loggingInterceptor = loggingInterceptor;

        this.pendingRequests = new ArrayList<>();
        this.clientsByRequest = new HashMap<>();
    }

    // Gives the request callbacks access to the per-request clients
    public static final HashMap<ApiRequest, OkHttpClient> getClientsByRequest(NetworkRequestExecutor executor) {
        return executor.clientsByRequest;
    }

    @Override
    public void execute(
            Protocol protocol, String host, String endpoint, int port,
            HttpMethod method, Map<String, String> params, Map<String, String> headers,
            Object body, int retries, boolean isAsync, Long timeout, boolean requiresAuth,
            @Nullable Function1<? super ApiResponse, Unit> callback
    ) {
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(
                protocol, host, port, endpoint, method, params, headers,
                body, retries, isAsync, timeout
        );
        requestBuilder.setEnabled(requiresAuth);
        ApiRequest apiRequest = requestBuilder.build();

        OkHttpClient client;

        // A null timeout reuses the shared client; any timeout gets a fresh client built with the
        // shared cache and logging interceptor, so the timeout applies to this request without
        // changing the shared client.
        if (timeout == null) {
            client = this.okHttpClient;
        } else {
            client = new HttpClientBuilder().createClient(
                    "moonshotprod",
                    this.cache, this.loggingInterceptor, timeout);
            // Stored so the request callbacks can release it through getClientsByRequest when the
            // request ends.
            this.clientsByRequest.put(apiRequest, client);
        }

        // The operation captures every argument plus the chosen client, so it can build the
        // request when run and call execute again for a retry.
        RequestOperation requestOperation = new RequestOperation(
                this, headers, protocol, host, port, endpoint, method,
                params, body, client, retries, isAsync, timeout, requiresAuth,
                callback, apiRequest
        );

        NetworkOperation networkOperation = new NetworkOperation(requestOperation);

        // Offline: an async request is queued as an operation that re-runs the whole execute
        // later; a synchronous request gets a failure now.
        if (!reachabilityService.isReachable()) {
            if (isAsync) {
                // The queued job runs execute again from the top, so reachability is checked
                // afresh when it runs; if the network is still down, an async request is queued
                // once more.
                networkRequestServiceProvider.submit(new NetworkOperation((completion, operation) -> {
                    execute(
                            protocol, host, endpoint, port, method,
                            params, headers, body, retries, isAsync, timeout,
                            requiresAuth, callback
                    );

                    // Completion is signalled once execute has returned, whether or not the resent
                    // request has finished.
                    if (completion != null) {
                        completion.onOperationCompleted(operation);
                    }

                    return Unit.INSTANCE;
                }), isAsync);
                return;
            }

            // With no callback, a synchronous offline request ends without any notice.
            if (callback != null) {
                callback.invoke(new ApiResponse(
                        false,
                        null,
                        ApiResponse.BodyType.STRING,
                        new NetworkErrorException(),
                        null,
                        null,
                        null,
                        apiRequest,
                        50,
                        null
                ));
            }

            return;
        }

        // A logged-out session drops any Authorization header from the shared defaults, which
        // affects every later request, not only this one.
        if (!securityManager.isLoggedIn()) {
            removeHeader("Authorization");
        }

        // Auth-requiring requests wait for a login; a refresh is started and this executor
        // registered as its listener only when no refresh is already loading.
        if (!securityManager.isLoggedIn() && requiresAuth) {
            if (!securityManager.isLoading()) {
                // pendingRequests is guarded by this executor's monitor, the same lock
                // onLoginResult takes.
                synchronized(this) {
                    pendingRequests.add(new PendingRequest(networkOperation, apiRequest, callback, isAsync));
                }
                securityManager.addListener(this);
                securityManager.refreshSession();
            } else {
                // A refresh is already loading, so the request only joins the queue and no second
                // refresh is started.
                synchronized(this) {
                    pendingRequests.add(new PendingRequest(networkOperation, apiRequest, callback, isAsync));
                }
            }
        } else {
            // Logged in, or no auth needed: the operation is submitted straight away.
            networkRequestServiceProvider.submit(networkOperation, isAsync);
        }
    }

    public final AppConfiguration getConfiguration() {
        return configuration;
    }

    public final JsonConverter getOkHttpRequestBuilder() {
        return okHttpRequestBuilder;
    }

    @Override
    public void removeHeader(@NotNull String key) {
        // Searches the default header keys for one equal to key and removes it; an absent key
        // leaves the map unchanged, and the match is exact, so a differently cased name is not
        // removed.
        Iterator iterator = configuration.getDefaultHeaders().keySet().iterator();
        Object element;

        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
        } while(!Intrinsics.areEqual(element, key));

        String headerKey = (String)element;
        if (headerKey != null) {
            String headerValue = configuration.getDefaultHeaders().remove(headerKey);
        }
    }

    @Override
    public void addHeaders(@NotNull HashMap<String, String> headers) {
        // Each entry is copied into the shared defaults, replacing any existing value for the same
        // key; since RequestOperation copies the defaults when it sends, the change reaches every
        // request sent afterwards, including ones still queued.
        Iterator iterator = headers.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            configuration.getDefaultHeaders().put(key, value);
        }
    }

    @Override
    public void onLoginResult(Throwable e) {
        // A null error means the login succeeded.
        if (e == null) {
            synchronized(this) {
                Iterator iterator = pendingRequests.iterator();

                while(iterator.hasNext()) {
                    NetworkRequestExecutor.PendingRequest request = (NetworkRequestExecutor.PendingRequest)iterator.next();
                    // Each held request is submitted with its own async flag; its operation reads
                    // the default headers only when it runs, so it sends them as they are at that
                    // time.
                    networkRequestServiceProvider.submit(request.getOperation(), request.isAsync());
                }

                // Cleared while still holding the lock, so no request can be added between the
                // loop and the clear and then be dropped.
                pendingRequests.clear();
                Unit unit = Unit.INSTANCE;
            }
        } else {
            synchronized(this) {
                Iterator iterator = pendingRequests.iterator();

                while(iterator.hasNext()) {
                    NetworkRequestExecutor.PendingRequest request = (NetworkRequestExecutor.PendingRequest)iterator.next();
                    // Each waiting caller gets a failed response carrying the login error and its
                    // own original request; none of these requests is sent.
                    ApiResponse response = new ApiResponse(
                            false,
                            null,
                            null,
                            e,
                            null,
                            null,
                            null,
                            request.getOriginalRequest(),
                            18,
                            null
                    );

                    Function1<ApiResponse, Unit> callback = request.getCallback();
                    if (callback != null) {
                        Unit result = callback.invoke(response);
                    }
                }

                pendingRequests.clear();
                Unit unit = Unit.INSTANCE;
            }
        }

    }

    /**
     * Holds what is needed to send a waiting request later or to fail it: the operation to submit,
     * the request to report back, the caller's callback and whether to submit asynchronously.
     */
    private static final class PendingRequest {
        private final NetworkOperation operation;
        private final ApiRequest originalRequest;
        private final Function1<ApiResponse, Unit> callback;
        private final boolean isAsync;

        public PendingRequest(NetworkOperation operation, ApiRequest originalRequest, Function1<? super ApiResponse, Unit> callback, boolean isAsync) {
            // Operation and request must be non-null or construction throws; the callback may be
            // null.
            Intrinsics.checkParameterIsNotNull(operation, "operation");
            Intrinsics.checkParameterIsNotNull(originalRequest, "originalRequest");
            this.operation = operation;
            this.originalRequest = originalRequest;
            this.callback = (Function1)callback;
            this.isAsync = isAsync;
        }

        public final boolean isAsync() {
            return this.isAsync;
        }

        public final Function1<ApiResponse, Unit> getCallback() {
            return this.callback;
        }

        public final NetworkOperation getOperation() {
            return this.operation;
        }

        public final ApiRequest getOriginalRequest() {
            return this.originalRequest;
        }
    }
}
