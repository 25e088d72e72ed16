package it.melvaro.moonshotdev.extensions;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.moonshotdev.ui.widgets.RecyclerViewTouchEventInterceptor;

/**
 * Touch helpers for RecyclerViewTouchEventInterceptor.
 */
public final class RecyclerUtils {

    /**
     * Calls the listener when a downward drag of more than 200 starts while the list is at its
     * top, as ScrollUtils does for the nested scroll view.
     */
    public static final void attachListener(RecyclerViewTouchEventInterceptor $this,
                                            final Function0<Unit> onScrollFromTopEdgeListener) {
        final float[] startY = new float[1];
        final boolean[] wasAtTop = new boolean[1];
        $this.setDelegate(new RecyclerViewTouchEventInterceptor.TouchInterceptDelegate() {
            @Override
            public boolean onTouchIntercept(MotionEvent event) {
                if (event == null) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startY[0] = event.getY();
                    wasAtTop[0] = !$this.canScrollVertically(-1);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && wasAtTop[0] && event.getY() - startY[0] > 200) {
                    onScrollFromTopEdgeListener.invoke();
                    return true;
                }
                return false;
            }
        });
    }
}
