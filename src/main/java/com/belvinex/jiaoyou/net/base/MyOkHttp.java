package com.belvinex.jiaoyou.net.base;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.core.UserSession;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The one HTTP client of the app. A null body makes a GET, any other body a POST. Every call
 * carries the login session id, when there is one, in the "sessionId" header.
 */
public class MyOkHttp {
    /**
     * System property with the base URL of a stand-in server, e.g. http://127.0.0.1:8080. When set,
     * calls to the app's own hosts (the API hosts, the OSS endpoint, the map web service) go to that scheme, host and
     * port instead, keeping path and query; the host asked for is sent in "X-Original-Host".
     * Unset, every call goes to the URL as written.
     */
    public static final String API_BASE_PROPERTY = "jiaoyou.api.base";

    private static final String[] OWN_HOSTS = {"www.apiv1.example", "api.example", "oss-cn-shenzhen.aliyuncs.com", "restapi.amap.com"};

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(MyOkHttp::redirect)
                    .build();
        }
        return client;
    }

    public static Call request(String url, RequestBody body) {
        Request.Builder builder = new Request.Builder().url(url);
        String sessionId = UserSession.getInstance().getSessionId();
        if (!TextUtils.isEmpty(sessionId)) {
            builder.header("sessionId", sessionId);
        }
        if (body != null) {
            builder.post(body);
        }
        return getClient().newCall(builder.build());
    }

    static Response redirect(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String base = System.getProperty(API_BASE_PROPERTY);
        HttpUrl url = request.url();
        if (base == null || base.isEmpty() || !isOwnHost(url.host())) {
            return chain.proceed(request);
        }
        HttpUrl to = HttpUrl.get(base);
        HttpUrl target = url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        return chain.proceed(request.newBuilder().url(target).header("X-Original-Host", url.host()).build());
    }

    static boolean isOwnHost(String host) {
        for (String own : OWN_HOSTS) {
            // bucket.oss-cn-shenzhen.aliyuncs.com is the OSS endpoint with the bucket in front
            if (host.equals(own) || host.endsWith("." + own)) {
                return true;
            }
        }
        return false;
    }
}
