package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dagger module that derives the API provider from the app configuration.
 */
public final class EnvironmentModule {
    public final ApiProvider provideEnvironment(AppConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // The base URL is read at build time, so an ApiProvider keeps the environment that was
        // current when it was created.
        String baseUrl = configuration.getEnvironment().getBaseUrl();
        return new ApiProvider(baseUrl);
    }
}
