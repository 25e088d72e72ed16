package it.melvaro.moonshotdev.prenotazione;

import i.s.c.m;

import io.realm.Realm;

import it.melvaro.moonshotdev.database.RealmStore;

import java.util.List;

/**
 * Deletes the given notices and saves them again inside the caller's transaction, putting the
 * saved list into the holder.
 */
final class SaveAvvisiTransaction implements Realm.Transaction {
    final RealmStore store;
    final List avvisi;
    final m result;
    @Override
    public final void execute(Realm receiver) {
        l.a.a.a("(!) TRANSACTION BEING");
        // Deleting first means the saved rows fully replace any stored copies of the same notices.
        store.deleteAllSync(avvisi, receiver);
        this.result.e = this.store.saveAllSync(this.avvisi, receiver);
        l.a.a.a("(!) TRANSACTION ENDED");
    }

    SaveAvvisiTransaction(RealmStore store, List avvisi, m result) {
        this.store = store;
        this.avvisi = avvisi;
        this.result = result;
    }
}
