/*
 * Deferred action scheduled by TokenRetryCallback after a successful registration: it saves the
 * refreshed token with the sent-to-backend flag set, reading the token and handler from that
 * callback, and ignores whether the save fails.
 */
package it.melvaro.moonshotdev.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryRegisterAction extends Lambda<Unit> implements Function0<Unit> {
    final TokenRetryCallback tokenRetryCallback;

    RetryRegisterAction(TokenRetryCallback tokenRetryCallback) {
        super(0);
        this.tokenRetryCallback = tokenRetryCallback;
    }

    public final void run() {
        PushHandler.persistPushToken(this.tokenRetryCallback.pushHandler,
                this.tokenRetryCallback.token, true, IgnoreErrorCallback.INSTANCE);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.run();
        return Unit.INSTANCE;
    }
}
