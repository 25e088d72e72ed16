/*
 * Lets the user search for doctors in a Struttura passed in the launch intent and lists the
 * matches in a RecyclerView. A CercaMedicoPresenter built from the intent extras runs the search
 * and calls back through CercaMedicoView to show results, errors or to close. The layout draws
 * under a transparent status bar and shifts the toolbar down by the status-bar height. Leaving the
 * screen by up or back plays a slide-right animation, and the popup action listener is registered
 * only while the activity is resumed.
 */
package it.melvaro.moonshotdev.ui.struttura.cercamedico

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.menu.MenuLauncher
import it.melvaro.moonshotdev.databinding.CercaMedicoBinding
import it.melvaro.moonshotdev.extensions.AdapterDiffHelper
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.navigation.UiUtils
import it.melvaro.moonshotdev.ui.struttura.cercamedico.CercaMedicoViewHolder.MedicoItem
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.GenericViewModelDescriptor
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getGenericViewModel
import it.melvaro.moonshotprod.R

/**
 * Activity to show the user the "Cerca Medico" view
 */
class CercaMedicoActivity :
    BaseActivity(),
    BindingHost<CercaMedicoBinding>,
    CercaMedicoView,
    StateRestorable,
    MenuLauncher.MenuDelegate,
    LoadingHost,
    BaseActivity.ActionListener {

    companion object {
        /**
         * Returns an intent with the required informations
         */
        fun createIntent(context: Context, struttura: Struttura) = Intent(context, CercaMedicoActivity::class.java)
            .apply {
                // Cast to Serializable so the Serializable overload of putExtra is chosen. The
                // presenter reads the struttura from these extras.
                putExtra("struttura", struttura as java.io.Serializable)
            }
    }

    override val layoutResId: Int
        get() = R.layout.cerca_medico_activity

    lateinit var viewModel: CercaMedicoPresenter

    override lateinit var binding: CercaMedicoBinding

    private val callerTag = CercaMedicoActivity::class.java.simpleName

    /**
     * The security check is required only while the presenter says search is enabled.
     */
    override fun isSecurityCheckRequired() = viewModel.isSearchEnabled

    override fun initLayout(savedInstanceState: Bundle?) {
        // Receive parameters
        intent.extras?.let {
            // The extras bundle carries the struttura from createIntent to the presenter.
            viewModel = ViewModelFactory(viewModelProvider).getGenericViewModel(
                this,
                it,
                GenericViewModelDescriptor.RICERCA_MEDICO
            )
        } ?: run {
            timber.log.Timber.e("Activity ${CercaMedicoActivity::class.java.canonicalName} cannot find extras")
        }

        // Initialize application component
        viewModel.attachView(this)
        // The presenter must be a CercaMedicoPresenterImpl, or the cast throws ClassCastException.
        appComponent.inject(viewModel as CercaMedicoPresenterImpl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSwipeEnabled(true)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setToolbarEnabled(true)
        showErrorResource(R.color.transparent)

        // Initialize UI parameters
        UiUtils.getActionBarSize(this)
        val statusBarHeight = UiUtils.getStatusBarHeight(this)

        // Draw the content behind a transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Together these flags lay the content out behind the status bar. The toolbar margin
            // below then keeps the toolbar itself clear of it.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar_transparent)

            // Turned off so the drawer does not add its own system-window padding on top of the
            // manual margin.
            layoutBinding.drawerLayout.fitsSystemWindows = false
            (layoutBinding.toolbar.layoutParams as FrameLayout.LayoutParams).topMargin = statusBarHeight
        }

        // Action bar
        setToolbarTitle(getString(viewModel.titleRes))

        // Binds the struttura details to the layout's viewModel variable.
        binding.viewModel = viewModel.strutturaInfo

        binding.cercaMedicoRv.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = CercaMedicoAdapter()
        }

        // Register searchIcon OnClickListener
        binding.searchIcon.setOnClickListener { performSearch() }

        // Register editText OnEditorActionListener
        binding.cercaMedicoEtSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    performSearch()
                    // Returning true consumes the search key. Other editor actions fall through to
                    // default handling.
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Perform the search with the typed text, if not empty
     */
    private fun performSearch() {
        // Trimmed first, so "  rossi " searches "rossi" and whitespace-only input triggers
        // nothing.
        val inputText = binding.cercaMedicoEtSearch.text.toString().trim()
        if (inputText.isNotEmpty()) {
            viewModel.search(inputText)
            // Hidden only when a search actually starts.
            UiUtils.hideKeyboard(this@CercaMedicoActivity)
        }
    }

    override fun navigateUp(): Boolean {
        // Routes toolbar up through onBackPressed so it gets the same slide animation.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super so the exit uses the slide-right transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * Close the screen with the slide out animation
     */
    override fun showSearchPrompt() {
        // The transition override follows finish so it applies to this closing.
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * Show error dialog
     */
    override fun showError() {
        val config = PopupConfig.genericErrorPopup()
        // Uses the same simple class name as callerTag, so the result reaches the listener added
        // in onResume.
        showLayoutDialog(config, CercaMedicoActivity::class.java.simpleName, "ServerErrorPopupIdentifier")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Lets the presenter reset the search before the home press is handled by super.
            viewModel.onSearchCleared()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter from the destroyed view.
        viewModel.attachView(null)
    }

    override fun showResults(searchParameter: String, medicoList: List<MedicoItem>) {
        // The first size chooses the plural form. The second size and the search text fill the
        // string's format arguments, so 3 matches for "rossi" gives the plural wording with 3 and
        // "rossi".
        val resultsDescription = resources.getQuantityString(
            R.plurals.cerca_medico_medici_trovati,
            medicoList.size,
            medicoList.size,
            searchParameter
        )
        binding.cercaMedicoTvRisultati.text = resultsDescription

        binding.cercaMedicoRv.adapter.let {
            /**
             * Merge received results with the current adapter list
             */
            (it as? CercaMedicoAdapter)?.apply {
                // Diffs the adapter's current items against the new list instead of replacing
                // everything. An adapter of another type is left untouched.
                AdapterDiffHelper.swapItems(this, items, medicoList)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so popup actions are delivered only while the screen is in the
        // foreground.
        removeListener(callerTag)
    }

    override fun onResume() {
        super.onResume()
        addListener(callerTag, this)
    }

    override fun onAction(type: BaseActivity.ActionType, identifier: String?, result: Bundle?) {
    }
}
