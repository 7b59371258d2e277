/*
 * Builds the query string for a distance query and hands the JSON reply to DistanceParser. The
 * query is cast from the base class field on each access, so it must be a
 * DistanceSearch.DistanceQuery. The URL is the client base URL plus the distance path.
 */
package app.busline.search;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;

import java.util.List;

/**
 * 距离测量查询
 */
public final class DistanceRequest extends BaseRequest2 {
    public final String path = "/distance?";
    public final String separator = "|";
    public final String comma = ",";


    public DistanceRequest(Context context, DistanceSearch.DistanceQuery query) {
        super(context, query);
    }

    @Override
    public final Object parseResponse(String response) throws AMapException {
        return parseResult(response);
    }

    public static DistanceResult parseResult(String json) throws AMapException {
        return DistanceParser.parse(json);
    }

    @Override
    public final String getUrl() {
        return ClientConfig.getBaseUrl() + path;
    }

    @Override
    public final String buildParams() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("key=");
        buffer.append(KeyProvider.getKey(context));

        // Origins are written longitude first and joined by "|": points at lat/lon (39.9, 116.4)
        // and (31.2, 121.5) give "&origins=116.4,39.9|121.5,31.2" if formatCoord leaves them
        // unchanged. Null points are skipped; a null or empty list omits the parameter.
        List<LatLonPoint> origins = ((DistanceSearch.DistanceQuery) query).getOrigins();
        if (origins != null && origins.size() > 0) {
            buffer.append("&origins=");
            int count = origins.size();

            for (int i = 0; i < count; ++i) {
                LatLonPoint p = origins.get(i);
                if (p != null) {
                    double lat = CoordUtil.formatCoord(p.getLatitude());
                    double lon = CoordUtil.formatCoord(p.getLongitude());
                    buffer.append(lon);
                    buffer.append(comma);
                    buffer.append(lat);
                    if (i < count - 1) {
                        buffer.append(separator);
                    }
                }
            }
        }

        // Destination also uses longitude,latitude order and is omitted when null.
        LatLonPoint destination = ((DistanceSearch.DistanceQuery) this.query).getDestination();
        if (destination != null) {
            double dlat = CoordUtil.formatCoord(destination.getLatitude());
            double dlon = CoordUtil.formatCoord(destination.getLongitude());
            buffer.append("&destination=");
            buffer.append(dlon);
            buffer.append(",");
            buffer.append(dlat);
        }

        buffer.append("&type=");
        buffer.append(((DistanceSearch.DistanceQuery) query).getType());
        // A null or empty extensions value falls back to "base", so this parameter is always sent.
        if (!TextUtils.isEmpty(((DistanceSearch.DistanceQuery) query).getExtensions())) {
            buffer.append("&extensions=");
            buffer.append(((DistanceSearch.DistanceQuery) query).getExtensions());
        } else {
            buffer.append("&extensions=");
            buffer.append("base");
        }

        buffer.append("&output=json");
        // Strategy is added only when the type equals 1, taken from the query's mode.
        int type = ((DistanceSearch.DistanceQuery) query).getType();
        if (type == 1) {
            buffer.append("&strategy=");
            buffer.append(((DistanceSearch.DistanceQuery) query).getMode());
        }

        return buffer.toString();
    }

}
