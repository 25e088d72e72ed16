/*
 * Assembles an AdherentRepository from four injected dependencies: a Realm configuration, a
 * RequestManager, an ApiProvider and EncryptedPreferences. Each get() resolves all four providers
 * and passes them to ModelModule.provideAdherentRepository. The module is therefore called again
 * every time, and any caching depends on how the providers are scoped.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import javax.inject.Provider;

public final class DetailPresenterFactory implements Factory<AdherentRepository> {
    private final ModelModule module;
    private final Provider<RealmConfiguration> realmProvider;
    private final Provider<RequestManager> configurationStoreProvider;
    private final Provider<ApiProvider> environmentProvider;
    private final Provider<EncryptedPreferences> detailStoreProvider;

    public DetailPresenterFactory(ModelModule module, Provider<RealmConfiguration> realmProvider, Provider<RequestManager> configurationStoreProvider, Provider<ApiProvider> environmentProvider, Provider<EncryptedPreferences> detailStoreProvider) {
        this.module = module;
        this.realmProvider = realmProvider;
        this.configurationStoreProvider = configurationStoreProvider;
        this.environmentProvider = environmentProvider;
        this.detailStoreProvider = detailStoreProvider;
    }

    @Override // javax.inject.Provider
    public AdherentRepository get() {
        // Java evaluates these arguments left to right, so the providers are resolved in the order
        // realm, request manager, api provider, preferences. If one of them throws, the later ones
        // are never asked and the module is not called.
        AdherentRepository provideAdherentModel = this.module.provideAdherentRepository(this.realmProvider.get(), this.configurationStoreProvider.get(), this.environmentProvider.get(), this.detailStoreProvider.get());
        // Throws a NullPointerException with this message if the module returned null, which keeps
        // the non-null contract of the Provider.
        Preconditions.checkNotNull(provideAdherentModel, "Cannot return null from a non-@Nullable @Provides method");
        return provideAdherentModel;
    }

    public static Factory<AdherentRepository> create(ModelModule module, Provider<RealmConfiguration> provider, Provider<RequestManager> provider2, Provider<ApiProvider> provider3, Provider<EncryptedPreferences> provider4) {
        return new DetailPresenterFactory(module, provider, provider2, provider3, provider4);
    }
}
