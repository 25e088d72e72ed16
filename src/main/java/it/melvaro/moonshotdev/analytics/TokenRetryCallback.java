/*
 * Result callback for the token registration that onTokenRefresh starts while the user is logged
 * in.
 */
package it.melvaro.moonshotdev.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.data.BackgroundExecutor;

final class TokenRetryCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final String token;
    final PushHandler pushHandler;

    TokenRetryCallback(PushHandler pushHandler, String token) {
        super(1);
        this.pushHandler = pushHandler;
        this.token = token;
    }

    /**
     * Only a null error schedules RetryRegisterAction to save the token as sent; on a network
     * error nothing is saved, so the earlier stored token and flag stay unchanged.
     */
    public final void onResult(Throwable error) {
        if (error == null) {
            BackgroundExecutor.Companion.createHandler(0L, new RetryRegisterAction(this));
        }

    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable error) {
        this.onResult(error);
        return Unit.INSTANCE;
    }
}
