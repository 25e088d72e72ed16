/*
 * Injection hook that writes the activity's imageManager field directly, with no check on either
 * argument.
 */
package it.melvaro.moonshotdev.components.ui.attachPictures;

import it.melvaro.moonshotdev.core.ImageManager;

public final class AttachPicturesActivityModelSetter {
    public static void setModel(AttachPicturesActivity attachPicturesActivity, ImageManager imageManager) {
        attachPicturesActivity.imageManager = imageManager;
    }
}
