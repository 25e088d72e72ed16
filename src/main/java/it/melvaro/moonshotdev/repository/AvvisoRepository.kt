/*
 * Keeps a local Realm store of notices in step with the remote notice API, and serves it as sorted
 * lists and as observable query results. Each read opens a new AvvisiRepository on the shared
 * Realm configuration and closes it before returning. fetchRemote asks for notices changed since
 * the cached last-update date and saves at once those needing no action. For each remaining notice
 * it sends a follow-up request through RequestManager.sendAll, parses the replies into
 * AvvisoBundle objects, merges their texts and saves them with the notices. Outcomes reach both
 * the Listener and the per-call callback, and isLoading spans each fetch.
 */
package it.melvaro.moonshotdev.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.deserializers.AppointmentChangeDeserializer
import it.melvaro.moonshotdev.deserializers.BookableServiceDeserializer
import it.melvaro.moonshotdev.deserializers.NotificationDeserializer
import it.melvaro.moonshotdev.api.booking.ApiProvider
import it.melvaro.moonshotdev.prenotazione.AvvisiRepository
import it.melvaro.moonshotdev.data.entity.ChangeObservable
import it.melvaro.moonshotdev.data.query.QueryProvider
import it.melvaro.moonshotdev.database.RealmDataSource
import it.melvaro.moonshotdev.errors.network.BaseNetworkException
import it.melvaro.moonshotdev.errors.network.ExpectedTypeNetworkException
import it.melvaro.moonshotdev.errors.network.MalformedResponseException
import it.melvaro.moonshotdev.errors.wrapped.WrappedException
import it.melvaro.moonshotdev.utils.ModelCacheManager
import it.melvaro.moonshotdev.core.RequestManager
import it.melvaro.moonshotdev.model.appentity.AppointmentRequest
import it.melvaro.moonshotdev.model.appentity.Notice
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.contacts.cache.NotificationRecord as AvvisoRealm
import it.melvaro.moonshotdev.repository.PrenotazioneManager.PrestazioneConMedico
import java.util.Date
import java.util.Locale
import timber.log.Timber

class AvvisoRepository(
        val realmConfiguration: RealmConfiguration,
        private val modelCacheManager: ModelCacheManager,
        private val requestProvider: ApiProvider,
        private val requestManager: RequestManager
) {

    /**
     * Success paths pass the full local list with a null error, and most failure paths pass null
     * with the error. When some follow-ups fail, it gets the partial saved list together with the
     * current error value, which can still be null.
     */
    interface Listener {
        fun onNoticesUpdated(notices: List<Notice>?, error: Throwable?)
    }

    /**
     * Every notification uses a safe call, so with no listener set only the onResult callbacks see
     * the outcome.
     */
    var listener: Listener? = null

    /**
     * Builds the Realm queries that the observe methods install on their data sources.
     */
    private val mapper = QueryProvider.getNotificationQueries()

    /**
     * True while a remote fetch is in progress; reset to false once results or errors
     * have been delivered.
     */
    var isLoading = false
        private set

    /**
     * Returns a new store on each call, so whoever opens it must close it, as every caller here
     * does in sequence or in a finally block.
     */
    private fun openStore(): AvvisiRepository {
        return AvvisiRepository(realmConfiguration)
    }

    fun getByIds(vararg ids: String): List<Notice> {
        val repo = openStore()
        val res = repo.findAllByIds(*ids)
        repo.close()
        return res
    }

    fun getAll(): List<Notice> {
        val repo = openStore()
        // Sorts in memory after loading every notice, newest date first.
        val res = repo.findAll().sortedByDescending { it.date }
        repo.close()
        return res
    }

    fun getByPrenotazione(prenotazioneId: String): List<Notice> {
        val repo = openStore()
        val res = repo.findAllByAttribute("prenotazione", prenotazioneId)
        repo.close()
        return res
    }

    fun observeAll(): ChangeObservable<Notice> {
        val repo = openStore()
        // The query is assigned inside the callback, against the Realm that callback receives,
        // rather than through the store closed below. The cast assumes the controller is a
        // RealmDataSource of Notice over AvvisoRealm.
        val res = repo.getFetchResultController(true)
        res.addRealmCallback { realm ->
            (res as RealmDataSource<Notice, AvvisoRealm>).query = mapper.findAllByDate(realm)
        }
        repo.close()
        return res
    }

    fun observeFiltered(read: Boolean): ChangeObservable<Notice> {
        val repo = openStore()
        val res = repo.getFetchResultController(true)
        res.addRealmCallback { realm ->
            (res as RealmDataSource<Notice, AvvisoRealm>).query = mapper.findByReadStatus(realm, read)
        }
        repo.close()
        return res
    }

    fun getLatest(): Notice? {
        val repo = openStore()
        // Loads and sorts the whole store only to take the first item, so an empty store yields
        // null.
        val res = repo.findAll().sortedByDescending { it.date }
        val answer = res.firstOrNull()
        repo.close()
        return answer
    }

    fun observeByPrenotazione(prenotazioneId: String): ChangeObservable<Notice> {
        val repo = openStore()
        val res = repo.getFetchResultController(true)
        res.addRealmCallback { realm ->
            (res as RealmDataSource<Notice, AvvisoRealm>).query = mapper.findByBookingId(realm, prenotazioneId)
        }
        repo.close()
        return res
    }

    /**
     * On success with force, onResult gets the whole local list; without force it gets only the
     * notices saved in this run. Error paths pass an empty list.
     */
    fun fetchRemote(force: Boolean = false, onResult: ((notices: List<Notice>, err: Throwable?) -> Unit)?) {
        isLoading = true
        val locale = Locale.getDefault()
        // The cache advances to the response date only inside deliver, so a failed or partial
        // fetch asks again from the same point next time.
        val lastUpdate = modelCacheManager.getLastUpdate(ModelCacheManager.ApiName.AVVISI)
        val req = requestProvider.noticeApi.getNotices(
                lastUpdate,
                "APP",
                null,
                { resp ->
                    if (resp.isSuccess) {

                        val json = resp.body as? JsonObject
                        if (json == null) {
                            // A 204 with no body still counts as success: the last-update date is
                            // saved and nothing is stored.
                            if (resp.code == 204) {
                                // 204 "No content" (still succesful)
                                deliver(resp.date, force, listOf(), onResult)
                            } else {
                                // UNEXPECTED RESPONSE TYPE
                                isLoading = false
                                val err = ExpectedTypeNetworkException()
                                listener?.onNoticesUpdated(null, err)
                                onResult?.invoke(listOf(), err)
                            }
                        } else {

                            // INITIAL RESPONSE HANDLING
                            // -------------------------

                            val gg = GsonBuilder()
                            // A new Gson is built for each response with three adapters. Dates use
                            // milliseconds and a numeric zone offset, parsed with the default
                            // locale read before the request was sent.
                            gg.registerTypeAdapter(Notice::class.java, NotificationDeserializer("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale))
                            gg.registerTypeAdapter(AvvisoBundle::class.java, AppointmentChangeDeserializer())
                            gg.registerTypeAdapter(PrestazioneConMedico::class.java, BookableServiceDeserializer())
                            val gson = gg.create()
                            val noticesJson = json.getAsJsonArray("results")
                            // Elements that the deserializer turns into null are dropped.
                            val items = noticesJson.mapNotNull { gson.fromJson(it, Notice::class.java) }

                            if (items.isEmpty()) {
                                deliver(resp.date, force, listOf(), onResult)
                            } else {
                                // The first list holds notices where requiresAction is false. For
                                // example, 5 notices with 2 needing action give 3 saved now and 2
                                // follow-up requests.
                                val sublists = items.partition { !it.requiresAction() }
                                val (noActionFollowup, requiresActionFollowup) = sublists

                                val repo = openStore()
                                val saved = mutableListOf<Notice>()
                                // If this save fails, the error is delivered and the finally block
                                // still closes the store before the early return.
                                try {

                                    // ... save notices with no followup request immediately
                                    val noFollowupSaved = repo.saveAvvisi(noActionFollowup)
                                    saved.addAll(noFollowupSaved)

                                } catch (err: Throwable) {
                                    isLoading = false
                                    val we = WrappedException(err)
                                    listener?.onNoticesUpdated(null, we)
                                    onResult?.invoke(listOf(), we)
                                    return@getNotices
                                } finally {
                                    repo.close()
                                }

                                // SECONDARY REQUESTS HANDLING
                                val requestList = requiresActionFollowup.map { requestProvider.noticeApi.getNoticeById(it.id, null) }

                                if (requestList.isEmpty()) {
                                    deliver(resp.date, force, saved, onResult)
                                } else {
                                    val followups = requestList.toTypedArray()
                                    // The code reads the results by index, so it relies on them
                                    // coming back in the order of followups.
                                    requestManager.sendAll(followups) { err, results ->
                                        // BUILD (Notice, AvvisoBundle) PAIRS FROM THE
                                        // SUCCESSFUL RESPONSES

                                        val pairs = results!!.mapIndexedNotNull { i, it ->
                                            if (it.isSuccess) {
                                                val notice = requiresActionFollowup[i]
                                                val respJson = it.body as? JsonObject
                                                        ?: throw RuntimeException("NotificaInfo response is not a JsonObject")
                                                Pair(notice, resolveInfo(gson, notice, respJson))
                                            } else {
                                                null
                                            }
                                        }

                                        // MERGE TEXTS
                                        var secondSaved = listOf<Notice>()
                                        // Starts as the error from sendAll and is replaced only by
                                        // the malformed-response case below.
                                        var result = err
                                        val repo = openStore()
                                        try {
                                            // Keeps only the pairs with a bundle and unwraps it,
                                            // so mergeTexts and the save can take non-null values.
                                            val bundleList = pairs.filter { it.second != null }.map { Pair(it.first, it.second!!) }
                                            mergeTexts(bundleList)

                                            // UPDATE REALM WITH SUCCESSFUL REQUESTS
                                            secondSaved = repo.saveAvvisiWithRichieste(bundleList.map { it.first }, bundleList.map { it.second })

                                            // IF ANY 'SUCCESSFUL' RESULT DOES NOT LITERALLY
                                            // HOLD A MESSAGE, CONSIDER IT AS MALFORMED
                                            // RESPONSE
                                            val remaining = pairs.filter { it.second == null }
                                            // Notices whose reply gave no bundle are still saved,
                                            // but if any were saved the run reports
                                            // MalformedResponseException.
                                            val providingNotes = repo.saveAvvisi(remaining.map { it.first })
                                            if (providingNotes.isNotEmpty()) {
                                                result = MalformedResponseException()
                                            }

                                            // DISPLAY DATA
                                            saved.addAll(secondSaved)
                                            saved.addAll(providingNotes)
                                        } catch (err2: Throwable) {
                                            isLoading = false
                                            val we = WrappedException(err2)
                                            listener?.onNoticesUpdated(null, we)
                                            onResult?.invoke(listOf(), we)
                                            return@sendAll
                                        } finally {
                                            repo.close()
                                        }

                                        // Only notices saved with a request count here. For
                                        // example, with 2 notices needing action and 1 follow-up
                                        // failing, 1 differs from 2. The partial list is delivered
                                        // with result, and the last-update date is not advanced.
                                        if (requiresActionFollowup.size != secondSaved.size) {
                                            // ERROR. size should be the same.
                                            isLoading = false
                                            listener?.onNoticesUpdated(saved, result)
                                            onResult?.invoke(saved, result)
                                        } else {
                                            // Uses the date of the main notices response, not of
                                            // the follow-ups.
                                            val lastUpdate = resp.date
                                            deliver(lastUpdate, force, saved, onResult)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A failed main request stores nothing and leaves the cached date
                        // unchanged.
                        isLoading = false

                        // UNSUCCESSFUL REQUEST
                        val err = BaseNetworkException()
                        listener?.onNoticesUpdated(null, err)
                        onResult?.invoke(listOf(), err)
                    }
                }
        )
        // The request is only sent here and the callback runs later, so isLoading stays true until
        // one of its branches clears it.
        requestManager.sendRequest(req)
    }

    /**
     * Prepends the notice description to the request note for the request types
     * that show both texts together.
     */
    private fun mergeTexts(bundles: List<Pair<Notice, AvvisoBundle>>) {
        for ((avviso, bundle) in bundles) {
            val richiesta = bundle.richiestaDaStruttura

            // Only these three request types get the combined text; other types keep their note
            // unchanged.
            if ((richiesta.tipo == AppointmentRequest.RequestType.MODIFICA_PRESTAZIONI
                            || richiesta.tipo == AppointmentRequest.RequestType.CONFERMA_PAGAMENTO_PRENOTAZIONE
                            || richiesta.tipo == AppointmentRequest.RequestType.RICHIESTA_DOCUMENTO)) {
                // For example, description "A" and note "B" become "A", a blank line, then "B".
                richiesta.note = listOf(avviso.description, richiesta.note).joinToString("\n\n")
            }

        }
    }

    /**
     * Sends the notices to both outlets after the last-update date is stored.
     */
    private fun deliver(lastUpdate: Date?, force: Boolean, list: List<Notice>, onResult: ((notices: List<Notice>, err: Throwable?) -> Unit)?) {
        Timber.d("(!) DATARIF: newLastUpdate $lastUpdate,  ")
        if (lastUpdate != null) {
            // A null date leaves the previous value, so the next fetch repeats the same range.
            modelCacheManager.saveLastUpdate(ModelCacheManager.ApiName.AVVISI, lastUpdate)
        }
        // Read after the saves, so the listener always sees the whole store including this run.
        val final = getAll()
        isLoading = false
        listener?.onNoticesUpdated(final, null)
        if (force) {
            onResult?.invoke(final, null)
        } else {
            onResult?.invoke(list, null)
        }
    }

    /**
     * Drives refresh: a remote fetch only happens when the cache manager reports the notices API
     * as out of date.
     */
    private fun isStale() = !modelCacheManager.isUpToDate(ModelCacheManager.ApiName.AVVISI)

    fun refresh(force: Boolean = false, onResult: ((notices: List<Notice>, err: Throwable?) -> Unit)? = null): List<Notice> {
        // A remote fetch runs when the cache is stale. Otherwise the local notices are handed back
        // right away, or an empty list without force.
        if (isStale()) {
            fetchRemote(force, onResult)
        } else {
            if (force) {
                onResult?.invoke(getAll(), null)
            } else {
                onResult?.invoke(listOf(), null)
            }
        }
        // Returned at once from the store, so after a remote fetch starts it reflects the notices
        // stored before that fetch finishes.
        return getAll()
    }

    fun markAsRead(avvisoId: String, onError: ((err: Throwable?) -> Unit)?) {
        // The server is told first; the local flag is set only when the response carries no error.
        val req = requestProvider.noticeApi.markNoticeRead(avvisoId, { resp ->
            if (resp.error == null) {

                val repo = openStore()

                val notice = repo.findById(avvisoId)
                // When the notice is not in the local store, neither callback outcome fires.
                if (notice != null) {
                    notice.isRead = true

                    try {
                        repo.upsert(notice)
                        onError?.invoke(null)
                    } catch (err: Throwable) {
                        onError?.invoke(err)
                    } finally {
                        repo.close()
                    }
                }

            } else {
                onError?.invoke(resp.error)
            }
        })

        requestManager.sendRequest(req)
    }

    /**
     * Parses the follow-up info of a notice and links its request to the notice.
     */
    private fun resolveInfo(gson: Gson, notice: Notice, json: JsonObject): AvvisoBundle? {
        // Gson yields null here when the adapter produces no bundle. Only a
        // RICHIESTA_DOCUMENTAZIONE notice then gets a bare RICHIESTA_DOCUMENTO request; any other
        // type stays null.
        var item = gson.fromJson(json, AvvisoBundle::class.java)
        if (item == null) {
            if (notice.type == Notice.NoticeType.RICHIESTA_DOCUMENTAZIONE) {
                item = AvvisoBundle(AppointmentRequest(tipo = AppointmentRequest.RequestType.RICHIESTA_DOCUMENTO))
            }
        }

        // When there is no item, the facility request on the notice is set to null.
        notice.facilityRequest = item?.richiestaDaStruttura?.id
        // The request takes the notice's date, and its type is replaced by the one mapped from the
        // notice type. The throw runs only for a present bundle whose notice type has no mapping.
        item?.richiestaDaStruttura?.data = notice.date
        item?.richiestaDaStruttura?.tipo = AppointmentRequest.toRequestType(notice.type)
                ?: throw RuntimeException("Avviso of a type without NotificaInfo!: ${notice.type}")

        return item
    }

    // Follow-up info of a notice, parsed with Gson
    class AvvisoBundle(val richiestaDaStruttura: AppointmentRequest,
                       val primary: List<Prestazione>? = null,
                       val secondary: List<Prestazione>? = null,
                       val tertiary: List<Prestazione>? = null)
}
