/*
 * Hands an AppConfiguration to a fragment by assigning its configuration field from outside the
 * fragment's own code.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog;

import it.melvaro.moonshotdev.core.AppConfiguration;

public final class ConfigInjector {
	public static void injectConfigurations(PrenotazioneDisponibilitaFasceOrarieFragment injectee, AppConfiguration configurations) {
		injectee.configuration = configurations;
	}
}
