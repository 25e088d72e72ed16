/*
 * Shows a two-entry quick menu whose taps are forwarded to a MenuRapidoContract view model, while
 * the fragment itself implements MenuRapidoListener so that the primary action opens
 * NumeroVerdeActivity and the secondary one opens TicketListaActivity. initLayout obtains the view
 * model and registers the fragment as its listener. initViews and isEnabled both read that view
 * model, so they rely on initLayout having run first. onDestroyView removes the listener again,
 * mirroring that registration.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.menurapido

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.Enableable
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.databinding.LinearLayoutPairBinding
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ParlaConNoiViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getParlaConNoiViewModel
import it.melvaro.moonshotprod.R
import it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeActivity
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListaActivity

class MenuRapidoFragment : ViewModelFragment(),
    StateRestorable,
    MenuRapidoListener,
    BindingHost<LinearLayoutPairBinding>,
    Enableable {

    override val layoutId: Int
        get() = R.layout.menu_rapido_fragment

    override lateinit var binding: LinearLayoutPairBinding
    lateinit var viewModel: MenuRapidoContract

    /**
     * Reads viewModel, which is lateinit, so calling this before initLayout has run throws
     * UninitializedPropertyAccessException.
     */
    override fun isEnabled(): Boolean = viewModel.isMenuEnabled

    override fun initLayout(savedInstanceState: Bundle?) {
        viewModel = ViewModelFactory(provider = viewModelProvider).getParlaConNoiViewModel(
            this,
            null,
            ParlaConNoiViewModelRequest.MENU_RAPIDO
        )

        // The cast assumes the MENU_RAPIDO request always yields a MenuRapidoPresenterImpl; any other
        // implementation throws ClassCastException here.
        appComponent.inject(viewModel as MenuRapidoPresenterImpl)
        // Paired with setListener(null) in onDestroyView, so the registration lasts for the
        // lifetime of the view.
        viewModel.setListener(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Without this call the fragment's onCreateOptionsMenu is not invoked and the close item
        // never appears.
        setHasOptionsMenu(true)
        with(activity) {
            // If the host is not an AppCompatActivity the cast yields null and the action bar step
            // is skipped; the ToolbarHost block below is skipped the same way when the host does
            // not implement it.
            val actionBar = (this as? AppCompatActivity)?.supportActionBar

            actionBar?.setDisplayHomeAsUpEnabled(false)
            (this as? ToolbarHost)?.apply {
                hideKeyboard()
                setSubTitle(viewModel.subtitle)
                setSwipeEnabled(true)
            }
        }

        binding.firstLayout.setOnClickListener {
            viewModel.onPrimaryClicked()
        }
        binding.secondLayout.setOnClickListener {
            viewModel.onSecondaryClicked()
        }
    }

    override fun onPrimaryAction() {
        activity?.apply {
            // Inside apply, this refers to the activity, so the qualified receiver is needed to
            // start the activity from the fragment; the transition is overridden right after so
            // that the slide animations apply to this launch.
            this@MenuRapidoFragment.startActivity(
                NumeroVerdeActivity.INTENT_FACTORY.createIntent(
                    context = this,
                    isEligibleAderente = viewModel.isAderenteEligible
                )
            )
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    override fun onSecondaryAction() {
        activity?.apply {
            this@MenuRapidoFragment.startActivity(TicketListaActivity.createIntent(this))
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }

    /**
     * Both handled branches return the result of super rather than true; the close item also
     * finishes the host activity first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                timber.log.Timber.d("HOME")
                return super.onOptionsItemSelected(item)
            }
            R.id.menu_parla_con_noi_chiudi -> {
                activity?.finish()
                return super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_parla_con_noi, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.setListener(null)
    }
}
