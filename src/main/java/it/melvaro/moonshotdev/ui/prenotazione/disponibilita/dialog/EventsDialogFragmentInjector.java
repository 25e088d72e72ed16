/*
 * Sets the AppConfiguration on an EventsDialogFragment, which its currentLocale then reads to get
 * the session locale.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog;

import it.melvaro.moonshotdev.core.AppConfiguration;

public final class EventsDialogFragmentInjector {
	public static void injectConfigurations(EventsDialogFragment injectee, AppConfiguration configurations) {
		injectee.configurations = configurations;
	}
}
