/*
 * Throwable carrying an error code and a description, both required non-null at construction and
 * read through getters; neither becomes the Throwable message.
 */
package it.melvaro.moonshotdev.errors.serialization;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorCodeException extends Throwable {
    private String code;
    private final String description;

    public ErrorCodeException(String code, String description) {
        super();
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(description, "description");
        this.code = code;
        this.description = description;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDescription() {
        return this.description;
    }
}
