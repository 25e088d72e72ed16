/*
 * Immutable, serializable pair of texts for one notice, an accessibility description and a
 * message, both non-null and bound into each pager page.
 */
package it.melvaro.moonshotdev.home.avvisi;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AvvisoLayout implements Serializable {
    private final String contentDescription;
    private final String message;

    public AvvisoLayout(String contentDescription, String message) {
        // Null arguments fail here, at construction, instead of later when the page is bound.
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        Intrinsics.checkNotNullParameter(message, "message");
        this.contentDescription = contentDescription;
        this.message = message;
    }

    public final String getContentDescription() {
        return contentDescription;
    }

    public final String getMessage() {
        return message;
    }
}
