package it.melvaro.moonshotdev.components.ui.drawer;

import java.io.Serializable;

/**
 * Serializable holder of the enabled state of an app layout.
 */
public final class LayoutState implements Serializable {

    /**
     * This always throws a NullPointerException through throw null, so callers never receive a
     * value.
     */
    public final boolean isEnabled() {
        throw null;
    }
}
