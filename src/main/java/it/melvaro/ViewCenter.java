package it.melvaro;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewCenter {
    public static final class ViewCenterHelper {

        private ViewCenterHelper() {}

        // centra una view sopra un'altra
        public final void centerOn(View view, View onView) {

            // Integer division truncates odd widths: a 101 px view over a centre at 300 starts at
            // 250.
            int left = (int) (centerX(onView) - view.getWidth() / 2);
            // Vertical centre uses onView's top plus half its height, in the parent's coordinates.
            int top = (int) onView.getY() + onView.getHeight() / 2 - view.getHeight() / 2;

            view.layout(left, top, left + view.getWidth(), top + view.getHeight());
        }

        // centra orizzontalmente una view rispetto a un'altra
        public final void alignHorizontally(View view, View onView) {
            view.setX(onView.getX() + onView.getWidth() / 2 - view.getWidth() / 2);
        }

        // converte da unità DP a unità PX rispettando la densità schermo
        public final int dpToPx(Context context, int val) {
            // Scales by the logical density over the 160 dpi baseline: 10 dp at densityDpi 320 gives
            // 20 px, whatever the measured physical density of the screen.
            return Math.round(val * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
        }

        // ritorna il punto X al centro della view
        public final float centerX(View view) {
            return view.getX() + view.getWidth() / 2;
        }

        public ViewCenterHelper(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Shared stateless helper; all methods can be called through this single instance.
     */
    static final public ViewCenterHelper companion = new ViewCenterHelper();
}
