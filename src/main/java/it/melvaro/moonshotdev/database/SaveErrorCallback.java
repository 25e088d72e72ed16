/*
 * Error handler for async saves: the callback, if present, is called with a null model and the
 * Throwable wrapped in WrappedException, filling the (result, error) pair.
 */
package it.melvaro.moonshotdev.database;

import io.realm.Realm;

import it.melvaro.moonshotdev.errors.wrapped.WrappedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class SaveErrorCallback implements Realm.Transaction.OnError {
    final Function2 callback;

    SaveErrorCallback(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable it) {
        if (this.callback != null) {
            Unit result = (Unit)this.callback.invoke(null, new WrappedException(it));
        }
    }
}
