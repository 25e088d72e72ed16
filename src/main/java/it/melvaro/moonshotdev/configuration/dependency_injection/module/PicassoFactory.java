/*
 * Supplies Picasso to Dagger by resolving a Context and an OkHttp3Downloader and handing both to
 * PicassoModule.providePicasso. Construction only stores the module and providers, and each get()
 * resolves them again and asks the module for a new Picasso.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import android.content.Context;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PicassoFactory implements Factory<Picasso> {
  private final PicassoModule picassoModule;

  private final Provider<Context> context;

  private final Provider<OkHttp3Downloader> okHttp3Downloader;

  public PicassoFactory(PicassoModule picassoModule, Provider<Context> context,
      Provider<OkHttp3Downloader> okHttp3Downloader) {
    this.picassoModule = picassoModule;
    this.context = context;
    this.okHttp3Downloader = okHttp3Downloader;
  }

  /**
   * The context is resolved before the downloader, matching providePicasso's parameter order. A
   * null result throws NullPointerException with the fixed message.
   */
  @Override
  public Picasso get() {
    return Preconditions.<Picasso>checkNotNull(
        picassoModule.providePicasso(context.get(), okHttp3Downloader.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(PicassoModule picassoModule,
      Provider<Context> context, Provider<OkHttp3Downloader> okHttp3Downloader) {
    return new PicassoFactory(picassoModule, context, okHttp3Downloader);
  }
}
