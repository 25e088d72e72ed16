/*
 * Converts a document JSON object into a Document. Its read flag is true when its id appears in
 * the list of read ids given at construction. Missing strings default to "", and a missing or
 * unparseable "data" defaults to the current time. When "assistito" is an object, the holder name
 * is built as nome plus space plus cognome and "titolare" fills the holder flag. Otherwise the
 * holder name is null and the flag false.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Document;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentAdapter implements JsonDeserializer<Document> {
    /**
     * The adapter keeps the list passed in, not a copy, so later changes to that list affect
     * documents deserialized afterwards.
     */
    private final List<String> readDocumentIds;

    public DocumentAdapter(List<String> documentiLettiIds) {
        Intrinsics.checkNotNullParameter(documentiLettiIds, "documentiLettiIds");
        this.readDocumentIds = documentiLettiIds;
    }

    @Override
    public Document deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String aderenteNome;
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        JsonObject jsonObj = jsonObject;
        if (jsonObj != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
            // The pattern expects milliseconds and a numeric zone offset such as +0100. A value
            // without them fails to parse and takes the fallback below.
            Date date = JsonUtils.getDate(jsonObj, "data", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale);
            if (date == null) {
                // Falling back to now keeps the date non-null, so an undated document looks just
                // sent.
                date = new Date();
            }
            Date dataInvio = date;
            String string = JsonUtils.getString(jsonObj, "nomeDocumento");
            if (string == null) {
                string = "";
            }
            String nome = string;
            String string2 = JsonUtils.getString(jsonObj, "tipoDocumento");
            if (string2 == null) {
                string2 = "";
            }
            String tipoDocumento = string2;
            String string3 = JsonUtils.getString(jsonObj, "descrizione");
            if (string3 == null) {
                string3 = "";
            }
            String descrizione = string3;
            String string4 = JsonUtils.getString(jsonObj, "id");
            if (string4 == null) {
                string4 = "";
            }
            String id = string4;
            String string5 = JsonUtils.getString(jsonObj, "url");
            if (string5 == null) {
                string5 = "";
            }
            String url = string5;
            JsonElement jsonElement = jsonObj.has("assistito") ? jsonObj.get("assistito") : JsonNull.INSTANCE;
            // An absent "assistito" key is treated like a JSON null, so that field may be omitted.
            Intrinsics.checkNotNullExpressionValue(jsonElement, "aderenteJsonElement");
            String str2 = null;
            // Any non-object "assistito" (JSON null, string, array) skips holder details, and the
            // shorter constructor call below is used.
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject2 = jsonElement.getAsJsonObject();
                Intrinsics.checkNotNullExpressionValue(jsonObject2, "aderenteJsonObject");
                JsonObject jsonObj2 = jsonObject2;
                String string6 = JsonUtils.getString(jsonObj2, "nome");
                if (string6 == null) {
                    aderenteNome = "";
                } else {
                    aderenteNome = string6;
                }
                // Only the first name gets an "" default before joining with a single space.
                str2 = aderenteNome + " " + JsonUtils.getString(jsonObj2, "cognome");
                Boolean bool = JsonUtils.getBoolean(jsonObj2, "titolare");
                // The read check is a linear contains over the list on every document.
                return new Document(id, nome, descrizione, this.readDocumentIds.contains(id), dataInvio, url, tipoDocumento, str2, bool != null ? bool.booleanValue() : false);
            }
            return new Document(id, nome, descrizione, this.readDocumentIds.contains(id), dataInvio, url, tipoDocumento, str2, false);
        }
        return null;
    }
}
