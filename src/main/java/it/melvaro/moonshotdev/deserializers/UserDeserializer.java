/*
 * Builds an Enrollee from a user JSON object with English keys such as name, surname, status and
 * contractHolder, filling missing strings with "" and missing flags with fixed defaults. The
 * status text is mapped to an enum and then to a hex colour, and contractHolder picks the role.
 * The "actions" array is scanned for entries of type DISATTIVAZIONE, whose visible and enable
 * flags become two constructor arguments. The identifier is a fresh random UUID, the service is
 * always XME_FARMACIA, and the last three arguments are fixed.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.UUID;

import org.joda.time.DateTime;

import it.melvaro.moonshotdev.model.appentity.Enrollee;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UserDeserializer implements JsonDeserializer<Enrollee> {

    private final Enrollee.Status parseStatus(String value) {

        // A switch on a null String throws NullPointerException, hence the guard. Only the exact
        // lowercase words match, and anything else gives null.
        if (value != null) {
            switch (value) {
                case "inactive":
                    return Enrollee.Status.INATTIVO;
                case "active":
                    return Enrollee.Status.ATTIVO;
                case "deactivated":
                    return Enrollee.Status.DISATTIVATO;
            }
        }

        return null;
    }

    private final String statusColor(Enrollee.Status type) {
        // The null guard avoids a NullPointerException in the enum switch, so a null status gives
        // the colour "".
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


    @Override
    public Enrollee deserialize(JsonElement json, Type typeOfT,
                                JsonDeserializationContext context) {

        JsonObject obj = (json != null) ? json.getAsJsonObject() : null;

        if (obj == null) {
            return null;
        }

        // Gets the result fields.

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

        // A missing birthday gives the date built from Long.MIN_VALUE milliseconds.
        Date birthdate = JsonUtils.getDateTime(obj, "birthday");
        if (birthdate == null) {
            birthdate = new DateTime(Long.MIN_VALUE).toDate();
        }

        Boolean isOwner = JsonUtils.getBoolean(obj, "contractHolder");
        // A missing contractHolder counts as false, which makes the role ADERENTE.
        boolean owner = (isOwner != null) ? isOwner.booleanValue() : false;


        Date activationDate = JsonUtils.getDate(obj, "activationDate");
        String address = JsonUtils.getString(obj, "address");
        String city = JsonUtils.getString(obj, "city");
        String country = JsonUtils.getString(obj, "country");
        Date deactivationDate = JsonUtils.getDate(obj, "deactivationDate");
        String taxCode = JsonUtils.getString(obj, "fiscalCode");
        Boolean delegation = JsonUtils.getBoolean(obj, "holderDelegation");
        // Delegation defaults to true, whereas both marketing flags below default to false.
        boolean holderDelegation = (delegation != null) ? delegation.booleanValue() : true;

        Boolean marketingPurposes = JsonUtils.getBoolean(obj, "marketingPurposesAccepted");

        boolean marketingPurposesAccepted = (marketingPurposes != null) ? marketingPurposes.booleanValue() : false;

        Boolean secondaryMarketing = JsonUtils.getBoolean(obj,
                "secondaryMarketingPurposesAccepted");

        boolean secondaryMarketingPurposesAccepted = (secondaryMarketing != null) ?
                secondaryMarketing.booleanValue() :
                false;

        String postalCode = JsonUtils.getString(obj, "postalCode");
        String province = JsonUtils.getString(obj, "province");
        String sex = JsonUtils.getString(obj, "sex");
        String status = JsonUtils.getString(obj, "status");
        // An unrecognised status becomes null here and gives an empty colour later.
        Enrollee.Status stati = parseStatus(status);
        String streetNumber = JsonUtils.getString(obj, "streetNumber");
        String telephone = JsonUtils.getString(obj, "telephone");
        String username = JsonUtils.getString(obj, "username");

        String type = JsonUtils.getString(obj, "type");
        // A missing type counts as independent, while any other value makes independent false.
        if (type == null) {
            type = "independent";
        }

        boolean independent = Intrinsics.areEqual(type, "independent");
        // A missing or empty actions array leaves both deactivation flags false.
        JsonArray azioni = JsonUtils.getArray(obj, "actions");

        boolean visibile = false;
        boolean abilitato = false;

        if (azioni != null) {

            int size = azioni.size();
            if (size != 0) {

                // Each element must be a JSON object or getAsJsonObject throws. Every
                // DISATTIVAZIONE entry overwrites both flags, so the last one wins: entries with
                // visible true then false give false.
                for (int i = 0; i < size; ++i) {
                    JsonElement element = azioni.get(i);
                    JsonObject azione = element.getAsJsonObject();
                    if (Intrinsics.areEqual(JsonUtils.getString(azione, "type"), "DISATTIVAZIONE")) {
                        // A missing flag reads false.
                        visibile = Boolean.TRUE.equals(JsonUtils.getBoolean(azione, "visible"));
                        abilitato = Boolean.TRUE.equals(JsonUtils.getBoolean(azione, "enable"));
                    }
                }
            }
        }

        String color = statusColor(stati);
        // The identifier is random per call rather than taken from userId.
        String identifier = UUID.randomUUID().toString();
        Enrollee.Role roles = owner ? Enrollee.Role.TITOLARE : Enrollee.Role.ADERENTE;
        Enrollee.Relationship relationship = Enrollee.Relationship.SCONOSCIUTA;
        Date dateOfBirth = birthdate;
        // The service is fixed whatever userType the payload carries.
        Enrollee.Service service = Enrollee.Service.XME_FARMACIA;
        Date lastUpdated = new Date();

        // Arguments are positional. The two action flags sit right after the service, and the
        // trailing false, false, true are constants, not payload values.
        return new Enrollee(
                identifier,
                "",
                name,
                surname,
                dateOfBirth,
                email,
                relationship,
                roles,
                color,
                true,
                lastUpdated,
                service,
                visibile,
                abilitato,
                uid,
                activationDate,
                address,
                city,
                country,
                deactivationDate,
                taxCode,
                holderDelegation,
                marketingPurposesAccepted,
                secondaryMarketingPurposesAccepted,
                postalCode,
                province,
                sex,
                stati,
                streetNumber,
                telephone,
                username,
                independent,
                false,
                false,
                true
        );
    }

}
