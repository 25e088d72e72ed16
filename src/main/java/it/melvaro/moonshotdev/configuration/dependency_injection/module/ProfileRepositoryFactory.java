/*
 * Provides a PrestazioneSearchService by resolving a RequestManager, an ApiProvider, a
 * PrestazioneRepository and a RealmConfiguration and passing them, in that order, to
 * ModelModule.providePrestazioneSearchService. It holds only the module and the four provider
 * references. Every get() repeats the lookups and the module call, and a null result is turned
 * into an exception.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.PrestazioneSearchService;

public final class ProfileRepositoryFactory implements Factory<PrestazioneSearchService> {
  private final ModelModule module;

  /**
   * Supplies the RequestManager passed first to providePrestazioneSearchService.
   */
  private final Provider<RequestManager> apiServiceProvider;

  private final Provider<ApiProvider> remoteDataSourceProvider;

  /**
   * Supplies the PrestazioneRepository passed third.
   */
  private final Provider<PrestazioneRepository> cacheRepositoryProvider;

  /**
   * Supplies the RealmConfiguration passed last; it is looked up again on each get().
   */
  private final Provider<RealmConfiguration> realmProvider;

  public ProfileRepositoryFactory(ModelModule module,
      Provider<RequestManager> apiServiceProvider,
      Provider<ApiProvider> remoteDataSourceProvider,
      Provider<PrestazioneRepository> cacheRepositoryProvider, Provider<RealmConfiguration> realmProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public PrestazioneSearchService get() {
    // Lookups run left to right, so a provider that throws stops the remaining lookups and the
    // module call.
    PrestazioneSearchService searchService = module.providePrestazioneSearchService(apiServiceProvider.get(), remoteDataSourceProvider.get(), cacheRepositoryProvider.get(), realmProvider.get());
    Preconditions.checkNotNull(searchService, "Cannot return null from a non-@Nullable @Provides method");
    return searchService;
  }

  public static Factory<PrestazioneSearchService> create(ModelModule module,
      Provider<RequestManager> apiServiceProvider,
      Provider<ApiProvider> remoteDataSourceProvider,
      Provider<PrestazioneRepository> cacheRepositoryProvider, Provider<RealmConfiguration> realmProvider) {
    return new ProfileRepositoryFactory(module, apiServiceProvider, remoteDataSourceProvider, cacheRepositoryProvider, realmProvider);
  }
}
