/*
 * Builds the query string that uploads a user's point to the nearby-data create endpoint, and
 * ignores the reply, always reporting 0.
 */
package app.busline.search;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.nearby.UploadInfo;

/**
 * 周边信息上传请求
 */
public final class NearbyUploadRequest extends BaseRequest2 {
    public UploadInfo uploadInfo;

    public Context requestContext;

    public NearbyUploadRequest(Context context, UploadInfo uploadInfo) {
        super(context, uploadInfo);
        this.requestContext = context;
        this.uploadInfo = uploadInfo;
    }

    @Override
    public final Object parseResponse(String response) throws AMapException {
        return parseEmptyResult();
    }

    /**
     * Result does not depend on the response; every successful parse yields 0.
     */
    public static Integer parseEmptyResult() throws AMapException {
        return 0;
    }

    @Override
    public final String buildParams() {
        StringBuffer sb = new StringBuffer();
        // Uses requestContext, the same context passed to the base constructor.
        sb.append("key=").append(KeyProvider.getKey(requestContext));

        sb.append("&userid=").append(uploadInfo.getUserID());

        LatLonPoint p = uploadInfo.getPoint();
        // 坐标截断到小数点后 6 位
        int longitudeE6 = (int) (p.getLongitude() * 1000000.0D);
        int latitudeE6 = (int) (p.getLatitude() * 1000000.0D);
        // Example of the truncation: longitude 116.3974289 becomes 116397428 and -0.0000009
        // becomes 0; the values are divided back as floats and written longitude first.
        sb.append("&location=").append(longitudeE6 / 1000000.0F).append(",").append(latitudeE6 / 1000000.0F);

        sb.append("&coordtype=").append(uploadInfo.getCoordType());
        return sb.toString();
    }

    @Override
    public final String getUrl() {
        return ClientConfig.getApiBaseUrl() + "/nearby/data/create";
    }
}
