/*
 * Singleton no-op result callback: the error, or null on success, is received and dropped.
 * RetryRegisterAction uses it when saving the registered token, so a save failure goes unreported.
 */
package it.melvaro.moonshotdev.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IgnoreErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final IgnoreErrorCallback INSTANCE = new IgnoreErrorCallback();

    IgnoreErrorCallback() {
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
