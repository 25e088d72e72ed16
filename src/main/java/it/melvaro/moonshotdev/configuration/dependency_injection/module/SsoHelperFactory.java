/*
 * Supplies SsoHelper to Dagger by calling AppModule.provideSsoHelper on each get(). The module is
 * the only state, and a null result from it is turned into a NullPointerException with a fixed
 * message rather than returned.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.melvaro.moonshotdev.analytics.SsoHelper;

public final class SsoHelperFactory implements Factory<SsoHelper> {
   private final AppModule module;

   public SsoHelperFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public SsoHelper get() {
      return Preconditions.<SsoHelper>checkNotNull(
            this.module.provideSsoHelper(), 
            "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<SsoHelper> create(AppModule module) {
      return new SsoHelperFactory(module);
   }
}
