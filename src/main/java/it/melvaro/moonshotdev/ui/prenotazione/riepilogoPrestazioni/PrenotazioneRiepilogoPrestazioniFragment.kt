/*
 * Drives the booking summary screen, which lists the selected services with their doctors and
 * offers a search field for adding more, toolbar actions, popups and dialogs for removing services
 * or choosing a doctor. Every user input goes to RiepilogoPrestazioniViewModel: toolbar buttons,
 * back press, search typing, list clicks, dialog callbacks and popup actions. The view model is
 * handed this fragment through setFragment, and the public show and update methods are the
 * view-side entry points. The calls must come in order: onCreate injects, initLayout creates the
 * view model, then initData binds the host activity's interfaces, the list and the search
 * listener. The host activity must be a PrenotazioneActivity that also acts as ToolbarHost,
 * LoadingHost and the booking view.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.PrestazioniStrutturaSearchBinding
import it.melvaro.moonshotdev.databinding.ServicesSummaryBinding
import it.melvaro.moonshotdev.extensions.FragmentExtensions
import it.melvaro.moonshotdev.model.appentity.Doctor
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Tariffa
import it.melvaro.moonshotdev.ui.prenotazione.BookingView as CarrelloManager
import it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneActivity
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.adapter.RiepilogoPrestazioniAdapter
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.dialogs.EliminaPrestazioniDialogFragment
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.dialogs.ScegliMedicoDialogFragment
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.MedicoViewHolder
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.PrestazioneViewHolder
import it.melvaro.moonshotdev.ui.widgets.PrestazioniStrutturaEditTextAutoComplete
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.editTexts.EditTextAutoComplete
import java.util.Date
import javax.inject.Inject

/**
 * Acts as the callback target for both child dialogs and the list adapter, and as the action
 * listener for activity popups.
 */
class PrenotazioneRiepilogoPrestazioniFragment : BaseFragment(),
    EliminaPrestazioniDialogFragment.EliminaPrestazioniDialogFragmentCallback,
    ScegliMedicoDialogFragment.ScegliMedicoDialogFragmentCallback,
    RiepilogoPrestazioniAdapter.ClickListener,
    BaseActivity.ActionListener {

    /**
     * Created in initLayout; any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RiepilogoPrestazioniViewModel

    private lateinit var uiComponentLoading: LoadingHost
    /**
     * The host activity seen through the BookingView interface, which is imported under the alias
     * CarrelloManager.
     */
    private lateinit var carrelloManager: CarrelloManager
    private lateinit var uiComponentAppBar: ToolbarHost
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding and searchField throw
     * NullPointerException outside that window.
     */
    private var binding: ServicesSummaryBinding? = null
    private val requireBinding: ServicesSummaryBinding
        get() = binding!!
    private val searchField: EditTextAutoComplete
        get() = requireBinding.servicesList.searchInput
    /**
     * Only the doctor dialog is kept, so dismissScegliMedicoDialog can close it; the delete dialog
     * is not tracked.
     */
    private var scegliMedicoDialog: DialogFragment? = null

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before logEvent, because analyticsManager is lateinit and would
        // throw if read first.
        appComponent.inject(this)
        analyticsManager.logEvent("AND_Pren_100", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ServicesSummaryBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        val prenotazioneActivity =
            activity as? PrenotazioneActivity
                ?: throw RuntimeException("The activity of this fragment must implement IFlow.ContainerView interface")
        // The view model is scoped to this fragment, so it outlives view recreation, and
        // setFragment has to be repeated for each new view.
        viewModel = ViewModelProviders.of(this).get(RiepilogoPrestazioniViewModel::class.java)
        // Links the view model to the activity's booking state, so edits made here act on the flow
        // shared with the other booking screens.
        viewModel.setFlowManager(prenotazioneActivity.viewModel.state)
        viewModel.setFragment(this)
        appComponent.inject(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clears the view model's fragment reference together with the binding, so the view model
        // holds no destroyed view.
        viewModel.setFragment(null)
    }

    /**
     * Needs initData to have run, since uiComponentLoading is assigned there.
     */
    fun setLoading(loading: Boolean) {
        uiComponentLoading.setLoadingVisible(loading)
    }

    override fun onPause() {
        super.onPause()
        (context as? BaseActivity)?.removeListener(TAG_DIALOG)
    }

    override fun onResume() {
        super.onResume()
        (context as? BaseActivity)?.addListener(TAG_DIALOG, this)
    }

    /**
     * Reads viewModel throughout, so it depends on initLayout having already set it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (context is ToolbarHost) {
            uiComponentAppBar = context as ToolbarHost
        } else {
            RuntimeException("The context of a PrenotazioneRiepilogoPrestazioniFragment must be a UiComponentNavigationAppBar interface")
        }
        uiComponentAppBar.setCancelEnabled(true)
        uiComponentAppBar.setCancelText(getString(R.string.all_cancel))
        // Cancel and the intercepted back press both end in notificaAggiornamento, while the
        // primary button calls aggiornaDopoModifica instead.
        uiComponentAppBar.setCancelAction {
            viewModel.notificaAggiornamento()
        }
        uiComponentAppBar.setBackContentDescription(getString(R.string.prenotazione_riepilogo_back_cd))
        uiComponentAppBar.setBackEnabled(true)
        uiComponentAppBar.setPrimaryText(getString(R.string.prenotazione_toolbar_continua))
        // The toolbar starts visible only when the view model already has services;
        // setToolbarVisible updates it later.
        uiComponentAppBar.setToolbarVisible(viewModel.haPrestazioni())
        uiComponentAppBar.setPrimaryAction {
            viewModel.aggiornaDopoModifica()
        }
        uiComponentAppBar.setPrimaryContentDescription(getString(R.string.prenotazione_go_to_next_page))
        // Unlike the toolbar branch, a host that is not a LoadingHost or not the booking view
        // fails here at once with a RuntimeException.
        uiComponentLoading = if (context is LoadingHost) {
            context as LoadingHost
        } else {
            throw RuntimeException("The Activity of a reservation fragment must be a UiComponentLoading interface")
        }

        if (context is CarrelloManager) {
            carrelloManager = context as CarrelloManager
        } else {
            throw RuntimeException("The Activity of a PrenotazioneRiepilogoPrestazioniFragment must be a CarrelloManager")
        }

        requireBinding.let { safeBinding ->
            val serviceList = safeBinding.prenotazionePrestazioniList
            val serviceSummaryList = viewModel.getRigheRiepilogo()
            val servicesSummaryAdapter =
                RiepilogoPrestazioniAdapter(serviceSummaryList, viewModel.isAderenteEsente())
            servicesSummaryAdapter.setListener(this)
            serviceList.setHasFixedSize(true)
            serviceList.layoutManager = LinearLayoutManager(activity)
            serviceList.adapter = servicesSummaryAdapter

            with(safeBinding.servicesList as PrestazioniStrutturaSearchBinding) {
                divider.visibility = View.GONE
                // Typing sends the raw text to cercaSuggerimenti, and picking a suggestion passes
                // its position and item to onPrestazioneSelezionata.
                searchInput.setListener(object :
                    PrestazioniStrutturaEditTextAutoComplete.SearchListener {
                    override fun onTextChanged(
                        editTextAutoComplete: EditTextAutoComplete,
                        text: String
                    ) {
                        viewModel.cercaSuggerimenti(text)
                    }

                    override fun onItemSelected(
                        position: Int,
                        layout: PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem
                    ) {
                        viewModel.onPrestazioneSelezionata(position, layout)
                    }
                })
            }
        }
        FragmentExtensions.interceptBackPressWithAction(this) {
            // Rate-limits the back action: with 2300 ms, a second back press within 2.3 seconds of
            // the stored time is ignored.
            runIfDateExpired(2300) {
                viewModel.notificaAggiornamento()
            }
        }
        // Runs only after the list adapter and search listener are in place.
        viewModel.ripristinaRicerca()
    }

    /**
     * Clearing the reference makes a second call a no-op.
     */
    fun dismissScegliMedicoDialog() {
        scegliMedicoDialog?.dismiss()
        scegliMedicoDialog = null
    }

    override fun onEliminaConfirmed(prestazioniEliminateIds: List<String>) {
        viewModel.rimuoviPrestazioni(prestazioniEliminateIds)
    }

    fun navigateBack() {
        (activity as? PrenotazioneActivity)?.navigateBackOnce()
    }

    override fun onMedicoConfirmed(
        prestazioneConTariffario: Pair<Prestazione, List<Pair<Doctor, Tariffa>>>,
        medico: Doctor
    ) {
        viewModel.onMedicoSelezionato(prestazioneConTariffario, medico)
    }

    /**
     * The chosen IDs come back through onEliminaConfirmed, which passes them to
     * rimuoviPrestazioni.
     */
    fun showEliminaPrestazioniDialog(layouts: List<PrestazioneViewHolder.PrestazioneLayout>) {
        val dialog = EliminaPrestazioniDialogFragment.newInstance(layouts)
        // Shown as a child, so the dialog finds this fragment, which implements its callback, as
        // its parent (a target must sit in the dialog's own fragment manager).
        dialog.show(childFragmentManager, "elimina_prestazioni")
    }

    fun showExitConfirmation() {
        // The unchecked cast throws if the fragment is detached or the host is not a BaseActivity;
        // showPopup, by contrast, does nothing in that case.
        val alertDialog: BaseActivity = activity as BaseActivity
        // Primary and secondary buttons map to confermaPrenotazione and annullaPrenotazione in
        // onAction, through TAG_EXIT_CONFIRMATION.
        alertDialog.showPopUpMessageDialog(
            PopupConfig(
                R.string.prenotazione_exit_popup_titolo, R.string.prenotazione_exit_popup_descrizione, R.drawable.icn_attention_modal, R.string.prenotazione_exit_popup_primary_btn_label, R.string.prenotazione_exit_popup_secondary_btn_label,
                false, null, null, null, null, null, null, null),
            TAG_EXIT_CONFIRMATION, TAG_EXIT_CONFIRMATION
        )
    }

    fun showUnableChangeMedicoError() {
        val alertDialog: BaseActivity = activity as BaseActivity
        alertDialog.showPopUpMessageDialog(
            PopupConfig(
                R.string.error, R.string.prenotazione_riepilogo_unable_to_change_medico_error, R.drawable.icn_attention_modal, R.string.conferma, R.string.annulla,
                false, null, null, null, null, null, null, null),
            TAG_UNABLE_CHANGE_MEDICO, TAG_UNABLE_CHANGE_MEDICO
        )
    }

    /**
     * Has a single OK button, because the secondary label is null.
     */
    fun showNoPrestazioniSelectedPopup() {
        val alertDialog: BaseActivity = activity as BaseActivity
        alertDialog.showPopUpMessageDialog(
            PopupConfig(
                R.string.error, R.string.prenotazione_riepilogo_no_selected_error, R.drawable.icn_attention_modal, android.R.string.ok, null,
                false, null, null, null, null, null, null, null),
            TAG_NO_PRESTAZIONI_SELECTED, TAG_NO_PRESTAZIONI_SELECTED
        )
    }

    override fun onAction(
        type: BaseActivity.ActionType,
        tagDialog: String?,
        extras: Bundle?
    ) {
        // Dialog outcomes are routed by the tag passed to showPopUpMessageDialog. Popups shown with an
        // empty tag, and TAG_NO_PRESTAZIONI_SELECTED, fall through with no action.
        when (tagDialog) {
            TAG_UNABLE_CHANGE_MEDICO -> viewModel.gestisciAzione(type)
            // Only the primary and secondary buttons act here; any other action type is ignored.
            TAG_EXIT_CONFIRMATION -> when (type) {
                BaseActivity.ActionType.PRIMARY_ACTION -> viewModel.confermaPrenotazione()
                BaseActivity.ActionType.SECONDARY_ACTION -> viewModel.annullaPrenotazione()
                else -> Unit
            }

            // Unlike TAG_UNABLE_CHANGE_MEDICO, which goes to gestisciAzione, this popup's outcome
            // is handed to gestisciAzioneSecondaria.
            TAG_UNABLE_SELECT_MEDICO -> viewModel.gestisciAzioneSecondaria(type)
        }
    }

    // Runs the action only if no date is stored yet or the stored one is older than the timeout
    private fun runIfDateExpired(dateTimeout: Long, action: () -> Unit) {
        // Without a PrenotazioneActivity the action never runs, because the timestamp lives on
        // that activity.
        val activity = (this.activity as? PrenotazioneActivity) ?: return
        activity.selectedDate?.let { lastDate ->
            val dateDiff = Date().time - lastDate.time
            if (dateDiff > dateTimeout) {
                // The time is saved before the action runs, so a nested back press sees the new
                // value.
                activity.selectedDate = Date()
                action()
            }
        } ?: run {
            // On the first press the action runs before the time is saved.
            action()
            activity.selectedDate = Date()
        }
    }

    fun setToolbarVisible(isVisible: Boolean) {
        uiComponentAppBar.setToolbarVisible(isVisible)
    }

    /**
     * Does nothing if the host is not a PrenotazioneActivity.
     */
    fun navigateToBookingAvailability() {
        val activity = this.activity as? PrenotazioneActivity ?: return
        activity.navigateTo(R.id.action_service_review_to_booking_availability)
    }

    fun setSearchProgressEnabled(isEnabled: Boolean) {
        searchField?.setProgressBarEnabled(isEnabled)
    }

    fun focusSearchField() {
        searchField?.autoCompleteTextView?.requestFocus()
    }

    fun setSearchText(text: String) {
        // Uses the widget's setter that bypasses its change listener, so onTextChanged above is
        // not expected to forward this text to cercaSuggerimenti.
        searchField.setTextWithoutTriggerChangeListener(text)
    }

    fun showUnableInsertPrestazioneError() {
        val alertDialog: BaseActivity = activity as BaseActivity
        // The empty tags mean onAction never matches, so the only effect of the button is closing
        // the popup.
        alertDialog.showPopUpMessageDialog(
            PopupConfig(
                R.string.prenotazione_riepilogo_unable_to_insert_prestazione_error_title, R.string.prenotazione_riepilogo_unable_to_insert_prestazione_error_description, R.drawable.icn_attention_modal, R.string.annulla, null,
                false, null, null, null, null, null, null, null),
            "", ""
        )
    }

    fun showSamePrestazioneError() {
        val alertDialog: BaseActivity = activity as BaseActivity
        alertDialog.showPopUpMessageDialog(
            PopupConfig(
                R.string.prenotazione_riepilogo_unable_to_insert_prestazione_error_title, R.string.prenotazione_riepilogo_unable_to_insert_same_prestazione_error_description, R.drawable.icn_attention_modal, R.string.annulla, null,
                false, null, null, null, null, null, null, null),
            "", ""
        )
    }

    fun showScegliMedicoDialog(
        prestazioneConTariffario: Pair<Prestazione, List<Pair<Doctor, Tariffa>>>,
        medico: Doctor?
    ) {
        // The confirmed choice returns through onMedicoConfirmed with the same service-and-tariff
        // pair, which is then passed to onMedicoSelezionato.
        val scegliMedicoDialog = ScegliMedicoDialogFragment.newInstance(prestazioneConTariffario, medico)
        this.scegliMedicoDialog = scegliMedicoDialog
        // Shown as a child: the dialog reaches this fragment as its parent (a target must sit in
        // the dialog's own fragment manager).
        scegliMedicoDialog.show(childFragmentManager, "scegli_medico")
    }

    /**
     * Safe cast: with no BaseActivity host, the popup is silently skipped.
     */
    fun showPopup(layout: PopupConfig) {
        (activity as? BaseActivity)?.showPopUpMessageDialog(layout, "", "")
    }

    override fun onFooterClick() {
        viewModel.mostraTariffe()
    }

    override fun onItemClick() {
        viewModel.mostraPrestazioni()
    }

    fun updateRiepilogoItems(
        layouts: List<MedicoViewHolder.MedicoLayout>
    ) {
        (requireBinding.prenotazionePrestazioniList.adapter as? RiepilogoPrestazioniAdapter)?.let { adapter ->
            adapter.setItems(layouts)
            // Redraws the whole list, since setItems replaces every row and no item-level change
            // is reported.
            adapter.notifyDataSetChanged()
        }
    }

    fun showUnableSelectMedicoError() {
        val alertDialog: BaseActivity = activity as BaseActivity
        alertDialog.showPopUpMessageDialog(
            PopupConfig(
                R.string.prenotazione_riepilogo_unable_to_select_medico_error_title, R.string.prenotazione_riepilogo_unable_to_select_medico_error_description, R.drawable.icn_attention_modal, R.string.conferma, R.string.annulla,
                false, null, null, null, null, null, null, null),
            TAG_UNABLE_SELECT_MEDICO, TAG_UNABLE_SELECT_MEDICO
        )
    }

    fun updateSearchSuggestions(
        layouts: List<PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem>
        ) {
        (requireBinding.servicesList as PrestazioniStrutturaSearchBinding).searchInput?.updateItems(layouts)
    }

    fun showPrestazioniTargets(prestazioni: List<Prestazione>) {
        // Delegates to the host activity through the booking view interface assigned in initData.
        carrelloManager.showTargets(prestazioni)
    }

    /**
     * The TAG_ strings are both the popup tags passed to showPopUpMessageDialog and the keys
     * matched in onAction.
     */
    companion object {
        const val DIALOG_ELIMINA_PRESTAZIONI_CODE = 1234
        const val DIALOG_SCEGLI_MEDICO = 4321
        const val TAG_UNABLE_CHANGE_MEDICO = "UnableChangeMedicoError"
        const val TAG_UNABLE_SELECT_MEDICO = "UnableSelectMedicoError"
        const val TAG_EXIT_CONFIRMATION = "ExitConfirmation"
        const val TAG_NO_PRESTAZIONI_SELECTED = "NoPrestazioniSelected"
        /**
         * Key under which this fragment registers itself as the activity's action listener in
         * onResume and removes itself in onPause.
         */
        const val TAG_DIALOG = "PrenotazioneRiepilogoPrestazioniFragmentDialogTag"
    }
}
