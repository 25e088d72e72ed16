/*
 * Supplies a SearchRepository by resolving a RequestManager, an ApiProvider, a RealmConfiguration
 * and an AppConfiguration and passing them to ModelModule.provideSearchRepository. Each get()
 * repeats the four lookups and the module call, and throws if the module returns null. The static
 * create method is another route to the constructor.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.repository.SearchRepository;

public final class TaskRepositoryFactory implements Factory<SearchRepository> {
    private final ModelModule module;

    /**
     * Supplies the RequestManager passed first to provideSearchRepository.
     */
    private final Provider<RequestManager> apiServiceProvider;

    private final Provider<ApiProvider> remoteDataSourceProvider;

    /**
     * Supplies the RealmConfiguration passed third.
     */
    private final Provider<RealmConfiguration> realmProvider;

    /**
     * Supplies the AppConfiguration passed last to provideSearchRepository.
     */
    private final Provider<AppConfiguration> configurationProvider;

    public TaskRepositoryFactory(ModelModule module, Provider<RequestManager> apiServiceProvider,
                                 Provider<ApiProvider> remoteDataSourceProvider, Provider<RealmConfiguration> realmProvider,
                                 Provider<AppConfiguration> configurationProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.realmProvider = realmProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public SearchRepository get() {
        // Lookups run in the order the module takes them (RequestManager, ApiProvider,
        // RealmConfiguration, AppConfiguration), and a provider that throws stops the ones after
        // it.
        SearchRepository searchRepository = module.provideSearchRepository(
                apiServiceProvider.get(), remoteDataSourceProvider.get(), realmProvider.get(), configurationProvider.get());
        Preconditions.checkNotNull(searchRepository, "Cannot return null from a non-@Nullable @Provides method");
        return searchRepository;
    }

    public static Factory<SearchRepository> create(ModelModule module,
                                                   Provider<RequestManager> apiServiceProvider, Provider<ApiProvider> remoteDataSourceProvider,
                                                   Provider<RealmConfiguration> realmProvider, Provider<AppConfiguration> configurationProvider) {
        return new TaskRepositoryFactory(
                module, apiServiceProvider, remoteDataSourceProvider, realmProvider, configurationProvider);
    }
}
