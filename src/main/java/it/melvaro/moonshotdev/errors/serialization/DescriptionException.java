/*
 * Throwable holding a required, non-null description read through getDescription; getMessage is
 * not overridden, so Throwable's own message stays null.
 */
package it.melvaro.moonshotdev.errors.serialization;

import kotlin.jvm.internal.Intrinsics;

public final class DescriptionException extends Throwable {
    private final String description;

    public DescriptionException(String description) {
        super();
        Intrinsics.checkNotNullParameter(description, "description");
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }
}
