/*
 * Supplies a LocationManager by resolving a Context, a PermissionManager and a SensorManager2 and
 * passing them to AppModule.provideLocationHandler. Each get() repeats the three lookups and the
 * module call, and a null result is rejected with an exception.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import it.melvaro.moonshotdev.core.LocationManager;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.SensorManager2;

public final class UserRepositoryFactory implements Factory<LocationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the PermissionManager passed second; PreferenceStoreFactory is one factory that
   * builds this type.
   */
  private final Provider<PermissionManager> preferenceStoreProvider;

  /**
   * Supplies the SensorManager2 passed third; LocalStorageFactory is one factory that builds this
   * type.
   */
  private final Provider<SensorManager2> localStorageProvider;

  public UserRepositoryFactory(AppModule module, Provider<Context> contextProvider,
      Provider<PermissionManager> preferenceStoreProvider,
      Provider<SensorManager2> localStorageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public LocationManager get() {
    // All three providers are resolved before the module call, so a failure while getting the
    // Context prevents the PermissionManager and SensorManager2 lookups from running.
    LocationManager locationManager = module.provideLocationHandler(contextProvider.get(), preferenceStoreProvider.get(), localStorageProvider.get());
    Preconditions.checkNotNull(locationManager, "Cannot return null from a non-@Nullable @Provides method");
    return locationManager;
  }

  public static Factory<LocationManager> create(AppModule module,
      Provider<Context> contextProvider, Provider<PermissionManager> preferenceStoreProvider,
      Provider<SensorManager2> localStorageProvider) {
    return new UserRepositoryFactory(module, contextProvider, preferenceStoreProvider, localStorageProvider);
  }
}
