/*
 * Produces a ModelCacheManager by calling AppModule.provideModelCacheManager with an
 * AppConfiguration and an ApiUpdateRepository, both fetched from their providers on each get().
 * The result is null-checked before it is returned, and nothing is cached between calls.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.utils.ModelCacheManager;
import it.melvaro.moonshotdev.repository.ApiUpdateRepository;

public final class ApiRepositoryFactory implements Factory<ModelCacheManager> {
  private final AppModule module;

  private final Provider<AppConfiguration> configurationProvider;

  /**
   * Supplies the ApiUpdateRepository passed as the second argument to provideModelCacheManager.
   */
  private final Provider<ApiUpdateRepository> schedulerProvider;

  public ApiRepositoryFactory(AppModule module, Provider<AppConfiguration> configurationProvider,
      Provider<ApiUpdateRepository> schedulerProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ModelCacheManager get() {
    ModelCacheManager modelCacheManager = module.provideModelCacheManager(configurationProvider.get(), schedulerProvider.get());
    // If the module method returns null, this throws a NullPointerException with the message
    // instead of handing out a null binding.
    Preconditions.checkNotNull(modelCacheManager, "Cannot return null from a non-@Nullable @Provides method");
    return modelCacheManager;
  }

  public static Factory<ModelCacheManager> create(AppModule module,
      Provider<AppConfiguration> configurationProvider,
      Provider<ApiUpdateRepository> schedulerProvider) {
    return new ApiRepositoryFactory(module, configurationProvider, schedulerProvider);
  }
}
