/*
 * Builds an Aderente from a user JSON object with English keys such as name, surname, status and
 * contractHolder. Missing strings become "" and missing booleans get fixed defaults. The status
 * text is mapped to an enum, and that enum to a hex colour. The role comes from contractHolder and
 * the service from userType. Both leading identifier arguments are the literal "NOT-INITIALIZED"
 * rather than values from the payload.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;

import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderUserDeserializer implements JsonDeserializer<Aderente> {

    // MARK: - Deserialization (status, activated, deactivated)

    private final Aderente.Status parseStatus(String value) {
        // A switch on a null String throws NullPointerException, hence the guard. Only the exact
        // lowercase words match, so "Active", unknown text or null all give null.
        if (value != null) {
            switch (value) {
                case "inactive":
                    return Aderente.Status.INATTIVO;
                case "active":
                    return Aderente.Status.ATTIVO;
                case "deactivated":
                    return Aderente.Status.DISATTIVATO;
            }
        }
        return null;
    }

    private final String statusColor(Aderente.Status type) {
        // The same null guard applies to the enum switch, so a null status gives the empty colour
        // "" instead of throwing.
        if (type != null) {
            switch (type) {
                case ATTIVO:
                    return "#008148";
                case INATTIVO:
                    return "#b6b9c0";
                case DISATTIVATO:
                    return "#d2633e";
            }
        }
        return "";
    }

    // MARK: - Decoding

    @Override
    public Aderente deserialize(JsonElement json, Type typeOfT,
                                JsonDeserializationContext context) {

        JsonObject obj = (json != null) ? json.getAsJsonObject() : null;

        if (obj == null) {
            return null;
        }

        // Unlike name, surname and email, a missing userId stays null.
        String uid = JsonUtils.getString(obj, "userId");

        String name = JsonUtils.getString(obj, "name");
        if (name == null) {
            name = "";
        }

        String surname = JsonUtils.getString(obj, "surname");
        if (surname == null) {
            surname = "";
        }

        String email = JsonUtils.getString(obj, "email");
        if (email == null) {
            email = "";
        }

        // Birthday is read with getDateTime while the other dates use getDate. When it is absent,
        // the date built from Long.MIN_VALUE milliseconds is used instead.
        Date birthday = JsonUtils.getDateTime(obj, "birthday");
        if (birthday == null) {
            birthday = new DateTime(Long.MIN_VALUE).toDate();
        }

        Boolean contractHolder = JsonUtils.getBoolean(obj, "contractHolder");
        // A missing contractHolder counts as false, which later makes the role ADERENTE.
        boolean contractHolder0 = (contractHolder != null) ? contractHolder : false;

        Date activationDate = JsonUtils.getDate(obj, "activationDate");

        String address = JsonUtils.getString(obj, "address");
        String city = JsonUtils.getString(obj, "city");
        String country = JsonUtils.getString(obj, "country");
        Date deactivationDate = JsonUtils.getDate(obj,
                "deactivationDate");
        String fiscalCode = JsonUtils.getString(obj, "fiscalCode");
        Boolean holderDelegation = JsonUtils.getBoolean(obj,
                "holderDelegation");
        // holderDelegation defaults to true, unlike the marketing flags, which default to false.
        boolean holderDelegation0 = (holderDelegation != null) ? holderDelegation : true;
        Boolean marketing = JsonUtils.getBoolean(obj,
                "marketingPurposesAccepted");
        boolean marketing0 = (marketing != null) ? marketing : false;
        Boolean secondaryMarketing = JsonUtils.getBoolean(obj, "secondaryMarketingPurposesAccepted");
        boolean secondaryMarketing0 = (secondaryMarketing != null) ? secondaryMarketing : false;
        // The third marketing flag is kept as a nullable Boolean and passed on unconverted.
        Boolean thirdMarketing = JsonUtils.getBoolean(obj, "thirdMarketingPurposesAccepted");

        String postalCode = JsonUtils.getString(obj, "postalCode");

        String province = JsonUtils.getString(obj, "province");
        String sex = JsonUtils.getString(obj, "sex");

        String statusString = JsonUtils.getString(obj, "status");
        // An unrecognised status yields null here and "" as the colour below.
        Aderente.Status status = parseStatus(statusString);

        String streetNumber = JsonUtils.getString(obj, "streetNumber");
        String telephone = JsonUtils.getString(obj, "telephone");
        String username = JsonUtils.getString(obj, "username");
        String type0 = JsonUtils.getString(obj, "type");

        // A missing type counts as independent, while any other value, for example "dependent",
        // makes independent false.
        if (type0 == null) {
            type0 = "independent";
        }

        boolean independent = Intrinsics.areEqual(type0, "independent");


        String color = statusColor(status);
        Aderente.Role role = contractHolder0 ? Aderente.Role.TITOLARE : Aderente.Role.ADERENTE;
        Aderente.Relationship relationship = Aderente.Relationship.SCONOSCIUTA;
        Date dateOfBirth = birthday;
        // A bank customer's account (userType BANCA) is the bank service; any other is XME_FARMACIA.
        Aderente.Service type = "BANCA".equals(JsonUtils.getString(obj, "userType")) ? Aderente.Service.CORRENTISTA_ISP : Aderente.Service.XME_FARMACIA;
        // lastUpdated is the moment of deserialization, not a value from the payload.
        Date lastUpdated = new Date();

        // Arguments are positional, and many neighbours share a type (String, Date, boolean), so a
        // reordering in Aderente's constructor would still compile but mix fields up.
        return new Aderente(
                "NOT-INITIALIZED",
                "NOT-INITIALIZED",
                name,
                surname,
                dateOfBirth,
                email,
                relationship,
                role,
                color,
                true,
                lastUpdated,
                type,
                uid,
                activationDate,
                address,
                city,
                country,
                deactivationDate,
                fiscalCode,
                holderDelegation0,
                marketing0,
                secondaryMarketing0,
                thirdMarketing,
                postalCode,
                province,
                sex,
                status,
                streetNumber,
                telephone,
                username,
                independent,
                // the account's flags as the payload carries them (must activate, change password, set privacy)
                JsonUtils.getBoolean(obj, "mustActivate"),
                JsonUtils.getBoolean(obj, "needsToChangePassword"),
                JsonUtils.getBoolean(obj, "needToSetPrivacy")
        );
    }



}
