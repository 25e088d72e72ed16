/*
 * Singleton no-op result callback that drops its argument. PushHandler uses it when saving a
 * refreshed token while logged out, so that save's outcome, success or failure, is not reported.
 */
package it.melvaro.moonshotdev.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IgnoreErrorCallbackB extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final IgnoreErrorCallbackB INSTANCE = new IgnoreErrorCallbackB();

    IgnoreErrorCallbackB() {
        super(1);
    }

    public final void onResult(Throwable error) {
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable error) {
        this.onResult(error);
        return Unit.INSTANCE;
    }
}
