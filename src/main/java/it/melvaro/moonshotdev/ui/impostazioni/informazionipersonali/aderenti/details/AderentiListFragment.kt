/*
 * Lists the contract's members in a RecyclerView fed by AderentiViewModel, and reacts to the view
 * model's loading, navigation and error LiveData. newInstance stores the read-only flag in the
 * arguments. The adapter receives that flag together with two callbacks: a delete callback and a
 * tap callback that opens the member form for that id. initLayout must run before initData,
 * because initData uses the lateinit viewModel that initLayout creates and injects.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.ImpostazioniAderentiListaBinding
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.ImpostazioniAderentiFormActivity
import it.melvaro.moonshotdev.ui.impostazioni.riepilogo.ImpostazioniRiepilogoActivity
import it.melvaro.moonshotprod.R

/**
 * The members of the holder's contract, one card each. Read-only (summary screen) it hides the
 * delete icons and the add row; otherwise a card opens the member form and the add row an empty
 * one.
 */
class AderentiListFragment : BaseFragment() {

    companion object {
        private const val ARG_READ_ONLY = "ARG_READ_ONLY"

        fun newInstance(readOnly: Boolean) = AderentiListFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_READ_ONLY, readOnly) }
        }
    }

    lateinit var viewModel: AderentiViewModel
    private lateinit var binding: ImpostazioniAderentiListaBinding

    /**
     * Read from the arguments on each access. A fragment built without newInstance has no
     * arguments and behaves as editable.
     */
    private val readOnly: Boolean
        get() = arguments?.getBoolean(ARG_READ_ONLY) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // container!! throws if the fragment is inflated without a parent view group.
        binding = ImpostazioniAderentiListaBinding.inflate(inflater, container!!, false)
        return binding.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment and then injected, so its dependencies are
        // filled before initData calls into it.
        viewModel = ViewModelProviders.of(this).get(AderentiViewModel::class.java)
        appComponent.inject(viewModel)
    }

    override fun initData(bundle: Bundle?) {
        // The refresh is requested first, then getLayouts is read once. The adapter gets that list
        // as it is at this moment, and emptyView visibility is set from the same snapshot only
        // here.
        viewModel.refreshAderenti()
        val layouts = viewModel.getLayouts()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = AderentiAdapter(layouts, readOnly,
            { item -> viewModel.deleteAderente(item.id) },
            { item -> startActivity(ImpostazioniAderentiFormActivity.createIntent(requireContext(), item.id)) })
        binding.emptyView.visibility = if (layouts.isEmpty()) View.VISIBLE else View.GONE
        binding.listLayout.visibility = if (readOnly) View.GONE else View.VISIBLE
        binding.listLayout.setOnClickListener {
            startActivity(ImpostazioniAderentiFormActivity.createIntent(requireContext()))
        }

        // A null loading value counts as not loading. Content stays enabled unless the value is
        // exactly true.
        viewModel.getLoadingState().observe(this, Observer { loading ->
            (activity as? LoadingHost)?.setContentEnabled(loading != true)
        })
        viewModel.getNavigationState().observe(this, Observer { destination ->
            if (destination == "GO_TO_RIEPILOGO") {
                startActivity(ImpostazioniRiepilogoActivity.createIntent(requireContext(), "INFORMAZIONI_PERSONALI"))
            }
        })
        viewModel.getErrorState().observe(this, Observer { error ->
            val description = (error as? ErrorCodeException)?.description ?: getString(R.string.error_server_error_description)
            (activity as? BaseActivity)?.showPopUpMessageDialog(
                PopupConfig(R.string.error, null, R.drawable.icn_attention_modal, R.string.close, null, false, null, description, null, null, null, null, null),
                AderentiListFragment::class.java.simpleName, "SERVER_ERROR_POPUP_IDENTIFIER")
        })
    }
}
