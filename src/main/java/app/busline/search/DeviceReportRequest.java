/*
 * Single-mode HTTPS request that sends a caller-supplied body and headers to one fixed endpoint,
 * returning both exactly as given and sending no parameters.
 */
package app.busline.search;

import java.util.Map;

/**
 * 设备信息上报请求
 */
public final class DeviceReportRequest extends BaseHttpRequest {
    public byte[] body;
    public Map<String, String> headers;

    public DeviceReportRequest(byte[] body, Map<String, String> headers) {
        super();

        this.body = body;
        this.headers = headers;
        setRequestMode(RequestMode.SINGLE);
        setProtocol(Protocol.HTTPS);
    }

    @Override
    public final Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        // No parameters; the payload is carried only by getBody.
        return null;
    }

    @Override
    public final byte[] getBody() {
        return this.body;
    }

    @Override
    public final String getUrl() {
        return "https://adiu.amap.com/ws/device/adius";
    }
}
