/*
 * Caps the list's measured height at 55% of the display height, taken once at construction from
 * the WindowManager's default display. A shorter list keeps its natural height. The parent's
 * height constraint is always replaced by this cap.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.recyclerview.widget.RecyclerView

class HalfScreenHeightRecyclerView: RecyclerView {

    // Maximum height: 55% of the screen height
    private val targetHeight: Int

    constructor(context: Context, set: AttributeSet?): super(context, set) {
        val metrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        targetHeight = (metrics.heightPixels * .55).toInt()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // AT_MOST lets content measure smaller than the cap but never taller, e.g. a 2000 px
        // display gives a 1100 px ceiling.
        val customHeightMeasureSpec = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, customHeightMeasureSpec)
    }

}
