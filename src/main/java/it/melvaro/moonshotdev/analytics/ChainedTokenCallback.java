/*
 * Completes verifyToken once the register or update step has answered. On success it defers saving
 * the token as sent to the backend and reports the save outcome to the wrapped callback; on
 * failure it passes the error straight through and saves nothing.
 */
package it.melvaro.moonshotdev.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.data.BackgroundExecutor;

final class ChainedTokenCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final String token;
    final PushHandler pushHandler;
    /**
     * Completion passed to verifyToken; it receives either the save result or the network error,
     * never both.
     */
    final Function1 callback;

    ChainedTokenCallback(String token, PushHandler pushHandler, Function1 callback) {
        super(1);
        this.token = token;
        this.pushHandler = pushHandler;
        this.callback = callback;
    }

    public final void onResult(Throwable error) {
        if (error == null) {
            BackgroundExecutor.Companion.createHandler(0L, new Function0<Unit>() {
                public final void run() {
                    // The true flag marks the token as sent, so isRegistered reports true on the
                    // next check; a null error from the save reaches the callback as success.
                    PushHandler.persistPushToken(pushHandler, token, true, new Function1<Throwable, Unit>() {
                        public final void onResult(Throwable error) {
                            callback.invoke(error);
                        }

                        @Override // kotlin.jvm.functions.Function1
                        public Unit invoke(Throwable error) {
                            this.onResult(error);
                            return Unit.INSTANCE;
                        }
                    });
                }

                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }
            });
        } else {
            callback.invoke(error);
        }

    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable error) {
        this.onResult(error);
        return Unit.INSTANCE;
    }
}
