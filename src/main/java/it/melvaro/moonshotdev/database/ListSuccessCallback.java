/*
 * Async-transaction success handler that passes the callback the list the background transaction
 * stored in the shared ref, read after that transaction has committed.
 */
package it.melvaro.moonshotdev.database;

import io.realm.Realm;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

final class ListSuccessCallback implements Realm.Transaction.OnSuccess  {
    final Function1 callback;
    final Ref.ObjectRef ref;

    @Override
    public void onSuccess() {
        this.callback.invoke(this.ref.element);
    }

    ListSuccessCallback(Function1 callback, Ref.ObjectRef ref) {
        this.callback = callback;
        this.ref = ref;
    }
}
