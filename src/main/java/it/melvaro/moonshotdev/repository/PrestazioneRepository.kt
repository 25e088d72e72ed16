/*
 * Looks up services both remotely, with their doctor and tariff lists, and in the local Realm
 * cache. fetchPrestazioni sends one facility search per requested service through the request
 * manager and parses each JSON array response with Gson. findPrestazione then picks the matching
 * entry for each requested service, and buildMedicoEntries supplies that entry's doctor and tariff
 * pairs. A request error, a response that is not an array or a service with no match fails the
 * whole call, with no partial results. Each local query opens a new CrudRepository over the Realm
 * configuration, reads, and closes it before returning.
 */
package it.melvaro.moonshotdev.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.deserializers.DoctorAdapter
import it.melvaro.moonshotdev.deserializers.SuggestionDeserializer
import it.melvaro.moonshotdev.api.booking.ApiProvider
import it.melvaro.moonshotdev.errors.network.ExpectedTypeNetworkException
import it.melvaro.moonshotdev.core.RequestManager
import it.melvaro.moonshotdev.prenotazione.CrudRepository
import it.melvaro.moonshotdev.database.RealmStore
import it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm
import it.melvaro.moonshotdev.model.appentity.Doctor
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Tariffa
import java.util.UUID

class PrestazioneRepository (private val requestManager: RequestManager,
                             private val requestProvider: ApiProvider,
                             private val realmConfiguration: RealmConfiguration) {

    /**
     * Each call returns a new repository that the caller must close.
     */
    private fun createRepository(): CrudRepository<Prestazione> {
        return CrudRepository(RealmStore(PrestazioneRealm::class.java, realmConfiguration))
    }

    fun fetchPrestazioni(idStruttura: String, idSede: String, prestazioni: List<Prestazione>,
                         completion: (List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>>?, Throwable?) -> Unit) {

        // Requests are built in the order of prestazioni, and the loop below pairs the response at
        // each index with the service at that index.
        val requests = prestazioni.map {
            requestProvider.serviceSearchApi.getServicesByFacility(it.nome, idStruttura, idSede, null)
        }.toTypedArray()

        this.requestManager.sendAll(requests) { error, responses ->
            if (error != null) {
                return@sendAll completion(null, error)
            }

            val modelBuilder = GsonBuilder()
            modelBuilder.registerTypeAdapter(Prestazione::class.java, SuggestionDeserializer(idStruttura))
            modelBuilder.registerTypeAdapter(Doctor::class.java, DoctorAdapter())

            val gson = modelBuilder.create()
            // Bodies that are not arrays are dropped here, so a shorter list means a wrong type:
            // for example, 3 responses with one object body leave 2 results and fail the fetch.
            val results = responses!!.mapNotNull { it.body as? JsonArray }
            if (results.size != responses.size) {
                return@sendAll completion(null, ExpectedTypeNetworkException())
            }

            val prestazioniEntries = ArrayList<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>>()

            for ((index, result) in results.withIndex()) {
                val entry = findPrestazione(gson, prestazioni[index], result)
                entry?.let { prestazioniEntries.add(it) }
            }

            // A service with no matching element adds no entry, so the counts differ and the whole
            // fetch fails instead of returning a partial list.
            if (prestazioniEntries.size != results.size) {
                return@sendAll completion(null, ExpectedTypeNetworkException())
            }

            completion(prestazioniEntries, null)
        }
    }

    /**
     * Parses every element of one search response and matches it against the requested service by
     * name, ignoring case, and by equal idBackend; returns null when nothing matches.
     */
    private fun findPrestazione(gson: Gson, prestazione: Prestazione, json: JsonArray):
            Pair<Prestazione, List<Pair<Doctor, Tariffa>>>? {

        var tariffario: Pair<Prestazione, List<Pair<Doctor, Tariffa>>>? = null

        // Lookup for a prestazione matching the one passed as an argument and save its tariffario; the last match wins
        for (value in json) {
            val p = gson.fromJson(value, Prestazione::class.java)

            if (p != null && p.nome.equals(prestazione.nome, true) && p.idBackend == prestazione.idBackend) {
                val prestazioneJson = value.asJsonObject ?: continue
                val medici = buildMedicoEntries(gson, p, prestazioneJson)

                tariffario = Pair(p, medici)
            }
        }

        return tariffario
    }

    /**
     * Builds the doctor and tariff pairs for one parsed service from its raw JSON object. Each
     * Tariffa gets a random UUID as its id, so calling this twice for the same input gives
     * different ids.
     */
    fun buildMedicoEntries(gson: Gson, prestazione: Prestazione, prestazioneJson: JsonObject):
            List<Pair<Doctor, Tariffa>> {

        val medici = ArrayList<Pair<Doctor, Tariffa>>()

        // Decide between generic or specific medici
        if (prestazioneJson.get("scegliMedico") != null && prestazioneJson.get("scegliMedico").asBoolean) {
            // scegliMedico is true, grab tariffario for each medico
            val array = (prestazioneJson.get("medici") as? JsonArray) ?: return medici
            // A missing or non-array medici field has already returned an empty list; each element
            // here is read as a JSON object.
            for (medico in array) {
                val medicoObj = medico.asJsonObject

                // If the adapter returns null for a doctor, Doctor.noPreference is used in its
                // place.
                val doctor = gson.fromJson(medicoObj, Doctor::class.java) ?: Doctor.noPreference

                // Prezzo scontato
                val prezzoScontato = medicoObj.get("prezzoScontato")
                // The discounted price defaults to 0.0 when it is absent or JSON null.
                var priceA = 0.0
                if (prezzoScontato != null && !prezzoScontato.isJsonNull) {
                    priceA = prezzoScontato.asDouble
                }

                // Prezzo non scontato
                val prezzoIntero = medicoObj.get("prezzoIntero")
                // The full price falls back to the discounted price: only prezzoScontato 40.0
                // gives 40.0 for both, and with neither field both are 0.0.
                var priceB = priceA
                if (prezzoIntero != null && !prezzoIntero.isJsonNull) {
                    priceB = prezzoIntero.asDouble
                }

                val tariffa = Tariffa(UUID.randomUUID().toString(), prestazione.id,
                    doctor.doctorId, doctor.backendId, priceA, priceB)
                medici.add(Pair(doctor, tariffa))
            }

        } else {
            // scegliMedico is false, grab prezzo from prestazione
            val tariffa = Tariffa(UUID.randomUUID().toString(), prestazione.id,
                "-1", Doctor.noPreference.backendId, prestazione.price, prestazione.listPrice)

            // Without a doctor choice there is one pair, with doctor id "-1" and the service's own
            // price and list price.
            medici.add(Pair(Doctor.noPreference, tariffa))
        }

        return medici
    }

    /**
     * Spreads the list into the vararg query.
     */
    fun getPrestazioniByIds(ids: List<String>): List<Prestazione>  {
        return this.queryPrestazioniByIds(*ids.toTypedArray())
    }

    fun queryPrestazioniByIds(vararg ids: String): List<Prestazione> {
        val repository = this.createRepository()
        val prestazioni = repository.findAllByIds(*ids)
        repository.close()

        return prestazioni
    }

    fun getPrestazioniByPrenotazione(prenotazioneId: String): List<Prestazione> {
        val repository = this.createRepository()
        // Matches on the nested prenotazione.id attribute path.
        val prestazioni = repository.findAllByAttribute("prenotazione.id", prenotazioneId)
        repository.close()

        return prestazioni
    }

    fun getPrestazione(id: String): Prestazione? {
        val repository = this.createRepository()
        // Returns null when the repository finds nothing for this id.
        val prestazione = repository.findById(id)
        repository.close()

        return prestazione
    }
}
