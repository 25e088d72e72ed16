/*
 * Turns a location request's (location, error) result into a call to a one-argument completion,
 * passing on only locations that are not null.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati;

import it.melvaro.moonshotdev.api.Coordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LocationCallback extends Lambda<Unit> implements Function2<Coordinates, Throwable, Unit> {
    final Function1<? super Coordinates, Unit> callback;

    public final void onResult(Coordinates location, Throwable error) {
        // The error argument is ignored and a null location is dropped, so when the request fails
        // the wrapped completion is never called.
        if (location != null) {
            this.callback.invoke(location);
        }
    }

    @Override
    public Unit invoke(Coordinates location, Throwable error) {
        onResult(location, error);
        return Unit.INSTANCE;
    }

    LocationCallback(Function1<? super Coordinates, Unit> callback) {
        super(2);
        this.callback = callback;
    }
}
