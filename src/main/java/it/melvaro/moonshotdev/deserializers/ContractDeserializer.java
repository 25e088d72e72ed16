/*
 * Turns a JSON object into an AderenteResponse that holds a contract, a list of error details and
 * a user. The nested "contract" and "user" objects and each "errors" entry are handed back to the
 * Gson context. Whatever deserializers are registered for ExtraCaptiveContract, Aderente and
 * ErrorDetail therefore build them. The top-level "adherentsRemaining" and "endOfService" values
 * are copied onto the contract only after the context has built it.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.AderenteResponse;
import it.melvaro.moonshotdev.model.appentity.ErrorDetail;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;
import it.melvaro.moonshotdev.extensions.JsonUtils;

public final class ContractDeserializer implements JsonDeserializer<AderenteResponse> {

    @Override
    public AderenteResponse deserialize(JsonElement json, Type typeOfT,
                                        JsonDeserializationContext context) {

        // A null element gives a null response, but a JsonNull or any non-object element makes
        // getAsJsonObject throw instead.
        JsonObject obj = (json != null) ? json.getAsJsonObject() : null;

        if (obj == null) {
            return null;
        }

        // Gets the result fields.

        Integer adherentsRemaining = JsonUtils.getInt(obj, "adherentsRemaining");
        // A missing count becomes 0, so a payload without "adherentsRemaining" gives the contract
        // sequence 0.
        final int sequence = (adherentsRemaining != null) ? adherentsRemaining.intValue() : 0;


        Date endOfService = JsonUtils.getDate(obj, "endOfService");
        JsonElement contractJSON = obj.get("contract");

        ExtraCaptiveContract contract = null;
        // Only an object-valued "contract" is deserialized. A missing, null or non-object value
        // leaves contract null, and the sequence and end-of-service date are then dropped.
        if (contractJSON != null && contractJSON.isJsonObject()
                && !contractJSON.isJsonNull()) {

            // Without a context nothing can be delegated, so contract stays null.
            contract = (context != null) ? (ExtraCaptiveContract) context.deserialize(contractJSON,
                    ExtraCaptiveContract.class) : null;

            if (contract != null) {
                // These setters overwrite whatever the nested deserializer put in the sequence and
                // the deactivation date.
                contract.setSequence(sequence);
            }

            if (contract != null) {
                contract.setDeactivationDate(endOfService);
            }
        }


        JsonElement userJSON = obj.get("user");

        Aderente user = null;
        // The user also needs an object value and a context, and stays null otherwise.
        if (userJSON != null && userJSON.isJsonObject() && !userJSON.isJsonNull() && context != null) {
            user = (Aderente) context.deserialize(userJSON, Aderente.class);
        }

        // try and deserialize each error detail encountered
        ArrayList<ErrorDetail> details = new ArrayList<>();
        JsonElement errorsJSON = obj.get("errors");

        // A missing or non-array "errors" value is treated as no errors, which leaves details
        // empty rather than null.
        JsonArray errorsJA = (errorsJSON instanceof JsonArray) ? (JsonArray) errorsJSON : null;
        ArrayList<ErrorDetail> errors = null;

        if (errorsJA != null) {
            errors = new ArrayList<>();
            for (JsonElement e : errorsJA) {
                // Entries that come back null are skipped, so details can be shorter than the JSON
                // array.
                ErrorDetail es = (context != null) ? (ErrorDetail) context.deserialize(e, ErrorDetail.class) : null;

                if (es != null) {
                    errors.add(es);
                }

            }


            for (ErrorDetail es : errors) {
                details.add(es);
            }
        }

        // Details is never null here, while contract and user may be.
        return new AderenteResponse(contract, details, user);
    }

}
