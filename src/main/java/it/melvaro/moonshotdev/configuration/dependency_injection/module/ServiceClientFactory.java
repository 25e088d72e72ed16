/*
 * Builds a RequestManager from a single NetworkRequestExecutor through
 * AppModule.provideRequestManager. It looks the executor up on each get() and rejects a null
 * result.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import it.melvaro.moonshotdev.analytics.NetworkRequestExecutor;
import it.melvaro.moonshotdev.core.RequestManager;

public final class ServiceClientFactory implements Factory<RequestManager> {
  private final AppModule module;

  private final Provider<NetworkRequestExecutor> apiClientProvider;

  public ServiceClientFactory(AppModule module, Provider<NetworkRequestExecutor> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public RequestManager get() {
    // If the executor provider is backed by ApiClientFactory2, this one lookup sets off that
    // factory's seven provider calls and its module call.
    RequestManager requestManager = module.provideRequestManager(apiClientProvider.get());
    Preconditions.checkNotNull(requestManager, "Cannot return null from a non-@Nullable @Provides method");
    return requestManager;
  }

  public static Factory<RequestManager> create(AppModule module,
      Provider<NetworkRequestExecutor> apiClientProvider) {
    return new ServiceClientFactory(module, apiClientProvider);
  }
}
