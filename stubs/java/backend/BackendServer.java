// Backend stand-in: a small HTTP server that replaces the app's gateway server (ServerEndpoint.GATEWAY).
// It keeps its data in memory, loaded from backend/seed.json, and serves the endpoints the app's
// request builders call; sign-in is a HS256 JWT bearer token sent in the Authorization header.
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendServer {
    static final String DT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    static final String TICKET_DATE = "dd.MM.yyyy HH:mm";
    static final long TOKEN_TTL_MS = 60 * 60 * 1000L;

    /** Billing stand-in switch: payments are refused unless a test's own call turns this on. */
    private static volatile boolean paymentsApproved;

    private final HttpServer http;
    private final ExecutorService executor;
    private final byte[] jwtKey = new byte[32];
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Long> changes = new HashMap<>();
    private final long startedAt = System.currentTimeMillis();
    final JsonObject db;
    private long sequence = 9000;

    /** Only tests call this: makes the card page and booking payments succeed (true) or fail (false). */
    public static void setPaymentsApproved(boolean approved) {
        paymentsApproved = approved;
    }

    static boolean paymentsApproved() {
        return paymentsApproved;
    }

    private BackendServer(int port) throws IOException {
        new SecureRandom().nextBytes(jwtKey);
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            db = resolveDates(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
        }
        new AccountHandler(this);
        new BookingHandler(this);
        new SearchHandler(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }

    // ---- routing ----

    private record Route(String method, String[] pattern, boolean auth, Function<Call, Reply> handler) {
        boolean matches(String method, String[] segs) {
            // A HEAD request (the app's reachability check) is answered as the GET it stands for, without the body.
            if (!this.method.equals(method.equals("HEAD") ? "GET" : method) || segs.length != pattern.length) return false;
            for (int i = 0; i < segs.length; i++) {
                if (!pattern[i].startsWith("{") && !pattern[i].equals(segs[i])) return false;
            }
            return true;
        }
    }

    /** Registers a route; path segments written {name} match any one segment; auth = needs the bearer token. */
    void on(String method, String path, boolean auth, Function<Call, Reply> handler) {
        routes.add(new Route(method, path.split("/"), auth, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            reply = Reply.error(404, "NOT_FOUND", "Risorsa non trovata");
            for (Route route : routes) {
                if (route.matches(call.method, call.segs)) {
                    synchronized (this) {
                        call.user = userFromToken(exchange.getRequestHeaders().getFirst("Authorization"));
                        if (route.auth() && call.user == null) {
                            reply = Reply.error(401, "UNAUTHORIZED", "Sessione non valida o scaduta");
                        } else {
                            reply = route.handler().apply(call);
                        }
                    }
                    break;
                }
            }
        } catch (RuntimeException e) {
            reply = Reply.error(400, "BAD_REQUEST", "Richiesta non valida: " + e.getMessage());
        }
        SimpleDateFormat rfc1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        rfc1123.setTimeZone(TimeZone.getTimeZone("GMT"));
        exchange.getResponseHeaders().set("Date", rfc1123.format(new Date()));
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        if (reply.body == null || "HEAD".equalsIgnoreCase(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(reply.code, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.code, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    // ---- request and reply ----

    static final class Call {
        final String method;
        final String[] segs;
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        final String contentType;
        final String base;
        JsonObject user;

        Call(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            // The request target as sent: a path starting "//" would otherwise be read as an authority.
            String[] target = ex.getRequestURI().toString().split("\\?", 2);
            segs = decode(target[0].replace("+", "%2B").replaceAll("/+", "/").replaceAll("^/|/$", "")).split("/");
            String q = target.length > 1 ? target[1] : null;
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            raw = ex.getRequestBody().readAllBytes();
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1") + "/";
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String seg(int i) {
            return segs[i];
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String text() {
            return new String(raw, StandardCharsets.UTF_8);
        }

        JsonElement body() {
            return JsonParser.parseString(text());
        }

        JsonObject json() {
            JsonElement e = body();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        long userId() {
            return user.get("id").getAsLong();
        }

        /** Multipart form-data parts as name -> list of {filename, bytes}. */
        Map<String, List<Object[]>> parts() {
            Map<String, List<Object[]>> parts = new LinkedHashMap<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) return parts;
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4).replaceAll("\r\n$", "");
                String name = attribute(head, "name");
                if (name == null) continue;
                parts.computeIfAbsent(name, k -> new ArrayList<>())
                        .add(new Object[]{attribute(head, "filename"), content.getBytes(StandardCharsets.ISO_8859_1)});
            }
            return parts;
        }

        private static String attribute(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }
    }

    static final class Reply {
        final int code;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new HashMap<>();

        Reply(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }

        static Reply json(int code, JsonElement element) {
            return new Reply(code, new GsonBuilder().disableHtmlEscaping().create().toJson(element).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Reply ok(JsonElement element) {
            return json(200, element);
        }

        static Reply empty(int code) {
            return new Reply(code, null, null);
        }

        /** The error body the app parses: [{code, message}]. */
        static Reply error(int code, String errorCode, String message) {
            return json(code, arr(obj("code", errorCode, "message", message)));
        }

        static Reply pdf(String title, String... lines) {
            return new Reply(200, Pdf.render(title, lines), "application/pdf");
        }

        static Reply html(String page) {
            return new Reply(200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }

        static Reply redirect(String location) {
            Reply reply = new Reply(302, null, null);
            reply.headers.put("Location", location);
            return reply;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    // ---- tokens ----

    String issueToken(JsonObject user) {
        long now = System.currentTimeMillis();
        JsonObject payload = obj("sub", str(user, "id"), "username", str(user, "username"), "iat", now / 1000, "exp", (now + TOKEN_TTL_MS) / 1000);
        String unsigned = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64(payload.toString().getBytes(StandardCharsets.UTF_8));
        return "Bearer " + unsigned + "." + b64(sign(unsigned));
    }

    private JsonObject userFromToken(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        String[] parts = header.substring(7).trim().split("\\.");
        if (parts.length != 3) return null;
        byte[] signature;
        try {
            signature = Base64.getUrlDecoder().decode(parts[2]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!MessageDigest.isEqual(signature, sign(parts[0] + "." + parts[1]))) return null;
        JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (payload.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) return null;
        return find("users", "id", payload.get("sub").getAsString());
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- data helpers ----

    JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The entries of a list that belong to the signed-in account. */
    List<JsonObject> owned(String list, Call call) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : list(list)) {
            if (e.getAsJsonObject().get("account").getAsLong() == call.userId()) result.add(e.getAsJsonObject());
        }
        return result;
    }

    JsonObject ownedOne(String list, String key, String value, Call call) {
        JsonObject item = find(list, key, value);
        return item != null && item.get("account").getAsLong() == call.userId() ? item : null;
    }

    synchronized String nextId() {
        return String.valueOf(++sequence);
    }

    /** Records that an account's data of one area (bookings, notices, ...) changed now. */
    void changed(String area, long account) {
        changes.put(area + account, System.currentTimeMillis());
    }

    /** True when the app's dataRiferimento is past the last change: the list answer is then 204. */
    boolean unchangedSince(String area, Call call) {
        Date ref = parseAny(call.q("dataRiferimento"));
        Long last = changes.getOrDefault(area + call.userId(), startedAt);
        return ref != null && last < ref.getTime();
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ITALY).format(new Date(millis));
    }

    static String dt(JsonElement millis) {
        return millis == null || millis.isJsonNull() ? null : format(millis.getAsLong(), DT);
    }

    /** A yyyy-MM-dd birthday written in the app's date-time format (it also parses as yyyy-MM-dd). */
    static String birthday(JsonObject person) {
        Date day = parseAny(person.get("birthday").getAsString());
        return day == null ? null : format(day.getTime(), DT);
    }

    static Date parseAny(String text) {
        if (text == null) return null;
        for (String pattern : new String[]{DT, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", TICKET_DATE}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ITALY);
                f.setLenient(false);
                return f.parse(text);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /** A person (the account holder or a member) in both shapes the app reads: Italian keys and English keys. */
    static JsonObject member(JsonObject account, JsonObject person) {
        boolean holder = account == person && !(person.has("titolare") && !person.get("titolare").getAsBoolean());
        String status = holder ? "active" : str(person, "status");
        return obj("id", person.get("id"), "nome", person.get("nome"), "cognome", person.get("cognome"), "titolare", holder,
                "codFiscale", person.get("codFiscale"), "sesso", person.get("sesso"), "mustActivate", account.get("mustActivate"),
                "needToSetPrivacy", person.get("needToSetPrivacy"),
                "userType", account.get("userType"), "userId", str(person, "id"), "name", person.get("nome"), "surname", person.get("cognome"),
                "email", person.get("email"), "birthday", birthday(person), "fiscalCode", person.get("codFiscale"), "sex", person.get("sesso"),
                "contractHolder", holder, "status", status, "type", holder ? "holder" : "independent",
                "holderDelegation", !person.has("holderDelegation") || person.get("holderDelegation").getAsBoolean(),
                "deactivationDate", dt(person.get("deactivationDate")),
                "actions", arr(obj("type", "DISATTIVAZIONE", "visible", !holder, "enable", !holder && "active".equals(status))));
    }

    /** Turns every seed string "@+N HH:mm" (N days from today) into epoch milliseconds. */
    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) entry.setValue(resolveDates(entry.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, resolveDates(array.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("@")) {
            String[] parts = e.getAsString().substring(1).split(" ");
            String[] time = parts[1].split(":");
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[0]));
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
            c.set(Calendar.MINUTE, Integer.parseInt(time[1]));
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            return new JsonPrimitive(c.getTimeInMillis());
        }
        return e;
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /** A JSON object from key/value pairs; a value is a JsonElement, a string, a number, a boolean or null. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : v instanceof Number
                    ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement item : items) a.add(item);
        return a;
    }

    /** The named fields of a source object. */
    static JsonObject pick(JsonObject source, String... keys) {
        JsonObject o = new JsonObject();
        copy(source, o, keys);
        return o;
    }

    /** Copies the named fields that the source carries (not null) onto the target. */
    static void copy(JsonObject source, JsonObject target, String... keys) {
        for (String key : keys) {
            if (source.has(key) && !source.get(key).isJsonNull()) target.add(key, source.get(key));
        }
    }

    /** Writes a one-page PDF (Helvetica text lines) with a correct cross-reference table. */
    static final class Pdf {
        static byte[] render(String title, String... lines) {
            StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td (" + escape(title) + ") Tj /F1 11 Tf");
            for (String line : lines) text.append(" 0 -18 Td (").append(escape(line)).append(") Tj");
            text.append(" ET");
            String[] objects = {
                    "<< /Type /Catalog /Pages 2 0 R >>",
                    "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                    "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
            for (int i = 0; i < objects.length; i++) {
                xref.append(String.format("%010d 00000 n \n", pdf.length()));
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int start = pdf.length();
            pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }

        private static String escape(String s) {
            String plain = s == null ? "" : s.replaceAll("[^\\x20-\\x7E\\xA0-\\xFF]", "?");
            return plain.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        }
    }
}
