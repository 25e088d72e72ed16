/*
 * Turns a payment card JSON object into a CreditCard for Gson, parsing the scadenza expiry with
 * the fixed MM/yyyy pattern in the constructor's locale, as in "07/2027". Optional text fields
 * default to empty strings and a missing id is replaced by a random UUID. A card lacking walletid,
 * circuito or a parsed expiry yields null. The locale is the only state.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.CreditCard.CardCircuit;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardDeserializer implements JsonDeserializer<CreditCard> {
    private final Locale locale;

    public PaymentCardDeserializer(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.locale = locale;
    }

    @Override
    public CreditCard deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject asJsonObject = json != null ? json.getAsJsonObject() : null;
        if (asJsonObject == null) {
            return null;
        }
        String str = "";
        String string = JsonUtils.getString(asJsonObject, "descrizione");
        if (string == null) {
            string = str;
        }
        String string2 = JsonUtils.getString(asJsonObject, "id");
        if (string2 == null) {
            // Each parse of a card without an id gets a different UUID, so the same card read
            // twice will not have matching ids.
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
            string2 = uuid;
        }
        String str2 = JsonUtils.getString(asJsonObject, "intestatario");
        String str3 = str2 != null ? str2 : str;
        String string3 = JsonUtils.getString(asJsonObject, "circuito");
        String string4 = JsonUtils.getString(asJsonObject, "numero");
        if (string4 != null) {
            // str served as the empty default for description and holder above; reassigning it now
            // only changes the card number, because those values were already taken.
            str = string4;
        }
        Date dateWithPattern = JsonUtils.getDateWithPattern(asJsonObject, "scadenza", "MM/yyyy", this.locale);
        String string5 = JsonUtils.getString(asJsonObject, "walletid");
        // Any one of these three missing discards the whole card rather than building one with a
        // gap, while description, holder and number may be empty.
        if (string5 == null || string3 == null || dateWithPattern == null) {
            return null;
        }
        // The same id string fills both of the first two fields.
        CreditCard creditCard = new CreditCard(string2, string2, str, CardCircuit.lookup.fromValue(string3), dateWithPattern, string5, str3, false, string);
        return creditCard;
    }
}
