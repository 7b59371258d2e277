package poi;

import com.belvinex.jiaoyou.model.PoiModel;

import java.io.IOException;
import java.util.List;

/**
 * Points-of-interest search: by keyword (optionally within a city), or nearby a point when the
 * keyword is empty, limited to the POI type codes. No POI service is configured for this app, so
 * every search fails with an IOException and no places are returned.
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
        throw new IOException("POI search service not available");
    }
}
