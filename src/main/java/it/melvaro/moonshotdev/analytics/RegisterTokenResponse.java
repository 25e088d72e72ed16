/*
 * Adapts the register-token network response to a Throwable callback: a successful response
 * becomes null and any other becomes a new BaseNetworkException, so the caller learns only success
 * or failure.
 */
package it.melvaro.moonshotdev.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.errors.network.BaseNetworkException;

final class RegisterTokenResponse extends Lambda<Unit> implements Function1<ApiResponse, Unit> {
    final Function1 callback;

    RegisterTokenResponse(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    /**
     * Passed to registerPushToken in PushHandler.requestToken; the callback it wraps is the one
     * given to checkAndRegisterToken.
     */
    public final void onResponse(ApiResponse networkResponse) {
        Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
        if (networkResponse.isSuccess()) {
            this.callback.invoke(null);
        } else {
            this.callback.invoke(new BaseNetworkException(null, 1, null));
        }

    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ApiResponse networkResponse) {
        this.onResponse(networkResponse);
        return Unit.INSTANCE;
    }
}
