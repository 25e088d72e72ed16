/*
 * Assembles a SecurityManager for Dagger from eight dependencies and passes them to
 * AppModule.provideSecurityManager. The dependencies are device info, configuration, encrypted
 * preferences, an API provider, a request manager, a network executor, an SSO helper and a
 * reachability service. Each get() resolves all eight again and calls the module method anew. The
 * factory keeps no state beyond its module and provider references, and a null result is turned
 * into an exception.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.analytics.NetworkRequestExecutor;
import it.melvaro.moonshotdev.analytics.SsoHelper;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.DeviceInfo;
import it.melvaro.moonshotdev.core.ReachabilityService;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.core.SecurityManager;

public final class AuthManagerFactory implements Factory<SecurityManager> {
  private final AppModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AppConfiguration> configurationProvider;

  /**
   * Supplies the EncryptedPreferences instance passed as the third argument to
   * provideSecurityManager.
   */
  private final Provider<EncryptedPreferences> loginServiceProvider;

  /**
   * Supplies the ApiProvider passed fourth.
   */
  private final Provider<ApiProvider> remoteDataSourceProvider;

  /**
   * Supplies the RequestManager passed fifth; ServiceClientFactory is one factory that builds this
   * type.
   */
  private final Provider<RequestManager> apiServiceProvider;

  /**
   * Supplies the NetworkRequestExecutor passed sixth; ApiClientFactory2 is one factory that builds
   * this type.
   */
  private final Provider<NetworkRequestExecutor> apiClientProvider;

  /**
   * Supplies the SsoHelper passed seventh.
   */
  private final Provider<SsoHelper> sessionStoreProvider;

  /**
   * Supplies the ReachabilityService passed last.
   */
  private final Provider<ReachabilityService> authTokenStoreProvider;

  public AuthManagerFactory(AppModule module, Provider<DeviceInfo> deviceInfoProvider,
      Provider<AppConfiguration> configurationProvider,
      Provider<EncryptedPreferences> loginServiceProvider,
      Provider<ApiProvider> remoteDataSourceProvider,
      Provider<RequestManager> apiServiceProvider,
      Provider<NetworkRequestExecutor> apiClientProvider,
      Provider<SsoHelper> sessionStoreProvider,
      Provider<ReachabilityService> authTokenStoreProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
    this.configurationProvider = configurationProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.apiClientProvider = apiClientProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.authTokenStoreProvider = authTokenStoreProvider;
  }

  @Override
  public SecurityManager get() {
    // All eight providers are queried in parameter order before the module is called. If any
    // provider throws, the module method is never reached and no SecurityManager is built.
    SecurityManager securityManager = module.provideSecurityManager(deviceInfoProvider.get(), configurationProvider.get(), loginServiceProvider.get(), remoteDataSourceProvider.get(), apiServiceProvider.get(), apiClientProvider.get(), sessionStoreProvider.get(), authTokenStoreProvider.get());
    // A null from the module becomes a NullPointerException carrying this message.
    Preconditions.checkNotNull(securityManager, "Cannot return null from a non-@Nullable @Provides method");
    return securityManager;
  }

  /**
   * Builds a new factory around the same arguments the constructor takes.
   */
  public static Factory<SecurityManager> create(AppModule module,
      Provider<DeviceInfo> deviceInfoProvider, Provider<AppConfiguration> configurationProvider,
      Provider<EncryptedPreferences> loginServiceProvider,
      Provider<ApiProvider> remoteDataSourceProvider,
      Provider<RequestManager> apiServiceProvider,
      Provider<NetworkRequestExecutor> apiClientProvider,
      Provider<SsoHelper> sessionStoreProvider,
      Provider<ReachabilityService> authTokenStoreProvider) {
    return new AuthManagerFactory(module, deviceInfoProvider, configurationProvider, loginServiceProvider, remoteDataSourceProvider, apiServiceProvider, apiClientProvider, sessionStoreProvider, authTokenStoreProvider);
  }
}
