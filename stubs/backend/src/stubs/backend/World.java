// Stand-in replacement for the app's backend (auth, client API, route service), written because the
// real one can't be had here. This file: the fixed world it serves (Vilnius addresses, categories,
// simulated drivers, texts) and the geometry shared by the client API and the route service.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class World {
    private World() {}

    static final double SPEED_MPS = 30 / 3.6; // every simulated car drives at 30 km/h
    static final double CENTER_LAT = 54.6872, CENTER_LNG = 25.2797; // Vilnius

    record Place(String id, String name, String address, double lat, double lng) {}

    static final List<Place> PLACES = List.of(
        new Place("vln-01", "Vilnius Cathedral", "Katedros a. 1, Vilnius", 54.6858, 25.2877),
        new Place("vln-02", "Gediminas Tower", "Arsenalo g. 5, Vilnius", 54.6867, 25.2906),
        new Place("vln-03", "Town Hall", "Didžioji g. 31, Vilnius", 54.6774, 25.2873),
        new Place("vln-04", "Gates of Dawn", "Aušros Vartų g. 12, Vilnius", 54.6741, 25.2894),
        new Place("vln-05", "Vilnius Railway Station", "Geležinkelio g. 16, Vilnius", 54.6704, 25.2835),
        new Place("vln-06", "Vilnius Bus Station", "Sodų g. 22, Vilnius", 54.6712, 25.2812),
        new Place("vln-07", "Vilnius Airport", "Rodūnios kelias 10A, Vilnius", 54.6369, 25.2877),
        new Place("vln-08", "Akropolis", "Ozo g. 25, Vilnius", 54.7103, 25.2634),
        new Place("vln-09", "Panorama", "Saltoniškių g. 9, Vilnius", 54.6998, 25.2600),
        new Place("vln-10", "Vilnius TV Tower", "Sausio 13-osios g. 10, Vilnius", 54.6871, 25.2146),
        new Place("vln-11", "Užupis", "Užupio g. 1, Vilnius", 54.6807, 25.2952),
        new Place("vln-12", "Lukiškės Square", "Gedimino pr. 40, Vilnius", 54.6897, 25.2703),
        new Place("vln-13", "Vilnius University", "Universiteto g. 3, Vilnius", 54.6826, 25.2874),
        new Place("vln-14", "Europa", "Konstitucijos pr. 7A, Vilnius", 54.6963, 25.2770),
        new Place("vln-15", "Vingis Park", "M. K. Čiurlionio g. 100, Vilnius", 54.6829, 25.2384),
        new Place("vln-16", "Santaros klinikos", "Santariškių g. 2, Vilnius", 54.7407, 25.2691));

    static JsonObject address(Place p) {
        JsonObject o = new JsonObject();
        o.addProperty("address", p.address);
        o.addProperty("name", p.name);
        o.addProperty("description", p.name + ", " + p.address);
        o.addProperty("local", "Vilnius");
        o.addProperty("only_name", p.name);
        o.addProperty("place_id", p.id);
        o.addProperty("lat", p.lat);
        o.addProperty("lng", p.lng);
        return o;
    }

    /** Built-in places whose name or address contains the query (any case), nearest to (lat,lng) first. */
    static JsonArray search(String query, double lat, double lng, int max) {
        String q = query == null ? "" : query.trim().toLowerCase();
        List<Place> hits = new ArrayList<>();
        for (Place p : PLACES)
            if ((p.name + " " + p.address).toLowerCase().contains(q)) hits.add(p);
        hits.sort((a, b) -> Double.compare(dist(lat, lng, a.lat, a.lng), dist(lat, lng, b.lat, b.lng)));
        JsonArray out = new JsonArray();
        for (Place p : hits.subList(0, Math.min(max, hits.size()))) out.add(address(p));
        return out;
    }

    // id, name, minPrice, scheduledMinPrice, startPrice, cityKm, districtKm, waitPrice (per min), seats, priceDisplay
    record Category(int id, String name, double minPrice, double scheduledMinPrice, double startPrice,
                    double cityKm, double districtKm, double waitPrice, int seats, String display, String[] note) {}

    static final List<Category> CATEGORIES = List.of(
        new Category(15, "Economy", 3.50, 5.00, 1.00, 0.75, 0.85, 0.20, 4, "price", new String[] {"Įperkamos kasdienės kelionės", "Affordable everyday rides", "Доступные поездки на каждый день"}),
        new Category(31, "Comfort", 4.50, 6.00, 1.50, 0.95, 1.05, 0.25, 4, "price", new String[] {"Naujesni, erdvesni automobiliai", "Newer, roomier cars", "Более новые и просторные машины"}),
        new Category(32, "Minivan", 6.00, 8.00, 2.00, 1.20, 1.30, 0.30, 7, "price", new String[] {"Iki 7 keleivių", "Up to 7 passengers", "До 7 пассажиров"}),
        new Category(40, "Premium", 10.00, 12.00, 3.00, 1.60, 1.80, 0.40, 4, "min_price", new String[] {"Verslo klasės automobiliai", "Business class cars", "Автомобили бизнес-класса"}));

    static Category category(int id) {
        for (Category c : CATEGORIES) if (c.id == id) return c;
        return CATEGORIES.get(0);
    }

    /** Trip price for a straight-line distance: start + km price, never below the (scheduled) minimum. */
    static double price(Category c, double metres, boolean scheduled) {
        double p = c.startPrice + metres / 1000.0 * c.cityKm;
        return round2(Math.max(p, scheduled ? c.scheduledMinPrice : c.minPrice));
    }

    /** The category in the client's language (LT, EN, RU by languageId 1-3). */
    static JsonObject categoryJson(Category c, boolean highDemand, int languageId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("minPrice", c.minPrice);
        o.addProperty("scheduledMinPrice", c.scheduledMinPrice);
        o.addProperty("startPrice", c.startPrice);
        o.addProperty("cityKmPrice", c.cityKm);
        o.addProperty("districtKmPrice", c.districtKm);
        o.addProperty("waitPrice", c.waitPrice);
        o.addProperty("multiplier", 1.0);
        o.addProperty("shortDescription", text(c.note, languageId));
        o.addProperty("shortNoteEn", c.note[1]);
        o.addProperty("shortNoteRu", c.note[2]);
        o.addProperty("secondClientLogo", "https://placehold.co/96x48/png?text=" + c.name);
        JsonObject service = new JsonObject();
        service.addProperty("addressRequired", false);
        service.addProperty("servicePriceDisplay", c.display);
        o.add("service", service);
        o.addProperty("highDemand", highDemand);
        o.addProperty("seats", c.seats);
        return o;
    }

    // Simulated drivers. Each sits at its own fixed offset (metres north, east) from wherever it is asked about.
    record Driver(String id, String name, String surname, String phone, String car, String plates, String color,
                  int category, double rating, double north, double east) {}

    static final List<Driver> DRIVERS = List.of(
        new Driver("501", "Jonas", "Kazlauskas", "+37060000501", "Toyota Prius", "KLM 501", "White", 15, 4.8, 420, -310),
        new Driver("502", "Tomas", "Petrauskas", "+37060000502", "Skoda Octavia", "HGT 502", "Silver", 15, 4.6, -650, 520),
        new Driver("503", "Rasa", "Jankauskienė", "+37060000503", "Toyota Corolla", "BCD 503", "Black", 31, 4.9, 900, 700),
        new Driver("504", "Andrius", "Stankevičius", "+37060000504", "Kia Niro", "FGH 504", "Blue", 31, 4.7, -300, -980),
        new Driver("505", "Mindaugas", "Vasiliauskas", "+37060000505", "VW Sharan", "JKL 505", "Grey", 32, 4.5, 1300, -200),
        new Driver("506", "Eglė", "Žukauskaitė", "+37060000506", "Mercedes E", "MNP 506", "Black", 40, 5.0, -1100, -600));

    static Driver driver(String id) {
        for (Driver d : DRIVERS) if (d.id.equals(id)) return d;
        return null;
    }

    /** The driver's position when it is asked about near (lat,lng). */
    static double[] near(Driver d, double lat, double lng) {
        return offset(lat, lng, d.north, d.east);
    }

    static final String[][] REJECTION_REASONS = { // LT, EN, RU
        {"Vairuotojas vėluoja", "The driver is late", "Водитель опаздывает"},
        {"Nebereikia taksi", "I no longer need a taxi", "Такси больше не нужно"},
        {"Radau kitą transportą", "I found another ride", "Нашёл другой транспорт"},
        {"Kita priežastis", "Other reason", "Другая причина"}};

    static final String[][] QUESTIONS = { // LT, EN, RU
        {"Kodėl naikinate paskyrą?", "Why are you deleting your account?", "Почему вы удаляете аккаунт?"},
        {"Ar rekomenduotumėte mus draugams?", "Would you recommend us to friends?", "Порекомендуете ли вы нас друзьям?"},
        {"Ką galėtume pagerinti?", "What could we improve?", "Что нам улучшить?"}};

    static String text(String[] row, int languageId) {
        return row[languageId >= 1 && languageId <= 3 ? languageId - 1 : 1];
    }

    static final String[] TERMS = { // LT, EN, RU
        "<h2>Naudojimosi sąlygos</h2><p>Tai vietinė pakaitinė paslauga. Kelionės, vairuotojai ir mokėjimai yra "
            + "imituojami, nieko neapmokestinama.</p><p>Tęsdami sutinkate su šiomis sąlygomis.</p>",
        "<h2>Terms and conditions</h2><p>This is a local stand-in service. Rides, drivers "
            + "and payments are simulated and nothing is charged.</p><p>By continuing you agree to these terms.</p>",
        "<h2>Условия использования</h2><p>Это локальный сервис-заменитель. Поездки, водители и платежи "
            + "имитируются, ничего не списывается.</p><p>Продолжая, вы соглашаетесь с этими условиями.</p>"};

    static final String[][] WALLET_TYPES = { // LT, EN, RU; wallet entry types 1-3
        {"Kelionė apmokėta e. pinigais", "Ride paid with e-money", "Поездка оплачена э-деньгами"},
        {"Sveikinimo premija", "Welcome bonus", "Приветственный бонус"},
        {"Pinigai pridėti", "Money added", "Деньги зачислены"}};

    // ---- geometry ----

    static double dist(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static int bearing(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(p2), x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (int) Math.round((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    static double[] offset(double lat, double lng, double north, double east) {
        return new double[] {lat + north / 111320.0, lng + east / (111320.0 * Math.cos(Math.toRadians(lat)))};
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double round6(double v) {
        return Math.round(v * 1e6) / 1e6;
    }
}
