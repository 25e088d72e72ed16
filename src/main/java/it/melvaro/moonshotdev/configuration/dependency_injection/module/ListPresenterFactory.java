/*
 * Builds a SettingsRepository from a Realm configuration, a RequestManager, an ApiProvider and a
 * ModelCacheManager, handed in that order to ModelModule.provideSettingsRepository. The factory
 * stores only providers, so every get() resolves all four afresh and calls the module again. A
 * null result becomes a NullPointerException before it can reach an injection site.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.utils.ModelCacheManager;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.repository.SettingsRepository;
import javax.inject.Provider;

public final class ListPresenterFactory implements Factory<SettingsRepository> {
    private final ModelModule module;
    private final Provider<RealmConfiguration> realmProvider;
    private final Provider<RequestManager> configurationStoreProvider;
    private final Provider<ApiProvider> environmentProvider;
    private final Provider<ModelCacheManager> sessionStoreProvider;

    public ListPresenterFactory(ModelModule module, Provider<RealmConfiguration> realmProvider, Provider<RequestManager> configurationStoreProvider, Provider<ApiProvider> environmentProvider, Provider<ModelCacheManager> sessionStoreProvider) {
        this.module = module;
        this.realmProvider = realmProvider;
        this.configurationStoreProvider = configurationStoreProvider;
        this.environmentProvider = environmentProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override // javax.inject.Provider
    public SettingsRepository get() {
        // Left-to-right evaluation fixes the order in which the providers are asked. If the
        // ModelCacheManager provider throws, the three earlier ones have already run, and any side
        // effects they had are not undone.
        SettingsRepository provideSettingsModel = this.module.provideSettingsRepository(this.realmProvider.get(), this.configurationStoreProvider.get(), this.environmentProvider.get(), this.sessionStoreProvider.get());
        Preconditions.checkNotNull(provideSettingsModel, "Cannot return null from a non-@Nullable @Provides method");
        return provideSettingsModel;
    }

    public static Factory<SettingsRepository> create(ModelModule module, Provider<RealmConfiguration> provider, Provider<RequestManager> provider2, Provider<ApiProvider> provider3, Provider<ModelCacheManager> provider4) {
        return new ListPresenterFactory(module, provider, provider2, provider3, provider4);
    }
}
