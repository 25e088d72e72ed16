/*
 * Turns the File from its provider into an OkHttp Cache through NetworkModule.provideCache and
 * rejects a null result. Each get() builds a new Cache over whatever File the provider returns at
 * that moment.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<File> cacheFileProvider;

  public CacheFactory(NetworkModule module, Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    // NetworkModule.provideCache caps the cache at 10485760 bytes (10 MiB) in the given directory.
    Cache cache = module.provideCache(cacheFileProvider.get());
    Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
    return cache;
  }

  public static Factory<Cache> create(NetworkModule module, Provider<File> cacheFileProvider) {
    return new CacheFactory(module, cacheFileProvider);
  }
}
