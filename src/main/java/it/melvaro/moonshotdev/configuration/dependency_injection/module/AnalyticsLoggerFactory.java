/*
 * Supplies an AnalyticsLogger to the Dagger object graph. On each get call it takes
 * EncryptedPreferences from its provider and passes it to AppModule.provideAnalyticsLogger. A null
 * result from the module becomes a NullPointerException, so a caller of get never receives null.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.analytics.EncryptedPreferences;

public final class AnalyticsLoggerFactory implements Factory<AnalyticsLogger> {
  private final AppModule module;

  private final Provider<EncryptedPreferences> sharedPreferenceManagerProvider;

  public AnalyticsLoggerFactory(AppModule module,
      Provider<EncryptedPreferences> sharedPreferenceManagerProvider) {
    this.module = module;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public AnalyticsLogger get() {
    // Nothing is cached here, so every get resolves the preferences provider again and builds a
    // new logger through the module; whether the preferences object is shared depends on how that
    // provider is scoped.
    return Preconditions.checkNotNull(module.provideAnalyticsLogger(sharedPreferenceManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsLogger> create(AppModule module,
      Provider<EncryptedPreferences> sharedPreferenceManagerProvider) {
    return new AnalyticsLoggerFactory(module, sharedPreferenceManagerProvider);
  }
}
