/*
 * Stateless helpers that read only their arguments and the context's resources, theme or system
 * services. The month bounds use a cleared Calendar, so the time of day is zero. A month index
 * past December rolls into the next year.
 */
package it.melvaro.moonshotdev.navigation

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import java.util.Calendar
import java.util.Date

/**
 * Screen measures, keyboard and month bounds used by the screens.
 */
object UiUtils {
    /**
     * Exposes the object to Java as UiUtils.instance.
     */
    @JvmField
    val instance = this

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // Returns without doing anything when there is no activity or no focused view.
        val view = activity?.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The result is truncated; e.g. 10 dp at density 2.625 gives 26.25, then 26.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform's own dimen by name.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Zero when the platform has no such resource.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getActionBarSize(context: Context): Float {
        val value = TypedValue()
        // Zero when the theme does not define actionBarSize.
        if (!context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) return 0f
        return TypedValue.complexToDimension(value.data, context.resources.displayMetrics)
    }

    /** Width and height of the screen in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context): Pair<Int, Int> =
        context.resources.displayMetrics.let { Pair(it.widthPixels, it.heightPixels) }

    /** First instant of the month; month is zero-based. */
    @JvmStatic
    fun getMonthStart(year: Int, month: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month, 1) }.time

    /** Last millisecond of the month; month is zero-based. */
    @JvmStatic
    fun getMonthEnd(year: Int, month: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month + 1, 1); add(Calendar.MILLISECOND, -1) }.time
}
