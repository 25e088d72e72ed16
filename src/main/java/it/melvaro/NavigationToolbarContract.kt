package it.melvaro

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import it.melvaro.databinding.ToolbarBinding

/**
 * Defines helpers and methods related to a Toolbar with "Back" and "Done" actions.
 */
interface NavigationToolbarContract: ToolbarHost {
    /** The binding of the navigation toolbar inflated into the screen implementing this contract. */
    var navigationToolbarBinding: ToolbarBinding

    /** Called to initialize stuff. It will typically call inflateToolbar to complete the initialization. */
    fun setToolbarBackgroundColor(@ColorInt color: Int?) = NavigationToolbarHelper.inflateToolbar(this, color)

    /** Called to set the text in the "Back" area of the toolbar. */
    override fun setBackButtonText(text: String) = NavigationToolbarHelper.setBackText(this, text)

    /** Called to set the behaviour of the "Back" area when it's tapped. */
    override fun setBackClickListener(clickListener: () -> Unit) = NavigationToolbarHelper.bindBackClick(this, clickListener)

    /** Called to set the visibility of the "Back" area. */
    fun setBackButtonVisible(isVisible: Boolean) = NavigationToolbarHelper.setBackVisible(this, isVisible)

    /** Called to set the title of the toolbar. */
    fun setToolbarTitle(title: String) = NavigationToolbarHelper.setTitleText(this, title)

    /** Called to handle the tapping of the "Done" area of the toolbar. */
    override fun setDoneClickListener(clickListener: () -> Unit) = NavigationToolbarHelper.bindDoneClick(this, clickListener)

    /** Called to change the visibility of the "Done" area. */
    override fun setDoneVisible(isVisible: Boolean) = NavigationToolbarHelper.setDoneVisibility(this, isVisible)

    override fun setDoneText(text: String) = NavigationToolbarHelper.setDoneText(this, text)

    override fun setDoneEnabled(isEnabled: Boolean) = NavigationToolbarHelper.setDoneEnabled(this, isEnabled)

    /**
     * The code to be called from the onCreate of an activity to set the toolbar up.
     */
    object NavigationToolbarHelper {
       // Inflates a fresh toolbar binding and replaces whatever the app bar held, so calling this
       // again discards earlier toolbar state such as the title, click listeners and visibility.
       // The context must be an AppCompatActivity, or this throws after the view has already been
       // swapped in.
       @JvmStatic
       fun inflateToolbar(navigationToolbarContract: NavigationToolbarContract, @ColorInt color: Int?) {
            // Initialize the toolbar
            navigationToolbarContract.navigationToolbarBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(navigationToolbarContract.context),
                    LayoutIds.navigationToolbar,
                    null,
                    false
                )

            // Clearing the app bar first keeps repeated calls from stacking several toolbars.
            navigationToolbarContract.layoutBinding.appBar.removeAllViews()
            navigationToolbarContract.layoutBinding.appBar.addView(navigationToolbarContract.navigationToolbarBinding.toolbar)

            // A null color leaves the background from the inflated layout unchanged.
            if (color != null) {
                navigationToolbarContract.navigationToolbarBinding.toolbar.setBackgroundColor(color)
            }

            // The contract's context is expected to be the activity itself, because the toolbar is
            // installed as its support action bar.
            val activity = navigationToolbarContract.context
            if (activity is AppCompatActivity) {
                activity.setSupportActionBar(navigationToolbarContract.navigationToolbarBinding.toolbar)
                // The call is skipped when the activity reports no support action bar.
                activity.supportActionBar?.setDisplayShowTitleEnabled(false)
            } else {
                throw RuntimeException("The UiComponentNavigationAppBar activity must be an AppCompatActivity")
            }
        }

        @JvmStatic
        fun bindBackClick(navigationToolbarContract: NavigationToolbarContract, clickListener: () -> Unit){
            navigationToolbarContract.navigationToolbarBinding.subtitleView.setOnClickListener { clickListener.invoke() }
        }

        @JvmStatic
        fun setBackText(navigationToolbarContract: NavigationToolbarContract, text: String){
            navigationToolbarContract.navigationToolbarBinding.subtitleView.text = text
        }

        @JvmStatic
        fun setBackVisible(navigationToolbarContract: NavigationToolbarContract, isVisible: Boolean){
            // INVISIBLE rather than GONE keeps the space reserved, so the title does not shift
            // when Back is hidden.
            navigationToolbarContract.navigationToolbarBinding.subtitleView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }

        @JvmStatic
        fun bindDoneClick(navigationToolbarContract: NavigationToolbarContract, clickListener: () -> Unit){
            navigationToolbarContract.navigationToolbarBinding.actionView.setOnClickListener { clickListener.invoke() }
        }

        @JvmStatic
        fun setDoneEnabled(navigationToolbarContract: NavigationToolbarContract, isEnabled: Boolean){
            navigationToolbarContract.navigationToolbarBinding.actionView.isEnabled = isEnabled
            // A disabled Done is also drawn at half opacity, because a disabled state alone gives
            // no visual cue.
            navigationToolbarContract.navigationToolbarBinding.actionView.alpha = if(isEnabled) 1f else 0.5f
        }

        @JvmStatic
        fun setDoneText(navigationToolbarContract: NavigationToolbarContract, text: String){
            navigationToolbarContract.navigationToolbarBinding.actionView.text = text
        }

        @JvmStatic
        fun setDoneVisibility(navigationToolbarContract: NavigationToolbarContract, isVisible: Boolean){
            // Uses INVISIBLE for the same reason as Back, so the layout stays stable.
            navigationToolbarContract.navigationToolbarBinding.actionView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }

        @JvmStatic
        fun setTitleText(navigationToolbarContract: NavigationToolbarContract, text: String){
            navigationToolbarContract.navigationToolbarBinding.titleView.text = text
        }
    }
}
