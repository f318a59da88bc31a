// Stand-in replacement for the app's backend (auth, client API, route service), written because the
// real one can't be had here. This file: the HTTP server on one port with every route the app calls
// (POST /backend/, /api/v1/*, /api/login_check, GET /api/route/...), the driver's side played from
// outside (/driver/...), and the small Java API tests use.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every request goes through serve, which picks a handler by method and path; each handler answers
 * a {status, body} pair that send writes out. All state lives in the one Store, shared by the
 * request threads and by the Java methods tests call directly, so it is reached from several
 * threads at once.
 */
public final class BackendServer {
    static final String AUTH_SECRET = "YOUR_AUTH_SECRET";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    /**
     * Each exchange runs on a thread of this cached pool, so requests are handled concurrently;
     * the threads are daemon threads and so do not by themselves keep the JVM alive.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stub");
        t.setDaemon(true);
        return t;
    });
    private final Store store = new Store();

    private BackendServer(int port) throws IOException {
        // Bound to the loopback address only, so just local processes can connect; port 0 gets a
        // free port, which port() then reports, and a backlog of 0 leaves the queue length to the
        // system default.
        server = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        // One context for "/" sends every path to serve, which does all the routing itself.
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        // The server is started in the constructor, so start() hands back one that is already
        // serving.
        server.start();
    }

    /** Starts a server on the port (0: a free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        // stop(0) closes at once without waiting for exchanges in progress, and shutdownNow then
        // interrupts the pool's threads.
        server.stop(0);
        pool.shutdownNow();
    }

    /** Driver's side: moves the order (null: the newest unfinished one) to its next state; answers that state. */
    public String advance(String orderId) { return store.advance(orderId); }

    /** Driver's side: jumps the order (null: the newest unfinished one) to a state, filling what that state needs. */
    public String setState(String orderId, String state) { return store.setState(orderId, state); }

    /** Driver's side: the service gives the order (null: the newest unfinished one) up; answers its id. */
    public String dropOrder(String orderId) { return store.dropOrder(orderId); }

    /** Adds a notification (code, body.text) for the client of the order; answers its id. */
    public String addNotification(String orderId, String code, String text) { return store.addNotification(orderId, code, text); }

    /** Test hook: the phone's access tokens (and, with refreshTokensToo, its refresh tokens) get 401. */
    public void revokeTokens(String phone, boolean refreshTokensToo) { store.revokeTokens(phone, refreshTokensToo); }

    /** Test hook: every client API answer for the phone carries blacklisted=true (or false again). */
    public void setBlacklisted(String phone, boolean on) { store.setBlacklisted(phone, on); }

    /** Test hook: the phone's client API calls are answered 403 (or served again). */
    public void setForbidden(String phone, boolean on) { store.setForbidden(phone, on); }

    /** Test hook: clients whose reported app version is lower get appUpdated=false (mandatory update). */
    public void setMinAppVersion(int version) { store.setMinAppVersion(version); }

    /** The order (null: the newest unfinished one) as JSON, as the client gets it plus canceled, cancelReason, rateComment; null if unknown. */
    public String order(String orderId) {
        // An empty id is treated like null here, so both go through store.resolve(null).
        JsonObject o = store.orderInfo(orderId == null || orderId.isEmpty() ? store.resolve(null) : orderId);
        return o == null ? null : GSON.toJson(o);
    }

    /** The PIN last sent to the phone and not yet used, or null. */
    public String pinFor(String phone) { return store.pinFor(phone); }

    public static void main(String[] args) {
        // The port comes from the first argument, else the backend.port system property, else
        // 8080; a non-numeric value throws NumberFormatException before anything is bound.
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        BackendServer s = start(port);
        System.out.println("Backend stand-in listening on port " + s.port());
    }

    // ---------------------------------------------------------------- routing

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        int status;
        // A one-element array so clientApi can hand back the action it parsed, even when it then
        // answers 401 or 400, for the log line at the end.
        String[] action = {null};
        try {
            // The whole body is read before routing, for every route, whether or not the chosen
            // handler uses it.
            byte[] body = ex.getRequestBody().readAllBytes();
            Object[] reply; // {status, JsonElement or String}
            // Branches are tried in order and the first match wins; /driver/ takes any method and
            // leaves the method check to driver.
            if (method.equals("POST") && (path.equals("/backend/") || path.equals("/backend"))) {
                reply = clientApi(ex, body, action);
            } else if (method.equals("POST") && path.startsWith("/api/v1/")) {
                reply = auth(ex, path.substring("/api/v1/".length()), body);
            } else if (method.equals("POST") && path.equals("/api/login_check")) {
                JsonObject o = new JsonObject();
                o.addProperty("token", store.randomToken(24));
                reply = new Object[] {200, o};
            } else if (method.equals("GET") && path.startsWith("/api/route/")) {
                reply = route(path.substring("/api/route/".length()));
            } else if (path.startsWith("/driver/")) {
                reply = driver(method, path.substring("/driver/".length()), query(ex.getRequestURI().getRawQuery()));
            } else if (method.equals("GET") && path.startsWith("/files/") && store.file(path.substring(7)) != null) {
                reply = new Object[] {200, store.file(path.substring(7))};
            } else if (method.equals("GET") && path.startsWith("/call/") && store.call(path.substring(6)) != null) {
                reply = new Object[] {200, store.call(path.substring(6))};
            } else if (method.equals("GET") && path.startsWith("/report/") && store.report(path.substring(8)) != null) {
                reply = new Object[] {200, store.report(path.substring(8))};
            } else {
                reply = error(404, "Not found: " + method + " " + path);
            }
            status = send(ex, (Integer) reply[0], reply[1]);
        } catch (Store.ApiError e) {
            status = send(ex, e.status, error(e.status, e.getMessage())[1]);
        } catch (RuntimeException e) {
            status = send(ex, 500, error(500, e.toString())[1]);
        } finally {
            // The exchange is closed on every path, including when the body read or send throws
            // IOException, which then leaves serve before the log line.
            ex.close();
        }
        // Logs e.g. "POST /backend/ <action> -> 200"; the action part appears only when clientApi
        // has set it.
        System.out.println(method + " " + path + (action[0] != null ? " " + action[0] : "") + " -> " + status);
    }

    private static int send(HttpExchange ex, int status, Object body) throws IOException {
        // Three body kinds: a JsonElement is serialised to JSON, a byte[] goes out raw as
        // image/jpeg, anything else is sent as its toString text; only the two text kinds get the
        // utf-8 charset.
        boolean json = body instanceof JsonElement, file = body instanceof byte[];
        byte[] bytes = file ? (byte[]) body : (json ? GSON.toJson((JsonElement) body) : body.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file ? "image/jpeg" : (json ? "application/json" : "text/plain") + "; charset=utf-8");
        // The exact length is declared up front; for a zero-length body the JDK server switches to
        // chunked encoding, which still ends properly once the stream is closed.
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        return status;
    }

    /**
     * E.g. error(404, "Not found: GET /x") gives {404, {"error":"Not found: GET /x"}}; the catch
     * blocks in serve reuse only its body half.
     */
    private static Object[] error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return new Object[] {status, o};
    }

    private static Object[] ok(JsonElement e) { return new Object[] {200, e}; }

    // ---------------------------------------------------------------- AuthApi

    private Object[] auth(HttpExchange ex, String route, byte[] body) {
        // The Authorization header is parsed once up front; send-pin, auth and social-auth read it
        // as phone:secret, while check-auth reads it as a bearer token instead.
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String[] cred = credentials(header);
        switch (route) {
            case "send-pin" -> {
                if (cred == null) return error(400, "Authorization with phone required");
                // Only the phone is used here; the secret part of the credentials is ignored.
                sendPin(cred[0]);
                JsonObject o = new JsonObject();
                o.addProperty("success", true);
                o.addProperty("pinLength", 4);
                return ok(o);
            }
            case "auth" -> {
                if (cred == null) return error(400, "Authorization with phone and PIN required");
                // For this route the secret after the colon is the PIN.
                return store.checkPin(cred[0], cred[1]) ? ok(store.issueTokens(cred[0])) : error(401, "PIN incorrect");
            }
            case "social-auth" -> {
                Map<String, String> form = query(new String(body, StandardCharsets.UTF_8));
                // Social identities are keyed as provider:token, so the same token under another
                // provider is a different identity.
                String social = form.getOrDefault("provider", "") + ":" + form.getOrDefault("token", "");
                if (form.getOrDefault("token", "").isEmpty()) return error(400, "token required");
                // With no Authorization the identity must already be linked to a phone, else 409
                // asks the app for one.
                if (header == null || header.isBlank()) {
                    String phone = store.socialPhone(social);
                    return phone == null ? error(409, "Phone required") : ok(store.issueTokens(phone));
                }
                if (cred == null) return error(400, "Authorization with phone required");
                // A secret equal to AUTH_SECRET gets a fresh PIN sent and a 409 asking for it; any
                // other secret is checked as the PIN, and on success the identity is linked so
                // later calls without Authorization log straight in.
                if (cred[1].equals(AUTH_SECRET)) {
                    sendPin(cred[0]);
                    return error(409, "Pin required");
                }
                if (!store.checkPin(cred[0], cred[1])) return error(401, "PIN incorrect");
                store.linkSocial(social, cred[0]);
                return ok(store.issueTokens(cred[0]));
            }
            case "check-auth" -> {
                JsonObject o = new JsonObject();
                // Always 200; only the authorized flag tells whether the bearer token names a
                // known client.
                o.addProperty("authorized", store.client(bearer(header)) != null);
                return ok(o);
            }
            case "refresh-token" -> {
                // A body that isn't a JSON object sends null to store.refresh instead of failing
                // here.
                JsonObject req = parseObject(body);
                JsonObject tokens = store.refresh(req == null ? null : Store.str(req, "refresh_token"));
                return tokens == null ? error(401, "Unknown refresh token") : ok(tokens);
            }
            default -> { return error(404, "Not found: /api/v1/" + route); }
        }
    }

    private void sendPin(String phone) {
        // Standard output is where a PIN is shown; tests can also read it through pinFor.
        System.out.println("PIN for " + phone + ": " + store.newPin(phone)); // the console is the SMS gateway
    }

    /** {phone, secret} from "<scheme> base64(phone:secret)", or null. */
    static String[] credentials(String header) {
        if (header == null || header.isBlank()) return null;
        // Only the last space-separated word is decoded, so both "Basic <b64>" and a bare base64
        // value work; invalid base64 gives null.
        String b64 = header.trim().contains(" ") ? header.trim().substring(header.trim().lastIndexOf(' ') + 1) : header.trim();
        String s;
        try {
            s = new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = s.indexOf(':');
        String phone = colon < 0 ? "" : s.substring(0, colon).trim();
        // The phone is the text before the first colon and must be an optional + with 6 to 15
        // digits; the secret is everything after it, colons included, and with no colon the empty
        // phone fails the check. E.g. base64 of "+1234567:1234" gives {"+1234567", "1234"}.
        return phone.matches("\\+?\\d{6,15}") ? new String[] {phone, s.substring(colon + 1)} : null;
    }

    static String bearer(String header) {
        // The scheme match ignores case, so "bearer x" works too; any other scheme or a missing
        // header gives null.
        return header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : null;
    }

    // ---------------------------------------------------------------- ClientApi

    private Object[] clientApi(HttpExchange ex, byte[] body, String[] actionOut) {
        Store.Client c = store.client(bearer(ex.getRequestHeaders().getFirst("Authorization")));
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject req;
        byte[] photo = null;
        String photoName = null;
        // Multipart requests carry the JSON in a part named multipartRequestRawBody and an
        // optional file in a part named photo; a missing JSON part leaves req null and so an empty
        // action.
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Map<String, Object[]> parts = multipart(body, type);
            Object[] raw = parts.get("multipartRequestRawBody"), file = parts.get("photo");
            req = raw == null ? null : parseObject((byte[]) raw[1]);
            if (file != null) { photo = (byte[]) file[1]; photoName = (String) file[0]; }
        } else {
            req = parseObject(body);
        }
        String action = req == null ? "" : Store.str(req, "action");
        actionOut[0] = action;
        // Authorization is checked before the action, so an unknown token gets 401 even when the
        // body is empty or malformed.
        if (c == null) return error(401, "Unauthorized");
        if (action.isEmpty()) return error(400, "JSON body with an action required");
        // Missing or non-object params become an empty object, so store.handle always gets a
        // JsonObject.
        JsonObject params = req.has("params") && req.get("params").isJsonObject() ? req.getAsJsonObject("params") : new JsonObject();
        String host = ex.getRequestHeaders().getFirst("Host");
        // The base URL follows the Host header the client used, else localhost with the bound
        // port, and is handed to store.handle along with any photo.
        String base = "http://" + (host != null ? host : "localhost:" + port());
        return ok(store.handle(c, action, params, base, photo, photoName));
    }

    /**
     * Malformed JSON, an empty body and any non-object value (array, string, number) all give
     * null.
     */
    private static JsonObject parseObject(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Parts by name as {filename or null, bytes}. */
    static Map<String, Object[]> multipart(byte[] body, String contentType) {
        Map<String, Object[]> parts = new HashMap<>();
        // The boundary may be quoted; without one no parts are found.
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return parts;
        // The delimiter is "--" plus the boundary, encoded in ISO-8859-1 so each character is one
        // byte, matching the raw body bytes.
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1), blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // past the CRLF
            int next = indexOf(body, delim, start), headersEnd = indexOf(body, blank, start);
            // Parsing stops at the closing delimiter, since no further delimiter follows it, or at
            // a part whose header block doesn't end before the next delimiter.
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            // A part's data runs from after the blank line to just before the CRLF preceding the
            // next delimiter, and the max keeps that range from going negative; a part without a
            // name is skipped and a repeated name keeps the last part. E.g. --X CRLF
            // Content-Disposition: form-data; name="a" CRLF CRLF hi CRLF --X-- yields a -> {null,
            // "hi"}.
            if (name.find()) parts.put(name.group(1), new Object[] {file.find() ? file.group(1) : null,
                Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2))});
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        // A pair without = gets an empty value, a repeated key keeps its last value, and both
        // sides are URL-decoded (+ becomes a space); a bad % escape throws
        // IllegalArgumentException, which serve answers with 500.
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---------------------------------------------------------------- RouteApi

    /** A straight polyline through "lng,lat;lng,lat;..." with its length and a 30 km/h duration. */
    static Object[] route(String coords) {
        JsonArray line = new JsonArray();
        double metres = 0, prevLat = 0, prevLng = 0;
        for (String point : coords.split(";")) {
            String[] ll = point.split(",");
            double lng, lat;
            // A missing lat or a non-number in any point, including an empty path, gives 400 with
            // code InvalidQuery in the same code/message shape as a success, not the error()
            // shape.
            try {
                lng = Double.parseDouble(ll[0]);
                lat = Double.parseDouble(ll[1]);
            } catch (RuntimeException e) {
                JsonObject o = new JsonObject();
                o.addProperty("code", "InvalidQuery");
                o.addProperty("message", "Coordinates must be lng,lat;lng,lat");
                return new Object[] {400, o};
            }
            // The first point adds no distance; each later one adds World.dist from the previous
            // point, so a single point gives distance 0.
            if (line.size() > 0) metres += World.dist(prevLat, prevLng, lat, lng);
            JsonArray p = new JsonArray();
            p.add(lng);
            p.add(lat);
            line.add(p);
            prevLat = lat;
            prevLng = lng;
        }
        JsonObject geometry = new JsonObject(), r = new JsonObject(), o = new JsonObject();
        geometry.add("coordinates", line);
        geometry.addProperty("type", "LineString");
        r.add("geometry", geometry);
        // Both values are rounded to one decimal: e.g. 1234.56 m becomes Math.round(12345.6) /
        // 10.0 = 1234.6.
        r.addProperty("distance", Math.round(metres * 10) / 10.0);
        r.addProperty("duration", Math.round(metres / World.SPEED_MPS * 10) / 10.0);
        JsonArray routes = new JsonArray();
        routes.add(r);
        o.addProperty("code", "Ok");
        o.add("routes", routes);
        return ok(o);
    }

    // ---------------------------------------------------------------- driver's side

    private Object[] driver(String method, String route, Map<String, String> q) {
        // orderId is null when the query has none; drop passes it on as is, while advance, state
        // and notify resolve it first so the answer names the actual order.
        String orderId = q.get("orderId");
        JsonObject o = new JsonObject();
        switch (method + " " + route) {
            case "GET orders" -> {
                JsonArray a = new JsonArray();
                for (String[] row : store.listOrders()) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", row[0]);
                    r.addProperty("phone", row[1]);
                    r.addProperty("orderState", row[2]);
                    a.add(r);
                }
                return ok(a);
            }
            case "GET order" -> {
                JsonObject info = store.orderInfo(orderId == null || orderId.isEmpty() ? store.resolve(null) : orderId);
                return info == null ? error(404, "No such order: " + orderId) : ok(info);
            }
            case "POST drop" -> o.addProperty("orderId", store.dropOrder(orderId));
            case "POST advance" -> {
                String id = store.resolve(orderId);
                o.addProperty("orderId", id);
                o.addProperty("orderState", store.advance(id));
            }
            case "POST state" -> {
                String id = store.resolve(orderId);
                o.addProperty("orderId", id);
                o.addProperty("orderState", store.setState(id, q.getOrDefault("state", "")));
            }
            case "POST notify" -> {
                String id = store.resolve(orderId);
                o.addProperty("orderId", id);
                // The code defaults to card_payment_failed; the text is null when the query has
                // none.
                o.addProperty("notificationId", store.addNotification(id, q.getOrDefault("code", "card_payment_failed"), q.get("text")));
            }
            case "POST client" -> { // ?phone=&blacklisted=true|false&forbidden=true|false&revoke=access|all
                String phone = q.getOrDefault("phone", "");
                // Each setting is applied only when its key is present; revoke=all revokes refresh
                // tokens too, any other revoke value only access tokens, and a missing phone is
                // used as the empty string.
                if (q.containsKey("blacklisted")) store.setBlacklisted(phone, Boolean.parseBoolean(q.get("blacklisted")));
                if (q.containsKey("forbidden")) store.setForbidden(phone, Boolean.parseBoolean(q.get("forbidden")));
                if (q.containsKey("revoke")) store.revokeTokens(phone, "all".equals(q.get("revoke")));
                o.addProperty("phone", phone);
            }
            // A non-numeric version throws NumberFormatException, which serve answers with 500.
            case "POST minAppVersion" -> store.setMinAppVersion(Integer.parseInt(q.getOrDefault("version", "0")));
            default -> { return error(404, "Driver calls: GET /driver/orders|order, POST /driver/advance|state|drop|notify|client|minAppVersion"); }
        }
        // Cases that only fill o reach here and answer it with 200; GET orders, GET order and the
        // default return earlier.
        return ok(o);
    }
}
