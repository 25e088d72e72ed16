/*
 * Repository of facilities whose methods each open their own Realm instance and store, run one
 * Realm transaction object and then close the Realm. saveSearchResults replaces the stored
 * search-result set with a new list and returns what was saved; saveStrutturePrestazioni does the
 * same replacement for facilities paired with their services.
 */
package it.melvaro.moonshotdev.prenotazione;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.realm.RealmConfiguration;
import io.realm.Realm;

import it.melvaro.moonshotdev.database.RealmStore;
import it.melvaro.moonshotdev.data.entity.Repository;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.contacts.cache.Facility;
import it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm;
import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary;

import java.util.List;

public final class StrutturaRepository extends CrudRepository<Struttura> {
    private final RealmConfiguration realmConfiguration;

    public StrutturaRepository(RealmConfiguration realmConfiguration) {
        super(new RealmStore(Facility.class, realmConfiguration));
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        this.realmConfiguration = realmConfiguration;
    }

    public final List<Struttura> saveSearchResults(List<Struttura> strutture) {
        Intrinsics.checkNotNullParameter(strutture, "strutture");
        Realm realm = Realm.getInstance(this.realmConfiguration);
        Intrinsics.checkNotNullExpressionValue(realm, "Realm.getInstance(realmConfiguration)");
        RealmStore store = new RealmStore(Facility.class, this.realmConfiguration);
        Ref.ObjectRef result = new Ref.ObjectRef();
        // The transaction overwrites this empty default with the saved list; the reference lets
        // the transaction object hand its result back.
        result.element = CollectionsKt.emptyList();
        // Old search results are looked up before the transaction opens and deleted inside it;
        // mask 4 leaves the optional Realm parameter at its default.
        List oldStructures = Repository.CrudManagerCompanion.findByAttributeSync$default(store, "type", Struttura.Type.SEARCH_RESULT.getDbKey(), null, 4, null);
        realm.executeTransaction(new SearchStrutturaTransaction(store, oldStructures, strutture, result));
        store.close();
        realm.close();
        return (List)result.element;
    }

    public final void saveStrutturePrestazioni(List<BookingSummary> strutturePrestazioni) {
        Intrinsics.checkNotNullParameter(strutturePrestazioni, "strutturePrestazioni");
        Realm realm = Realm.getInstance(this.realmConfiguration);
        Intrinsics.checkNotNullExpressionValue(realm, "Realm.getInstance(realmConfiguration)");
        RealmStore store = new RealmStore(Facility.class, this.realmConfiguration);
        RealmStore prestazioneStore = new RealmStore(PrestazioneRealm.class, this.realmConfiguration);
        realm.executeTransaction(new SaveStrutturaPrestazioniTransaction(store, strutturePrestazioni, prestazioneStore));
        // Only the Realm is closed here; the two stores are closed by the transaction itself.
        realm.close();
    }
}
