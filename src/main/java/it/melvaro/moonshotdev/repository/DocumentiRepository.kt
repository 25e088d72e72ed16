/*
 * Keeps documents in a local Realm database in step with a remote documents API and serves them to
 * callers, newest first. Every read or write opens a short-lived CrudRepository over the
 * DocumentoRealm class and closes it when done, so no store is held between calls. syncDocumenti
 * asks documentApi for changes since the last recorded update and hands the request to
 * requestManager. It then merges the results into the store, records the response date in
 * modelCacheManager, and reports through both the optional listener and the per-call completion.
 * loadDocumenti serves the stored data when modelCacheManager says the cache is up to date, and
 * syncs otherwise.
 */
package it.melvaro.moonshotdev.repository

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.prenotazione.CrudRepository
import it.melvaro.moonshotdev.data.entity.ChangeObservable
import it.melvaro.moonshotdev.data.query.QueryProvider
import it.melvaro.moonshotdev.data.query.SearchQueries
import it.melvaro.moonshotdev.database.RealmDataSource as RealmFetchResultController
import it.melvaro.moonshotdev.database.RealmStore
import it.melvaro.moonshotdev.errors.network.BaseNetworkException
import it.melvaro.moonshotdev.errors.network.ExpectedTypeNetworkException
import it.melvaro.moonshotdev.errors.wrapped.WrappedException
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.utils.ModelCacheManager
import it.melvaro.moonshotdev.core.RequestManager
import it.melvaro.moonshotdev.model.appentity.Document as Documento
import it.melvaro.moonshotdev.contacts.cache.NewsItem as DocumentoRealm
import it.melvaro.moonshotdev.deserializers.DocumentAdapter
import it.melvaro.moonshotdev.api.booking.ApiProvider
import java.util.Date

/**
 * Every store it opens uses realmConfiguration, and modelCacheManager decides when a sync is due.
 * The private syncing flag behind isSyncing is set true when syncDocumenti starts and is reset on
 * every exit of its response handler before any callback runs, so callbacks see isSyncing false.
 */
class DocumentiRepository(
    private val realmConfiguration: RealmConfiguration,
    val modelCacheManager: ModelCacheManager,
    private val configuration: AppConfiguration,
    private val requestManager: RequestManager,
    private val requestProvider: ApiProvider
) {

    // callbacks to observe loading
    var listener: DocumentiCallback? = null
        set(value) { field = value}

    // synchronization
    private var syncing = false
        get() { return field }
        set(value) { field = value }

    // access realm data source
    private val dataSource: SearchQueries = QueryProvider.getSearchQueries()

    // Interface to listen for synch results
    interface DocumentiCallback {
        // After a sync, the listener receives the full sorted list and null on success, or null
        // and the error on failure; loadDocumenti never calls it when it serves the cache.
        fun onResult(documents: List<Documento>?, error: Throwable?)
    }

    // Return true if currently updating
    val isSyncing: Boolean get() { return syncing }

    // return true when the database is already loaded with data.
    private val isDocumentiCached: Boolean get() { return modelCacheManager.isUpToDate(
        ModelCacheManager.ApiName.DOCUMENTI
    ) }

    private val sortedDocumenti: List<Documento>
        get() {
            val store = openStore()
            // Sorts with DocumentoDateComparator, newest date first; each access opens and closes
            // a fresh store, so reading this property twice queries the database twice.
            val documenti = store.findAll().sortedWith(DocumentoDateComparator())
            store.close()
            return documenti
        }

    //================================================================================
    // Open CRUD repository on documents.
    private fun openStore(): CrudRepository<Documento> {
        // RealmStore maps Documento values to and from DocumentoRealm objects under this
        // configuration; callers must close the returned repository.
        return CrudRepository(RealmStore(DocumentoRealm::class.java, realmConfiguration))
    }

    //================================================================================
     fun downloadDocumento(documentoId: String, documentoTipo: String, completion: (ByteArray?, Throwable?) -> Unit) {
        // Completion gets the bytes and no error only when the call succeeds and its body is a
        // ByteArray. A success with any other body gives an empty array with
        // ExpectedTypeNetworkException, and a failed call gives an empty array with
        // BaseNetworkException, so data is never null.
        requestProvider.documentApi.getDocument(documentoId, documentoTipo) { response ->
            if(response.isSuccess) {
                val data: ByteArray? = response.body as? ByteArray ?: null
                if(data != null) completion(data, null)
                else  completion(ByteArray(0), ExpectedTypeNetworkException(ByteArray::class.java))
            } else {
                completion(ByteArray(0), BaseNetworkException())
            }
        }.let { requestManager.sendRequest(it) } // perform async request
    }

    fun findById(id: String): Documento? {
        val store = openStore()
        val ret = store.findById(id)
        store.close()
        return ret
    }

    //================================================================================
    fun observeDocumenti(): ChangeObservable<Documento> {
        val store = openStore()
        // The controller is kept while the store that created it is closed at once; its query is
        // set only later, in the realm callback, where findAllByDate builds it on the realm the
        // callback provides.
        val ret = store.getFetchResultController(true)
        store.close()
        // The cast inside assumes the controller is a RealmFetchResultController; if it is not,
        // the callback throws ClassCastException.
        ret.addRealmCallback { realm ->
            (ret as RealmFetchResultController<Documento, DocumentoRealm>).setQuery(dataSource.findAllByDate(realm))
        }
        return ret
    }

    //================================================================================
    fun observeFiltered(from: Date?, to: Date?, patterns: List<String>): ChangeObservable<Documento> {
        val store = openStore()
        // Same flow as observeDocumenti, but the query comes from findByDateRangeAndPatterns; null
        // bounds and the pattern list are passed through unchanged.
        val ret = store.getFetchResultController(true)
        store.close()
        ret.addRealmCallback { realm ->
            (ret as RealmFetchResultController<Documento, DocumentoRealm>).setQuery(
                dataSource.findByDateRangeAndPatterns(realm, from, to, patterns)
            )
        }
        return ret
    }

    //================================================================================
    fun saveDocumento(documento: Documento, completion: (Documento?, Throwable?) -> Unit) {
        val store = openStore()
        // The store is closed inside the callback, before completion, so it stays open until the
        // update reports; both outcomes pass the returned document through.
        store.update(documento, { newsItem: Documento?, error: Throwable? ->
            store.close()
            if(error == null) completion(newsItem, null)
            else completion(newsItem, error)
        })
    }

    //================================================================================
    fun deleteDocumento(documento: Documento, completion: (Throwable?) -> Unit) {
        val store = openStore()
        // Marks the document read and writes it back; syncDocumenti later collects the ids of read
        // documents and passes them to DocumentAdapter when it rebuilds documents from the server.
        documento.isRead = true
        store.update(documento, { newsItem: Documento?, error: Throwable? ->
            if(error != null) completion(WrappedException(error))
            else completion(null)
            // Closed after completion runs, whereas saveDocumento closes the store first.
            store.close()
        })
    }

    //--------------------------------------------------------------------------------
    // Load data from server and save to local database
    public fun syncDocumenti(local: Boolean = false, completion: ((List<Documento>?, Throwable?) -> Unit)? = null ) {
        // Set before the request goes out, so isSyncing stays true until the response handler
        // resets it.
        syncing = true
        // Null when no update has been recorded; a sync that gets a response date stores it here
        // for the next call.
        val lastUpdate: Date? = modelCacheManager.getLastUpdate(ModelCacheManager.ApiName.DOCUMENTI)

        requestProvider.documentApi.getDocuments(lastUpdate) { response ->
            when {
                // - Download successfully
                response.isSuccess -> {
                    val store = openStore()
                    var jsonDocumenti: JsonObject? = null
                    // The lambda stores the cast body in jsonDocumenti and returns it, so this
                    // branch runs only for a JsonObject body; any other successful body falls
                    // through to the 204 check below.
                    if ({ jsonDocumenti = response.body as? JsonObject; jsonDocumenti }() != null) {
                        val results : JsonElement? = jsonDocumenti!!.get("results")
                        // A missing or non-array results field counts as an empty list, so nothing
                        // is upserted but the update date is still refreshed.
                        val documentiJsonArray: Iterable<JsonElement> = if(results != null && results.isJsonArray) results.asJsonArray else ArrayList<JsonElement>()
                        // Read ids are collected before the upsert, so DocumentAdapter sees the
                        // local read state for each incoming document.
                        val readIds = sortedDocumenti.filter { it.isRead }.map { it.id }
                        // create a suitable JSON to documento deserializer
                        val gson = GsonBuilder()
                            .registerTypeAdapter(Documento::class.java, DocumentAdapter(readIds))
                            .create()
                        // deserialization
                        val documenti : MutableList<Documento> = mutableListOf()
                        for (documentoJsonObject in documentiJsonArray) {
                            val documento : Documento? =
                                gson.fromJson(documentoJsonObject, Documento::class.java)
                            // Entries that deserialize to null are skipped.
                            if(documento != null) documenti.add(documento)
                        }
                        try {
                            val doctorList = store.upsertAll(documenti)
                            val date = response.getDate()
                            // The response date becomes the next lastUpdate; if there is none, the
                            // old value stays and the next sync starts from the same point.
                            if( date != null ) modelCacheManager.saveLastUpdate(ModelCacheManager.ApiName.DOCUMENTI, date)
                            // return all data in db
                            val newsItems = sortedDocumenti
                            syncing = false
                            listener?.onResult(newsItems, null)

                            // Local callers get every stored document, while other callers get
                            // only what upsertAll returned for this batch.
                            if(local) {
                                if(completion != null)
                                    completion(newsItems, null)
                                } else {
                                    if(completion != null)
                                        completion(doctorList, null)
                            } // callbacks
                        } catch (error: Throwable) {
                            // Any failure while writing or reading back resets syncing and reports
                            // a WrappedException: the listener gets null and completion gets an
                            // empty list.
                            syncing = false
                            val wrappedError = WrappedException(error)
                            listener?.onResult(null, wrappedError)
                            if(completion != null)
                                completion(listOf(), wrappedError)
                        } finally {
                            // Closed on both paths; sortedDocumenti opens its own store.
                            store.close()
                        }
                    } else if (response.code == 204) {
                        // Reached for a 204 whose body is not a JsonObject. Nothing is written,
                        // but the date is saved and callers are answered as on success, with
                        // non-local completion getting an empty list.
                        store.close()
                    // Content not changed
                        val date = response.getDate()
                        if( date != null ) modelCacheManager.saveLastUpdate(ModelCacheManager.ApiName.DOCUMENTI, date)
                        val newsItems = sortedDocumenti
                        syncing = false
                        listener?.onResult(newsItems, null)
                        // callbacks
                        if(local) completion?.invoke(newsItems, null)
                        else completion?.invoke(listOf(), null)
                    } else { // Response not managed
                        // Any other successful body type is reported as
                        // ExpectedTypeNetworkException.
                        store.close()
                        syncing = false
                        val error = ExpectedTypeNetworkException()
                        listener?.onResult(null, error)
                        completion?.invoke(listOf(), error)
                    }
                }
                // - Download with error
                else -> {
                    // A failed request leaves lastUpdate unchanged, so the next sync asks from the
                    // same date.
                    syncing = false
                    val error = BaseNetworkException()
                    listener?.onResult(null, error)
                    completion?.invoke(listOf(), error)
                }
            }
        }.let { requestManager.sendRequest(it) } // perform async request

    }

    //================================================================================
    // Load documents from db, fetch them from server when not cached yet
    fun loadDocumenti(local: Boolean = false, completion: (List<Documento>?, Throwable?) -> Unit) {
        // Syncs when the documents cache is not up to date, passing local through so it controls
        // what completion receives.
        if(!isDocumentiCached) return syncDocumenti(local, completion)
        else {
            // From the cache, local callers get the sorted stored list and others an empty list,
            // matching a 204 sync.
            if(local) completion(sortedDocumenti, null)
            else completion(listOf(), null)
        }
    }

    class DocumentoDateComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // The arguments are swapped, so later dates sort first; compareValues ranks null below
            // any date, which places undated documents last. The casts throw ClassCastException
            // for anything that is not a Documento.
            return compareValues((o2 as Documento).date, (o1 as Documento).date)
        }
    }

}
