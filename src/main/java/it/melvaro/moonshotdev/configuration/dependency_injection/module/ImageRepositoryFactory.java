/*
 * Provides a PictureLoader: get() asks its provider for an ImageManager and hands it to
 * ImageRepositoryModule, which wraps it in a new PictureLoader.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.melvaro.moonshotdev.core.ImageManager;
import it.melvaro.moonshotdev.image.PictureLoader;
import javax.inject.Provider;

public final class ImageRepositoryFactory implements Factory<PictureLoader> {
    private final ImageRepositoryModule module;
    private final Provider<ImageManager> imageManagerProvider;

    public ImageRepositoryFactory(ImageRepositoryModule module, Provider<ImageManager> provider) {
        this.module = module;
        this.imageManagerProvider = provider;
    }

    @Override // javax.inject.Provider
    public PictureLoader get() {
        // The module constructs a fresh PictureLoader on each call, so two get() calls return two
        // distinct loaders unless a scoped wrapper sits around this factory.
        PictureLoader provideImageRepository = this.module.provideImageRepository(this.imageManagerProvider.get());
        Preconditions.checkNotNull(provideImageRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideImageRepository;
    }

    public static Factory<PictureLoader> create(ImageRepositoryModule module, Provider<ImageManager> provider) {
        return new ImageRepositoryFactory(module, provider);
    }
}
