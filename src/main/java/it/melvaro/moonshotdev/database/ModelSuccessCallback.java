/*
 * Async-transaction success handler for single-model lookups: when a callback was given, it
 * receives the model the background transaction stored in the shared ref, or null when nothing was
 * found.
 */
package it.melvaro.moonshotdev.database;

import io.realm.Realm;

import it.melvaro.moonshotdev.data.entity.EntityMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

final class ModelSuccessCallback implements Realm.Transaction.OnSuccess {
    final Function1 callback;
    final Ref.ObjectRef ref;

    @Override
    public void onSuccess() {
        if (this.callback != null) {
            Unit result = (Unit) this.callback.invoke((EntityMapper) this.ref.element);
        }
    }

    ModelSuccessCallback(Function1 callback, Ref.ObjectRef ref) {
        this.callback = callback;
        this.ref = ref;
    }
}
