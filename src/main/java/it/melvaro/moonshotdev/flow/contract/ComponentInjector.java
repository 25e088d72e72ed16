/*
 * Assigns the settings navigator to a HomePrenotazioneTipoDiagnosticaFragment by setting its field
 * directly after construction.
 */
package it.melvaro.moonshotdev.flow.contract;

import it.melvaro.moonshotdev.components.ui.SettingsNavigator;

public final class ComponentInjector {
    public static void setComponent(HomePrenotazioneTipoDiagnosticaFragment $instance, SettingsNavigator component) {
        $instance.settingsNavigator = component;
    }
}
