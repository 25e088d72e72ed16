// Stand-in for MaterialCalendarView.setDayFormatterContentDescription, which later releases of
// material-calendarview have and 1.4.3 (the newest on Maven Central) lacks: every day cell the
// calendar lays out gets the formatter's text as its content description. The listener is the
// calendar's own, so it goes with the calendar's view (not left on the window after it).
@file:JvmName("DayFormatterContentDescription")

package com.prolificinteractive.materialcalendarview

import android.view.View
import android.view.ViewGroup
import com.prolificinteractive.materialcalendarview.format.DayFormatter

fun MaterialCalendarView.setDayFormatterContentDescription(formatter: DayFormatter) {
    addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> describeDays(this, formatter) }
}

private fun describeDays(view: View, formatter: DayFormatter) {
    if (view is DayView) {
        view.contentDescription = formatter.format(view.date)
    } else if (view is ViewGroup) {
        for (i in 0 until view.childCount) describeDays(view.getChildAt(i), formatter)
    }
}
