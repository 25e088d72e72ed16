/*
 * Builds a TicketMessage for the ticket id fixed at construction. Each message gets a new random
 * UUID. Its date comes from "dataMessaggio" in dd.MM.yyyy HH:mm, or is the current time when
 * missing or unparseable. Missing text and owner default to "". The owner is kept only when
 * "flagOperatore" is true, so every other message carries a null owner.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.TicketMessage;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class MessageAdapter implements JsonDeserializer<TicketMessage> {
    /**
     * Every message produced by this instance is attached to this ticket, whatever the JSON
     * contains.
     */
    private final String ticketId;

    public MessageAdapter(String ticketId) {
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        this.ticketId = ticketId;
    }

    @Override
    public TicketMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        JsonObject jsonObj = jsonObject;
        if (jsonObj == null) {
            return null;
        }
        // A new id is drawn per call, so re-reading the same message yields a different id.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        String messageId = uuid;
        // Kotlin default-argument call: mask 4 leaves the locale at its default
        Date date = JsonUtils.parseDate$default(jsonObj, "dataMessaggio", "dd.MM.yyyy HH:mm", null, 4, null);
        Date dataInvio = date != null ? date : new Date();
        String owner = JsonUtils.getString(jsonObj, "owner");
        if (owner == null) {
            owner = "";
        }
        String testo = JsonUtils.getString(jsonObj, "testo");
        if (testo == null) {
            testo = "";
        }
        // A missing "flagOperatore" counts as false.
        Boolean bool = JsonUtils.getBoolean(jsonObj, "flagOperatore");
        // Kotlin default-argument constructor: mask 8 leaves the fourth argument at its default
        return new TicketMessage(messageId, testo, dataInvio, false, (bool != null ? bool.booleanValue() : false) ? owner : null, this.ticketId);
    }
}
