/*
 * Supplies the OkHttp HttpLoggingInterceptor to Dagger by calling
 * NetworkModule.provideLoggingInterceptor on every get(). It has no providers of its own, so the
 * module is its only input.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
   private final NetworkModule module;

   public LoggingInterceptorFactory(NetworkModule module) {
      this.module = module;
   }

   /**
    * A null interceptor from the module is turned into a NullPointerException, so the HTTP client
    * setup never receives null.
    */
   @Override
   public HttpLoggingInterceptor get() {
      return Preconditions.<HttpLoggingInterceptor>checkNotNull(
            module.provideLoggingInterceptor(), 
            "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<HttpLoggingInterceptor> create(NetworkModule module) {
      return new LoggingInterceptorFactory(module);
   }
}
