/*
 * Exposes UiModule.provideUiComponent as a Dagger Factory for SettingsNavigator. It has no
 * providers, so each get() just calls the module and rejects a null result.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.melvaro.moonshotdev.components.ui.SettingsNavigator;

public final class UiComponentFactory implements Factory<SettingsNavigator> {
  private final UiModule module;

  public UiComponentFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public SettingsNavigator get() {
    // Each call yields a new SettingsNavigator, since UiModule constructs one per call.
    SettingsNavigator settingsNavigator = module.provideUiComponent();
    Preconditions.checkNotNull(settingsNavigator, "Cannot return null from a non-@Nullable @Provides method");
    return settingsNavigator;
  }

  public static Factory<SettingsNavigator> create(UiModule module) {
    return new UiComponentFactory(module);
  }
}
