/*
 * Supplies the AppUpgradeStatusManager binding. It resolves EncryptedPreferences from its provider
 * and hands it to AppModule.provideAppUpgradeStatusManager, which builds an AppVersionTracker. The
 * result is null-checked, so a null from the module surfaces as a NullPointerException.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.utils.AppUpgradeStatusManager;

public final class AppUpgradeStatusManagerFactory implements Factory<AppUpgradeStatusManager> {
  private final AppModule module;

  private final Provider<EncryptedPreferences> sharedPreferenceManagerProvider;

  public AppUpgradeStatusManagerFactory(AppModule module,
      Provider<EncryptedPreferences> sharedPreferenceManagerProvider) {
    this.module = module;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public AppUpgradeStatusManager get() {
    // Each call resolves the preferences provider and creates a fresh tracker; this factory keeps
    // no instance between calls.
    return Preconditions.checkNotNull(module.provideAppUpgradeStatusManager(sharedPreferenceManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppUpgradeStatusManager> create(AppModule module,
      Provider<EncryptedPreferences> sharedPreferenceManagerProvider) {
    return new AppUpgradeStatusManagerFactory(module, sharedPreferenceManagerProvider);
  }
}
