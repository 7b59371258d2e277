package poi;

import android.text.TextUtils;

import com.belvinex.jiaoyou.model.PoiModel;
import com.belvinex.jiaoyou.net.base.MyOkHttp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.ConfigManager;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points-of-interest search: by keyword (optionally within a city), or nearby a point when the
 * keyword is empty, limited to the POI type codes. It asks the map web service's place search
 * (around a point, or by keyword) with the config's web service key, first page of 20, and
 * blocks until the answer; a failed call or a refusal of the service is an IOException.
 */
public class PoiSearch {

    public static class Query {
        public String keyword = "";
        public String poiCode;
        public String city = "";
        public double latitude;
        public double longitude;

        public void setKeyword(String keyword) { this.keyword = keyword; }

        public void setPoiCode(String poiCode) { this.poiCode = poiCode; }

        public void setCity(String city) { this.city = city; }

        public void setLatitude(double latitude) { this.latitude = latitude; }

        public void setLongitude(double longitude) { this.longitude = longitude; }
    }

    public List<PoiModel> search(Query query) throws IOException {
        boolean nearby = TextUtils.isEmpty(query.keyword);
        HttpUrl.Builder url = HttpUrl.get("https://restapi.amap.com/v3/place/" + (nearby ? "around" : "text")).newBuilder()
                .addQueryParameter("key", ConfigManager.getInstance().getConfig().getAmapWebApiKey())
                .addQueryParameter("types", query.poiCode)
                .addQueryParameter("offset", "20")
                .addQueryParameter("page", "1");
        if (nearby) {
            // longitude first, at most six decimals
            url.addQueryParameter("location", String.format(Locale.US, "%.6f,%.6f", query.longitude, query.latitude));
        } else {
            url.addQueryParameter("keywords", query.keyword).addQueryParameter("city", query.city).addQueryParameter("citylimit", "true");
        }
        try (Response response = MyOkHttp.getClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!"1".equals(text(reply, "status"))) {
                throw new IOException(text(reply, "info"));
            }
            List<PoiModel> result = new ArrayList<>();
            for (JsonElement e : reply.getAsJsonArray("pois")) {
                JsonObject poi = e.getAsJsonObject();
                String[] location = text(poi, "location").split(",");
                PoiModel model = new PoiModel();
                model.title = text(poi, "name");
                model.snippet = text(poi, "address");
                model.longitude = Double.parseDouble(location[0]);
                model.latitude = Double.parseDouble(location[1]);
                result.add(model);
            }
            return result;
        }
    }

    /** The field as text; the service sends an empty array, not "", for a field it has no value for. */
    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }
}
