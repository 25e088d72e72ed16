/*
 * Watches touches in onInterceptTouchEvent. ACTION_DOWN records the start Y and clears swiped.
 * Each ACTION_MOVE then measures the travel from that start against the threshold. The first move
 * past it calls onSwipe, then onSwipeUp or onSwipeDown, and sets swiped so that later moves of the
 * same gesture report nothing.
 */
package it.melvaro.moonshotdev.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A layout that reports vertical swipes of more than 50 pixels over its children, at most once per
 * gesture, without taking the gesture from them.
 */
public final class SwipableLinearLayout extends LinearLayout {

    public interface SwipeListener {
        void onSwipe(SwipableLinearLayout swipableLinearLayout);

        void onSwipeDown();

        void onSwipeUp();
    }

    private final float swipeThreshold = 50.0F;
    private float startY;
    private boolean swiped;
    private SwipeListener swipeListener;

    public SwipableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                swiped = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // A positive delta means the finger moved up.
                float deltaY = startY - ev.getY();
                // Example: starting at y 400, a move to 340 gives deltaY 60, which is past 50, so
                // onSwipeUp is called. A move to 450 gives -50, which is not past, so nothing
                // happens yet. With no listener set, swiped stays false.
                if (Math.abs(deltaY) > swipeThreshold && !swiped && swipeListener != null) {
                    swipeListener.onSwipe(this);
                    if (deltaY > 0) swipeListener.onSwipeUp(); else swipeListener.onSwipeDown();
                    swiped = true;
                }
                break;
            }
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
