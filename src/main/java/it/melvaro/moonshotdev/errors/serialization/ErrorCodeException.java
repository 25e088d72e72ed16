package it.melvaro.moonshotdev.errors.serialization;

import i.s.c.Intrinsics;

/**
 * This is a checked throwable that pairs a code with its description. No message reaches
 * Throwable, so getMessage returns null and both values are read through the getters.
 */
public final class ErrorCodeException extends Throwable {
    private String code;
    private final String description;

    public ErrorCodeException(String code, String description) {
        super();
        Intrinsics.h(code, "code");
        Intrinsics.h(description, "description");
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
