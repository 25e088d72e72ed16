/*
 * Screen for writing a new support ticket, where the user picks a topic from a spinner, types a
 * message and sends it. initLayout builds the presenter through ViewModelFactory, attaches this
 * activity as its view and injects the presenter. onCreate then runs setupUi, which reads the
 * presenter's labels, title resources and length limit, so viewModel must already be set or the
 * lateinit access throws. Spinner picks and the send button go to the presenter. The presenter
 * answers through the NewTicketView methods: openTicket for error popups, showDocument on success
 * and close on cancel. The action listener is registered under screenName only between onResume
 * and onPause.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.core.content.ContextCompat
import it.melvaro.LoadingHost
import it.melvaro.NavigationToolbarContract
import it.melvaro.databinding.ToolbarBinding
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionListener
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionType
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ParlaConNoiViewModelRequest
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getParlaConNoiViewModel
import it.melvaro.moonshotdev.databinding.SpinnerInputBinding
import it.melvaro.moonshotdev.model.appentity.Complaint.ComplaintCategory
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.TicketDettaglioActivity
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.spinners.SpinnerWithIcon

class TicketNuovoActivity : BaseActivity(),
    NewTicketView,
    StateRestorable,
    NavigationToolbarContract,
    LoadingHost,
    BindingHost<SpinnerInputBinding>,
    SpinnerWithIcon.OnValueChangeListener,
    ActionListener {

    /**
     * Computed on each access from the class's simple name, so the keys used by addListener,
     * removeListener and showPopUpMessageDialog always match.
     */
    private val screenName: String
        get() = TicketNuovoActivity::class.java.simpleName

    override lateinit var binding: SpinnerInputBinding
    lateinit var viewModel: NewTicketPresenter

    override val layoutId: Int = R.layout.parla_con_noi_ticket_nuovo_activity

    /**
     * attachView runs before injection, so the presenter has a view before its dependencies are
     * set.
     */
    override fun initLayout(savedInstanceState: Bundle?) {
        val viewModelFactory = ViewModelFactory(viewModelProvider)
        viewModel = viewModelFactory.getParlaConNoiViewModel<NewTicketPresenter>(
            this,
            intent.extras,
            ParlaConNoiViewModelRequest.TICKET_NUOVO
        )

        viewModel.attachView(this)

        // The cast assumes the factory returns the concrete TicketNuovoVm for TICKET_NUOVO; any
        // other presenter type throws ClassCastException here.
        appComponent.inject(viewModel as TicketNuovoVm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, because setupUi needs binding and viewModel to be set.
        setupUi()
    }

    override lateinit var navigationToolbarBinding: ToolbarBinding

    /**
     * Only the index is forwarded. The presenter turns an out-of-range index into no selection.
     */
    override fun onItemChosen(spinner: SpinnerWithIcon, value: String, index: Int) {
        viewModel.setSelectedIndex(index)
    }

    private fun setupUi() {

        // Called before the other toolbar setters; it delegates to the helper's inflateToolbar.
        setToolbarBackgroundColor(ContextCompat.getColor(this, R.color.green_intesa_sanpaolo))
        setToolbarTitle(getString(viewModel.appBarTitleResId))
        setBackButtonText(getString(viewModel.appBarBackButtonTitleResId))
        // The back button runs the presenter's reset, which ends up calling close() here and
        // finishing the activity.
        setBackClickListener { viewModel.reset() }

        setDoneVisible(false)
        binding.parlaConNoiTicketNuovoArgomento.run {

            // Labels come trimmed and upper-cased from the presenter, in the same order as its
            // category list, so spinner indexes map straight to categories.
            setOptions(
                viewModel.attachments,
                context.getString(R.string.parla_con_noi_ticket_nuovo_scegli_argomento)
            )

            onChangeListener = this@TicketNuovoActivity
        }

        binding.parlaConNoiTicketNuovoInvia.run {
            setOnClickListener {
                // submit checks the topic first and then the text, and shows a popup for whichever
                // is missing.
                viewModel.submit()
            }
        }

        binding.parlaConNoiTicketNuovoTesto.run {

            // The limit comes from the presenter's maxLength, which is currently 1000, so the
            // text stops at 1000 characters.
            filters = arrayOf(
                InputFilter.LengthFilter(viewModel.maxLength)
            )
        }
    }

    /**
     * Popup buttons raise actions here, but none are handled, so dismissing a popup has no further
     * effect.
     */
    override fun onAction(actionType: ActionType, identifier: String?, bundle: Bundle?) {
    }

    override fun isSecurityCheckRequired(): Boolean = true

    override fun onResume() {
        super.onResume()
        // Paired with removeListener in onPause, so popup actions are only delivered while the
        // screen is in the foreground.
        addListener(screenName, this)
    }

    override fun onPause() {
        super.onPause()
        removeListener(screenName)
    }

    /**
     * The identifier tells the error popups apart, for example MISSING_TIPO_POPUP_IDENTIFIER;
     * screenName ties them to this activity's listener.
     */
    override fun openTicket(layout: PopupConfig, identifier: String) {
        showPopUpMessageDialog(layout, screenName, identifier)
    }

    /**
     * The presenter reads the text only when submit runs, so it always sees the current field
     * content.
     */
    override fun getInputText(): String = binding.parlaConNoiTicketNuovoTesto.text.toString()

    /**
     * Loading and content state are delegated to NewTicketView's default helpers.
     */
    override fun getLoadingState(): Int = NewTicketView.NewTicketViewKt.getDefaultValue(this)

    override fun setContentEnabled(isEnabled: Boolean) = NewTicketView.NewTicketViewKt.applyDefaultFlag(this, isEnabled)

    override fun setLoadingEnabledWithAnimation(isEnabled: Boolean, afterAnimation: (() -> Unit)?) =
        NewTicketView.NewTicketViewKt.applyDefaultAction(this, isEnabled, afterAnimation)

    override fun setToolbarBackgroundColor(color: Int?) = NavigationToolbarContract.NavigationToolbarHelper.inflateToolbar(this, color)

    override fun setBackButtonText(text: String) = NavigationToolbarContract.NavigationToolbarHelper.setBackText(this, text)

    override fun setBackClickListener(clickListener: () -> Unit) = NavigationToolbarContract.NavigationToolbarHelper.bindBackClick(this, clickListener)

    override fun setBackButtonVisible(isVisible: Boolean) = NavigationToolbarContract.NavigationToolbarHelper.setBackVisible(this, isVisible)

    override fun setToolbarTitle(title: String) = NavigationToolbarContract.NavigationToolbarHelper.setTitleText(this, title)

    override fun setDoneClickListener(clickListener: () -> Unit) = NavigationToolbarContract.NavigationToolbarHelper.bindDoneClick(this, clickListener)

    override fun setDoneVisible(isVisible: Boolean) = NavigationToolbarContract.NavigationToolbarHelper.setDoneVisibility(this, isVisible)

    /**
     * finish() removes the filled-in form, so going back from the detail screen does not return
     * here.
     */
    override fun showDocument(ticketId: String, tipo: ComplaintCategory) {
        startActivity(TicketDettaglioActivity.newIntent(this, ticketId, tipo))
        finish()
    }

    override fun close() {
        finish()
    }

    companion object {
        /**
         * The intent carries no extras, so intent.extras given to the factory is null when the
         * screen is started this way.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, TicketNuovoActivity::class.java)
        }
    }
}
