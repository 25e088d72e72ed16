// Backend stand-in, search area: facility search by name, service and distance, facility details,
// service/address suggestions, doctors, provinces, packages and the service category check of the gateway.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static backend.BackendServer.*;

final class SearchHandler {
    private final BackendServer s;

    SearchHandler(BackendServer server) {
        s = server;
        s.on("GET", "api/v2/struttura/search", false, this::search);
        s.on("GET", "api/struttura/details/{id}/{sede}", false, this::details);
        s.on("GET", "api/suggest/prestazione", false, this::suggestServices);
        s.on("GET", "api/suggest/prestazione/{id}/{sede}", false, this::facilityServices);
        s.on("GET", "api/suggest/indirizzo", false, this::suggestPlaces);
        s.on("GET", "api/ricerca/medico", true, this::doctors);
        s.on("GET", "api/ricerca/provincia", false, c -> Reply.ok(s.list("provinces")));
        s.on("GET", "api/ricerca/pacchetti", false, c -> Reply.ok(s.list("packages")));
        s.on("GET", "api/prenotazione/prestazioni/categoria/verifica", true, this::checkCategory);
    }

    static JsonObject facilityJson(JsonObject f) {
        return pick(f, "id", "sedeId", "codiceContratto", "nome", "descrizione", "indirizzo", "localita", "provincia", "lat", "lng", "servizio");
    }

    static JsonObject doctorJson(JsonObject d) {
        JsonObject o = pick(d, "id", "nome", "cognome", "codiceContratto", "specializzazione");
        o.addProperty("medico", str(d, "nome") + " " + str(d, "cognome"));
        return o;
    }

    static JsonObject service(JsonObject facility, String id) {
        if (facility == null || id == null) return null;
        for (JsonElement e : facility.getAsJsonArray("prestazioni")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject serviceByName(JsonObject facility, String name) {
        for (JsonElement e : facility.getAsJsonArray("prestazioni")) {
            if (str(e.getAsJsonObject(), "descrizione").equalsIgnoreCase(String.valueOf(name))) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean contains(String text, String pattern) {
        return pattern == null || (text != null && text.toLowerCase(Locale.ITALY).contains(pattern.toLowerCase(Locale.ITALY)));
    }

    private JsonObject facility(String id, String sede) {
        for (JsonElement e : s.list("facilities")) {
            JsonObject f = e.getAsJsonObject();
            if ((id.equals(str(f, "id")) || id.equals(str(f, "codiceContratto"))) && (sede == null || sede.equals(str(f, "sedeId")))) return f;
        }
        return null;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** One search path, three filters: nome, prestazione or servizio; near latitudine/longitudine, a suggested place or a town. */
    private Reply search(Call c) {
        String name = c.q("nome");
        String service = c.q("prestazione");
        String kind = c.q("servizio");
        if (service == null && kind == null && c.user == null) return Reply.error(401, "UNAUTHORIZED", "Sessione non valida o scaduta");
        double[] center = null;
        String town = null;
        if (c.q("latitudine") != null && c.q("longitudine") != null) {
            center = new double[]{Double.parseDouble(c.q("latitudine")), Double.parseDouble(c.q("longitudine"))};
        } else {
            String placeId = c.q("locationid");
            town = c.q("localita");
            for (JsonElement e : s.list("places")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "id").equals(placeId) || (town != null && str(p, "descrizione").toLowerCase(Locale.ITALY).startsWith(town.toLowerCase(Locale.ITALY)))) {
                    center = new double[]{p.get("lat").getAsDouble(), p.get("lng").getAsDouble()};
                }
            }
            if (placeId != null && center == null) return Reply.error(404, "LOCALITA_NON_TROVATA", "Localita' non trovata");
        }
        double radius = c.q("raggio") == null ? 30 : Double.parseDouble(c.q("raggio"));
        List<JsonObject> results = new ArrayList<>();
        for (JsonElement e : s.list("facilities")) {
            JsonObject f = e.getAsJsonObject();
            if (!contains(str(f, "nome"), name)) continue;
            if (kind != null && !f.getAsJsonArray("servizio").toString().toLowerCase(Locale.ITALY).contains(kind.toLowerCase(Locale.ITALY))) continue;
            if (center != null) {
                double distance = km(center[0], center[1], f.get("lat").getAsDouble(), f.get("lng").getAsDouble());
                if (distance > radius) continue;
                f = f.deepCopy();
                f.addProperty("distance", distance);
            } else if (town != null && !town.equalsIgnoreCase(str(f, "localita")) && !town.equalsIgnoreCase(str(f, "provincia"))) {
                continue;
            }
            JsonObject o = facilityJson(f);
            if (service != null) {
                JsonArray offered = new JsonArray();
                for (JsonElement p : f.getAsJsonArray("prestazioni")) {
                    JsonObject ps = p.getAsJsonObject();
                    if (!service.equals(str(ps, "id")) && !contains(str(ps, "descrizione"), service)) continue;
                    offered.add(obj("codicePrestazione", ps.get("id"), "prestazioneStrutturaSanitaria", ps.get("descrizione"),
                            "importo", ps.get("prezzoIntero"), "importoListino", ps.get("prezzoScontato"), "categoriaPrestazione", ps.get("categoriaPrestazione")));
                    if (!o.has("prezzoScontato")) {
                        o.add("prezzoScontato", ps.get("prezzoScontato"));
                        o.add("prezzoIntero", ps.get("prezzoIntero"));
                    }
                }
                if (offered.size() == 0) continue;
                o.add("prestazioneList", offered);
            }
            if (f.has("distance")) o.add("distance", f.get("distance"));
            results.add(o);
        }
        results.sort(Comparator.comparingDouble(o -> o.has("distance") ? o.get("distance").getAsDouble() : 0));
        JsonArray list = new JsonArray();
        results.forEach(list::add);
        return Reply.ok(obj("results", list, "searchInputDTO", center == null ? null
                : obj("latitudine", String.valueOf(center[0]), "longitudine", String.valueOf(center[1]))));
    }

    private Reply details(Call c) {
        JsonObject f = facility(c.seg(3), c.seg(4));
        return f == null ? Reply.error(404, "STRUTTURA_NON_TROVATA", "Struttura non trovata") : Reply.ok(facilityJson(f));
    }

    private Reply suggestServices(Call c) {
        String pattern = c.q("prestazione");
        Set<String> seen = new HashSet<>();
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("facilities")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("prestazioni")) {
                JsonObject ps = p.getAsJsonObject();
                if (contains(str(ps, "descrizione"), pattern) && seen.add(str(ps, "id"))) {
                    list.add(pick(ps, "id", "descrizione"));
                }
            }
        }
        return Reply.ok(list);
    }

    private Reply facilityServices(Call c) {
        JsonObject f = facility(c.seg(3), c.seg(4));
        if (f == null) return Reply.error(404, "STRUTTURA_NON_TROVATA", "Struttura non trovata");
        JsonArray list = new JsonArray();
        for (JsonElement p : f.getAsJsonArray("prestazioni")) {
            JsonObject ps = p.getAsJsonObject();
            if (!contains(str(ps, "descrizione"), c.q("prestazione"))) continue;
            JsonObject o = pick(ps, "id", "descrizione", "prezzoIntero", "prezzoScontato", "categoriaPrestazione");
            JsonArray doctors = new JsonArray();
            for (JsonElement code : ps.getAsJsonArray("medici")) {
                JsonObject d = doctorJson(s.find("doctors", "codiceContratto", code.getAsString()));
                copy(ps, d, "prezzoIntero", "prezzoScontato");
                doctors.add(d);
            }
            o.addProperty("scegliMedico", doctors.size() > 0);
            o.add("medici", doctors);
            list.add(o);
        }
        return Reply.ok(list);
    }

    private Reply suggestPlaces(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("places")) {
            JsonObject p = e.getAsJsonObject();
            if (!contains(str(p, "descrizione"), c.q("indirizzo"))) continue;
            list.add(pick(p, "id", "descrizione"));
        }
        return Reply.ok(list);
    }

    private Reply doctors(Call c) {
        JsonObject f = facility(String.valueOf(c.q("codiceStruttura")), c.q("codiceSede"));
        if (f == null) return Reply.error(404, "STRUTTURA_NON_TROVATA", "Struttura non trovata");
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("doctors")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "struttura").equals(str(f, "codiceContratto")) && contains(str(d, "nome") + " " + str(d, "cognome"), c.q("medico"))) {
                list.add(doctorJson(d));
            }
        }
        return Reply.ok(list);
    }

    /** A booked service may move to another category only within the same group (e.g. VISITA and DIAGNOSTICA). */
    private Reply checkCategory(Call c) {
        JsonObject groups = s.db.getAsJsonObject("categoryGroups");
        String from = str(groups, String.valueOf(c.q("categoria")));
        return Reply.ok(obj("result", from != null && from.equals(str(groups, String.valueOf(c.q("categoriaNew"))))));
    }
}
