/*
 * Sets up the connectivity layer. A ConnectivityMonitor built from a Context and an OkHttpClient
 * serves as the ReachabilityService. A RequestDispatcher combining that service with the
 * AppConfiguration serves as the ClientConfig. Both methods check their parameters first and
 * construct a new object on every call.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.ClientConfig;
import it.melvaro.moonshotdev.core.ReachabilityService;
import it.melvaro.moonshotdev.service.ConnectivityMonitor;
import it.melvaro.moonshotdev.service.RequestDispatcher;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class ServiceModule {

    public final ReachabilityService provideReachabilityService(Context context, OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        return new ConnectivityMonitor(context, okHttpClient);
    }

    public final ClientConfig provideReachabilityMonitor(ReachabilityService reachabilityService, AppConfiguration configuration) {
        Intrinsics.checkNotNullParameter(reachabilityService, "reachabilityService");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // The arguments are passed in the reverse order of this method's parameters.
        return new RequestDispatcher(configuration, reachabilityService);
    }
}
