/*
 * Network exception whose message is just "MalformedResponseException", with none of the parent
 * prefix its siblings use.
 */
package it.melvaro.moonshotdev.errors.network;

import kotlin.jvm.internal.Intrinsics;

public final class MalformedResponseException extends BaseNetworkException {
    public MalformedResponseException() {
        super(null, 1, null);
    }

    @Override // it.melvaro.moonshotdev.errors.network.BaseNetworkException, java.lang.Throwable
    public String getMessage() {
        String simpleName = MalformedResponseException.class.getSimpleName();
        // Throws only if the simple name were null; the second argument is only the label for that
        // error.
        Intrinsics.checkNotNullExpressionValue(simpleName, "NetworkMalformedResponse\u2026or::class.java.simpleName");
        return simpleName;
    }
}
