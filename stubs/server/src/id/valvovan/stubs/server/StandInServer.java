/*
 * Stand-in for the app's backend, which can't be had here: the three hosts that
 * data/remote/NetworkModule.kt names (the mushaf source host, the media host and the JSON API host),
 * served on one port of 127.0.0.1 under /source/, /media/ and /api/. Point the app at it with the
 * system properties valvovan.sourceUrl, valvovan.mediaUrl and valvovan.apiUrl
 * (http://127.0.0.1:PORT/source/, .../media/, .../api/).
 *
 * It keeps its state while it runs (logins, profiles and photos, FCM tokens, charged transactions),
 * reads its lists from the JSON files in stubs/server/data, pages them by start and limit (limit is
 * the number of items), computes prayer times with the adhan package,
 * and draws its images (mushaf pages, covers, QR codes) and tones (murottal, notification sounds)
 * itself as plain placeholders. A charged transaction stays pending: only markPaid, called by a
 * test in the same JVM, settles it.
 *
 * Start: bash stubs/server/run.sh [port]   (default port 8080)
 * In a test: StandInServer server = StandInServer.start(0); ... server.stop();
 */
package id.valvovan.stubs.server;

import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerAdjustments;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StandInServer {

    private static final String[] QURAN_IDS =
            {"hafalan", "kata-tajwid", "latin-tajwid", "per-ayat", "id", "id-tajwid", "md", "md-tajwid"};
    private static final int PAGE_WIDTH = 480, PAGE_HEIGHT = 776, PAGE_LINES = 15;

    private final HttpServer http;
    private final Path dataDir;
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    // What the running server has been told.
    private final Map<String, String> sessions = new HashMap<>();          // token -> email
    private final Map<String, JsonObject> users = new LinkedHashMap<>();   // email -> profile
    private final Map<String, byte[]> photos = new HashMap<>();            // file name -> bytes
    private final Map<String, JsonObject> devices = new LinkedHashMap<>(); // device_id -> record
    private final List<Transaction> transactions = new ArrayList<>();
    private int sequence;

    // The scheme and host of the request being answered, to make the data files' paths absolute.
    private String origin;

    private static final class Transaction {
        String orderId, owner, programId, paidBy;
        long amount;
        JsonObject detail, action;
    }

    private static final class Failure extends RuntimeException {
        final int status;
        Failure(int status, String message) { super(message); this.status = status; }
    }

    private static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private StandInServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        if (!Files.isDirectory(dataDir)) throw new IOException("No data folder at " + dataDir.toAbsolutePath());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port), reading stubs/server/data or -Dstandin.data. */
    public static StandInServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("standin.data", "stubs/server/data")));
    }

    public static StandInServer start(int port, Path dataDir) throws IOException {
        StandInServer server = new StandInServer(port, dataDir);
        server.http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL of one of the three services: "source", "media" or "api". */
    public String url(String service) { return "http://127.0.0.1:" + port() + "/" + service + "/"; }

    public void stop() { http.stop(0); }

    /**
     * Settles a pending transaction, as the payment gateway would once the donor pays. Only a test
     * in the same JVM calls this; nothing on the HTTP side can. Returns false for an unknown order
     * or one that is no longer pending.
     */
    public synchronized boolean markPaid(String orderId) {
        for (Transaction t : transactions) {
            if (t.orderId.equals(orderId) && "pending".equals(status(t))) {
                long now = System.currentTimeMillis();
                t.detail.addProperty("status", "settlement");
                t.detail.addProperty("settlement_time", timestamp(now));
                t.detail.addProperty("updated_at", now);
                t.paidBy = t.detail.get("is_anonymous").getAsBoolean() ? "Hamba Allah" : t.detail.get("name").getAsString();
                return true;
            }
        }
        return false;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on http://127.0.0.1:" + server.port()
                + "/ (source/, media/, api/); data from " + server.dataDir.toAbsolutePath());
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (this) {
                String host = exchange.getRequestHeaders().getFirst("Host");
                origin = "http://" + (host != null ? host : "127.0.0.1:" + port());
                reply = route(exchange, body);
            }
        } catch (Failure f) {
            reply = json(f.status, error(f.status, f.getMessage()));
        } catch (RuntimeException e) {
            reply = json(500, error(500, e.toString()));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange exchange, byte[] body) {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String[] seg = path.replaceAll("^/+", "").split("/");
        String rest = path.substring(Math.min(path.length(), seg[0].length() + 2));
        switch (seg[0]) {
            case "source": return source(seg);
            case "media": return media(seg);
            case "api": return api(method, rest, query, body, exchange);
            default: throw new Failure(404, "Not found: " + path);
        }
    }

    private Reply api(String method, String path, Map<String, String> q, byte[] body, HttpExchange exchange) {
        String[] seg = path.split("/");
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        String user = token == null ? null : sessions.get(token.replaceFirst("^Bearer ", ""));
        boolean get = method.equals("GET"), post = method.equals("POST");

        if (post && path.equals("auth/login/google")) return login(body);
        if (post && path.equals("device/fcm-token")) return ok(fcmToken(body, user));
        if (path.equals("profile")) {
            if (user == null) throw new Failure(401, "Login required");
            if (get) return ok(users.get(user));
            if (post) return ok(updateProfile(user, exchange.getRequestHeaders().getFirst("Content-Type"), body));
        }
        if (get) {
            switch (path) {
                case "partners": return ok(data("partners.json"));
                case "banner": return ok(banners());
                case "app-version/latest": return ok(data("app-version.json"));
                case "prayertime/method": return ok(data("prayertime-methods.json"));
                case "prayertime/location": return prayerTimes(q);
                case "audio": return ok(data("audio.json"));
                case "qori": return ok(filter(data("qori.json").getAsJsonArray(), "type", "all".equals(q.get("type")) ? null : q.get("type")));
                case "translation": return ok(filter(data("translations.json").getAsJsonArray(), "type", q.getOrDefault("type", "")));
                case "organization": return ok(data("organizations.json"));
                case "payment-method/grouped": return ok(paymentMethods());
                case "program": return ok(page(programs(q.get("organization_id")), q));
                case "transaction": {
                    if (user == null) throw new Failure(401, "Login required");
                    return ok(page(history(user), q));
                }
                default: break;
            }
            if (seg.length == 2 && seg[0].equals("organization")) return ok(organization(seg[1]));
            if (seg.length == 2 && seg[0].equals("program")) return ok(program(findProgram(seg[1])));
            if (seg.length == 3 && seg[0].equals("program") && seg[2].equals("users")) return ok(page(donors(findProgram(seg[1])), q));
            if (seg.length == 3 && seg[0].equals("program") && seg[2].equals("updates")) return ok(page(updates(findProgram(seg[1])), q));
            if (seg.length == 2 && seg[0].equals("transaction")) return json(200, transactionReply(findTransaction(seg[1])));
            if (seg.length == 2 && seg[0].equals("pay")) return payPage(findTransaction(seg[1]));
        }
        if (post && path.equals("transaction/charge")) return ok(charge(body, user));
        throw new Failure(404, "Not found: /api/" + path);
    }

    // ---------------------------------------------------------------------------------------------
    // Account

    /** Accepts the Google sign-in stand-in's ID token, "local-test:<email>", and opens a session. */
    private Reply login(byte[] body) {
        JsonObject request = parse(body);
        String idToken = string(request, "access_token");
        // A Google ID token is a signed JWT that a receiving server would verify with Google's
        // keys; this server verifies nothing: it takes only a token of the form local-test:
        // followed by something shaped like an email, and it signs in that email with no further
        // check.
        String email = idToken.startsWith("local-test:") ? idToken.substring("local-test:".length()).trim() : "";
        if (!email.matches("[^@\\s]+@[^@\\s]+")) {
            JsonObject refused = new JsonObject();
            refused.addProperty("message", "Google ID token not accepted");
            return json(401, refused);
        }
        long now = System.currentTimeMillis();
        users.computeIfAbsent(email, e -> {
            JsonObject profile = new JsonObject();
            profile.addProperty("id", "usr-" + (users.size() + 1));
            profile.addProperty("name", e.substring(0, e.indexOf('@')));
            profile.addProperty("email", e);
            profile.addProperty("phone", "");
            profile.addProperty("image", "");
            profile.addProperty("role", "user");
            profile.addProperty("created_at", now);
            profile.addProperty("updated_at", now);
            return profile;
        });
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, email);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Login success");
        reply.addProperty("token", token);
        return json(200, reply);
    }

    private JsonObject updateProfile(String email, String contentType, byte[] body) {
        Map<String, Part> parts = multipart(contentType, body);
        Part name = parts.get("full_name"), phone = parts.get("phone_no"), image = parts.get("image");
        if (name == null || name.text().isBlank()) throw new Failure(422, "full_name is required");
        JsonObject profile = users.get(email);
        profile.addProperty("name", name.text().trim());
        profile.addProperty("phone", phone == null ? "" : phone.text().trim());
        if (image != null && image.bytes.length > 0) {
            String ext = image.type.contains("png") ? "png" : "jpg";
            String file = string(profile, "id") + "-" + (++sequence) + "." + ext;
            photos.put(file, image.bytes);
            profile.addProperty("image", "/media/profile/" + file);
        }
        profile.addProperty("updated_at", System.currentTimeMillis());
        return profile;
    }

    private JsonObject fcmToken(byte[] body, String user) {
        JsonObject request = parse(body);
        String deviceId = string(request, "device_id"), fcm = string(request, "fcm_token");
        if (deviceId.isBlank() || fcm.isBlank()) throw new Failure(422, "device_id and fcm_token are required");
        JsonObject record = devices.computeIfAbsent(deviceId, d -> {
            JsonObject r = new JsonObject();
            r.addProperty("id", "dev-" + (devices.size() + 1));
            return r;
        });
        record.addProperty("user_id", user == null ? "" : string(users.get(user), "id"));
        for (String key : new String[]{"device_id", "fcm_token", "brand", "os", "platform", "type"}) {
            record.addProperty(key, string(request, key));
        }
        return record;
    }

    // ---------------------------------------------------------------------------------------------
    // Content

    /** The banner's target ids travel as a JSON text in payload, which the app parses itself. */
    private JsonArray banners() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data("banners.json").getAsJsonArray()) {
            JsonObject banner = e.getAsJsonObject().deepCopy();
            banner.addProperty("payload", gson.toJson(banner.get("payload")));
            out.add(banner);
        }
        return out;
    }

    private JsonArray paymentMethods() {
        JsonArray out = new JsonArray();
        for (JsonElement g : data("payment-methods.json").getAsJsonArray()) {
            if (g.getAsJsonObject().get("is_active").getAsBoolean()) out.add(g);
        }
        return out;
    }

    private JsonObject organization(String idOrSlug) {
        for (JsonElement e : data("organizations.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (string(o, "id").equals(idOrSlug) || string(o, "slug").equals(idOrSlug)) return o;
        }
        throw new Failure(404, "Organization not found: " + idOrSlug);
    }

    private JsonObject findProgram(String idOrSlug) {
        for (JsonElement e : data("programs.json").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (string(p, "id").equals(idOrSlug) || string(p, "slug").equals(idOrSlug)) return p;
        }
        throw new Failure(404, "Program not found: " + idOrSlug);
    }

    /** A program with its organization and with the settled donations made here added to its totals. */
    private JsonObject program(JsonObject p) {
        JsonObject o = p.deepCopy();
        long collected = o.get("collected").getAsLong(), count = o.get("transaction").getAsLong();
        for (Transaction t : transactions) {
            if (t.programId.equals(string(p, "id")) && "settlement".equals(status(t))) {
                collected += t.amount;
                count++;
            }
        }
        o.addProperty("collected", collected);
        o.addProperty("transaction", count);
        o.add("organization", organization(string(p, "organization_id")));
        return o;
    }

    private JsonArray programs(String organizationId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data("programs.json").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            boolean ofOrganization = organizationId == null || organizationId.isEmpty()
                    || string(p, "organization_id").equals(organizationId);
            if (ofOrganization && p.get("is_publish").getAsBoolean()) out.add(program(p));
        }
        return out;
    }

    /** The program's donors, newest first: those in the data file and those who paid here. */
    private JsonArray donors(JsonObject program) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement seed = data("donors.json").getAsJsonObject().get(string(program, "id"));
        if (seed != null) seed.getAsJsonArray().forEach(d -> list.add(d.getAsJsonObject()));
        for (Transaction t : transactions) {
            if (!t.programId.equals(string(program, "id")) || !"settlement".equals(status(t))) continue;
            JsonObject donor = new JsonObject();
            donor.addProperty("name", t.paidBy);
            JsonObject owner = t.owner == null ? null : users.get(t.owner);
            boolean anonymous = t.detail.get("is_anonymous").getAsBoolean();
            donor.addProperty("image", owner == null || anonymous ? "" : string(owner, "image"));
            donor.addProperty("pray", string(t.detail, "desc"));
            donor.addProperty("amount", t.amount);
            donor.addProperty("created_at", t.detail.get("updated_at").getAsLong());
            list.add(donor);
        }
        list.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private JsonArray updates(JsonObject program) {
        JsonElement list = data("updates.json").getAsJsonObject().get(string(program, "id"));
        List<JsonObject> sorted = new ArrayList<>();
        if (list != null) list.getAsJsonArray().forEach(f -> sorted.add(f.getAsJsonObject()));
        sorted.sort((a, b) -> Long.compare(b.get("datetime").getAsLong(), a.get("datetime").getAsLong()));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Donations

    private JsonObject charge(byte[] body, String user) {
        JsonObject request = parse(body);
        JsonObject program = findProgram(string(request, "program_id"));
        long now = System.currentTimeMillis();
        JsonElement programEnd = program.get("expired_at");
        if (!program.get("is_active").getAsBoolean() || (!programEnd.isJsonNull() && programEnd.getAsLong() < now)) {
            throw new Failure(422, "The program has ended");
        }
        JsonObject method = null, group = null;
        for (JsonElement g : paymentMethods()) {
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("type")) {
                if (string(m.getAsJsonObject(), "code").equals(string(request, "type"))) {
                    method = m.getAsJsonObject();
                    group = g.getAsJsonObject();
                }
            }
        }
        if (method == null) throw new Failure(422, "Unknown payment method: " + string(request, "type"));
        long amount = request.get("amount").getAsLong();
        long min = method.get("min").getAsLong() > 0 ? method.get("min").getAsLong() : 2000;
        long max = method.get("max").getAsLong();
        if (amount < min || amount > max) throw new Failure(422, "Amount must be between " + min + " and " + max);
        if (string(request, "name").isBlank()) throw new Failure(422, "name is required");

        int number = transactions.size() + 1;
        String orderId = "VV-" + LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + String.format("%05d", number);
        double mdr = method.get("mdr").getAsDouble();
        JsonObject d = new JsonObject();
        d.addProperty("id", UUID.randomUUID().toString());
        d.addProperty("order_id", orderId);
        d.addProperty("transaction_id", UUID.nameUUIDFromBytes(orderId.getBytes(StandardCharsets.UTF_8)).toString());
        d.addProperty("program_id", string(program, "id"));
        d.addProperty("amount", amount);
        d.addProperty("service", Math.ceil(amount * mdr / 100));
        d.addProperty("mdr", mdr);
        d.addProperty("name", string(request, "name"));
        d.addProperty("email", string(request, "email"));
        d.addProperty("phone", string(request, "phone"));
        d.addProperty("desc", string(request, "desc"));
        d.addProperty("is_anonymous", request.get("is_anonymous").getAsInt() == 1);
        d.addProperty("status", "pending");
        d.add("type", method);
        d.addProperty("signature_key", sha256(orderId + amount + string(method, "code")));
        d.addProperty("settlement_time", "");
        d.addProperty("transaction_time", timestamp(now));
        d.addProperty("created_at", now);
        d.addProperty("expired_at", now + method.get("duration").getAsLong() * 60_000L);
        d.addProperty("updated_at", now);

        JsonObject action = new JsonObject();
        switch (string(group, "code")) {
            case "va": {
                String prefix = string(method, "va_prefix");
                action.addProperty("type", "va");
                action.addProperty("value", prefix + String.format("%0" + (16 - prefix.length()) + "d", number));
                break;
            }
            case "qris":
                action.addProperty("type", "qris");
                action.addProperty("value", "/media/qris/" + orderId + ".png");
                break;
            default:
                action.addProperty("type", "redirect");
                action.addProperty("value", "/api/pay/" + orderId);
        }

        Transaction t = new Transaction();
        t.orderId = orderId;
        t.owner = user;
        t.programId = string(program, "id");
        t.amount = amount;
        t.detail = d;
        t.action = action;
        transactions.add(t);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", orderId);
        return data;
    }

    /** A pending transaction past its expiry has expired; any other status stays as set. */
    private String status(Transaction t) {
        if ("pending".equals(string(t.detail, "status")) && t.detail.get("expired_at").getAsLong() < System.currentTimeMillis()) {
            t.detail.addProperty("status", "expire");
        }
        return string(t.detail, "status");
    }

    private Transaction findTransaction(String orderId) {
        for (Transaction t : transactions) if (t.orderId.equals(orderId)) return t;
        throw new Failure(404, "Transaction not found: " + orderId);
    }

    private JsonObject detail(Transaction t) {
        status(t);
        JsonObject d = t.detail.deepCopy();
        JsonObject program = program(findProgram(t.programId));
        d.add("program", program);
        d.add("organization", program.get("organization"));
        return d;
    }

    /** The detail screen's answer: no envelope, the gateway's payload as text, and how to pay. */
    private JsonObject transactionReply(Transaction t) {
        JsonObject d = detail(t);
        JsonObject payload = new JsonObject();
        payload.addProperty("order_id", t.orderId);
        payload.addProperty("gross_amount", t.amount);
        payload.addProperty("payment_type", string(d.getAsJsonObject("type"), "type"));
        payload.addProperty("transaction_status", string(d, "status"));
        payload.addProperty("transaction_time", string(d, "transaction_time"));
        JsonObject reply = new JsonObject();
        reply.add("data", d);
        reply.addProperty("payload", gson.toJson(payload));
        reply.add("action", t.action);
        return reply;
    }

    private JsonArray history(String user) {
        JsonArray out = new JsonArray();
        for (int i = transactions.size() - 1; i >= 0; i--) {
            if (user.equals(transactions.get(i).owner)) out.add(detail(transactions.get(i)));
        }
        return out;
    }

    /** The e-wallet's page that a redirect action opens. Paying happens only through markPaid. */
    private Reply payPage(Transaction t) {
        String html = "<html><body><h3>" + string(t.detail.getAsJsonObject("type"), "name") + "</h3><p>Order "
                + t.orderId + ": Rp" + t.amount + "</p><p>Status: " + status(t) + "</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------------------------------------
    // Prayer times

    /**
     * One month of prayer times for a place, by a method of prayertime-methods.json. The place's
     * province and city are those of the nearest city in cities.json (within about 150 km), and
     * its clock that city's time zone; elsewhere the zone follows the longitude.
     */
    private Reply prayerTimes(Map<String, String> q) {
        double lat, lng;
        YearMonth month;
        try {
            lat = Double.parseDouble(q.get("lat"));
            lng = Double.parseDouble(q.get("lng"));
            month = YearMonth.parse(q.get("date"));
        } catch (RuntimeException e) {
            throw new Failure(400, "lat, lng and date (yyyy-MM) are required");
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new Failure(400, "No such place");
        JsonObject method = null;
        for (JsonElement m : data("prayertime-methods.json").getAsJsonArray()) {
            if (string(m.getAsJsonObject(), "code").equals(q.get("method"))) method = m.getAsJsonObject();
        }
        if (method == null) throw new Failure(404, "Unknown method: " + q.get("method"));

        JsonObject city = null;
        double best = 1.5;
        for (JsonElement c : data("cities.json").getAsJsonArray()) {
            JsonObject o = c.getAsJsonObject();
            double distance = Math.hypot(o.get("lat").getAsDouble() - lat, o.get("lng").getAsDouble() - lng);
            if (distance < best) { best = distance; city = o; }
        }
        ZoneOffset zone = ZoneOffset.ofHours(city != null ? city.get("tz").getAsInt() : (int) Math.round(lng / 15));
        JsonArray offsets = method.getAsJsonArray("offsets");
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
        DateTimeFormatter day = DateTimeFormatter.ofPattern("EEEE, dd/MM/yyyy", new Locale("id", "ID"));

        JsonObject days = new JsonObject();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate date = month.atDay(d);
            CalculationParameters params = parameters(method, date);
            params.methodAdjustments = new PrayerAdjustments(offsets.get(0).getAsInt(), offsets.get(1).getAsInt(),
                    offsets.get(2).getAsInt(), offsets.get(3).getAsInt(), offsets.get(4).getAsInt(), offsets.get(5).getAsInt());
            PrayerTimes t = new PrayerTimes(new Coordinates(lat, lng), new DateComponents(month.getYear(), month.getMonthValue(), d), params);
            JsonObject times = new JsonObject();
            times.addProperty("imsak", local(t.fajr, zone).minusMinutes(10).format(hm));
            times.addProperty("subuh", local(t.fajr, zone).format(hm));
            times.addProperty("terbit", local(t.sunrise, zone).format(hm));
            times.addProperty("dhuha", local(t.sunrise, zone).plusMinutes(15).format(hm));
            times.addProperty("dzuhur", local(t.dhuhr, zone).format(hm));
            times.addProperty("ashar", local(t.asr, zone).format(hm));
            times.addProperty("maghrib", local(t.maghrib, zone).format(hm));
            times.addProperty("isya", local(t.isha, zone).format(hm));
            times.addProperty("tanggal", date.format(day));
            days.add(date.toString(), times);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("message", "success");
        reply.addProperty("prov", city == null ? "" : string(city, "prov"));
        reply.addProperty("prov_code", city == null ? "" : string(city, "prov_code"));
        reply.addProperty("kabko", city == null ? "" : string(city, "kabko"));
        reply.addProperty("kabko_code", city == null ? "" : string(city, "kabko_code"));
        reply.addProperty("bulan", month.toString());
        reply.add("data", days);
        return json(200, reply);
    }

    /** Isha by angle, or a fixed time after maghrib ("duration"), half an hour longer in Ramadan for "duration-ext". */
    private static CalculationParameters parameters(JsonObject method, LocalDate date) {
        double fajr = method.get("fajr").getAsDouble(), isha = method.get("isha").getAsDouble();
        String type = string(method, "isha_type");
        if (type.equals("angle")) return new CalculationParameters(fajr, isha);
        boolean ramadan = HijrahDate.from(date).get(ChronoField.MONTH_OF_YEAR) == 9;
        return new CalculationParameters(fajr, (int) Math.round(isha) + (type.equals("duration-ext") && ramadan ? 30 : 0));
    }

    private static LocalTime local(Date time, ZoneOffset zone) {
        return LocalTime.ofInstant(time.toInstant(), zone);
    }

    // ---------------------------------------------------------------------------------------------
    // Mushaf pages and media

    private Reply source(String[] seg) {
        // /source/{quranId}/{NNN}.png or /source/{quranId}/mapping/{NNN}.json
        if (seg.length < 3 || !List.of(QURAN_IDS).contains(seg[1])) throw new Failure(404, "No such mushaf");
        boolean mapping = seg.length == 4 && seg[2].equals("mapping") && seg[3].endsWith(".json");
        boolean image = seg.length == 3 && seg[2].endsWith(".png");
        String file = seg[seg.length - 1];
        int page = file.matches("\\d{3}\\.(png|json)") ? Integer.parseInt(file.substring(0, 3)) : 0;
        if (!(mapping || image) || page < 1 || page > 604) throw new Failure(404, "No such page");
        JsonObject map = pageMapping(page);
        if (mapping) return json(200, map);

        // Ink on a transparent ground, as the app draws its ayah highlights behind the page
        int[] rgb = new int[PAGE_WIDTH * PAGE_HEIGHT];
        int hue = Math.floorMod(seg[1].hashCode(), 360);
        for (JsonElement b : map.getAsJsonArray("data")) {
            JsonObject o = b.getAsJsonObject();
            int colour = 0xFF000000 | (o.get("ayah").getAsInt() % 2 == 0 ? hsv(hue, 0.35, 0.75) : hsv((hue + 40) % 360, 0.45, 0.55));
            int height = o.get("height").getAsInt();
            fill(rgb, PAGE_WIDTH, o.get("left").getAsInt() + 2, o.get("top").getAsInt() + height / 4,
                    o.get("width").getAsInt() - 4, height / 2, colour);
        }
        return new Reply(200, "image/png", png(PAGE_WIDTH, PAGE_HEIGHT, rgb, true));
    }

    /**
     * The ayahs of a page laid out right to left on its 15 lines, each taking an equal share of the
     * line length; an ayah that runs over a line end gets one block per line.
     */
    private JsonObject pageMapping(int page) {
        JsonObject quran = data("quran-pages.json").getAsJsonObject();
        JsonArray firsts = quran.getAsJsonArray("pageFirstAyahId"), counts = quran.getAsJsonArray("surahAyahCount");
        int first = firsts.get(page - 1).getAsInt();
        int last = page == 604 ? 6236 : firsts.get(page).getAsInt() - 1;
        int margin = 20, top = 30, width = PAGE_WIDTH - 2 * margin, lineHeight = (PAGE_HEIGHT - 2 * top) / PAGE_LINES;
        double share = (double) width * PAGE_LINES / (last - first + 1);

        JsonArray blocks = new JsonArray();
        for (int id = first; id <= last; id++) {
            // ayah id (1 to 6236) to surah and ayah number
            int surah = 1, ayah = id;
            while (ayah > counts.get(surah - 1).getAsInt()) ayah -= counts.get(surah++ - 1).getAsInt();
            double from = share * (id - first), to = share * (id - first + 1);
            int blok = 1;
            while (from < to - 0.5) {
                int line = (int) (from / width);
                double end = Math.min(to, (line + 1.0) * width);
                JsonObject block = new JsonObject();
                block.addProperty("surah", surah);
                block.addProperty("ayah", ayah);
                block.addProperty("blok", blok++);
                block.addProperty("left", margin + width - (int) Math.round(end - line * width));
                block.addProperty("top", top + line * lineHeight);
                block.addProperty("width", (int) Math.round(end - from));
                block.addProperty("height", lineHeight);
                blocks.add(block);
                from = end;
            }
        }
        JsonObject map = new JsonObject();
        map.addProperty("viewportWidth", PAGE_WIDTH);
        map.addProperty("viewportHeight", PAGE_HEIGHT);
        map.add("data", blocks);
        return map;
    }

    private Reply media(String[] seg) {
        String file = seg[seg.length - 1];
        if (seg.length == 4 && seg[1].equals("qori") && file.matches("\\d{6}\\.mp3")) {
            // /media/qori/{code}/{SSS}{AAA}.mp3: a tone whose pitch follows the ayah
            if (filter(data("qori.json").getAsJsonArray(), "code", seg[2]).size() == 0) throw new Failure(404, "No such qori");
            int surah = Integer.parseInt(file.substring(0, 3)), ayah = Integer.parseInt(file.substring(3, 6));
            JsonArray counts = data("quran-pages.json").getAsJsonObject().getAsJsonArray("surahAyahCount");
            if (surah < 1 || surah > 114 || ayah < 1 || ayah > counts.get(surah - 1).getAsInt()) throw new Failure(404, "No such ayah");
            return new Reply(200, "audio/wav", wav(220 + 20 * (ayah % 12), 1200, 1));
        }
        if (seg.length == 3 && seg[1].equals("audio")) {
            // /media/audio/{code}[-ext].{mp3|m4r}: a beep for the beep sounds, a longer tone for the others
            String code = file.replaceAll("(-ext)?\\.(mp3|m4r)$", "");
            JsonObject groups = data("audio.json").getAsJsonObject();
            boolean known = false;
            for (String g : groups.keySet()) known |= filter(groups.getAsJsonArray(g), "code", code).size() > 0;
            if (!known) throw new Failure(404, "No such sound");
            int beeps = code.equals("beep_3") ? 3 : 1;
            return new Reply(200, "audio/wav", code.startsWith("beep")
                    ? wav(880, 250, beeps) : wav(300 + Math.floorMod(code.hashCode(), 300), 2000, 1));
        }
        if (seg.length == 4 && seg[1].equals("image") && file.endsWith(".png")) {
            // /media/image/{kind}/{name}.png: one solid shape on a background, coloured by name
            String name = file.substring(0, file.length() - 4);
            boolean wide = seg[2].equals("banner") || seg[2].equals("program");
            int w = seg[2].equals("banner") ? 720 : wide ? 640 : 240, h = seg[2].equals("banner") ? 300 : wide ? 360 : 240;
            int hue = Math.floorMod(name.hashCode(), 360);
            int[] rgb = new int[w * h];
            java.util.Arrays.fill(rgb, hsv(hue, 0.25, 0.95));
            if (wide) fill(rgb, w, w / 8, h / 5, w * 3 / 4, h * 3 / 5, hsv(hue, 0.7, 0.55));
            else circle(rgb, w, h, Math.min(w, h) * 3 / 8, hsv(hue, 0.7, 0.55));
            return new Reply(200, "image/png", png(w, h, rgb));
        }
        if (seg.length == 3 && seg[1].equals("qris") && file.endsWith(".png")) {
            // /media/qris/{orderId}.png: a grid of squares drawn from the order id's hash
            findTransaction(file.substring(0, file.length() - 4));
            byte[] hash = sha256Bytes(file);
            int cells = 21, size = 10, w = cells * size + 40;
            int[] rgb = new int[w * w];
            java.util.Arrays.fill(rgb, 0xFFFFFF);
            // A real QRIS code is a QR code that a payment app can scan; this grid has no finder
            // patterns and encodes no payment data, so scanners will not read it, and it only
            // shows that the order exists.
            for (int i = 0; i < cells * cells; i++) {
                if ((hash[(i / 8) % hash.length] >> (i % 8) & 1) == 1) fill(rgb, w, 20 + (i % cells) * size, 20 + (i / cells) * size, size, size, 0);
            }
            return new Reply(200, "image/png", png(w, w, rgb));
        }
        if (seg.length == 3 && seg[1].equals("profile") && photos.containsKey(file)) {
            return new Reply(200, file.endsWith(".png") ? "image/png" : "image/jpeg", photos.get(file));
        }
        if (seg.length == 3 && seg[1].equals("translation") && file.matches("[A-Za-z0-9_-]+\\.json")) {
            // /media/translation/{code}.json: an edition in the app's download form, built from the
            // data folder's list of the edition's ayah texts (translation/{code}.json.gz)
            Path source = dataDir.resolve("translation").resolve(file + ".gz");
            if (Files.isRegularFile(source)) return json(200, edition(source));
        }
        throw new Failure(404, "Not found: media/" + String.join("/", List.of(seg).subList(1, seg.length)));
    }

    /** {text: [{id, translation, footnotes}], translation: [{ayah, text_id}]}, one of each per ayah. */
    private static JsonObject edition(Path source) {
        JsonArray ayahs;
        try (java.io.Reader in = new java.io.InputStreamReader(new java.util.zip.GZIPInputStream(Files.newInputStream(source)), StandardCharsets.UTF_8)) {
            ayahs = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("ayahs");
        } catch (IOException e) {
            throw new Failure(500, e.toString());
        }
        JsonArray text = new JsonArray(), translation = new JsonArray();
        for (int i = 0; i < ayahs.size(); i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", String.valueOf(i + 1));
            t.add("translation", ayahs.get(i));
            t.add("footnotes", null);
            text.add(t);
            JsonObject a = new JsonObject();
            a.addProperty("ayah", i + 1);
            a.addProperty("text_id", String.valueOf(i + 1));
            translation.add(a);
        }
        JsonObject out = new JsonObject();
        out.add("text", text);
        out.add("translation", translation);
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    private JsonElement data(String file) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Failure(500, "Missing data file " + file);
        }
    }

    /** The items whose key equals value (all of them when value is null). */
    private static JsonArray filter(JsonArray items, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (value == null || string(e.getAsJsonObject(), key).equals(value)) out.add(e);
        return out;
    }

    /** limit items from start: the app asks 10 from 0, then 10 from 10, and so on. */
    private static JsonArray page(JsonArray items, Map<String, String> q) {
        int start, limit;
        try {
            start = Integer.parseInt(q.getOrDefault("start", "0"));
            limit = Integer.parseInt(q.getOrDefault("limit", String.valueOf(items.size())));
        } catch (NumberFormatException e) {
            throw new Failure(400, "start and limit must be numbers");
        }
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, start); i < start + limit && i < items.size(); i++) out.add(items.get(i));
        return out;
    }

    private Reply ok(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("message", "success");
        envelope.addProperty("code", 200);
        envelope.add("data", data);
        return json(200, envelope);
    }

    private static JsonObject error(int status, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        e.addProperty("code", status);
        e.add("data", null);
        return e;
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(absolute(body)).getBytes(StandardCharsets.UTF_8));
    }

    /** The data files name this server's own files by path; the app needs them as full URLs. */
    private JsonElement absolute(JsonElement e) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonPrimitive()) {
            String s = e.getAsJsonPrimitive().isString() ? e.getAsString() : null;
            return s != null && (s.startsWith("/media/") || s.startsWith("/api/")) ? new JsonPrimitive(origin + s) : e;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(absolute(x)));
            return out;
        }
        JsonObject out = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(x -> out.add(x.getKey(), absolute(x.getValue())));
        return out;
    }

    private static JsonObject parse(byte[] body) {
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure(400, "A JSON object is expected");
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static final class Part {
        final String type; final byte[] bytes;
        Part(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
        String text() { return new String(bytes, StandardCharsets.UTF_8); }
    }

    /** multipart/form-data parts by name; bytes are kept one to one through ISO-8859-1. */
    private static Map<String, Part> multipart(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) throw new Failure(400, "multipart/form-data expected");
        String delimiter = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        int at = s.indexOf(delimiter);
        while (at >= 0 && !s.startsWith("--", at + delimiter.length())) {
            int headersStart = s.indexOf("\r\n", at) + 2, headersEnd = s.indexOf("\r\n\r\n", headersStart);
            int next = s.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) throw new Failure(400, "Broken multipart body");
            String headers = s.substring(headersStart, headersEnd), lower = headers.toLowerCase(Locale.ROOT);
            int n = headers.indexOf("name=\"");
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            int t = lower.indexOf("content-type:");
            String type = t < 0 ? "text/plain" : lower.substring(t + 13).split("\r\n")[0].trim();
            parts.put(name, new Part(type, s.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1)));
            at = next + 2;
        }
        return parts;
    }

    private static String timestamp(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.ofHours(7)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static byte[] sha256Bytes(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(String s) {
        StringBuilder hex = new StringBuilder();
        for (byte b : sha256Bytes(s)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static int hsv(int hue, double saturation, double value) {
        double c = value * saturation, x = c * (1 - Math.abs((hue / 60.0) % 2 - 1)), m = value - c;
        double[] rgb = hue < 60 ? new double[]{c, x, 0} : hue < 120 ? new double[]{x, c, 0} : hue < 180 ? new double[]{0, c, x}
                : hue < 240 ? new double[]{0, x, c} : hue < 300 ? new double[]{x, 0, c} : new double[]{c, 0, x};
        return (int) Math.round((rgb[0] + m) * 255) << 16 | (int) Math.round((rgb[1] + m) * 255) << 8 | (int) Math.round((rgb[2] + m) * 255);
    }

    private static void fill(int[] rgb, int w, int x, int y, int width, int height, int colour) {
        int h = rgb.length / w;
        for (int j = Math.max(0, y); j < Math.min(h, y + height); j++)
            for (int i = Math.max(0, x); i < Math.min(w, x + width); i++) rgb[j * w + i] = colour;
    }

    private static void circle(int[] rgb, int w, int h, int r, int colour) {
        for (int j = 0; j < h; j++)
            for (int i = 0; i < w; i++)
                if ((i - w / 2) * (i - w / 2) + (j - h / 2) * (j - h / 2) <= r * r) rgb[j * w + i] = colour;
    }

    /** An 8-bit RGB PNG of the given pixels (0xRRGGBB). */
    private static byte[] png(int w, int h, int[] rgb) {
        return png(w, h, rgb, false);
    }

    /** An 8-bit PNG of the given pixels: RGB (0xRRGGBB), or RGBA (0xAARRGGBB) where alpha is asked. */
    private static byte[] png(int w, int h, int[] rgb, boolean alpha) {
        int n = alpha ? 4 : 3;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + w * n];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int c = rgb[y * w + x];
                        row[1 + x * n] = (byte) (c >> 16);
                        row[2 + x * n] = (byte) (c >> 8);
                        row[3 + x * n] = (byte) c;
                        if (alpha) row[4 + x * n] = (byte) (c >>> 24);
                    }
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            byte[] header = {(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                    (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, (byte) (alpha ? 6 : 2), 0, 0, 0};
            chunk(out, "IHDR", header);
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** A 16-bit mono 8 kHz WAV: beeps tones of ms milliseconds each, with equal pauses between. */
    private static byte[] wav(int hz, int ms, int beeps) {
        int rate = 8000, tone = rate * ms / 1000, samples = tone * (2 * beeps - 1);
        byte[] out = new byte[44 + samples * 2];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(out).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            int k = i % (2 * tone);
            double fade = Math.min(1, Math.min(k, tone - k) / 80.0);
            b.putShort(k < tone ? (short) (Math.sin(2 * Math.PI * hz * i / rate) * 12000 * fade) : 0);
        }
        return out;
    }
}
