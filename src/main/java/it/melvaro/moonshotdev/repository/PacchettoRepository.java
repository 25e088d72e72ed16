/*
 * Keeps the health package list as JSON text under the single key "pacchetti" in a Realm-backed
 * key-value store, and refreshes it from the network. refreshPacchetti sends the package search
 * request, and its callback replaces the stored entry. getPacchetti later reads and parses that
 * same entry without any request. Each read opens a new store from the Realm configuration and
 * closes it after one lookup.
 */
package it.melvaro.moonshotdev.repository;

import io.realm.RealmConfiguration;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.prenotazione.CrudRepository;
import it.melvaro.moonshotdev.database.RealmStore;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.repository.cache.KeyValuePair;
import it.melvaro.moonshotdev.model.appentity.HealthPackage;
import it.melvaro.moonshotdev.model.appentity.KeyValue;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import java.util.List;

public final class PacchettoRepository {
    private final RequestManager requestManager;
    private final ApiProvider requestProvider;
    private final RealmConfiguration realmConfiguration;

    public PacchettoRepository(RequestManager requestManager, ApiProvider requestProvider, RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        this.requestManager = requestManager;
        this.requestProvider = requestProvider;
        this.realmConfiguration = realmConfiguration;
    }

    // Lets the response callback reach the private store.
    public static final CrudRepository getStore(PacchettoRepository repository) {
        // Each call builds a new store; this method does not close it.
        return repository.openStore();
    }

    private final CrudRepository<KeyValue> openStore() {
        // Records use the KeyValuePair Realm class and this repository's configuration. No store
        // is cached between calls.
        return new CrudRepository<>(new RealmStore(KeyValuePair.class, this.realmConfiguration));
    }

    public final List<HealthPackage> getPacchetti() {
        CrudRepository it = openStore();
        List<HealthPackage> it2 = null;
        KeyValue keyValue = (KeyValue) it.findById("pacchetti");
        // The store is closed right after the lookup, before the text is parsed.
        it.close();
        if (keyValue != null) {
            Object fromJson = new Gson().fromJson(keyValue.getValue(), new PacchettoListType().getType());
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(it.value\u2026ist<Pacchetto>>(){}.type)");
            it2 = (List) fromJson;
        }
        // When no entry is stored, for example before the first refresh, the result is an empty
        // list rather than null.
        return it2 != null ? it2 : CollectionsKt.emptyList();
    }

    /**
     * Returns the raw stored entry for any key. The refresh callback uses it to find the old entry
     * before saving the new one.
     */
    public final KeyValue getPacchetto(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        CrudRepository crud = openStore();
        KeyValue findById = (KeyValue) crud.findById(key);
        crud.close();
        return findById;
    }

    public final void refreshPacchetti(Function2<? super List<HealthPackage>, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The completion is invoked from PacchettoRefreshCallback when the reply is handled, not
        // by this method.
        ApiRequest request = this.requestProvider.getPackageSearchApi().searchPackages(new PacchettoRefreshCallback(this, completion));
        this.requestManager.sendRequest(request);
    }
}
