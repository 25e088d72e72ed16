/*
 * Declares an empty final class that has no fields, methods or constructor of its own.
 */
package it.melvaro.moonshotdev.facilitysearch.presenter;

public final class ButtonActionSwitchMap {
}
