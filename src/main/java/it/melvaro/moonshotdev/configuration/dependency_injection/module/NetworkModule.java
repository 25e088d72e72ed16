package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;

import java.io.File;

import it.melvaro.moonshotdev.api.network.HttpClientBuilder;
import it.melvaro.moonshotdev.api.network.JsonConverter;
import it.melvaro.moonshotdev.manager.AppConfiguration;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule {
    /**
     * Cache capped at 10485760 bytes, which is 10 × 1024 × 1024, that is 10 MiB.
     */
    public final Cache provideCache(File cacheFile) {
        // Kotlin null check; a null file throws before the Cache is built.
        Intrinsics.h(cacheFile, "cacheFile");
        return new Cache(cacheFile, (long)10485760);
    }

    public final File provideCacheDirectory(Context context) {
        Intrinsics.h(context, "context");
        // The okhttp_cache subfolder lives under the app's cache directory, so the system may
        // clear it.
        return new File(context.getCacheDir(), "okhttp_cache");
    }

    public final HttpLoggingInterceptor provideLoggingInterceptor() {
        // Level NONE means HttpLogger receives no request or response lines until the level is
        // raised.
        HttpLoggingInterceptor interceptor = (new HttpLoggingInterceptor(HttpLogger.instance)).setLevel(HttpLoggingInterceptor.Level.NONE);
        Intrinsics.d(interceptor, "HttpLoggingInterceptor(H…ngInterceptor.Level.NONE)");
        return interceptor;
    }

    public final OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor loggingInterceptor, AppConfiguration configuration) {
        Intrinsics.h(cache, "cache");
        Intrinsics.h(loggingInterceptor, "loggingInterceptor");
        Intrinsics.h(configuration, "configuration");

        // Client construction is delegated to HttpClientBuilder, using the client config taken
        // from the configuration.
        return new HttpClientBuilder()
                .build("moonshotprod", cache, loggingInterceptor, configuration.getClientConfig());
    }


    public final JsonConverter provideJsonConverter() {
        return new JsonConverter();
    }
}
