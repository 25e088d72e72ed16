/*
 * Keeps a local Realm cache of prenotazioni in step with the remote booking API, and uses the
 * device calendar to mark confirmed future bookings. Each local access opens a fresh
 * PrenotazioneRepository through openRealm and closes it when done. Every remote call is built on
 * requestProvider.bookingApi with a callback, and requestManager sends it. The callback then
 * converts the Gson payload into app entities, writes them to the cache and hands the outcome to
 * the caller's completion. The three booking lists (archiviate, da confermare, in programma)
 * follow one pattern: a loading flag, a listener field, a freshness check in modelCacheManager and
 * a response handler that receives this manager.
 */
package it.melvaro.moonshotdev.repository

import date.time.api.util.WDate
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.prenotazione.PrenotazioneRepository
import it.melvaro.moonshotdev.data.entity.ChangeObservable
import it.melvaro.moonshotdev.data.query.QueryProvider
import it.melvaro.moonshotdev.database.RealmDataSource
import it.melvaro.moonshotdev.errors.permission.MissingPermissionsException
import it.melvaro.moonshotdev.errors.named.DetailedNamedException
import it.melvaro.moonshotdev.errors.wrapped.WrappedException
import it.melvaro.moonshotdev.errors.network.BaseNetworkException
import it.melvaro.moonshotdev.errors.network.MalformedResponseException
import it.melvaro.moonshotdev.errors.serialization.DeserializationException
import it.melvaro.moonshotdev.extensions.JsonUtils
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.core.CalendarEventManager
import it.melvaro.moonshotdev.core.ImageManager
import it.melvaro.moonshotdev.utils.ModelCacheManager
import it.melvaro.moonshotdev.utils.ModelCacheManager.ApiName
import it.melvaro.moonshotdev.core.RequestManager
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.model.appentity.Attachment
import it.melvaro.moonshotdev.model.appentity.CreditCard
import it.melvaro.moonshotdev.model.appentity.Doctor
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.model.appentity.Prenotazione.StatoPrenotazione
import it.melvaro.moonshotdev.model.appentity.Prenotazione.MetodoPagamento
import it.melvaro.moonshotdev.model.appentity.Prenotazione.TipoPrenotazione
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.model.appentity.Tariffa
import it.melvaro.moonshotdev.contacts.cache.PrenotazioneRealm
import it.melvaro.moonshotdev.deserializers.AppointmentAdapter
import it.melvaro.moonshotdev.deserializers.AppointmentDeserializer
import it.melvaro.moonshotdev.deserializers.AvailabilityAdapter
import it.melvaro.moonshotdev.deserializers.BookableServiceDeserializer
import it.melvaro.moonshotdev.deserializers.CustomerDeserializer
import it.melvaro.moonshotdev.deserializers.DoctorAdapter
import it.melvaro.moonshotdev.deserializers.DocumentDeserializer
import it.melvaro.moonshotdev.deserializers.HealthCenterDeserializer
import it.melvaro.moonshotdev.deserializers.PaymentCardDeserializer
import it.melvaro.moonshotdev.api.booking.ApiProvider
import it.melvaro.moonshotdev.data.mapper.AvailabilityDateSerializer
import it.melvaro.moonshotdev.data.mapper.BookingRequestSerializer
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityEvent
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay
import timber.log.Timber
import java.io.IOException
import java.io.Serializable
import java.util.Date
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * Most collaborators are kept as properties, but strutturaModel has no val, so no property is kept
 * for it. The modelCacheManager, aderenteModel and prestazioneModel properties are internal so the
 * response handlers in this module can reach them.
 */
open class PrenotazioneManager(
    internal val modelCacheManager: ModelCacheManager,
    private val realmConfiguration: RealmConfiguration,
    internal val aderenteModel: MemberRepository,
    private val avvisoModel: AvvisoRepository,
    internal val prestazioneModel: PrestazioneRepository,
    strutturaModel: SearchRepository,
    private val cartaDiCreditoModel: CreditCardRepository,
    private val calendarEventManager: CalendarEventManager,
    private val imageManager: ImageManager,
    private val configuration: AppConfiguration,
    private val requestProvider: ApiProvider,
    private val requestManager: RequestManager
) {

    /**
     * These listeners are public and nullable, so a null field means no listener is told about
     * that list.
     */
    var archiviateCallback: ArchiviateCallback? = null
    var inProgrammaCallback: InProgrammaCallback? = null
    var daConfermareCallback: DaConfermareCallback? = null
    /**
     * Each update function sets its flag to true before sending the request. The internal setter
     * leaves resetting the flag to code in this module, such as the response handlers that get
     * this manager.
     */
    var loadingDaConfermare: Boolean = false
        internal set
    var loadingInProgramma: Boolean = false
        internal set
    var loadingArchiviate: Boolean = false
        internal set
    /**
     * This query factory is used only inside addRealmCallback blocks, where it builds the query
     * for the realm that the observable passes in.
     */
    private val realmFetchFactory = QueryProvider.Companion.requestQueries
    /**
     * Each call creates a new repository over the same configuration, and the caller owns it.
     * Every caller in this class pairs it with close or use, either directly or inside an async
     * callback.
     */
    private fun openRealm() = PrenotazioneRepository(realmConfiguration)
    /**
     * This returns the cached archived bookings newest first. The list is sorted before also
     * closes the repository.
     */
    internal fun loadArchiviate(): List<Prenotazione> {
        val db = openRealm()
        return db.findAllByAttribute(
            "tipo",
            TipoPrenotazione.ARCHIVIATA.dbKey
        ).sortedByDescending { it.data }.also { db.close() }
    }

    /**
     * This returns the cached bookings awaiting confirmation, oldest first. The sequence path
     * gives the same ascending order as loadInProgramma.
     */
    internal fun loadDaConfermare(): List<Prenotazione> {
        val db = openRealm()
        return db.findAllByAttribute(
            "tipo",
            TipoPrenotazione.DA_CONFERMARE.dbKey
        )
            .asSequence().sortedBy { it.data }.toList().also { db.close() }
    }

    /**
     * This returns the cached scheduled bookings ascending by data, so the nearest appointment
     * comes first.
     */
    internal fun loadInProgramma(): List<Prenotazione> {
        val db = openRealm()
        return db.findAllByAttribute(
            "tipo",
            TipoPrenotazione.IN_PROGRAMMA.dbKey
        )
            .sortedBy { it.data }.also { db.close() }
    }

    /**
     * This returns the id of the created calendar event, which fetchPrenotazioniByTipo stores in
     * prenotazione.codice and later passes to removeCalendarEvent. It returns null when no event
     * can be built or any exception is thrown.
     */
    private fun createCalendarEvent(promise: PrenotazioneCompleta): Long? {
        return try {
            buildCalendarEvent(promise)?.let { event ->
                calendarEventManager.createEvent(event)
            }
        } catch (e: MissingPermissionsException) {
            e.printStackTrace()
            null
        } catch (e: DetailedNamedException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            // Any other exception is dropped without a log, and the booking is simply left without
            // an event id.
            null
        }
    }


    /**
     * These three checks decide whether an IfApiExpired variant sends a request or answers from
     * the cache.
     */
    private fun isArchiviateCached() = modelCacheManager.isUpToDate(ApiName.PRENOTAZIONI_ARCHIVIATE)

    private fun isDaConfermareCached() =
        modelCacheManager.isUpToDate(ApiName.PRENOTAZIONI_DA_CONFERMARE)

    private fun isInProgrammaCached() = modelCacheManager.isUpToDate(ApiName.PRENOTAZIONI_IN_PROGRAMMA)

    /**
     * This returns null when the booking has no date or no first prestazione. For a booking at
     * 10:00 whose first service is "Visita" at struttura "Centro", it gives the title "Visita
     * presso Centro" and runs 10:00–11:00 at the struttura's indirizzo.
     */
    private fun buildCalendarEvent(promise: PrenotazioneCompleta): AvailabilityEvent? {
        val bookingDate = promise.prenotazione.data
        val services = promise.prestazioni
        val location = promise.struttura
        return if (bookingDate != null) {
            // The calendar event lasts one hour from the booking date
            val endDate = WDate(bookingDate).addHours(1).toDate()
            services.firstOrNull()?.prestazione?.let {
                val title = "${it.nome} presso ${location.nome}"
                AvailabilityEvent(title, bookingDate, endDate, location.indirizzo)
            }
        } else {
            null
        }
    }

    /**
     * This uploads a full booking with resized attachments and stores the server's version in the
     * cache. The completion gets either the stored Prenotazione or an error, never both.
     */
    private fun sendPrenotazione(prenotazioneCompleta: PrenotazioneCompleta, completion: (Prenotazione?, Throwable?) -> Unit) {
        // A resize that throws IOException is logged and mapped to null, so that attachment is
        // silently dropped. When allegati is null, both derived lists stay null and the request
        // carries no attachments.
        val attachments = prenotazioneCompleta.allegati
            ?.mapNotNull {
                try {
                    val resizedFile = imageManager.resize(
                        it.url,
                        configuration.sessionStore.imageWidth,
                        configuration.sessionStore.imageHeight,
                        "${it.name}-resized"
                    )
                    Pair(it, resizedFile)
                } catch (e: IOException) {
                    Timber.e("resizedFile failure, ${e.message}")
                    null
                }
            }
        // The upload copy keeps the original id, name, type and bookingId, but points its path at
        // the resized temporary file.
        val uploadableAttachments = attachments?.map {
            Attachment(
                it.first.id,
                it.first.name,
                it.second.absolutePath,
                it.first.name,
                it.first.type,
                it.first.bookingId
            )
        }
        // This serializer turns the whole PrenotazioneCompleta, including its AvailableDay
        // entries, into the request body string.
        val json = GsonBuilder().apply {
            registerTypeAdapter(PrenotazioneCompleta::class.java, BookingRequestSerializer())
            registerTypeAdapter(AvailableDay::class.java, AvailabilityDateSerializer())
        }.create().toJson(prenotazioneCompleta)
        // The resized temporary files are deleted first, before the outcome is checked, so they
        // are removed on success and failure alike.
        requestProvider.bookingApi.createBooking(json, uploadableAttachments) { response ->
            attachments?.forEach { it.second.delete() }
            if (response.isSuccess) {
                val payload = response.body as JsonObject

                // The response is read as a fresh booking, so AppointmentDeserializer is fixed to
                // TipoPrenotazione.DA_CONFERMARE here.
                GsonBuilder().apply {
                    registerTypeAdapter(PrestazioneConMedico::class.java, BookableServiceDeserializer())
                    registerTypeAdapter(
                        Aderente::class.java,
                        CustomerDeserializer(aderenteModel)
                    )
                    registerTypeAdapter(Struttura::class.java, HealthCenterDeserializer(false))
                    registerTypeAdapter(Doctor::class.java, DoctorAdapter())
                    registerTypeAdapter(Attachment::class.java, DocumentDeserializer())
                    registerTypeAdapter(
                        CreditCard::class.java,
                        PaymentCardDeserializer(configuration.sessionStore.locale)
                    )
                    registerTypeAdapter(PrenotazioneCompleta::class.java, AppointmentAdapter())
                    registerTypeAdapter(
                        Prenotazione::class.java,
                        AppointmentDeserializer(TipoPrenotazione.DA_CONFERMARE)
                    )
                    registerTypeAdapter(AvailableDay::class.java, AvailabilityAdapter())
                }.create().fromJson(payload, PrenotazioneCompleta::class.java)
                    ?.let {
                        // The repository is opened inside the network callback and closed in
                        // finally, so it is released on both the success path and the error path.
                        val cacheRepository = openRealm()
                        try {
                            // The value returned by savePrenotazione, not the request object, is
                            // what completion receives.
                            val prenotazione = cacheRepository.savePrenotazione(
                                it.prenotazione,
                                it.aderente,
                                it.struttura,
                                it.allegati,
                                it.medico,
                                it.configurazione,
                                it.prestazioni.map { it.prestazione }
                            )
                            // When the outgoing booking was still in creation, the caller's
                            // original object is also saved, after the server version has been
                            // written.
                            if (prenotazioneCompleta.prenotazione.getInCreazione()) {
                                cacheRepository.save(prenotazioneCompleta.prenotazione)
                            }
                            completion.invoke(prenotazione, null)
                        } catch (t: Throwable) {
                            // A failure while storing is reported wrapped in WrappedException,
                            // with a null booking.
                            completion.invoke(null, WrappedException(t))
                        } finally {
                            cacheRepository.close()
                        }
                    }
                    ?: completion.invoke(
                        null,
                        DeserializationException(PrenotazioneCompleta::class.java)
                    )
            } else {
                // On an unsuccessful response the completion runs first with the response error,
                // and the log line comes after it.
                completion.invoke(null, response.error)
                Timber.d("failure")
            }
        }.run { requestManager.sendRequest(this) }
    }

    /**
     * This fetches the detail of each id in parallel and tags every result with tipo. It syncs the
     * calendar with each booking's stato, stores the results, and reports success only when every
     * request succeeded.
     */
    internal fun fetchPrenotazioniByTipo(
        ids: List<String>,
        tipo: TipoPrenotazione,
        completion: ((List<Prenotazione>, Throwable?) -> Unit)?
    ) {
        // Each id produces one request, kept in order. With no ids the array is empty, and the
        // size check below then passes as 0 == 0 whenever there is no error.
        val requests = ids.map {
            requestProvider.bookingApi.getBookingDetail(it, null)
        }.toTypedArray()
        requestManager.sendAll(requests) { error, responseList ->
            val responses = responseList.orEmpty()
            // These are the same adapters that sendPrenotazione uses, except that
            // AppointmentDeserializer receives the tipo passed in.
            val gsonBuilder = GsonBuilder().apply {
                registerTypeAdapter(PrestazioneConMedico::class.java, BookableServiceDeserializer())
                registerTypeAdapter(
                    Aderente::class.java,
                    CustomerDeserializer(aderenteModel)
                )
                registerTypeAdapter(Struttura::class.java, HealthCenterDeserializer(false))
                registerTypeAdapter(Doctor::class.java, DoctorAdapter())
                registerTypeAdapter(Attachment::class.java, DocumentDeserializer())
                registerTypeAdapter(
                    CreditCard::class.java,
                    PaymentCardDeserializer(configuration.sessionStore.locale)
                )
                registerTypeAdapter(PrenotazioneCompleta::class.java, AppointmentAdapter())
                registerTypeAdapter(Prenotazione::class.java, AppointmentDeserializer(tipo))
                registerTypeAdapter(AvailableDay::class.java, AvailabilityAdapter())
            }
            val deserializer = gsonBuilder.create()
            // getRealmConfiguration returns the same configuration that openRealm uses, so this
            // repository reads the same cache.
            val cacheRepository = PrenotazioneRepository(getRealmConfiguration())
            // Failed responses and payloads that Gson turns into null are skipped, so apiResults
            // can be shorter than ids.
            val apiResults = responses
                .asSequence()
                .filter { it.isSuccess }
                .mapNotNull { deserializer.fromJson(it.body as JsonObject, PrenotazioneCompleta::class.java) }
                .toList()
            var result: List<Prenotazione> = emptyList()
            // Keep the calendar events in sync with the state of each prenotazione
            apiResults.forEach { item ->
                val prenotazione = item.prenotazione
                // The cached row's codice holds the calendar event id. Copying it onto the fresh
                // object keeps that id when convertPrenotazioni stores the result.
                val cached = cacheRepository.findById(prenotazione.prenotazioneId)
                if (cached?.codice != null) {
                    prenotazione.codice = cached.codice
                }

                when (prenotazione.stato) {
                    StatoPrenotazione.CONFERMATA -> {
                        // Only a CONFERMATA booking whose date is still ahead gets a calendar
                        // event here, and only when the cached row holds no codice, so an event is
                        // never created twice for the same prenotazione.
                        val date = prenotazione.data
                        if (date != null && WDate(date).isAfter(Date())) {
                            if (cached?.codice == null) {
                                prenotazione.codice = createCalendarEvent(item)
                            }
                        }
                    }
                    StatoPrenotazione.CANCELLATA,
                    StatoPrenotazione.DA_CONFERMARE,
                    StatoPrenotazione.DA_CONFERMARE_CICLO_CURA,
                    StatoPrenotazione.IN_ATTESA_RIACCREDITO,
                    StatoPrenotazione.RIACCREDITO -> {
                        // For these states any calendar event recorded in the cache is removed. A
                        // permission error there is caught by removeCalendarEvent.
                        cached?.codice?.let { removeCalendarEvent(it) }
                    }
                    else -> {
                    }
                }
            }
            // A save failure invokes completion once, with the wrapped error.
            try {
                // The finally block closes the repository even on the early return, so the
                // repository is never reused after a failed save.
                result = cacheRepository.convertPrenotazioni(apiResults)
            } catch (t: Throwable) {
                completion?.invoke(emptyList(), WrappedException(t))
                return@sendAll
            } finally {
                cacheRepository.close()
            }
            // Success needs both no transport error and every request succeeding. For example,
            // with 3 ids and 2 successes the caller gets an empty list and BaseNetworkException,
            // although the 2 results were already stored at the earlier step.
            if (error == null && responses.filter { it.isSuccess }
                    .size == requests.size) {
                completion?.invoke(result, null)
            } else {
                completion?.invoke(emptyList(), BaseNetworkException())
            }
        }
    }

    /**
     * Only a missing calendar permission is caught here; any other exception from removeEvent
     * propagates to the caller.
     */
    private fun removeCalendarEvent(id: Long) {
        try {
            calendarEventManager.removeEvent(id)
        } catch (e: MissingPermissionsException) {
            e.printStackTrace()
        }
    }

    /**
     * With cacheResult completion gets the whole stored list, else the fetched items. The loading
     * flag stays true until the request callback runs, and the registered listener is told before
     * completion.
     */
    fun updatePrenotazioniArchiviate(cacheResult: Boolean = false, completion: ((result: List<Prenotazione>?, error: Throwable?) -> Unit)?) {
        loadingArchiviate = true
        // The last update time recorded for this list is sent with the request, and the
        // ArchiveResponseHandler decides what to store and report.
        val lastUpdate = modelCacheManager.getLastUpdate(ApiName.PRENOTAZIONI_ARCHIVIATE)
        requestProvider.bookingApi.getBookingHistory(lastUpdate, ArchiveResponseHandler(this, cacheResult, completion))
            .run { requestManager.sendRequest(this) }
    }

    /**
     * When the cache is still current, no request is made. The completion then gets the cached
     * list if fromCache is set, or else an empty list, so an empty result can mean nothing new was
     * fetched rather than no bookings.
     */
    fun updatePrenotazioniArchiviateIfApiExpired(fromCache: Boolean = false, completion: ((result: List<Prenotazione>?, error: Throwable?) -> Unit)?) {
        if (!isArchiviateCached()) {
            updatePrenotazioniArchiviate(fromCache, completion)
        } else {
            if (fromCache) {
                completion?.invoke(loadArchiviate(), null)
            } else {
                completion?.invoke(emptyList(), null)
            }
        }
    }

    /**
     * This follows the same flow as updatePrenotazioniArchiviate, but for bookings awaiting
     * confirmation, handled by ConfirmResponseHandler.
     */
    fun updatePrenotazioniDaConfermare(cacheResult: Boolean = false, completion: ((result: List<Prenotazione>?, error: Throwable?) -> Unit)?) {
        loadingDaConfermare = true
        val lastUpdate = modelCacheManager.getLastUpdate(ApiName.PRENOTAZIONI_DA_CONFERMARE)
        requestProvider.bookingApi.getBookingRequests(lastUpdate, ConfirmResponseHandler(this, cacheResult, completion))
            .run { requestManager.sendRequest(this) }
    }

    /**
     * This is the same cache-or-fetch rule as the archiviate variant, with loadDaConfermare as the
     * cached answer.
     */
    fun updatePrenotazioniDaConfermareIfApiExpired(fromCache: Boolean = false, completion: ((result: List<Prenotazione>?, error: Throwable?) -> Unit)?) {
        if (!isDaConfermareCached()) {
            updatePrenotazioniDaConfermare(fromCache, completion)
        } else {
            if (fromCache) {
                completion?.invoke(loadDaConfermare(), null)
            } else {
                completion?.invoke(emptyList(), null)
            }
        }
    }

    /**
     * This follows the same flow for scheduled bookings, handled by ProgramResponseHandler.
     */
    fun updatePrenotazioniInProgramma(cacheResult: Boolean = false, completion: ((result: List<Prenotazione>?, error: Throwable?) -> Unit)?) {
        loadingInProgramma = true
        val lastUpdate = modelCacheManager.getLastUpdate(ApiName.PRENOTAZIONI_IN_PROGRAMMA)
        requestProvider.bookingApi.getBookings(lastUpdate, ProgramResponseHandler(this, cacheResult, completion))
            .run { requestManager.sendRequest(this) }
    }

    /**
     * This is the same cache-or-fetch rule, with loadInProgramma as the cached answer.
     */
    fun updatePrenotazioniInProgrammaIfApiExpired(fromCache: Boolean = false, completion: ((result: List<Prenotazione>?, error: Throwable?) -> Unit)?) {
        if (!isInProgrammaCached()) {
            updatePrenotazioniInProgramma(fromCache, completion)
        } else {
            if (fromCache) {
                completion?.invoke(loadInProgramma(), null)
            } else {
                completion?.invoke(emptyList(), null)
            }
        }
    }

    fun getConfiguration() = configuration

    /**
     * Each count opens its own repository, and use closes it. Any RuntimeException from the query
     * turns into a count of 0.
     */
    fun countArchiviate() = openRealm().use { cacheRepository ->
        try {
            cacheRepository.countByTipo(TipoPrenotazione.ARCHIVIATA)
        } catch (e: RuntimeException) {
            0
        }
    }

    fun countDaConfermare() = openRealm().use { cacheRepository ->
        try {
            cacheRepository.countByTipo(TipoPrenotazione.DA_CONFERMARE).also { countInCreazione() }
        } catch (e: RuntimeException) {
            0
        }
    }

    fun countInProgramma() = openRealm().use { cacheRepository ->
        try {
            cacheRepository.countByTipo(TipoPrenotazione.IN_PROGRAMMA)
        } catch (e: RuntimeException) {
            0
        }
    }

    /**
     * This is open so a subclass can replace it; here it counts the same IN_CREAZIONE rows as
     * countInCreazione.
     */
    open fun countInCreazioneRemote() = openRealm().use { cacheRepository ->
        try {
            cacheRepository.countByStato(StatoPrenotazione.IN_CREAZIONE)
        } catch (e: RuntimeException) {
            0
        }
    }

    fun countInCreazione() = openRealm().use { cacheRepository ->
        try {
            cacheRepository.countByStato(StatoPrenotazione.IN_CREAZIONE)
        } catch (e: RuntimeException) {
            0
        }
    }
    /**
     * The repository is closed as soon as the observable is obtained. The query is attached later
     * through addRealmCallback, using the realm the observable supplies. The cast assumes the
     * controller is a RealmDataSource; otherwise it throws ClassCastException.
     */
    fun findAllPrenotazioni(): ChangeObservable<Prenotazione> {
        val db = openRealm()
        val observable = db.getFetchResultController(true)
        db.close()
        observable.addRealmCallback { realm ->
            (observable as RealmDataSource<Prenotazione, PrenotazioneRealm>).setQuery(realmFetchFactory.findArchived(realm))
        }
        return observable
    }
    /**
     * This works like findAllPrenotazioni. The dates are captured by the callback and applied to
     * the archived query when it runs.
     */
    fun findPrenotazioniBetween(startDate: Date, endDate: Date): ChangeObservable<Prenotazione> {
        val db = openRealm()
        val observable = db.getFetchResultController(true)
        db.close()
        observable.addRealmCallback { realm ->
            (observable as RealmDataSource<Prenotazione, PrenotazioneRealm>).setQuery(realmFetchFactory.findArchivedBetween(realm, startDate, endDate))
        }
        return observable
    }

    /**
     * This works the same way, with the query for bookings to be confirmed. Here the repository is
     * closed after the callback is registered rather than before.
     */
    fun findPrenotazioniIndexed(): ChangeObservable<Prenotazione> {
        val db = openRealm()
        val observable = db.getFetchResultController(true)
        observable.addRealmCallback { realm ->
            (observable as RealmDataSource<Prenotazione, PrenotazioneRealm>).setQuery(realmFetchFactory.findToBeConfirmed(realm))
        }
        db.close()
        return observable
    }

    /**
     * This works the same way, with the in-progress query.
     */
    fun findPrenotazioniByState(): ChangeObservable<Prenotazione> {
        val db = openRealm()
        val observable = db.getFetchResultController(true)
        db.close()
        observable.addRealmCallback { realm ->
            (observable as RealmDataSource<Prenotazione, PrenotazioneRealm>).setQuery(realmFetchFactory.findInProgress(realm))
        }
        return observable
    }

    fun getPrestazioneModel(): PrestazioneRepository {
        return prestazioneModel
    }

    fun getRealmConfiguration(): RealmConfiguration {
        return realmConfiguration
    }

    /**
     * The query runs asynchronously, and the repository is closed in its callback. Only the first
     * IN_CREAZIONE booking is passed on, or null when there is none.
     */
    fun observeInCreazione(completion: ((prenotazione: Prenotazione?) -> Unit)?) {
        val db = openRealm()
        db.findByStatoAsync(StatoPrenotazione.IN_CREAZIONE) { prenotazioni ->
            db.close()
            completion?.invoke(prenotazioni.firstOrNull())
        }
    }

    fun getAderenteModel(): MemberRepository {
        return aderenteModel
    }

    fun getAvvisoModel(): AvvisoRepository {
        return avvisoModel
    }

    fun getInProgramma() = loadInProgramma()

    fun loadModificaPrenotazione(
        prenotazioneId: String,
        completion: (ModificaPrenotazione?, Throwable?) -> Unit
    ) {
        // The completion is handed to NetworkResponseHandler together with this manager, which
        // produces the ModificaPrenotazione or the error.
        requestProvider.bookingApi.getBooking(prenotazioneId, NetworkResponseHandler(this, completion))
            .run { requestManager.sendRequest(this) }
    }

    /**
     * This stores a booking with all its relations asynchronously. The repository stays open until
     * the save callback runs, and it is closed there before completion is called.
     */
    fun save(
        prenotazione: Prenotazione,
        struttura: Struttura,
        attachments: List<Attachment>? = null,
        medicoScelto: Doctor? = null,
        prestazioni: MutableList<Prestazione>? = null,
        medici: MutableList<Doctor>? = null,
        creditCard: CreditCard? = null,
        prestazioniDaRipetere: List<Tariffa>? = null,
        completion: ((Prenotazione?, Throwable?) -> Unit)?
    ) {
        val cacheRepository = openRealm()
        cacheRepository.savePrenotazioneWithRelations(
            prenotazione,
            struttura,
            attachments,
            medicoScelto,
            prestazioni,
            medici,
            creditCard,
            prestazioniDaRipetere
        ) { result, error ->
            cacheRepository.close()
            completion?.invoke(result, error)
        }
    }
    /**
     * This pairs each prestazione with the chosen medico, then sends the whole booking through
     * sendPrenotazione.
     */
    fun sendPrenotazioneWithDetails(
        aderente: Aderente,
        prenotazione: Prenotazione,
        struttura: Struttura,
        medico: Doctor,
        prestazioni: List<Prestazione>,
        allegati: List<Attachment>?,
        card: CreditCard?,
        completion: (Prenotazione?, Throwable?) -> Unit
    ) {
        val services = ArrayList<PrestazioneConMedico>(prestazioni.size)
        // A medico is attached only when one was chosen and the service id is in
        // prestazioniIdsConMedico. For example, with services A and B and only A's id listed, A
        // gets the medico and B gets null. With Doctor.empty(), no service gets one.
        if (medico != Doctor.empty()) {
            prestazioni.forEach { service ->
                services.add(
                    PrestazioneConMedico(
                            prestazione = service,
                            medico = if (prenotazione.prestazioniIdsConMedico.contains(service.id))
                                medico
                            else
                                null
                        )
                )
            }
        } else {
            prestazioni.forEach { services.add(PrestazioneConMedico(prestazione = it, medico = null)) }
        }
        // The card travels in the configurazione slot. The medico is passed as given, even when it
        // is Doctor.empty().
        PrenotazioneCompleta(
                prenotazione,
                aderente,
                struttura,
                medico,
                services,
                card,
                allegati
            ).also { sendPrenotazione(it, completion) }
    }
        /**
         * Loads prenotazioni and avvisi for app initialization.
         * Runs the update functions in background and calls back when all complete.
         *
         * @param completion callback with any error that occurred during loading
         */
    fun observeAllForInit(completion: (Throwable?) -> Unit) {
            // The four refreshes run in parallel from a background handler, and the latch holds
            // this thread until each callback has counted down once.
            BackgroundExecutor.createHandler {
                var error: Throwable? = null
                val latch = CountDownLatch(4)

                // Each callback only records a non-null error, so when several fail the one that
                // reports last overwrites the others, and completion sees just that one.
                updatePrenotazioniDaConfermare { _, e -> if (e != null) error = e; latch.countDown() }
                updatePrenotazioniInProgramma { _, e -> if (e != null) error = e; latch.countDown() }
                updatePrenotazioniArchiviate { _, e -> if (e != null) error = e; latch.countDown() }
                getAvvisoModel().fetchRemote { _, e -> if (e != null) error = e; latch.countDown() }

                // Wait for all to complete
                latch.await()

                // Completion runs on the background handler thread, not on the caller's thread.
                completion(error)
            }
        }

        /**
         * Refresh all data after CRUD operations (create, update, delete, cancel, pay).
         * Fetches archiviate, daConfermare, and inProgramma from server.
         *
         * @param completion callback with any error that occurred during loading
         */
    fun refreshAll(completion: (Throwable?) -> Unit) {
            // This is the same latch pattern with three counts, covering only the booking lists
            // and not the avvisi.
            BackgroundExecutor.createHandler {
                var error: Throwable? = null
                val latch = CountDownLatch(3)

                updatePrenotazioniDaConfermare { _, e -> if (e != null) error = e; latch.countDown() }
                updatePrenotazioniInProgramma { _, e -> if (e != null) error = e; latch.countDown() }
                updatePrenotazioniArchiviate { _, e -> if (e != null) error = e; latch.countDown() }

                // Wait for all to complete
                latch.await()

                completion(error)
            }
        }

    /**
     * The server cancellation comes first. The local row is deleted only after an error-free
     * response, and a failure while deleting is reported wrapped.
     */
    fun removePrenotazione(
        prenotazione: Prenotazione,
        completion: (Throwable?) -> Unit
    ) {
        requestProvider.bookingApi.cancelBooking(prenotazione.prenotazioneId) { response ->
            if (response.error == null) {
                val db = openRealm()
                try {
                    db.delete(prenotazione)
                    completion.invoke(null)
                } catch (t: Throwable) {
                    completion.invoke(WrappedException(t))
                } finally {
                    db.close()
                }
            } else {
                completion.invoke(response.error)
            }
        }.run { requestManager.sendRequest(this) }
    }

        /**
         * Upload allegati for a specific prenotazione.
         * Resizes images and uploads them to the server.
         *
         * @param prenotazioneId the prenotazione ID
         * @param allegati the list of attachments to upload
         * @param completion callback with any error that occurred
         */
    fun uploadAllegati(
            prenotazioneId: String,
            allegati: List<Attachment>,
            completion: (Throwable?) -> Unit
        ) {
            // Unlike sendPrenotazione, a failed resize is dropped here without logging, so fewer
            // files than allegati may be uploaded.
            val attachments = allegati.mapNotNull { it ->
                try {
                    val resizedFile = imageManager.resize(
                        it.url,
                        configuration.sessionStore.imageWidth,
                        configuration.sessionStore.imageHeight,
                        "${it.name}-resized"
                    )
                    Pair(it, resizedFile)
                } catch (e: IOException) {
                    null
                }
            }

            val uploadableAttachments = attachments.map {
                Attachment(
                    it.first.id,
                    it.first.name,
                    it.second.absolutePath,
                    it.first.name,
                    it.first.type,
                    it.first.bookingId
                )
            }

            // The temporary resized files are deleted as soon as the response arrives, whatever
            // the outcome.
            requestProvider.bookingApi.uploadAttachments(prenotazioneId, uploadableAttachments) { response ->
                attachments.forEach { it.second.delete() }
                if (response.error == null) {
                    // Save allegati locally after successful upload
                    val cacheRepository = openRealm()
                    try {
                        // The caller's allegati list, with its original urls, is what gets stored
                        // locally, not the resized copies.
                        cacheRepository.addAllegatiById(prenotazioneId, allegati)
                        completion.invoke(null)
                    } catch (t: Throwable) {
                        completion.invoke(WrappedException(t))
                    } finally {
                        cacheRepository.close()
                    }
                } else {
                    completion.invoke(response.error)
                }
            }.run { requestManager.sendRequest(this) }
        }

    /**
     * This holds the services of a booking to be repeated, each with the kind of change found, and
     * derives the shared medico and the services still covered by a tariffa.
     */
    class ModificaPrenotazione(
        private val aderente: Aderente,
        private val struttura: Struttura,
        internal val prestazioniDaRipetere: List<PrestazioneModifica>
    ) {
        /**
         * The shared medico is taken from the first service that is unchanged or only changed in
         * price and has a medico. It is null when no service qualifies.
         */
        private val medico = prestazioniDaRipetere.firstOrNull {
            (it.tipoModifica == PrestazioneModifica.TipoModifica.NESSUNA ||
                    it.tipoModifica == PrestazioneModifica.TipoModifica.PREZZO_VARIATO) &&
                    it.medico != null
        }?.medico

        fun getAderente() = aderente

        fun getMedico() = medico

        /**
         * This returns only the services that changed in some way, so NESSUNA entries are left
         * out.
         */
        fun getPrestazioni() = prestazioniDaRipetere.filter { it.tipoModifica != PrestazioneModifica.TipoModifica.NESSUNA }

        /**
         * A service is kept when its tariffario has a tariffa for the chosen medico. For example,
         * if p.medico is the shared medico and the change is PREZZO_VARIATO, that medico's tariffa
         * is looked up; otherwise the lookup uses Doctor.empty()'s id.
         */
        fun getPrestazioniConvenzionate() = getPrestazioni().filter { p ->
            // Without a matching medico the tariffa of the empty medico applies
            var medicoTariffa = Doctor.empty()
            if (medico != null && p.medico != null && p.medico.id == medico.id &&
                p.tipoModifica != PrestazioneModifica.TipoModifica.NO_CONVENZIONE_MEDICO
            ) {
                medicoTariffa = p.medico
            }
            tariffaOf(p, medicoTariffa.id) != null
        }

        /**
         * This returns the medico id of each matching prestazione; the list is empty when there is
         * no shared medico.
         */
        fun getMediciIds(): List<String> {
            // This keeps the covered services whose medico is the shared one and excludes
            // NO_CONVENZIONE_MEDICO, so for two such services it returns that medico's id twice.
            return if (medico != null) {
                getPrestazioniConvenzionate().filter {
                    it.medico?.id == medico.id
                }.filter {
                    it.tipoModifica != PrestazioneModifica.TipoModifica.NO_CONVENZIONE_MEDICO
                }.mapNotNull {
                    it.medico?.id
                }
            } else {
                emptyList()
            }
        }
        fun getStruttura() = struttura
        /**
         * This is true for an empty list too, because all holds on no elements.
         */
        fun isNessunaModifica() = prestazioniDaRipetere.all {
            it.tipoModifica == PrestazioneModifica.TipoModifica.NESSUNA
        }
        fun hasNoConvenzioneStruttura() = prestazioniDaRipetere.any {
            it.tipoModifica == PrestazioneModifica.TipoModifica.NO_CONVENZIONE_STRUTTURA
        }
        /**
         * Each incoming pair replaces the tariffario of the first service with the same
         * prestazione code. Pairs with no matching code are ignored.
         */
        fun applyTariffario(prestazioniConTariffario: List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>>) {
            prestazioniConTariffario.forEach { p ->
                prestazioniDaRipetere.find {
                    it.prestazioneConTariffario.first.code == p.first.code
                }?.prestazioneConTariffario = p
            }
        }
        /**
         * This returns the Tariffa whose medico field equals medicoId, or null when the list has
         * none.
         */
        private fun tariffaOf(prestazioneModifica: PrestazioneModifica, medicoId: String) =
            prestazioneModifica.prestazioneConTariffario.second.find {
                it.second.medico == medicoId
            }?.second
    }

    /**
     * prestazioneConTariffario is a var so that applyTariffario can swap in fresh tariffe, while
     * the change kind and medico stay fixed.
     */
    class PrestazioneModifica(
        var prestazioneConTariffario: Pair<Prestazione, List<Pair<Doctor, Tariffa>>>,
        val tipoModifica: TipoModifica,
        val medico: Doctor?
    ) {
        enum class TipoModifica {
            NESSUNA, NO_CONVENZIONE,
            NO_CONVENZIONE_MEDICO, NO_CONVENZIONE_PRESTAZIONE,
            NO_CONVENZIONE_STRUTTURA, PREZZO_VARIATO
        }
    }

    /**
     * medico is null for a service booked without the chosen doctor, as set up in
     * sendPrenotazioneWithDetails.
     */
    class PrestazioneConMedico(
        val prestazione: Prestazione,
        val medico: Doctor?
    ) : Serializable
    /**
     * This is the unit that BookingRequestSerializer writes and AppointmentAdapter reads back. The
     * configurazione slot carries the payment card.
     */
    class PrenotazioneCompleta(
        val prenotazione: Prenotazione,
        val aderente: Aderente?,
        val struttura: Struttura,
        val medico: Doctor?,
        val prestazioni: List<PrestazioneConMedico>,
        val configurazione: CreditCard?,
        val allegati: List<Attachment>?
    ) : Serializable
    /**
     * These are the three listener types, one for each list, all with the same result-or-error
     * signature.
     */
    interface ArchiviateCallback {
        fun onResult(result: List<Prenotazione>?, error: Throwable?)
    }
    interface InProgrammaCallback {
        fun onResult(result: List<Prenotazione>?, error: Throwable?)
    }
    interface DaConfermareCallback {
        fun onResult(result: List<Prenotazione>?, error: Throwable?)
    }
    /**
     * The new booking gets a random UUID id, tipo DA_CONFERMARE and stato IN_CREAZIONE. It is only
     * built here, and this method does not save it.
     */
    fun createNewPrenotazione(strutturaId: String): Prenotazione {
        return Prenotazione(
            id = UUID.randomUUID().toString(),
            tipo = TipoPrenotazione.DA_CONFERMARE,
            stato = StatoPrenotazione.IN_CREAZIONE,
            strutturaId = strutturaId
        )
    }

    /**
     * Only the server is told about the new date; the completion gets the response error or null,
     * and the cache is not changed.
     */
    fun updatePrenotazioneDate(prenotazioneId: String, data: Date, completion: ((Throwable?) -> Unit)?) {
        requestProvider.bookingApi.setAppointmentDate(prenotazioneId, data) { response ->
            completion?.invoke(response.error)
        }.run { requestManager.sendRequest(this) }
    }

    /**
     * Sends the booking's availability days and note; the completion gets the request's error, or
     * null.
     */
    fun updatePrenotazione(prenotazione: Prenotazione, completion: (Throwable?) -> Unit) {
        requestProvider.bookingApi.sendAvailability(prenotazione) { response ->
            completion.invoke(response.error)
        }.run { requestManager.sendRequest(this) }
    }

    /**
     * This cancels on the server only and leaves the cache untouched, unlike cancelPrenotazione.
     */
    fun deletePrenotazione(prenotazioneId: String, completion: ((Throwable?) -> Unit)?) {
        requestProvider.bookingApi.cancelBooking(prenotazioneId) { response ->
                completion?.invoke(response.error)
        }.run { requestManager.sendRequest(this) }
    }

    /**
     * When a card is found, the body is {"carta":{"walletid":…},"metodo":<card method name>}.
     * Without a card, only metodo is sent, with the CONTO name.
     */
    fun payPrenotazione(prenotazioneId: String, carta: String?, completion: ((Throwable?) -> Unit)?) {
        val body = JsonObject()
        val card = cartaDiCreditoModel.findById(carta)
        if (card != null) {
            val data = JsonObject()
            val paymentMethod =
                BookingRequestSerializer.companion.toPaymentMethodName(MetodoPagamento.CARTA_DI_CREDITO)
            data.addProperty("walletid", card.walletId)
            body.add("carta", data)
            body.addProperty("metodo", paymentMethod)
        } else {
            body.addProperty(
                "metodo",
                BookingRequestSerializer.companion.toPaymentMethodName(MetodoPagamento.CONTO)
            )
        }
        requestProvider.bookingApi.updateBooking(prenotazioneId, body.toString()) { response ->
            completion?.invoke(response.error)
        }.run { requestManager.sendRequest(this) }
    }

    /**
     * The server cancellation comes first, and the cached booking is deleted only when the
     * response carries no error.
     */
    fun cancelPrenotazione(
        prenotazione: Prenotazione,
        completion: (Throwable?) -> Unit
    ) {
        requestProvider.bookingApi.cancelBooking(prenotazione.prenotazioneId) { response ->
            if (response.error == null) {
                val db = openRealm()
                try {
                    db.delete(prenotazione)
                    completion.invoke(null)
                } catch (t: Throwable) {
                    completion.invoke(WrappedException(t))
                } finally {
                    db.close()
                }
            } else {
                completion.invoke(response.error)
            }
        }.run { requestManager.sendRequest(this) }
    }

    /**
     * The completion gets both isSuccess and the response error, so a caller should check both
     * values.
     */
    fun verifyPrenotazione(
        prenotazione: Prenotazione,
        completion: ((Boolean?, Throwable?) -> Unit)?
    ) {
        requestProvider.bookingApi.confirmBooking(prenotazione.prenotazioneId) { response ->
            completion?.invoke(response.isSuccess, response.error)
        }.run { requestManager.sendRequest(this) }
    }

    /**
     * This is a synchronous save into a short-lived repository.
     */
    fun storePrenotazione(prenotazione: Prenotazione) {
        val repository = openRealm()
        repository.save(prenotazione)
        repository.close()
    }

    /**
     * This loads every cached booking, keeps those whose getInCreazione is true, and deletes them
     * in one call.
     */
    fun removeInvalidPrenotazioni() {
        val repository = openRealm()
        repository.deleteAll(repository.findAll().filter {
            it.getInCreazione()
        })
        repository.close()
    }

    /**
     * The lookup is asynchronous, and the repository is closed before completion receives the
     * booking, which may be null.
     */
    fun loadPrenotazione(prenotazioneId: String, completion: ((Prenotazione?) -> Unit)?) {
        val db = openRealm()
        db.fetchById(prenotazioneId) { prenotazione ->
            db.close()
            completion?.invoke(prenotazione)
        }
    }

    /**
     * This is a synchronous lookup, and it returns null when no row has that id.
     */
    fun getPrenotazioneLocal(prenotazioneId: String): Prenotazione? {
        val db = openRealm()
        val prenotazione = db.findById(prenotazioneId)
        db.close()
        return prenotazione
    }

    /**
     * The boolean comes from the "result" field of a JSON object body. A successful response whose
     * body is not an object gives MalformedResponseException instead.
     */
    fun changeCategoria(
        categoria: String,
        categoriaNew: String,
        completion: (Boolean?, Throwable?) -> Unit
    ) {
        requestProvider.bookingApi.getCategories(categoria, categoriaNew) { response ->
            if (response.isSuccess) {
                val body = response.body
                if (body is JsonObject) {
                    completion.invoke(JsonUtils.parseBoolean(body, "result"), null)
                } else {
                    completion.invoke(null, MalformedResponseException())
                }
            } else {
                completion.invoke(null, response.error)
            }
        }.run { requestManager.sendRequest(this) }
    }
}
