/*
 * Holds the building steps for the HTTP stack: a cache directory under the app's cache dir, a
 * size-limited OkHttp Cache over a directory, a logging interceptor routed through HttpLogger, an
 * OkHttpClient built from those pieces plus the configured timeout, and a JSON converter. The
 * methods do not call each other. Factories such as CacheFactory link them by feeding one method's
 * result to another; for example, provideCache takes a File.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;

import java.io.File;

import it.melvaro.moonshotdev.data.HttpClientBuilder;
import it.melvaro.moonshotdev.data.JsonConverter;
import it.melvaro.moonshotdev.core.AppConfiguration;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule {
    public final Cache provideCache(File cacheFile) {
        Intrinsics.checkNotNullParameter(cacheFile, "cacheFile");
        // The maximum size is in bytes: 10485760 = 10 × 1024 × 1024, or 10 MiB. Past that size,
        // OkHttp evicts cached entries.
        return new Cache(cacheFile, (long)10485760);
    }

    public final File provideCacheDirectory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Resolves to <app cache dir>/okhttp_cache. Constructing the File only describes the path
        // and does not create the directory.
        return new File(context.getCacheDir(), "okhttp_cache");
    }

    public final HttpLoggingInterceptor provideLoggingInterceptor() {
        // At Level.NONE the interceptor logs nothing, so HttpLogger receives no lines unless
        // setLevel raises the level.
        HttpLoggingInterceptor interceptor = (new HttpLoggingInterceptor(HttpLogger.instance)).setLevel(HttpLoggingInterceptor.Level.NONE);
        Intrinsics.checkNotNullExpressionValue(interceptor, "HttpLoggingInterceptor(H…ngInterceptor.Level.NONE)");
        return interceptor;
    }

    public final OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor loggingInterceptor, AppConfiguration configuration) {
        // All three inputs are null-checked before the client is built, so a missing dependency
        // fails here with the parameter's name.
        Intrinsics.checkNotNullParameter(cache, "cache");
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        Intrinsics.checkNotNullParameter(configuration, "configuration");

        // Client construction is delegated to HttpClientBuilder, using the timeout taken from the
        // configuration.
        return new HttpClientBuilder()
                .createClient("moonshotprod", cache, loggingInterceptor, configuration.getTimeoutMillis());
    }


    public final JsonConverter provideJsonConverter() {
        // Returns a new converter on each call; this module shares no instance.
        return new JsonConverter();
    }
}
