/*
 * Sets up a screen with three tappable areas that lead to the ticket list, NumeroVerdeActivity and
 * ManualActivity. Each tap goes to the ParlaConNoiPresenter, and the fragment implements the
 * listener callbacks onBack, onContinue and onDone, which start the target activity. initLayout
 * gets the presenter, registers this fragment as its listener and injects it. onDestroyView
 * removes the listener so the presenter keeps no reference to a destroyed view. isAderenteEligible
 * both changes the caption and is passed on to the numero verde and manual screens.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.paginaprincipale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import it.melvaro.NavigationHost
import it.melvaro.StatusBarHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.databinding.IconPairBinding
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ParlaConNoiViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getParlaConNoiViewModel
import it.melvaro.moonshotprod.R
import it.melvaro.moonshotdev.ui.parlaconnoi.ManualActivity
import it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde.NumeroVerdeActivity
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListaActivity

class ParlaConNoiFragment :
    ViewModelFragment(),
    ParlaConNoiListener,
    StateRestorable,
    BindingHost<IconPairBinding> {

    lateinit var viewModel: ParlaConNoiPresenter
    override lateinit var binding: IconPairBinding
    override val layoutId: Int
        get() = R.layout.parla_con_noi_fragment

    override fun initLayout(bundle: Bundle?) {
        viewModel = ViewModelFactory(
                viewModelProvider
            ).getParlaConNoiViewModel<ParlaConNoiPresenter>(
            this,
            null,
            ParlaConNoiViewModelRequest.PARLA_CON_NOI
        ).apply {
            setListener(this@ParlaConNoiFragment)
        }
        // Throws ClassCastException if getParlaConNoiViewModel returns a presenter that is not a
        // ParlaConNoiPresenterImpl.
        appComponent.inject(viewModel as ParlaConNoiPresenterImpl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.setListener(null)
    }

    override fun initViews(extras: Bundle?) {
        // Host features are applied only for the interfaces the activity implements; without an
        // activity, nothing is set up, including the click listeners.
        activity?.let { fragmentActivity ->
            (fragmentActivity as? ToolbarHost)?.apply {
                setToolbarTitle(getString(R.string.drawer_main_parla_con_noi))
                hideKeyboard()
            }
            (fragmentActivity as? NavigationHost)?.apply {
                setHomeEnabled(true)
            }
            (fragmentActivity as? StatusBarHost)?.apply {
                setupStatusBar(fragmentActivity)
            }

            // Taps go to the presenter rather than starting activities directly.
            binding.firstIcon.setOnClickListener {
                viewModel.onBackRequested()
            }
            binding.secondIcon.setOnClickListener {
                viewModel.onContinueRequested()
            }
            binding.container.setOnClickListener {
                viewModel.onDoneRequested()
            }
            // Only the non-eligible case changes the caption; otherwise the layout's caption
            // stays.
            if (!viewModel.isAderenteEligible) {
                binding.caption.setText(R.string.parla_con_noi_numero_verde_numero_verde_non_isp_titolo)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): IconPairBinding =
        super.inflateBinding(inflater, container)

    override fun onBack() {
        // Returns without navigating if the fragment is no longer attached.
        val activity = activity ?: return
        startActivity(
            TicketListaActivity.createIntent(activity)
        )
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun onContinue() {
        val activity = activity ?: return
        startActivity(
            NumeroVerdeActivity.createIntent(activity, viewModel.isAderenteEligible)
        )
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun onDone() {
        val activity = activity ?: return
        // The eligibility flag becomes ManualActivity's is_banca: true downloads
        // Guida-Servizio.pdf, false downloads Guida-Servizio-Pharma.pdf.
        startActivity(ManualActivity.createIntent(activity, viewModel.isAderenteEligible))
        // This left-slide entry pairs with the right-slide exit that ManualActivity plays in
        // finish.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }
}
