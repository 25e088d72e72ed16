/*
 * Looks up doctors stored locally through a Realm-backed CrudRepository over the
 * ProviderPreference class, and searches for doctors remotely through doctorSearchApi. Each local
 * lookup opens a store and closes it before returning. The remote search deserializes its results
 * with DoctorAdapter and hands them to the completion without storing them.
 */
package it.melvaro.moonshotdev.repository

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.prenotazione.CrudRepository
import it.melvaro.moonshotdev.database.RealmStore
import it.melvaro.moonshotdev.core.RequestManager
import it.melvaro.moonshotdev.model.appentity.Doctor
import it.melvaro.moonshotdev.contacts.cache.ProviderPreference
import it.melvaro.moonshotdev.deserializers.DoctorAdapter
import it.melvaro.moonshotdev.api.booking.ApiProvider

class StrutturaRepository(
    private val requestManager: RequestManager,
    private val requestProvider: ApiProvider,
    private val realmConfiguration: RealmConfiguration
) {
    private fun openStore(): CrudRepository<Doctor> {
        return CrudRepository(RealmStore(ProviderPreference::class.java, realmConfiguration ))
    }

    //================================================================================
    fun findByIds(ids: List<String>): List<Doctor> {
        // Spreads the list into the vararg form; an empty list passes no ids to findAllByIds.
        return queryByIds(*ids.toTypedArray())
    }

    fun queryByIds(vararg ids: String): List<Doctor> {
        val store = openStore()
        val ret = store.findAllByIds(*ids)
        store.close()
        return ret
    }

    //================================================================================
    fun fetchByMedico(medico: String, idStruttura: String, idSede: String, completion: (List<Doctor>, Throwable?) -> Unit) {
        // The API receives idSede before idStruttura, the reverse of this method's parameter
        // order.
        requestProvider.doctorSearchApi.searchDoctors(medico, idSede, idStruttura) { response ->
            if(response.isSuccess) {
                // create a suitable JSON to Doctor deserializer
                val gson = GsonBuilder()
                    .registerTypeAdapter(Doctor::class.java, DoctorAdapter())
                    .create()
                // deserialization
                val array = response.body as? JsonArray
                // A successful body that is not a JsonArray yields an empty list with no error,
                // the same as a search with no hits.
                val doctors = array?.map { doctorJsonObject -> gson.fromJson(doctorJsonObject, Doctor::class.java)} ?: listOf()
                completion(doctors, null)
            } else {
                // On failure the list is empty and the error is whatever the response carries.
                completion(listOf(), response.error)
            }
        }.let { requestManager.sendRequest(it) }
    }

    //================================================================================
    fun findById(id: String): Doctor? {
        val store = openStore()
        // Returns the stored doctor for this id or null; the store is closed before the value is
        // returned.
        val ret = store.findById(id)
        store.close()
        return ret
    }

}
