// Backend stand-in, account area: sign-in (password and the bank single sign-on stand-in), the
// signed-in user, contacts, notification preferences, members, contracts and vouchers of the gateway.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.*;

final class AccountHandler {
    private static final String[] PROFILE_FIELDS = {"email", "telephone", "address", "streetNumber", "city", "province", "postalCode",
            "country", "marketingPurposesAccepted", "secondaryMarketingPurposesAccepted", "thirdMarketingPurposesAccepted", "holderDelegation"};
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final BackendServer s;
    /** Single sign-on codes not yet exchanged: code -> {user id, expiry}. */
    private final Map<String, long[]> ssoCodes = new HashMap<>();

    AccountHandler(BackendServer server) {
        s = server;
        s.on("POST", "api/login/APP", false, this::login);
        s.on("GET", "api/iframe", false, this::ssoUrl);
        s.on("GET", "api/login/check/AUTH0_APP", false, this::ssoUrl);
        s.on("GET", "sso/login", false, c -> Reply.html(ssoPage("")));
        s.on("POST", "sso/login", false, this::ssoSignIn);
        s.on("POST", "api/login/AUTH0_APP", false, this::exchangeCode);
        s.on("GET", "aiuto/servizio", false, c -> Reply.html("<html><body><h1>Servizio non ancora attivo</h1><p>Il servizio non e' "
                + "ancora attivo per il tuo conto: attivalo dall'app della banca, poi accedi di nuovo.</p></body></html>"));
        s.on("POST", "api/login/check/AUTH0_APP", true, this::checkCredentials);
        s.on("POST", "api/users/signup", false, this::signup);
        s.on("POST", "api/passwordReset", false, this::passwordReset);
        s.on("GET", "api/current", true, c -> Reply.ok(profile(c.user)));
        s.on("GET", "api/users", true, c -> Reply.ok(englishUser(c.user, c.user)));
        s.on("PATCH", "api/users", true, this::updateUser);
        s.on("GET", "api/assistito/contatti", true, this::contacts);
        s.on("POST", "api/assistito/contatti", true, this::updateContact);
        s.on("GET", "api/notifica/abilitazione", true, c -> Reply.ok(preferences(c.user)));
        s.on("POST", "api/notifica/abilitazione", true, this::updatePreferences);
        s.on("POST", "api/pushNotification/device", true, this::registerDevice);
        s.on("PUT", "api/pushNotification/device/{id}", true, this::registerDevice);
        s.on("GET", "api/assistito/prenotazione", true, this::bookingChecks);
        s.on("GET", "api/contracts/current", true, this::currentContract);
        // the app reads this as the current contract with its user and errors (AdherentRepository.saveAdherentWithContract)
        s.on("GET", "api/contracts", true, this::currentContract);
        s.on("POST", "api/contracts", true, this::createContract);
        s.on("PATCH", "api/contracts/{id}", false, this::activateContract);
        s.on("POST", "api/contracts/{id}/deactivate", true, this::deactivateContract);
        s.on("GET", "api/contracts/{id}/adherents", true, this::adherents);
        s.on("POST", "api/contracts/{id}/adherents/{user}/activate", true, this::activateAdherent);
        s.on("POST", "api/contracts/{id}/adherents/{user}/deactivate", true, this::deactivateAdherent);
        s.on("PUT", "api/contracts/{id}/adherents/{user}/holderDelegation", true, this::holderDelegation);
        s.on("GET", "api/contracts/adherents/{fiscalCode}", false, this::checkFiscalCode);
        s.on("GET", "api/contracts/vouchers/{voucher}", true, this::checkVoucher);
        s.on("GET", "api/subscriptions/current", false, this::price);
        s.on("GET", "api/contracts/riepilogo/pdf", true, this::summaryPdf);
    }

    // ---- sign-in ----

    private Reply login(Call c) {
        JsonObject body = c.json();
        JsonObject user = s.find("users", "username", String.valueOf(str(body, "username")));
        if (user == null || !str(user, "password").equals(str(body, "password"))) {
            return Reply.error(401, "LOGIN_KO", "Username o password non corretti");
        }
        return Reply.ok(new JsonObject()).header("Authorization", s.issueToken(user));
    }

    private Reply ssoUrl(Call c) {
        return Reply.ok(obj("url", c.base + "sso/login"));
    }

    /**
     * Bank sign-in page stand-in: a bank customer signs in and the page posts the code to the app's web view, as an
     * object (the app's shim stringifies it for its bridge) once the shim is there (the app injects it when the page has
     * loaded).
     */
    private Reply ssoSignIn(Call c) {
        Map<String, String> form = new HashMap<>();
        for (String pair : c.text().split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        JsonObject user = s.find("users", "username", String.valueOf(form.get("username")));
        if (user == null || !str(user, "password").equals(form.get("password")) || !"BANCA".equals(str(user, "userType"))) {
            return new Reply(401, ssoPage("Credenziali non valide").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
        String code = UUID.randomUUID().toString();
        ssoCodes.put(code, new long[]{user.get("id").getAsLong(), System.currentTimeMillis() + 5 * 60 * 1000L});
        return Reply.html("<html><body><p id=\"code\">" + code + "</p><script>(function send() { if (window.webkit) "
                + "window.webkit.messageHandlers.loginResponse.postMessage({code: \"" + code + "\"}); else setTimeout(send, 100); })();"
                + "</script></body></html>");
    }

    private static String ssoPage(String error) {
        return "<html><body><p>" + error + "</p><form method=\"post\" action=\"/sso/login\"><input name=\"username\"/>"
                + "<input name=\"password\" type=\"password\"/><button type=\"submit\">Accedi</button></form></body></html>";
    }

    private Reply exchangeCode(Call c) {
        long[] entry = ssoCodes.remove(String.valueOf(str(c.json(), "authorizationCode")));
        if (entry == null || entry[1] < System.currentTimeMillis()) {
            return Reply.error(401, "SSO_KO", "Codice di autorizzazione non valido o scaduto");
        }
        JsonObject user = s.find("users", "id", String.valueOf(entry[0]));
        // A bank customer without the service yet: 418, whose message is the help page's address.
        if (user.get("mustActivate").getAsBoolean()) return Reply.error(418, "SERVIZIO_NON_ATTIVO", c.base + "aiuto/servizio");
        return Reply.ok(new JsonObject()).header("Authorization", s.issueToken(user));
    }

    private Reply checkCredentials(Call c) {
        JsonObject body = c.json();
        boolean valid = c.user.get("username").getAsString().equals(str(body, "username"))
                && c.user.get("password").getAsString().equals(str(body, "password"));
        return Reply.ok(new JsonPrimitive(valid));
    }

    private Reply signup(Call c) {
        JsonObject b = c.json();
        for (String key : new String[]{"name", "surname", "email", "fiscalCode", "username", "password", "birthday"}) {
            if (str(b, key) == null || str(b, key).isBlank()) return Reply.error(400, "CAMPO_OBBLIGATORIO", "Campo obbligatorio mancante: " + key);
        }
        if (s.find("users", "username", str(b, "username")) != null) return Reply.error(409, "USERNAME_ESISTENTE", "Username gia' in uso");
        if (s.find("users", "codFiscale", str(b, "fiscalCode")) != null) return Reply.error(409, "CF_ESISTENTE", "Codice fiscale gia' registrato");
        String problem = fieldProblem(b);
        if (problem != null) return Reply.error(400, "DATI_NON_VALIDI", problem);
        Date birthday = parseAny(str(b, "birthday"));
        if (birthday == null) return Reply.error(400, "DATI_NON_VALIDI", "Data di nascita non valida");
        JsonObject user = pick(b, "username", "password", "email", "telephone", "address", "streetNumber", "city", "province",
                "postalCode", "country", "marketingPurposesAccepted", "secondaryMarketingPurposesAccepted", "thirdMarketingPurposesAccepted");
        obj("id", Long.parseLong(s.nextId()), "userType", "XMEFARMACIA", "nome", b.get("name"), "cognome", b.get("surname"),
                "codFiscale", b.get("fiscalCode"), "sesso", b.get("sex"), "birthday", format(birthday.getTime(), "yyyy-MM-dd"),
                "holderDelegation", true, "mustActivate", true, "needsToChangePassword", false, "needToSetPrivacy", false).entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
        s.list("users").add(user);
        return Reply.json(201, new JsonObject());
    }

    /** Checks the e-mail, phone and password a request carries; null when they are fine. */
    private static String fieldProblem(JsonObject b) {
        if (str(b, "email") != null && !str(b, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "Indirizzo e-mail non valido";
        if (str(b, "telephone") != null && !str(b, "telephone").matches("\\+?[0-9]{6,15}")) return "Numero di telefono non valido";
        if (str(b, "password") != null && !str(b, "password").matches("(?=.*[0-9])(?=.*[A-Za-z]).{8,}")) {
            return "La password deve avere almeno 8 caratteri, con lettere e numeri";
        }
        if (str(b, "fiscalCode") != null && !str(b, "fiscalCode").matches("[A-Za-z0-9]{16}")) return "Codice fiscale non valido";
        return null;
    }

    private Reply passwordReset(Call c) {
        String name = String.valueOf(c.q("username"));
        JsonObject user = s.find("users", "username", name);
        if (user == null) user = s.find("users", "email", name);
        if (user == null) return Reply.error(404, "UTENTE_NON_TROVATO", "Utente non trovato");
        user.addProperty("needsToChangePassword", true);
        // The link the e-mail would carry (the app's reset screen opens it): kept on the user and in the log.
        user.addProperty("passwordResetLink", "moonshotprod://reset-password?token=" + UUID.randomUUID());
        System.out.println("Password reset link for " + str(user, "username") + ": " + str(user, "passwordResetLink"));
        return Reply.ok(new JsonObject());
    }

    // ---- the signed-in user ----

    private JsonObject profile(JsonObject user) {
        JsonObject p = member(user, user);
        p.add("needsToChangePassword", user.get("needsToChangePassword"));
        p.add("needToSetPrivacy", user.get("needToSetPrivacy"));
        for (String key : PROFILE_FIELDS) p.add(key, user.get(key));
        return p;
    }

    private JsonObject englishUser(JsonObject account, JsonObject person) {
        JsonObject u = member(account, person);
        for (String key : PROFILE_FIELDS) if (person.has(key)) u.add(key, person.get(key));
        u.add("username", person.get("username"));
        return u;
    }

    private Reply updateUser(Call c) {
        JsonObject b = c.json();
        JsonObject user = c.user;
        JsonObject fields = b.has("data") && b.get("data").isJsonObject() ? b.getAsJsonObject("data") : b;
        String problem = fieldProblem(fields);
        if (problem != null) return Reply.error(400, "DATI_NON_VALIDI", problem);
        if (fields.has("password")) {
            user.add("password", fields.get("password"));
            user.addProperty("needsToChangePassword", false);
        }
        copy(fields, user, PROFILE_FIELDS);
        copy(b, user, "holderDelegation");
        if (str(fields, "name") != null) user.add("nome", fields.get("name"));
        if (str(fields, "surname") != null) user.add("cognome", fields.get("surname"));
        if (str(fields, "sex") != null) user.add("sesso", fields.get("sex"));
        if (fields.has("marketingPurposesAccepted")) user.addProperty("needToSetPrivacy", false);
        return Reply.ok(englishUser(user, user));
    }

    private Reply contacts(Call c) {
        return Reply.ok(arr(contact(c.user, "CELLULARE", "telephone"), contact(c.user, "EMAIL", "email")));
    }

    private static JsonObject contact(JsonObject user, String kind, String field) {
        return obj("idAssistito", user.get("id"), "tipo", kind, "valore", user.get(field));
    }

    private Reply updateContact(Call c) {
        JsonObject b = c.json();
        // no idAssistito (the app knows it only once its settings were synced) stands for the signed-in user
        if (b.has("idAssistito") && !b.get("idAssistito").isJsonNull() && b.get("idAssistito").getAsLong() != c.userId()) {
            return Reply.error(403, "ASSISTITO_NON_VALIDO", "Contatto di un altro assistito");
        }
        String field = "CELLULARE".equals(str(b, "tipo")) ? "telephone" : "EMAIL".equals(str(b, "tipo")) ? "email" : null;
        if (field == null) return Reply.error(400, "TIPO_NON_VALIDO", "Tipo di contatto non valido");
        String problem = str(b, "valore") == null ? "Valore mancante" : fieldProblem(obj(field, b.get("valore")));
        if (problem != null) return Reply.error(400, "DATI_NON_VALIDI", problem);
        c.user.add(field, b.get("valore"));
        return Reply.ok(contact(c.user, str(b, "tipo"), field));
    }

    private Reply updatePreferences(Call c) {
        for (JsonElement e : c.body().getAsJsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            for (JsonElement p : preferences(c.user)) {
                JsonObject stored = p.getAsJsonObject();
                if (stored.get("tipoAbilitazione").getAsString().equals(str(sent, "tipoAbilitazione"))) {
                    copy(sent, stored, "sms", "email", "pushNotification");
                }
            }
        }
        return Reply.ok(preferences(c.user));
    }

    /** The user's notification preferences; a user without any gets the default ones, each with its own id. */
    private JsonArray preferences(JsonObject user) {
        if (!user.has("preferenze")) {
            JsonArray list = s.list("defaultPreferences").deepCopy();
            for (JsonElement p : list) p.getAsJsonObject().addProperty("idPreferenza", Long.parseLong(s.nextId()));
            user.add("preferenze", list);
        }
        return user.getAsJsonArray("preferenze");
    }

    private Reply registerDevice(Call c) {
        JsonObject b = c.json();
        if (str(b, "deviceId") == null || str(b, "pushNotificationToken") == null) return Reply.error(400, "DATI_NON_VALIDI", "Dispositivo non valido");
        if (!c.user.has("devices")) c.user.add("devices", new JsonObject());
        c.user.getAsJsonObject("devices").add(str(b, "deviceId"), b.get("pushNotificationToken"));
        return Reply.ok(new JsonObject());
    }

    // ---- contracts, members and vouchers ----

    private JsonObject ownContract(Call c) {
        String id = str(c.user, "contractId");
        return id == null ? null : s.find("contracts", "contractId", id);
    }

    /** The contract named in the path when it is the caller's; the caller's own when the path names none of them. */
    private JsonObject pathContract(Call c) {
        JsonObject named = s.find("contracts", "contractId", c.seg(2));
        if (named == null) return ownContract(c);
        return named.get("owner").getAsLong() == c.userId() ? named : null;
    }

    private JsonArray people(JsonObject account) {
        JsonArray list = new JsonArray();
        list.add(englishUser(account, account));
        for (JsonElement e : s.list("members")) {
            if (e.getAsJsonObject().get("account").getAsLong() == account.get("id").getAsLong()) list.add(englishUser(account, e.getAsJsonObject()));
        }
        return list;
    }

    private int adherentsRemaining(JsonObject contract, JsonObject owner) {
        int active = 0;
        for (JsonElement p : people(owner)) if ("active".equals(str(p.getAsJsonObject(), "status"))) active++;
        return contract.get("maxAdherents").getAsInt() - active;
    }

    private JsonObject contractJson(JsonObject k) {
        JsonObject owner = s.find("users", "id", k.get("owner").getAsString());
        JsonObject o = pick(k, "contractId", "status", "lastUpdateStatus", "voucherId", "billingType", "channel", "package", "invoice", "paymentMethod", "deactivationReason");
        for (String key : new String[]{"activationDate", "creationDate", "deactivationDate", "nextPaymentDate", "endOfService"}) {
            if (k.has(key)) o.addProperty(key, dt(k.get(key)));
        }
        o.add("adherents", people(owner));
        o.add("owner", obj("name", owner.get("nome"), "surname", owner.get("cognome"), "fiscalCode", owner.get("codFiscale"), "birthday", birthday(owner)));
        return o;
    }

    /** What stops the user from booking, as [{code,message}] (MemberRepository.fetchErrorMessages); nothing: 204. */
    private Reply bookingChecks(Call c) {
        if (c.user.get("mustActivate").getAsBoolean()) {
            return Reply.ok(arr(obj("code", "CONTRATTO_NON_ATTIVO", "message", "Attiva il servizio per prenotare")));
        }
        return Reply.empty(204);
    }

    private Reply currentContract(Call c) {
        JsonObject contract = ownContract(c);
        if (contract == null) return Reply.error(404, "GE002", "Nessun contratto associato all'utente");
        JsonObject owner = s.find("users", "id", contract.get("owner").getAsString());
        // a member of another's contract who has not activated the service yet
        JsonArray errors = owner != c.user && c.user.get("mustActivate").getAsBoolean()
                ? arr(obj("code", "CONTRACT_RETRIEVE_ADHERENT_1", "description", "Attivazione dell'aderente richiesta")) : new JsonArray();
        return Reply.ok(obj("user", englishUser(c.user, c.user), "contract", contractJson(contract), "errors", errors,
                "adherentsRemaining", adherentsRemaining(contract, owner), "endOfService", dt(contract.get("endOfService"))));
    }

    private Reply createContract(Call c) {
        JsonObject existing = ownContract(c);
        if (existing != null && !"DEACTIVATED".equals(str(existing, "status"))) {
            return Reply.error(409, "CONTRATTO_ESISTENTE", "L'utente ha gia' un contratto");
        }
        JsonObject b = c.json();
        JsonObject sent = b.has("contract") && b.get("contract").isJsonObject() ? b.getAsJsonObject("contract") : b;
        String voucher = str(sent, "voucherId");
        if (voucher != null && !voucher.isEmpty()) {
            JsonObject v = s.find("vouchers", "voucherId", voucher);
            if (v == null || v.get("used").getAsBoolean()) return Reply.error(400, "VOUCHER_NON_VALIDO", "Voucher non valido o gia' utilizzato");
            v.addProperty("used", true);
        }
        JsonObject k = obj("contractId", "C-" + s.nextId(), "owner", c.user.get("id"), "status", "PENDING", "lastUpdateStatus", "PENDING",
                "voucherId", voucher == null ? "" : voucher, "billingType", "MONTHLY", "channel", voucher == null || voucher.isEmpty() ? "APP" : "VOUCHER",
                "creationDate", System.currentTimeMillis(), "maxAdherents", 4);
        copy(sent, k, "billingType", "package", "invoice", "paymentMethod");
        // the adherents as the app sends them (ExtraCaptiveContract.toJson): the people not known yet are the members added in the subscription
        for (JsonElement e : sent.has("adherents") ? sent.getAsJsonArray("adherents") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            String fiscalCode = String.valueOf(str(a, "fiscalCode"));
            if (s.find("users", "codFiscale", fiscalCode) != null || s.find("members", "codFiscale", fiscalCode) != null) continue;
            if (adherentsRemaining(k, c.user) <= 0) return Reply.error(409, "CONTRACT_ADHERENTS_UPDATE_6", "Numero massimo di aderenti raggiunto");
            addMember(k, a);
        }
        s.list("contracts").add(k);
        c.user.add("contractId", k.get("contractId"));
        // the first payment: covered by the voucher or charged to the card; unpaid, the contract waits in error
        if (!"VOUCHER".equals(str(k, "channel")) && !BackendServer.paymentsApproved()) {
            k.addProperty("lastUpdateStatus", "ERROR");
        } else {
            activate(k);
        }
        return Reply.json(201, contractJson(k));
    }

    /** A member of the contract's owner, from an adherent as the app sends it (Enrollee.toJson). */
    private void addMember(JsonObject k, JsonObject a) {
        s.list("members").add(obj("id", Long.parseLong(s.nextId()), "account", k.get("owner"), "nome", a.get("name"), "cognome", a.get("surname"),
                "codFiscale", a.get("fiscalCode"), "birthday", str(a, "birthday").substring(0, 10), "email", a.has("email") ? a.get("email") : "", "status", "active"));
    }

    /** PATCH of a contract: stores the sent details and activates it when a voucher covers it or the payment goes through. */
    private Reply activateContract(Call c) {
        JsonObject k = s.find("contracts", "contractId", c.seg(2));
        if (k == null) return Reply.error(404, "GE002", "Contratto non trovato");
        JsonObject b = c.body().isJsonObject() ? c.json() : new JsonObject();
        JsonObject sent = b.has("contract") && b.get("contract").isJsonObject() ? b.getAsJsonObject("contract") : b;
        copy(sent, k, "billingType", "package", "invoice", "paymentMethod");
        // the adherents as the app sends them (Enrollee.toJson): new ones join, deactivated ones leave
        for (JsonElement e : sent.has("adherents") ? sent.getAsJsonArray("adherents") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject(), m = s.find("members", "codFiscale", String.valueOf(str(a, "fiscalCode")));
            JsonObject owner = s.find("users", "id", k.get("owner").getAsString());
            if (m == null && a.has("toBeAdded") && a.get("toBeAdded").getAsBoolean()) {
                if (adherentsRemaining(k, owner) <= 0) return Reply.error(409, "CONTRACT_ADHERENTS_UPDATE_6", "Numero massimo di aderenti raggiunto");
                addMember(k, a);
            } else if (m != null && "deactivated".equals(str(a, "status"))) {
                m.addProperty("status", "deactivated");
                m.addProperty("deactivationDate", System.currentTimeMillis());
            }
        }
        if (!"ACTIVE".equals(str(k, "status"))) {
            boolean voucher = str(k, "voucherId") != null && !str(k, "voucherId").isEmpty();
            if (!voucher && !BackendServer.paymentsApproved()) {
                k.addProperty("lastUpdateStatus", "ERROR");
                return Reply.error(402, "GE001", "Pagamento non riuscito");
            }
            activate(k);
        }
        return Reply.ok(contractJson(k));
    }

    private void activate(JsonObject k) {
        long now = System.currentTimeMillis();
        k.addProperty("status", "ACTIVE");
        k.addProperty("lastUpdateStatus", "OK");
        k.addProperty("activationDate", now);
        k.addProperty("nextPaymentDate", now + 30 * DAY);
        s.find("users", "id", k.get("owner").getAsString()).addProperty("mustActivate", false);
    }

    private Reply deactivateContract(Call c) {
        JsonObject k = pathContract(c);
        if (k == null) return Reply.error(404, "GE002", "Contratto non trovato");
        long now = System.currentTimeMillis();
        long end = k.has("nextPaymentDate") ? k.get("nextPaymentDate").getAsLong() : now;
        k.addProperty("status", "DEACTIVATED");
        k.addProperty("deactivationDate", now);
        k.add("deactivationReason", pick(c.json(), "code", "description"));
        k.addProperty("endOfService", end);
        return Reply.ok(new JsonPrimitive(format(end, DT)));
    }

    private Reply adherents(Call c) {
        JsonObject k = pathContract(c);
        if (k == null && s.find("contracts", "contractId", c.seg(2)) != null) return Reply.error(403, "GE002", "Contratto di un altro utente");
        return Reply.ok(people(c.user));
    }

    private JsonObject memberOf(Call c, String id) {
        JsonObject m = s.find("members", "id", id);
        return m != null && m.get("account").getAsLong() == c.userId() ? m : null;
    }

    private Reply activateAdherent(Call c) {
        if (c.seg(4).equals(c.user.get("id").getAsString()) && c.seg(2).equals(str(c.user, "contractId"))) return activateSelf(c);
        JsonObject k = pathContract(c);
        if (k == null || !"ACTIVE".equals(str(k, "status"))) return Reply.error(409, "GE002", "Contratto non attivo");
        JsonObject b = c.json();
        JsonObject data = b.has("data") && b.get("data").isJsonObject() ? b.getAsJsonObject("data") : b;
        JsonObject m = memberOf(c, c.seg(4));
        if (m == null || !"active".equals(str(m, "status"))) {
            if (adherentsRemaining(k, c.user) <= 0) return Reply.error(409, "CONTRACT_ADHERENTS_UPDATE_6", "Numero massimo di aderenti raggiunto");
        }
        if (m == null) {
            m = obj("id", Long.parseLong(s.nextId()), "account", c.user.get("id"), "birthday", "1970-01-01");
            s.list("members").add(m);
        }
        m.addProperty("status", "active");
        if (data.has("name")) m.add("nome", data.get("name"));
        if (data.has("surname")) m.add("cognome", data.get("surname"));
        if (data.has("sex")) m.add("sesso", data.get("sex"));
        if (data.has("fiscalCode")) m.add("codFiscale", data.get("fiscalCode"));
        copy(data, m, "email");
        copy(b, m, "holderDelegation");
        return Reply.ok(member(c.user, m));
    }

    /** A member of another's contract activates the service with the data and consents sent. */
    private Reply activateSelf(Call c) {
        JsonObject k = s.find("contracts", "contractId", c.seg(2));
        if (k == null || !"ACTIVE".equals(str(k, "status"))) return Reply.error(409, "GE002", "Contratto non attivo");
        JsonObject b = c.json();
        JsonObject data = b.has("data") && b.get("data").isJsonObject() ? b.getAsJsonObject("data") : b;
        String problem = fieldProblem(data);
        if (problem != null) return Reply.error(400, "DATI_NON_VALIDI", problem);
        copy(data, c.user, PROFILE_FIELDS);
        copy(b, c.user, "holderDelegation");
        if (str(data, "sex") != null) c.user.add("sesso", data.get("sex"));
        c.user.addProperty("mustActivate", false);
        c.user.addProperty("needToSetPrivacy", false);
        return Reply.ok(member(c.user, c.user));
    }

    private Reply deactivateAdherent(Call c) {
        JsonObject m = memberOf(c, c.seg(4));
        if (pathContract(c) == null || m == null) return Reply.error(404, "ADERENTE_NON_TROVATO", "Aderente non trovato");
        long now = System.currentTimeMillis();
        m.addProperty("status", "deactivated");
        m.addProperty("deactivationDate", now);
        return Reply.ok(new JsonPrimitive(format(now, DT)));
    }

    private Reply holderDelegation(Call c) {
        JsonObject person = c.seg(4).equals(c.user.get("id").getAsString()) ? c.user : memberOf(c, c.seg(4));
        if (pathContract(c) == null || person == null) return Reply.error(404, "ADERENTE_NON_TROVATO", "Aderente non trovato");
        person.addProperty("holderDelegation", c.body().getAsBoolean());
        return Reply.ok(new JsonObject());
    }

    private Reply checkFiscalCode(Call c) {
        String code = c.seg(3).toUpperCase();
        if (!code.matches("[A-Z0-9]{16}")) return Reply.error(400, "CF_NON_VALIDO", "Codice fiscale non valido");
        for (String list : new String[]{"users", "members"}) {
            JsonObject person = s.find(list, "codFiscale", code);
            if (person != null && !"deactivated".equals(str(person, "status"))) {
                return Reply.error(409, "CF_GIA_ADERENTE", "Codice fiscale gia' associato a un contratto");
            }
        }
        return Reply.ok(new JsonObject());
    }

    private Reply checkVoucher(Call c) {
        JsonObject v = s.find("vouchers", "voucherId", c.seg(3));
        if (v != null && !v.get("used").getAsBoolean()) return Reply.empty(204);
        return Reply.json(404, obj("code", "VOUCHER_NON_VALIDO", "message", v == null ? "Voucher inesistente" : "Voucher gia' utilizzato"));
    }

    private Reply price(Call c) {
        JsonObject v = c.q("voucherId") == null ? null : s.find("vouchers", "voucherId", c.q("voucherId"));
        JsonObject source = v != null && !v.get("used").getAsBoolean() ? v : s.db.getAsJsonObject("subscription");
        return Reply.ok(pick(source, "price", "channel"));
    }

    private Reply summaryPdf(Call c) {
        JsonObject k = ownContract(c);
        if (k == null) return Reply.error(404, "GE002", "Nessun contratto associato all'utente");
        JsonObject pkg = k.getAsJsonObject("package");
        return Reply.pdf("Riepilogo contratto " + str(k, "contractId"),
                "Titolare: " + str(c.user, "nome") + " " + str(c.user, "cognome"),
                "Stato: " + str(k, "status"),
                "Pacchetto: " + (pkg == null ? "-" : str(pkg, "type") + " " + str(pkg, "price") + " EUR"),
                "Attivazione: " + (k.has("activationDate") ? format(k.get("activationDate").getAsLong(), "dd/MM/yyyy") : "-"));
    }
}
