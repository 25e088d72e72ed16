/*
 * Realm transaction that deletes the given notices and then saves the same list again in the
 * caller's Realm, storing the saved list in the shared result reference for the caller to read
 * after executeTransaction returns.
 */
package it.melvaro.moonshotdev.prenotazione;

import kotlin.jvm.internal.Ref;

import io.realm.Realm;

import it.melvaro.moonshotdev.database.RealmStore;

import java.util.List;

final class SaveAvvisiTransaction implements Realm.Transaction {
    final RealmStore store;
    final List avvisi;
    final Ref.ObjectRef result;
    @Override
    public final void execute(Realm receiver) {
        timber.log.Timber.d("(!) TRANSACTION BEING");
        store.deleteAllSync(avvisi, receiver);
        this.result.element = this.store.saveAllSync(this.avvisi, receiver);
        timber.log.Timber.d("(!) TRANSACTION ENDED");
    }

    SaveAvvisiTransaction(RealmStore store, List avvisi, Ref.ObjectRef result) {
        this.store = store;
        this.avvisi = avvisi;
        this.result = result;
    }
}
