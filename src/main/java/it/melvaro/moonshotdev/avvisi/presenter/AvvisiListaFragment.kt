/*
 * Shows a list of notices in a RecyclerView and hands all decisions to an AvvisiPresenter, which
 * calls back through the AvvisiView methods to fill the list, summary and loading state and to
 * open other screens. initLayout must run before initViews, because initViews reads the lateinit
 * viewModel. initViews wires the views and calls start last. onDestroyView stops the presenter and
 * detaches the fragment. Host-activity features are reached through optional casts, so any the
 * activity lacks are simply skipped.
 */
package it.melvaro.moonshotdev.avvisi.presenter

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.NavigationHost
import it.melvaro.StatusBarHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.avvisi.list.AvvisiAdapter
import it.melvaro.moonshotdev.avvisi.row.AvvisoViewHolder
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.databinding.AvvisiBinding
import it.melvaro.moonshotdev.extensions.AdapterDiffHelper
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.service.UpdateAvvisoService
import it.melvaro.moonshotdev.ui.avvisi.dettaglio.DettaglioAvvisoActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.ui.impostazioni.notifica.ImpostazioniNotificaActivity
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioniActivity
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.AvvisiScreenType
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getAvvisiViewModel
import it.melvaro.moonshotprod.R

class AvvisiListaFragment : ViewModelFragment(), AvvisiView, StateRestorable,
	BindingHost<AvvisiBinding> {
	override val layoutId = R.layout.avvisi_fragment
	override lateinit var binding: AvvisiBinding
	lateinit var viewModel: AvvisiPresenter
	/**
	 * Stays null until initViews runs with an attached activity; until then showAvvisi does
	 * nothing.
	 */
	private var adapter: AvvisiAdapter? = null
	/**
	 * Re-cast on every access, so these getters follow the current activity and give null when it
	 * lacks the interface.
	 */
	private val mainHost: ToolbarHost?
		get() = activity as? ToolbarHost
	private val navigationHost: NavigationHost?
		get() = activity as? NavigationHost

	private val activityHost: StatusBarHost?
		get() = activity as? StatusBarHost

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.avvisi_menu, menu)
		activity?.let {
			// Only the first inflated item is tinted white; mutate() keeps the colour filter from
			// reaching other users of the same drawable resource.
			menu.getItem(0)?.icon?.apply {
				mutate()
				setColorFilter(ContextCompat.getColor(it, R.color.white), PorterDuff.Mode.SRC_ATOP)
			}
		}
		super.onCreateOptionsMenu(menu, inflater)
	}

	/**
	 * Only scrolls back to the top; list contents change through showAvvisi.
	 */
	override fun notifyDataChanged() {
		binding.avvisiFragmentAvvisiRv.scrollToPosition(0)
	}

	override fun initLayout(savedInstanceState: Bundle?) {
		viewModel = ViewModelFactory(viewModelProvider).getAvvisiViewModel(this, null, AvvisiScreenType.AVVISI)
		viewModel.setView(this)
		// The cast assumes the factory returns an AvvisiPresenterImpl; any other AvvisiPresenter
		// implementation throws ClassCastException here.
		appComponent.inject(viewModel as AvvisiPresenterImpl)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The presenter is stopped first and then loses its reference to this fragment, tying the
		// pairing to the view's lifetime.
		viewModel.stop()
		viewModel.setView(null)
	}

	override fun showSummary(summaryResId: Int, count: Int) {
		activity?.let {
			// The activity check keeps getString from running while the fragment is detached,
			// where it would throw.
			binding.avvisiFragmentNumeroAvvisiTv.text = getString(summaryResId, count)
		}
	}

	override fun showPrenotazione(prenotazione: Prenotazione) {
		activity?.let {
			startActivity(DettaglioPrenotazioniActivity.newIntent(it, prenotazione.prenotazioneId))
			it.overridePendingTransition(R.anim.slide_in_left_no_alpha, R.anim.no_animation)
		}
	}

	override fun showAvvisi(avvisi: List<AvvisoViewHolder.AvvisoLayout>) {
		adapter?.let {
			// Passes the adapter's current list and the new one to AdapterDiffHelper.swapItems.
			AdapterDiffHelper.swapItems(it, it.avvisi, avvisi)
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// This menu item triggers onRefresh on the presenter; true is returned for every item, so
		// all selections count as handled.
		if (item.itemId == R.id.avvisi_menu_impostazioni) {
			viewModel.onRefresh()
		}
		return true
	}

	override fun onStart() {
		super.onStart()
		(activity as? BaseActivity)?.setNotificationsEnabled(false)
	}

	override fun initViews(savedInstanceState: Bundle?) {
		this.setHasOptionsMenu(true)
		navigationHost?.setHomeEnabled(true)

		activity?.let { activityHost?.setupStatusBar(it) }
		mainHost?.hideKeyboard()

		mainHost?.setSwipeEnabled(true)
		mainHost?.showErrorResource(viewModel.getToolbarColor())
		mainHost?.setToolbarTitle(getString(viewModel.getAppBarTitleResId()), true, true)

		// Pull-to-refresh calls reload, a different presenter call from the menu's onRefresh.
		binding.swiperefresh.setOnRefreshListener { viewModel.reload() }

		activity?.let {
			binding.avvisiFragmentAvvisiRv.layoutManager = LinearLayoutManager(it)
			// The adapter starts from the presenter's current items and forwards each row click as
			// its id.
			adapter = AvvisiAdapter(it, viewModel.getItems(), { avvisoId -> viewModel.onAvvisoClicked(avvisoId)})
			binding.avvisiFragmentAvvisiRv.adapter = adapter
		}
		// Called after the adapter exists, so list updates pushed from start have somewhere to
		// land.
		viewModel.start()
	}

	override fun openAllAvvisi() {
		activity?.let {
			it.startActivity(ImpostazioniNotificaActivity.createIntent(it))
		}
	}

	override fun setLoading(loading: Boolean) {
		// Posting to the main looper lets the presenter call this from any thread; updates apply
		// in the order they were posted.
		Handler(Looper.getMainLooper()).post {
			binding.swiperefresh.isRefreshing = loading
		}
	}

	override fun openAvvisoDetail(avvisoId: String) {
		activity?.let {
			startActivity(DettaglioAvvisoActivity.createIntent(it, avvisoId))
			it.overridePendingTransition(R.anim.slide_in_left_no_alpha, R.anim.no_animation)
		}
	}

	override fun markAsRead(avvisoId: String) {
		activity?.let {
			// Marking as read is handed to UpdateAvvisoService with the notice id.
			val intent = UpdateAvvisoService.Companion.createIntent(it, avvisoId)
			it.startService(intent)
		}
	}

	override fun showDocumentazione() {
		activity?.let {
			startActivity(DrawerActivity.createIntent(it, DrawerView.DrawerMenuItem.ARCHIVIO))
		}
	}
}
