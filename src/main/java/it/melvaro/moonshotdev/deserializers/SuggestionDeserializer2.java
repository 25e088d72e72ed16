/*
 * Maps one JSON object to a Suggerimento. It reads id and descrizione, turning each missing field
 * into an empty string, and attaches the search type fixed at construction.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Suggerimento;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestionDeserializer2 implements JsonDeserializer<Suggerimento> {
    /**
     * Copied into every result. The constructor rejects null through checkNotNullParameter.
     */
    private final Suggerimento.SearchType suggestionType;

    public SuggestionDeserializer2(Suggerimento.SearchType searchType) {
        Intrinsics.checkNotNullParameter(searchType, "type");
        this.suggestionType = searchType;
    }

    public Suggerimento deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        Suggerimento suggerimento;
        if (jsonElement != null) {
            // A non-object element makes getAsJsonObject throw, while a Java null element yields a
            // null suggestion.
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            Intrinsics.checkNotNullExpressionValue(asJsonObject, "suggestJson");
            String id = JsonUtils.getString(asJsonObject, "id");
            if (id == null) {
                id = "";
            }
            String descrizione = JsonUtils.getString(asJsonObject, "descrizione");
            if (descrizione == null) {
                descrizione = "";
            }
            suggerimento = new Suggerimento(id, descrizione, this.suggestionType, null);
        } else {
            suggerimento = null;
        }
        return suggerimento;
    }
}
