/*
 * Supplies the ReachabilityService by handing a Context and an OkHttpClient to
 * ServiceModule.provideReachabilityService, which constructs a ConnectivityMonitor around them.
 * The factory caches nothing, so each get() builds a new monitor.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.melvaro.moonshotdev.core.ReachabilityService;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ReachabilityServiceFactory implements Factory<ReachabilityService> {
    private final ServiceModule module;
    private final Provider<Context> contextProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public ReachabilityServiceFactory(ServiceModule module, Provider<Context> provider, Provider<OkHttpClient> provider2) {
        this.module = module;
        this.contextProvider = provider;
        this.okHttpClientProvider = provider2;
    }

    @Override // javax.inject.Provider
    public ReachabilityService get() {
        // The Context is resolved before the OkHttpClient. A null from either provider reaches the
        // module, whose parameter checks throw before the ConnectivityMonitor is built.
        ReachabilityService provideReachabilityService = this.module.provideReachabilityService(this.contextProvider.get(), this.okHttpClientProvider.get());
        Preconditions.checkNotNull(provideReachabilityService, "Cannot return null from a non-@Nullable @Provides method");
        return provideReachabilityService;
    }

    public static Factory<ReachabilityService> create(ServiceModule serviceModule, Provider<Context> provider, Provider<OkHttpClient> provider2) {
        return new ReachabilityServiceFactory(serviceModule, provider, provider2);
    }
}
