/*
 * Async-transaction error handler for single-model lookups: the Throwable is dropped and, when a
 * callback was given, it receives the ref's current element cast to EntityMapper, null if never
 * set.
 */
package it.melvaro.moonshotdev.database;

import io.realm.Realm;

import it.melvaro.moonshotdev.data.entity.EntityMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

final class ModelErrorCallback implements Realm.Transaction.OnError {
    final Function1 callback;
    final Ref.ObjectRef ref;

    @Override
    public void onError(Throwable it) {
        if (this.callback != null) {
            Unit result = (Unit)this.callback.invoke((EntityMapper)this.ref.element);
        }
    }

    ModelErrorCallback(Function1 callback, Ref.ObjectRef ref) {
        this.callback = callback;
        this.ref = ref;
    }
}
