/*
 * Shows a searchable, date-filterable list of documents and acts as the view for a
 * DocumentiPresenter. initLayout obtains the presenter, attaches this fragment and injects it;
 * viewModel is lateinit, so initLayout must have run before any other method reads it. initViews
 * then wires the search box, pull-to-refresh, filter icon and adapter, and ends with a refresh.
 * The presenter calls back through the DocumentiView methods to push rows, loading state, filter
 * state and navigation. The date filter goes from the filter icon to presenter.applyDateRange,
 * then to showDateRange, which opens the filter screen with request code 5454, and returns through
 * onActivityResult to setDateRange.
 */
package it.melvaro.moonshotdev.archivio.presenter

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.NavigationHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ArchivioViewModelDescriptor
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getArchivioViewModel
import it.melvaro.moonshotdev.databinding.ListRefreshBinding
import it.melvaro.moonshotdev.extensions.AdapterDiffHelper
import it.melvaro.moonshotdev.model.appentity.Document
import it.melvaro.moonshotdev.archivio.layout.row.DocumentRowViewHolder.RowLayout
import it.melvaro.moonshotdev.document.detail.DocumentDetailFragment
import it.melvaro.moonshotdev.ui.archivio.filtrodocumenti.FiltroDocumentiActivity
import it.melvaro.moonshotdev.archivio.documenti.adapter.ArchivioDocumentiAdapter
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.text.TextHighlighter
import java.util.Date

class TuttiIDocumentiFragment : ViewModelFragment(), DocumentiView, StateRestorable, BindingHost<ListRefreshBinding> {

	override lateinit var binding: ListRefreshBinding

	lateinit var viewModel: DocumentiPresenter

	/**
	 * Read back from the RecyclerView instead of being stored, so it is null until initViews
	 * installs an adapter, and the ?. calls on it do nothing before then.
	 */
	private val documentiAdapter: ArchivioDocumentiAdapter?
		get() = (binding.archivioTuttiIDocumentiFragmentDocumentiRv.adapter as? ArchivioDocumentiAdapter)

	private fun setDocumentiAdapter(adapter: ArchivioDocumentiAdapter) {
		binding.archivioTuttiIDocumentiFragmentDocumentiRv.adapter = adapter
	}

	override fun showDocumentError(documento: Document) {
		// Replaces the main container with the detail screen for this document's id and adds the
		// change to the back stack, so back returns to this list. The canonical class name serves
		// as both tag and back-stack name. Each step is null-safe, so nothing happens while the
		// fragment has no activity.
		val detailFragment = DocumentDetailFragment.newInstance(documento.id)
		(activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
				R.anim.slide_in_left_no_alpha, R.anim.slide_out_left_no_alpha,
				R.anim.slide_in_right_no_alpha, R.anim.slide_out_right_no_alpha)
		)?.replace(R.id.main_container, detailFragment, detailFragment.javaClass.canonicalName)
				?.addToBackStack(detailFragment.javaClass.canonicalName)
				?.commit()
	}

	override fun setEmptyState(isFiltered: Boolean) {
		// Only the filter icon and its accessibility description change here: the green icon marks
		// an active filter.
		if (isFiltered) {
			binding.archivioTuttiIDocumentiFragmentFiltroIv.setImageResource(R.drawable.icn_filtra_messaggi_green)
			binding.archivioTuttiIDocumentiFragmentFiltroIv.contentDescription =
					getString(R.string.archivio_tutti_i_documenti_filtro_selezionato_content_description)
		} else {
			binding.archivioTuttiIDocumentiFragmentFiltroIv.setImageResource(R.drawable.icn_filtra_messaggi)
			binding.archivioTuttiIDocumentiFragmentFiltroIv.contentDescription =
					getString(R.string.archivio_tutti_i_documenti_filtro_non_selezionato_content_description)
		}
	}

	override fun showDocuments(newDocumentLayoutList: List<RowLayout>) {
		documentiAdapter?.apply {
			// The diff helper compares the adapter's current items with the new list, and the
			// scroll afterwards keeps the first new row in view.
			AdapterDiffHelper.swapItems(this, items, newDocumentLayoutList)
			binding.archivioTuttiIDocumentiFragmentDocumentiRv.scrollToPosition(0)
		}
	}

	override fun setLoading(loading: Boolean) {
		// Posted to the main thread so the refresh spinner can be toggled from a call made on any
		// thread.
		BackgroundExecutor.runOnMainThread {
			binding.archivioTuttiIDocumentiFragmentDocumentiSrl.isRefreshing = loading
		}
	}

	override fun initLayout(savedInstanceState: Bundle?) {
		viewModel = ViewModelFactory(viewModelProvider).getArchivioViewModel<DocumentiPresenter>(this, null, ArchivioViewModelDescriptor.TUTTI_I_DOCUMENTI)
		viewModel.attachView(this)
		// The cast throws ClassCastException if the factory returns any other DocumentiPresenter
		// implementation.
		appComponent.inject(viewModel as DocumentiPresenterImpl)
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// The presenter is released and detached after the view is torn down, so it no longer
		// calls into this fragment once the binding is gone.
		viewModel.release()
		viewModel.attachView(null)
	}

	override fun showDateRange(startDate: Date?, endDate: Date?) {
		// Without an activity the filter screen is not opened. The request code 5454 must match
		// the check in onActivityResult.
		val ctx = activity ?: return
		startActivityForResult(
				FiltroDocumentiActivity.companion.createIntent(ctx, startDate, endDate),
				5454
		)
	}

	override fun refreshList() {
		// The watcher is removed while the text is cleared, so the clear does not trigger
		// filterBySequence. It is then re-added for later typing.
		binding.searchEdit.removeTextChangedListener(searchWatcher)
		binding.searchEdit.setText("")
		binding.searchEdit.addTextChangedListener(searchWatcher)
	}

	private val activityHost: ToolbarHost?
		get() = when (activity) {
			is ToolbarHost -> activity as ToolbarHost
			else           -> null
		}
	private val parentHost: NavigationHost?
		get() = when (activity) {
			is NavigationHost -> activity as NavigationHost
			else              -> null
		}

	override fun initViews(savedInstanceState: Bundle?) {
		val ctx = activity
		// Without an activity, all view setup is skipped, but refresh at the end still runs.
		if (ctx != null) {
			setHasOptionsMenu(true)

			parentHost?.setHomeEnabled(true)
			activityHost?.hideKeyboard()
			activityHost?.setSwipeEnabled(true)
			activityHost?.showErrorResource(R.color.green_intesa_sanpaolo)

			activityHost?.setToolbarTitle(getString(viewModel.getTitleResId()))

			binding.archivioTuttiIDocumentiFragmentFiltroIv.setOnClickListener {
				viewModel.applyDateRange()
			}

			binding.searchEdit.addTextChangedListener(searchWatcher)
			binding.searchEdit.setCompoundDrawablesWithIntrinsicBounds(
					0,
					0,
					R.drawable.icn_search_green,
					0
			)

			binding.archivioTuttiIDocumentiFragmentDocumentiRv.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)

			binding.archivioTuttiIDocumentiFragmentDocumentiSrl.setColorSchemeResources(R.color.green_intesa_sanpaolo)
			binding.archivioTuttiIDocumentiFragmentDocumentiSrl.setOnRefreshListener {
				viewModel.ensureLoaded()
			}

			// This runs before the adapter exists and only updates the date-range label.
			onDataReady()

			// The adapter starts from the presenter's current layouts, and row clicks go to
			// openDocument.
			setDocumentiAdapter(ArchivioDocumentiAdapter(ctx, viewModel.getLayouts()) {
				viewModel.openDocument(it)
			})
		}
		viewModel.refresh()
	}

	override fun onDataReady() {
		// The label's visibility follows hasDateRange, but its text is only rebuilt when both date
		// texts are non-null, with both dates highlighted in the green colour.
		binding.archivioDocumentiFiltroTxt.visibility = if (!viewModel.hasDateRange()) View.GONE else View.VISIBLE
		if (viewModel.startDateText != null && viewModel.endDateText != null) {
			TextHighlighter.highlight(binding.archivioDocumentiFiltroTxt,
					getString(R.string.archivio_tutti_i_documenti_filtro_label, viewModel.startDateText, viewModel.endDateText),
					listOf(
							Triple(
									viewModel.startDateText!!, null, StyleSpan(Typeface.NORMAL)
							),
							Triple(
									viewModel.endDateText!!, null, StyleSpan(Typeface.NORMAL)
							)
					), R.color.green_intesa_sanpaolo, false
			)
		}
	}

	private val searchWatcher = object : TextWatcher {
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

			// Every keystroke sends the whole current text to filterBySequence.
			s?.let {
				viewModel.filterBySequence(s.toString())
			}
		}

		override fun afterTextChanged(s: Editable?) {}

		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	}

	override val layoutId: Int
		get() = R.layout.archivio_tutti_i_documenti_fragment

	// 5454 is the request code used when opening the date filter screen
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// A cancelled result is ignored, so the existing range stays in place.
		if (requestCode == 5454 && resultCode == Activity.RESULT_OK) {
			var startDate: Date? = null
			var endDate: Date? = null
			data?.extras?.apply {
				// getLong returns 0 for a missing key, and any value of 0 or less becomes a null
				// bound. For example, a missing start with a positive end calls setDateRange(null,
				// Date(end)).
				val start = getLong("EXTRA_START_DATE")
				if (start > 0) {
					startDate = Date(start)
				}
				val end = getLong("EXTRA_END_DATE")
				if (end > 0) {
					endDate = Date(end)
				}
			}
			viewModel.setDateRange(startDate, endDate)
		}
	}
}
