/*
 * Supplies PrestazioneRepository2. On each get it resolves a RealmConfiguration, a RequestManager
 * and an ApiProvider, in that order, and passes them to ModelModule.providePrestazioneRepository2.
 * Construction only stores the providers, so dependencies are resolved lazily at get time. A null
 * return from the module raises a NullPointerException.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;

public final class PrestazioneRepository2Factory implements Factory<PrestazioneRepository2> {
  private final ModelModule module;

  /**
   * Passed first, the same position it takes in PacchettoRepositoryFactory.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiProvider> apiProviderProvider;

  public PrestazioneRepository2Factory(ModelModule module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RequestManager> requestManagerProvider, Provider<ApiProvider> apiProviderProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.apiProviderProvider = apiProviderProvider;
  }

  @Override
  public PrestazioneRepository2 get() {
    // Builds a new repository on every call; whether two calls share anything depends on how the
    // Realm configuration, request manager and API provider are scoped.
    return Preconditions.checkNotNull(module.providePrestazioneRepository2(realmConfigurationProvider.get(), requestManagerProvider.get(), apiProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrestazioneRepository2> create(ModelModule module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RequestManager> requestManagerProvider, Provider<ApiProvider> apiProviderProvider) {
    return new PrestazioneRepository2Factory(module, realmConfigurationProvider, requestManagerProvider, apiProviderProvider);
  }
}
