/*
 * Builds a Doctor from flat JSON string fields, each defaulting to "" when missing. The first and
 * last names come from "nome" and "cognome" when both are non-blank. Otherwise, if a combined
 * "medico" value exists, it becomes the first name and the surname is left empty. The result is
 * null when the resolved first name is blank. Each Doctor gets a fresh random id, and the JSON
 * "id", or the first name if that is blank, is passed as its second value.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import java.lang.reflect.Type;
import java.util.List;
import java.util.UUID;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DoctorAdapter implements JsonDeserializer<Doctor> {
    @Override
    public Doctor deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        JsonObject jsonObj = jsonObject;
        if (jsonObj != null) {
            String id = JsonUtils.getString(jsonObj, "id");
            String cognomeToUse = "";
            if (id == null) {
                id = "";
            }
            String nome3 = JsonUtils.getString(jsonObj, "nome");
            if (nome3 == null) {
                nome3 = "";
            }
            String cognome = JsonUtils.getString(jsonObj, "cognome");
            if (cognome == null) {
                cognome = "";
            }
            String string4 = JsonUtils.getString(jsonObj, "codiceContratto");
            String codiceContratto = string4 != null ? string4 : "";
            String string5 = JsonUtils.getString(jsonObj, "specializzazione");
            String specialization = string5 != null ? string5 : "";
            String nomeCompleto = JsonUtils.getString(jsonObj, "medico");
            // Without both name parts the full doctor name goes into the first name and the surname stays empty
            if (nomeCompleto != null) {
                // Example: nome "A", cognome "B" gives first "A", surname "B". If nome is blank
                // and medico is "B A", the first name is "B A" and the surname is empty.
                if (!StringsKt.isBlank(nome3) && !StringsKt.isBlank(cognome)) {
                    cognomeToUse = cognome;
                } else {
                    nome3 = nomeCompleto;
                }
            } else {
                // Without "medico" the parts are used as read, so a blank nome leads to a null
                // result below.
                cognomeToUse = cognome;
            }
            if (!StringsKt.isBlank(nome3)) {
                String doctorId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(doctorId, "UUID.randomUUID().toString()");
                // A blank source id falls back to the first name: id missing and nome "Anna" gives
                // "Anna".
                String realId = StringsKt.isBlank(id) ? nome3 : id;
                List list = CollectionsKt.emptyList();
                // Kotlin default-argument constructor: mask 256 leaves the last flag at its default
                return new Doctor(doctorId, realId, codiceContratto, nome3, cognomeToUse, "Qualifica", list, specialization, false);
            }
        }
        return null;
    }
}
