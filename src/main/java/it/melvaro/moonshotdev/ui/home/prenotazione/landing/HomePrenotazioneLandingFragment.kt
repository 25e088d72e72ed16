/*
 * Shows the landing page of the booking flow: a greeting with the member's name in bold, a hint,
 * and a button that asks the view model to move on. initLayout builds a BookingExpiredView through
 * the factory with FlowType.LANDING and registers this fragment as its FlowNavigator. The view
 * model then advances the flow by calling showFragment, which pushes the next step onto the parent
 * flow. The navigator is cleared in onDestroyView, and an analytics event is logged in onCreate.
 */
package it.melvaro.moonshotdev.ui.home.prenotazione.landing

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import androidx.fragment.app.Fragment
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.booking.expired.view.BookingExpiredView
import it.melvaro.moonshotdev.booking.expired.view.BookingExpiredViewImpl
import it.melvaro.moonshotdev.booking.expired.view.FlowNavigator
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.databinding.HomePrenotazioneLandingBinding
import it.melvaro.moonshotdev.ui.home.prenotazione.HomeFlussoPrenotazioneFragment
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.FlowType
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getHomePrenotazioneViewModel
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.text.TextHighlighter

class HomePrenotazioneLandingFragment : ViewModelFragment(),
    BindingHost<HomePrenotazioneLandingBinding>, StateRestorable, FlowNavigator {
	/**
	 * Assigned only when the parent is HomeFlussoPrenotazioneFragment; initViews reads it
	 * unconditionally.
	 */
	lateinit var viewModel: BookingExpiredView
	override lateinit var binding: HomePrenotazioneLandingBinding
	lateinit var analyticsManager: AnalyticsLogger

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		appComponent.inject(this)
		// Logged on every onCreate, including when the fragment is recreated.
		analyticsManager.logEvent("AND_Dashboard_100", null)
	}

	override fun initLayout(savedInstanceState: Bundle?) {
		(parentFragment as? HomeFlussoPrenotazioneFragment)?.let {
			viewModel = ViewModelFactory(viewModelProvider).getHomePrenotazioneViewModel(this, arguments, FlowType.LANDING, it.variableManager)
			viewModel.setNavigator(this)
			// The cast assumes the factory returns BookingExpiredViewImpl for FlowType.LANDING;
			// injection must follow creation so its dependencies exist before views read it.
			appComponent.inject(viewModel as BookingExpiredViewImpl)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the navigator stops the view model from pushing steps once the view is gone.
		viewModel.setNavigator(null)
	}

	override val layoutId: Int = R.layout.home_prenotazione_landing_fragment

	override fun initViews(savedInstanceState: Bundle?) {
		// Whether the member is adherent chooses which service name fills the header.
		val servizio = if (viewModel.isAdherent) getString(R.string.all_xme_salute) else getString(R.string.all_xme_salute_pharma)
		binding.homePrenotazioneHeader.apply {
			// Bolds the member name in the header; contentDescription receives the same formatted
			// string, without styling.
			TextHighlighter.highlight(this, getString(R.string.home_prenotazione_landing_header_cd, viewModel.memberName,
				servizio), viewModel.memberName, null, android.R.color.black, StyleSpan(Typeface.BOLD), false)
			contentDescription = getString(R.string.home_prenotazione_landing_header_cd, viewModel.memberName, servizio)
		}

		if (!viewModel.isAdherent)
		{
			binding.homePrenotazioneLandingHint.text
		}

		binding.homePrenotazioneLandingHint.apply {
			// Bolds the literal phrase "prima prenotazione" inside the hint resource.
			TextHighlighter.highlight(this, getString(R.string.home_prenotazione_landing_hint), "prima prenotazione", null, android.R.color.black, StyleSpan(Typeface.BOLD), false)
		}

		binding.homePrenotazioneLandingBtn.setOnClickListener {
			// The view model decides the next step and delivers it through showFragment.
			viewModel.navigateToNext()
		}
	}

	override fun showFragment(fragment: Fragment) {
		(parentFragment as? HomeFlussoPrenotazioneFragment)?.pushStep(fragment)
	}
}
