/*
 * Success handler for async saves: the callback, if present, gets the saved model read from the
 * shared ref and a null error, the mirror of SaveErrorCallback's call.
 */
package it.melvaro.moonshotdev.database;

import io.realm.Realm;

import it.melvaro.moonshotdev.data.entity.EntityMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

final class SaveSuccessCallback implements Realm.Transaction.OnSuccess {
    final Function2 callback;
    final Ref.ObjectRef ref;

    @Override
    public void onSuccess() {
        if (this.callback != null) {
            Unit result = (Unit)this.callback.invoke((EntityMapper)this.ref.element, null);
        }
    }

    SaveSuccessCallback(Function2 callback, Ref.ObjectRef ref) {
        this.callback = callback;
        this.ref = ref;
    }
}
