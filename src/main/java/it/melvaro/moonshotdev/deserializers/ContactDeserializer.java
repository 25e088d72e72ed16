/*
 * Turns a JSON contact entry into a ContactMethod for Gson, keeping only entries whose tipo string
 * names a known contact type. The type string is resolved first, and when it matches neither known
 * value the whole entry yields null, so callers get null rather than a contact with no type. The
 * other fields, idAssistito and valore, fall back to 0 and an empty string.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.repository.SettingsRepository.ContactMethod;
import it.melvaro.moonshotdev.repository.SettingsRepository.ContactMethod.ContactType;
import java.lang.reflect.Type;

public final class ContactDeserializer implements JsonDeserializer<ContactMethod> {
    private final ContactType parseContactType(String type) {
        if (type != null) {
            // The hash comparison only narrows the candidates; the equals call on each branch
            // decides, so an unrelated string that shares a hash still returns null.
            int hashCode = type.hashCode();
            if (hashCode != 66081660) {
                if (hashCode == 141911067 && type.equals("CELLULARE")) {
                    return ContactType.CELLULARE;
                }
            } else if (type.equals("EMAIL")) {
                return ContactType.EMAIL;
            }
        }
        return null;
    }

    @Override
    public ContactMethod deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ContactMethod contactMethod = null;
        JsonObject asJsonObject = json != null ? json.getAsJsonObject() : null;
        if (asJsonObject == null) {
            return null;
        }
        ContactType parseContactType = parseContactType(JsonUtils.getString(asJsonObject, "tipo"));
        if (parseContactType != null) {
            Long l = JsonUtils.getLong(asJsonObject, "idAssistito");
            long longValue = l != null ? l.longValue() : 0;
            String string = JsonUtils.getString(asJsonObject, "valore");
            contactMethod = new ContactMethod(longValue, parseContactType, string != null ? string : "");
        }
        return contactMethod;
    }
}
