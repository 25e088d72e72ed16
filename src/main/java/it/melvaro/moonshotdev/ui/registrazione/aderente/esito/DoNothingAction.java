/*
 * A single shared, argument-free function object whose invoke does nothing and returns Unit. It is
 * passed as a click action where no reaction is wanted.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente.esito;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DoNothingAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DoNothingAction INSTANCE = new DoNothingAction();

    @Override
    public Unit invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    DoNothingAction() {
        // The 0 passed to the Lambda base declares that the function takes no arguments.
        super(0);
    }
}
