package it.melvaro.moonshotdev.prenotazione;

import i.n.j_2;
import i.s.c.Intrinsics;
import i.s.c.m;

import io.realm.RealmConfiguration;
import io.realm.Realm;

import it.melvaro.moonshotdev.database.RealmStore;
import it.melvaro.moonshotdev.data.entity.Repository;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.contacts.cache.Facility;
import it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm;
import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary;

import java.util.List;

/**
 * Stores Struttura entities as Facility rows; search results are the rows whose tipo is
 * SEARCH_RESULT.
 */
public final class StrutturaRepository extends CrudRepository<Struttura> {
    private final RealmConfiguration realmConfiguration;

    public StrutturaRepository(RealmConfiguration realmConfiguration) {
        super(new RealmStore(Facility.class, realmConfiguration));
        Intrinsics.h(realmConfiguration, "realmConfiguration");
        this.realmConfiguration = realmConfiguration;
    }

    public final List<Struttura> saveSearchResults(List<Struttura> strutture) {
        Intrinsics.h(strutture, "strutture");
        Realm realm = Realm.getInstance(this.realmConfiguration);
        Intrinsics.d(realm, "Realm.getInstance(realmConfiguration)");
        RealmStore store = new RealmStore(Facility.class, this.realmConfiguration);
        m result = new m();
        result.e = j_2.e();
        // The old search results are queried before the transaction begins and then deleted inside
        // it.
        List oldStructures = Repository.CrudManagerCompanion.findByAttribute(store, "tipo", Struttura.Tipo.SEARCH_RESULT.getDbKey(), null, 4, null);
        realm.executeTransaction(new SearchStrutturaTransaction(store, oldStructures, strutture, result));
        store.close();
        return (List)result.e;
    }

    public final void saveStrutturePrestazioni(List<BookingSummary> strutturePrestazioni) {
        Intrinsics.h(strutturePrestazioni, "strutturePrestazioni");
        Realm realm = Realm.getInstance(this.realmConfiguration);
        Intrinsics.d(realm, "Realm.getInstance(realmConfiguration)");
        RealmStore store = new RealmStore(Facility.class, this.realmConfiguration);
        RealmStore prestazioneStore = new RealmStore(PrestazioneRealm.class, this.realmConfiguration);
        // The transaction closes both stores when it finishes, so they are not closed here.
        realm.executeTransaction(new SaveStrutturaPrestazioniTransaction(store, strutturePrestazioni, prestazioneStore));
    }
}
