package it.melvaro.moonshotdev.components.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import it.melvaro.moonshotdev.AppApplication
import it.melvaro.moonshotdev.core.NotificationManager2
import it.melvaro.moonshotdev.core.SecurityManager
import it.melvaro.moonshotdev.di.AppComponent
import javax.inject.Inject

abstract class BaseFragment: Fragment() {
    protected lateinit var appComponent: AppComponent
    /** Whether the screen is one the usage analytics follows (no analytics SDK is built in). */
    var useCountly: Boolean = false
    @Inject
    lateinit var notificationManager: NotificationManager2
    @Inject
    lateinit var securityManager: SecurityManager

    //**************************    FRAGMENT LIFECYCLE  *******************************//

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails if the fragment is not attached or the application is not AppApplication,
        // so the component is ready before any later lifecycle step.
        appComponent = (activity?.application as AppApplication).component
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: layout first, then data, then the data-bound and views-created hooks,
        // which subclasses may rely on.
        initLayout(savedInstanceState)
        initData(savedInstanceState)
        onDataBound()
        onViewsCreated()
    }

    override fun onResume() {
        super.onResume()
        (this.activity as? BaseActivity)?.setNotificationsEnabled(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    //**************************    INIT-LAYOUT-DATA METHODS  *******************************//
    abstract fun initLayout(savedInstanceState: Bundle?)
    abstract fun initData(bundle: Bundle?)

    //**************************    EXTRA LIFECYCLE OPERATIONS ******************************//
    open fun onViewsCreated() {}
    open fun onDataBound() {}

    /** Called when the fragment is shown or hidden. */
    open fun onVisibilityChanged(visible: Boolean) {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibilityChanged(!hidden)
    }

    /** Drops the views a subclass keeps by id once its view is destroyed. */
    open fun clearViewCache() {}
}
