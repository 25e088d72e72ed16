package it.melvaro.moonshotdev.model.appentity

import com.google.gson.JsonObject

/**
 * api/contracts/current answer (ContractDeserializer): the holder's contract, the errors the
 * contract system reported and the user. Sent back to /api/contracts as {user, contract}.
 */
class AderenteResponse(val contratto: ExtraCaptiveContract?, val errors: List<ErrorDetail>?, var aderente: Aderente?) {

    fun toJson() = JsonObject().apply {
        aderente?.let { add("user", it.toJson()) }
        contratto?.let { add("contract", it.toJson()) }
    }
}
