/*
 * Runs facility searches through the request manager, parses the JSON replies with Gson and custom
 * deserializers, drops placeholder or unlocated entries, saves what is left in the local
 * StrutturaRepository and hands it back through completion callbacks. The three search methods
 * follow one pattern: a failed response passes response.error, a body that is not a JsonElement
 * passes UnexpectedValueException, and a failure while saving passes a WrappedException with empty
 * results. Local lookups open a StrutturaRepository per call and close it once the result is read.
 */
package it.melvaro.moonshotdev.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.prenotazione.StrutturaRepository
import it.melvaro.moonshotdev.endpoints.ConfigProvider
import it.melvaro.moonshotdev.errors.network.ExpectedTypeNetworkException
import it.melvaro.moonshotdev.errors.serialization.UnexpectedValueException
import it.melvaro.moonshotdev.errors.wrapped.WrappedException
import it.melvaro.moonshotdev.extensions.JsonUtils
import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary
import it.melvaro.moonshotdev.api.Coordinates
import it.melvaro.moonshotdev.api.booking.ApiProvider
import it.melvaro.moonshotdev.deserializers.HealthCenterDeserializer
import it.melvaro.moonshotdev.deserializers.HealthServiceDeserializer
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.core.RequestManager
import java.io.Serializable
import timber.log.Timber

class SearchRepository(
    private val requestManager: RequestManager,
    private val requestProvider: ApiProvider,
    private val environmentVariables: ConfigProvider,
    private val realmConfiguration: RealmConfiguration
) {
    /**
     * Built by parseStructure only when "prezzoScontato" is present, so discountedPrice is always
     * set there, while fullPrice is null when "prezzoIntero" is missing.
     */
    class Prices(val discountedPrice: Double, val fullPrice: Double?) : Serializable

    /**
     * Returns a fresh repository each time; every caller here closes it itself.
     */
    private fun openRealm() = StrutturaRepository(realmConfiguration)

    // "ZZZZ" and "PRESTAZIONE SCONOSCIUTA" mark placeholder entries
    private fun isValidPrestazione(presentation: Prestazione?): Boolean {
        // A null entry fails the first test, so this check also removes nulls. An id or name that
        // is blank is rejected, as are the placeholder values.
        return presentation != null &&
                presentation.code != "ZZZZ" &&
                !presentation.id.isBlank() && presentation.id != "ZZZZ" &&
                !presentation.nome.isBlank() && presentation.nome != "PRESTAZIONE SCONOSCIUTA"
    }

    // -1000.0 marks a missing coordinate
    private fun isValidStructure(structure: Struttura?): Boolean {
        // The inner return exits the whole function. A null structure or a null posizione falls
        // through to the elvis and gives false, and a latitude of -1000.0 gives false even when
        // the longitude is real.
        return structure?.posizione?.run { return latitude != -1000.0 && longitude != -1000.0 } ?: false
    }

    /**
     * Returns null when "searchInputDTO" is absent or when either coordinate string is missing.
     */
    private fun parseSearchLocation(json: JsonObject): Coordinates? {
        return JsonUtils.parseJsonObject(json, "searchInputDTO")
            ?.let {
                val lat = JsonUtils.getString(it, "latitudine")?.toDouble()
                val long = JsonUtils.getString(it, "longitudine")?.toDouble()
                // This return leaves parseSearchLocation directly from inside the let block.
                return if (lat != null && long != null)
                    Coordinates(lat, long) else null
            }
    }

    private fun parsePrestazioni(
        gson: Gson,
        prestazioneList: JsonArray,
        structure: Struttura
    ): List<Prestazione> {
        // Each parsed entry gets a composite id of code, structure id and name, so code "A1",
        // structure "S9" and nome "Visita" give "A1S9Visita". It is also tied to its structure.
        return prestazioneList.map {
            gson.fromJson<Prestazione>(it, Prestazione::class.java)
                ?.apply {
                    id = "$code${structure.id}$nome"
                    struttura = structure.id
                }
        }
            .filter(::isValidPrestazione)
            .filterNotNull()
    }

    /**
     * Yields null when the structure fails the coordinate check or when none of its services pass
     * validation, so callers drop the whole entry.
     */
    private fun parseStructure(gson: Gson, json: JsonObject): Pair<BookingSummary, Prices?>? {
        val structure = gson.fromJson<Struttura?>(json, Struttura::class.java)
        // Gson returns null for a missing member, so an absent "prestazioneList" becomes an empty
        // array and the structure is later discarded.
        val prestazioneList = json.getAsJsonArray("prestazioneList") ?: JsonArray()

        // isValidStructure is false for null, so the null test below serves only to smart-cast
        // structure.
        if (!isValidStructure(structure)) return null

        if (structure != null) {
            // Despite its name this holds a Prices pair: the discounted price first and
            // "prezzoIntero" second, or null when no discounted price exists.
            val fullPrice = JsonUtils.getDouble(json, "prezzoScontato")
                ?.let { Prices(it, JsonUtils.getDouble(json, "prezzoIntero")) }

            val prestazioni = parsePrestazioni(gson, prestazioneList, structure)

            if (prestazioni.isNotEmpty()) {
                return Pair(
                    BookingSummary(structure, prestazioni),
                    fullPrice
                )
            }
        }

        return null
    }

    /**
     * Fetches one facility without touching the local store. A body that is not a JsonObject, or
     * one Gson maps to null, is reported as ExpectedTypeNetworkException.
     */
    fun requestStructureDetail(
        idStruttura: String,
        idSede: String ,
        completion: (struttura: Struttura?, error: Throwable?) -> Unit
    ) {
        requestManager.sendRequest(
            requestProvider.getFacilitySearchApi()
                .getFacility(idStruttura , idSede) { response ->
                    if (response.isSuccess)  {
                        (response.body as? JsonObject)?.let { body ->
                            val gson = GsonBuilder()
                                .registerTypeAdapter(
                                    Struttura::class.java,
                                    HealthCenterDeserializer(false)
                                )
                                .create()
                            gson.fromJson<Struttura?>(
                                body,
                                Struttura::class.java
                            )?.let {
                                completion(it , null)
                            } ?: completion(null , ExpectedTypeNetworkException())
                        } ?: completion(null , ExpectedTypeNetworkException())
                    } else completion(null , response.error)
                }
        )
    }

    /**
     * Spreads the list into the vararg form below.
     */
    fun findByIds(ids: List<String>): List<Struttura> {
        return findByIdsArray(*ids.toTypedArray())
    }

    fun findByIdsArray(vararg ids: String): List<Struttura> {
        val db = openRealm()
        // also closes the repository after the query has produced its result and before that
        // result is returned.
        val result = db.findAllByIds(*ids).also { db.close() }
        return result
    }

    fun findById(id: String): Struttura? {
        val db = openRealm()
        val result = db.findById(id).also { db.close() }
        return result
    }

    /**
     * The parsed structures replace the stored search results before completion receives them
     * along with the search location the server echoed back.
     */
    fun requestStructures(
        name: String,
        localita: String?,
        provincia: String?,
        coordinates: Coordinates?,
        completion: (result: List<Struttura>, searchLocation: Coordinates?, error: Throwable?) -> Unit
    ) {
        requestManager.sendRequest(
            requestProvider
                .getFacilitySearchApi()
                .searchFacilities(name, localita, provincia, coordinates) { response ->
                if (response.isSuccess) {
                    (response.body as? JsonElement)
                        ?.let {
                            // Gson's asJsonObject throws if the element is not an object, so the
                            // body is expected to be a JSON object.
                            val json = it.asJsonObject
                            val gson = GsonBuilder()
                                .registerTypeAdapter(
                                    Struttura::class.java,
                                    HealthCenterDeserializer(true)
                                )
                                .create()

                            val results = json.getAsJsonArray("results")

                            // Entries the deserializer maps to null are dropped first, then any
                            // without valid coordinates.
                            val symbols = results
                                .map { jsonElement ->
                                    gson.fromJson<Struttura?>(
                                        jsonElement,
                                        Struttura::class.java
                                    )
                                }
                                .filterNotNull()
                                .filter(::isValidStructure)

                            val repo = openRealm()
                            try {
                                repo.saveSearchResults(symbols)
                                // Here the repository is closed before completion runs; the catch
                                // closes it too, so a failed save still releases the store.
                                repo.close()
                                completion(symbols, parseSearchLocation(json), null)
                            } catch (e: Throwable) {
                                repo.close()
                                // Any failure while saving is reported as an empty list wrapped in
                                // WrappedException, with no search location.
                                completion(emptyList(), null, WrappedException(e))
                            }
                        } ?:
                        completion(emptyList(),
                            null,
                            UnexpectedValueException(
                                JsonElement::class.java,
                                response.body
                            )
                        )
                } else completion(emptyList(), null, response.error)
            })
    }

    /**
     * Each result becomes a BookingSummary of a structure and its valid services, and prices are
     * collected separately and keyed by facility id.
     */
    fun requestPrestazioni(
        nomePrestazione: String,
        localita: String?,
        provincia: String?,
        coordinates: Coordinates?,
        completion: (result: List<BookingSummary>, prices: HashMap<String, Prices>, searchLocation: Coordinates?, error: Throwable?) -> Unit
    ) {
        requestManager.sendRequest(
            requestProvider
                .getFacilitySearchApi()
                .searchFacilitiesByPrestazione(nomePrestazione, localita, provincia, coordinates) { response ->
                    if (response.isSuccess) {
                        (response.body as? JsonElement)
                            ?.let {
                                val json = it.asJsonObject

                               val gson = GsonBuilder()
                                    .registerTypeAdapter(
                                        Struttura::class.java,
                                        HealthCenterDeserializer(true)
                                    )
                                    .registerTypeAdapter(
                                        Prestazione::class.java,
                                        HealthServiceDeserializer()
                                    )
                                    .create()

                                val results = json.getAsJsonArray("results")

                                // parseStructure returns null for unlocated structures and for
                                // those without valid services, and those are skipped here.
                                val summaries = results
                                    .map { jsonElement -> parseStructure(gson, jsonElement.asJsonObject) }
                                    .filterNotNull()

                                val searchResults = summaries.map { it.first }
                                // Summaries without a discounted price add no entry. If two
                                // summaries share a facility id, toMap keeps the later one.
                                val prices = HashMap(summaries.map { pair -> pair.second?.let { Pair(pair.first.facility.id, it) } }
                                    .filterNotNull()
                                    .toMap())

                                val repo = openRealm()
                                try {
                                    // The finally block closes the repository after completion has
                                    // returned, whether the save succeeded or failed.
                                    repo.saveStrutturePrestazioni(searchResults)
                                    completion(searchResults, prices, parseSearchLocation(json), null)
                                } catch (e: Throwable) {
                                    completion(emptyList(), HashMap(), null, WrappedException(e))
                                } finally {
                                    repo.close()
                                }
                            } ?:
                                completion(emptyList(),
                                    HashMap(),
                                    null,
                                    UnexpectedValueException(
                                        JsonElement::class.java,
                                        response.body
                                    )
                                )
                    } else completion(
                        emptyList(), HashMap(), null, response.error
                    )
            })
    }

    /**
     * Reads the stored entries whose "type" matches the search-result key. The repository closes
     * only after completion has run on the result.
     */
    fun fetchSearchResults(completion: (result: List<Struttura>) -> Unit) {
        openRealm().apply {
            fetchByAttribute("type", Struttura.Type.SEARCH_RESULT.dbKey) { result ->
                completion(result)
                close()
            }
        }
    }

    /**
     * Follows the requestStructures flow for a service name; it also registers the Prestazione
     * deserializer and logs the raw reply.
     */
    fun requestStructuresByService(
        servizioErogato: String,
        localita: String?,
        provincia: String?,
        coordinates: Coordinates?,
        completion: (result: List<Struttura>, searchLocation: Coordinates?, error: Throwable?) -> Unit
    ) {
        requestManager.sendRequest(
            requestProvider
                .getFacilitySearchApi()
                .searchFacilitiesByServiceName(servizioErogato, localita, provincia, coordinates) { response ->
                    if (response.isSuccess) {

                        (response.body as? JsonElement)
                            ?.let {
                                val json = it.asJsonObject

                                val gson = GsonBuilder()
                                    .registerTypeAdapter(
                                        Struttura::class.java,
                                        HealthCenterDeserializer(true)
                                    )
                                    .registerTypeAdapter(
                                        Prestazione::class.java,
                                        HealthServiceDeserializer()
                                    )
                                    .create()

                                // Writes the whole response body to the debug log.
                                Timber.d(json.toString())

                                val results = json.getAsJsonArray("results")

                                // Null array elements are removed before parsing, and null or
                                // unlocated structures after it.
                                val symbols = results
                                    .filterNotNull()
                                    .map { jsonElement -> gson.fromJson<Struttura?>(jsonElement, Struttura::class.java) }
                                    .filterNotNull()
                                    .filter(::isValidStructure)

                                val repo = openRealm()
                                try {
                                    repo.saveSearchResults(symbols)
                                    completion(symbols, parseSearchLocation(json), null)
                                } catch (e: Throwable) {
                                    completion(emptyList(), null, WrappedException(e))
                                } finally {
                                    // Closed after completion has returned, so completion sees the
                                    // results while the store is still open.
                                    repo.close()
                                }
                            } ?:
                            completion(emptyList(),
                                null,
                                UnexpectedValueException(
                                    JsonElement::class.java,
                                    response.body
                                )
                            )
                    } else completion(emptyList(), null, response.error)
                })
    }
}
