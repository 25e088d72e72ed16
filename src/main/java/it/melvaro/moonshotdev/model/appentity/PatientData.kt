/*
 * Holds a patient's personal data and maps it to a Patient cache row, passing the fields in order
 * and storing gender as its dbKey letter.
 */
package it.melvaro.moonshotdev.model.appentity

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.contacts.cache.Patient
import it.melvaro.moonshotdev.data.entity.EntityMapper
import java.io.Serializable
import java.util.Date

/**
 * A patient's personal data as kept in the Patient cache row.
 */
class PatientData(
    val id: String,
    val nome: String,
    val cognome: String,
    val gender: Gender,
    val birthDate: Date?,
    val age: Int?,
    val weight: Int?
) : Serializable, EntityMapper<Patient> {

    /**
     * SCONOSCIUTO stores an empty key.
     */
    enum class Gender(val dbKey: String) {
        MASCHIO("M"),
        FEMMINA("F"),
        SCONOSCIUTO("")
    }

    override fun fromRealm(realmConfiguration: RealmConfiguration): Patient =
        Patient(id, nome, cognome, gender.dbKey, birthDate, age, weight)
}
