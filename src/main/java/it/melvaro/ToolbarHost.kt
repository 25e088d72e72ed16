package it.melvaro

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

/** The name the booking screens give the toolbar host, whose app bar has the Back and Done areas. */
typealias UiComponentNavigationAppBar = ToolbarHost

/** A screen whose app bar is the toolbar of the ui_components_activity layout. */
interface ToolbarHost : LayoutBindingHost {

    /** Shows [title] in the toolbar, with the back arrow when [showBack] (not given: the arrow the screen set stays; a drawer keeps its toggle), hiding the title row unless [showTitle]. */
    fun setToolbarTitle(title: String, showBack: Boolean? = null, showTitle: Boolean = false) {
        layoutBinding.titleText.text = title
        layoutBinding.titleText.visibility = if (showTitle || title.isNotEmpty()) View.VISIBLE else View.GONE
        (context as? AppCompatActivity)?.supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            if (showBack != null || this@ToolbarHost is NavigationHost) setDisplayHomeAsUpEnabled(showBack == true || this@ToolbarHost is NavigationHost)
        }
    }

    /** Makes the toolbar the screen's action bar, before its title and Up are set. */
    fun initToolbar() {
        (context as? AppCompatActivity)?.setSupportActionBar(layoutBinding.toolbar)
    }

    fun setHomeAsUp(enabled: Boolean) {
        (context as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    fun setupToolbar(title: String, showBack: Boolean = false, showTitle: Boolean = false) =
        setToolbarTitle(title, showBack, showTitle)

    fun showTitle(title: String, showBack: Boolean, showTitle: Boolean) = setToolbarTitle(title, showBack, showTitle)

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
    fun setToolbarColor(colorRes: Int) {
        layoutBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun showErrorResource(colorRes: Int) = setToolbarColor(colorRes)

    /** Shows the logo [drawableRes] in the toolbar in place of the title, read aloud as [description]. */
    fun setToolbarLogo(drawableRes: Int, description: String) {
        layoutBinding.logoImage.setImageResource(drawableRes)
        layoutBinding.logoImage.contentDescription = description
        layoutBinding.logoImage.visibility = View.VISIBLE
        layoutBinding.titleText.visibility = View.GONE
    }

    fun showMessageWithCode(drawableRes: Int, description: String) = setToolbarLogo(drawableRes, description)

    fun setToolbarVisible(isVisible: Boolean) {
        layoutBinding.toolbar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setToolbarEnabled(isEnabled: Boolean) = setToolbarVisible(isEnabled)

    /** The "Back" area at the start of the toolbar: the arrow and its text. */
    private val backText: TextView get() = layoutBinding.toolbar.findViewById(R.id.leftText)

    fun setBackButtonText(text: String) {
        backText.text = text
    }

    /** The text of the navigation (Back) area. */
    fun setTitle(title: String) = setBackButtonText(title)

    fun setNavigationVisible(isVisible: Boolean) {
        layoutBinding.leftAction.visibility = if (isVisible) View.VISIBLE else View.GONE
        backText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setBackClickListener(clickListener: () -> Unit) {
        layoutBinding.leftAction.setOnClickListener { clickListener() }
        backText.setOnClickListener { clickListener() }
    }

    fun setBackEnabled(isEnabled: Boolean) {
        layoutBinding.leftAction.isEnabled = isEnabled
        backText.isEnabled = isEnabled
        layoutBinding.leftAction.alpha = if (isEnabled) 1f else 0.5f
    }

    fun setBackContentDescription(description: String) {
        layoutBinding.leftAction.contentDescription = description
    }

    /** The "Done" (primary) action at the end of the toolbar. */
    fun setDoneText(text: String) {
        layoutBinding.stubChange.text = text
    }

    fun setDoneClickListener(clickListener: () -> Unit) {
        layoutBinding.stubChange.setOnClickListener { clickListener() }
    }

    fun setDoneEnabled(isEnabled: Boolean) {
        layoutBinding.stubChange.isEnabled = isEnabled
        layoutBinding.stubChange.alpha = if (isEnabled) 1f else 0.5f
    }

    fun setDoneVisible(isVisible: Boolean) {
        layoutBinding.stubChange.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setPrimaryText(text: String) = setDoneText(text)

    fun setPrimaryAction(action: () -> Unit) = setDoneClickListener(action)

    fun setPrimaryContentDescription(description: String) {
        layoutBinding.stubChange.contentDescription = description
    }

    /** The "Cancel" text beside the primary action. */
    private val cancelText: TextView get() = layoutBinding.toolbar.findViewById(R.id.rightText)

    fun setCancelText(text: String) {
        cancelText.text = text
    }

    fun setCancelAction(action: () -> Unit) {
        cancelText.setOnClickListener { action() }
    }

    fun setCancelEnabled(isEnabled: Boolean) {
        cancelText.isEnabled = isEnabled
        cancelText.visibility = if (isEnabled) View.VISIBLE else View.GONE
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
