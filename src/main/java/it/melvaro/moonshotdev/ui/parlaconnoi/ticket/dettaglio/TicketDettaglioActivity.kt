/*
 * Shows the message thread of a single ticket with a reply box, driven by a TicketDetailPresenter
 * that receives the intent extras written by newIntent. initLayout creates the presenter and
 * attaches this activity to it; onCreate then builds the views from it and, only on a fresh start,
 * asks it to load messages. The presenter updates the screen through showMessages, setLoading,
 * setSendEnabled and showPopup. Popup button presses arrive in onAction, which is registered under
 * screenTag only between onResume and onPause.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionType
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.RecyclerRefreshBinding
import it.melvaro.moonshotdev.extensions.AdapterDiffHelper
import it.melvaro.moonshotdev.model.appentity.Complaint
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ParlaConNoiViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getParlaConNoiViewModel
import it.melvaro.moonshotprod.R

class TicketDettaglioActivity : BaseActivity(),
    TicketDetailView,
    StateRestorable,
    LoadingHost,
    BindingHost<RecyclerRefreshBinding>,
    BaseActivity.ActionListener {

    override val layoutId: Int
        get() = R.layout.parla_con_noi_ticket_dettaglio_activity

    override fun isSecurityCheckRequired(): Boolean = true

    override lateinit var binding: RecyclerRefreshBinding
    lateinit var viewModel: TicketDetailPresenter

    companion object Launcher {

        /**
         * These two extras are the only arguments the screen receives; initLayout passes
         * intent.extras to the factory unchanged.
         */
        fun newIntent(
            context: Context,
            ticketId: String,
            tipo: Complaint.ComplaintCategory
        ): Intent {
            return Intent(context, TicketDettaglioActivity::class.java).apply {
                putExtra("ARG_TICKET_ID", ticketId)
                putExtra("ARG_TICKET_TIPO", tipo)
            }
        }
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        viewModel = ViewModelFactory(provider = viewModelProvider).getParlaConNoiViewModel(
            this,
            intent.extras,
            ParlaConNoiViewModelRequest.TICKET_DETTAGLIO
        )
        viewModel.attachView(this)

        // The cast assumes TICKET_DETTAGLIO always produces a TicketDetailPresenterImpl; otherwise
        // this throws ClassCastException.
        appComponent.inject(viewModel as TicketDetailPresenterImpl)
    }

    /**
     * Does nothing if the adapter is not a TicketDetailAdapter; otherwise it diffs the old and new
     * layouts and jumps to the newest one, so five messages scroll to position 4.
     */
    override fun showMessages(layouts: List<TicketDetailViewHolder.MessageLayout>) {
        (binding.parlaConNoiTicketDettaglioRecyclerView.adapter as? TicketDetailAdapter)?.apply {
            AdapterDiffHelper.swapItems(this, this.layouts, layouts.toMutableList())
            binding.parlaConNoiTicketDettaglioRecyclerView.scrollToPosition(layouts.size - 1)
        }
    }

    override fun getInputText() = binding.parlaConNoiTicketDettaglioTestoEt.text.toString()

    override fun setInputText(value: String?) {
        binding.parlaConNoiTicketDettaglioTestoEt.setText(value)
    }

    override fun showPopup(layout: PopupConfig, identifier: String) {
        showPopUpMessageDialog(layout, screenTag, identifier)
    }

    override fun setSendEnabled(value: Boolean) {
        binding.parlaConNoiTicketDettaglioInviaBtn.isEnabled = value
    }

    /**
     * Uses viewModel throughout, so it depends on initLayout having set it before onCreate calls
     * this.
     */
    private fun setupViews() {
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeActionContentDescription(R.string.indietro)
        }

        with(this) {
            setSwipeEnabled(true)
            showErrorResource(R.color.appbar_default_green)
            setToolbarTitle(viewModel.getTicketType(), true)
        }

        binding.parlaConNoiTicketDettaglioTestoEt.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Passes the whole current text on every change, not just the range that was
                    // edited.
                    viewModel.onInputChanged(getInputText())
                }
            })

            // Assigning filters replaces any filters set earlier, leaving only this cap; longer
            // typed or pasted text is cut to getMaxLength characters.
            filters = arrayOf(InputFilter.LengthFilter(viewModel.getMaxLength()))
        }

        binding.parlaConNoiTicketDettaglioRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@TicketDettaglioActivity)
            adapter = TicketDetailAdapter(viewModel.buildLayouts().toMutableList())
        }
        // Pull-to-refresh is disabled for the user; the layout serves only as a spinner, toggled
        // through setLoading.
        binding.parlaConNoiTicketDettaglioSwipeRefreshLayout.isEnabled = false

        // Sets the starting state of the send button; later changes come through setSendEnabled.
        setSendEnabled(viewModel.hasInputText())

        binding.parlaConNoiTicketDettaglioInviaBtn.setOnClickListener {
            viewModel.sendMessage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()

        // On recreation savedInstanceState is non-null, so the load is skipped.
        if (savedInstanceState == null) {
            viewModel.loadMessages()
        }
    }

    override fun onResume() {
        super.onResume()
        addListener(screenTag, this)
    }

    override fun onPause() {
        super.onPause()
        removeListener(screenTag)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onAction(
        actionType: ActionType,
        identifier: String?,
        bundle: Bundle?
    ) {
        // Only the fetch-error popup is handled: its primary button closes the screen, while other
        // buttons and any other identifier are ignored.
        when (identifier) {
            "FETCH_MESSAGES_ERROR_POPUP_IDENTIFIER" ->
                when (actionType) {
                    ActionType.PRIMARY_ACTION -> close()
                    else -> {
                        //DO NOTHING
                    }
                }
        }
    }

    override fun setLoading(value: Boolean) {
        // Posting to the main looper lets callers on any thread use this method; even a call made
        // on the main thread runs later, after the current message has been handled.
        Handler(Looper.getMainLooper())
            .post {
                binding.parlaConNoiTicketDettaglioSwipeRefreshLayout.isRefreshing = value
            }
    }

    /**
     * This tag is shared by showPopup and by the listener registration so that popup actions are
     * matched to this screen; its value is the simple name of the class.
     */
    private val screenTag: String
        get() = this::class.java.simpleName

    fun close() {
        finish()
    }

    override fun getLoadingState(): Int = TicketDetailView.TicketDetailViewDefaults.getDefaultState(this)

    override fun setContentEnabled(isEnabled: Boolean) = TicketDetailView.TicketDetailViewDefaults.setDefaultState(this, isEnabled)

    /**
     * A null afterAnimation is replaced with an empty lambda before delegating.
     */
    override fun setLoadingEnabledWithAnimation(isEnabled: Boolean, afterAnimation: (() -> Unit)?) =
        TicketDetailView.TicketDetailViewDefaults.showDefaultPopup(this, isEnabled, afterAnimation ?: {})
}
