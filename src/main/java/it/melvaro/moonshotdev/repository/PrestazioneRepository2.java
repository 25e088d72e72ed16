/*
 * Keeps Province records in a Realm-backed store and refreshes them from the status API.
 * refreshPrestazioni sends the request, and its callback uses getStore and getAllPrestazioni to
 * replace every stored record. getPrestazione and getAllPrestazioni read the records back, each
 * opening a new store and closing it after its query.
 */
package it.melvaro.moonshotdev.repository;

import io.realm.RealmConfiguration;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.prenotazione.CrudRepository;
import it.melvaro.moonshotdev.database.RealmStore;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.contacts.cache.CodiceRealm;
import it.melvaro.moonshotdev.model.appentity.Province;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PrestazioneRepository2 {
    private final RequestManager requestManager;
    private final ApiProvider requestProvider;
    private final RealmConfiguration realmConfiguration;

    public PrestazioneRepository2(RequestManager requestManager, ApiProvider requestProvider, RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        this.requestManager = requestManager;
        this.requestProvider = requestProvider;
        this.realmConfiguration = realmConfiguration;
    }

    // Lets the response callback reach the private store.
    public static final CrudRepository getStore(PrestazioneRepository2 repository) {
        // Each call builds a new store, which this method does not close.
        return repository.openStore();
    }

    private final CrudRepository<Province> openStore() {
        // Records use the CodiceRealm Realm class with this repository's configuration.
        return new CrudRepository<>(new RealmStore(CodiceRealm.class, this.realmConfiguration));
    }

    public final Province getPrestazione(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        CrudRepository crud = openStore();
        // The lookup is by id, so a code with no record gives whatever findById returns for a
        // miss.
        Province findById = (Province) crud.findById(code);
        crud.close();
        return findById;
    }

    public final List<Province> getAllPrestazioni() {
        CrudRepository crud = openStore();
        List<Province> allPrestazioni = crud.findAll();
        // The sort produces a new list ordered by name before the store closes. For example, names
        // B, A and null come back as null, A, B.
        List sortedWith = CollectionsKt.sortedWith(allPrestazioni, new PrestazioneComparator());
        crud.close();
        return sortedWith;
    }

    public final void refreshPrestazioni(Function2<? super List<Province>, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The reply goes to PrestazioneRefreshCallback, which also calls getAllPrestazioni to find
        // out what to delete.
        ApiRequest request = this.requestProvider.getStatusApi().getStatus(new PrestazioneRefreshCallback(completion, this));
        this.requestManager.sendRequest(request);
    }
}
