/*
 * Shows the ticket list screen and forwards every user action to a TicketListPresenter, while
 * implementing TicketListView so the presenter can push data back. initLayout obtains the
 * presenter from ViewModelFactory, attaches this activity and injects the presenter's
 * dependencies; setupViews then reads its current state and wires the list, search box, filter
 * icon, swipe refresh and refresh button to presenter calls. The presenter answers through methods
 * such as showTickets, setLoading and setDateRange. The date filter is a separate screen started
 * for a result and read back in onActivityResult.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.ActivityConversazioniBinding
import it.melvaro.moonshotdev.extensions.AdapterDiffHelper
import it.melvaro.moonshotdev.model.appentity.Complaint
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ParlaConNoiViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getParlaConNoiViewModel
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.TicketDettaglioActivity
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.filtro.TicketFiltroActivity
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo.TicketNuovoActivity
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.text.TextHighlighter
import java.util.Date

class TicketListaActivity : BaseActivity(), BindingHost<ActivityConversazioniBinding>, ToolbarHost, StateRestorable, TicketListView,
    BaseActivity.ActionListener {

    companion object {
        /**
         * canonicalName is non-null for a named top-level class like this one, so the TAG!! uses
         * below do not throw.
         */
        private val TAG: String? = TicketListaActivity::class.java.canonicalName

        fun createIntent(context: Context)
                = Intent(context, TicketListaActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered under TAG only between onResume and onPause, so onAction can
        // only be called while the screen is in the foreground.
        addListener(TAG!!, this)
    }

    override fun onPause() {
        super.onPause()
        removeListener(TAG!!)
    }

    lateinit var viewModel: TicketListPresenter
    override lateinit var binding: ActivityConversazioniBinding

    /**
     * setupViews reads the lateinit viewModel and binding, so both must already be assigned
     * (viewModel in initLayout) before it runs, or an UninitializedPropertyAccessException is
     * thrown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setSwipeEnabled(true)
        setToolbarTitle(getString(viewModel.pageIndex))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeActionContentDescription(R.string.indietro)

        showTicketCount(viewModel.ticketCount)
        setEmptyState(viewModel.hasMore())

        // The text is written only when hasMore is true and both values are non-null; the check is
        // what guards the two !! below.
        if (viewModel.hasMore() && null != viewModel.filter && null != viewModel.searchText) {

            showDialog(viewModel.filter!!, viewModel.searchText!!)
        }

        with(binding) {

            conversazioniMessaggiRv.layoutManager = LinearLayoutManager(this@TicketListaActivity, LinearLayoutManager.VERTICAL, false)
            // toMutableList gives the adapter its own copy, so later swaps in showTickets change
            // that copy and not the presenter's list. The click callback passes its value straight
            // to setPageIndex.
            conversazioniMessaggiRv.adapter = TicketListAdapter(viewModel.tickets.toMutableList(), {
                viewModel.setPageIndex(it)
            })

            conversazioniRicercaEt.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Fires on every edit with the whole current text, so each keystroke triggers a
                // new search.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.search(s.toString())
                }
            })

            conversazioniFiltroFiltroIv.setOnClickListener {

                viewModel.loadMore()
            }

            conversazioniMessaggiSrl.setColorSchemeColors(ContextCompat.getColor(this@TicketListaActivity, R.color.green_intesa_sanpaolo))
            conversazioniMessaggiSrl.setOnRefreshListener {
                viewModel.load()
            }

            conversazioniRefreshBtn.setOnClickListener {
                viewModel.refresh()
            }
        }
    }

    override fun showDialog(startDateFormatted: String, endDateFormatted: String) {

        // Both dates are inserted into the string resource and then passed to the highlighter with
        // a normal style span and the green colour resource.
        val filterText = getString(R.string.parla_con_noi_ticket_list_filtro, startDateFormatted, endDateFormatted)
        with(binding) {
            TextHighlighter.highlight(
                ticketListFiltroTxt, filterText, listOf(
                    Triple(startDateFormatted, null, StyleSpan(Typeface.NORMAL)),
                    Triple(endDateFormatted, null, StyleSpan(Typeface.NORMAL))
                ), R.color.green_intesa_sanpaolo, false
            )
        }
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        val viewModelFactory = ViewModelFactory(viewModelProvider)
        // The presenter is looked up through the CONVERSAZIONI request together with this
        // activity's intent extras.
        viewModel = viewModelFactory.getParlaConNoiViewModel<TicketListPresenter>(
            this,
            intent.extras,
            ParlaConNoiViewModelRequest.CONVERSAZIONI
        )
        // The view is attached before injection; onDestroy detaches it again by passing null.
        viewModel.attachView(this)
        appComponent.inject(viewModel)
    }

    override fun setLoading(loading: Boolean) = with(binding) {
        // true selects the green icon and the "selected" description, false the plain icon and the
        // "not selected" one.
        if (loading) {
            conversazioniFiltroFiltroIv.setImageResource(R.drawable.icn_filtra_messaggi_green)
            conversazioniFiltroFiltroIv.contentDescription =
                getString(R.string.parla_con_noi_filtro_selezionato_content_description)
        } else {
            conversazioniFiltroFiltroIv.setImageResource(R.drawable.icn_filtra_messaggi)
            conversazioniFiltroFiltroIv.contentDescription =
                getString(R.string.parla_con_noi_filtro_non_selezionato_content_description)
        }
    }

    override fun setEmptyState(hasMore: Boolean) {
        // GONE removes the filter text from the layout entirely instead of leaving blank space.
        val visibility = if (hasMore) View.VISIBLE else View.GONE
        binding.ticketListFiltroTxt.visibility = visibility
    }

    override fun isSecurityCheckRequired() = viewModel.isBusy

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here means the presenter keeps no reference to the destroyed activity.
        viewModel.attachView(null)
    }

    override fun onAction(actionType: BaseActivity.ActionType, identifier: String?, bundle: Bundle?) {}

    override fun openTicket(layout: PopupConfig, tag: String?) {
        // A null tag is replaced by an empty string before being passed on.
        showPopUpMessageDialog(layout, TAG!!, tag ?: "")
    }

    override fun clearList() {
        startActivity(TicketNuovoActivity.createIntent(this@TicketListaActivity))
    }

    override fun showDocument(ticketId: String, tipo: Complaint.ComplaintCategory)
            = startActivity(
                TicketDettaglioActivity.newIntent(this, ticketId, tipo)
            )

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun showTickets(conversazioniLayouts: List<TicketListViewHolder.TicketLayout>) {
        (binding.conversazioniMessaggiRv.adapter as? TicketListAdapter)?.run {
            AdapterDiffHelper.swapItems(
                this,
                tickets,
                conversazioniLayouts
            )
        }
    }

    override val layoutId = R.layout.parla_con_noi_ticket_list_activity
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ActivityConversazioniBinding {
        return super.inflateBinding(inflater, container)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // This drives the spinner of the swipe-refresh layout.
        binding.conversazioniMessaggiSrl.isRefreshing = isVisible
    }

    override fun showTicketCount(count: Int) {
        with(binding) {
            conversazioniNumeroNonLetteTv.text = getString(R.string.parla_con_noi_conversazioni_hint, count)
        }
    }

    override fun setDateRange(fromDate: Date?, toDate: Date?) {
        // 2234: request code of the date filter screen
        val intentFactory = TicketFiltroActivity.Companion
        // The request code must match the one checked in onActivityResult, or the chosen dates are
        // never applied.
        startActivityForResult(
            intentFactory.createIntent(this, fromDate, toDate),
            2234
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // finish() runs first, but the call is still handed to super and its result is returned.
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, or with a non-OK result, are ignored.
        if (requestCode == 2234 && resultCode == Activity.RESULT_OK) {
            var startDate: Date? = null
            var endDate: Date? = null
            data?.extras?.apply {
                // getLong returns 0 for a missing key, so an absent date maps to null. For
                // example, start 5000 with no end gives Date(5000) and null.
                val startDateTime = getLong("EXTRA_START_DATE")
                val endDateTime = getLong("EXTRA_END_DATE")
                startDate = if (startDateTime > 0) Date(startDateTime) else null
                endDate = if (endDateTime > 0) Date(endDateTime) else null
            }
            // This also runs with both dates null when the result carries no extras.
            viewModel.filterByDate(startDate, endDate)
        }
    }

    override fun onStart() {
        super.onStart()
        // release runs each time the screen becomes visible again, including on return from the
        // filter, detail and new-ticket screens.
        viewModel.release()
    }
}
