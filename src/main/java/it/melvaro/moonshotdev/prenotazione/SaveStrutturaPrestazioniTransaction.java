/*
 * Realm transaction that replaces the stored search-result facilities with those in a list of
 * booking summaries. It first deletes every facility whose type key is SEARCH_RESULT. Then, for
 * each summary, it records the service ids on the facility, marks it as a search result, points
 * each service back to the facility's id and saves the facility and its services. Both stores are
 * closed at the end of execute rather than by the caller.
 */
package it.melvaro.moonshotdev.prenotazione;

import kotlin.collections.CollectionsKt;

import io.realm.Realm;

import it.melvaro.moonshotdev.database.RealmStore;
import it.melvaro.moonshotdev.data.entity.Repository;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SaveStrutturaPrestazioniTransaction implements Realm.Transaction {
    final RealmStore store;
    final List strutturePrestazioni;
    final RealmStore prestazioneStore;

    @Override
    public final void execute(Realm receiver) {
        // With an empty summary list the old search results are still deleted and nothing is
        // saved.
        List oldStructures = store.findByAttributeSync("type", Struttura.Type.SEARCH_RESULT.getDbKey(), receiver);
        store.deleteAllSync(oldStructures, receiver);
        Iterator iterator = strutturePrestazioni.iterator();
        while (iterator.hasNext()) {
            BookingSummary summary = (BookingSummary) iterator.next();

            Struttura struttura = summary.getFacility();
            List<Prestazione> prestazioni = summary.getServices();

            // Presized to the size of the service list, or to 10 if that is not a Collection.
            ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prestazioni, 10));
            for (Prestazione it : prestazioni) {
                ids.add(it.getId());
            }
            struttura.setPrestazioni(ids);
            struttura.setTipo(Struttura.Type.SEARCH_RESULT);

            for (Object it : prestazioni) {
                Prestazione prestazione = (Prestazione) it;
                // Each service gets the facility id, which changes the objects passed in.
                prestazione.setStruttura(struttura.getId());
            }
            // A stored service needs its facility stored first; the facility is saved again below to
            // list the services.
            Repository.CrudManagerCompanion.saveSync$default(store, struttura, null, 2, null);
            Repository.CrudManagerCompanion.saveAllSync$default(prestazioneStore, prestazioni, null, 2, null);
            Repository.CrudManagerCompanion.saveSync$default(store, struttura, null, 2, null);
        }
        prestazioneStore.close();
        store.close();
    }

    SaveStrutturaPrestazioniTransaction(RealmStore store, List strutturePrestazioni, RealmStore prestazioneStore) {
        this.store = store;
        this.strutturePrestazioni = strutturePrestazioni;
        this.prestazioneStore = prestazioneStore;
    }

}
