package it.melvaro

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

/** A screen of the ui_components_activity layout with a button at its foot and its own app bar views. */
interface ViewBindingHost : LayoutBindingHost {

    /** The button of the bottom bar, added on first use. */
    val bottomButton: Button
        get() = layoutBinding.bottomBar.getChildAt(0) as? Button
            ?: Button(context).also {
                layoutBinding.bottomBar.addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }

    fun setBottomButtonTitle(title: String) {
        bottomButton.text = title
        bottomButton.visibility = View.VISIBLE
    }

    fun setBottomButtonAction(action: () -> Unit) {
        bottomButton.setOnClickListener { action() }
    }

    /** Draws [scrim] behind the foot of the screen, [height] pixels tall. */
    fun setScrim(scrim: Drawable, height: Int) {
        layoutBinding.footerLayout.background = scrim
        layoutBinding.footerLayout.minimumHeight = height
    }

    /** Puts [views] below the app bar's toolbar, one under another, fading them in. */
    fun animateViews(vararg views: View) {
        val bars = layoutBinding.appBar.parent as ViewGroup
        val below = bars.indexOfChild(layoutBinding.appBar) + 1
        views.forEachIndexed { i, it ->
            it.alpha = 0f
            bars.addView(it, below + i)
            it.animate().alpha(1f).setDuration(200).start()
        }
    }
}
