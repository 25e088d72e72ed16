/*
 * Creates a DocumentiRepository from five dependencies: a Realm configuration, a
 * ModelCacheManager, the AppConfiguration, a RequestManager and an ApiProvider. The constructor,
 * create and the module call all take them in this same order. Every provider has a distinct type,
 * so the compiler rejects a swapped pair. Each get() resolves all five afresh and calls the module
 * again.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.utils.ModelCacheManager;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.repository.DocumentiRepository;
import javax.inject.Provider;

public final class ScreenPresenterFactory implements Factory<DocumentiRepository> {
    private final ModelModule module;
    private final Provider<RealmConfiguration> realmProvider;
    private final Provider<ModelCacheManager> sessionStoreProvider;
    private final Provider<AppConfiguration> configurationProvider;
    private final Provider<RequestManager> configurationStoreProvider;
    private final Provider<ApiProvider> environmentProvider;

    public ScreenPresenterFactory(ModelModule module, Provider<RealmConfiguration> realmProvider, Provider<ModelCacheManager> sessionStoreProvider, Provider<AppConfiguration> configurationProvider, Provider<RequestManager> configurationStoreProvider, Provider<ApiProvider> environmentProvider) {
        this.module = module;
        this.realmProvider = realmProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.configurationProvider = configurationProvider;
        this.configurationStoreProvider = configurationStoreProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override // javax.inject.Provider
    public DocumentiRepository get() {
        // Arguments are evaluated left to right, so the ModelCacheManager is resolved before the
        // AppConfiguration and the ApiProvider comes last. An exception from any provider stops
        // the sequence and skips the module call.
        DocumentiRepository provideDocumentiModel = this.module.provideDocumentiRepository(this.realmProvider.get(), this.sessionStoreProvider.get(), this.configurationProvider.get(), this.configurationStoreProvider.get(), this.environmentProvider.get());
        // Rejects a null result with a NullPointerException carrying this message, so injection
        // sites always receive a non-null repository.
        Preconditions.checkNotNull(provideDocumentiModel, "Cannot return null from a non-@Nullable @Provides method");
        return provideDocumentiModel;
    }

    public static Factory<DocumentiRepository> create(ModelModule module, Provider<RealmConfiguration> provider, Provider<ModelCacheManager> provider2, Provider<AppConfiguration> provider3, Provider<RequestManager> provider4, Provider<ApiProvider> provider5) {
        return new ScreenPresenterFactory(module, provider, provider2, provider3, provider4, provider5);
    }
}
