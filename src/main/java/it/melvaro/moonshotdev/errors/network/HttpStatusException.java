/*
 * Network exception whose message is exactly the text handed to the constructor, which rejects
 * null. Overriding getMessage hides the parent's stored type name.
 */
package it.melvaro.moonshotdev.errors.network;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class HttpStatusException extends BaseNetworkException {
    private final String message;

    static {
        new IntRange(300, 399);
        new IntRange(400, 499);
        new IntRange(500, 599);
    }

    public HttpStatusException(int statusCode, String message) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override // it.melvaro.moonshotdev.errors.network.BaseNetworkException, java.lang.Throwable
    public String getMessage() {
        return this.message;
    }
}
