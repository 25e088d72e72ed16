/*
 * Builds the image loader. provideOkHttp3Downloader wraps an OkHttpClient in an OkHttp3Downloader,
 * and providePicasso builds a Picasso for a Context that fetches through that downloader, so image
 * downloads go through the given HTTP client.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class PicassoModule {
    public final Picasso providePicasso(Context context, OkHttp3Downloader okHttp3Downloader) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttp3Downloader, "okHttp3Downloader");
        Picasso.Builder localBuilder = new Picasso.Builder(context);
        // Setting the downloader replaces Picasso's default network fetching with the
        // OkHttp-backed one passed in.
        localBuilder.downloader(okHttp3Downloader);
        Picasso picasso = localBuilder.build();
        // Fails fast if the builder returns null, so the method's non-null return holds.
        Intrinsics.checkNotNullExpressionValue(picasso, "Picasso.Builder(context)\u2026\n                .build()");
        return picasso;
    }

    public final OkHttp3Downloader provideOkHttp3Downloader(OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        return new OkHttp3Downloader(okHttpClient);
    }
}
