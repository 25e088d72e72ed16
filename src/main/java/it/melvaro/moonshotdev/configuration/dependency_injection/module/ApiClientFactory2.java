/*
 * Supplies a NetworkRequestExecutor to Dagger from an AppModule and seven dependency providers. On
 * each get(), it resolves every provider and passes the results to
 * AppModule.provideNetworkRequestExecutor. The constructor and the static create method are two
 * ways to build the same factory. Nothing is cached here, so every get() repeats the lookups and
 * the module call; any reuse depends on how the providers themselves are scoped.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import it.melvaro.moonshotdev.analytics.NetworkRequestExecutor;
import it.melvaro.moonshotdev.data.JsonConverter;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.ClientConfig;
import it.melvaro.moonshotdev.core.ReachabilityService;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiClientFactory2 implements Factory<NetworkRequestExecutor> {
  /**
   * Module whose provideNetworkRequestExecutor method does the construction; it is called again on
   * every get().
   */
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ClientConfig> clientConfigProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  /**
   * Supplies the ReachabilityService that goes in as the fourth argument to
   * provideNetworkRequestExecutor.
   */
  private final Provider<ReachabilityService> authTokenStoreProvider;

  private final Provider<AppConfiguration> configurationProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ApiClientFactory2(AppModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ClientConfig> clientConfigProvider, Provider<JsonConverter> jsonConverterProvider,
      Provider<ReachabilityService> authTokenStoreProvider,
      Provider<AppConfiguration> configurationProvider, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.clientConfigProvider = clientConfigProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.authTokenStoreProvider = authTokenStoreProvider;
    this.configurationProvider = configurationProvider;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public NetworkRequestExecutor get() {
    // Providers are queried left to right in the module method's parameter order: OkHttpClient,
    // ClientConfig, JsonConverter, ReachabilityService, AppConfiguration, Cache,
    // HttpLoggingInterceptor. An exception thrown by any provider or by the module propagates out
    // of get().
    NetworkRequestExecutor requestExecutor = module.provideNetworkRequestExecutor(okHttpClientProvider.get(), clientConfigProvider.get(), jsonConverterProvider.get(), authTokenStoreProvider.get(), configurationProvider.get(), cacheProvider.get(), loggingInterceptorProvider.get());
    // Dagger's check throws a NullPointerException with this message if the module returned null,
    // so callers never receive a null executor.
    Preconditions.checkNotNull(requestExecutor, "Cannot return null from a non-@Nullable @Provides method");
    return requestExecutor;
  }

  /**
   * Takes the same parameters as the constructor and wraps them in a new factory, so two calls
   * produce two independent factories.
   */
  public static Factory<NetworkRequestExecutor> create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ClientConfig> clientConfigProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<ReachabilityService> authTokenStoreProvider,
      Provider<AppConfiguration> configurationProvider, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ApiClientFactory2(module, okHttpClientProvider, clientConfigProvider, jsonConverterProvider, authTokenStoreProvider, configurationProvider, cacheProvider, loggingInterceptorProvider);
  }
}
