package it.melvaro.moonshotdev.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

/**
 * Shows images from a URL or a local path and shrinks picture files before they are uploaded.
 */
public interface ImageManager {

    void load(String url, ImageView imageView, Drawable placeholder, Drawable errorDrawable, boolean noCache, boolean noFade, ScaleType scaleType);

    File resize(String path, int maxWidth, int maxHeight, String fileName) throws IOException;

    enum ScaleType {
        CENTER_INSIDE,
        CENTER_CROP
    }
}
