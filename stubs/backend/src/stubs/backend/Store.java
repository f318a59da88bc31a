// Stand-in replacement for the app's backend (auth, client API, route service), written because the
// real one can't be had here. This file: the in-memory state (clients, tokens, PINs, orders) and every
// ClientApi action, plus the driver's side that moves orders through their states.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {

    /** An error answered with an HTTP status and {"error": message}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    static final class Client {
        final String key, phone;
        String firstname = "", lastname = "", email = "", picture = "", regId = "";
        boolean termsAgreed, blacklisted, forbidden;
        int languageId = 1, appVersion, osVersion, lateCancels;
        double money = 5.0, spent;
        String customerId;
        final List<JsonObject> places = new ArrayList<>(), cards = new ArrayList<>(), companies = new ArrayList<>(),
            notifications = new ArrayList<>(), history = new ArrayList<>(), wallet = new ArrayList<>();
        final List<Order> orders = new ArrayList<>(), scheduled = new ArrayList<>(); // newest first
        Client(String key, String phone) { this.key = key; this.phone = phone; }
    }

    static final class Order {
        final String id;
        final Client client;
        final JsonObject wire = new JsonObject(); // exactly what getOrdersInProgress sends
        World.Category category;
        double[] from, to, moveFrom, moveTo;
        double metres, basePrice;
        String preferredDriver, driverId, date, time, cancelReason, rateComment;
        long stateSince, ongoingSince, finishedAt;
        boolean useEmoney, canceled;
        JsonObject entry; // the HistoryOrder row (scheduled list, then history)
        Order(String id, Client client) { this.id = id; this.client = client; }
        String state() { return wire.get("orderState").getAsString(); }
    }

    static final String[] STATES = {"SEARCHING", "FORCED_WAITING", "ARRIVES", "ARRIVED", "ONGOING", "FINISHED"};

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Client> clientsByPhone = new HashMap<>();
    private final Map<String, Client> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, String> pins = new HashMap<>(), socialPhones = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>(); // creation order
    private final Map<String, Order> canceledOrders = new HashMap<>(); // kept for their cancel reason
    private final Map<String, byte[]> files = new HashMap<>();
    private int clientSeq, orderSeq = 1000, placeSeq, notificationSeq, fileSeq;
    private int minAppVersion; // clients reporting an older app version get appUpdated=false

    static long now() { return System.currentTimeMillis() / 1000; }

    String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ---------------------------------------------------------------- auth

    synchronized String newPin(String phone) {
        String pin = String.format("%04d", random.nextInt(10000));
        pins.put(phone, pin);
        return pin;
    }

    synchronized String pinFor(String phone) { return pins.get(phone); }

    /** True and the PIN used up if it is the one last sent to the phone. */
    synchronized boolean checkPin(String phone, String pin) {
        if (pin == null || !pin.equals(pins.get(phone))) return false;
        pins.remove(phone);
        return true;
    }

    synchronized JsonObject issueTokens(String phone) {
        Client c = clientsByPhone.computeIfAbsent(phone, p -> newClient(p));
        String token = randomToken(24), refresh = randomToken(24);
        accessTokens.put(token, c);
        refreshTokens.put(refresh, c);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("refresh_token", refresh);
        o.addProperty("token_expires", now() + 3600);
        o.addProperty("refresh_token_expires", now() + 30L * 24 * 3600);
        return o;
    }

    private Client newClient(String phone) {
        Client c = new Client("c" + (++clientSeq), phone);
        c.customerId = "cus_" + randomToken(7);
        JsonObject company = new JsonObject();
        company.addProperty("companyId", "701");
        company.addProperty("companyName", "UAB Demo Company");
        company.addProperty("companyPays", "100");
        c.companies.add(company);
        c.wallet.add(walletEntry(5.0, 2));
        return c;
    }

    /** A new token pair for a known refresh token (which is used up), or null. */
    synchronized JsonObject refresh(String refreshToken) {
        Client c = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        return c == null || clientsByPhone.get(c.phone) != c ? null : issueTokens(c.phone);
    }

    synchronized Client client(String accessToken) { return accessToken == null ? null : accessTokens.get(accessToken); }

    /** The phone's access tokens (and its refresh tokens too) stop being accepted. */
    synchronized void revokeTokens(String phone, boolean refreshTokensToo) {
        Client c = known(phone);
        accessTokens.values().removeIf(x -> x == c);
        if (refreshTokensToo) refreshTokens.values().removeIf(x -> x == c);
    }

    /** Blocks the client (blacklisted flag on every answer) or forbids its calls (403), or lifts that. */
    synchronized void setBlacklisted(String phone, boolean on) { known(phone).blacklisted = on; }

    synchronized void setForbidden(String phone, boolean on) { known(phone).forbidden = on; }

    synchronized void setMinAppVersion(int version) { minAppVersion = version; }

    private Client known(String phone) {
        Client c = clientsByPhone.get(phone);
        if (c == null) throw new ApiError(404, "No such client: " + phone);
        return c;
    }

    synchronized String socialPhone(String socialKey) { return socialPhones.get(socialKey); }

    synchronized void linkSocial(String socialKey, String phone) { socialPhones.put(socialKey, phone); }

    synchronized byte[] file(String name) { return files.get(name); }

    // ---------------------------------------------------------------- client API

    /** Runs one ClientApi action for the client and answers the whole envelope. */
    synchronized JsonObject handle(Client c, String action, JsonObject p, String base, byte[] photo, String photoName) {
        if (c.forbidden) throw new ApiError(403, "Forbidden");
        int error = 100;
        JsonElement result;
        switch (action) {
            case "getOrdersInProgress" -> result = ordersInProgress(c);
            case "createOrder" -> result = createOrder(c, p, false);
            case "createOrderForDriver" -> result = createOrder(c, p, true);
            case "getAllCategoriesByFromAndTo" -> {
                JsonArray a = new JsonArray();
                for (World.Category k : World.CATEGORIES) a.add(World.categoryJson(k, freeDrivers(k.id()).isEmpty(), c.languageId));
                result = a;
            }
            case "getDistancePrice" -> result = distancePrice(p);
            case "findNearestDrivers" -> result = nearestDrivers(p);
            case "getArrivalTime" -> {
                double[] at = loc(p, "location");
                int cat = (int) num(p, "categoryId", 15);
                JsonObject o = new JsonObject();
                o.addProperty("category", cat);
                double best = Double.MAX_VALUE;
                for (World.Driver d : freeDrivers(cat)) best = Math.min(best, arrivalMinutes(d, at));
                if (best < Double.MAX_VALUE) o.addProperty("time", (int) best);
                result = o;
            }
            case "checkPriorOrderRestriction" -> {
                double[] at = loc(p, "coordinates");
                boolean inZone = World.dist(at[0], at[1], World.CENTER_LAT, World.CENTER_LNG) < 30000;
                JsonObject o = new JsonObject();
                o.addProperty("priorAllowed", inZone);
                o.addProperty("zoneName", inZone ? "Vilnius" : "");
                o.addProperty("priorOrderCreationPeriod", 15);
                result = o;
            }
            case "rateDriver" -> result = new JsonPrimitive(rate(c, str(p, "order_id"), (int) num(p, "rate", 0), str(p, "comment")));
            case "getOrderRejectionReasons" -> {
                JsonArray a = new JsonArray();
                for (int i = 0; i < World.REJECTION_REASONS.length; i++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("reason", World.text(World.REJECTION_REASONS[i], (int) num(p, "languageId", c.languageId)));
                    o.addProperty("textReason", i == World.REJECTION_REASONS.length - 1);
                    a.add(o);
                }
                result = a;
            }
            case "callDriver" -> {
                Order o = own(c, str(p, "orderId"));
                boolean ok = o != null && o.driverId != null;
                if (!ok) error = 101; // nothing to call: the app publishes the URL only for 100
                result = new JsonPrimitive(ok ? base + "/call/" + o.id : "");
            }
            case "useEmoney" -> {
                Order o = own(c, str(p, "orderId"));
                if (o != null && o.finishedAt == 0) {
                    o.useEmoney = true;
                    if (o.wire.has("odometer")) o.wire.add("odometer", odometer(o, now()));
                }
                result = new JsonPrimitive(o != null ? "success" : "error");
            }
            case "cancelOrder", "cancelForcedOrder" -> result = new JsonPrimitive(cancel(c, p.has("order_id") ? str(p, "order_id") : str(p, "orderId"), str(p, "reason")));
            case "changeOrderPrice" -> {
                Order o = own(c, str(p, "orderId"));
                if (o == null || o.finishedAt != 0) throw new ApiError(404, "Order not found");
                double base0 = o.basePrice > 0 ? o.basePrice : o.category.minPrice();
                double price = World.round2(base0 * (100 + num(p, "multiplier", 0)) / 100.0);
                o.wire.addProperty("preliminaryPrice", price);
                result = new JsonPrimitive(price);
            }
            case "getProfileData" -> {
                if (p.has("regId")) c.regId = str(p, "regId");
                JsonObject profile = new JsonObject();
                profile.addProperty("phone", c.phone);
                profile.addProperty("email", c.email);
                profile.addProperty("firstname", c.firstname);
                profile.addProperty("lastname", c.lastname);
                profile.addProperty("isEmailVerified", false);
                JsonObject o = new JsonObject();
                o.add("profile", profile);
                o.addProperty("picture", c.picture.startsWith("/") ? base + c.picture : c.picture);
                result = o;
            }
            case "setProfileData" -> {
                if (p.has("firstname")) c.firstname = str(p, "firstname");
                if (p.has("lastname")) c.lastname = str(p, "lastname");
                if (p.has("email")) c.email = str(p, "email");
                if (p.has("pictureUrl")) c.picture = str(p, "pictureUrl");
                result = new JsonPrimitive(true);
            }
            case "setProfilePic" -> {
                if (photo == null || photo.length == 0) throw new ApiError(400, "photo part required");
                String ext = photoName != null && photoName.contains(".") ? photoName.substring(photoName.lastIndexOf('.')) : ".jpg";
                String name = c.key + "-" + (++fileSeq) + ext.toLowerCase(Locale.ROOT);
                files.put(name, photo);
                c.picture = "/files/" + name;
                result = new JsonPrimitive(base + c.picture);
            }
            case "getClientRate" -> result = new JsonPrimitive(String.format(Locale.US, "%.1f", Math.max(1.0, 5.0 - 0.2 * c.lateCancels)));
            case "getQuestionnaire" -> {
                JsonArray a = new JsonArray();
                for (int i = 0; i < World.QUESTIONS.length; i++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("question", World.text(World.QUESTIONS[i], (int) num(p, "languageId", c.languageId)));
                    o.addProperty("textAnswer", i != 1);
                    o.addProperty("required", i == 0);
                    a.add(o);
                }
                result = a;
            }
            case "deleteClient" -> {
                clientsByPhone.remove(c.phone, c);
                accessTokens.values().removeIf(x -> x == c);
                refreshTokens.values().removeIf(x -> x == c);
                socialPhones.values().removeIf(phone -> phone.equals(c.phone));
                for (Order o : orders.values()) if (o.client == c) o.canceled = true;
                orders.values().removeIf(o -> o.client == c);
                result = new JsonPrimitive(true);
            }
            case "getClientOrderFromHistory" -> {
                String id = str(p, "orderId");
                result = null;
                for (JsonObject h : c.history) if (h.get("id").getAsString().equals(id)) result = withReport(h, base);
                for (Order o : c.scheduled) if (o.id.equals(id)) result = o.entry.deepCopy();
                if (result == null) throw new ApiError(404, "Order not found in history");
            }
            case "getClientOrdersHistory" -> {
                JsonArray a = new JsonArray();
                for (JsonObject h : c.history) a.add(withReport(h, base));
                result = a;
            }
            case "removeFromClientHistory" -> {
                String id = str(p, "orderId");
                result = new JsonPrimitive(c.history.removeIf(h -> h.get("id").getAsString().equals(id)));
            }
            case "getActivePriorOrders" -> {
                JsonArray a = new JsonArray();
                for (Order o : c.scheduled) a.add(o.entry.deepCopy());
                result = a;
            }
            case "getTermsAndConditions" -> {
                JsonObject o = new JsonObject();
                o.addProperty("mustRead", !c.termsAgreed);
                o.addProperty("text", World.text(World.TERMS, c.languageId));
                result = o;
            }
            case "saveAgreeOnTerms" -> { c.termsAgreed = true; result = new JsonPrimitive(true); }
            case "setAppLanguage" -> { c.languageId = (int) num(p, "languageId", c.languageId); result = new JsonPrimitive(true); }
            case "updateDeviceDetails" -> {
                c.appVersion = (int) num(p, "appVersion", 0);
                c.osVersion = (int) num(p, "osVersion", 0);
                result = new JsonPrimitive(true);
            }
            case "isClientBlacklisted" -> {
                JsonObject o = new JsonObject();
                o.addProperty("isBlacklisted", c.blacklisted ? 1 : 0);
                o.addProperty("minutes", "0");
                result = o;
            }
            case "clearNotification" -> {
                String id = str(p, "notificationId");
                result = new JsonPrimitive(c.notifications.removeIf(n -> n.get("id").getAsString().equals(id)));
            }
            case "getGoogleAddressFromCoordinates" -> {
                double[] at = loc(p, "location");
                JsonObject o = new JsonObject();
                o.addProperty("formatted_address", World.search("", at[0], at[1], 1).get(0).getAsJsonObject().get("address").getAsString());
                result = o;
            }
            case "getNearestPlacesByCoordinates" -> { double[] at = loc(p, "location"); result = World.search("", at[0], at[1], 5); }
            case "getAddress" -> { double[] at = loc(p, "location"); result = World.search(str(p, "query"), at[0], at[1], 10); }
            case "getFromAddress" -> {
                double[] at = p.has("markerLocation") ? loc(p, "markerLocation") : new double[] {54.6873439, 25.2770559};
                result = World.search(str(p, "query"), at[0], at[1], 10);
            }
            case "getDestinationAddress" -> { double[] at = loc(p, "fromAddressLocation"); result = World.search(str(p, "query"), at[0], at[1], 10); }
            case "getClientPlaces" -> result = copy(c.places);
            case "addClientPlace" -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", "P" + (++placeSeq));
                c.places.add(o);
                setPlace(o, p);
                result = new JsonPrimitive(true);
            }
            case "editClientPlace" -> {
                JsonObject o = find(c.places, "id", str(p, "placeId"));
                if (o != null) setPlace(o, p);
                result = new JsonPrimitive(o != null);
            }
            case "deleteClientPlace" -> result = new JsonPrimitive(c.places.remove(find(c.places, "id", str(p, "placeId"))));
            case "getSignedCards" -> result = copy(c.cards);
            case "getCompanyPayments" -> result = copy(c.companies);
            case "removeCard" -> result = new JsonPrimitive(c.cards.remove(find(c.cards, "cardId", str(p, "cardId"))));
            case "initCardSetup" -> {
                JsonObject o = new JsonObject();
                o.addProperty("customerId", c.customerId);
                o.addProperty("clientSecret", "seti_" + randomToken(12) + "_secret_" + randomToken(12));
                result = o;
            }
            case "addCard" -> {
                String pm = str(p, "paymentMethod");
                if (!pm.isEmpty()) {
                    JsonObject card = find(c.cards, "cardId", pm);
                    if (card == null) c.cards.add(card = new JsonObject());
                    card.addProperty("cardId", pm);
                    card.addProperty("cardNumber", String.format("**** %04d", Math.floorMod(pm.hashCode(), 10000)));
                    card.addProperty("cardName", str(p, "cardName"));
                    card.addProperty("cardScheme", "visa");
                }
                result = new JsonPrimitive(!pm.isEmpty());
            }
            case "getClientWallet" -> {
                JsonObject page = p.has("pagination") ? p.getAsJsonObject("pagination") : new JsonObject();
                int offset = Math.max(0, (int) num(page, "offset", 0)), limit = Math.max(0, (int) num(page, "limit", 20));
                JsonObject o = new JsonObject();
                o.addProperty("money", World.round2(c.money));
                o.addProperty("spent", World.round2(c.spent));
                JsonObject tr = new JsonObject();
                for (int type = 1; type <= World.WALLET_TYPES.length; type++)
                    tr.addProperty(String.valueOf(type), World.text(World.WALLET_TYPES[type - 1], c.languageId));
                o.add("translations", tr);
                o.add("lastThreeOrders", copy(c.wallet.subList(Math.min(offset, c.wallet.size()), Math.min(offset + limit, c.wallet.size()))));
                result = o;
            }
            case "changePaymentMethod" -> {
                Order o = own(c, str(p, "orderId"));
                JsonObject pm = o == null || o.finishedAt != 0 ? null : payment(c, str(p, "paymentMethod"), str(p, "cardId"), str(p, "companyId"), true);
                if (pm != null) o.wire.add("paymentMethod", pm);
                result = new JsonPrimitive(pm != null ? "success" : "error");
            }
            case "authorizationRequestReceived" -> result = new JsonPrimitive(own(c, str(p, "orderId")) != null);
            case "paymentAfterAuthorization" -> {
                Order o = own(c, str(p, "orderId"));
                if (o != null && !bool(p, "success")) o.wire.add("paymentMethod", payment(c, "cash", "", "", false));
                result = new JsonPrimitive(o != null);
            }
            default -> throw new ApiError(400, "Unknown action: " + action);
        }
        JsonObject env = new JsonObject();
        env.addProperty("error", error);
        env.add("result", result);
        env.add("notifications", copy(c.notifications));
        env.addProperty("appUpdated", c.appVersion >= minAppVersion);
        env.addProperty("blacklisted", c.blacklisted);
        return env;
    }

    private JsonArray ordersInProgress(Client c) {
        long now = now();
        c.orders.removeIf(o -> o.finishedAt != 0 && now - o.finishedAt > 1800); // closed long ago
        JsonArray a = new JsonArray();
        for (Order o : c.orders) {
            move(o, now);
            a.add(o.wire.deepCopy());
        }
        return a;
    }

    private JsonObject createOrder(Client c, JsonObject p, boolean forDriver) {
        double[] from = latLng(str(p, "from")), to = latLng(str(p, "to"));
        if (from == null) throw new ApiError(400, "from required");
        int catId = p.has("subcategory_id") && p.getAsJsonArray("subcategory_id").size() > 0
            ? p.getAsJsonArray("subcategory_id").get(0).getAsInt() : 15;
        boolean prior = !forDriver && num(p, "prior", 0) == 1;
        String driverId = str(p, "driver_id");
        if (forDriver) {
            JsonObject r = new JsonObject();
            World.Driver d = World.driver(driverId);
            for (Order o : c.orders) if (o.finishedAt == 0) r.addProperty("resultCode", "last_order_not_finished");
            if (!r.has("resultCode") && (d == null || busy(d.id()))) r.addProperty("resultCode", "driver_busy");
            if (r.has("resultCode")) return r;
        }
        Order o = new Order(String.valueOf(++orderSeq), c);
        o.category = World.category(forDriver && World.driver(driverId) != null ? World.driver(driverId).category() : catId);
        o.from = from;
        o.to = to;
        o.metres = to == null ? 0 : World.dist(from[0], from[1], to[0], to[1]);
        double price = num(p, "price", 0);
        o.basePrice = price > 0 ? price : to == null ? 0 : World.price(o.category, o.metres, prior);
        o.preferredDriver = forDriver ? driverId : null;
        o.date = str(p, "date");
        o.time = str(p, "time");
        JsonObject w = o.wire;
        w.addProperty("id", o.id);
        w.addProperty("orderState", "SEARCHING");
        w.addProperty("orderStarted", now());
        w.addProperty("canCancelOrderAfter", 0);
        w.addProperty("driverWillWait", 300);
        w.add("locationFrom", location(from, str(p, "from_name"), 0));
        if (to != null) w.add("locationTo", location(to, str(p, "to_name"), 0));
        w.add("paymentMethod", payment(c, str(p, "paymentMethod"), str(p, "cardId"), str(p, "companyId"), false));
        w.add("category", World.categoryJson(o.category, false, c.languageId));
        w.addProperty("comment", str(p, "comment"));
        w.addProperty("canChangePayment", true);
        w.addProperty("preliminaryPrice", o.basePrice);
        o.useEmoney = bool(p, "useEmoney");
        o.stateSince = now();
        orders.put(o.id, o);
        if (prior) {
            JsonObject s = new JsonObject();
            s.addProperty("scheduledDate", o.date);
            s.addProperty("scheduledTime", o.time);
            w.add("scheduled", s);
            o.entry = entry(o, "1");
            c.scheduled.add(0, o);
        } else {
            c.orders.add(0, o);
        }
        JsonObject r = new JsonObject();
        if (forDriver) {
            r.addProperty("resultCode", "1");
            return r;
        }
        r.addProperty("prior", prior ? 1 : 0);
        r.addProperty("order_id", o.id);
        String pm = w.getAsJsonObject("paymentMethod").get("paymentMethod").getAsString();
        r.addProperty("paymentMethod", pm.equals("card") ? 2 : pm.equals("company") ? 3 : 1);
        r.addProperty("cardId", str(p, "cardId"));
        r.addProperty("remove_after", 300);
        return r;
    }

    private JsonObject payment(Client c, String method, String cardId, String companyId, boolean strict) {
        JsonObject o = new JsonObject();
        JsonObject card = find(c.cards, "cardId", cardId), company = find(c.companies, "companyId", companyId);
        if (strict && (method.equals("card") && card == null || method.equals("company") && company == null)) return null;
        boolean isCard = method.equals("card") && card != null, isCompany = method.equals("company") && company != null;
        o.addProperty("paymentMethod", isCard ? "card" : isCompany ? "company" : "cash");
        if (isCard) o.add("card", card.deepCopy());
        if (isCompany) o.add("companyPayment", company.deepCopy());
        return o;
    }

    private JsonObject distancePrice(JsonObject p) {
        double[] from = latLng(str(p, "from")), to = latLng(str(p, "to"));
        if (from == null || to == null) throw new ApiError(400, "from and to required");
        double m = World.dist(from[0], from[1], to[0], to[1]);
        JsonObject prices = new JsonObject();
        JsonArray ids = p.has("category_id") ? p.getAsJsonArray("category_id") : new JsonArray();
        for (JsonElement id : ids) prices.addProperty(id.getAsString(), World.price(World.category(id.getAsInt()), m, bool(p, "isPrior")));
        JsonObject o = new JsonObject();
        o.addProperty("distance", Math.round(m * 10) / 10.0);
        o.addProperty("duration", Math.round(m / World.SPEED_MPS * 10) / 10.0);
        o.addProperty("selectCharge", 0.0);
        o.add("price", prices);
        o.add("priceBeforeDiscount", new JsonObject());
        return o;
    }

    private JsonArray nearestDrivers(JsonObject p) {
        double[] at = loc(p, "coordinates");
        List<String> cats = new ArrayList<>();
        if (p.has("subcategory_id") && p.get("subcategory_id").isJsonArray())
            for (JsonElement e : p.getAsJsonArray("subcategory_id")) cats.add(e.getAsString());
        List<World.Driver> free = new ArrayList<>();
        for (World.Driver d : World.DRIVERS)
            if (!busy(d.id()) && (cats.isEmpty() || cats.contains(String.valueOf(d.category())))) free.add(d);
        free.sort((a, b) -> Double.compare(arrivalMinutes(a, at), arrivalMinutes(b, at)));
        JsonArray a = new JsonArray();
        for (World.Driver d : free) {
            double[] pos = World.near(d, at[0], at[1]);
            JsonObject o = new JsonObject();
            o.addProperty("user_id", d.id());
            o.addProperty("car_name", d.car());
            o.addProperty("car_plates", d.plates());
            o.addProperty("car_color", d.color());
            o.addProperty("car_category", d.category());
            o.addProperty("car_photo_type_1", "https://placehold.co/160x96/png?text=" + d.plates().replace(' ', '+'));
            o.addProperty("driver_lat", World.round6(pos[0]));
            o.addProperty("driver_lon", World.round6(pos[1]));
            o.addProperty("arrival_time", arrivalMinutes(d, at));
            o.addProperty("driverRating", String.format(Locale.US, "%.1f", d.rating()));
            o.addProperty("bearing", (float) World.bearing(pos[0], pos[1], at[0], at[1]));
            a.add(o);
        }
        return a;
    }

    private static int arrivalMinutes(World.Driver d, double[] at) {
        double[] pos = World.near(d, at[0], at[1]);
        return (int) Math.max(1, Math.ceil(World.dist(pos[0], pos[1], at[0], at[1]) / World.SPEED_MPS / 60));
    }

    private List<World.Driver> freeDrivers(int category) {
        List<World.Driver> out = new ArrayList<>();
        for (World.Driver d : World.DRIVERS) if (d.category() == category && !busy(d.id())) out.add(d);
        return out;
    }

    private boolean busy(String driverId) {
        for (Order o : orders.values())
            if (driverId.equals(o.driverId) && !o.canceled && o.finishedAt == 0) return true;
        return false;
    }

    private boolean cancel(Client c, String id, String reason) {
        Order o = own(c, id);
        if (o == null || o.finishedAt != 0) return false;
        if (o.driverId != null) c.lateCancels++;
        o.canceled = true;
        o.cancelReason = reason;
        canceledOrders.put(o.id, o);
        c.orders.remove(o);
        c.scheduled.remove(o);
        orders.remove(o.id);
        return true;
    }

    private boolean rate(Client c, String id, int rate, String comment) {
        Order o = own(c, id);
        if (o == null || rate < 1 || rate > 5) return false;
        o.wire.addProperty("orderRate", rate);
        o.rateComment = comment;
        if (o.entry != null) o.entry.addProperty("rate", String.valueOf(rate));
        return true;
    }

    private Order own(Client c, String id) {
        Order o = orders.get(id);
        return o != null && o.client == c && !o.canceled ? o : null;
    }

    private void setPlace(JsonObject o, JsonObject p) {
        double[] at = loc(p, "coordinates");
        o.addProperty("name", str(p, "name"));
        o.addProperty("address", str(p, "address"));
        o.addProperty("description", str(p, "address"));
        o.addProperty("only_name", str(p, "name"));
        o.addProperty("lat", at[0]);
        o.addProperty("lng", at[1]);
    }

    // ---------------------------------------------------------------- driver's side

    synchronized List<String[]> listOrders() {
        List<String[]> out = new ArrayList<>();
        for (Order o : orders.values()) out.add(new String[] {o.id, o.client.phone, o.client.scheduled.contains(o) ? "SCHEDULED" : o.state()});
        return out;
    }

    /** Moves the order (null: the newest unfinished one) to its next state; answers the new state. */
    synchronized String advance(String orderId) {
        Order o = driverOrder(orderId);
        String s = o.state();
        String next = switch (s) {
            case "SEARCHING", "FORCED_WAITING" -> o.client.scheduled.contains(o) ? "SEARCHING" : "ARRIVES";
            case "ARRIVES" -> "ARRIVED";
            case "ARRIVED" -> "ONGOING";
            default -> "FINISHED";
        };
        return enter(o, next);
    }

    synchronized String setState(String orderId, String state) {
        if (!List.of(STATES).contains(state)) throw new ApiError(400, "Unknown state: " + state);
        return enter(driverOrder(orderId), state);
    }

    synchronized String addNotification(String orderId, String code, String text) {
        Order o = driverOrder(orderId);
        JsonObject n = new JsonObject(), body = new JsonObject();
        body.addProperty("text", text == null ? "" : text);
        body.addProperty("orderId", o.id);
        n.addProperty("id", String.valueOf(++notificationSeq));
        n.addProperty("code", code);
        n.add("body", body);
        n.addProperty("user_id", o.driverId == null ? "" : o.driverId);
        n.addProperty("created_on", now());
        o.client.notifications.add(n);
        return n.get("id").getAsString();
    }

    private Order driverOrder(String orderId) {
        if (orderId != null && !orderId.isEmpty()) {
            Order o = orders.get(orderId);
            if (o == null || o.canceled) throw new ApiError(404, "No such order: " + orderId);
            return o;
        }
        Order ride = null, prior = null; // the newest unfinished ride, else the newest scheduled one
        for (Order o : orders.values()) {
            if (o.canceled || o.finishedAt != 0) continue;
            if (o.client.scheduled.contains(o)) prior = o; else ride = o;
        }
        if (ride == null && prior == null) throw new ApiError(404, "No unfinished order");
        return ride != null ? ride : prior;
    }

    synchronized String resolve(String orderId) { return driverOrder(orderId).id; }

    /** Driver's side: the service gives the order (null: the newest unfinished one) up, e.g. no car was found. */
    synchronized String dropOrder(String orderId) {
        Order o = driverOrder(orderId);
        o.canceled = true;
        o.client.orders.remove(o);
        o.client.scheduled.remove(o);
        orders.remove(o.id);
        canceledOrders.put(o.id, o);
        return o.id;
    }

    /** The order as the client gets it, with canceled, cancelReason and rateComment; null if unknown. */
    synchronized JsonObject orderInfo(String orderId) {
        Order o = orders.containsKey(orderId) ? orders.get(orderId) : canceledOrders.get(orderId);
        if (o == null) return null;
        JsonObject j = o.wire.deepCopy();
        j.addProperty("canceled", o.canceled);
        if (o.cancelReason != null) j.addProperty("cancelReason", o.cancelReason);
        if (o.rateComment != null) j.addProperty("rateComment", o.rateComment);
        return j;
    }

    private String enter(Order o, String state) {
        long now = now();
        Client c = o.client;
        if (o.finishedAt != 0 && !state.equals("FINISHED")) throw new ApiError(409, "Order " + o.id + " is finished");
        if (c.scheduled.remove(o)) c.orders.add(0, o); // a scheduled order's time has come
        JsonObject w = o.wire;
        int rank = switch (state) { case "ARRIVES" -> 1; case "ARRIVED" -> 2; case "ONGOING" -> 3; case "FINISHED" -> 4; default -> 0; };
        double[] dest = o.to != null ? o.to : o.from;
        if (rank == 0) {
            o.driverId = null;
            w.remove("driverData");
            w.remove("driverArrived");
            w.remove("odometer");
        }
        if (rank >= 1 && o.driverId == null) assignDriver(o);
        if (rank >= 2 && !w.has("driverArrived")) w.addProperty("driverArrived", now);
        if (rank >= 3 && o.ongoingSince == 0) o.ongoingSince = now;
        if (rank == 1) { o.moveFrom = World.near(World.driver(o.driverId), o.from[0], o.from[1]); o.moveTo = o.from; }
        if (rank == 2) { o.moveFrom = o.from; o.moveTo = o.from; }
        if (rank == 3) { o.moveFrom = o.from; o.moveTo = dest; }
        if (rank == 4) { o.moveFrom = dest; o.moveTo = dest; }
        w.addProperty("orderState", state);
        w.addProperty("canChangePayment", rank < 4);
        o.stateSince = now;
        if (rank >= 3 && o.finishedAt == 0) w.add("odometer", odometer(o, now));
        if (rank == 4 && o.finishedAt == 0) finish(o, now);
        move(o, now);
        return state;
    }

    private void assignDriver(Order o) {
        World.Driver pick = World.driver(o.preferredDriver);
        if (pick == null || busy(pick.id())) {
            pick = null;
            for (World.Driver d : World.DRIVERS) // nearest free driver of the category, else any free, else any
                if (pick == null || score(d, o) < score(pick, o)) pick = d;
        }
        o.driverId = pick.id();
        JsonObject d = new JsonObject();
        d.addProperty("driverId", pick.id());
        d.addProperty("driverName", pick.name());
        d.addProperty("driverSurname", pick.surname());
        d.addProperty("licence", "LT-" + pick.id());
        d.addProperty("driverRating", pick.rating());
        d.addProperty("carModel", pick.car());
        d.addProperty("carPlateNumber", pick.plates());
        d.addProperty("carPhotoUrl", "https://placehold.co/160x96/png?text=" + pick.plates().replace(' ', '+'));
        d.addProperty("carPhotoRegular", "https://placehold.co/320x192/png?text=" + pick.plates().replace(' ', '+'));
        d.addProperty("currentSpeed", 0);
        o.wire.add("driverData", d);
    }

    private double score(World.Driver d, Order o) {
        return (busy(d.id()) ? 2e9 : 0) + (d.category() == o.category.id() ? 0 : 1e9) + arrivalMinutes(d, o.from);
    }

    /** Places the driver along its current leg at 30 km/h since the state was entered. */
    private void move(Order o, long now) {
        if (!o.wire.has("driverData") || o.moveFrom == null) return;
        double len = World.dist(o.moveFrom[0], o.moveFrom[1], o.moveTo[0], o.moveTo[1]);
        double f = len < 1 ? 1 : Math.min(1, (now - o.stateSince) * World.SPEED_MPS / len);
        double lat = o.moveFrom[0] + (o.moveTo[0] - o.moveFrom[0]) * f, lng = o.moveFrom[1] + (o.moveTo[1] - o.moveFrom[1]) * f;
        int bearing = len < 1 ? 0 : World.bearing(o.moveFrom[0], o.moveFrom[1], o.moveTo[0], o.moveTo[1]);
        JsonObject d = o.wire.getAsJsonObject("driverData");
        d.add("driverLocation", location(new double[] {World.round6(lat), World.round6(lng)}, null, bearing));
        d.addProperty("currentSpeed", f < 1 ? 30 : 0);
    }

    private JsonObject odometer(Order o, long now) {
        long arrived = o.wire.has("driverArrived") ? o.wire.get("driverArrived").getAsLong() : now;
        long waited = Math.max(0, (o.ongoingSince > 0 ? o.ongoingSince : now) - arrived);
        long over = Math.max(0, waited - 300);
        long ride = o.finishedAt > 0 ? o.finishedAt - o.ongoingSince : o.ongoingSince > 0 ? now - o.ongoingSince : 0;
        double trip = o.wire.get("preliminaryPrice").getAsDouble();
        if (trip <= 0) trip = World.price(o.category, o.metres, false);
        double overPrice = World.round2(over / 60.0 * o.category.waitPrice());
        double price = World.round2(trip + overPrice);
        double used = o.useEmoney ? Math.min(o.client.money, price) : 0;
        JsonObject m = new JsonObject();
        m.addProperty("cityDistance", Math.round(o.metres * 10) / 10.0);
        m.addProperty("districtDistance", 0.0);
        m.addProperty("waitTime", (double) ride);
        m.addProperty("waitTimeWithoutOdometer", Math.min(waited, 300));
        m.addProperty("waitOvertimeDuration", over);
        m.addProperty("price", price);
        m.addProperty("waitPrice", 0.0);
        m.addProperty("waitOvertimePrice", overPrice);
        m.addProperty("emoney", World.round2(o.client.money));
        m.addProperty("usedEmoneyValue", used > 0 ? -World.round2(used) : 0.0);
        m.addProperty("useEmoney", o.useEmoney);
        return m;
    }

    private void finish(Order o, long now) {
        o.finishedAt = now;
        JsonObject m = odometer(o, now);
        o.wire.add("odometer", m);
        Client c = o.client;
        double price = m.get("price").getAsDouble(), used = -m.get("usedEmoneyValue").getAsDouble();
        c.spent += price;
        if (used > 0) {
            c.money -= used;
            c.wallet.add(0, walletEntry(-used, 1));
        }
        String priorDate = o.entry != null ? o.entry.get("prior_date").getAsString() : null;
        o.entry = entry(o, "6");
        if (priorDate != null) { o.entry.addProperty("prior_date", o.date); o.entry.addProperty("prior_time", o.time); }
        o.entry.addProperty("price_lt", String.format(Locale.US, "%.2f", price));
        c.history.add(0, o.entry);
    }

    private JsonObject entry(Order o, String status) {
        JsonObject h = new JsonObject();
        h.addProperty("id", o.id);
        h.addProperty("from", o.wire.getAsJsonObject("locationFrom").get("address").getAsString());
        h.addProperty("to", o.wire.has("locationTo") ? o.wire.getAsJsonObject("locationTo").get("address").getAsString() : "");
        h.addProperty("created_on", o.wire.get("orderStarted").getAsLong());
        h.addProperty("status", status);
        h.addProperty("price_lt", String.format(Locale.US, "%.2f", o.basePrice));
        h.addProperty("distance", String.format(Locale.US, "%.2f", o.metres / 1000));
        if (o.wire.has("orderRate")) h.addProperty("rate", o.wire.get("orderRate").getAsString());
        if (status.equals("1")) { h.addProperty("prior_date", o.date); h.addProperty("prior_time", o.time); }
        h.addProperty("canCall", o.driverId != null);
        return h;
    }

    private JsonObject withReport(JsonObject h, String base) {
        JsonObject o = h.deepCopy();
        o.addProperty("reportUrl", base + "/report/" + h.get("id").getAsString());
        return o;
    }

    /** A plain-text receipt for /report/<id>, or null. */
    synchronized String report(String id) {
        Order o = orders.get(id);
        if (o == null || o.finishedAt == 0) return null;
        JsonObject h = o.entry, m = o.wire.getAsJsonObject("odometer");
        return "Ride " + id + "\nFrom: " + h.get("from").getAsString() + "\nTo: " + h.get("to").getAsString()
            + "\nDistance: " + h.get("distance").getAsString() + " km\nPrice: " + h.get("price_lt").getAsString()
            + " EUR\nE-money used: " + String.format(Locale.US, "%.2f", -m.get("usedEmoneyValue").getAsDouble()) + " EUR\n";
    }

    /** A plain-text "call" page for /call/<orderId>, or null. */
    synchronized String call(String id) {
        Order o = orders.get(id);
        World.Driver d = o == null ? null : World.driver(o.driverId);
        return d == null ? null : "Calling " + d.name() + " " + d.surname() + " (" + d.phone() + ") for ride " + id + "\n";
    }

    private static JsonObject walletEntry(double sum, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("sum", World.round2(sum));
        o.addProperty("type", type);
        return o;
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject location(double[] at, String address, int bearing) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", at[0]);
        o.addProperty("lng", at[1]);
        if (address != null) o.addProperty("address", address);
        o.addProperty("bearing", bearing);
        return o;
    }

    static JsonArray copy(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        return null;
    }

    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject p, String key, double def) {
        try { return p.has(key) && !p.get(key).isJsonNull() ? Double.parseDouble(p.get(key).getAsString()) : def; }
        catch (RuntimeException e) { return def; }
    }

    static boolean bool(JsonObject p, String key) {
        return p.has(key) && p.get(key).isJsonPrimitive() && p.get(key).getAsString().equals("true");
    }

    /** A Location1424 param as {lat, lng}; a missing one is an error. */
    static double[] loc(JsonObject p, String key) {
        if (!p.has(key) || !p.get(key).isJsonObject()) throw new ApiError(400, key + " required");
        JsonObject o = p.getAsJsonObject(key);
        return new double[] {num(o, "lat", 0), num(o, "lng", 0)};
    }

    /** "lat,lng" as {lat, lng}, or null. */
    static double[] latLng(String s) {
        String[] parts = s == null ? new String[0] : s.split(",");
        try { return parts.length == 2 ? new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null; }
        catch (NumberFormatException e) { return null; }
    }
}
