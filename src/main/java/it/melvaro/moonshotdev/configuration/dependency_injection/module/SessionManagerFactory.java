/*
 * Supplies an ImageManager by collecting a Context, a PermissionManager and a Picasso instance
 * from their providers and passing them to AppModule.provideImageManager. Each get() repeats the
 * three lookups and the module call, and a null result is rejected with an exception.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;

import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import it.melvaro.moonshotdev.core.ImageManager;
import it.melvaro.moonshotdev.core.PermissionManager;

public final class SessionManagerFactory implements Factory<ImageManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the PermissionManager passed second; PreferenceStoreFactory is one factory that
   * builds this type.
   */
  private final Provider<PermissionManager> preferenceStoreProvider;

  /**
   * Supplies the Picasso instance passed as the third argument to provideImageManager.
   */
  private final Provider<Picasso> clockProvider;

  public SessionManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<PermissionManager> preferenceStoreProvider, Provider<Picasso> clockProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ImageManager get() {
    // Lookups happen in argument order (Context, then PermissionManager, then Picasso) before the
    // module method runs.
    ImageManager imageManager = module.provideImageManager(contextProvider.get(), preferenceStoreProvider.get(), clockProvider.get());
    Preconditions.checkNotNull(imageManager, "Cannot return null from a non-@Nullable @Provides method");
    return imageManager;
  }

  public static Factory<ImageManager> create(AppModule module,
      Provider<Context> contextProvider, Provider<PermissionManager> preferenceStoreProvider,
      Provider<Picasso> clockProvider) {
    return new SessionManagerFactory(module, contextProvider, preferenceStoreProvider, clockProvider);
  }
}
