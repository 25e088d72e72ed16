/*
 * Realm transaction that deletes the previous search results passed in by the caller, tags every
 * new facility as SEARCH_RESULT and saves them, leaving the saved list in the shared result
 * reference. The tag is set on the caller's objects before saving, so it is stored with them.
 */
package it.melvaro.moonshotdev.prenotazione;

import kotlin.jvm.internal.Ref;

import io.realm.Realm;

import it.melvaro.moonshotdev.database.RealmStore;
import it.melvaro.moonshotdev.model.appentity.Struttura;

import java.util.List;

final class SearchStrutturaTransaction implements Realm.Transaction {
    final RealmStore store;
    final List existingResults;
    final List strutture;
    final Ref.ObjectRef result;
    @Override
    public final void execute(Realm receiver) {
        store.deleteAllSync(existingResults, receiver);
        for (Object it : strutture) {
            Struttura struttura = (Struttura) it;
            struttura.setTipo(Struttura.Type.SEARCH_RESULT);
        }
        result.element = store.saveAllSync(strutture, receiver);
    }

    SearchStrutturaTransaction(RealmStore store, List existingResults, List strutture, Ref.ObjectRef result) {
        this.store = store;
        this.existingResults = existingResults;
        this.strutture = strutture;
        this.result = result;
    }
}
