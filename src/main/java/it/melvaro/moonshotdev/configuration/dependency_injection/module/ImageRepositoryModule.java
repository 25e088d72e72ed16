/*
 * Wraps an ImageManager in a new PictureLoader on each call. A null manager is rejected with an
 * exception naming the parameter, before anything is constructed.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import it.melvaro.moonshotdev.core.ImageManager;
import it.melvaro.moonshotdev.image.PictureLoader;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRepositoryModule {
    public final PictureLoader provideImageRepository(ImageManager imageManager) {
        Intrinsics.checkNotNullParameter(imageManager, "imageManager");
        return new PictureLoader(imageManager);
    }
}
