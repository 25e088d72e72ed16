/*
 * Holds the contract with one field per value and converts it two ways. toJson nests the invoice,
 * payment and package fields into blocks and adds each adherent's own JSON. fromRealm builds the
 * cache row, converting each adherent and storing status and state by their lowercase keys. The
 * two enums pair the server's label with that stored key, so a cached contract can only be matched
 * back by key.
 */
package it.melvaro.moonshotdev.model.appentity

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.realm.RealmConfiguration
import io.realm.RealmList
import it.melvaro.moonshotdev.contacts.cache.ContractRecord
import it.melvaro.moonshotdev.contacts.cache.PersonEntity
import it.melvaro.moonshotdev.data.entity.EntityMapper
import java.util.Date

/**
 * The holder's subscription contract as api/contratto answers it (SubscriptionDeserializer):
 * holder, invoice address, payment card, package and the adherents it covers. Stored as a
 * ContractRecord, whose constructor takes the same order.
 */
data class ExtraCaptiveContract(
    var activationDate: Date?,
    var adherents: List<Enrollee>,
    var channel: String,
    var contractId: String,
    var creationDate: Date?,
    var deactivationDate: Date?,
    var billingType: String,
    var addressSameAsResidential: Boolean,
    var address: String,
    var city: String,
    var country: String,
    var invoiceEnabled: Boolean,
    var postalCode: String,
    var province: String,
    var streetNumber: String,
    var birthday: Date?,
    var fiscalCode: String,
    var name: String,
    var surname: String,
    var price: Double?,
    var packageType: String,
    var packageId: String,
    var circuit: String,
    var creditCardNumber: String,
    var expirationDate: String?,
    var walletId: String,
    var status: ContractStatus?,
    var voucherId: String,
    var nextPaymentDate: Date?,
    var endOfService: Date?,
    var sequence: Int,
    var state: ContractState?,
    var lastUpdate: Date
) : EntityMapper<ContractRecord> {

    /** Contract status: label as the server writes it, key as the cache stores it. */
    enum class ContractStatus(val label: String, val key: String) {
        /**
         * The label is what the server writes; e.g. "ACTIVE" is ATTIVO, which the cache stores as
         * "attivo".
         */
        ATTIVO("ACTIVE", "attivo"),
        DISATTIVATO("DEACTIVATED", "disattivato"),
        NONPRESENTE("NOT_PRESENT", "nonpresente"),
        SCONOSCIUTO("UNKNOWN", "sconosciuto")
    }

    /** Outcome of the last update sent to the contract system (lastUpdateStatus). */
    enum class ContractState(val label: String, val key: String) {
        /**
         * Label and key differ only in case.
         */
        OK("OK", "ok"),
        PENDING("PENDING", "pending"),
        ERROR("ERROR", "error")
    }

    /** The contract in the shape SubscriptionDeserializer reads: adherents, invoice, paymentMethod and package blocks. */
    fun toJson() = JsonObject().apply {
        // Only the fields below are written. The dates, the holder's personal data, status, state,
        // sequence and lastUpdate do not appear in the JSON.
        addProperty("contractId", contractId)
        // Adherents are serialized in list order by their own toJson; an empty list gives an empty
        // array.
        add("adherents", JsonArray().apply { adherents.forEach { add(it.toJson()) } })
        addProperty("voucherId", voucherId)
        addProperty("billingType", billingType)
        addProperty("channel", channel)
        add("invoice", JsonObject().apply {
            addProperty("enable", invoiceEnabled)
            addProperty("addressSameAsResidential", addressSameAsResidential)
            addProperty("address", address)
            addProperty("streetNumber", streetNumber)
            addProperty("city", city)
            addProperty("province", province)
            addProperty("postalCode", postalCode)
            addProperty("country", country)
        })
        add("paymentMethod", JsonObject().apply {
            addProperty("circuit", circuit)
            addProperty("creditCardNumber", creditCardNumber)
            // Gson writes a null expirationDate as JSON null rather than leaving the key out.
            addProperty("expirationDate", expirationDate)
            addProperty("walletId", walletId)
        })
        add("package", JsonObject().apply {
            addProperty("packageId", packageId)
            addProperty("type", packageType)
            // A null price is likewise written as JSON null.
            addProperty("price", price)
        })
    }

    override fun fromRealm(realmConfiguration: RealmConfiguration): ContractRecord {
        // Each adherent is converted with the same configuration and kept in list order.
        val adherentRecords = RealmList<PersonEntity>()
        adherents.forEach { adherentRecords.add(it.fromRealm(realmConfiguration)) }
        // The constructor is positional, so this order must match ContractRecord's parameters.
        // Status and state go in after walletId and before voucherId, unlike the field order
        // above. A null enum is stored as a null key.
        return ContractRecord(activationDate, adherentRecords, channel, contractId, creationDate, deactivationDate,
            billingType, addressSameAsResidential, address, city, country, invoiceEnabled, postalCode, province,
            streetNumber, birthday, fiscalCode, name, surname, price, packageType, packageId, circuit,
            creditCardNumber, expirationDate, walletId, status?.key, state?.key, voucherId, nextPaymentDate,
            endOfService, sequence, lastUpdate)
    }
}
