/*
 * Builds the app's AppConfiguration as an ApiSettings over the given encrypted preferences. A null
 * preferences argument fails at once, naming the parameter, before anything is constructed.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.api.ApiSettings;
import it.melvaro.moonshotdev.core.AppConfiguration;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationsModule {
    public final AppConfiguration provideConfigurations(EncryptedPreferences sharedPreferencesManager) {
        Intrinsics.checkNotNullParameter(sharedPreferencesManager, "sharedPreferencesManager");
        return new ApiSettings(sharedPreferencesManager);
    }
}
