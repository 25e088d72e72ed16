/*
 * Creates the ApiProvider from a single string read out of the session store of the
 * AppConfiguration.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import kotlin.jvm.internal.Intrinsics;

public final class EnvironmentModule {
    public final ApiProvider provideEnvironment(AppConfiguration configuration) {
        // A null configuration fails here with an exception naming the parameter, before the
        // session store is read.
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // ApiProvider takes the date pattern of the dataRiferimento query parameters.
        String baseUrl = configuration.getSessionStore().getDateFormat();
        return new ApiProvider(baseUrl);
    }
}
