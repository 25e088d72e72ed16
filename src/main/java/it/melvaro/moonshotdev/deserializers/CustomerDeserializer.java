/*
 * Builds an Aderente from a customer JSON object for Gson. deserialize reads id, names, the holder
 * flag, fiscal code, sex and user type, substitutes empty strings or zero for absent values, and
 * fills the remaining Aderente fields with fixed values. The injected ColorProvider supplies a
 * color keyed by the id, and parseUserType maps the userType text to a Service. Each call builds a
 * new object and keeps no state between calls besides the provider.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.core.ColorProvider;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Aderente.Relationship;
import it.melvaro.moonshotdev.model.appentity.Aderente.Role;
import it.melvaro.moonshotdev.model.appentity.Aderente.Service;
import java.lang.reflect.Type;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.joda.time.DateTime;

public final class CustomerDeserializer implements JsonDeserializer<Aderente> {
    private final ColorProvider delegate;

    public CustomerDeserializer(ColorProvider delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    private final Service parseUserType(String userType) {
        if (userType == null) {
            return null;
        }
        // Matching is a case-sensitive substring test in this order, so a value containing both
        // markers maps to XME_FARMACIA. For example, "CLIENTE_BANCA" gives CORRENTISTA_ISP, while
        // "banca" or any other text gives null.
        if (StringsKt.contains(userType, "XMEFARMACIA", false)) {
            return Service.XME_FARMACIA;
        }
        if (StringsKt.contains(userType, "BANCA", false)) {
            return Service.CORRENTISTA_ISP;
        }
        return null;
    }

    @Override
    public Aderente deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject asJsonObject = json != null ? json.getAsJsonObject() : null;
        if (asJsonObject == null) {
            return null;
        }
        Long l = JsonUtils.getLong(asJsonObject, "id");
        long longValue = l != null ? l.longValue() : 0L;
        String str2 = "";
        String string = JsonUtils.getString(asJsonObject, "nome");
        if (string != null) {
            str2 = string;
        }
        String string2 = JsonUtils.getString(asJsonObject, "cognome");
        String string3 = string2 != null ? string2 : "";
        Boolean bool = JsonUtils.getBoolean(asJsonObject, "titolare");
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        // A missing or false titolare flag makes the member an ADERENTE; only an explicit true
        // gives TITOLARE.
        Role role = booleanValue ? Role.TITOLARE : Role.ADERENTE;
        // An id of 0, which is also what a missing id becomes, gets an empty color without asking
        // the provider; id 42 asks for colorFor("42").
        String color = longValue == 0 ? "" : this.delegate.colorFor(String.valueOf(longValue));
        String string4 = JsonUtils.getString(asJsonObject, "codFiscale");
        if (string4 == null) {
            string4 = "";
        }
        Boolean bool2 = JsonUtils.getBoolean(asJsonObject, "mustActivate");
        String string5 = JsonUtils.getString(asJsonObject, "sesso");
        if (string5 == null) {
            string5 = "";
        }
        String valueOf = String.valueOf(longValue);
        // The birth date is not part of the payload: use the earliest representable date
        Date date = new DateTime(Long.MIN_VALUE).toDate();
        Intrinsics.checkNotNullExpressionValue(date, "DateTime(Long.MIN_VALUE).toDate()");
        Relationship relationship = Relationship.SCONOSCIUTA;
        // This date is the moment of deserialization, not a value from the payload.
        Date date2 = new Date();
        Service parseUserType = parseUserType(JsonUtils.getString(asJsonObject, "userType"));
        return new Aderente(valueOf, "", str2, string3, date, "", relationship, role, color, false, date2, parseUserType, null, null, null, null, null, null, string4, false, false, false, null, null, null, string5, null, null, null, null, true, bool2, false, false);
    }
}
