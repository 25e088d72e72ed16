/*
 * Turns a JSON object holding a "start" day (yyyy-MM-dd) and a "disponibilitaLst" array into an
 * AvailableDay. The result is null when the input is not an object or the date is missing or
 * unparseable. A missing array gives an empty time list, not a null one.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AvailabilityAdapter implements JsonDeserializer<AvailableDay> {
    @Override
    public AvailableDay deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonArray jsonArray;
        List list = null;
        List emptyList;
        JsonObject jsonObject = json instanceof JsonObject ? (JsonObject) json : null;
        JsonObject jsonObj = jsonObject;
        if (jsonObj != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
            // The date pattern is parsed with the device's default locale.
            Date date = JsonUtils.getDate(jsonObj, "start", "yyyy-MM-dd", locale);
            if (date != null) {
                jsonArray = JsonUtils.getJsonArray(jsonObj, "disponibilitaLst");
                if (jsonArray != null) {
                    List<Integer> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jsonArray, 10));
                    for (JsonElement item : jsonArray) {
                        // Each entry is read as a string and parsed as an int, so both "9" and 9
                        // give 9. A non-integer entry such as "9.5" throws NumberFormatException
                        // and aborts the whole day.
                        destination.add(Integer.parseInt(item.getAsString()));
                    }
                    list = destination;
                }
                // A null list here means the array was absent; it becomes an empty list so
                // AvailableDay always receives a list.
                if (list == null) {
                    emptyList = CollectionsKt.emptyList();
                } else {
                    emptyList = list;
                }
                List times = emptyList;
                return new AvailableDay(date, times);
            }
        }
        return null;
    }
}
