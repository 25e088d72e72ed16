package it.melvaro.moonshotdev.extensions;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers used by the binding adapters.
 */
public final class ViewUtils {

    /**
     * Gives the view the width and height, in pixels or as MATCH_PARENT/WRAP_CONTENT, keeping the
     * rest of its layout params.
     */
    public static final void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
