/*
 * Supplies PrestazioneRepository. On each get it resolves a RequestManager, an ApiProvider and a
 * RealmConfiguration, in that order, and passes them to ModelModule.providePrestazioneRepository.
 * PrenotazioneManagerFactory also takes this repository as one of its inputs, so that factory
 * calls get here while building its own result. A null result raises a NullPointerException.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;

public final class PrestazioneRepositoryFactory implements Factory<PrestazioneRepository> {
  private final ModelModule module;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiProvider> apiProviderProvider;

  /**
   * Passed last, unlike PacchettoRepositoryFactory and PrestazioneRepository2Factory, which pass
   * the Realm configuration first.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public PrestazioneRepositoryFactory(ModelModule module,
      Provider<RequestManager> requestManagerProvider, Provider<ApiProvider> apiProviderProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.requestManagerProvider = requestManagerProvider;
    this.apiProviderProvider = apiProviderProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public PrestazioneRepository get() {
    // Each call resolves all three providers and creates a fresh repository; nothing is cached
    // between calls.
    return Preconditions.checkNotNull(module.providePrestazioneRepository(requestManagerProvider.get(), apiProviderProvider.get(), realmConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrestazioneRepository> create(ModelModule module,
      Provider<RequestManager> requestManagerProvider, Provider<ApiProvider> apiProviderProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new PrestazioneRepositoryFactory(module, requestManagerProvider, apiProviderProvider, realmConfigurationProvider);
  }
}
