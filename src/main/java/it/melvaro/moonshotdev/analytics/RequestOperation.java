/*
 * Sends one HTTP request on the chosen OkHttp client and turns its outcome into an ApiResponse for
 * the caller's callback. When run as a NetworkOperation, invoke delegates to executeRequest, which
 * merges the shared default headers with the per-request ones, builds the request through the
 * executor's converter and enqueues it. A failure retries by calling the executor's execute with
 * one fewer retry; a response has its body parsed as JSON when possible, updates the backend clock
 * offset from the Date header and releases any per-request client. The completion is signalled
 * after the failure or response handling has run.
 */
package it.melvaro.moonshotdev.analytics;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.data.network.NetworkOperation;
import it.melvaro.moonshotdev.errors.network.FailedNetworkException;
import it.melvaro.moonshotdev.errors.network.HttpStatusException;
import it.melvaro.moonshotdev.core.HttpMethod;
import it.melvaro.moonshotdev.core.Protocol;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Captures every argument of one execute call so the request can be sent later and retried with
 * the same values; super(2) gives the function an arity of two.
 */
final class RequestOperation extends Lambda<Unit> implements Function2<NetworkOperation.OperationCallback, NetworkOperation, Unit> {
    final NetworkRequestExecutor executor;
    final Map<String, String> headers;
    final Protocol protocol;
    final String host;
    final int port;
    final String endpoint;
    final HttpMethod method;
    final Map<String, String> params;
    final Object body;
    /**
     * Either the executor's shared client or one made for this request's timeout.
     */
    final OkHttpClient client;
    /**
     * Attempts left after this one; each failure retries with one fewer until none remain.
     */
    final int retries;
    final boolean isAsync;
    final Long timeout;
    final boolean requiresAuth;

    @Nullable
    final Function1<ApiResponse, Unit> callback;
    final ApiRequest apiRequest;

    RequestOperation(NetworkRequestExecutor executor, Map<String, String> headers, Protocol protocol, String host, int port, String endpoint, HttpMethod method, Map<String, String> params, Object body, OkHttpClient client, int retries, boolean isAsync, Long timeout, boolean requiresAuth, @Nullable Function1<? super ApiResponse, Unit> callback, ApiRequest apiRequest) {
        super(2);
        this.executor = executor;
        this.headers = headers;
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.endpoint = endpoint;
        this.method = method;
        this.params = params;
        this.body = body;
        this.client = client;
        this.retries = retries;
        this.isAsync = isAsync;
        this.timeout = timeout;
        this.requiresAuth = requiresAuth;
        this.callback = (Function1<ApiResponse, Unit>) callback;
        this.apiRequest = apiRequest;
    }

    public final void executeRequest(
            @Nullable NetworkOperation.OperationCallback completion,
            @NotNull NetworkOperation operation
    ) {
        // Prepare the HTTP request
        HashMap<String, String> headers = new HashMap<String, String>(executor.getConfiguration().getDefaultHeaders());
        // Defaults are copied at send time and the per-request headers are laid over them, so a
        // request's own value wins on a shared key; a null headers map adds nothing.
        Map<String, String> requestHeaders = this.headers != null ? this.headers : new HashMap();

        headers.putAll(requestHeaders);

        Request okRequest = executor.getOkHttpRequestBuilder().buildRequest(
                protocol, host, endpoint, port, method, params,
                headers, body
        );

        // Enqueue the HTTP request
        this.client.newCall(okRequest).enqueue(new Callback() {
            // With retries 2, a failure runs execute again with 1, then with 0; a third failure
            // reports FailedNetworkException, so at most three attempts are made.
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(e, "e");
                if (retries > 0) {
                    // The caller's original headers, not the merged copy, are passed on, so the
                    // defaults are merged afresh when the retry is sent.
                    executor.execute(
                            protocol, host, endpoint, port, method,
                            params, RequestOperation.this.headers, body, retries - 1, isAsync, timeout,
                            requiresAuth, callback
                    );
                } else {
                    if (callback != null) {
                        ApiResponse response = new ApiResponse(
                                false, null, null,
                                new FailedNetworkException(), null, null, null, apiRequest,
                            118, null);

                        Unit result = callback.invoke(response);
                    }

                    // The client is released only after the final attempt; a retry goes back
                    // through execute, which picks its client again.
                    NetworkRequestExecutor.getClientsByRequest(executor).remove(apiRequest);
                }

                // Completion comes as soon as a retry is handed to execute, so this operation
                // counts as finished while the retry is still pending.
                if (completion != null) {
                    completion.onOperationCompleted(operation);
                }
            }

            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                // OkHttp's toMultimap lowercases header names, which is why the Date header is
                // looked up as date below.
                Map headers = response.headers().toMultimap();
                ApiResponse.BodyType bodyType = ApiResponse.BodyType.BYTES;
                ResponseBody responseBody = response.body();
                Object body = null;
                // bytes() reads the whole body at once; with no body, body stays null and the type
                // stays BYTES.
                byte[] rawBytes = responseBody != null ? responseBody.bytes() : null;
                byte[] bytes = rawBytes != null ? Arrays.copyOf(rawBytes, rawBytes.length) : null;
                if (bytes != null) {
                    Object parsedBody;
                    // A body that parses as JSON is passed on as the parsed tree with type JSON;
                    // content that fails to parse falls back to the raw bytes.
                    try {
                        parsedBody = new JsonParser().parse(new String(bytes, Charsets.UTF_8));
                        bodyType = ApiResponse.BodyType.JSON;
                    } catch (JsonSyntaxException syntaxError) {
                        parsedBody = bytes;
                        bodyType = ApiResponse.BodyType.BYTES;
                    }

                    body = parsedBody;
                }

                // Only a 2xx code counts as success; other codes still reach the callback, with an
                // HttpStatusException, the status code and the parsed body.
                if (response.isSuccessful()) {
                    if (callback != null) {
                        Date now = new Date();
                        List dateList = (List)headers.get("date");
                        Date date = null;
                        if (dateList != null) {
                            String dateHeader = (String) CollectionsKt.getOrNull(dateList, 0);
                            if (dateHeader != null) {
                                try {
                                    // Parsed with Locale.US so English day and month names parse
                                    // on any device locale; offset is local time minus server
                                    // time, so a local clock 2000 ms ahead of the Date header
                                    // stores 2000.
                                    date = (new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)).parse(dateHeader);
                                    long offset = now.getTime() - date.getTime();
                                    executor.getConfiguration().setBackendDateTimeOffset(offset);
                                } catch (ParseException parseError) {
                                    // A malformed Date header leaves the date null and the offset
                                    // as it was.
                                }
                            }
                        }

                        Function1 callbackFunction = callback;
                        Integer code = response.code();
                        ApiResponse apiResponse = new ApiResponse(true, date, bodyType, null, code, headers, body, apiRequest, 8, null);
                        callbackFunction.invoke(apiResponse);
                    }
                } else if (callback != null) {
                    Integer statusCode = response.code();
                    int code = response.code();
                    String message = response.message();
                    Intrinsics.checkExpressionValueIsNotNull(message, "response.message()");
                    HttpStatusException error = new HttpStatusException(code, message);
                    // Error responses carry the status code, the parsed body and the error, but no
                    // headers and no date.
                    Unit result = callback.invoke(new ApiResponse(false, null, (ApiResponse.BodyType)null, (Throwable)error, statusCode, (Map)null, body, apiRequest, 38, null));
                }

                // Releasing the per-request client here covers both success and error status
                // codes.
                NetworkRequestExecutor.getClientsByRequest(executor).remove(apiRequest);

                if (completion != null) {
                    completion.onOperationCompleted(operation);
                }
            }
        });
    }

    @Override
    public Unit invoke(NetworkOperation.OperationCallback completion, NetworkOperation operation) {
        this.executeRequest(completion, operation);
        return Unit.INSTANCE;
    }
}
