/*
 * Holds one member record of the app: personal data, consent flags, and the relationship, role,
 * service and status as enums. toJson and toContactJson build Gson request bodies. fromRealm
 * copies the record into a ContactEntity cache row, replacing each enum with its dbKey string.
 * Equality and hashing use only six identity and display fields, so records that differ in email,
 * address or consents still count as equal.
 */
package it.melvaro.moonshotdev.model.appentity

import com.google.gson.JsonObject
import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.model.Timestamped
import it.melvaro.moonshotdev.data.entity.EntityMapper
import it.melvaro.moonshotdev.contacts.cache.ContactEntity
import java.io.Serializable
import java.util.Date

/**
 * Only some Boolean flags have defaults. Every other argument must be passed explicitly, and the
 * nullable ones may be null.
 */
open class Aderente(
    var id: String,
    var idBackend: String,
    var nome: String,
    var cognome: String,
    var dataDiNascita: Date,
    var email: String,
    var relazione: Relationship,
    var tipo: Role,
    var colore: String,
    var enabled: Boolean = false,
    override var lastUpdate: Date,
    var service: Service?,
    var userId: String?,
    var validFrom: Date?,
    var address: String?,
    var city: String?,
    var country: String?,
    var dateCreated: Date?,
    var reference: String?,
    var holderDelegation: Boolean = true,
    var marketingPurposesAccepted: Boolean = false,
    var secondaryMarketingPurposesAccepted: Boolean = false,
    var thirdMarketingPurposesAccepted : Boolean?,
    var postalCode: String?,
    var province: String?,
    var sex: String?,
    var status: Status?,
    var streetNumber: String?,
    var telephone: String?,
    var tariffCode: String?,
    var verified: Boolean = true,
    var secondaryConsent: Boolean? = true,
    var contactConsent: Boolean? = false,
    var thirdConsent : Boolean? = false
) : Serializable, EntityMapper<ContactEntity> , Timestamped {

    /**
     * Joins the two parts with one space: nome "A" and cognome "B" give "A B", and an empty
     * cognome leaves a trailing space.
     */
    val fullName: String
        get() = "$nome $cognome"

    /**
     * False both when service is null and when it is XME_FARMACIA.
     */
    val isIspAccountHolder: Boolean
        get() = this.service == Service.CORRENTISTA_ISP

    /**
     * Prefixes colore with a hash, so "FF0000" becomes "#FF0000".
     */
    val colorTag: String
        get() = "#$colore"

    /**
     * Puts holderDelegation at the top level and the profile under "data", sending nome as "name"
     * and cognome as "surname". Gson's addProperty stores a null String or Boolean as JsonNull, so
     * null fields remain as keys.
     */
    fun toJson() =

        JsonObject().apply {
            this.addProperty("holderDelegation", this@Aderente.holderDelegation)
            this.add("data", JsonObject().apply {
                this.addProperty("address" , this@Aderente.address)
                this.addProperty("city", this@Aderente.city)
                this.addProperty("country", this@Aderente.country)
                this.addProperty("email", this@Aderente.email)
                this.addProperty("marketingPurposesAccepted", this@Aderente.marketingPurposesAccepted)
                this.addProperty("secondaryMarketingPurposesAccepted", this@Aderente.secondaryMarketingPurposesAccepted)
                this.addProperty("thirdMarketingPurposesAccepted", this@Aderente.thirdMarketingPurposesAccepted)
                this.addProperty("name", this@Aderente.nome)
                this.addProperty("postalCode", this@Aderente.postalCode)
                this.addProperty("province", this@Aderente.province)
                this.addProperty("sex", this@Aderente.sex)
                this.addProperty("streetNumber", this@Aderente.streetNumber)
                this.addProperty("surname", this@Aderente.cognome)
                this.addProperty("telephone", this@Aderente.telephone)
                this.addProperty("userId", this@Aderente.userId)
            })
        }


    /**
     * Produces a flat object with only the phone and address fields, without holderDelegation or a
     * "data" wrapper.
     */
    fun toContactJson() =
        JsonObject().apply{
            this.addProperty("telephone", this@Aderente.telephone)
            this.addProperty("postalCode", this@Aderente.postalCode)
            this.addProperty("address", this@Aderente.address)
            this.addProperty("streetNumber", this@Aderente.streetNumber)
            this.addProperty("city", this@Aderente.city)
            this.addProperty("province", this@Aderente.province)
            this.addProperty("country", this@Aderente.country)
        }


    /**
     * dbKey is the string written to ContactEntity.
     */
    enum class Service(val dbKey: String) {
        CORRENTISTA_ISP("db_key_servizio_correntista_isp"),
        XME_FARMACIA("db_key_servizio_xme_farmacia")
    }

    enum class Relationship(value: String, val dbKey: String) {
        SCONOSCIUTA("sconosciuta", "db_key_01"),
        IO("io", "db_key_02"),
        MOGLIE("moglie", "db_key_03"),
        FIGLIA("figlia", "db_key_06");
    }

    enum class Role(val label: String, val dbKey: String) {
        TITOLARE("titolare", "db_key_titolare"),
        ADERENTE("beneficiario", "db_key_aderente"),
        SCONOSCIUTO("sconosciuto", "db_key_sconosciuto");

    }

    /**
     * A null status reaches ContactEntity as null, while a null service becomes an empty string.
     */
    enum class Status(val label: String, val dbKey: String) {
        ATTIVO("active", "db_key_aderente_stato_attivo"),
        INATTIVO("inactive", "db_key_aderente_stato_inattivo"),
        DISATTIVATO("deactivated", "db_key_aderente_stato_disattivato");
    }


    /**
     * id, email, dates and consents are ignored, so two copies of one member that differ only in
     * lastUpdate are equal. Because of the javaClass check, a subclass instance never equals a
     * plain Aderente.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Aderente

        if (idBackend != other.idBackend) return false
        if (nome != other.nome) return false
        if (cognome != other.cognome) return false
        if (relazione != other.relazione) return false
        if (tipo != other.tipo) return false
        if (colore != other.colore) return false

        return true
    }

    /**
     * Hashes the same six fields as equals, in the same order with the multiplier 31, so equal
     * objects get equal hashes. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = idBackend.hashCode()
        result = 31 * result + nome.hashCode()
        result = 31 * result + cognome.hashCode()
        result = 31 * result + relazione.hashCode()
        result = 31 * result + tipo.hashCode()
        result = 31 * result + colore.hashCode()
        return result
    }

    /**
     * realmConfiguration is not read. Arguments are passed by position, so their order must match
     * the ContactEntity constructor. A null service is stored as "", but a null status is stored
     * as null.
     */
    override fun fromRealm(realmConfiguration: RealmConfiguration): ContactEntity =

        ContactEntity(
                this.id,
                this.idBackend,
                this.nome,
                this.cognome,
                this.relazione.dbKey,
                this.tipo.dbKey,
                this.colore,
                this.enabled,
                this.dataDiNascita,
                this.email,
                this.service?.dbKey ?: "",
                this.lastUpdate,
                this.userId,
                this.validFrom,
                this.address,
                this.city,
                this.status?.dbKey,
                this.province,
                this.streetNumber,
                this.tariffCode,
                this.country,
                this.marketingPurposesAccepted,
                this.secondaryMarketingPurposesAccepted,
                this.thirdMarketingPurposesAccepted,
                this.verified,
                this.sex,
                this.holderDelegation,
                this.reference,
                this.telephone,
                this.postalCode,
                this.dateCreated,
                this.secondaryConsent,
                this.thirdConsent
        )
}
