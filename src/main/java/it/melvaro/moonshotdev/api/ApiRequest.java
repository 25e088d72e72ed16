/*
 * Describes one HTTP call to a host, port and path, and the nested RequestBuilder assembles it.
 * Callers create a RequestBuilder from a protocol, host, path and port (or from a ServerEndpoint),
 * chain setters, then call build(). build() passes its maps and values through the public marker
 * constructor to the private one. After building, only the method, body, callback, enabled flag,
 * timeout and if-modified-since value can still change; protocol, host and port are fixed. Query
 * parameters, headers and multipart params reach the request as null when the builder held none,
 * so readers of those getters must handle null.
 */
package it.melvaro.moonshotdev.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.api.multipart.FilePart;
import it.melvaro.moonshotdev.api.multipart.ParamMap;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import it.melvaro.moonshotdev.network.Endpoint;
import it.melvaro.moonshotdev.core.HttpMethod;
import it.melvaro.moonshotdev.core.Protocol;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ApiRequest {
    private final Protocol protocol;
    private final String host;
    private final int port;
    private String endpoint;
    private HttpMethod method;
    /**
     * Null when the builder had no entries; otherwise the very map object the builder held, not a
     * copy.
     */
    private Map<String, String> queryParameters;
    private Map<String, String> headers;
    private String body;
    private ParamMap params;
    /**
     * Single-response callback; null unless the builder's setCallback was called.
     */
    private Function1<? super ApiResponse, Unit> callback;
    private boolean enabled;
    private Function2<? super List<ApiResponse>, ? super ApiRequest, Unit> listCallback;
    /**
     * Is 0 when the builder never set a timeout; the code that sends the request decides what 0
     * means.
     */
    private int timeout;
    private boolean silent;
    private Long ifModifiedSince;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getBody() {
        return this.body;
    }

    public final boolean isSilent() {
        return this.silent;
    }

    /**
     * Narrows the stored wildcard type to Function1<ApiResponse, Unit>; the unchecked cast holds
     * because a function that accepts a supertype of ApiResponse also accepts an ApiResponse.
     */
    @SuppressWarnings("unchecked")
    public final Function1<ApiResponse, Unit> getCallback() {
        return (Function1<ApiResponse, Unit>) this.callback;
    }

    public final String getEndpoint() {
        return this.endpoint;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final String getHost() {
        return this.host;
    }

    public final HttpMethod getMethod() {
        return this.method;
    }

    public final ParamMap getParams() {
        return this.params;
    }

    public final int getTimeout() {
        return this.timeout;
    }

    public final int getPort() {
        return this.port;
    }

    public final Protocol getProtocol() {
        return this.protocol;
    }

    public final Map<String, String> getQueryParameters() {
        return this.queryParameters;
    }

    public final Long getIfModifiedSince() {
        return this.ifModifiedSince;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setCallback(Function1<? super ApiResponse, Unit> callback) {
        this.callback = callback;
    }

    /**
     * Rejects null before storing, unlike the body, callback and if-modified-since setters, which
     * accept null.
     */
    public final void setMethod(HttpMethod method) {
        Intrinsics.checkNotNullParameter(method, "<set-?>");
        this.method = method;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final void setIfModifiedSince(Long ifModifiedSince) {
        this.ifModifiedSince = ifModifiedSince;
    }

    /**
     * Stores every argument as given with no checks; outside code reaches it only through the
     * marker constructor below.
     */
    private ApiRequest(Protocol protocol, String host, int port, String endpoint, HttpMethod method, Map<String, String> queryParameters, Map<String, String> headers, String body, ParamMap params, Function1<? super ApiResponse, Unit> callback, boolean enabled, Function2<? super List<ApiResponse>, ? super ApiRequest, Unit> listCallback, int timeout, boolean silent, Long ifModifiedSince) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.endpoint = endpoint;
        this.method = method;
        this.queryParameters = queryParameters;
        this.headers = headers;
        this.body = body;
        this.params = params;
        this.callback = callback;
        this.enabled = enabled;
        this.listCallback = listCallback;
        this.timeout = timeout;
        this.silent = silent;
        this.ifModifiedSince = ifModifiedSince;
    }

    // Accessor constructor used by RequestBuilder; the marker only distinguishes the signature
    public ApiRequest(Protocol protocol, String host, int port, String endpoint, HttpMethod method, Map queryParameters, Map headers, String body, ParamMap params, Function1 callback, boolean enabled, Function2 listCallback, int timeout, boolean silent, Long ifModifiedSince, DefaultConstructorMarker marker) {
        this(protocol, host, port, endpoint, method, queryParameters, headers, body, params, callback, enabled, listCallback, timeout, silent, ifModifiedSince);
    }

    /**
     * build() can be called more than once, but a non-empty map is handed over by reference, so
     * entries added to the builder after building also appear in requests already built.
     */
    public static final class RequestBuilder {
        private String builderBody;
        private Function1<? super ApiResponse, Unit> builderCallback;
        private int builderTimeout;
        private boolean builderSilent;
        private Long builderIfModifiedSince;
        private Function2<? super List<ApiResponse>, ? super ApiRequest, Unit> builderListCallback;
        private HttpMethod builderMethod;
        private ParamMap builderParams;
        private final Protocol protocol;
        private final String host;
        private final String endpoint;
        private final int port;
        private Map<String, String> builderQueryParameters;
        private Map<String, String> builderHeaders;
        private boolean builderEnabled;

        /**
         * Method starts as GET and enabled as true; every other optional value keeps its Java
         * default (null, 0 or false) until a setter changes it.
         */
        public RequestBuilder(Protocol protocol, String host, String endpoint, int port) {
            Intrinsics.checkNotNullParameter(protocol, "protocol");
            Intrinsics.checkNotNullParameter(host, "host");
            Intrinsics.checkNotNullParameter(endpoint, "endpoint");
            this.protocol = protocol;
            this.host = host;
            this.endpoint = endpoint;
            this.port = port;
            this.builderMethod = HttpMethod.GET;
            this.builderQueryParameters = new HashMap<>();
            this.builderHeaders = new HashMap<>();
            this.builderParams = new ParamMap();
            this.builderEnabled = true;
        }

        /**
         * Wraps content and its media type in a FilePart and stores it in the multipart map under
         * key; once that map is non-empty, build() passes it on instead of null.
         */
        public final RequestBuilder addParam(String key, String content, String mediaType) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(mediaType, "mediaType");
            this.builderParams.put(key, new FilePart(content, mediaType));
            return this;
        }

        /**
         * Stores a whole list of parts under one key; it returns nothing, so it cannot sit in the
         * middle of a call chain.
         */
        public final void addParams(String key, List<FilePart> params) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(params, "params");
            this.builderParams.put(key, params);
        }

        /**
         * Writes into whichever map is current; after setQueryParameters this adds to the caller's
         * own map.
         */
        public final RequestBuilder addQueryParameter(String key, String value) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            this.builderQueryParameters.put(key, value);
            return this;
        }

        public final RequestBuilder setBody(String body) {
            Intrinsics.checkNotNullParameter(body, "body");
            this.builderBody = body;
            return this;
        }

        /**
         * Emptiness is checked at build time: with no query parameter added, for example,
         * getQueryParameters() on the result returns null rather than an empty map. The trailing
         * null fills the marker slot of the public constructor.
         */
        public final ApiRequest build() {
            // Empty collections are passed on as null
            Map<String, String> queryParameters = this.builderQueryParameters.isEmpty() ? null : this.builderQueryParameters;
            Map<String, String> headers = this.builderHeaders.isEmpty() ? null : this.builderHeaders;
            ParamMap params = this.builderParams.isEmpty() ? null : this.builderParams;
            return new ApiRequest(this.protocol, this.host, this.port, this.endpoint, this.builderMethod, queryParameters, headers, this.builderBody, params, this.builderCallback, this.builderEnabled, this.builderListCallback, this.builderTimeout, this.builderSilent, this.builderIfModifiedSince, null);
        }

        public final RequestBuilder setSilent(boolean value) {
            this.builderSilent = value;
            return this;
        }

        public final RequestBuilder setCallback(Function1<? super ApiResponse, Unit> callback) {
            this.builderCallback = callback;
            return this;
        }

        public final RequestBuilder setMethod(HttpMethod method) {
            Intrinsics.checkNotNullParameter(method, "method");
            this.builderMethod = method;
            return this;
        }

        public final RequestBuilder setTimeout(int timeout) {
            this.builderTimeout = timeout;
            return this;
        }

        /**
         * Replaces the header map wholesale rather than merging; the builder keeps the caller's
         * map and later hands it to the request.
         */
        public final RequestBuilder setHeaders(Map<String, String> headerParameters) {
            Intrinsics.checkNotNullParameter(headerParameters, "headerParameters");
            this.builderHeaders = headerParameters;
            return this;
        }

        public final RequestBuilder setEnabled(boolean enabled) {
            this.builderEnabled = enabled;
            return this;
        }

        /**
         * Anything added earlier through addQueryParameter is lost, since the old map is dropped.
         */
        public final RequestBuilder setQueryParameters(Map<String, String> queryParameters) {
            Intrinsics.checkNotNullParameter(queryParameters, "queryParameters");
            this.builderQueryParameters = queryParameters;
            return this;
        }

        /**
         * Boxed to Long here; if this is never called, the request gets null.
         */
        public final RequestBuilder setIfModifiedSince(long ifModifiedSince) {
            this.builderIfModifiedSince = ifModifiedSince;
            return this;
        }

        /**
         * Takes protocol, host and port from the server and the path from endpoint.getUrl().
         */
        public RequestBuilder(ServerEndpoint serverUrl, Endpoint endpoint) {
            this(serverUrl.getProtocol(), serverUrl.getHost(), endpoint.getUrl(), serverUrl.getPort());
        }

        public RequestBuilder(ServerEndpoint serverUrl, String endpoint) {
            this(serverUrl.getProtocol(), serverUrl.getHost(), endpoint, serverUrl.getPort());
        }

        /**
         * Rebuilds a builder from individual optional values. Each non-null argument is applied
         * through its setter, and a null one keeps the default from the four-argument constructor.
         * method is assigned directly, without the null check setMethod performs.
         */
        public RequestBuilder(Protocol protocol, String host, int port, String endpoint, HttpMethod method, Map<String, String> queryParameters, Map<String, String> headers, Object body, Integer timeout, Boolean silent, Long ifModifiedSince) {
            this(protocol, host, endpoint, port);
            this.builderMethod = method;
            if (queryParameters != null) {
                this.setQueryParameters(queryParameters);
            }

            if (headers != null) {
                this.setHeaders(headers);
            }

            // The body is either a plain string or a multipart parameter map
            String stringBody = body instanceof String ? (String) body : null;
            // A body that is neither a String nor a ParamMap is ignored. Example: body "{}" sets
            // builderBody and leaves params empty, so build() passes null params. A ParamMap body
            // instead replaces the empty params map and leaves builderBody null.
            if (stringBody != null) {
                this.setBody(stringBody);
            }

            ParamMap paramBody = body instanceof ParamMap ? (ParamMap) body : null;
            if (paramBody != null) {
                // Replaces rather than merges, so the builder then holds the caller's ParamMap
                // itself.
                this.builderParams = paramBody;
            }

            if (timeout != null) {
                this.setTimeout(timeout.intValue());
            }

            if (silent != null) {
                this.setSilent(silent);
            }

            if (ifModifiedSince != null) {
                this.setIfModifiedSince(ifModifiedSince.longValue());
            }
        }
    }
}
