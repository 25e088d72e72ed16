/*
 * Extends the month calendar with vertical swipe detection: a drag past the threshold in either
 * direction calls SwipeListener once per gesture. The intercept path and the touch path each keep
 * their own start point and fired flag, and both still pass every event to the parent class. The
 * month-change listener is wrapped, so callers can swap it through the overridden setter while the
 * single registration made in the constructor stays in place.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

public final class SwipableMaterialCalendarView extends MaterialCalendarView {

    public interface SwipeListener {
        void onSwipeDown();

        void onSwipeUp();
    }

    private float interceptStartY;
    private float touchStartY;
    private boolean interceptSwiped;
    private boolean touchSwiped;
    private SwipeListener swipeListener;
    private OnMonthChangedListener monthChangedListener;
    /**
     * Distance in pixels, the unit of MotionEvent coordinates, that a drag must exceed before a
     * swipe is reported.
     */
    private final float swipeThreshold;

    public SwipableMaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeThreshold = 50.0F;
        // Registered once with the parent; it forwards to whatever monthChangedListener holds at
        // that moment and does nothing while it is null.
        super.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public final void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                OnMonthChangedListener listener = monthChangedListener;
                if (listener != null) {
                    listener.onMonthChanged(widget, date);
                }
            }
        });
    }

    public final SwipeListener getSwipeListener() {
        return swipeListener;
    }

    public final void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public void setOnMonthChangedListener(OnMonthChangedListener listener) {

        // Only the field changes; the parent keeps the forwarding listener from the constructor,
        // so passing null silences callbacks without unregistering anything.
        monthChangedListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptStartY = ev.getY();
                interceptSwiped = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // Positive when the finger moves up: a down at y 300 and a move to 240 give 60,
                // which is over 50, so onSwipeUp fires; a move to 360 gives -60 and onSwipeDown.
                float deltaY = interceptStartY - ev.getY();
                if (Math.abs(deltaY) > swipeThreshold && !interceptSwiped) {
                    SwipeListener listener = swipeListener;
                    if (listener != null) {
                        if (deltaY > 0) listener.onSwipeUp(); else listener.onSwipeDown();
                        // The flag is set only when a listener exists, so without one every later
                        // move is tested again; with one, further moves in the same gesture stay
                        // silent until the next ACTION_DOWN.
                        interceptSwiped = true;
                    }

                }
                break;
            }
            default:
                break;
        }

        // Detection never consumes the event; the parent class decides whether to intercept.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                touchSwiped = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // Same logic as the intercept path, using separate fields.
                float deltaY = touchStartY - event.getY();
                if (Math.abs(deltaY) > swipeThreshold && !touchSwiped) {
                    SwipeListener listener = swipeListener;
                    if (listener != null) {
                        if (deltaY > 0) listener.onSwipeUp(); else listener.onSwipeDown();
                        touchSwiped = true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

}
