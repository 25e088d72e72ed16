/*
 * Builds an AvvisoRepository by resolving a Realm configuration, a ModelCacheManager, an
 * ApiProvider and a RequestManager and passing them to ModelModule.provideAvvisoModel. The factory
 * stores only the providers, so each get() repeats the lookups and the module call. A null result
 * surfaces as a NullPointerException rather than an injected null.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.utils.ModelCacheManager;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.repository.AvvisoRepository;
import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<AvvisoRepository> {
    private final ModelModule module;
    private final Provider<RealmConfiguration> realmProvider;
    private final Provider<ModelCacheManager> sessionStoreProvider;
    private final Provider<ApiProvider> environmentProvider;
    private final Provider<RequestManager> configurationStoreProvider;

    public SplashPresenterFactory(ModelModule module, Provider<RealmConfiguration> realmProvider, Provider<ModelCacheManager> sessionStoreProvider, Provider<ApiProvider> environmentProvider, Provider<RequestManager> configurationStoreProvider) {
        this.module = module;
        this.realmProvider = realmProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.environmentProvider = environmentProvider;
        this.configurationStoreProvider = configurationStoreProvider;
    }

    @Override // javax.inject.Provider
    public AvvisoRepository get() {
        // Java resolves these arguments left to right and asks for the RequestManager last. If an
        // earlier provider throws, the RequestManager is never asked and the module does not run.
        AvvisoRepository provideAvvisoModel = this.module.provideAvvisoModel(this.realmProvider.get(), this.sessionStoreProvider.get(), this.environmentProvider.get(), this.configurationStoreProvider.get());
        Preconditions.checkNotNull(provideAvvisoModel, "Cannot return null from a non-@Nullable @Provides method");
        return provideAvvisoModel;
    }

    public static Factory<AvvisoRepository> create(ModelModule module, Provider<RealmConfiguration> provider, Provider<ModelCacheManager> provider2, Provider<ApiProvider> provider3, Provider<RequestManager> provider4) {
        // Same as calling the constructor. The providers are taken in the order the module
        // expects, with the Realm configuration first and the RequestManager last.
        return new SplashPresenterFactory(module, provider, provider2, provider3, provider4);
    }
}
