package it.melvaro.moonshotdev.extensions;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.moonshotdev.ui.widgets.RecyclerViewTouchEventInterceptor;

/**
 * Scroll helpers for RecyclerViewTouchEventInterceptor.
 */
public final class RecyclerUtils {

    /**
     * Runs onScrollFromTopEdgeListener when the user drags the list down from its top, as
     * ScrollUtils does for a scroll view.
     */
    public static final void attachListener(final RecyclerViewTouchEventInterceptor $this,
                                            final Function0<Unit> onScrollFromTopEdgeListener) {
        $this.setDelegate(new RecyclerViewTouchEventInterceptor.TouchInterceptDelegate() {
            /* Whether the list was at its top when the touch began, and where the touch began */
            private boolean wasAtTop;
            private float startY;

            @Override
            public boolean onTouchIntercept(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    wasAtTop = !$this.canScrollVertically(-1);
                    startY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && wasAtTop && !$this.canScrollVertically(-1) && event.getY() - startY > 200) {
                    onScrollFromTopEdgeListener.invoke();
                    return true;
                }
                return false;
            }
        });
    }
}
