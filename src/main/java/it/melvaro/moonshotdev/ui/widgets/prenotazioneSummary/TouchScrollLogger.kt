/*
 * Touch listener that writes the recycler's scrollY to the verbose log on each ACTION_DOWN and
 * returns false for every event, so the view still handles each touch itself.
 */
package it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

internal class TouchScrollLogger(private val recycler: RecyclerView) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Timber.v("recycler view summary scrollY: " + recycler.scrollY)
            }

            else -> {/* nothing */
            }
        }
        return false
    }
}
