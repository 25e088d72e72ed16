/*
 * Re-exports drawable resource ids for the ui library views, each read from the app's R.drawable.
 */
package melvaro.it.uilibrary;

import it.melvaro.moonshotprod.R;

/**
 * Drawables of the ui library views.
 */
public final class DrawableRes {
    public static final int address = R.drawable.uilibrary_icon_address;
    public static final int distance = R.drawable.uilibrary_icon_distance;
    public static final int iconPasswordShown = R.drawable.uilibrary_icon_password_shown;
    public static final int iconPasswordHidden = R.drawable.uilibrary_icon_password_hidden;
    public static final int indicatorChecked = R.drawable.uilibrary_indicator_checked;
    public static final int indicatorUnchecked = R.drawable.uilibrary_indicator_unchecked;
    /**
     * EditText swaps between these two backgrounds in clearError and showError, keeping its own
     * padding.
     */
    public static final int defaultBackground = R.drawable.uilibrary_password_background;
    public static final int errorBackground = R.drawable.uilibrary_password_error_background;
}
