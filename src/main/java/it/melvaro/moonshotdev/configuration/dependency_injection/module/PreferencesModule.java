/*
 * Binds SharedPreferences to the default preferences obtained through Android's PreferenceManager
 * for the given Context.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Questa classe fornisce SharedPreferences come dipendenza
 */
public final class PreferencesModule {

	public final SharedPreferences providePreferences(Context context) {

		return PreferenceManager.getDefaultSharedPreferences(context);
	}

}
