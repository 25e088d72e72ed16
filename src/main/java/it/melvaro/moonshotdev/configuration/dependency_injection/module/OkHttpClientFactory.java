/*
 * Supplies the OkHttpClient to Dagger by resolving a Cache, an HttpLoggingInterceptor and the
 * AppConfiguration and passing them to NetworkModule.provideOkHttpClient. The field called
 * application holds that NetworkModule. Nothing is resolved at construction, so each get() reads
 * all three providers again and calls the module anew.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import it.melvaro.moonshotdev.core.AppConfiguration;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
   private final NetworkModule application;

   private final Provider<Cache> cache;

   private final Provider<HttpLoggingInterceptor> loggingInterceptor;

   private final Provider<AppConfiguration> configurations;

   public OkHttpClientFactory(NetworkModule application, Provider<Cache> cache,
                              Provider<HttpLoggingInterceptor> loggingInterceptor, Provider<AppConfiguration> configurations) {
      this.application = application;
      this.cache = cache;
      this.loggingInterceptor = loggingInterceptor;
      this.configurations = configurations;
   }

   /**
    * The providers are read left to right (cache, interceptor, configuration) before the module
    * method runs. A null client is rejected with NullPointerException rather than returned.
    */
   @Override
   public OkHttpClient get() {
      return Preconditions.<OkHttpClient>checkNotNull(
            application.provideOkHttpClient(cache.get(), loggingInterceptor.get(), configurations.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<OkHttpClient> create(NetworkModule application,
                                              Provider<Cache> cache, Provider<HttpLoggingInterceptor> loggingInterceptor,
                                              Provider<AppConfiguration> configurations) {
      return new OkHttpClientFactory(application, cache, loggingInterceptor, configurations);
   }
}
