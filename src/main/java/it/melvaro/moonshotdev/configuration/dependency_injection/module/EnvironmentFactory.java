/*
 * Provides an ApiProvider by taking the AppConfiguration from its provider and passing it to
 * EnvironmentModule.provideEnvironment. Every get() rebuilds through the module, so each new
 * ApiProvider is built from whatever the configuration provider returns at that moment. A null
 * result is rejected with a NullPointerException.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import javax.inject.Provider;

public final class EnvironmentFactory implements Factory<ApiProvider> {
    private final EnvironmentModule module;
    private final Provider<AppConfiguration> configurationProvider;

    public EnvironmentFactory(EnvironmentModule module, Provider<AppConfiguration> provider) {
        this.module = module;
        this.configurationProvider = provider;
    }

    @Override // javax.inject.Provider
    public ApiProvider get() {
        ApiProvider provideEnvironment = this.module.provideEnvironment(this.configurationProvider.get());
        Preconditions.checkNotNull(provideEnvironment, "Cannot return null from a non-@Nullable @Provides method");
        return provideEnvironment;
    }

    public static Factory<ApiProvider> create(EnvironmentModule module, Provider<AppConfiguration> provider) {
        return new EnvironmentFactory(module, provider);
    }
}
