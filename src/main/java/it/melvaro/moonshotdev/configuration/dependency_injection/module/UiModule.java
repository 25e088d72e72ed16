/*
 * Creates a new SettingsNavigator, with no dependencies, each time provideUiComponent is called.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import it.melvaro.moonshotdev.components.ui.SettingsNavigator;

public final class UiModule {
    public final SettingsNavigator provideUiComponent() {
        return new SettingsNavigator();
    }
}
