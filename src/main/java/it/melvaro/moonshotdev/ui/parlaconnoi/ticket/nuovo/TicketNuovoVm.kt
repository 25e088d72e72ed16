package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.nuovo

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.core.threading.BackgroundExecutor
import it.melvaro.moonshotdev.repository.Account
import it.melvaro.moonshotdev.model.appentity.Complaint.ComplaintCategory
import it.melvaro.moonshotprod.R
import java.util.Locale
import javax.inject.Inject

/**
 * Presenter for the new-ticket screen. It checks the category and text, then sends them to the
 * account model.
 */
class TicketNuovoVm : NewTicketPresenter {

    /**
     * SCONOSCIUTO is excluded and the rest are sorted by label. Index positions here are what the
     * spinner indices refer to.
     */
    private val tipi = ComplaintCategory.values()
        .filter {
            it != ComplaintCategory.SCONOSCIUTO
        }
        .sortedWith(LabelComparator())

    private val tipoLabels: List<String> = tipi.map {
        // Display labels are trimmed and upper-cased only after sorting, so the sort uses the raw
        // labels.
        it.label.trim().uppercase(Locale.getDefault())
    }

    var selectedTipo: ComplaintCategory? = null
        private set

    @Transient
    var view: NewTicketView? = null
        private set

    @Transient
    @Inject
    lateinit var ticketModel: Account

    /**
     * Checks happen in order: first the category, then the text. Only the first failing check
     * shows a popup.
     */
    override fun submit() {

        val tipo = selectedTipo
        if (tipo == null) {

            showMissingTipoError()
            return
        }

        val testo = view?.title

        // Null covers both a detached view and blank or whitespace-only text.
        if (testo.isNullOrBlank()) {

            showMissingTestoError()
            return
        }

        view?.setContentEnabled(true)

        ticketModel.createTicket(tipo, testo) { id: String?, error: Throwable? ->

            BackgroundExecutor.post {

                view?.setContentEnabled(false)

                if (error != null) {

                    showCreateTicketError()
                    return@post
                }

                // If neither id nor error is set, nothing is shown.
                if (id != null) {

                    view?.showDocument(
                        id,
                        selectedTipo!!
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
                R.string.ok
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
                R.string.ok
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
                R.string.ok
            ),
            "CREATE_TICKET_ERROR_POPUP_IDENTIFIER"
        )
    }

    override val attachments: List<String>
        get() = tipoLabels

    override val appBarTitleResId: Int
        get() = R.string.parla_con_noi_ticket_nuovo_titolo

    override val appBarBackButtonTitleResId: Int
        get() = R.string.annulla

    override val selectedIndex: Int
        get() = 1000

    override fun setSelectedIndex(index: Int) {

        // An index outside the list, including a placeholder position, clears the selection.
        // Submit then reports the missing category.
        selectedTipo = tipi.getOrNull(
            index = index
        )
    }

    override fun attachView(view: NewTicketView) {

        this.view = view
    }

    override fun reset() {

        view?.close()
    }
}
