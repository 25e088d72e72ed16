package it.melvaro.moonshotdev.components.ui.calendar

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.format.DayFormatter

/**
 * Gives each day of the calendar the spoken description [formatter] makes of its date. The calendar
 * library in use (material-calendarview 1.4.3) formats the day labels only, so the descriptions are
 * put on its day views whenever the calendar is laid out (month pages are built as they are shown).
 */
fun MaterialCalendarView.setDayFormatterContentDescription(formatter: DayFormatter) {
    viewTreeObserver.addOnGlobalLayoutListener { describeDays(this, formatter) }
}

/** The library's day view is not public: its date is read through its public getDate. */
private fun describeDays(view: View, formatter: DayFormatter) {
    if (view is CheckedTextView && view.javaClass.simpleName == "DayView") {
        val getDate = view.javaClass.getMethod("getDate").apply { isAccessible = true }
        val day = getDate.invoke(view) as? CalendarDay ?: return
        val description = formatter.format(day)
        if (view.contentDescription != description) view.contentDescription = description
    } else if (view is ViewGroup) {
        for (i in 0 until view.childCount) describeDays(view.getChildAt(i), formatter)
    }
}
