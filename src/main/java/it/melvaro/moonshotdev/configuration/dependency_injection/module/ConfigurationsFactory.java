/*
 * Supplies AppConfiguration to Dagger by resolving the EncryptedPreferences provider and passing
 * the value to ConfigurationsModule.provideConfigurations, which wraps it in an ApiSettings. The
 * provider is read on each get(), not at construction. Each call therefore yields a new
 * ApiSettings over whatever preferences instance the provider returns at that moment.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.core.AppConfiguration;

public final class ConfigurationsFactory implements Factory<AppConfiguration> {
  private final ConfigurationsModule configurationsModule;

  private final Provider<EncryptedPreferences> sharedPreferencesManager;

  public ConfigurationsFactory(ConfigurationsModule configurationsModule,
      Provider<EncryptedPreferences> sharedPreferencesManager) {
    this.configurationsModule = configurationsModule;
    this.sharedPreferencesManager = sharedPreferencesManager;
  }

  /**
   * A null from the module is rejected with NullPointerException, so an injected AppConfiguration
   * is never null.
   */
  @Override
  public AppConfiguration get() {
    return Preconditions.<AppConfiguration>checkNotNull(
        configurationsModule.provideConfigurations(sharedPreferencesManager.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfiguration> create(
      ConfigurationsModule configurationsModule,
      Provider<EncryptedPreferences> sharedPreferencesManager) {
    return new ConfigurationsFactory(configurationsModule, sharedPreferencesManager);
  }
}
