// Backend stand-in, bookings area: bookings and their life cycle, notices, documents (served as PDF),
// support tickets, stored payment cards and the card registration page (a billing stand-in that
// answers unpaid unless a test approves payments) of the gateway.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.*;

final class BookingHandler {
    private static final List<String> TO_CONFIRM = Arrays.asList("DA_CONFERMARE", "PRESA_IN_CARICO", "DA_CONFERMARE_CICLO_CURA");
    private static final List<String> CLOSED = Arrays.asList("CANCELLATA", "ESEGUITA", "RIACCREDITO");
    private final BackendServer s;
    /** Uploaded booking attachments: document id -> {file name, bytes}. */
    private final Map<String, Object[]> attachments = new HashMap<>();
    /** Open card registration pages: page id -> {account, holder name, OK path, KO path}. */
    private final Map<String, String[]> cardPages = new HashMap<>();

    BookingHandler(BackendServer server) {
        s = server;
        s.on("GET", "api/v2/prenotazione/APP/in-programma", true, c -> list(c, "in-programma"));
        s.on("GET", "api/v2/prenotazione/APP/da-confermare", true, c -> list(c, "da-confermare"));
        s.on("GET", "api/v2/prenotazione/APP/archiviate", true, c -> list(c, "archiviate"));
        s.on("GET", "api/v2/prenotazione/APP/dettaglio", true, c -> detail(c, c.q("idPrenotazione")));
        s.on("GET", "api/prenotazione/{id}/APP", true, c -> detail(c, c.seg(2)));
        s.on("POST", "api/prenotazione/APP", true, this::create);
        s.on("PUT", "api/prenotazione/{id}/APP", true, this::upload);
        s.on("POST", "api/prenotazione/{id}/conferma", true, this::confirm);
        s.on("PUT", "api/prenotazione/annulla/{id}", true, this::cancel);
        s.on("GET", "api/v2/prenotazione/APP/modifica/disponibilita/{id}", true, this::changeable);
        s.on("POST", "api/v2/prenotazione/APP/modifica/disponibilita/{id}", true, c -> availability(c, c.seg(6)));
        s.on("POST", "api/prenotazione/{id}/riprenota", true, c -> availability(c, c.seg(2)));
        s.on("POST", "api/prenotazione/check/APP", true, this::check);
        s.on("GET", "api/v2/notifica/assistito", true, this::notices);
        s.on("GET", "api/v2/notifica/info", true, this::noticeInfo);
        s.on("PUT", "api/notifica/stato/{id}", true, this::markRead);
        s.on("GET", "api/documenti", true, this::documents);
        s.on("GET", "api/documenti/{id}", true, c -> document(c, c.seg(2)));
        s.on("GET", "api/v2/documenti/{tipo}/{id}", true, c -> document(c, c.seg(4)));
        s.on("GET", "{file}", false, this::publicPdf);
        s.on("GET", "api/ticketing/lista", true, c -> Reply.ok(tickets(c)));
        s.on("POST", "api/ticketing/inserisci", true, this::openTicket);
        s.on("GET", "api/ticketing/dettaglio", true, this::ticket);
        s.on("GET", "api/ticketing/{id}/messaggi", true, this::messages);
        s.on("POST", "api/ticketing/{id}/messaggi", true, this::sendMessage);
        s.on("GET", "api/pagamenti/cartecreditoregistrate", true, this::cards);
        s.on("GET", "api/pagamenti/cartacreditobyid/{walletId}", true, this::card);
        s.on("POST", "api/mercury/initialize", true, this::startCardPage);
        s.on("GET", "mercury/pagina/{id}", false, this::cardPage);
        s.on("POST", "api/mercury/delete", true, this::deleteCard);
    }

    // ---- bookings ----

    private static String listOf(JsonObject b) {
        if (CLOSED.contains(str(b, "stato"))) return "archiviate";
        if (TO_CONFIRM.contains(str(b, "stato"))) return "da-confermare";
        boolean past = b.has("dataPrenotazione") && !b.get("dataPrenotazione").isJsonNull()
                && b.get("dataPrenotazione").getAsLong() < System.currentTimeMillis();
        return past ? "archiviate" : "in-programma";
    }

    private Reply list(Call c, String which) {
        if (s.unchangedSince("bookings", c)) return Reply.empty(204);
        JsonArray ids = new JsonArray();
        for (JsonObject b : s.owned("bookings", c)) {
            if (listOf(b).equals(which)) ids.add(pick(b, "id"));
        }
        return Reply.ok(ids);
    }

    private JsonObject booking(Call c, String id) {
        return id == null ? null : s.ownedOne("bookings", "id", id, c);
    }

    private static Reply notFound() {
        return Reply.error(404, "PRENOTAZIONE_NON_TROVATA", "Prenotazione non trovata");
    }

    private Reply detail(Call c, String id) {
        JsonObject b = booking(c, id);
        return b == null ? notFound() : Reply.ok(detailJson(c, b));
    }

    private static String[] actions(String stato) {
        switch (stato) {
            case "PRESA_IN_CARICO": return new String[]{"MODIFICA", "ELIMINA", "ALLEGA_DOCUMENTO"};
            case "DA_CONFERMARE": return new String[]{"CONFERMA_APPUNTAMENTO", "RIPRENOTA", "ELIMINA"};
            case "CONFERMATA": return new String[]{"SELEZIONA_METODO_PAGAMENTO", "ALLEGA_DOCUMENTO", "ELIMINA"};
            case "ESEGUITA": return new String[]{"FEEDBACK", "RIPETI"};
            case "CANCELLATA": return new String[]{"RIPETI"};
            default: return new String[]{"ALLEGA_DOCUMENTO"};
        }
    }

    private JsonObject detailJson(Call c, JsonObject b) {
        JsonObject o = pick(b, "id", "stato", "descrizione", "note");
        o.addProperty("dataPrenotazione", dt(b.get("dataPrenotazione")));
        o.addProperty("alert", TO_CONFIRM.contains(str(b, "stato")) && !b.get("dataPrenotazione").isJsonNull());
        o.addProperty("showPopupXmeProtezione", false);
        JsonArray funzioni = new JsonArray();
        for (String a : actions(str(b, "stato"))) funzioni.add(obj("tipo", a));
        o.add("funzioni", funzioni);
        JsonArray data = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("data")) {
            JsonObject day = e.getAsJsonObject().deepCopy();
            day.addProperty("start", format(day.get("start").getAsLong(), "yyyy-MM-dd"));
            data.add(day);
        }
        o.add("data", data);
        JsonObject pay = b.getAsJsonObject("pagamento");
        JsonObject card = str(pay, "walletid") == null ? null : s.find("cards", "walletid", str(pay, "walletid"));
        // The booking's card comes without the wallet card's id: the app stores it apart, under an id of its own.
        JsonObject paid = card == null ? null : cardJson(card);
        if (paid != null) paid.remove("id");
        o.add("pagamento", obj("metodo", pay.get("metodo"), "carta", paid));
        o.add("paziente", person(c, b.get("paziente").getAsString()));
        JsonObject facility = s.find("facilities", "codiceContratto", str(b, "struttura"));
        o.add("struttura", SearchHandler.facilityJson(facility));
        JsonArray prestazioni = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("prestazioni")) {
            JsonObject ref = e.getAsJsonObject();
            JsonObject service = SearchHandler.service(facility, str(ref, "id"));
            JsonObject p = service == null ? pick(ref, "id") : pick(service, "id", "descrizione", "prezzoIntero", "prezzoScontato", "categoriaPrestazione");
            JsonObject doctor = str(ref, "medico") == null ? null : s.find("doctors", "codiceContratto", str(ref, "medico"));
            if (doctor != null) p.add("medico", SearchHandler.doctorJson(doctor));
            prestazioni.add(p);
        }
        o.add("prestazioni", prestazioni);
        JsonArray allegati = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("allegati")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("url", c.base + "api/documenti/" + str(a, "idDocumento"));
            allegati.add(a);
        }
        o.add("allegati", allegati);
        return o;
    }

    /** The patient of a booking: the account holder or one of the account's members. */
    private JsonObject person(Call c, String id) {
        JsonObject p = id.equals(c.user.get("id").getAsString()) ? c.user : s.ownedOne("members", "id", id, c);
        return p == null ? null : BackendServer.member(c.user, p);
    }

    private Reply create(Call c) {
        Map<String, List<Object[]>> parts = c.parts();
        if (!parts.containsKey("prenotazione")) return Reply.error(400, "DATI_NON_VALIDI", "Parte 'prenotazione' mancante");
        JsonObject sent = JsonParser.parseString(new String((byte[]) parts.get("prenotazione").get(0)[1], StandardCharsets.UTF_8)).getAsJsonObject();
        String patient = sent.getAsJsonObject("paziente").get("id").getAsString();
        if (person(c, patient) == null) return Reply.error(400, "PAZIENTE_NON_VALIDO", "Assistito non valido");
        JsonObject facility = s.find("facilities", "codiceContratto", str(sent.getAsJsonObject("struttura"), "codiceContratto"));
        if (facility == null) return Reply.error(400, "STRUTTURA_NON_VALIDA", "Struttura non trovata");
        JsonArray services = new JsonArray();
        for (JsonElement e : sent.getAsJsonArray("prestazioni")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject known = SearchHandler.service(facility, str(p, "id"));
            if (known == null) known = SearchHandler.serviceByName(facility, str(p, "descrizione"));
            if (known == null) return Reply.error(400, "PRESTAZIONE_NON_VALIDA", "Prestazione non erogata dalla struttura");
            services.add(obj("id", known.get("id"), "medico", p.has("medico") ? p.getAsJsonObject("medico").get("codiceContratto") : null));
        }
        if (services.size() == 0) return Reply.error(400, "PRESTAZIONE_NON_VALIDA", "Nessuna prestazione richiesta");
        JsonObject pay = sent.has("pagamento") ? sent.getAsJsonObject("pagamento") : new JsonObject();
        JsonObject pagamento = obj("metodo", str(pay, "metodo") != null ? str(pay, "metodo") : "IN_STRUTTURA",
                "walletid", pay.has("carta") ? pay.getAsJsonObject("carta").get("walletid") : null);
        String first = services.get(0).getAsJsonObject().get("id").getAsString();
        JsonObject b = obj("id", s.nextId(), "account", c.user.get("id"), "paziente", patient, "struttura", facility.get("codiceContratto"),
                "stato", "PRESA_IN_CARICO", "dataPrenotazione", null, "descrizione", str(SearchHandler.service(facility, first), "descrizione"),
                "note", sent.get("note"), "prestazioni", services, "data", days(sent.getAsJsonArray("data")), "pagamento", pagamento,
                "allegati", new JsonArray());
        addFiles(b, parts.get("files[]"));
        s.list("bookings").add(b);
        s.changed("bookings", c.userId());
        JsonObject made = detailJson(c, b);
        made.addProperty("showPopupXmeProtezione", true); // the protection offer follows a booking just made
        return Reply.ok(made);
    }

    /** Availability days as sent by the app ({start yyyy-MM-dd, disponibilitaLst}), kept with start in milliseconds. */
    private static JsonArray days(JsonArray sent) {
        JsonArray days = new JsonArray();
        if (sent == null) return days;
        for (JsonElement e : sent) {
            JsonObject day = e.getAsJsonObject().deepCopy();
            Date start = parseAny(str(day, "start"));
            if (start == null) throw new IllegalArgumentException("data di disponibilita' non valida");
            day.addProperty("start", start.getTime());
            days.add(day);
        }
        return days;
    }

    private void addFiles(JsonObject b, List<Object[]> files) {
        if (files == null) return;
        for (Object[] file : files) {
            String id = "ALL" + s.nextId();
            attachments.put(id, file);
            b.getAsJsonArray("allegati").add(obj("idDocumento", id, "nome", file[0] == null ? id : file[0]));
        }
    }

    private Reply upload(Call c) {
        JsonObject b = booking(c, c.seg(2));
        if (b == null) return notFound();
        if (CLOSED.contains(str(b, "stato"))) return Reply.error(409, "STATO_NON_VALIDO", "Prenotazione chiusa");
        addFiles(b, c.parts().get("files[]"));
        s.changed("bookings", c.userId());
        JsonObject made = detailJson(c, b);
        made.addProperty("showPopupXmeProtezione", true); // the protection offer follows a booking just made
        return Reply.ok(made);
    }

    /** One path, three jobs: pay (body with metodo; a proposed date is confirmed with it), re-date (?dataAppuntamento) or confirm the proposed date. */
    private Reply confirm(Call c) {
        JsonObject b = booking(c, c.seg(2));
        if (b == null) return notFound();
        JsonObject body = c.raw.length == 0 ? new JsonObject() : c.json();
        String stato = str(b, "stato");
        if (str(body, "metodo") != null) {
            boolean proposed = "DA_CONFERMARE".equals(stato) && !b.get("dataPrenotazione").isJsonNull();
            if (!"CONFERMATA".equals(stato) && !proposed) return Reply.error(409, "STATO_NON_VALIDO", "La prenotazione non e' da pagare");
            String metodo = str(body, "metodo");
            JsonObject pagamento = obj("metodo", metodo);
            if ("IN_STRUTTURA".equals(metodo)) {
                b.addProperty("stato", "PAGA_IN_STRUTTURA");
            } else {
                if ("CARTA_CREDITO".equals(metodo)) {
                    String wallet = body.has("carta") ? str(body.getAsJsonObject("carta"), "walletid") : null;
                    if (wallet == null || s.ownedOne("cards", "walletid", wallet, c) == null) return Reply.error(400, "CARTA_NON_VALIDA", "Carta non registrata");
                    pagamento.addProperty("walletid", wallet);
                } else if (!"CONTO_CORRENTE".equals(metodo) || !"BANCA".equals(str(c.user, "userType"))) {
                    return Reply.error(400, "METODO_NON_VALIDO", "Metodo di pagamento non disponibile");
                }
                if (!BackendServer.paymentsApproved()) return Reply.error(402, "PAGAMENTO_KO", "Pagamento non riuscito");
                b.addProperty("stato", "PAGATA");
            }
            b.add("pagamento", pagamento);
        } else if (c.q("dataAppuntamento") != null) {
            Date when = parseAny(c.q("dataAppuntamento"));
            if (when == null || when.getTime() < System.currentTimeMillis()) return Reply.error(400, "DATA_NON_VALIDA", "Data dell'appuntamento non valida");
            if (CLOSED.contains(stato)) return Reply.error(409, "STATO_NON_VALIDO", "Prenotazione chiusa");
            b.addProperty("dataPrenotazione", when.getTime());
            b.addProperty("stato", "CONFERMATA");
        } else {
            if (!"DA_CONFERMARE".equals(stato) || b.get("dataPrenotazione").isJsonNull()) {
                return Reply.error(409, "STATO_NON_VALIDO", "Nessun appuntamento da confermare");
            }
            b.addProperty("stato", "CONFERMATA");
        }
        s.changed("bookings", c.userId());
        JsonObject made = detailJson(c, b);
        made.addProperty("showPopupXmeProtezione", true); // the protection offer follows a booking just made
        return Reply.ok(made);
    }

    private Reply cancel(Call c) {
        JsonObject b = booking(c, c.seg(3));
        if (b == null) return notFound();
        if (CLOSED.contains(str(b, "stato")) || "PAGATA".equals(str(b, "stato"))) {
            return Reply.error(409, "STATO_NON_VALIDO", "La prenotazione non puo' essere annullata");
        }
        b.addProperty("stato", "CANCELLATA");
        s.changed("bookings", c.userId());
        JsonObject made = detailJson(c, b);
        made.addProperty("showPopupXmeProtezione", true); // the protection offer follows a booking just made
        return Reply.ok(made);
    }

    /** The booking as the change screen reads it: each service says whether the facility still offers it as booked. */
    private Reply changeable(Call c) {
        JsonObject b = booking(c, c.seg(6));
        if (b == null) return notFound();
        JsonObject detail = detailJson(c, b);
        JsonObject facility = s.find("facilities", "codiceContratto", str(b, "struttura"));
        for (JsonElement e : detail.getAsJsonArray("prestazioni")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject service = SearchHandler.service(facility, str(p, "id"));
            String medico = p.has("medico") ? str(p.getAsJsonObject("medico"), "codiceContratto") : null;
            boolean doctorOk = medico == null || (service != null && service.getAsJsonArray("medici").toString().contains("\"" + medico + "\""));
            p.add("modifica", obj("tipologiaModifica", service == null ? "NO_CONVENZIONE_PRESTAZIONE" : doctorOk ? "NESSUNA" : "NO_CONVENZIONE_MEDICO"));
        }
        return Reply.ok(pick(detail, "paziente", "struttura", "prestazioni"));
    }

    private Reply availability(Call c, String id) {
        JsonObject b = booking(c, id);
        if (b == null) return notFound();
        if (CLOSED.contains(str(b, "stato")) && !"CANCELLATA".equals(str(b, "stato"))) {
            return Reply.error(409, "STATO_NON_VALIDO", "Prenotazione chiusa");
        }
        JsonObject body = c.json();
        JsonArray days = days(body.getAsJsonArray("disponibilita"));
        if (days.size() == 0) return Reply.error(400, "DISPONIBILITA_MANCANTE", "Indicare almeno un giorno di disponibilita'");
        b.add("data", days);
        if (body.has("note")) b.add("note", body.get("note"));
        b.addProperty("stato", "PRESA_IN_CARICO");
        b.add("dataPrenotazione", null);
        s.changed("bookings", c.userId());
        JsonObject made = detailJson(c, b);
        made.addProperty("showPopupXmeProtezione", true); // the protection offer follows a booking just made
        return Reply.ok(made);
    }

    private Reply check(Call c) {
        String id = c.q("idPrenotazione");
        if (id == null && c.raw.length > 0) {
            JsonElement body = c.body();
            id = body.isJsonObject() ? str(body.getAsJsonObject(), "idPrenotazione") : body.getAsString();
        }
        JsonObject b = booking(c, id);
        if (b == null) return notFound();
        return Reply.ok(obj("result", !CLOSED.contains(str(b, "stato"))));
    }

    // ---- notices ----

    private Reply notices(Call c) {
        if (s.unchangedSince("notices", c)) return Reply.empty(204);
        String filter = c.q("filtro");
        JsonArray results = new JsonArray();
        for (JsonObject n : s.owned("notices", c)) {
            if (filter != null && !filter.equalsIgnoreCase(str(n, "stato"))) continue;
            JsonObject o = pick(n, "idNotifica", "titolo", "testo", "tipo", "codicePrenotazione", "stato", "info");
            o.addProperty("data", dt(n.get("data")));
            results.add(o);
        }
        return Reply.ok(obj("results", results));
    }

    private Reply noticeInfo(Call c) {
        JsonObject n = s.ownedOne("notices", "idNotifica", String.valueOf(c.q("idNotifica")), c);
        if (n == null) return Reply.error(404, "NOTIFICA_NON_TROVATA", "Notifica non trovata");
        JsonObject info = n.has("dettaglio") ? n.getAsJsonObject("dettaglio").deepCopy() : new JsonObject();
        if (info.has("dataOraAppuntamenti")) {
            JsonArray dates = new JsonArray();
            for (JsonElement d : info.getAsJsonArray("dataOraAppuntamenti")) dates.add(dt(d));
            info.add("dataOraAppuntamenti", dates);
        }
        return Reply.ok(info);
    }

    private Reply markRead(Call c) {
        JsonObject n = s.ownedOne("notices", "idNotifica", c.seg(3), c);
        if (n == null) return Reply.error(404, "NOTIFICA_NON_TROVATA", "Notifica non trovata");
        n.addProperty("stato", "LETTA");
        s.changed("notices", c.userId());
        return Reply.ok(new JsonObject());
    }

    // ---- documents ----

    private Reply documents(Call c) {
        if (s.unchangedSince("documents", c)) return Reply.empty(204);
        JsonArray results = new JsonArray();
        for (JsonObject d : s.owned("documents", c)) {
            JsonObject o = pick(d, "id", "nomeDocumento", "tipoDocumento", "descrizione");
            o.addProperty("data", dt(d.get("data")));
            String tipo = str(d, "tipoDocumento");
            o.addProperty("url", c.base + (tipo.isEmpty() ? "api/documenti/" : "api/v2/documenti/" + tipo + "/") + str(d, "id"));
            o.add("assistito", pick(person(c, str(d, "assistito")), "nome", "cognome", "titolare"));
            results.add(o);
        }
        return Reply.ok(obj("results", results));
    }

    private Reply document(Call c, String id) {
        Object[] file = attachments.get(id);
        if (file != null) return new Reply(200, (byte[]) file[1], "application/octet-stream");
        JsonObject d = s.ownedOne("documents", "id", id, c);
        if (d == null) return Reply.error(404, "DOCUMENTO_NON_TROVATO", "Documento non trovato");
        JsonObject p = person(c, d.get("assistito").getAsString());
        return Reply.pdf(str(d, "nomeDocumento"), str(d, "descrizione"),
                "Assistito: " + str(p, "nome") + " " + str(p, "cognome"),
                "Data: " + format(d.get("data").getAsLong(), "dd/MM/yyyy"));
    }

    /** The information PDFs the app opens at the server root (Informativa.pdf, TerminiCondizioni.pdf, ...). */
    private Reply publicPdf(Call c) {
        String file = c.seg(0);
        if (!file.endsWith(".pdf")) return Reply.error(404, "NOT_FOUND", "Risorsa non trovata");
        return Reply.pdf(file.substring(0, file.length() - 4).replace('-', ' '), "Documento informativo del servizio.");
    }

    // ---- tickets ----

    private JsonObject ticketJson(Call c, JsonObject t) {
        JsonObject o = pick(t, "idTicket", "oggetto", "testo");
        String contract = c.user.has("contractId") ? str(c.user, "contractId") : "";
        o.add("codiceFiscale", c.user.get("codFiscale"));
        o.addProperty("codiceContratto", contract);
        o.addProperty("numeroContratto", contract);
        o.addProperty("dataApertura", format(t.get("dataApertura").getAsLong(), TICKET_DATE));
        o.addProperty("dataAggiornamento", format(t.get("dataAggiornamento").getAsLong(), TICKET_DATE));
        return o;
    }

    private JsonArray tickets(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject t : s.owned("tickets", c)) list.add(ticketJson(c, t));
        return list;
    }

    private Reply openTicket(Call c) {
        JsonObject b = c.json();
        if (!Arrays.asList("App", "Pagamenti", "Prenotazioni", "Visita medica", "Contratto").contains(str(b, "oggetto"))) {
            return Reply.error(400, "OGGETTO_NON_VALIDO", "Oggetto della segnalazione non valido");
        }
        if (str(b, "testo") == null || str(b, "testo").isBlank()) return Reply.error(400, "TESTO_MANCANTE", "Scrivere il testo della segnalazione");
        long now = System.currentTimeMillis();
        JsonObject t = obj("idTicket", "T" + s.nextId(), "account", c.user.get("id"), "oggetto", b.get("oggetto"), "testo", b.get("testo"),
                "dataApertura", now, "dataAggiornamento", now, "messaggi", new JsonArray());
        s.list("tickets").add(t);
        addMessage(c, t, str(b, "testo"));
        return Reply.ok(ticketJson(c, t));
    }

    /** The ticket's thread: the app reads the detail as the list of its messages (TicketListCallback). */
    private Reply ticket(Call c) {
        return messages(c, String.valueOf(c.q("idTicket")));
    }

    private Reply messages(Call c) {
        return messages(c, c.seg(2));
    }

    private Reply messages(Call c, String id) {
        JsonObject t = s.ownedOne("tickets", "idTicket", id, c);
        if (t == null) return Reply.error(404, "TICKET_NON_TROVATO", "Segnalazione non trovata");
        JsonArray list = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("messaggi")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("dataMessaggio", format(m.get("dataMessaggio").getAsLong(), TICKET_DATE));
            list.add(m);
        }
        return Reply.ok(list);
    }

    private Reply sendMessage(Call c) {
        JsonObject t = s.ownedOne("tickets", "idTicket", c.seg(2), c);
        if (t == null) return Reply.error(404, "TICKET_NON_TROVATO", "Segnalazione non trovata");
        String testo = str(c.json(), "testo");
        if (testo == null || testo.isBlank()) return Reply.error(400, "TESTO_MANCANTE", "Scrivere il testo del messaggio");
        addMessage(c, t, testo);
        return messages(c);
    }

    private static void addMessage(Call c, JsonObject t, String testo) {
        long now = System.currentTimeMillis();
        t.getAsJsonArray("messaggi").add(obj("testo", testo, "owner", str(c.user, "nome") + " " + str(c.user, "cognome"),
                "flagOperatore", false, "dataMessaggio", now));
        t.addProperty("dataAggiornamento", now);
    }

    // ---- payment cards ----

    private static JsonObject cardJson(JsonObject card) {
        JsonObject o = card.deepCopy();
        o.remove("account");
        return o;
    }

    private Reply cards(Call c) {
        List<JsonObject> own = s.owned("cards", c);
        if (own.isEmpty()) return Reply.empty(204);
        JsonArray list = new JsonArray();
        for (JsonObject card : own) list.add(cardJson(card));
        return Reply.ok(list);
    }

    private Reply card(Call c) {
        JsonObject card = s.ownedOne("cards", "walletid", c.seg(3), c);
        return card == null ? Reply.error(404, "CARTA_NON_TROVATA", "Carta non trovata") : Reply.ok(cardJson(card));
    }

    private Reply startCardPage(Call c) {
        JsonObject b = c.json();
        String holder = str(b, "intestatario");
        if (holder == null || holder.isBlank()) return Reply.error(400, "INTESTATARIO_MANCANTE", "Indicare l'intestatario della carta");
        String id = "HP" + s.nextId();
        cardPages.put(id, new String[]{c.user.get("id").getAsString(), holder, str(b, "redirectUrlOK"), str(b, "redirectUrlKO")});
        return Reply.ok(obj("hostedpageurl", c.base + "mercury/pagina/" + id));
    }

    /** The card payment page stand-in: redirects to the app's KO page, or, once a test approves payments, stores the card and redirects to OK. */
    private Reply cardPage(Call c) {
        String[] page = cardPages.remove(c.seg(2));
        if (page == null) return Reply.error(404, "PAGINA_NON_TROVATA", "Sessione di pagamento non trovata");
        String gateway = "https://" + c.base.replaceFirst("^http://", "").replaceFirst("[:/].*$", "") + "/";
        if (!BackendServer.paymentsApproved()) {
            return Reply.redirect(gateway + page[3] + "?paymentid=" + c.seg(2) + "&esito=KO&desc=" + enc("Pagamento non autorizzato"));
        }
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.YEAR, 3);
        String id = s.nextId();
        JsonObject card = obj("id", id, "account", Long.parseLong(page[0]), "descrizione", "Carta di " + page[1], "intestatario", page[1],
                "circuito", "VISA", "numero", "************" + (1000 + Integer.parseInt(id) % 9000),
                "scadenza", format(expiry.getTimeInMillis(), "MM/yyyy"), "walletid", "W-" + id);
        s.list("cards").add(card);
        return Reply.redirect(gateway + page[2] + "?walletId=" + enc(str(card, "walletid")) + "&numero=" + enc(str(card, "numero"))
                + "&circuito=VISA&scadenza=" + enc(str(card, "scadenza")));
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private Reply deleteCard(Call c) {
        JsonObject card = s.ownedOne("cards", "walletid", String.valueOf(str(c.json(), "walletid")), c);
        if (card == null) return Reply.error(404, "CARTA_NON_TROVATA", "Carta non trovata");
        s.list("cards").remove(card);
        return Reply.ok(new JsonObject());
    }
}
