/*
 * Adapts a nullable Kotlin callback that takes a booking list into a Function1 that can be handed
 * to findByAttributeAsync; the list is forwarded unchanged.
 */
package it.melvaro.moonshotdev.prenotazione;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.model.appentity.Prenotazione;

import java.util.List;

final class ListCallback extends Lambda<Unit> implements Function1<List<? extends Prenotazione>, Unit> {
    final Function1 callback;

    /**
     * A null callback is accepted, and the result is then dropped.
     */
    public final void notifyResult(List<Prenotazione> prestazioni) {
        Function1 function = this.callback;
        if (function != null) {
            function.invoke(prestazioni);
        }
    }

    @Override
    public Unit invoke(List<? extends Prenotazione> object) {
        this.notifyResult((List<Prenotazione>)object);
        return Unit.INSTANCE;
    }

    ListCallback(Function1 callback) {
        // Arity 1 for the Kotlin Lambda base, matching the single list argument.
        super(1);
        this.callback = callback;
    }
}
