// Stand-in for the app's REST server and the other web services it calls (fish recognition, firmware
// version host, weather). Keeps everything in memory; reference data comes from data.json beside it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StubServer {

    public static final String BASE = "/telrolio2nd/";
    static final int BAD_TOKEN = 995, OTHER_DEVICE = 994, FAIL = 1, NOT_FOUND = 404;
    static final Gson GSON = new Gson();
    private static final Map<String, String> MAILBOX = new ConcurrentHashMap<>();

    interface H { Object run(Req r); }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    class Req {
        final Map<String, String> p = new HashMap<>();
        byte[] body;
        String path;
        com.sun.net.httpserver.Headers headers;
        String s(String k) { String v = p.get(k); return v == null || v.isEmpty() || v.equals("null") ? null : v; }
        String s(String k, String def) { String v = s(k); return v == null ? def : v; }
        int i(String k, int def) { try { return Integer.parseInt(s(k)); } catch (Exception e) { return def; } }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (Exception e) { return Double.NaN; } }
        boolean b(String k) { return "true".equals(s(k)) || "1".equals(s(k)); }
        String need(String k) { String v = s(k); if (v == null) throw new Fail(FAIL, k + " is required"); return v; }
        /**
         * The signed-in user. A token replaced by a later sign-in on another device fails with 994, an
         * unknown token or a token of another customer with 995.
         */
        JsonObject me() {
            if (retired.containsKey(s("token", ""))) throw new Fail(OTHER_DEVICE, "Your account signed in on another device");
            String id = tokens.get(s("token", ""));
            if (id == null || (s("customerId") != null && !id.equals(s("customerId")))) throw new Fail(BAD_TOKEN, "Please sign in again");
            return users.get(id);
        }
        String meId() { return str(me(), "customerId"); }
        /** Viewer id or "" for tourists. */
        String viewer() { String id = tokens.get(s("token", "")); return id == null ? "" : id; }
        List<JsonElement> page(List<? extends JsonElement> all) {
            int rows = i("rows", 20), page = Math.max(1, i("page", 1));
            return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * rows), Math.min(all.size(), page * rows)));
        }
    }

    final Map<String, H> routes = new HashMap<>();
    final Map<String, H> prefixes = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>(), retired = new ConcurrentHashMap<>(), passwords = new ConcurrentHashMap<>(), codes = new ConcurrentHashMap<>();
    final List<JsonObject> posts = new ArrayList<>(), comments = new ArrayList<>(), notices = new ArrayList<>(), chats = new ArrayList<>(),
            reports = new ArrayList<>(), feedback = new ArrayList<>(), journeys = new ArrayList<>(), lureSpots = new ArrayList<>(),
            flyLogs = new ArrayList<>(), backpack = new ArrayList<>(), boxes = new ArrayList<>(), folders = new ArrayList<>(),
            recognitions = new ArrayList<>(), presets = new ArrayList<>(), draws = new ArrayList<>(), droneSpots = new ArrayList<>(),
            scores = new ArrayList<>(), points = new ArrayList<>(), journeySpots = new ArrayList<>();
    final Map<String, Set<String>> likes = new HashMap<>(), favs = new HashMap<>(), follows = new HashMap<>(), saved = new HashMap<>(), signins = new HashMap<>();
    final Map<String, byte[]> media = new ConcurrentHashMap<>();
    final JsonObject data;
    final Path dir;
    private HttpServer http;
    private int seq = 1000;
    String base;

    public StubServer(Path dataFile) throws IOException {
        dir = dataFile.getParent();
        try (Reader in = Files.newBufferedReader(dataFile)) { data = JsonParser.parseReader(in).getAsJsonObject(); }
        Routes.install(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 18088);
        new StubServer(Paths.get(System.getProperty("stubserver.data", "stubs/server/stubserver/data.json"))).start(port);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + BASE;
        log("listening on " + base);
        return this;
    }

    public void stop() { http.stop(0); }
    public int port() { return http.getAddress().getPort(); }

    /** The stand-in mailbox: the last code mailed to this address. */
    public static String lastCode(String email) { return MAILBOX.get(email.toLowerCase(Locale.ROOT)); }

    /** The support staff answer a feedback; the app shows the answer on the feedback's detail. */
    public void respond(String feedbackId, String text) {
        JsonObject f = find(feedback, "id", feedbackId);
        f.addProperty("respondContent", text);
        f.addProperty("respondTime", System.currentTimeMillis());
    }

    static void log(String s) { System.out.println("[stubserver] " + s); }

    void on(H h, String... paths) { for (String p : paths) routes.put(p.replaceAll("^/+|/+$", "").replace("//", "/"), h); }

    void onPrefix(H h, String prefix) { prefixes.put(prefix, h); }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        byte[] body = ex.getRequestBody().readAllBytes();
        Req r = new Req();
        r.body = body;
        r.headers = ex.getRequestHeaders();
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        String key = path.startsWith(BASE) ? path.substring(BASE.length()) : path.substring(1);
        r.path = key;
        if (key.startsWith("media/") && media.containsKey(key)) { send(ex, 200, "image/jpeg", media.get(key)); return; }
        H h = routes.get(key);
        Object out;
        synchronized (this) {
            if (h == null && key.startsWith("gujian/")) h = x -> Outside.file(this, key);
            for (Map.Entry<String, H> e : prefixes.entrySet()) if (h == null && key.startsWith(e.getKey())) h = e.getValue();
            if (h == null && key.startsWith("api/combination/v2/")) h = routes.get("api/combination/v2/{type}");
            if (h != null && key.startsWith("api/combination/v2/")) r.p.put("$type", key.substring(19));
            JsonObject env = new JsonObject();
            if (h == null) {
                env.addProperty("code", NOT_FOUND);
                env.addProperty("msg", "Not supported by this server: " + key);
                log("no route " + key);
                out = env;
            } else {
                try {
                    Object res = h.run(r);
                    if (res instanceof Raw) out = res;
                    else {
                        env.addProperty("code", 0);
                        env.addProperty("msg", "success");
                        env.add("data", strip(GSON.toJsonTree(res)));
                        if (res instanceof List) env.addProperty("index", r.i("page", 1));
                        out = env;
                    }
                } catch (Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("msg", f.getMessage());
                    out = env;
                } catch (RuntimeException e) {
                    log("failed " + key + ": " + e);
                    env.addProperty("code", 500);
                    env.addProperty("msg", String.valueOf(e));
                    out = env;
                }
            }
        }
        if (out instanceof Raw) send(ex, ((Raw) out).status, ((Raw) out).type, ((Raw) out).bytes);
        else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    /** Drops the store's own bookkeeping keys ("_author", ...) from an answer. */
    static JsonElement strip(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(strip(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) if (!kv.getKey().startsWith("_")) o.add(kv.getKey(), strip(kv.getValue()));
        return o;
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** A body sent as is (files, outside services that use no envelope). */
    static class Raw {
        final int status; final String type; final byte[] bytes;
        Raw(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
        static Raw json(Object o) { return new Raw(200, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8)); }
    }

    // ---- small helpers used by the routes

    String newId(String prefix) { return prefix + (++seq); }

    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static double num(JsonObject o, String k) { try { return o.get(k).getAsDouble(); } catch (Exception e) { return 0; } }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    List<JsonObject> ref(String name) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray a = data.getAsJsonArray(name);
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(List<JsonObject> l, String field, String id) {
        if (id != null) for (JsonObject o : l) if (id.equals(str(o, field))) return o;
        throw new Fail(NOT_FOUND, "Not found");
    }

    static <T> List<T> where(Collection<T> l, Predicate<T> p) { return l.stream().filter(p).collect(Collectors.toList()); }

    static boolean matches(JsonObject o, String text, String... fields) {
        if (text == null) return true;
        for (String f : fields) { String v = str(o, f); if (v != null && v.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) return true; }
        return false;
    }

    Set<String> set(Map<String, Set<String>> m, String k) { return m.computeIfAbsent(k, x -> new LinkedHashSet<>()); }

    /** Keeps an image the app sends as base64 and answers the address it is served from. */
    String keepImage(String v) {
        if (v == null || v.length() < 100 || v.startsWith("http")) return v;
        try {
            byte[] b = Base64.getMimeDecoder().decode(v.contains(",") && v.startsWith("data:") ? v.substring(v.indexOf(',') + 1) : v);
            String key = "media/" + newId("m") + ".jpg";
            media.put(key, b);
            return base + key;
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    void notify(String receiver, String kind, String from, Object... kv) {
        if (receiver == null || receiver.equals(from)) return;
        JsonObject n = obj(kv);
        n.addProperty("kind", kind);
        n.addProperty("receiver", receiver);
        n.addProperty("from", from);
        n.addProperty("createDate", System.currentTimeMillis());
        n.addProperty("read", false);
        notices.add(0, n);
    }

    int pointsOf(String uid) {
        int sum = 0;
        for (JsonObject p : points) if (uid.equals(str(p, "customerId"))) sum += (int) num(p, "score");
        return sum;
    }

    void addPoints(String uid, int score, String event) {
        points.add(0, obj("customerId", uid, "score", score, "event", event, "createDate", System.currentTimeMillis()));
    }

    static void mail(String email, String code) {
        MAILBOX.put(email.toLowerCase(Locale.ROOT), code);
        log("mail to " + email + ": verification code " + code);
    }

    static InputStream resource(String name) { return StubServer.class.getResourceAsStream(name); }
}
