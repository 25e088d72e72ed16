/*
 * Consumes every touch event and turns each ACTION_UP into performClick, so the view's own
 * onTouchEvent handling is skipped.
 */
package melvaro.it.uilibrary.spinners

import android.view.MotionEvent
import android.view.View

internal object SpinnerTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> v.performClick()
        }
        return true
    }
}
