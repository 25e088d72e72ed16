/*
 * Looks up the Tariffa records whose "prestazione" attribute equals a given id. It opens a new
 * Realm-backed store for each query and closes that store before returning the list.
 */
package it.melvaro.moonshotdev.repository;

import io.realm.RealmConfiguration;

import it.melvaro.moonshotdev.prenotazione.CrudRepository;
import it.melvaro.moonshotdev.database.RealmStore;
import it.melvaro.moonshotdev.contacts.cache.HealthService;
import it.melvaro.moonshotdev.model.appentity.Tariffa;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PrestazioneLinkRepository {
    private final RealmConfiguration realmConfiguration;

    public PrestazioneLinkRepository(RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        this.realmConfiguration = realmConfiguration;
    }

    private final CrudRepository<Tariffa> openStore() {
        // Records use the HealthService Realm class, and the configuration passed to the
        // constructor selects the database.
        return new CrudRepository<>(new RealmStore(HealthService.class, this.realmConfiguration));
    }

    public final List<Tariffa> getPrestazioneLinks(String prestazioneId) {
        Intrinsics.checkNotNullParameter(prestazioneId, "prestazioneId");
        CrudRepository crud = openStore();
        // Matching is by exact attribute value, for example every record with prestazione equal to
        // the id given.
        List<Tariffa> findAllByAttribute = crud.findAllByAttribute("prestazione", prestazioneId);
        crud.close();
        return findAllByAttribute;
    }
}
