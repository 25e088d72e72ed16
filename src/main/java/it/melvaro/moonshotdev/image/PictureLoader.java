package it.melvaro.moonshotdev.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import it.melvaro.moonshotdev.core.ImageManager;

/**
 * Thin wrapper that fixes the loading options passed to ImageManager.
 */
public final class PictureLoader {

    private final ImageManager imageManager;

    public PictureLoader(ImageManager imageManager) {
        super();
        this.imageManager = imageManager;
    }

    /**
     * Displays an image from a URL in a target ImageView component.
     *
     * @param imageView Instance of the target ImageView
     * @param url       URL of the image resource
     */
    public final void showImage(ImageView imageView, String url) {

        this.imageManager.load(url,
                imageView,
                null,
                null,
                false,
                true,
                ImageManager.ScaleType.CENTER_CROP);

    }

    /**
     * Displays an image from a URL in a target ImageView component or an instance of the error drawable.
     *
     * @see showImage
     * @param imageView Instance of the target ImageView
     * @param url       URL of the image resource
     */
    public final void showImageWithError(ImageView imageView, String url, Drawable errorDrawable) {

        this.imageManager.load(url,
                imageView,
                null,
                errorDrawable,
                false,
                true,
                ImageManager.ScaleType.CENTER_CROP);
    }
}
