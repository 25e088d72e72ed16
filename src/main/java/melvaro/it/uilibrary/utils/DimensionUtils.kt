/*
 * All three functions give the same result through TypedValue.applyDimension.
 */
package melvaro.it.uilibrary.utils

import android.content.Context
import android.util.TypedValue

/** Converts density-independent pixels into pixels of the device's screen. */
object DimensionUtils {
    /**
     * Example: on a screen of density 2.0, 8 dp gives 16 px.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun dpToPixels(context: Context, dp: Float): Float = dpToPx(context, dp)

    @JvmStatic
    fun toPixels(context: Context, dp: Float): Float = dpToPx(context, dp)
}
