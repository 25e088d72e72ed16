/*
 * Serializable wrapper around one non-null value of any type. ViewBindings.loadImage picks how to
 * load an image from that value's runtime type.
 */
package it.melvaro.moonshotdev.navigation;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ValueHolder implements Serializable
{

    private final Object value;


    public final Object getValue() {
        return this.value;
    }

    public ValueHolder(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
