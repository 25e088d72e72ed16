/*
 * Shows the results step of a booking flow hosted by a HomeFlussoPrenotazioneFragment parent,
 * acting as the view for a ResultsPresenter that shares the parent's variableManager. initLayout
 * builds, attaches and prepares the presenter; initViews then writes the header, wires the buttons
 * and calls loadResults. The presenter answers through the ResultsListener callbacks: setLoading,
 * updateContinueButton and showResults redraw the screen, while openStruttureSearch and
 * openStrutturaDetail start other activities. Every user action goes back to the presenter, never
 * straight to other screens.
 */
package it.melvaro.moonshotdev.home.prenotazione.risultati

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.common.DiagnosticType
import it.melvaro.moonshotdev.common.SearchType
import it.melvaro.moonshotdev.common.ServiceType
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.api.Coordinates
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.FlowType
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getHomePrenotazioneViewModel
import it.melvaro.moonshotdev.databinding.HomeBookingResultsBaseBinding
import it.melvaro.moonshotdev.databinding.StrutturaResultsItemBinding
import it.melvaro.moonshotdev.extensions.startsWithVowel
import it.melvaro.moonshotdev.repository.SearchRepository
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.ui.home.prenotazione.HomeFlussoPrenotazioneFragment
import it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailActivity
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.DisplayStruttureActivity
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaItemViewHolder
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaItemViewHolder.StrutturaItemLayout
import it.melvaro.moonshotprod.R
import javax.inject.Inject
import melvaro.it.uilibrary.text.TextHighlighter

class HomePrenotazioneRisultatiFragment : ViewModelFragment(),
    ResultsListener, BindingHost<HomeBookingResultsBaseBinding>, StateRestorable {

    override val layoutId: Int
        get() = R.layout.home_prenotazione_risultati_fragment
    override lateinit var binding: HomeBookingResultsBaseBinding

    /**
     * Assigned only in initLayout, and only when the parent is a HomeFlussoPrenotazioneFragment;
     * any earlier or other access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ResultsPresenter
    @Inject lateinit var analyticsManager: AnalyticsLogger

    /**
     * Moves the parent flow back one step; with a null parent or one of another type the is-check
     * fails and nothing happens.
     */
    override fun retry() = parentFragment.let { f -> if (f is HomeFlussoPrenotazioneFragment) f.popStep() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
        // Runs on every onCreate, so a fragment recreated with saved state logs this event again.
        analyticsManager.logEvent("AND_Ric_Pl_Esito", null)
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        val flowFragment = parentFragment
        if (flowFragment is HomeFlussoPrenotazioneFragment) {
            viewModel = ViewModelFactory(viewModelProvider).getHomePrenotazioneViewModel(
                this,
                getArguments(),
                FlowType.RISULTATI,
                flowFragment.variableManager
            )

            // The view is attached before onPrepare() so that callbacks fired during
            // initialization reach this fragment.
            viewModel.attachView(this)
            // The cast assumes the factory always returns a ResultsPresenterImpl for
            // FlowType.RISULTATI; any other ResultsPresenter would fail here with
            // ClassCastException.
            appComponent.inject(viewModel as ResultsPresenterImpl)
            viewModel.onPrepare()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the presenter's reference to this fragment once the view and its binding are
        // gone; initLayout attaches it again.
        viewModel.attachView(null)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Hard cast, unlike the checked casts in initLayout and retry: any other parent throws
        // ClassCastException. The menu is enabled only for adherent users, and onCreateOptionsMenu
        // then empties it.
        if ((parentFragment as HomeFlussoPrenotazioneFragment).variableManager.isAdherent) {
            setHasOptionsMenu(true)
            activity?.invalidateOptionsMenu()
        }

        // In the valid case the header names no locality, and both the home title and the "your
        // position" text are set in bold.
        if (viewModel.isPrenotazioneValid()) {
            val yourPosition = getString(R.string.home_prenotazione_risultati_tua_posizione)
            val header = getString(R.string.home_prenotazione_risultati_header_no_localita, viewModel.homeTitle)
            TextHighlighter.highlight(
                binding.homePrenotazioneRisultatiHeaderTv, header, listOf(
                    Triple(viewModel.homeTitle, null, StyleSpan(Typeface.BOLD)),
                    Triple(yourPosition, null, StyleSpan(Typeface.BOLD))
                ), android.R.color.black, false
            )
        }
        else {
            // A null searchQuery becomes an empty string, so the header still formats, with an
            // empty locality.
            val localitaTxt = viewModel.searchQuery ?: ""
            // Italian preposition: "ad" before a vowel, "a" otherwise
            val adapo = if (localitaTxt.trim().startsWithVowel()) "ad" else "a"
            val header = getString(R.string.home_prenotazione_risultati_header, viewModel.homeTitle, adapo, localitaTxt)
            TextHighlighter.highlight(
                binding.homePrenotazioneRisultatiHeaderTv, header, listOf(
                    Triple(viewModel.homeTitle, null, StyleSpan(Typeface.BOLD)),
                    Triple(localitaTxt, null, StyleSpan(Typeface.BOLD))
                ), android.R.color.black, false
            )
        }

        binding.backButton.setOnClickListener { viewModel.retry() }
        binding.homePrenotazioneRisultatiContinueBtn.setOnClickListener { viewModel.showAllResults() }

        // Called last, so both click listeners are already wired before the presenter starts
        // delivering callbacks.
        viewModel.loadResults()
    }


    override fun setLoading(isLoading: Boolean) {
        // The same flag drives all three views in opposite ways: true hides the buttons and the
        // list and shows the spinner container, and false does the reverse.
        binding.homePrenotazioneRisultatiButtonsContainerLl.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.homePrenotazioneRisultatiContainerLl.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.homePrenotazioneRisultatiLoadingContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
        showLoadingSpinner(isLoading)
    }

    private fun showLoadingSpinner(show: Boolean) {
        if (show) {
            // Each show loads a fresh rotation and sets a linear interpolator so it spins at a
            // constant speed. Hide cancels only the animation that is set, if any.
            binding.homePrenotazioneRisultatiLoadingSpinner.animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_infinite)
            binding.homePrenotazioneRisultatiLoadingSpinner.animation.interpolator = LinearInterpolator()
            binding.homePrenotazioneRisultatiLoadingSpinner.animation.start()
        }
        else {
            binding.homePrenotazioneRisultatiLoadingSpinner.animation?.cancel()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing the menu leaves nothing in it, even when initViews has enabled it for adherent
        // users.
        menu.clear()
    }

    override fun openStruttureSearch(termineCercato: String, localita: String?,
        isNearby: Boolean, coordinates: Coordinates?, prices: HashMap<String, SearchRepository.Prices>?,
        tipologiaRicerca: SearchType, serviceType: ServiceType?, diagnosticType: DiagnosticType?
    ) {
        // If the fragment has no activity, nothing happens. Inside apply, this is the activity, so
        // the label sends startActivity through the fragment, while the transition override
        // applies to the activity.
        activity?.apply {
            val intent =
                DisplayStruttureActivity.createIntent(
                    this, termineCercato, localita,
                    isNearby, coordinates, tipologiaRicerca, serviceType,
                    diagnosticType, prices
                )
            this@HomePrenotazioneRisultatiFragment.startActivity(intent)
            overridePendingTransition(R.anim.slide_in_left_no_alpha, R.anim.no_animation)
        }
    }

    override fun updateContinueButton(resultsCount: Int) {
        // Both text and content description format the count. For example, 0 disables the button
        // and 3 enables it.
        binding.homePrenotazioneRisultatiContinueBtn.text = getString(R.string.home_prenotazione_risultati_continue_button, resultsCount)
        binding.homePrenotazioneRisultatiContinueBtn.contentDescription = getString(R.string.home_prenotazione_risultati_continue_button_cd, resultsCount)
        binding.homePrenotazioneRisultatiContinueBtn.isEnabled = resultsCount > 0
    }

    override fun showResults(results: List<StrutturaItemLayout>) {
        val inflater = LayoutInflater.from(activity)
        val container = binding.homePrenotazioneRisultatiContainerLl
        // Removing the old rows first means repeated calls replace the list instead of appending
        // to it.
        container.removeAllViews()

        results.forEachIndexed { i, struttura ->
            val view = StrutturaResultsItemBinding.inflate(inflater, container, false)
            StrutturaItemViewHolder(view).run {
                bind(struttura)
                // The click sends the row's position in this results list, so the presenter must
                // map the index back to the same list it passed in.
                itemView.setOnClickListener { viewModel.onResultClicked(i) }
                container.addView(itemView)
            }
        }
    }

    override fun openStrutturaDetail(struttura: Struttura, caller: String?) {
        activity?.apply {
            val intent = StrutturaDetailActivity.createIntent(this, struttura = struttura, nomePrestazione = caller)
            // Unlike openStruttureSearch, this calls the activity's own startActivity, because
            // inside apply the receiver is the activity.
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        }
    }
}
