/*
 * Backs a booking detail screen. It loads one Prenotazione from PrenotazioneManager, running a
 * full refresh first when the booking is not stored locally. It gathers the facility requests
 * linked to the booking through AvvisoRepository notices and turns the booking, the cards and the
 * requests into layout objects for the view. Each user action calls a repository method
 * asynchronously and reports back through LiveData: a loading flag, a Throwable, or one of the
 * navigation strings in the companion object. loadBookingById must run before anything that reads
 * prenotazione, items or payments, because the indices the view passes back are positions in those
 * lists.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni

import date.time.api.util.WDate
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.melvaro.moonshotdev.errors.messages.MessagesException
import it.melvaro.moonshotdev.errors.network.BaseNetworkException
import it.melvaro.moonshotdev.errors.permission.MissingPermissionsException
import it.melvaro.moonshotdev.errors.serialization.EmptyFailure
import it.melvaro.moonshotdev.errors.serialization.OpaqueFailure
import it.melvaro.moonshotdev.errors.serialization.UnspecifiedFailure
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.core.CalendarEventManager
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.repository.AvvisoRepository
import it.melvaro.moonshotdev.repository.BookingRepository
import it.melvaro.moonshotdev.repository.CreditCardRepository
import it.melvaro.moonshotdev.repository.IdLookup
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.repository.PrenotazioneManager
import it.melvaro.moonshotdev.repository.PrestazioneRepository
import it.melvaro.moonshotdev.repository.SearchRepository
import it.melvaro.moonshotdev.repository.StrutturaRepository
import it.melvaro.moonshotdev.model.appentity.AppointmentRequest
import it.melvaro.moonshotdev.model.appentity.AppointmentRequest.RequestType
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.model.appentity.Attachment
import it.melvaro.moonshotdev.model.appentity.CreditCard
import it.melvaro.moonshotdev.model.appentity.Doctor
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CreditCardData
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.PrenotazioneNotificaViewHolder.Layout as NotificaLayout
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.PriceViewHolder.ServiceChange
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.model.DettaglioPrenotazioniLayout
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class BookingDetailViewModel : ViewModel() {
    /**
     * Set to true only when loadBookingById cannot obtain the booking, either because the refresh
     * failed or because the booking is still missing after it.
     */
    private var refreshPending = false

    /**
     * Assigned only in applyBookingDetails. cancelBooking, confirmBooking, the flag calls in
     * buildBookingDetails and the payment label and expiry builders read it, and they throw
     * UninitializedPropertyAccessException if it has not been set yet.
     */
    private lateinit var prenotazione: Prenotazione

    @Inject
    @Transient
    lateinit var aderenteModel: MemberRepository

    @Inject
    @Transient
    lateinit var medicoModel: StrutturaRepository

    @Inject
    @Transient
    lateinit var prestazioneModel: PrestazioneRepository

    @Inject
    @Transient
    lateinit var prenotazioneModel: PrenotazioneManager

    @Inject
    @Transient
    lateinit var strutturaModel: SearchRepository

    @Inject
    @Transient
    lateinit var allegatoModel: BookingRepository

    @Inject
    @Transient
    lateinit var avvisiModel: AvvisoRepository

    @Inject
    @Transient
    lateinit var richiestaDaStrutturaModel: IdLookup

    @Inject
    @Transient
    lateinit var cartaDiCreditoModel: CreditCardRepository

    @Inject
    @Transient
    lateinit var calendarEventManager: CalendarEventManager

    @Inject
    @Transient
    lateinit var configuration: AppConfiguration

    @Inject
    @Transient
    lateinit var permissionManager: PermissionManager

    /**
     * Replaced in applyBookingDetails with the attachments stored for the current booking;
     * getAttachment indexes into it.
     */
    private var attachments: List<Attachment> = mutableListOf()
    /**
     * Set with value on the calling thread when an action starts, and cleared with postValue
     * inside callbacks, since postValue can be called from whatever thread the callback runs on.
     */
    private val loadingData = MutableLiveData<Boolean>()
    private val navigationData = MutableLiveData<String>()
    private val errorData = MutableLiveData<Throwable>()
    private val bookingData = MutableLiveData<Prenotazione>()
    private val saveResultData = MutableLiveData<PrenotazioneManager.ModificaPrenotazione>()

    /**
     * Used only by formatDate and formatTime, through formatDateTime, and pinned to the device
     * default locale when the ViewModel is created.
     */
    private var dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    private var timeFormat = SimpleDateFormat("HH.mm", Locale.getDefault())

    /**
     * Requests for the current booking, sorted newest first by AppointmentDateComparator.
     * getAppointment, confirmPayment and handleAppointmentAction take positions in this list, and
     * buildAppointmentItems keeps the same order.
     */
    private var items: List<AppointmentRequest> = emptyList()
    /**
     * Sorted by CreditCardComparator in loadBookingById. The payment items for a
     * CONFERMA_PAGAMENTO_PRENOTAZIONE request follow this order, so a spinner position is a valid
     * index here.
     */
    private var payments: List<CreditCard> = mutableListOf()

    val loadingLiveData: LiveData<Boolean> = loadingData
    val navigationLiveData: LiveData<String> = navigationData
    val errorLiveData: LiveData<Throwable> = errorData
    val bookingLiveData: LiveData<Prenotazione> = bookingData
    val saveResultLiveData: LiveData<PrenotazioneManager.ModificaPrenotazione> = saveResultData

    fun getSupportNumber(): String {
        return "800.000.000"
    }

    /**
     * Reads only the local store and never triggers a refresh, so it returns null for a booking
     * that has not been synced yet.
     */
    fun findBooking(prenotazioneId: String): Prenotazione? {
        return prenotazioneModel.getPrenotazioneLocal(prenotazioneId)
    }

    /**
     * Maps a booking plus its optional related entities to the detail layout; missing entities
     * become null fields or the fixed fallback texts. The three flags and the payment and expiry
     * texts come from the stored prenotazione field rather than from the parameter.
     * Color.parseColor throws IllegalArgumentException when the member's colorTag is not a
     * parsable color string.
     */
    fun buildBookingDetails(
        prenotazione: Prenotazione,
        aderente: Aderente?,
        medico: Doctor?,
        struttura: Struttura?,
        cartaDiCredito: CreditCard?,
        prestazioni: List<Prestazione>,
    ): DettaglioPrenotazioniLayout {
        val id = prenotazione.prenotazioneId
        val primaPrestazione = prestazioni.firstOrNull()?.nome.orEmpty()
        val medicoNome = medico?.displayName ?: "Nessuna Preferenza"
        val strutturaNome = struttura?.nome
        val strutturaIndirizzo = struttura?.getIndirizzoCompleto()
        // With the patterns above, day 5 of month 3 at 14:07 becomes "05.03.<year> h 14.07"; a
        // booking without a date yields an empty string.
        val dataOra = prenotazione.data?.let(::formatDateTime).orEmpty()
        val aderenteNome = aderente?.fullName
        val stato = prenotazione.stato.label.uppercase(Locale.getDefault())
        val statoResId = prenotazione.stato.colorRes
        val note = prenotazione.note ?: ""
        val color = aderente?.let { Color.parseColor(it.colorTag) }
        // Every current service is shown as INVARIATA and booked, which is what distinguishes this
        // list from the change lists built for MODIFICA_PRESTAZIONI requests.
        val servizi = prestazioni.map { buildServiceItem(it, ServiceChange.ChangeType.INVARIATA, true) }
        val metodoPagamento = buildPaymentMethodLabel(cartaDiCredito)
        val scadenza = buildExpiryText()
        val details = DettaglioPrenotazioniLayout(
            id,
            primaPrestazione,
            medicoNome,
            strutturaNome,
            strutturaIndirizzo,
            dataOra,
            aderenteNome,
            color,
            stato,
            statoResId,
            note,
            servizi,
            metodoPagamento,
            scadenza
        )
        details.setSentFlag(this.prenotazione.aggiornabile)
        details.setReadFlag(this.prenotazione.getModificabile())
        details.setCheckedFlag(this.prenotazione.getRipetibile())
        prenotazione.data?.let { date -> details.setReference(WDate(date).format("dd MM yyyy' alle ore 'H' e 'mm")) }
        return details
    }

    fun getAttachment(index: Int): Attachment? = attachments.getOrNull(index)

    /**
     * Returns null for any index outside items instead of throwing, so stale positions from the
     * view are ignored.
     */
    fun getAppointment(index: Int): AppointmentRequest? {
        if (index !in items.indices) return null
        return items[index]

    }

    /**
     * Cancels remotely, then removes the calendar event keyed by the booking code whether or not
     * the cancel succeeded. A missing calendar permission is only logged. On success the
     * navigation fires after refreshAll completes, even when the refresh reports an error, so the
     * result screen is never blocked by the refresh.
     */
    fun cancelBooking() {
        loadingData.value = true
        prenotazioneModel.cancelPrenotazione(prenotazione) { error ->
            prenotazione.codice?.let {
                try {
                    calendarEventManager.removeEvent(it)
                } catch (exception: MissingPermissionsException) {
                    timber.log.Timber.e(exception.toString())
                }
            }
            loadingData.postValue(false)
            if (error == null) {
                prenotazioneModel.refreshAll { refreshError ->
                    if (null != refreshError) {
                        timber.log.Timber.d(refreshError.message.toString())
                    }
                    navigationData.postValue(NAV_ESITO_CANCELLAZIONE)
                }
            } else {
                errorData.postValue(error)
            }
        }
    }

    /** Confirms the appointment the facility proposed (the booking's date). */
    fun confirmBooking() {
        loadingData.value = true
        prenotazioneModel.verifyPrenotazione(prenotazione) { _, error ->
            loadingData.postValue(false)
            if (error == null) {
                navigationData.postValue(NAV_CONFERMA_ESITO)
            } else {
                errorData.postValue(error)
            }
        }
    }

    /**
     * Does nothing unless index points at a CONFERMA_PAGAMENTO_PRENOTAZIONE request. A null
     * paymentIndex sends a null payment method id; otherwise the id comes from payments at that
     * position.
     */
    fun confirmPayment(index: Int, paymentIndex: Int?, prenotazioneId: String) {
        if (index !in items.indices) return
        val richiesta = items[index]
        if (richiesta.tipo != RequestType.CONFERMA_PAGAMENTO_PRENOTAZIONE) return
        loadingData.value = true
        val paymentMethodId = paymentIndex?.let { payments[it].id }
        prenotazioneModel.payPrenotazione(prenotazioneId, paymentMethodId) {
            loadingData.postValue(false)
            if (it == null) {
                navigationData.postValue(NAV_CONFERMA_ESITO)
            } else {
                errorData.postValue(it)
            }
        }

    }

    /**
     * The card list is loaded and sorted first so that payment items built later line up with it.
     * A local hit is applied synchronously and published with value. A miss triggers refreshAll
     * and a second local lookup. If the refresh fails, or the booking is still absent after it,
     * loading is cleared and an OpaqueFailure is posted.
     */
    fun loadBookingById(prenotazioneId: String) {
        payments = cartaDiCreditoModel.findAllCached().sortedWith(CreditCardComparator())
        val prenotazione = prenotazioneModel.getPrenotazioneLocal(prenotazioneId)
        if (prenotazione != null) {
            applyBooking(prenotazione)
            bookingData.value = prenotazione
        } else {
            prenotazioneModel.refreshAll {
                if (it == null) {
                    val prenotazioneAggiornata = prenotazioneModel.getPrenotazioneLocal(prenotazioneId)
                    if (prenotazioneAggiornata != null) {
                        applyBooking(prenotazioneAggiornata)
                        bookingData.postValue(prenotazioneAggiornata)
                    } else {
                        loadingData.postValue(false)
                        refreshPending = true
                        errorData.postValue(OpaqueFailure())
                    }
                } else {
                    loadingData.postValue(false)
                    refreshPending = true
                    errorData.postValue(OpaqueFailure())
                }
            }
        }
    }

    /**
     * Dispatches on the type of the request at index. Date and service changes call the manager
     * and navigate on success. A document request navigates at once without loading. A centre note
     * marks the matching notice as read. Any other type, including payment confirmation handled by
     * confirmPayment, does nothing here.
     */
    fun handleAppointmentAction(index: Int, prenotazioneId: String) {
        if (index !in items.indices) return
        val richiesta = items[index]
        when (richiesta.tipo) {
            RequestType.MODIFICA_PRESTAZIONI -> {
                loadingData.value = true
                prenotazioneModel.deletePrenotazione(prenotazioneId) {
                    loadingData.postValue(false)
                    if (it == null) {
                        navigationData.postValue(NAV_MODIFICA_PRESTAZIONI)
                    } else {
                        errorData.postValue(it)
                    }
                }
            }
            RequestType.NUOVA_DATA_APPUNTAMENTO -> {
                loadingData.value = true
                // Needs a non-null deadline on the request; a null deadline throws a
                // NullPointerException before any remote call.
                prenotazioneModel.updatePrenotazioneDate(prenotazioneId, richiesta.deadline!!) {
                    loadingData.postValue(false)
                    if (it == null) {
                        navigationData.postValue(NAV_MODIFICA_DATA)
                    } else {
                        errorData.postValue(it)
                    }
                }                      }
            RequestType.RICHIESTA_DOCUMENTO -> {
                navigationData.value = NAV_ALLEGA_DOCUMENTAZIONE
            }
            RequestType.NOTA_DAL_CENTRO-> {
                loadingData.value = true
                // Finds the notice whose facilityRequest id equals this request's id. When none
                // matches, markAsRead is not called.
                val notice = avvisiModel.getByPrenotazione(prenotazioneId).firstOrNull { it.facilityRequest == richiesta.id }
                notice?.let {
                    avvisiModel.markAsRead(it.id) { error ->
                        loadingData.postValue(false)
                        if (error == null) {
                            navigationData.postValue(NAV_PRESA_VISIONE)
                        } else {
                            errorData.postValue(error)
                        }
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * Runs fetchErrorMessages first and loads the modification data only after it succeeds. On
     * failure, MessagesException and BaseNetworkException reach the view unchanged, and every
     * other error is replaced by an EmptyFailure.
     */
    fun checkMemberAndReload(prenotazioneId: String) {
        loadingData.value = true
        aderenteModel.fetchErrorMessages { error ->
            if (error == null) {
                fetchBooking(prenotazioneId)
            } else {
                loadingData.postValue(false)
                when (error) {
                    is MessagesException -> errorData.postValue(error)
                    is BaseNetworkException -> errorData.postValue(error)
                    else -> errorData.postValue(EmptyFailure())
                }
            }
        }
    }

    /**
     * One layout per request, in the same newest-first order as items, so a position in the
     * returned list is the index the action methods expect.
     */
    fun buildAppointmentItems(prenotazioneId: String): List<NotificaLayout> = items.map { buildAppointmentItem(it, prenotazioneId) }

    /**
     * A successful load publishes the modification through saveResultLiveData. Otherwise errorData
     * receives whatever error the manager returned.
     */
    private fun fetchBooking(prenotazioneId: String) {
        prenotazioneModel.loadModificaPrenotazione(prenotazioneId) { modifica, error ->
            loadingData.postValue(false)
            if (error == null && modifica != null) {
                saveResultData.postValue(modifica)
            } else {
                errorData.postValue(error)
            }
        }
    }

    /**
     * Stores the booking and its requests and attachments. When the booking can be updated but has
     * no linked requests yet, it fetches notices remotely and maps any error to
     * UnspecifiedFailure. The fetched notices are not applied to items here. Loading is cleared
     * right away as well as in the fetch callback.
     */
    private fun applyBooking(prenotazione: Prenotazione) {
        val list = loadAppointments(prenotazione)
        applyBookingDetails(prenotazione)
        if (prenotazione.aggiornabile && list.isEmpty()) {
            avvisiModel.fetchRemote(false) { avvisi, error ->
                loadingData.postValue(false)
                if (null != error) {
                    errorData.postValue(UnspecifiedFailure())
                }
            }
        }
        loadingData.postValue(false)
    }

    /**
     * The only place that assigns prenotazione, so it must run before any builder or action that
     * reads it.
     */
    private fun applyBookingDetails(prenotazione: Prenotazione) {
        this.prenotazione = prenotazione
        items = loadAppointments(prenotazione)
        attachments = allegatoModel.findByPrenotazione(prenotazione.prenotazioneId)
    }

    // Requests from the facility are linked to the booking through its info notices
    private fun loadAppointments(prenotazione: Prenotazione): List<AppointmentRequest> = if (prenotazione.aggiornabile) {
        avvisiModel.getByPrenotazione(prenotazione.prenotazioneId).filter { it.isInfo }
            .mapNotNull { it.facilityRequest }.let {
                richiestaDaStrutturaModel.findByIds(it).sortedWith(AppointmentDateComparator())
            }
    } else emptyList()

    /**
     * The label depends on the stored booking's payment method. For a credit card it looks the
     * card up again by the given card's id and shows "circuit - number", or an empty string when
     * no card is found.
     */
    private fun buildPaymentMethodLabel(cartaDiCredito: CreditCard?): String = when {
        prenotazione.metodoDiPagamento == null -> "Nessun metodo di pagamento inserito"
        prenotazione.metodoDiPagamento == Prenotazione.MetodoPagamento.CARTA_DI_CREDITO -> {
            cartaDiCreditoModel.findById(cartaDiCredito?.id)?.let {
                it.circuit.label + " - " + it.number
            }.orEmpty()
        }
        prenotazione.metodoDiPagamento == Prenotazione.MetodoPagamento.CONTO -> "C/C predefinito"
        prenotazione.metodoDiPagamento == Prenotazione.MetodoPagamento.IN_STRUTTURA -> "In Struttura"
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Only credit card bookings get an expiry line, built from the card referenced by the
     * booking's own card id as month/year. It is null for other methods or when the card is not
     * found.
     */
    private fun buildExpiryText(): String? = if (prenotazione.metodoDiPagamento == Prenotazione.MetodoPagamento.CARTA_DI_CREDITO) {
        cartaDiCreditoModel.findById(prenotazione.cartaDiCreditoId)?.let {
            "Scadenza " + SimpleDateFormat("MM/yyyy", Locale.getDefault()).format(it.expiryDate)
        }
    } else {
        null
    }

    /**
     * Prices are converted to Float for the view; isBooked separates the booking's own list from
     * change proposals.
     */
    private fun buildServiceItem(
        prestazione: Prestazione,
        changeType: ServiceChange.ChangeType,
        isBooked: Boolean,
    ) = ServiceChange(
        prestazione.nome,
        prestazione.price.toFloat(),
        prestazione.listPrice.toFloat(),
        changeType,
        isBooked
    )

    /**
     * The when has no else branch, so it must cover every RequestType; only the new-date request
     * passes its deadline. Each layout also records whether the current member is a bank account
     * holder, defaulting to false when there is no member.
     */
    private fun buildAppointmentItem(
        richiesta: AppointmentRequest,
        prenotazioneId: String,
    ) = when (richiesta.tipo) {
        RequestType.NUOVA_DATA_APPUNTAMENTO -> NotificaLayout(
            richiesta.tipo,
            richiesta.data,
            richiesta.note,
            richiesta.deadline,
            prenotazioneId,
            prestazioni = null,
            isUtenteBanca = aderenteModel.getCurrentMember()?.isIspAccountHolder ?: false
        )

        RequestType.RICHIESTA_DOCUMENTO -> NotificaLayout(
            richiesta.tipo, richiesta.data, richiesta.note, null, prenotazioneId,
            prestazioni = null,
            isUtenteBanca = aderenteModel.getCurrentMember()?.isIspAccountHolder ?: false
        )


        RequestType.NOTA_DAL_CENTRO -> NotificaLayout(
            richiesta.tipo, richiesta.data, richiesta.note, null, prenotazioneId,
            prestazioni = null,
            isUtenteBanca = aderenteModel.getCurrentMember()?.isIspAccountHolder ?: false
        )

        // Added services come from prestazioneIds, modified ones from documentIds and removed ones
        // from bookingIds, with a null id list treated as empty. Unchanged services are the
        // booking's services whose idBackend is in neither the modified nor the removed set. For
        // booked A, B and C, with B modified, C removed and D added, the list is A unchanged, D
        // added, B modified, C removed.
        RequestType.MODIFICA_PRESTAZIONI -> {
            val aggiunte = prestazioneModel.queryPrestazioniByIds(*(richiesta.prestazioneIds?.toTypedArray() ?: emptyArray())).map {
                buildServiceItem(it, ServiceChange.ChangeType.AGGIUNTA, false)
            }
            val modificate = prestazioneModel.queryPrestazioniByIds(*(richiesta.documentIds?.toTypedArray() ?: emptyArray()))
            val modificateItems = modificate.map {
                buildServiceItem(it, ServiceChange.ChangeType.MODIFICATA, false)
            }
            val modificateIds = modificate.map { it.idBackend }
            val eliminate = prestazioneModel.queryPrestazioniByIds(*(richiesta.bookingIds?.toTypedArray() ?: emptyArray()))
            val eliminateItems = eliminate.map {
                buildServiceItem(it, ServiceChange.ChangeType.ELIMINATA, false)
            }
            val eliminateIds = eliminate.map { it.idBackend }
            val invariate = prestazioneModel.getPrestazioniByPrenotazione(prenotazioneId)
                .filter { !modificateIds.contains(it.idBackend) && !eliminateIds.contains(it.idBackend) }
                .map {
                    buildServiceItem(it, ServiceChange.ChangeType.INVARIATA, false)
                }
            val changes = ArrayList<ServiceChange>().apply {
                addAll(invariate)
                addAll(aggiunte)
                addAll(modificateItems)
                addAll(eliminateItems)
            }

            NotificaLayout(
                richiesta.tipo,
                richiesta.data,
                richiesta.note,
                null,
                prenotazioneId,
                prestazioni = changes,
                isUtenteBanca = aderenteModel.getCurrentMember()?.isIspAccountHolder ?: false
            )
        }

        // Cards are listed in the same order as payments, which confirmPayment relies on when it
        // resolves paymentIndex.
        RequestType.CONFERMA_PAGAMENTO_PRENOTAZIONE -> {
            NotificaLayout(
                richiesta.tipo,
                richiesta.data,
                richiesta.note,
                null,
                prenotazioneId,
                carteDisponibili = payments.map { buildPaymentItem(it) },
                prestazioni = null,
                isUtenteBanca = aderenteModel.getCurrentMember()?.isIspAccountHolder ?: false
            )
        }
    }

    /**
     * Builds three strings for a card: "circuit - number", the expiry as "MM yyyy", and a longer
     * description in the session locale. In the description, asterisks are dropped from the number
     * and a space follows each remaining character, so "****1234" reads "1 2 3 4 ".
     */
    private fun buildPaymentItem(cartaDiCredito: CreditCard) = CreditCardData(
        cartaDiCredito.circuit.label + " - " + cartaDiCredito.number,
        SimpleDateFormat("MM yyyy", configuration.sessionStore.locale).format(cartaDiCredito.expiryDate),
        cartaDiCredito.circuit.label + ". Termina con " + cartaDiCredito.number.replace("*", "")
            .fold("") { acc, c -> "$acc$c " } + ". Scadenza: " + SimpleDateFormat("MMMM yyyy", configuration.sessionStore.locale).format(cartaDiCredito.expiryDate)
    )

    private fun formatDateTime(date: Date) = formatDate(date) + " h " + formatTime(date)

    private fun formatDate(date: Date): String = dateFormat.format(date)

    private fun formatTime(date: Date): String = timeFormat.format(date)

    class CreditCardComparator : Comparator<CreditCard> {
        // Orders cards by ascending id; compareValues puts a null id before any non-null one.
        override fun compare(o1: CreditCard?, o2: CreditCard?): Int = compareValues(o1?.id, o2?.id)
    }

    class AppointmentDateComparator : Comparator<AppointmentRequest> {
        override fun compare(o1: AppointmentRequest?, o2: AppointmentRequest?): Int {
            // The arguments are swapped so requests sort by descending date, newest first; a
            // request with a null date sorts after every dated one.
            return compareValues(o2?.data, o1?.data)
        }
    }

    /**
     * Values posted to navigationLiveData, one per successful action outcome; the view decides
     * where each one leads.
     */
    companion object {
        private const val NAV_MODIFICA_PRESTAZIONI = "GO_TO_ESITO_RICHIESTA_STRUTTURA_PRESTAZIONI_CAMBIATE"
        private const val NAV_MODIFICA_DATA = "GO_TO_ESITO_RICHIESTA_STRUTTURA_DATA_CONFERMATA"
        private const val NAV_ALLEGA_DOCUMENTAZIONE = "GO_TO_ALLEGA_DOCUMENTAZIONE"
        private const val NAV_PRESA_VISIONE = "GO_TO_ESITO_PRESA_VISIONE_NOTA_CENTRO"
        private const val NAV_CONFERMA_ESITO = "GO_TO_ESITO_RICHIESTA_STRUTTURA_PAGAMENTO_CONFERMATO"
        private const val NAV_ESITO_CANCELLAZIONE = "GO_TO_ESITO_CANCELLAZIONE"
    }
}
