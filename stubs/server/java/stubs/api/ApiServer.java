// Stand-in for the app's own server: one loopback HTTP server (JDK com.sun.net.httpserver) answering the app's API
// (https://www.apiv1.example/..., see Api and stubs/server/API.md), the OSS STS endpoint (https://api.example/aliyun/oss/sts),
// the object store the Aliyun OSS SDK writes to (https://<bucket>.oss-cn-shenzhen.aliyuncs.com/<key>, files on disk)
// and the two web pages the app links to; also the map web service's place search (Places). The app reaches it through
// the system property jiaoyou.api.base.
package stubs.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer implements ImLink.Tokens {
    /** The OSS endpoint host; a bucket is the first label in front of it. */
    static final String OSS_HOST = "oss-cn-shenzhen.aliyuncs.com";
    static final String BUCKET = "jiaoyou";
    private static final long STS_TTL = 3600_000L;

    private final Api api = new Api(this);
    private final Places places = new Places();
    private final Path ossDir;
    private final Map<String, String[]> sts = new HashMap<>(); // AccessKeyId -> {secret, token, expires}
    private HttpServer http;
    private ExecutorService pool;
    volatile String imHost;
    volatile int imPort;
    volatile ImLink imLink;

    /** Objects go under the system property jiaoyou.oss.dir, by default target/oss-store. */
    public ApiServer() {
        this(Paths.get(System.getProperty("jiaoyou.oss.dir", "target/oss-store")));
    }

    public ApiServer(Path ossDir) {
        this.ossDir = ossDir.toAbsolutePath();
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer().start();
        System.out.println("API stand-in on port " + server.port() + ", objects in " + server.ossDir);
        System.out.println("point the app at it with -Djiaoyou.api.base=" + server.baseUrl());
        Thread.currentThread().join();
    }

    /** Starts on a free loopback port. */
    public synchronized ApiServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the system property jiaoyou.api.base, e.g. http://127.0.0.1:PORT. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Where the app's IM client connects (answered by GET im/host). */
    public void setImEndpoint(String host, int port) {
        imHost = host;
        imPort = port;
    }

    /** The stand-in IM server's side of the link: first-login messages and gift bubbles. */
    public void setImLink(ImLink link) {
        imLink = link;
    }

    /** True when token was issued by GET im/token to account (the uid as text) and has not expired. */
    @Override
    public boolean check(String account, String token) {
        synchronized (api) {
            long[] t = token == null ? null : api.imTokens.get(token);
            return t != null && String.valueOf(t[0]).equals(account) && t[1] > Api.now();
        }
    }

    /** The IM server counts a relayed message; it uses up the sender's free messages to that peer. */
    public void imMessageSent(int fromUid, int toUid) {
        synchronized (api) {
            api.sent.merge(fromUid + ">" + toUid, 1, Integer::sum);
        }
    }

    /** The last SMS code sent to phone (any zone and type), or null; nothing is really sent. */
    public String smsCode(String phone) {
        synchronized (api) {
            return api.sms.entrySet().stream().filter(e -> e.getKey().endsWith("|" + phone))
                    .map(e -> e.getValue().code()).findFirst().orElse(null);
        }
    }

    /** Test code only: pays an order and credits its coins or membership. False when unknown or already paid. */
    public boolean markOrderPaid(String orderSn) {
        return api.markOrderPaid(orderSn);
    }

    /** Test code only: a token the carrier one-tap login would have given for phone (the SDK stand-in gives none). */
    public void addOneTapToken(String token, String phone) {
        synchronized (api) {
            api.oneTap.put(token, phone);
        }
    }

    /** Test code only: a WeChat/Alipay authorisation code for the account id (openid/unionid, or Alipay user id). */
    public void addAuthCode(String code, String accountId) {
        synchronized (api) {
            api.authCodes.put(code, accountId);
        }
    }

    /** Creates a user with a phone (no password) and returns its uid, or the uid already holding the phone. */
    public int createUser(String phone, String nickname, int sex) {
        synchronized (api) {
            Api.U u = api.byPhone(phone);
            return (u != null ? u : api.newUser(phone, "86", nickname, sex, 0)).uid;
        }
    }

    /** Test code only: the user uid makes a request (name, value, ...) under a new session; the reply envelope. */
    public JsonObject callAs(int uid, String path, String... params) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i + 1 < params.length; i += 2) {
            p.put(params[i], params[i + 1]);
        }
        String sid = UUID.randomUUID().toString();
        synchronized (api) {
            api.sessions.put(sid, uid);
        }
        return JsonParser.parseString(api.call(path, new Api.Req(p, sid, "127.0.0.1"))).getAsJsonObject();
    }

    /** Records a dating application (the app has no request that makes one); status 0..4. */
    public void addDating(int fromUid, int toUid, String project, long time, int status) {
        synchronized (api) {
            api.datings.add(new Api.Dating(fromUid, toUid, project, time, status));
        }
    }

    /** The user's wallet as users/wallet answers it, or null for an unknown uid. */
    public JsonObject wallet(int uid) {
        synchronized (api) {
            Api.U u = api.users.get(uid);
            return u == null ? null : api.wallet(u);
        }
    }

    /** Test code only: sets the user's review status (1 = review mode) and frozen flag. */
    public void setFlags(int uid, int reviewStatus, boolean isFreeze) {
        synchronized (api) {
            api.users.get(uid).reviewStatus = reviewStatus;
            api.users.get(uid).isFreeze = isFreeze;
        }
    }

    /** The reasons of the reports filed against uid, oldest first. */
    public List<String> reports(int uid) {
        synchronized (api) {
            return api.reports.stream().filter(r -> (int) r[1] == uid).map(r -> (String) r[2]).toList();
        }
    }

    /** The URL the app loads an object of the bucket from: this server, path style. */
    String objectUrl(String key) {
        return baseUrl() + "/oss/" + BUCKET + "/" + key;
    }

    boolean objectExists(String key) {
        Path f = object(BUCKET, key);
        return f != null && Files.isRegularFile(f);
    }

    private Path object(String bucket, String key) {
        Path f = ossDir.resolve(bucket).resolve(key).normalize();
        return key.isEmpty() || !f.startsWith(ossDir.resolve(bucket)) ? null : f;
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath(), via = x.getRequestHeaders().getFirst("X-Original-Host");
            if (via != null && via.endsWith("." + OSS_HOST)) {
                objectCall(x, via.substring(0, via.length() - OSS_HOST.length() - 1), path.substring(1));
            } else if (Places.HOST.equals(via) && Places.serves(path)) {
                send(x, 200, "application/json; charset=utf-8", places.call(path, form(x.getRequestURI().getRawQuery()))
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/oss/") && path.indexOf('/', 5) > 0) {
                int slash = path.indexOf('/', 5);
                objectCall(x, path.substring(5, slash), path.substring(slash + 1));
            } else if (path.equals("/aliyun/oss/sts")) {
                send(x, 200, "application/json", sts().toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/h5/") && PAGES.containsKey(path.substring(4))) {
                send(x, 200, "text/html; charset=utf-8", page(PAGES.get(path.substring(4))));
            } else {
                byte[] body = x.getRequestBody().readAllBytes();
                Map<String, String> p = form(x.getRequestURI().getRawQuery());
                p.putAll(form(new String(body, StandardCharsets.UTF_8)));
                String sid = x.getRequestHeaders().getFirst("sessionId");
                sid = sid != null ? sid : p.getOrDefault("sessionId", "");
                String out = api.call(path.substring(1), new Api.Req(p, sid, x.getRemoteAddress().getAddress().getHostAddress()));
                if (out == null) {
                    send(x, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(x, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    /** Temporary credentials for the OSS SDK, in the STS reply shape OssClientManager reads. */
    private synchronized JsonObject sts() {
        String id = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        long expires = Api.now() + STS_TTL;
        String[] c = {UUID.randomUUID().toString(), UUID.randomUUID().toString(), String.valueOf(expires)};
        sts.put(id, c);
        return Api.o("StatusCode", 200, "AccessKeyId", id, "AccessKeySecret", c[0], "SecurityToken", c[1],
                "Expiration", Instant.ofEpochMilli(expires).truncatedTo(ChronoUnit.SECONDS).toString());
    }

    /** A write must carry STS credentials this server issued ("Authorization: OSS id:signature" plus the token). */
    private synchronized boolean authorised(HttpExchange x) {
        String auth = x.getRequestHeaders().getFirst("Authorization"), token = x.getRequestHeaders().getFirst("x-oss-security-token");
        if (auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0) {
            return false;
        }
        String[] c = sts.get(auth.substring(4, auth.indexOf(':')));
        return c != null && c[1].equals(token) && Long.parseLong(c[2]) > Api.now();
    }

    private void objectCall(HttpExchange x, String bucket, String key) throws IOException {
        Path f = object(bucket, key);
        String method = x.getRequestMethod(), requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        x.getResponseHeaders().set("x-oss-request-id", requestId);
        if (f == null) {
            ossError(x, 400, "InvalidObjectName", "bad object key", requestId);
        } else if (method.equals("PUT")) {
            byte[] data = x.getRequestBody().readAllBytes();
            if (!authorised(x)) {
                ossError(x, 403, "AccessDenied", "unknown or expired STS credentials", requestId);
                return;
            }
            Files.createDirectories(f.getParent());
            Files.write(f, data);
            x.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            x.sendResponseHeaders(200, -1);
        } else if ((method.equals("GET") || method.equals("HEAD")) && Files.isRegularFile(f)) {
            byte[] data = Files.readAllBytes(f);
            x.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            String type = Files.probeContentType(f);
            x.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            if (method.equals("HEAD")) {
                x.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
                x.sendResponseHeaders(200, -1);
            } else {
                send(x, 200, null, data);
            }
        } else if (method.equals("GET") || method.equals("HEAD")) {
            ossError(x, 404, "NoSuchKey", "The specified key does not exist.", requestId);
        } else {
            ossError(x, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", requestId);
        }
    }

    private static void ossError(HttpExchange x, int status, String code, String message, String requestId) throws IOException {
        send(x, status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + message + "</Message><RequestId>" + requestId + "</RequestId><HostId>" + OSS_HOST + "</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            x.getResponseHeaders().set("Content-Type", type);
        }
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> p = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Map<String, String> PAGES = Map.of(
            "agreement.html", "用户协议",
            "privacy.html", "隐私权政策");

    private static byte[] page(String title) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>本页面由本机替身服务提供，用于开发与测试。替身服务只在内存中保存数据，停止后全部清除；"
                + "验证码不会真正发送，支付不会真正完成。</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
