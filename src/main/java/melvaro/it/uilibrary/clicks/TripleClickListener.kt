package melvaro.it.uilibrary.clicks

import android.os.SystemClock
import android.view.View

/**
 * Click listener that answers only the third click of a quick series: each click must follow the
 * previous one within 500 ms, else the count starts again.
 */
abstract class TripleClickListener : View.OnClickListener {
    private var clicks = 0
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        clicks = if (clicks > 0 && now - lastClickTime <= 500) clicks + 1 else 1
        lastClickTime = now
        if (clicks == 3) {
            clicks = 0
            onTripleClick(v)
        }
    }

    abstract fun onTripleClick(v: View)
}
