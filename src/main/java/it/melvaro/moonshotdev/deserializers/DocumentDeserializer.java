/*
 * Converts a document JSON object into an image Attachment for Gson. An entry without idDocumento
 * yields null, so only identified documents become attachments. url and nome default to empty
 * strings, and every result is typed IMAGE whatever its content.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.Attachment.AttachmentType;
import java.lang.reflect.Type;

public final class DocumentDeserializer implements JsonDeserializer<Attachment> {
    @Override
    public Attachment deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String string;
        JsonObject asJsonObject = json != null ? json.getAsJsonObject() : null;
        if (asJsonObject == null || (string = JsonUtils.getString(asJsonObject, "idDocumento")) == null) {
            return null;
        }
        String str = "";
        String string2 = JsonUtils.getString(asJsonObject, "url");
        if (string2 != null) {
            str = string2;
        }
        String name = "";
        String string3 = JsonUtils.getString(asJsonObject, "nome");
        if (string3 != null) {
            name = string3;
        }
        // The id comes from idDocumento, which the guard above has already ensured is non-null.
        Attachment attachment2 = new Attachment(string, name, str, null, AttachmentType.IMAGE, null);
        return attachment2;
    }
}
