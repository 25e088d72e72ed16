/*
 * Maps a ticket JSON object with Italian keys to a Complaint, filling in every missing value
 * except the subject and text. A missing id becomes a random UUID, missing dates become the
 * current time, and missing tax code and contract fields become "". The "oggetto" string is turned
 * into a ComplaintCategory by matching category database keys, with SCONOSCIUTO as the fallback.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import it.melvaro.moonshotdev.model.appentity.Complaint;
import it.melvaro.moonshotdev.model.appentity.Complaint.ComplaintCategory;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TicketDeserializer implements JsonDeserializer<Complaint> {

    @Override
    public Complaint deserialize(JsonElement json, Type typeOfT,
                                 JsonDeserializationContext context) {

        JsonObject obj = (json != null) ? json.getAsJsonObject() : null;

        if (obj == null) {
            return null;
        }

        // Gets the result fields.

        String id = JsonUtils.getString(obj, "idTicket");
        if (id == null) {
            // A random id means the same payload without "idTicket" gets a different id on every
            // deserialization.
            id = UUID.randomUUID().toString();
        }

        String taxCode = JsonUtils.getString(obj, "codiceFiscale");
        if (taxCode == null) {
            taxCode = "";
        }

        String policyId = JsonUtils.getString(obj, "codiceContratto");
        if (policyId == null) {
            policyId = "";
        }

        // Both dates use the pattern day.month.year hour:minute. Whenever getDate yields null, the
        // current time is used instead.
        Date dateCreated = JsonUtils.getDate(obj, "dataApertura", "dd.MM.yyyy HH:mm");
        if (dateCreated == null) {
            dateCreated = new Date();
        }

        Date dateUpdated = JsonUtils.getDate(obj, "dataAggiornamento", "dd.MM.yyyy HH:mm");
        if (dateUpdated == null) {
            dateUpdated = new Date();
        }

        // Subject and text may stay null. A null subject resolves to a category only if some
        // category's database key is also null.
        String type = JsonUtils.getString(obj, "oggetto");

        String text = JsonUtils.getString(obj, "testo");

        String policyNumber = JsonUtils.getString(obj, "numeroContratto");
        if (policyNumber == null) {
            policyNumber = "";
        }

        // return ticket

        return new Complaint(
                id,
                fromValue(type),
                policyId,
                taxCode,
                dateUpdated,
                dateCreated,
                policyNumber,
                text,
                true,
                new ArrayList<>()
        );
    }

    /**
     * Scans every category in declaration order and returns the first whose getDbKey equals value,
     * using null-safe equality. No match gives SCONOSCIUTO, so the result is never null.
     */
    private Complaint.ComplaintCategory fromValue(String value) {
        ComplaintCategory c = null;
        ComplaintCategory[] categories = ComplaintCategory.values();
        int count = categories.length;

        for(int index = 0; index < count; ++index) {
            ComplaintCategory candidate = categories[index];
            if (Intrinsics.areEqual(candidate.getDbKey(), value)) {
                c = candidate;
                break;
            }
        }

        return c == null ? ComplaintCategory.SCONOSCIUTO  : c;
    }

}
