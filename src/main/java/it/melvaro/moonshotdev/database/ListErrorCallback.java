/*
 * Async-transaction error handler that drops the Throwable and passes the callback whatever the
 * shared ref holds, so the caller receives a list rather than the error.
 */
package it.melvaro.moonshotdev.database;

import io.realm.Realm;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

final class ListErrorCallback implements Realm.Transaction.OnError {
    final Function1 callback;
    final Ref.ObjectRef ref;

    @Override
    public void onError(Throwable it) {

            this.callback.invoke(this.ref.element);

    }

    ListErrorCallback(Function1 callback, Ref.ObjectRef ref) {
        this.callback = callback;
        this.ref = ref;
    }
}
