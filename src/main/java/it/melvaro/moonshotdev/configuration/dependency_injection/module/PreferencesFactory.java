/*
 * Supplies SharedPreferences. It resolves a Context and passes it to
 * PreferencesModule.providePreferences, which returns the default preferences for that context. A
 * null return is rejected with a NullPointerException.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved on every call; the module delegates to PreferenceManager, so this
    // binding yields the default preferences file rather than a named one.
    return Preconditions.checkNotNull(module.providePreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }
}
