/*
 * Produces the ClientConfig by combining a ReachabilityService and the AppConfiguration through
 * ServiceModule.provideReachabilityMonitor, which builds a RequestDispatcher from them. The module
 * takes the reachability service first but passes the configuration first to the RequestDispatcher
 * constructor. This factory only has to follow the parameter order of the module.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.ClientConfig;
import it.melvaro.moonshotdev.core.ReachabilityService;
import javax.inject.Provider;

public final class ReachabilityMonitorFactory implements Factory<ClientConfig> {
    private final ServiceModule module;
    private final Provider<ReachabilityService> reachabilityServiceProvider;
    private final Provider<AppConfiguration> configurationProvider;

    public ReachabilityMonitorFactory(ServiceModule module, Provider<ReachabilityService> provider, Provider<AppConfiguration> provider2) {
        this.module = module;
        this.reachabilityServiceProvider = provider;
        this.configurationProvider = provider2;
    }

    @Override // javax.inject.Provider
    public ClientConfig get() {
        // Each call asks both providers again. If the reachability service provider is unscoped,
        // every ClientConfig gets its own service instance.
        ClientConfig provideReachabilityMonitor = this.module.provideReachabilityMonitor(this.reachabilityServiceProvider.get(), this.configurationProvider.get());
        Preconditions.checkNotNull(provideReachabilityMonitor, "Cannot return null from a non-@Nullable @Provides method");
        return provideReachabilityMonitor;
    }

    public static Factory<ClientConfig> create(ServiceModule module, Provider<ReachabilityService> provider, Provider<AppConfiguration> provider2) {
        return new ReachabilityMonitorFactory(module, provider, provider2);
    }
}
