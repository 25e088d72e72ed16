/*
 * Holds one enrolled person in the app model and maps it two ways: into a PersonEntity for the
 * Realm cache, and into a Gson JsonObject for sending out. The PersonEntity stores each enum as
 * its dbKey string. Equality and hashing use only the backend id, name, surname, relationship,
 * role and colour. Two objects that differ only in other fields, such as email or dates, therefore
 * still match. Each nested enum pairs a constant with the key string written to storage, and
 * Status also carries the label used in JSON.
 */
package it.melvaro.moonshotdev.model.appentity

import com.google.gson.JsonObject
import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.contacts.cache.PersonEntity
import it.melvaro.moonshotdev.data.entity.EntityMapper
import it.melvaro.moonshotdev.model.Timestamped
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime

open class Enrollee(var id: String,
               var idBackend:String,
               var name: String,
               var surname: String,
               var birthDate: Date,
               var email:String,
               var relationship: Relationship,
               var role: Role,
               var colour: String,
               var checked: Boolean = false,
               override var lastUpdate: Date,
               var service: Service?,
               var primary: Boolean,
               var secondary: Boolean,
               var code: String?,
               var activationDate: Date?,
               var phone: String?,
               var mobile: String?,
               var address: String?,
               var deactivationDate: Date?,
               var fiscalCode: String?,
               var deceased: Boolean = true,
               var optedIn: Boolean = false,
               var consentGiven:Boolean = false,
               var licenseNumber: String?,
               var fiscalRegion: String?,
               var serviceCode: String?,
               var status: Status?,
               var externalId: String?,
               var externalCode: String?,
               var externalRef: String?,
               var synced:Boolean = true,
               var toBeAdded:Boolean = false,
               flag:Boolean = false, // accepted but not stored
               var premium:Boolean? = true
               ) : Serializable, EntityMapper<PersonEntity>, Timestamped {

    /**
     * Passes every enum as its dbKey string; a null service becomes an empty string while a null
     * status stays null.
     */
    override fun fromRealm(realmConfiguration: RealmConfiguration): PersonEntity =
            PersonEntity(
                    id,
                    idBackend,
                    name,
                    surname,
                    relationship.dbKey,
                    role.dbKey,
                    colour,
                    checked,
                    birthDate,
                    email,
                    service?.dbKey ?: "",
                    lastUpdate,
                    code,
                    activationDate,
                    phone,
                    mobile,
                    status?.dbKey,
                    fiscalRegion,
                    externalId,
                    externalRef,
                    address,
                    optedIn,
                    consentGiven,
                    synced,
                    serviceCode,
                    deceased,
                    fiscalCode,
                    externalCode,
                    licenseNumber,
                    deactivationDate,
                    primary,
                    secondary,
                    premium
            )



    /**
     * dbKey is the string written to PersonEntity for the relationship.
     */
    enum class Relationship(value: String, val dbKey: String) {
        SCONOSCIUTA("sconosciuta", "db_key_01"),
        IO("io", "db_key_02"),
        MOGLIE("moglie", "db_key_03"),
        MARITO("marito", "db_key_04"),
        FIGLIO("figlio", "db_key_05"),
        FIGLIA("figlia", "db_key_06")
    }

    /**
     * dbKey is the string written to PersonEntity for the role; equals and hashCode also use the
     * role itself.
     */
    enum class Role(value: String, val dbKey: String) {
        TITOLARE("titolare", "db_key_titolare"),
        ADERENTE("beneficiario", "db_key_aderente"),
        SCONOSCIUTO("sconosciuto", "db_key_sconosciuto")
    }

    /**
     * label is what toJson sends as the status, while dbKey is what the cache stores.
     */
    enum class Status(val label: String, val dbKey: String) {
        ATTIVO("active", "db_key_aderente_stato_attivo"),
        INATTIVO("inactive", "db_key_aderente_stato_inattivo"),
        DISATTIVATO("deactivated", "db_key_aderente_stato_disattivato")
    }

    /**
     * Service has no label; fromRealm stores its dbKey, or an empty string when service is null.
     */
    enum class Service(val dbKey: String) {
        CORRENTISTA_ISP("db_key_servizio_correntista_isp"),
        XME_FARMACIA("db_key_servizio_xme_farmacia")
    }

    /**
     * Joins name and surname with one space, so name X and surname Y give "X Y".
     */
    fun getFullName():String {
        return "$name $surname"
    }

    fun setStatusValue(inputStatus: Status?) {
        status = inputStatus
    }

    // Does nothing; the opt-out state is not stored.
    fun setOptedOut(optedOut:Boolean) {

    }

    /**
     * Compares by exact class, so a subclass instance never equals a plain Enrollee; relationship
     * and role are enum constants, so the identity checks give the same result as value checks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Enrollee::class.java) return false

        other as Enrollee


        if (idBackend != other.idBackend) return false
        if (name != other.name) return false
        if (surname != other.surname) return false
        if (relationship !== other.relationship) return false
        if (role !== other.role) return false
        if (colour != other.colour) return false

        return true
    }

    /**
     * Chains the same six fields that equals checks, multiplying by 31 at each step, so equal
     * objects always hash equally.
     */
    override fun hashCode(): Int {
        var result = idBackend.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + surname.hashCode()
        result = 31 * result + relationship.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + colour.hashCode()
        return result
    }

    /**
     * Builds the body field by field; fiscalCode is added even when null, which Gson records as a
     * JSON null.
     */
    fun toJson(): JsonObject {
        val json = JsonObject()

        json.addProperty("name", this.name)
        json.addProperty("surname", this.surname)
        // An empty email is left out entirely rather than sent as an empty string.
        if(this.email != "") {
            json.addProperty("email", this.email)
        }
        json.addProperty("fiscalCode", this.fiscalCode)
        // Status is sent only when toBeAdded is false, so an enrollee marked toBeAdded carries no
        // status key; a null status is sent as a JSON null.
        if(this.toBeAdded==false) {
            json.addProperty("status", this.status?.label)
        }
        // Joda prints the birth date in ISO 8601 with the default time zone offset, unlike the UTC
        // form used for deactivationDate below.
        json.addProperty("birthday", DateTime(this.birthDate).toString() )
        json.addProperty("toBeAdded", this.toBeAdded)
        if ( this.deactivationDate != null ) {
            // The formatter is set to UTC so that the literal Z in its pattern is correct and the
            // date is sent as its UTC instant with milliseconds.
            val tz = TimeZone.getTimeZone("UTC")
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") // Quoted "Z" to indicate UTC, no timezone offset
            df.timeZone = tz
            json.addProperty("deactivationDate", df.format(this.deactivationDate))
        }

        return json
    }

}
