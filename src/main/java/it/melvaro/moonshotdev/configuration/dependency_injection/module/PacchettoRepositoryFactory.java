/*
 * Supplies PacchettoRepository. On each get it resolves a RealmConfiguration, a RequestManager and
 * an ApiProvider, then passes them to ModelModule.providePacchettoRepository. The providers are
 * only stored at construction and are not touched until get runs. A null result is turned into a
 * NullPointerException.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.repository.PacchettoRepository;

public final class PacchettoRepositoryFactory implements Factory<PacchettoRepository> {
  private final ModelModule module;

  /**
   * Resolved first on each get and passed as the module method's first argument.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<RequestManager> requestManagerProvider;

  /**
   * Resolved last and passed as the third argument.
   */
  private final Provider<ApiProvider> apiProviderProvider;

  public PacchettoRepositoryFactory(ModelModule module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RequestManager> requestManagerProvider, Provider<ApiProvider> apiProviderProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.apiProviderProvider = apiProviderProvider;
  }

  @Override
  public PacchettoRepository get() {
    // Argument order is Realm configuration, request manager, then API provider. This matches
    // PrestazioneRepository2Factory but not PrestazioneRepositoryFactory, which puts the Realm
    // configuration last.
    return Preconditions.checkNotNull(module.providePacchettoRepository(realmConfigurationProvider.get(), requestManagerProvider.get(), apiProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PacchettoRepository> create(ModelModule module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RequestManager> requestManagerProvider, Provider<ApiProvider> apiProviderProvider) {
    return new PacchettoRepositoryFactory(module, realmConfigurationProvider, requestManagerProvider, apiProviderProvider);
  }
}
