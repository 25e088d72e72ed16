package it.melvaro.moonshotdev.prenotazioni.calendar.decorator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Date;
import java.util.List;

/**
 * Marks a day with bookings with one dot per colour of the members booked on it, side by side.
 */
public final class ReservedDayDecorator implements DayViewDecorator {
    private static final float RADIUS = 5f;
    private final CalendarDay day;
    private final List<Integer> colors;

    public ReservedDayDecorator(Date day, List<Integer> colors) {
        this.day = CalendarDay.from(day);
        this.colors = colors;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return this.day.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        for (int i = 0; i < this.colors.size(); i++) {
            // centres four radii apart, the row centred under the day's number
            view.addSpan(new ShiftedDotSpan(this.colors.get(i), (int) ((2 * i + 1 - this.colors.size()) * 2 * RADIUS)));
        }
    }

    /** A dot moved sideways by offset from the middle of the day. */
    private static final class ShiftedDotSpan extends DotSpan {
        private final int offset;

        ShiftedDotSpan(int color, int offset) {
            super(RADIUS, color);
            this.offset = offset;
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                CharSequence text, int start, int end, int lineNumber) {
            super.drawBackground(canvas, paint, left + offset, right + offset, top, baseline, bottom, text, start, end, lineNumber);
        }
    }
}
