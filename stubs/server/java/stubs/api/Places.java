// Stand-in for the map provider's web service place search (https://restapi.amap.com/v3/place/around and
// /v3/place/text), which the app's poi.PoiSearch calls. It answers from the places in stubs/server/places.json, in the
// service's reply shape: {status, info, infocode, count, pois:[{id, name, typecode, address, location "lng,lat",
// cityname, citycode, adcode, distance (around only)}]}. Reached through jiaoyou.api.base (X-Original-Host).
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Places {
    static final String HOST = "restapi.amap.com", AROUND = "/v3/place/around", TEXT = "/v3/place/text";
    /** The web service key the stand-in's app/config hands out; the service refuses any other. */
    static final String KEY = "stand-in-web-key";
    static final Path DATA = Paths.get("stubs/server/places.json");
    private static final int RADIUS = 3000, MAX_RADIUS = 50000, OFFSET = 20, MAX_OFFSET = 25;

    private record Hit(JsonObject poi, double rank) {}

    private final List<JsonObject> places = new ArrayList<>();

    Places() {
        try {
            JsonArray list = JsonParser.parseString(Files.readString(DATA)).getAsJsonObject().getAsJsonArray("places");
            for (JsonElement e : list) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("id", String.format("P%04d", places.size() + 1));
                places.add(p);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static boolean serves(String path) {
        return path.equals(AROUND) || path.equals(TEXT);
    }

    /**
     * Around: the places within radius (metres, default 3000) of location, nearest first. Text: the places whose name or
     * address holds one of the keywords ("|" between them), those in city first, only those with citylimit=true. Both
     * keep the types asked for ("|" between codes; a code ending in 0000 or 00 takes its whole class) and answer page
     * (from 1) of offset places (default 20, at most 25).
     */
    String call(String path, Map<String, String> q) {
        if (!KEY.equals(q.get("key"))) {
            return Api.o("status", "0", "info", "INVALID_USER_KEY", "infocode", "10001").toString();
        }
        boolean around = path.equals(AROUND);
        String[] at = q.getOrDefault("location", "").split(",");
        if (around && at.length != 2) {
            return Api.o("status", "0", "info", "INVALID_PARAMS", "infocode", "20000").toString();
        }
        int radius = Integer.parseInt(q.getOrDefault("radius", String.valueOf(RADIUS)));
        radius = radius < 0 || radius > MAX_RADIUS ? RADIUS : radius;
        String city = q.getOrDefault("city", "");
        boolean cityLimit = "true".equals(q.get("citylimit"));
        List<Hit> hits = new ArrayList<>();
        for (JsonObject p : places) {
            if (!ofTypes(p.get("typecode").getAsString(), q.getOrDefault("types", ""))
                    || !holds(p.get("name").getAsString() + "\n" + p.get("address").getAsString(), q.getOrDefault("keywords", ""))) {
                continue;
            }
            JsonObject poi = p.deepCopy();
            if (around) {
                String[] ll = p.get("location").getAsString().split(",");
                double d = metres(Double.parseDouble(at[0]), Double.parseDouble(at[1]), Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
                if (d <= radius) {
                    poi.addProperty("distance", String.valueOf(Math.round(d)));
                    hits.add(new Hit(poi, d));
                }
            } else if (!cityLimit || city.isEmpty() || inCity(p, city)) {
                hits.add(new Hit(poi, city.isEmpty() || inCity(p, city) ? 0 : 1));
            }
        }
        hits.sort(Comparator.comparingDouble(Hit::rank));
        int offset = Integer.parseInt(q.getOrDefault("offset", String.valueOf(OFFSET)));
        offset = offset < 1 || offset > MAX_OFFSET ? OFFSET : offset;
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        JsonArray pois = new JsonArray();
        hits.stream().skip((long) (page - 1) * offset).limit(offset).forEach(h -> pois.add(h.poi()));
        return Api.o("status", "1", "info", "OK", "infocode", "10000", "count", String.valueOf(hits.size()), "pois", pois).toString();
    }

    private static boolean ofTypes(String code, String types) {
        if (types.isEmpty()) {
            return true;
        }
        for (String t : types.split("\\|")) {
            int n = t.endsWith("0000") ? 2 : t.endsWith("00") ? 4 : 6;
            if (t.length() == 6 && code.startsWith(t.substring(0, n))) {
                return true;
            }
        }
        return false;
    }

    private static boolean holds(String text, String keywords) {
        if (keywords.isEmpty()) {
            return true;
        }
        for (String k : keywords.split("\\|")) {
            if (!k.isEmpty() && text.toLowerCase().contains(k.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** city as a name (with or without 市), a citycode, the city's adcode or a district's adcode. */
    private static boolean inCity(JsonObject p, String city) {
        String name = p.get("cityname").getAsString(), adcode = p.get("adcode").getAsString();
        return city.equals(name) || city.equals(name.replaceAll("市$", "")) || city.equals(p.get("citycode").getAsString())
                || city.equals(adcode) || city.equals(adcode.substring(0, 4) + "00");
    }

    /** Great-circle distance in metres between two longitude,latitude points. */
    private static double metres(double lng1, double lat1, double lng2, double lat2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
