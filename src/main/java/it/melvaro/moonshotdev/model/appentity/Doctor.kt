package it.melvaro.moonshotdev.model.appentity

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.contacts.cache.ProviderPreference
import it.melvaro.moonshotdev.data.entity.EntityMapper
import java.io.Serializable

/**
 * A doctor ("medico") a service can be booked with; doctorId is the local key that tariffs and
 * bookings keep, backendId the server's. The id "-1" stands for "no preference".
 */
class Doctor(
    var doctorId: String,
    val backendId: String,
    val contractCode: String,
    val nome: String,
    val cognome: String,
    val qualifica: String,
    val tariffe: List<String>,
    val specializzazione: String,
    var enabled: Boolean = false
) : Serializable, EntityMapper<ProviderPreference> {

    var phone: String? = null

    val id: String
        get() = doctorId

    val isNoPreference: Boolean
        get() = doctorId == NO_PREFERENCE_ID

    val fullName: String
        get() = "$nome $cognome".trim()

    val displayName: String
        get() = if (isNoPreference) "Nessuna Preferenza" else fullName

    override fun fromRealm(realmConfiguration: RealmConfiguration?): ProviderPreference =
        ProviderPreference(doctorId, backendId, contractCode, nome, cognome, qualifica, specializzazione, enabled)

    companion object {
        const val NO_PREFERENCE_ID = "-1"

        @JvmStatic
        val noPreference = Doctor(NO_PREFERENCE_ID, "", "", "", "", "", emptyList(), "")

        val empty: Doctor
            get() = noPreference

        fun empty(): Doctor = noPreference
    }
}
