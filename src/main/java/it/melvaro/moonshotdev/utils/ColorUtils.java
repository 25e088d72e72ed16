package it.melvaro.moonshotdev.utils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Colour lookups for screens. The fragment must be attached, since the colour is read from its
 * context.
 */
public final class ColorUtils {

    public static int getColor(Fragment fragment, int colorRes) {
        return ContextCompat.getColor(fragment.requireContext(), colorRes);
    }
}
