/*
 * Builds a Struttura (health-center record) from one JSON object. Missing text fields are replaced
 * with empty strings, and blank entries are dropped from the servizio list. An image uri is chosen
 * from the immagini sets, which parseImage turns into tag/(tipo, uri) pairs. Coordinates are kept
 * only when both lat and lng are positive. The requireLocation flag set at construction decides
 * whether records without coordinates are returned or discarded as null. Every result gets a new
 * random UUID, an empty sottoServizio list, the flag true and Type.DEFAULT.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HealthCenterDeserializer implements JsonDeserializer<Struttura> {
    /**
     * When true, deserialize returns null for any record whose coordinates fail the positivity
     * test.
     */
    private final boolean requireLocation;

    public HealthCenterDeserializer(boolean requireLocation) {
        this.requireLocation = requireLocation;
    }

    /**
     * Reads one immagini entry as its tag plus (tipo, uri) pairs from its uri array. It returns
     * null if the tag or the array is missing. Array items lacking tipo or uri are skipped, so a
     * tag whose items all lack them still yields a pair with an empty list. Each array item must
     * be a JSON object, or getAsJsonObject throws.
     */
    private final Pair<String, List<Pair<String, String>>> parseImage(JsonObject jsonObject) {
        List collection;
        String tag = JsonUtils.getString(jsonObject, "tag");
        Iterable<JsonElement> iterable = JsonUtils.getArray(jsonObject, "uri");
        if (iterable != null) {
            collection = new ArrayList();
            for (JsonElement dimensioneJson : iterable) {
                JsonElement dimensioneJson2 = dimensioneJson;
                Intrinsics.checkNotNullExpressionValue(dimensioneJson, "dimensioneJson");
                JsonObject asJsonObject = dimensioneJson2.getAsJsonObject();
                Intrinsics.checkNotNullExpressionValue(asJsonObject, "dimensioneJsonObject");
                String tipo = JsonUtils.getString(asJsonObject, "tipo");
                String uri = JsonUtils.getString(asJsonObject, "uri");
                Pair pair = null;
                if (!(tipo == null || uri == null)) {
                    pair = new Pair(tipo, uri);
                }
                if (pair != null) {
                    collection.add(pair);
                }
            }
        } else {
            collection = null;
        }
        if (!(tag == null || collection == null)) {
            return new Pair<>(tag, collection);
        }
        return null;
    }

    public Struttura deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        if (jsonElement != null) {
            // getAsJsonObject throws IllegalStateException for arrays, primitives and JSON null,
            // so only a Java null element reaches the final null return.
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            if (asJsonObject != null) {
                // Absent string fields become "" so that Struttura receives non-null values for
                // these fields.
                String id = JsonUtils.getString(asJsonObject, "id");
                if (id == null) {
                    id = "";
                }
                String sedeId = JsonUtils.getString(asJsonObject, "sedeId");
                if (sedeId == null) {
                    sedeId = "";
                }
                String codiceContratto = JsonUtils.getString(asJsonObject, "codiceContratto");
                if (codiceContratto == null) {
                    codiceContratto = "";
                }
                String nome = JsonUtils.getString(asJsonObject, "nome");
                if (nome == null) {
                    nome = "";
                }
                String indirizzo = JsonUtils.getString(asJsonObject, "indirizzo");
                if (indirizzo == null) {
                    indirizzo = "";
                }
                String provincia = JsonUtils.getString(asJsonObject, "provincia");
                if (provincia == null) {
                    provincia = "";
                }
                String localita = JsonUtils.getString(asJsonObject, "localita");
                if (localita == null) {
                    localita = "";
                }
                // Unlike the fields above, descrizione stays null when absent.
                String descrizione = JsonUtils.getString(asJsonObject, "descrizione");
                List<String> asList = CollectionsKt.emptyList();
                if (asJsonObject.has("servizio")) {
                    // A fresh Gson reads the value as a raw List. Each element is cast to String
                    // before the blank test, so entries must be JSON strings, and entries such as
                    // "  " are removed. A JSON null servizio makes fromJson return null, which the
                    // check below rejects with an exception.
                    List<String> asList2 = (List) new Gson().fromJson(asJsonObject.get("servizio"), List.class);
                    Intrinsics.checkNotNullExpressionValue(asList2, "servizioArray");
                    Collection arrayList = new ArrayList();
                    for (Object element : asList2) {
                        if (!StringsKt.isBlank((String) element)) {
                            arrayList.add(element);
                        }
                    }
                    asList = (List) arrayList;
                }
                String imageUri = null;
                // Uses the medium image of the MAIN set, falling back to the large one.
                if (asJsonObject.has("immagini")) {
                    // Entries that parseImage rejects are skipped before the search for the MAIN
                    // set.
                    JsonArray array = JsonUtils.getArray(asJsonObject, "immagini");
                    if (array != null) {
                        Collection arrayList2 = new ArrayList();
                        for (JsonElement jsonElement2 : array) {
                            Intrinsics.checkNotNullExpressionValue(jsonElement2, "it");
                            JsonObject asJsonObject2 = jsonElement2.getAsJsonObject();
                            Intrinsics.checkNotNullExpressionValue(asJsonObject2, "it.asJsonObject");
                            Pair<String, List<Pair<String, String>>> image = parseImage(asJsonObject2);
                            if (image != null) {
                                arrayList2.add(image);
                            }
                        }
                        // Linear search for the first pair tagged MAIN. Later MAIN sets are
                        // ignored, and with none imageUri stays null.
                        Iterator it = ((Iterable) arrayList2).iterator();
                        Object next;
                        while (true) {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                            if (Intrinsics.areEqual((String) ((Pair) next).getFirst(), "MAIN")) {
                                break;
                            }
                        }
                        Pair mainImage = (Pair) next;
                        if (mainImage != null) {
                            Iterator it2 = ((Iterable) mainImage.getSecond()).iterator();
                            Object next2;
                            while (true) {
                                if (!it2.hasNext()) {
                                    next2 = null;
                                    break;
                                }
                                next2 = it2.next();
                                // Tag comparisons here and below are exact and case-sensitive.
                                if (Intrinsics.areEqual((String) ((Pair) next2).getFirst(), "IMG_M")) {
                                    break;
                                }
                            }
                            Pair mediumImage = (Pair) next2;
                            imageUri = mediumImage != null ? (String) mediumImage.getSecond() : null;
                            // Example: a MAIN set holding only IMG_S and IMG_L yields the IMG_L
                            // uri. One holding only IMG_S yields null.
                            if (imageUri == null) {
                                Iterator it3 = ((Iterable) mainImage.getSecond()).iterator();
                                Object next3;
                                while (true) {
                                    if (!it3.hasNext()) {
                                        next3 = null;
                                        break;
                                    }
                                    next3 = it3.next();
                                    if (Intrinsics.areEqual((String) ((Pair) next3).getFirst(), "IMG_L")) {
                                        break;
                                    }
                                }
                                Pair largeImage = (Pair) next3;
                                if (largeImage != null) {
                                    imageUri = (String) largeImage.getSecond();
                                } else {
                                    imageUri = null;
                                }
                            }
                        } else {
                            imageUri = null;
                        }
                    }
                }
                Double lat = JsonUtils.getDouble(asJsonObject, "lat");
                // A missing lat or lng becomes 0.0, which then fails the positivity test below.
                double latitudine = lat != null ? lat.doubleValue() : 0.0d;
                Double lng = JsonUtils.getDouble(asJsonObject, "lng");
                double longitudine = lng != null ? lng.doubleValue() : 0.0d;
                Coordinates coordinates;
                // Both values must be strictly greater than zero. For example, lat 45.46 with lng
                // 9.19 gives Coordinates, while lng -0.12 or a missing lat gives null.
                if (latitudine > ((double) 0) && longitudine > ((double) 0)) {
                    coordinates = new Coordinates(latitudine, longitudine);
                } else {
                    coordinates = null;
                }
                if (this.requireLocation && coordinates == null) {
                    return null;
                }
                // A new UUID on every call means parsing the same JSON twice gives different local
                // ids. The third argument joins id and sedeId, so id 12 with sedeId 3 gives
                // "12-3", and a missing id gives "-3".
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
                List<String> sottoServizio = CollectionsKt.emptyList();
                return new Struttura(uuid, id, id + '-' + sedeId, sedeId, codiceContratto, nome, descrizione, indirizzo, localita, provincia, coordinates, asList, sottoServizio, imageUri, true, Struttura.Type.DEFAULT);
            }
        }
        return null;
    }
}
