/*
 * Shows the subscription summary screen and sends the subscription when its button is pressed.
 * onCreateView inflates the view binding, initLayout injects dependencies and creates the
 * fragment-scoped ViewModel, and initData fills the views from the ViewModel's summary data.
 * initData needs initLayout to have run first, because reading the lateinit viewModel earlier
 * throws. setFragment gives the ViewModel this fragment, and the public methods at the bottom
 * (loading state, navigation to the outcome step, price refresh, error popup) can be called
 * through that reference.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.SottoscrizioneRiepilogoBinding2
import it.melvaro.moonshotdev.extensions.PriceFormatter
import it.melvaro.moonshotdev.extensions.setClickableLink
import it.melvaro.moonshotdev.interfaces.Navigator
import it.melvaro.moonshotdev.ui.impostazioni.privacy.terminicondizioni.ImpostazioniPrivacyTerminiCondizioniActivity
import it.melvaro.moonshotdev.ui.sottoscrizione.SottoscrizioneActivity
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenticard.AderenteViewHolder
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenticard.AderentiAdapter
import it.melvaro.moonshotprod.R

/** PopupConfig's Java companion, typed: Kotlin resolves the bare name to the nested class. */
private val popups: PopupConfig.Companion = PopupConfig.Companion

class SottoscrizioneRiepilogoFragment : BaseFragment() {

    private var _binding: SottoscrizioneRiepilogoBinding2? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: SottoscrizioneRiepilogoViewModel

    /**
     * A safe cast, so a host that doesn't implement Navigator gives null and the calls through it
     * do nothing.
     */
    private val listener: Navigator? get() = activity as? Navigator
    private val loadingListener: LoadingHost? get() = activity as? LoadingHost

    /**
     * Passed as the tag of the error popup in showError.
     */
    private val simpleClassName: String
        get() = SottoscrizioneRiepilogoFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SottoscrizioneRiepilogoBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        // ViewModelProviders scopes the ViewModel to this fragment, so it is reused rather than
        // recreated while the fragment is alive.
        viewModel = ViewModelProviders.of(this).get(SottoscrizioneRiepilogoViewModel::class.java)
        viewModel.setFragment(this)
        // The ViewModel is injected after it has the fragment reference, in the same order as the
        // fragment's own injection.
        appComponent.inject(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item, not only Up, asks the host to go back, and the default handling still
        // runs after it.
        listener?.goBack()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes both price labels on every resume, so they show the ViewModel's current
        // amount.
        updatePrice("")
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.apply {
            sottoscrizioneEsitoHomeBtn.visibility = View.VISIBLE
            riepilogoItem = viewModel.buildRiepilogoData()

            sottoscrizioneRiepilogoAderentiListaRv.layoutManager = LinearLayoutManager(activity)
            // The adapter gets two callbacks: the first resets the ViewModel state and the second
            // clears the submission.
            sottoscrizioneRiepilogoAderentiListaRv.adapter = AderentiAdapter(viewModel.buildRiepilogoData().familyRows,{
                viewModel.resetState()
            },{
                viewModel.clearSubmission()
            })
            // termini e condizioni -> link
            trattamentoDatiPersonaliLayoutAccetto.visibility = View.VISIBLE
            cardRiepilogoPagamento.visibility = View.VISIBLE
            // Only the linkText part of the full string becomes clickable, coloured and
            // underlined.
            terminiCondizioniTv.setClickableLink(
                text = getString(R.string.impostazioni_riepilogo_termini_condizioni),
                linkText = "Termini e condizioni d'uso",
                onClick = { openTermsActivity() },
                R.color.green_intesa_sanpaolo,
                underline = true
            )
            // A billing address other than the residential one (isNotExempt) shows "No", the same
            // address shows "Sì".
            sottoscrizioneRiepilogoIndirizzoFatturaUguale.text =
                if (viewModel.buildRiepilogoData().extraCaptiveData.isNotExempt) "No" else "S\u00ec"
            // An invoice requested (isEnabled) shows "Sì".
            sottoscrizioneRiepilogoFattura.text =
                if (viewModel.buildRiepilogoData().extraCaptiveData.isEnabled) "S\u00ec" else "No"
            // submit
            sottoscrizioneEsitoHomeBtn.setOnClickListener {
                viewModel.submitRiepilogo()
            }
            sottoscrizioneAderentiInfo.setOnClickListener {
                // The current label decides the action: if it reads "show info", the info layout
                // expands. Otherwise the layout collapses and the label goes back to "show info".
                if (binding.sottoscrizioneAderentiInfo.text == getText(R.string.sottoscrizione_riepilogo_mostra_info)) {
                    binding.sottoscrizioneAderentiInfo.text =
                        getText(R.string.sottoscrizione_riepilogo_nascondi_info)
                    binding.sottoscrizioneAderentiInfoLayout.visibility = View.VISIBLE
                    binding.sottoscrizioneAderentiInfo.isFocusable = true
                    binding.sottoscrizioneAderentiInfo.isFocusableInTouchMode = true
                    binding.sottoscrizioneAderentiInfo.requestFocus()
                    // post waits until the newly visible layout has been laid out, so fullScroll
                    // reaches its real bottom.
                    binding.scrollView.post {
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }
                } else {
                    binding.sottoscrizioneAderentiInfo.text = getText(R.string.sottoscrizione_riepilogo_mostra_info)
                    binding.sottoscrizioneAderentiInfoLayout.visibility = View.GONE
                }
            }

            // A hard cast, so the fragment must be hosted by SottoscrizioneActivity. With exactly
            // 3 steps the payment card is hidden, which overrides the VISIBLE set above.
            if ((activity as SottoscrizioneActivity).getStepCount() == 3) {
                cardRiepilogoPagamento.visibility = View.GONE
            } else {
                cardRiepilogoPagamento.visibility = View.VISIBLE
            }

            // Loads the family rows into the adapter created above.
            updateAderentiList(viewModel.buildRiepilogoData().familyRows)
        }
    }

    /**
     * Opens the terms and conditions screen
     */
    private fun openTermsActivity() {
        activity?.let {
            startActivity(ImpostazioniPrivacyTerminiCondizioniActivity.createIntent(it))
        }
    }

    /**
     * updates adapter with new aderenti data
     */
    private fun updateAderentiList(list: List<AderenteViewHolder.AderenteItem>) {
        (binding.sottoscrizioneRiepilogoAderentiListaRv.adapter as? AderentiAdapter)?.let {
            it.setAderenti(list)
            // A full refresh, so every row is rebound, not only the changed ones.
            it.notifyDataSetChanged()
        }
    }

    fun setLoading(loading: Boolean) {
        // Forwards the flag unchanged to the host, and does nothing if the host isn't a
        // LoadingHost.
        loadingListener?.setContentEnabled(loading)
    }

    fun navigateToEsito() {
        // Any member beyond the holder picks the joint label. For example, familyCount 2 gives
        // "Titolare + aderente" and 0 gives "Titolare".
        val contract =
            if (viewModel.buildRiepilogoData().familyCount > 0) "Titolare + aderente" else "Titolare"
        val price = viewModel.buildRiepilogoData().amountDisplay.formattedAmount
        val activationDate = viewModel.buildRiepilogoData().activationDate

        // The outcome step reads these string keys, so renaming any of them breaks what it
        // receives.
        val bundle = Bundle().apply {
            putString("ACTIVITY_ORIGIN", "RIEPILOGO")
            putString("CONTRACT", contract)
            putString("PRICE", price)
            putString("ACTIVATION_DATE", activationDate)
        }

        listener?.navigateToStep(
            R.id.action_sottoscrizioneRiepilogoFragment_to_sottoscrizioneEsitoFragment,
            bundle,
            true
        )
    }

    /**
     * Both labels, in the body and the header, get the same text, formatted by PriceFormatter from
     * the ViewModel's amount.
     */
    fun updatePrice(prezzo: String) {
        binding.sottoscrizioneRiepilogoAbbonamentoCosto.text =
            PriceFormatter.formatPrice(viewModel.getExtraCaptiveAmount())
        binding.sottoscrizioneRiepilogoAbbonamentoCostoHeader.text =
            PriceFormatter.formatPrice(viewModel.getExtraCaptiveAmount())
    }

    fun showError(errorMessage: String?) {
        // A null message falls back to the generic server-error description.
        val message = errorMessage ?: getString(R.string.error_server_error_description)
        // The popup has a title and one OK button and no callbacks. It is shown only when the host
        // is a BaseActivity, under this class name and a fixed identifier.
        val popup = popups.errorPopup(R.string.error, null, message, R.string.ok, null)
        (activity as? BaseActivity)?.showPopUpMessageDialog(
            popup,
            simpleClassName,
            "SERVER_ERROR_POPUP_IDENTIFIER"
        )
    }
}
