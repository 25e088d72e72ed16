/*
 * StubText.getText never returns a value: "throw null" raises a NullPointerException.
 */
package it.melvaro.moonshotdev.components.ui.f;

public final class StubText {

    public final String getText() {
        throw null;
    }
}
