/*
 * Item touch listener that never intercepts and ignores every event it is given, so touches reach
 * the list's children and its own scrolling unchanged.
 */
package it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoOpItemTouchListener : RecyclerView.OnItemTouchListener {

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Nothing to do
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Nothing to do
    }
}
