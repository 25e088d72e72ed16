/*
 * Re-exports colour resource ids for the ui library, each read from the app's R.color.
 */
package melvaro.it.uilibrary;

import it.melvaro.moonshotprod.R;

/**
 * Colours of the ui library views.
 */
public final class ColorRes {
    /**
     * PrimaryToggleButton fills an active button with accent and an inactive one with noStrength.
     */
    public static final int accent = R.color.uilibrary_accent;
    public static final int placeholderColor = R.color.uilibrary_placeholder;
    public static final int noStrength = R.color.uilibrary_password_no_strength;
    public static final int weak = R.color.uilibrary_password_weak;
    public static final int strong = R.color.uilibrary_password_strong;
    public static final int excellent = R.color.uilibrary_password_excellent;
}
