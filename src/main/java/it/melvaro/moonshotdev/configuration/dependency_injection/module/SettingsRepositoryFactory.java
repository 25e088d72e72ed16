/*
 * Produces an Account through ModelModule.provideAccount from four dependencies: a
 * ModelCacheManager, a RealmConfiguration, a RequestManager and an ApiProvider. The factory stores
 * only the module and the providers. Each get() resolves all four and calls the module again, so
 * any sharing of Account instances depends on scoping that this class does not do.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.utils.ModelCacheManager;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.repository.Account;

public final class SettingsRepositoryFactory implements Factory<Account> {
  private final ModelModule module;

  /**
   * Supplies the ModelCacheManager passed first; ApiRepositoryFactory is one factory that builds
   * this type.
   */
  private final Provider<ModelCacheManager> apiRepositoryProvider;

  private final Provider<RealmConfiguration> realmProvider;

  /**
   * Supplies the RequestManager passed third.
   */
  private final Provider<RequestManager> apiServiceProvider;

  private final Provider<ApiProvider> remoteDataSourceProvider;

  public SettingsRepositoryFactory(ModelModule module,
      Provider<ModelCacheManager> apiRepositoryProvider, Provider<RealmConfiguration> realmProvider,
      Provider<RequestManager> apiServiceProvider,
      Provider<ApiProvider> remoteDataSourceProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.realmProvider = realmProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public Account get() {
    // When the ModelCacheManager provider is backed by ApiRepositoryFactory, resolving it also
    // resolves an AppConfiguration and an ApiUpdateRepository before the module runs.
    Account account = module.provideAccount(apiRepositoryProvider.get(), realmProvider.get(), apiServiceProvider.get(), remoteDataSourceProvider.get());
    Preconditions.checkNotNull(account, "Cannot return null from a non-@Nullable @Provides method");
    return account;
  }

  public static Factory<Account> create(ModelModule module,
      Provider<ModelCacheManager> apiRepositoryProvider, Provider<RealmConfiguration> realmProvider,
      Provider<RequestManager> apiServiceProvider,
      Provider<ApiProvider> remoteDataSourceProvider) {
    return new SettingsRepositoryFactory(module, apiRepositoryProvider, realmProvider, apiServiceProvider, remoteDataSourceProvider);
  }
}
