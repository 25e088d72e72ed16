/*
 * Assembles an ExtraCaptiveContract from a subscription JSON object for Gson. deserialize reads
 * the adherents array through the Gson context as Enrollee objects, then flattens four nested
 * objects (invoice, paymentMethod, package, owner) into plain fields. It then reads the top-level
 * dates and ids, and maps the status and lastUpdateStatus labels through parseStatus and
 * parseUpdateStatus. Each nested block is read only when its element is a JSON object; otherwise
 * its fields keep fixed defaults, mostly empty strings. How each adherent is parsed is decided by
 * the Gson instance that owns the context.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Enrollee;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract.ContractState;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract.ContractStatus;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDeserializer implements JsonDeserializer<ExtraCaptiveContract> {
    /**
     * Compares the raw value with each ContractStatus label in turn; a null, differently cased or
     * unknown status returns null rather than a default such as SCONOSCIUTO.
     */
    private final ContractStatus parseStatus(String status) {
        if (Intrinsics.areEqual(status, ContractStatus.ATTIVO.getLabel())) {
            return ContractStatus.ATTIVO;
        }
        if (Intrinsics.areEqual(status, ContractStatus.DISATTIVATO.getLabel())) {
            return ContractStatus.DISATTIVATO;
        }
        if (Intrinsics.areEqual(status, ContractStatus.NONPRESENTE.getLabel())) {
            return ContractStatus.NONPRESENTE;
        }
        if (Intrinsics.areEqual(status, ContractStatus.SCONOSCIUTO.getLabel())) {
            return ContractStatus.SCONOSCIUTO;
        }
        return null;
    }

    /**
     * Uses the same label matching for ContractState: the OK, PENDING or ERROR labels match, and
     * anything else, null included, gives null.
     */
    private final ContractState parseUpdateStatus(String status) {
        if (Intrinsics.areEqual(status, ContractState.OK.getLabel())) {
            return ContractState.OK;
        }
        if (Intrinsics.areEqual(status, ContractState.PENDING.getLabel())) {
            return ContractState.PENDING;
        }
        if (Intrinsics.areEqual(status, ContractState.ERROR.getLabel())) {
            return ContractState.ERROR;
        }
        return null;
    }

    @Override
    public ExtraCaptiveContract deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject asJsonObject = json != null ? json.getAsJsonObject() : null;
        if (asJsonObject == null) {
            return null;
        }
        // The list is created up front, so a missing or non-array adherents value gives an empty
        // list rather than null.
        ArrayList arrayList = new ArrayList();
        JsonElement ad = asJsonObject.get("adherents");
        JsonArray jsonArray = ad instanceof JsonArray ? (JsonArray) ad : null;
        if (jsonArray != null) {
            ArrayList arrayList2 = new ArrayList();
            for (JsonElement jsonElement : jsonArray) {
                // A null context, or an element that deserializes to null, is skipped, so the list
                // can be shorter than the JSON array. For three elements with one yielding null,
                // two enrollees are kept, in their original order.
                Enrollee enrollee = context != null ? (Enrollee) context.deserialize(jsonElement, Enrollee.class) : null;
                if (enrollee != null) {
                    arrayList2.add(enrollee);
                }
            }
            // The filtered enrollees are copied into the list that is handed to the contract.
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                arrayList.add((Enrollee) it.next());
            }
            Unit unit = Unit.INSTANCE;
        }
        JsonElement invoice = asJsonObject.get("invoice");
        // These are the defaults when invoice is absent or its flags are missing: the address
        // counts as the residential one and invoicing is off.
        boolean addressSameAsResidential = true;
        boolean invoiceEnabled = false;
        String province;
        String postalCode;
        String city;
        String address;
        String country;
        String streetNumber;
        // Gson's get returns null for a missing key, and isJsonObject is false for JSON null,
        // arrays and primitives, so all of those take the else branch with empty address fields.
        if (invoice != null && invoice.isJsonObject() && !invoice.isJsonNull()) {
            JsonObject invoiceObject = invoice.getAsJsonObject();
            if (invoiceObject != null) {
                // invoiceEnabled changes only when enable is present as a boolean; a missing flag
                // keeps false.
                Boolean bool = JsonUtils.getBoolean(invoiceObject, "enable");
                if (bool != null) {
                    invoiceEnabled = bool.booleanValue();
                }
                postalCode = JsonUtils.getString(invoiceObject, "postalCode");
                if (postalCode == null) {
                    postalCode = "";
                }
                city = JsonUtils.getString(invoiceObject, "city");
                if (city == null) {
                    city = "";
                }
                // An absent addressSameAsResidential keeps the default true, even when the address
                // fields below are filled in.
                Boolean bool2 = JsonUtils.getBoolean(invoiceObject, "addressSameAsResidential");
                if (bool2 != null) {
                    addressSameAsResidential = bool2.booleanValue();
                }
                address = JsonUtils.getString(invoiceObject, "address");
                if (address == null) {
                    address = "";
                }
                country = JsonUtils.getString(invoiceObject, "country");
                if (country == null) {
                    country = "";
                }
                streetNumber = JsonUtils.getString(invoiceObject, "streetNumber");
                if (streetNumber == null) {
                    streetNumber = "";
                }
                province = JsonUtils.getString(invoiceObject, "province");
                if (province == null) {
                    province = "";
                }
                Unit unit2 = Unit.INSTANCE;
            } else {
                province = "";
                postalCode = "";
                city = "";
                address = "";
                country = "";
                streetNumber = "";
            }
        } else {
            address = "";
            city = "";
            country = "";
            postalCode = "";
            province = "";
            streetNumber = "";
        }
        JsonElement paymentMethod = asJsonObject.get("paymentMethod");
        String creditCardNumber;
        String circuit;
        String expirationDate;
        String walletId;
        // Payment details follow the same pattern, except that expirationDate is kept as the raw
        // string and left null when absent instead of being defaulted to empty.
        if (paymentMethod != null && paymentMethod.isJsonObject() && !paymentMethod.isJsonNull()) {
            JsonObject paymentObject = paymentMethod.getAsJsonObject();
            if (paymentObject != null) {
                circuit = JsonUtils.getString(paymentObject, "circuit");
                if (circuit == null) {
                    circuit = "";
                }
                expirationDate = JsonUtils.getString(paymentObject, "expirationDate");
                walletId = JsonUtils.getString(paymentObject, "walletId");
                if (walletId == null) {
                    walletId = "";
                }
                creditCardNumber = JsonUtils.getString(paymentObject, "creditCardNumber");
                if (creditCardNumber == null) {
                    creditCardNumber = "";
                }
                Unit unit3 = Unit.INSTANCE;
            } else {
                expirationDate = null;
                creditCardNumber = "";
                circuit = "";
                walletId = "";
            }
        } else {
            expirationDate = null;
            circuit = "";
            creditCardNumber = "";
            walletId = "";
        }
        JsonElement packageElement = asJsonObject.get("package");
        String packageId;
        Double price;
        String packageType;
        // price stays a nullable Double, so a missing package or price is passed as null and never
        // as 0.
        if (packageElement != null && packageElement.isJsonObject() && !packageElement.isJsonNull()) {
            JsonObject packageObject = packageElement.getAsJsonObject();
            if (packageObject != null) {
                price = JsonUtils.getDouble(packageObject, "price");
                packageType = JsonUtils.getString(packageObject, "type");
                if (packageType == null) {
                    packageType = "";
                }
                packageId = JsonUtils.getString(packageObject, "packageId");
                if (packageId == null) {
                    packageId = "";
                }
                Unit unit4 = Unit.INSTANCE;
            } else {
                price = null;
                packageId = "";
                packageType = "";
            }
        } else {
            price = null;
            packageType = "";
            packageId = "";
        }
        JsonElement owner = asJsonObject.get("owner");
        String ownerName;
        String fiscalCode;
        String surname;
        Date birthday;
        // Owner text fields default to empty strings, but birthday is null when there is no owner
        // object, and otherwise it is whatever the date reader returns.
        if (owner != null && owner.isJsonObject() && !owner.isJsonNull()) {
            JsonObject ownerObject = owner.getAsJsonObject();
            if (ownerObject != null) {
                fiscalCode = JsonUtils.getString(ownerObject, "fiscalCode");
                if (fiscalCode == null) {
                    fiscalCode = "";
                }
                surname = JsonUtils.getString(ownerObject, "surname");
                if (surname == null) {
                    surname = "";
                }
                birthday = JsonUtils.getDate$default(ownerObject, "birthday", null, null, 6, null);
                ownerName = JsonUtils.getString(ownerObject, "name");
                if (ownerName == null) {
                    ownerName = "";
                }
                Unit unit5 = Unit.INSTANCE;
            } else {
                birthday = null;
                ownerName = "";
                fiscalCode = "";
                surname = "";
            }
        } else {
            birthday = null;
            fiscalCode = "";
            ownerName = "";
            surname = "";
        }
        // billingType and channel default to empty strings when absent, like the other top-level
        // text fields.
        String str5 = JsonUtils.getString(asJsonObject, "billingType");
        if (str5 == null) {
            str5 = "";
        }
        String str6 = JsonUtils.getString(asJsonObject, "channel");
        if (str6 == null) {
            str6 = "";
        }
        // The contract dates get no fallback, unlike the text fields, and are passed to the
        // contract as read.
        Date date = JsonUtils.getDate$default(asJsonObject, "activationDate", null, null, 6, null);
        Date date2 = JsonUtils.getDate$default(asJsonObject, "creationDate", null, null, 6, null);
        Date date3 = JsonUtils.getDate$default(asJsonObject, "deactivationDate", null, null, 6, null);
        String str13 = JsonUtils.getString(asJsonObject, "contractId");
        if (str13 == null) {
            str13 = "";
        }
        Date nextPaymentDate = JsonUtils.getDate$default(asJsonObject, "nextPaymentDate", null, null, 6, null);
        Date endOfService = JsonUtils.getDate$default(asJsonObject, "endOfService", null, null, 6, null);
        // A contract without a voucher gets an empty voucherId rather than null.
        String voucherId = JsonUtils.getString(asJsonObject, "voucherId");
        if (voucherId == null) {
            voucherId = "";
        }
        // Both parsers may return null for an unrecognised label, and that null is passed straight
        // into the contract.
        ContractStatus status = parseStatus(JsonUtils.getString(asJsonObject, "status"));
        ContractState lastUpdateStatus = parseUpdateStatus(JsonUtils.getString(asJsonObject, "lastUpdateStatus"));
        // The last argument stamps the contract with the time it was deserialized, not a time from
        // the payload.
        ExtraCaptiveContract extraCaptiveContract = new ExtraCaptiveContract(date, arrayList, str6, str13, date2, date3, str5, addressSameAsResidential, address, city, country, invoiceEnabled, postalCode, province, streetNumber, birthday, fiscalCode, ownerName, surname, price, packageType, packageId, circuit, creditCardNumber, expirationDate, walletId, status, voucherId, nextPaymentDate, endOfService, 0, lastUpdateStatus, new Date());
        return extraCaptiveContract;
    }
}
