package it.melvaro

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

/** A screen whose app bar is the toolbar of the ui_components_activity layout. */
interface ToolbarHost : LayoutBindingHost {

    /** Shows [title] in the toolbar, with the back arrow when [showBack], hiding the title row unless [showTitle]. */
    fun setToolbarTitle(title: String, showBack: Boolean = false, showTitle: Boolean = false) {
        layoutBinding.titleText.text = title
        layoutBinding.titleText.visibility = if (showTitle || title.isNotEmpty()) View.VISIBLE else View.GONE
        (context as? AppCompatActivity)?.supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(showBack)
        }
    }

    /** The line under the title; an empty text hides it. */
    fun setSubTitle(subtitle: String) {
        layoutBinding.subtitleText.text = subtitle
        showSubToolbar(subtitle.isNotEmpty())
    }

    fun showSubToolbar(show: Boolean) {
        layoutBinding.subtitleText.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setSubToolbarBackColorResource(colorRes: Int) {
        layoutBinding.subtitleText.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    /** Colours the toolbar, e.g. back to the default green after an error colour. */
    fun showErrorResource(colorRes: Int) {
        layoutBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    /** Shows the logo [drawableRes] in the toolbar in place of the title, read aloud as [description]. */
    fun showMessageWithCode(drawableRes: Int, description: String) {
        layoutBinding.logoImage.setImageResource(drawableRes)
        layoutBinding.logoImage.contentDescription = description
        layoutBinding.logoImage.visibility = View.VISIBLE
        layoutBinding.titleText.visibility = View.GONE
    }

    /** Takes the logo away again, back to the title. */
    fun resetToolbar() {
        layoutBinding.logoImage.visibility = View.GONE
        layoutBinding.titleText.visibility = View.VISIBLE
    }

    /** Whether the side drawer may be opened by a swipe. */
    fun setSwipeEnabled(enabled: Boolean) {
        layoutBinding.drawerLayout.setDrawerLockMode(
            if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }

    fun hideKeyboard() {
        val activity = context as? Activity ?: return
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
