package it.melvaro.moonshotdev.extensions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Estensioni di utilità per oggetti JSON per analizzare tipi di dati specifici.
 */
public final class JsonUtils {

    /**
     * Analizza un elemento booleano presente nell'oggetto JSON.
     *
     * @param $this l'oggetto JSON principale in cui cercare.
     * @param key   la chiave del valore booleano nel JSON.
     * @return il valore booleano analizzato o null se non trovato.
     */
    public static final Boolean parseBoolean(JsonObject $this, String key) {
        // Gson's getAsBoolean parses a string such as "true" case-insensitively; for a JSON object
        // or array it throws instead of returning null.
        JsonElement jsonElement = $this.get(key);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            return jsonElement.getAsBoolean();
        }
        return null;
    }

    /**
     * Analizza una data da un elemento corrispondente nell'oggetto JSON utilizzando un modello e
     * una localizzazione specificati.
     *
     * @param $this   l'oggetto JSON principale in cui cercare.
     * @param key     la chiave della stringa della data nel JSON.
     * @param pattern il modello per analizzare la data.
     * @param locale  la localizzazione per l'analisi della data.
     * @return la data analizzata o null se non trovata.
     */
    public static
    final Date parseDate(JsonObject $this, String key, String pattern, Locale locale) {
        // Missing, JSON null and non-primitive values all give null, so the caller cannot tell
        // them apart.
        String string = parseString($this, key);

        if (string != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, locale);
            try {
                // SimpleDateFormat.parse may ignore trailing text after a matched prefix; an
                // unparseable string gives null.
                return dateFormat.parse(string);
            } catch (ParseException rx) {
                return null;
            }
        } else {
            return null; // Return null if the element is null.
        }
    }

    /**
     * Bit 2 of the mask substitutes the default pattern and bit 4 the default locale; other bits
     * are ignored.
     */
    public static Date parseDate$default(JsonObject $this, String key, String pattern, Locale locale,
                            int mask, Object marker) {
        if((mask & 2) != 0) {
            // Z expects a numeric offset such as +0100; a literal "Z" suffix does not parse and
            // yields null.
            pattern = "yyyy-MM-dd\'T\'HH:mm:ss.SSSZ";
        }

        if((mask & 4) != 0) {
            // With the device locale, month or day names in the input may not match.
            locale = Locale.getDefault();
        }

        return parseDate($this, key, pattern, locale);
    }


    /**
     * Analizza una data da un elemento corrispondente nell'oggetto JSON in base a un modello e
     * localizzazione specificati.
     *
     * @param $this   l'oggetto JSON di cui fa parte l'elemento da analizzare.
     * @param key     la chiave dell'elemento JSON che rappresenta la data.
     * @param pattern il modello per analizzare la data.
     * @param locale  la localizzazione per l'analisi della data.
     * @return la data analizzata o null se non trovata.
     */
    public static
    final Date parseDate2(JsonObject $this, String key, String pattern, Locale locale) {
        String string = parseString($this, key);

        if (string != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, locale);
            try {
                return dateFormat.parse(string);
            } catch (ParseException rx) {
                return null;
            }
        } else {
            return null; // Return null if the element is null.
        }

    }

    /**
     * Same mask rules as parseDate$default, with a date-only default pattern.
     */
    public static Date parseDate2$default(JsonObject $this, String key, String pattern, Locale locale,
                                      int mask, Object marker) {
        if((mask & 2) != 0) {
            pattern = "yyyy-MM-dd";
        }

        if((mask & 4) != 0) {
            locale = Locale.getDefault();
        }

        return parseDate2($this, key, pattern, locale);
    }

    /**
     * Analizza un elemento double da un elemento corrispondente nell'oggetto JSON.
     *
     * @param $this l'oggetto JSON principale in cui cercare.
     * @param key   la chiave del valore double nel JSON.
     * @return il valore double analizzato o null se non trovato.
     */
    public static
    final Double parseDouble(JsonObject $this, String key) {
        JsonElement jsonElement = $this.get(key);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            try {
                // Numeric strings such as "1.5" parse as well, but arrays and objects throw
                // IllegalStateException, which is not caught.
                return jsonElement.getAsDouble();
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Analizza un elemento intero da un elemento corrispondente nell'oggetto JSON.
     *
     * @param $this l'oggetto JSON principale in cui cercare.
     * @param key   la chiave del valore intero nel JSON.
     * @return il valore intero analizzato o null se non trovato.
     */
    public static
    final Integer parseInt(JsonObject $this, String key) {
        JsonElement jsonElement = $this.get(key);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            try {
                // A fraction such as 1.5 throws NumberFormatException and gives null; values out
                // of the int range are also rejected.
                return jsonElement.getAsInt();
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Analizza un tag come array in un elemento corrispondente nell'oggetto JSON.
     *
     * @param $this l'oggetto JSON superiore in cui cercare.
     * @param key   la chiave del valore dell'array nel JSON.
     * @return l'array analizzato o null se non trovato.
     */
    public static final JsonArray parseJsonArray(JsonObject $this, String key) {
        JsonElement jsonElement = $this.get(key);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            // A value of another type gives null instead of throwing.
            return jsonElement instanceof JsonArray ? (JsonArray) jsonElement : null;
        } else {
            return null;
        }
    }

    /**
     * Analizza un tag come oggetto in un elemento corrispondente nell'oggetto JSON.
     *
     * @param $this l'oggetto JSON superiore in cui cercare.
     * @param key   la chiave del valore dell'oggetto nel JSON.
     * @return l'oggetto analizzato o null se non trovato.
     */
    public static
    final JsonObject parseJsonObject(JsonObject $this, String key) {
        JsonElement jsonElement = $this.get(key);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            return jsonElement instanceof JsonObject ? (JsonObject) jsonElement : null;
        } else {
            return null;
        }
    }

    /**
     * Analizza un elemento long da un elemento corrispondente nell'oggetto JSON.
     *
     * @param $this l'oggetto JSON superiore in cui cercare.
     * @param key   la chiave del valore long nel JSON.
     * @return l'elemento long analizzato o null se non trovato.
     */
    public static
    final Long parseLong(JsonObject $this, String key) {
        JsonElement jsonElement = $this.get(key);
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            try {
                // Like parseInt, non-integral values give null; arrays and objects still throw.
                return jsonElement.getAsLong();
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Analizza un elemento stringa da un elemento corrispondente nell'oggetto JSON.
     *
     * @param $this l'oggetto JSON superiore in cui cercare.
     * @param key   la chiave del valore stringa nel JSON.
     * @return la stringa analizzata o null se non trovata.
     */
    public static
    final String parseString(JsonObject $this, String key) {

        JsonElement jsonElement = $this.get(key);

        if (jsonElement != null && !jsonElement.isJsonNull()) {
            try {
                // A number or boolean is returned as its text; e.g. 12 gives "12".
                return jsonElement.getAsString();
            } catch (UnsupportedOperationException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    // The names the deserializers call: each reads the member like its parse* counterpart above.
    public static String getString(JsonObject $this, String key) {
        return parseString($this, key);
    }

    public static String getStringOrNull(JsonObject $this, String key) {
        return parseString($this, key);
    }

    public static Boolean getBoolean(JsonObject $this, String key) {
        return parseBoolean($this, key);
    }

    public static Double getDouble(JsonObject $this, String key) {
        return parseDouble($this, key);
    }

    public static Long getLong(JsonObject $this, String key) {
        return parseLong($this, key);
    }

    public static Integer getInt(JsonObject $this, String key) {
        return parseInt($this, key);
    }

    public static JsonArray getJsonArray(JsonObject $this, String key) {
        return parseJsonArray($this, key);
    }

    public static JsonArray getArray(JsonObject $this, String key) {
        return parseJsonArray($this, key);
    }

    /**
     * A server timestamp (yyyy-MM-dd'T'HH:mm:ss.SSSZ), or null when absent or malformed.
     */
    public static Date getDate(JsonObject $this, String key) {
        return parseDate$default($this, key, null, null, 6, null);
    }

    public static Date getDate(JsonObject $this, String key, String pattern) {
        return parseDate$default($this, key, pattern, null, 4, null);
    }

    public static Date getDate(JsonObject $this, String key, String pattern, Locale locale) {
        return parseDate$default($this, key, pattern, locale, locale == null ? 4 : 0, null);
    }

    public static Date getDate$default(JsonObject $this, String key, String pattern, Locale locale, int mask, Object marker) {
        return parseDate$default($this, key, pattern, locale, mask, marker);
    }

    public static Date getDateWithPattern(JsonObject $this, String key, String pattern, Locale locale) {
        return getDate($this, key, pattern, locale);
    }

    /**
     * An ISO-8601 date or date-time (e.g. "1980-05-12" or "1980-05-12T00:00:00.000Z"), or null.
     */
    public static Date getDateTime(JsonObject $this, String key) {
        String string = parseString($this, key);
        try {
            return string != null ? DateTime.parse(string).toDate() : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
