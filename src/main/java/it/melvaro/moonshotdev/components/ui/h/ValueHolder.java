/*
 * ValueHolder is Serializable, but getValue throws a NullPointerException on every call.
 */
package it.melvaro.moonshotdev.components.ui.h;

import java.io.Serializable;

public final class ValueHolder implements Serializable {

    public final String getValue() {
        throw null;
    }
}
