/*
 * A single shared one-argument function that takes a Throwable, discards it and returns Unit. It
 * is passed as the error callback of the booking refresh in loadPrenotazione.
 */
package it.melvaro.moonshotdev.ui.esitoerrore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IgnoreErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public final void ignore(Throwable t) {
    }

    @Override
    public Unit invoke(Throwable throwable) {
        this.ignore(throwable);
        return Unit.INSTANCE;
    }

    IgnoreErrorHandler() {
        // Arity 1 matches the single Throwable parameter of Function1.
        super(1);
    }
}
