/*
 * Builds an Aderente from an account JSON object with Italian keys such as nome, cognome,
 * titolare, codFiscale and sesso. The numeric id becomes a string uid, which the ColorProvider
 * supplied at construction turns into the identifier. Username is a fresh random UUID and the
 * birthdate is a fixed value, because neither is read from the payload. The userType text picks
 * the service by substring, and address, contact and status fields are left null.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.UUID;

import org.joda.time.DateTime;

import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.core.ColorProvider;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import kotlin.text.StringsKt;

public final class UserAccountDeserializer implements JsonDeserializer<Aderente> {

    /**
     * Supplied by the constructor and used only to derive the identifier from a nonzero uid.
     */
    private final ColorProvider idCipher;

    /**
     * The substring checks are case-sensitive (ignoreCase false), and XMEFARMACIA is tested first,
     * so a value containing both maps to XME_FARMACIA. A value like "CLIENTE_BANCA" gives
     * CORRENTISTA_ISP, while null or neither substring gives null.
     */
    private final Aderente.Service parseUserType(String value) {

        if (value != null) {

            if (StringsKt.contains((CharSequence) value, (CharSequence) "XMEFARMACIA",
                    false)) {

                return Aderente.Service.XME_FARMACIA;
            }

            if (StringsKt.contains((CharSequence) value, (CharSequence) "BANCA",
                    false)) {

                return Aderente.Service.CORRENTISTA_ISP;

            }

            return null;
        }

        return null;
    }


    @Override
    public Aderente deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        JsonObject obj = (json != null) ? json.getAsJsonObject() : null;

        if (obj == null) {
            return null;
        }


        // Get result fields

        Long id = JsonUtils.getLong(obj, "id");
        // A missing id becomes 0, so uid is "0".
        long uuid = (id != null) ? id : 0L;
        String uid = String.valueOf(uuid);


        String name = JsonUtils.getString(obj, "nome");
        if (name == null) {
            name = "";
        }

        String surname = JsonUtils.getString(obj, "cognome");
        if (surname == null) {
            surname = "";
        }

        Boolean isOwner = JsonUtils.getBoolean(obj, "titolare");
        boolean owner = (isOwner != null) ? isOwner.booleanValue() : false;


        // For id 0 the provider is not called and the identifier is "". For id 42, colorFor("42")
        // supplies it.
        String identifier = (uuid != 0L) ? this.idCipher.colorFor(uid) : "";

        String taxCode = JsonUtils.getString(obj, "codFiscale");
        if (taxCode == null) {
            taxCode = "";
        }

        Boolean mustActivate = JsonUtils.getBoolean(obj, "mustActivate");

        Boolean needsToChangePassword =
                JsonUtils.getBoolean(obj, "needsToChangePassword");

        Boolean needToSetPrivacy = JsonUtils.getBoolean(obj,
                "needToSetPrivacy");

        String gender = JsonUtils.getString(obj, "sesso");
        if (gender == null) {
            gender = "";
        }

        // Username is random for every call, so two deserializations of one payload differ.
        String username = UUID.randomUUID().toString();
        // The birthdate is not in this payload, so the value built from Long.MIN_VALUE
        // milliseconds always stands in.
        Date birthdate = new DateTime(Long.MIN_VALUE).toDate();
        Aderente.Relationship relationship = Aderente.Relationship.SCONOSCIUTA;
        Aderente.Role roles = owner ? Aderente.Role.TITOLARE : Aderente.Role.ADERENTE;
        Date lastUpdated = new Date();
        Aderente.Service serviceType = this.parseUserType(JsonUtils.getString(obj,
                "userType"));

        // Unlike the other Aderente construction, the tenth argument is false, email is "", the
        // delegation and marketing flags are fixed false, and independent is fixed true.
        return new Aderente(
                username,
                uid,
                name,
                surname,
                birthdate,
                "",
                relationship,
                roles,
                identifier,
                false,
                lastUpdated,
                serviceType,
                null,
                null,
                null,
                null,
                null,
                null,
                taxCode,
                false,
                false,
                false,
                null,
                null,
                null,
                gender,
                null,
                null,
                null,
                null,
                true,
                mustActivate,
                needsToChangePassword,
                needToSetPrivacy
        );
    }

    /**
     * The provider is stored as given and must be non-null for any payload with a nonzero id.
     */
    public UserAccountDeserializer(ColorProvider delegate) {

        this.idCipher = delegate;
    }

}
