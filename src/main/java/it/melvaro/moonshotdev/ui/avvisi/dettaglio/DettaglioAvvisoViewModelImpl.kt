/*
 * Loads one notice by id and, if it refers to a facility request, that request, then drives the
 * attached AvvisoDetailView. release shows the header from buildLayout and then handleRichiesta
 * picks extra content by request type: a new appointment date, a text from the note, or three
 * lists of changed services. Repositories arrive by setter injection and the view by attachView;
 * both must come before release. With no view attached, the lookups still run but nothing is
 * shown.
 */
package it.melvaro.moonshotdev.ui.avvisi.dettaglio

import it.melvaro.moonshotdev.repository.AvvisoRepository
import it.melvaro.moonshotdev.repository.IdLookup
import it.melvaro.moonshotdev.repository.PrestazioneRepository
import it.melvaro.moonshotdev.model.appentity.AppointmentRequest
import it.melvaro.moonshotdev.model.appentity.Notice
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter.PrestazioneViewHolder
import it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter.PrestazioneViewHolder.PrestazioneItem.PrestazioneStato
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle
import javax.inject.Inject

class DettaglioAvvisoViewModelImpl @Inject constructor(
        private val avvisoId: String
) : AvvisoDetailPresenter {

    @set:Inject @Transient lateinit var avvisoModel: AvvisoRepository
    @set:Inject @Transient lateinit var prestazioneModel: PrestazioneRepository
    @set:Inject @Transient lateinit var richiestaDaStrutturaModel: IdLookup

    /**
     * Holds the attached view despite its name; every call through it is null-safe.
     */
    private var presenter: AvvisoDetailView? = null
    fun getView(): AvvisoDetailView? = presenter

    override fun attachView(view: AvvisoDetailView) {
        presenter = view
    }

    override fun onCleared() = AvvisoDetailPresenter.PresenterAttacher.attach(this)

    override fun onPrepare() = ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this)

    private fun toPrestazioneChange(prestazione: Prestazione, stato: PrestazioneStato) = PrestazioneViewHolder.PrestazioneItem(
        prestazione.nome, prestazione.price, stato
    )

    /**
     * For service-change notices the text is the request note, otherwise the notice description; a
     * missing request or null value gives "".
     */
    private fun buildLayout(avviso: Notice, richiestaStruttura: AppointmentRequest?) =
        AvvisoDetail(
            avviso.title,
            avviso.type.icon,
            avviso.date,
            (if (avviso.type == Notice.NoticeType.MODIFICA_PRESTAZIONI) richiestaStruttura?.note else avviso.description) ?: "",
            avviso.booking
        )

    private fun handleRichiesta(richiestaStruttura: AppointmentRequest) {
        when (richiestaStruttura.tipo) {
            AppointmentRequest.RequestType.NUOVA_DATA_APPUNTAMENTO -> {
                // Without a deadline nothing is shown for this type.
                richiestaStruttura.deadline?.apply {
                    presenter?.showDate(this, richiestaStruttura.note) }
            }
            AppointmentRequest.RequestType.RICHIESTA_DOCUMENTO -> {
                val note = richiestaStruttura.note ?: ""
                // scarta la prima riga della nota
                val secondRowIndex = note.indexOf("\n")
                // Drops the first line: in "Oggetto\nPortare referto " the newline is at index 7,
                // and the substring from there, trimmed, is "Portare referto". A note without a
                // newline is kept whole and untrimmed.
                val titolo = if (secondRowIndex > -1) {
                    note.substring(secondRowIndex).trim()
                } else note
                presenter?.showTitle(titolo)
            }
            AppointmentRequest.RequestType.MODIFICA_PRESTAZIONI -> {
                // The three id lists map to added, removed and modified services; a null list
                // yields an empty group.
                val prestazioniAggiunte = prestazioneModel
                    .getPrestazioniByIds(richiestaStruttura.prestazioneIds ?: emptyList())
                    .map { toPrestazioneChange(it, PrestazioneStato.AGGIUNTA) }
                val prestazioniEliminate = prestazioneModel
                    .getPrestazioniByIds(richiestaStruttura.bookingIds ?: emptyList())
                    .map { toPrestazioneChange(it, PrestazioneStato.ELIMINATA) }
                val prestazioniModificate = prestazioneModel
                    .getPrestazioniByIds(richiestaStruttura.documentIds ?: emptyList())
                    .map { toPrestazioneChange(it, PrestazioneStato.MODIFICATA) }

                presenter?.showSections(prestazioniAggiunte, prestazioniEliminate, prestazioniModificate)
            }
            AppointmentRequest.RequestType.NOTA_DAL_CENTRO -> {
                val note = richiestaStruttura.note?.trim() ?: ""
                presenter?.showTitle(note)
            }
            // A payment confirmation adds nothing to the notice header.
            else -> {}
        }
    }

    override fun release() {
        // A missing notice throws; only the first match is used.
        val avviso = avvisoModel.getByIds(avvisoId).firstOrNull() ?: throw RuntimeException("Unable to find avviso with id=$avvisoId")
        // A null reference or no match leaves the request null, so only the header is shown.
        val richiestaStruttura = avviso.facilityRequest?.let { richiestaStruttura ->
            richiestaDaStrutturaModel
                    .findByIdsArray(richiestaStruttura)
                    .firstOrNull()
        }

        if (richiestaStruttura != null) {
            // The header goes first so the type-specific content follows it.
            presenter?.showNotice(buildLayout(avviso, richiestaStruttura))
            handleRichiesta(richiestaStruttura)
        } else {
            presenter?.showNotice(buildLayout(avviso, null))
        }
    }
}
