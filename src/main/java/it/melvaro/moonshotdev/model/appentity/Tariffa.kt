/*
 * Tariffa is a price entry that links a service to a doctor, an amount and a cost, and fromRealm
 * turns it into a HealthService. The doctor id is first resolved to a ProviderPreference, so the
 * conversion needs that doctor's Realm record to exist unless the id is the no-preference marker.
 */
package it.melvaro.moonshotdev.model.appentity

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.contacts.cache.HealthService
import it.melvaro.moonshotdev.contacts.cache.ProviderPreference
import it.melvaro.moonshotdev.data.entity.EntityMapper
import it.melvaro.moonshotdev.database.RealmStore
import java.io.Serializable

class Tariffa(val id: String,
              val prestazione: String,
              val medico: String,
              val medicoIdBackend: String,
              val importo: Double,
              val costo: Double): Serializable, EntityMapper<HealthService> {

    /**
     * The id "-1" maps to ProviderPreference.noPreference() without touching Realm. Any other id
     * is looked up and must match a stored record, or a RuntimeException is thrown.
     */
    private fun findMedico(realmConfiguration: RealmConfiguration, medico: String):ProviderPreference {
        return when (medico)  {
            "-1" -> {
                ProviderPreference.noPreference()
            }


            else -> {
                // use closes the store after the lookup, before the missing-record check throws.
                RealmStore(ProviderPreference::class.java, realmConfiguration).use { store ->
                   store.findRealmByIds(medico)
                    .firstOrNull()
                } ?: throw RuntimeException("Unable to find medico with id: $medico")
            }
        }

    }

    override fun fromRealm(realmConfiguration: RealmConfiguration): HealthService {
        return HealthService(this.id, this.prestazione,
            this.findMedico(realmConfiguration, this.medico), this.importo, this.costo)
    }

    /**
     * All six fields are compared, including medicoIdBackend, which fromRealm does not pass on;
     * hashCode combines the same six.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Tariffa

        if (id != other.id) return false
        if (prestazione != other.prestazione) return false
        if (medico != other.medico) return false
        if (medicoIdBackend != other.medicoIdBackend) return false
        if (importo != other.importo) return false
        if (costo != other.costo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + prestazione.hashCode()
        result = 31 * result + medico.hashCode()
        result = 31 * result + medicoIdBackend.hashCode()
        result = 31 * result + importo.hashCode()
        result = 31 * result + costo.hashCode()
        return result
    }


}
