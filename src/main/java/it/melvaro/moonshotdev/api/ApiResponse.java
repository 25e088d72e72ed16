/*
 * Holds the outcome of one ApiRequest: success flag, date, error, status code, response headers
 * and body, plus the request that produced it. A second constructor fills omitted arguments from a
 * bit mask, with null for most of them and -1 for the code.
 */
package it.melvaro.moonshotdev.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class ApiResponse {
    private final boolean success;
    private Date date;
    private final Throwable error;
    private final Integer code;
    private final Map<String, List<String>> headers;
    /**
     * Typed as Object, so callers must cast it themselves.
     */
    private final Object body;
    private final ApiRequest request;

    public final Object getBody() {
        return this.body;
    }

    public final Date getDate() {
        return this.date;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final Map<String, List<String>> getHeaders() {
        return this.headers;
    }

    public final ApiRequest getRequest() {
        return this.request;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public ApiResponse(boolean success, Date date, ApiResponse.BodyType bodyType, Throwable error, Integer code, Map<String, List<String>> headers, Object body, ApiRequest request) {
        // request is the only argument checked for null; date, error, code, headers and body may
        // all be null.
        Intrinsics.checkNotNullParameter(request, "request");
        this.success = success;
        this.date = date;
        this.error = error;
        this.code = code;
        this.headers = headers;
        this.body = body;
        this.request = request;
    }

    // Default-arguments constructor: each set bit in mask replaces that parameter with its default
    public ApiResponse(boolean success, Date date, ApiResponse.BodyType bodyType, Throwable error, Integer code, Map headers, Object body, ApiRequest request, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4, 8, 32 and 64 replace date, bodyType, error, headers and body with null, and
        // bit 16 sets code to -1. Example: mask 18 (2 + 16) yields a null date and code -1 while
        // keeping error, headers and body as given. success and request have no default bit.
        this(success, (mask & 2) != 0 ? null : date, (mask & 4) != 0 ? null : bodyType, (mask & 8) != 0 ? null : error,
                (mask & 16) != 0 ? Integer.valueOf(-1) : code, (mask & 32) != 0 ? null : headers,
                (mask & 64) != 0 ? null : body, request);
    }

    public static enum BodyType {
        STRING,
        JSON,
        BYTES;
    }
}
