/*
 * Immutable, serializable value that pairs an image holder with an optional title. Both equals and
 * hashCode cover both fields, which keeps them consistent for hashed collections.
 */
package it.melvaro.moonshotdev.ui.struttura.dettaglio.appbar;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.navigation.ValueHolder;

import java.io.Serializable;

public final class ImageTitle implements Serializable {
    private final ValueHolder image;
    private final String title;

    public ImageTitle(ValueHolder image, String title) {
        this.image = image;
        this.title = title;
    }

    public final ValueHolder getImage() {
        return image;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageTitle)) return false;

        ImageTitle otherStrutturaDetailCollapseAppBarLayout = (ImageTitle) other;

        // The comparison is null-safe. On the image side it uses ValueHolder's own equals, so
        // whether images match by identity or by content depends on that class.
        return Intrinsics.areEqual(image, otherStrutturaDetailCollapseAppBarLayout.image)
                && Intrinsics.areEqual(title, otherStrutturaDetailCollapseAppBarLayout.title);
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0. With a null image and title "a" the result is 0 * 31 + 97 = 97.
        int result = image != null ? image.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StrutturaDetailCollapseAppBarLayout(image=" + image + ", title=" + title + ")";
    }
}
