/*
 * Builds a Picasso OkHttp3Downloader on demand: get() pulls an OkHttpClient from its provider and
 * passes it to PicassoModule. Nothing is cached, so each get() repeats both steps, and whether
 * instances are shared depends on how the provider and the module are scoped.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApiClientFactory implements Factory<com.jakewharton.picasso.OkHttp3Downloader> {
    private final PicassoModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public ApiClientFactory(PicassoModule module, Provider<OkHttpClient> provider) {
        this.module = module;
        this.okHttpClientProvider = provider;
    }

    @Override // javax.inject.Provider
    public com.jakewharton.picasso.OkHttp3Downloader get() {
        com.jakewharton.picasso.OkHttp3Downloader provideOkHttp3Downloader = this.module.provideOkHttp3Downloader(this.okHttpClientProvider.get());
        // If the module returns null, the call fails here with a NullPointerException carrying
        // this message, so callers never receive null.
        Preconditions.checkNotNull(provideOkHttp3Downloader, "Cannot return null from a non-@Nullable @Provides method");
        return provideOkHttp3Downloader;
    }

    public static Factory<com.jakewharton.picasso.OkHttp3Downloader> create(PicassoModule module, Provider<OkHttpClient> provider) {
        return new ApiClientFactory(module, provider);
    }
}
