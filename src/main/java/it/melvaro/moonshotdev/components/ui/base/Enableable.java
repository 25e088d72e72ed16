/*
 * Lets callers ask whether an implementing object is enabled.
 */
package it.melvaro.moonshotdev.components.ui.base;

public interface Enableable {
    boolean isEnabled();
}
