/*
 * Presenter for the new-ticket screen. It keeps the topic list (all categories except SCONOSCIUTO,
 * sorted by description) and the chosen topic. submit checks the topic, then the text, and shows a
 * popup for whichever is missing. Only then does it call ticketModel.createTicket. The result is
 * handled on the main thread, where it opens the ticket detail or shows an error popup. attachView
 * must run before any callback can reach the screen, and ticketModel must be injected before
 * submit, or the lateinit access throws.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.repository.Account
import it.melvaro.moonshotdev.model.appentity.Complaint.ComplaintCategory
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle
import it.melvaro.moonshotprod.R
import java.util.Locale
import javax.inject.Inject

class TicketNuovoVm : NewTicketPresenter {

    /**
     * The order of tipi is the index space for tipoLabels, setSelectedIndex and getSelectedIndex.
     */
    private val tipi = ComplaintCategory.values()
        .filter {
            it != ComplaintCategory.SCONOSCIUTO
        }
        .sortedWith(LabelComparator())

    /**
     * Same order as tipi. For example, a description of " Reclamo " becomes "RECLAMO", upper-cased
     * with the device's default locale.
     */
    private val tipoLabels: List<String> = tipi.map {
        it.description.trim().uppercase(Locale.getDefault())
    }

    /**
     * Stays null until a valid index is chosen; submit treats null as a missing topic.
     */
    var selectedTipo: ComplaintCategory? = null
        private set

    @Transient
    var view: NewTicketView? = null
        private set

    @Transient
    @Inject
    lateinit var ticketModel: Account

    override fun submit() {

        val tipo = selectedTipo
        if (tipo == null) {

            showMissingTipoError()
            return
        }

        val testo = view?.inputText

        if (testo.isNullOrBlank()) {

            showMissingTestoError()
            return
        }

        // setContentEnabled is called with true before the request and with false in the callback,
        // so the two calls must stay paired.
        view?.setContentEnabled(true)

        // The callback touches the view, so its work is posted to the main thread.
        ticketModel.createTicket(tipo.dbKey, testo) { id: String?, error: Throwable? ->

            BackgroundExecutor.runOnMainThread {

                view?.setContentEnabled(false)

                if (error != null) {

                    showCreateTicketError()
                    return@runOnMainThread
                }

                // If both id and error are null, the only effect is the setContentEnabled(false)
                // call above.
                if (id != null) {

                    view?.showDocument(
                        id,
                        tipo
                    )
                }
            }
        }
    }

    private fun showMissingTipoError() {

        view?.openTicket(
            PopupConfig(
                R.string.error,
                R.string.parla_con_noi_ticket_nuovo_tipo_mancante_error,
                R.drawable.icn_attention_modal,
                R.string.ok, null, false, null, null, null, null, null, null, null
            ),
            "MISSING_TIPO_POPUP_IDENTIFIER"
        )
    }

    private fun showMissingTestoError() {

        view?.openTicket(
            PopupConfig(
                R.string.error,
                R.string.parla_con_noi_ticket_nuovo_testo_error,
                R.drawable.icn_attention_modal,
                R.string.ok, null, false, null, null, null, null, null, null, null
            ),
            "MISSING_TESTO_POPUP_IDENTIFIER"
        )
    }

    private fun showCreateTicketError() {

        view?.openTicket(
            PopupConfig(
                R.string.si_e_verificato_un_errore,
                R.string.parla_con_noi_ticket_nuovo_create_ticket_error,
                R.drawable.icn_attention_modal,
                R.string.ok, null, false, null, null, null, null, null, null, null
            ),
            "CREATE_TICKET_ERROR_POPUP_IDENTIFIER"
        )
    }

    override fun getAttachments(): List<String> = tipoLabels

    override fun getAppBarTitleResId(): Int = R.string.parla_con_noi_ticket_nuovo_titolo

    override fun getAppBarBackButtonTitleResId(): Int = R.string.annulla

    override fun getMaxLength(): Int = 1000

    override fun getCount(): Int = tipi.size

    /**
     * Returns -1 while nothing is selected, because indexOf(null) finds no match among the
     * non-null categories.
     */
    override fun getSelectedIndex(): Int = tipi.indexOf(selectedTipo)

    override fun onCleared() = NewTicketPresenter.NewTicketPresenterKt.attachDefaults(this)

    override fun onPrepare() = ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this)

    /**
     * getOrNull clears the selection for an out-of-range index such as -1 or 99, so a later submit
     * shows the missing-topic popup.
     */
    override fun setSelectedIndex(index: Int) {

        selectedTipo = tipi.getOrNull(
            index = index
        )
    }

    override fun attachView(view: NewTicketView) {

        this.view = view
    }

    /**
     * Only closes the view; the selected topic is not cleared.
     */
    override fun reset() {

        view?.close()
    }
}
