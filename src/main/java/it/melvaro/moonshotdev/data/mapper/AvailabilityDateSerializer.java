/*
 * Converts one AvailableDay into the JSON object used for each day of a booking request. The
 * object holds the day's hours as a string array under "disponibilitaLst" and its date as "start".
 */
package it.melvaro.moonshotdev.data.mapper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AvailabilityDateSerializer implements JsonSerializer<AvailableDay> {

    private final String dateFormatPattern = "yyyy-MM-dd";
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    public JsonElement serialize(AvailableDay src, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject body = new JsonObject();

        JsonArray array = new JsonArray();
        for (Integer it : src.getHours()) {

            // Each hour is sent as a string, so 9 becomes "9". intValue() unboxes every entry, so
            // a null hour in the list throws a NullPointerException.
            array.add(String.valueOf(it.intValue()));
        }
        body.add("disponibilitaLst", array);

        // The date is written with a four-digit year, then a two-digit month and a two-digit day,
        // joined by hyphens.
        body.addProperty("start", dateFormat.format(src.getDate()));
        return body;
    }
}
