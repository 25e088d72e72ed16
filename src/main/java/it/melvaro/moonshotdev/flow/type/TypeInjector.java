/*
 * Assigns the settings navigator to a HomePrenotazioneTipoServizioFragment by setting its field
 * directly.
 */
package it.melvaro.moonshotdev.flow.type;

import it.melvaro.moonshotdev.components.ui.SettingsNavigator;

public final class TypeInjector {
    public static void setComponent(HomePrenotazioneTipoServizioFragment $instance, SettingsNavigator component) {
        $instance.settingsNavigator = component;
    }
}
