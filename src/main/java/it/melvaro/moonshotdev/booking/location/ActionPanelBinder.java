/*
 * Stores a PermissionManager and a SettingsNavigator directly into fields of a given
 * HomePrenotazioneLocalitaFragment, with one static method per field.
 */
package it.melvaro.moonshotdev.booking.location;

import it.melvaro.moonshotdev.components.ui.SettingsNavigator;
import it.melvaro.moonshotdev.core.PermissionManager;

/**
 * Iniettore dei membri di {@link HomePrenotazioneLocalitaFragment}.
 */
public final class ActionPanelBinder {

	/**
	 * Writes the PermissionManager into the fragment's locationSettings field, replacing any
	 * earlier value.
	 */
	public static void setFilter(HomePrenotazioneLocalitaFragment fragment, PermissionManager settings) {
		fragment.locationSettings = settings;
	}
	
	public static void setClickHandler(HomePrenotazioneLocalitaFragment fragment, SettingsNavigator settingsNavigator) {
		fragment.settingsNavigator = settingsNavigator;
	}
	
}
