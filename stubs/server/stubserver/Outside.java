// Stand-in for the outside web services the app calls besides its own server: the fish-recognition
// service (token + classification), the firmware version.json host, the weather service and the video
// thumbnail host. Served on the same stand-in server under the paths the real services use.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.*;

import static stubserver.StubServer.*;

final class Outside {

    private Outside() {
    }

    static void install(StubServer s) {
        Set<String> tokens = new HashSet<>();
        s.on(r -> {
            if (r.s("client_id") == null || r.s("client_secret") == null) return new Raw(401, "application/json", "{\"error\":\"invalid_client\"}".getBytes(StandardCharsets.UTF_8));
            String t = UUID.randomUUID().toString();
            // Tokens stay valid here for as long as the server runs, although the answer reports
            // an expires_in of 30 days; an OAuth token from the real endpoint stops working once
            // that time has lapsed.
            tokens.add(t);
            return Raw.json(obj("access_token", t, "expires_in", 2592000));
        }, "oauth/2.0/token");
        s.on(r -> {
            if (!tokens.contains(r.s("access_token", ""))) return Raw.json(obj("error_code", 110, "error_msg", "Access token invalid"));
            JsonObject in = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
            byte[] img = Base64.getMimeDecoder().decode(str(in, "image"));
            int top = in.has("top_num") ? in.get("top_num").getAsInt() : 5;
            JsonArray results = classify(s, img, top);
            if (results == null) return Raw.json(obj("error_code", 216201, "error_msg", "image format error"));
            return Raw.json(obj("log_id", System.nanoTime(), "results", results));
        }, "rpc/2.0/ai_custom/v1/classification/arfish");
        // The weather API these paths imitate rejects requests that lack a valid key parameter;
        // this stub reads no key and answers any request.
        s.on(r -> Raw.json(weather(r.s("q", "0,0"), day(r), r.i("num_of_days", 1), false, r.i("tp", 3))), "premium/v1/weather.ashx", "premium/v1/past-weather.ashx");
        s.on(r -> Raw.json(weather(r.s("q", "0,0"), day(r), 1, true, r.i("tp", 3))), "premium/v1/marine.ashx", "premium/v1/past-marine.ashx");
        // reverse geocoding: "<lon>,<lat>.json" answers the nearest city of the reference data
        s.onPrefix(r -> {
            // The geocoding service this imitates requires an access_token parameter; this stub
            // ignores it.
            String[] ll = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".json", "").split(",");
            double lon = Double.parseDouble(ll[0]), lat = Double.parseDouble(ll[1]);
            JsonObject city = s.ref("cities").stream().min(Comparator.comparingDouble(c ->
                    Math.hypot(c.get("latitude").getAsDouble() - lat, c.get("longitude").getAsDouble() - lon))).orElse(null);
            JsonArray features = new JsonArray();
            if (city != null) features.add(obj("id", "place." + str(city, "id"), "place_type", Collections.singletonList("place"),
                    "text", str(city, "name"), "place_name", str(city, "name") + ", " + str(city, "countryName")));
            return Raw.json(obj("type", "FeatureCollection", "features", features));
        }, "v4/geocode/mapbox.places/");
        // video thumbnails: "vi/<id>/<quality>.jpg", a plain picture of the quality's size in a colour taken from the id
        Map<String, int[]> sizes = Map.of("maxresdefault", new int[]{1280, 720}, "sddefault", new int[]{640, 480}, "hqdefault", new int[]{480, 360});
        s.onPrefix(r -> {
            String[] p = r.path.split("/");
            int[] size = p.length == 3 ? sizes.get(p[2].replace(".jpg", "")) : null;
            // Only these three qualities answer here; the real thumbnail host also serves default
            // and mqdefault pictures, which give 404 in this stub.
            if (size == null) return new Raw(404, "text/plain", new byte[0]);
            BufferedImage img = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(p[1].hashCode() & 0xffffff));
            g.fillRect(0, 0, size[0], size[1]);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "jpg", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new Raw(200, "image/jpeg", out.toByteArray());
        }, "vi/");
    }

    /** The day asked for ("date", yyyy-MM-dd), else today. */
    static LocalDate day(StubServer.Req r) {
        String d = r.s("date");
        return d == null || d.isEmpty() ? LocalDate.now() : LocalDate.parse(d.substring(0, 10));
    }

    /**
     * Ranks the species by how close their reference colour is to the picture's mean pixel colour, so the
     * same picture always gives the same answer and differently coloured pictures give different ones;
     * null when the bytes are no picture.
     */
    static JsonArray classify(StubServer s, byte[] img, int top) {
        long[] sum = new long[3];
        java.awt.image.BufferedImage pic;
        try {
            pic = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(img));
        } catch (IOException e) {
            pic = null;
        }
        if (pic == null) return null;
        for (int y = 0; y < pic.getHeight(); y++)
            for (int x = 0; x < pic.getWidth(); x++) {
                int rgb = pic.getRGB(x, y);
                sum[0] += (rgb >> 16) & 0xff;
                sum[1] += (rgb >> 8) & 0xff;
                sum[2] += rgb & 0xff;
            }
        double n = Math.max(1, (double) pic.getWidth() * pic.getHeight());
        double[] mean = {sum[0] / n, sum[1] / n, sum[2] / n};
        List<JsonObject> fish = s.ref("fish");
        Map<JsonObject, Double> d = new HashMap<>();
        for (JsonObject f : fish) {
            JsonArray c = f.getAsJsonArray("colour");
            double x = 0;
            for (int i = 0; i < 3; i++) x += Math.pow(mean[i] - c.get(i).getAsDouble(), 2);
            d.put(f, Math.sqrt(x));
        }
        fish.sort(Comparator.comparingDouble(d::get));
        JsonArray out = new JsonArray();
        double total = fish.stream().mapToDouble(f -> 1 / (1 + d.get(f))).sum();
        for (JsonObject f : fish.subList(0, Math.min(top, fish.size())))
            out.add(obj("name", str(f, "fishId"), "score", String.format(Locale.ROOT, "%.4f", 1 / (1 + d.get(f)) / total)));
        return out;
    }

    static Raw file(StubServer s, String rel) {
        Path p = s.dir.resolve(rel).normalize();
        if (!p.startsWith(s.dir.resolve("gujian"))) return new Raw(404, "text/plain", new byte[0]);
        try {
            byte[] b = Files.readAllBytes(p);
            if (!rel.endsWith(".json")) return new Raw(200, "application/octet-stream", b);
            String root = s.base.substring(0, s.base.length() - BASE.length() + 1);
            return new Raw(200, "application/json", new String(b, StandardCharsets.UTF_8).replace("${server}", root).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A simple model: temperature from latitude and season, wind and tide from smooth daily cycles; one hourly entry every tp hours. */
    static JsonObject weather(String q, LocalDate from, int days, boolean marine, int tp) {
        String[] ll = q.split(",");
        double lat = Double.parseDouble(ll[0].trim()), lon = ll.length > 1 ? Double.parseDouble(ll[1].trim()) : 0;
        JsonArray list = new JsonArray();
        LocalDate day = from;
        for (int d = 0; d < Math.max(1, days); d++, day = day.plusDays(1)) {
            double season = Math.cos(2 * Math.PI * (day.getDayOfYear() - (lat >= 0 ? 196 : 15)) / 365.0);
            double base = 30 - Math.abs(lat) * 0.3 + season * Math.abs(lat) / 5;
            JsonArray hourly = new JsonArray();
            for (int h = 0; h < 24; h += Math.max(1, Math.min(24, tp))) {
                double t = base + 4 * Math.sin(2 * Math.PI * (h - 9) / 24.0);
                double wind = 8 + 6 * Math.abs(Math.sin((lon + h + d * 7) / 10.0));
                int dir = (int) ((lon * 7 + h * 15 + d * 40) % 360 + 360) % 360;
                hourly.add(obj("time", String.valueOf(h * 100), "tempC", fmt(t), "FeelsLikeC", fmt(t - wind / 10), "weatherCode", wind > 12 ? "119" : "113",
                        "windspeedKmph", fmt(wind), "winddirDegree", String.valueOf(dir), "winddir16Point", compass(dir),
                        "pressure", fmt(1013 + 8 * Math.sin((lat + h) / 12.0)), "humidity", fmt(60 + 20 * Math.sin(h / 4.0)),
                        "waterTemp_C", fmt(base - 2), "sigHeight_m", fmt(0.3 + wind / 20)));
            }
            JsonObject w = obj("date", day.toString(), "maxtempC", fmt(base + 4), "mintempC", fmt(base - 4),
                    "astronomy", Collections.singletonList(obj("sunrise", "06:" + (10 + (int) Math.abs(lat) % 40) + " AM", "sunset", "06:" + (10 + (int) Math.abs(lon) % 40) + " PM",
                            "moonrise", "08:00 PM", "moonset", "07:00 AM", "moon_phase", phase(day))));
            w.add("hourly", hourly);
            if (marine) {
                JsonArray tide = new JsonArray();
                double shift = (lon / 15 + day.getDayOfYear() * 0.84) % 12.42;
                for (int i = 0; i < 4; i++) {
                    double at = (shift + i * 6.21) % 24;
                    String time = String.format(Locale.ROOT, "%02d:%02d", (int) at, (int) ((at % 1) * 60));
                    tide.add(obj("tideTime", time, "tideHeight_mt", fmt(i % 2 == 0 ? 1.2 : 0.2), "tideDateTime", day + " " + time, "tide_type", i % 2 == 0 ? "HIGH" : "LOW"));
                }
                w.add("tides", GSON.toJsonTree(Collections.singletonList(obj("tide_data", tide))));
            }
            list.add(w);
        }
        JsonObject data = new JsonObject();
        data.add("weather", list);
        return obj("data", data);
    }

    static String fmt(double v) { return String.valueOf(Math.round(v)); }

    static String compass(int deg) {
        String[] p = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
        return p[(int) Math.round(deg / 22.5) % 16];
    }

    static String phase(LocalDate d) {
        String[] p = {"New Moon", "Waxing Crescent", "First Quarter", "Waxing Gibbous", "Full Moon", "Waning Gibbous", "Last Quarter", "Waning Crescent"};
        double age = ((d.toEpochDay() - 10962) % 29.53 + 29.53) % 29.53;
        return p[(int) (age / 29.53 * 8) % 8];
    }
}
