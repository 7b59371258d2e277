// Stand-in for the app's own server (https://www.apiv1.example/...): the in-memory state and one handler per path of
// stubs/server/API.md. Every answer is the envelope {code, msg, data} the request classes parse, computed from the
// state and the request. Payment never completes here: only ApiServer.markOrderPaid (test code) pays an order.
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Api {
    static final Gson G = new Gson();
    static final int SYSTEM_UID = 10000;
    private static final long SMS_TTL = 5 * 60_000L, IM_TOKEN_TTL = 24 * 3600_000L, ONLINE_MS = 5 * 60_000L, DAY = 86_400_000L;

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static final class Req {
        final Map<String, String> p;
        final String sid, ip;
        U me;

        Req(Map<String, String> p, String sid, String ip) {
            this.p = p;
            this.sid = sid;
            this.ip = ip;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        long l(String k, long def) {
            try {
                return s(k).isEmpty() ? def : Long.parseLong(s(k));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误：" + k);
            }
        }

        int i(String k) {
            return (int) l(k, 0);
        }

        double d(String k) {
            try {
                return s(k).isEmpty() ? 0 : Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误：" + k);
            }
        }

        JsonElement body() {
            try {
                JsonElement e = JsonParser.parseString(s("body"));
                if (!e.isJsonNull()) {
                    return e;
                }
            } catch (RuntimeException ignored) {
            }
            throw new Fail(400, "参数错误：body");
        }

        <T> List<T> page(Stream<T> items) {
            int size = (int) l("pageSize", 20);
            size = size <= 0 ? 20 : Math.min(size, 100);
            return items.skip((long) Math.max(0, i("pageNo")) * size).limit(size).collect(Collectors.toList());
        }
    }

    static final class U {
        int uid, sex, type, reviewStatus, pwdLevel, visitorsUnread, coinNum, locType;
        String phone = "", zone = "86", pwd, nickname = "", signature = "";
        String wechatOpenid = "", wechatUnionid = "", qqOpenid = "", alipayUserid = "";
        long birthday, lastActive, memberDeadline, msgThawTime;
        boolean isFreeze, initMsgSent;
        double giftIncome, giftIncomeTotal, lat = Double.NaN, lng = Double.NaN;
        List<Pic> pictures = new ArrayList<>();
        List<JsonObject> tags = new ArrayList<>();
        List<int[]> answers = new ArrayList<>(); // {id, problemId}, content in answerText
        Map<Integer, String> answerText = new HashMap<>();
        JsonElement province, city, job, edu, emotion, pushToken;
        JsonObject location;

        boolean member() {
            return memberDeadline > System.currentTimeMillis();
        }

        String avatar() {
            return pictures.isEmpty() ? "" : pictures.get(0).path;
        }
    }

    static final class Pic {
        int id, width, height, size;
        String path, format;
    }

    record Sms(String code, int type, long expires) {}

    record Visit(int visitor, int visited, long time) {}

    static final class Black {
        long id, createTime, mtime;
        int suid, ruid;
        boolean isBlack;
    }

    record GiftRec(int from, int to, Catalog.Gift gift, double income, long time) {}

    static final class Order {
        String sn, payCode, payInfo;
        int uid, payType, status;
        Catalog.Product product;
    }

    record UserPack(long id, int uid, int packId, long createTime) {}

    static final class Fb {
        int id, uid, categoryId;
        String content, contact;
        List<JsonObject> pictures = new ArrayList<>(), messages = new ArrayList<>();
    }

    record Dating(int from, int to, String project, long time, int status) {}

    final ApiServer server;
    final Map<Integer, U> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> oneTap = new HashMap<>(), authCodes = new HashMap<>(), wxTokens = new HashMap<>();
    final Map<Integer, Map<Integer, Long>> follows = new HashMap<>();
    final List<Visit> visits = new ArrayList<>();
    final List<Black> blacks = new ArrayList<>();
    final List<Object[]> reports = new ArrayList<>(), withdrawals = new ArrayList<>();
    final List<GiftRec> giftRecs = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<UserPack> userPacks = new ArrayList<>();
    final List<Fb> feedbacks = new ArrayList<>();
    final List<Dating> datings = new ArrayList<>();
    final Map<String, long[]> imTokens = new HashMap<>(); // token -> {uid, expires}
    final Map<String, Integer> sent = new HashMap<>(); // "from>to" -> messages sent
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final SecureRandom rnd = new SecureRandom();
    private int nextUid = 100001, nextId = 1, orderSeq;

    Api(ApiServer server) {
        this.server = server;
        U system = new U();
        system.uid = SYSTEM_UID;
        system.nickname = "系统通知";
        users.put(SYSTEM_UID, system);
        accounts();
        profiles();
        social();
        im();
        money();
        content();
    }

    /** The envelope for path, or null when no handler has that path. */
    synchronized String call(String path, Req r) {
        Function<Req, Object> h = routes.get(path);
        if (h == null) {
            return null;
        }
        JsonObject env = new JsonObject();
        try {
            Integer uid = r.sid.isEmpty() ? null : sessions.get(r.sid);
            r.me = uid == null ? null : users.get(uid);
            if (r.me == null && !open.contains(path)) {
                throw new Fail(401, "请先登录");
            }
            if (r.me != null) {
                r.me.lastActive = now();
            }
            Object data = h.apply(r);
            env.addProperty("code", 200);
            env.addProperty("msg", "ok");
            env.add("data", data == null ? JsonNull.INSTANCE : G.toJsonTree(data));
        } catch (RuntimeException e) {
            // A refusal carries its code; anything else is a request the handler could not read.
            env.addProperty("code", e instanceof Fail f ? f.code : 400);
            env.addProperty("msg", e instanceof Fail ? e.getMessage() : "请求参数错误");
            env.add("data", JsonNull.INSTANCE);
        }
        return env.toString();
    }

    private void open(String path, Function<Req, Object> h) {
        routes.put(path, h);
        open.add(path);
    }

    private void auth(String path, Function<Req, Object> h) {
        routes.put(path, h);
    }

    // ---- accounts ----

    private void accounts() {
        open("login/way", r -> {
            U u = byPhone(phone(r));
            return u == null ? 0 : u.pwd == null ? 1 : 2;
        });
        open("sms/send", r -> {
            String phone = phone(r);
            int type = r.i("type");
            if (type < 0 || type > 3) {
                throw new Fail(400, "参数错误：type");
            }
            if (type == 2 && byPhone(phone) == null) {
                throw new Fail(400, "该手机号未注册");
            }
            if (type == 3 && byPhone(phone) != null) {
                throw new Fail(400, "该手机号已被绑定");
            }
            sendSms(zone(r.s("zone")), phone, type);
            return true;
        });
        open("sms/verify", r -> {
            code(r, "code", r.i("type"));
            return r.s("code");
        });
        open("login/password", r -> {
            U u = byPhone(phone(r));
            if (u == null) {
                throw new Fail(400, "该手机号未注册");
            }
            if (u.pwd == null) {
                throw new Fail(400, "未设置密码，请使用验证码登录");
            }
            if (!u.pwd.equals(hash(r.s("password")))) {
                throw new Fail(400, "密码错误");
            }
            return login(u);
        });
        open("login/sms", r -> {
            String key = code(r, "smsCode", 0, 1);
            U u = byPhone(phone(r));
            if (u == null) {
                throw new Fail(406, "该手机号未注册，请先注册");
            }
            bindWechat(u, r.s("openid"), r.s("unionid"));
            sms.remove(key);
            return login(u);
        });
        auth("login/session", r -> user(r.me, r.sid));
        open("login/wechat", r -> {
            U u = wechatUser(r.s("openid"), r.s("unionid"));
            if (u == null) {
                throw new Fail(404, "该微信未注册");
            }
            return login(u);
        });
        open("login/mobile/auth", r -> {
            String phone = oneTap.remove(r.s("token"));
            if (phone == null) {
                throw new Fail(400, "一键登录不可用，请使用验证码登录");
            }
            U u = byPhone(phone);
            return u != null ? o("type", 1, "users", login(u), "phone", phone, "zone", u.zone)
                    : o("type", 0, "phone", phone, "zone", "86", "code", sendSms("86", phone, 0));
        });
        open("register", r -> {
            // WeChat sign-up: the ids with the access token issued for them, and no phone.
            String wx = wxTokens.get(r.s("accessToken"));
            boolean wechat = r.s("phone").isEmpty() && wx != null && wx.equals(r.s("openid")) && wx.equals(r.s("unionid"));
            String phone = wechat ? "" : phone(r), key = wechat ? null : code(r, "smsCode", 0, 1);
            if (!wechat && byPhone(phone) != null) {
                throw new Fail(400, "该手机号已注册");
            }
            if (r.s("nickname").isEmpty()) {
                throw new Fail(400, "请填写昵称");
            }
            if (wechatUser(r.s("openid"), r.s("unionid")) != null) {
                throw new Fail(400, "该微信已绑定其他账号");
            }
            String avatar = key(r.s("avatar"));
            uploaded(avatar);
            U u = newUser(phone, zone(r.s("zone")), r.s("nickname"), r.i("sex"), r.l("birthday", 0));
            if (!avatar.isEmpty()) {
                u.pictures.add(pic(avatar));
            }
            bindWechat(u, r.s("openid"), r.s("unionid"));
            sms.remove(key);
            return login(u);
        });
        open("register/wechat", r -> {
            String key = code(r, "smsCode", 0, 1);
            U u = byPhone(phone(r));
            if (u == null) {
                throw new Fail(400, "该手机号未注册，请继续注册");
            }
            bindWechat(u, r.s("openid"), r.s("unionid"));
            sms.remove(key);
            return login(u);
        });
        auth("logout", r -> sessions.remove(r.sid) != null);
        open("wechat/userinfo", r -> {
            String id = authCodes.remove(r.s("code"));
            if (id == null) {
                throw new Fail(400, "微信授权失败");
            }
            String token = uuid();
            wxTokens.put(token, id);
            // Gives the single bound id as both openid and unionid, with an empty nickname and
            // avatar. WeChat's own user info gives an app-scoped openid that differs from the
            // unionid.
            return o("openid", id, "unionid", id, "nickname", "", "sex", 0, "headimgurl", "",
                    "access_token", token, "refresh_token", uuid());
        });
        open("users/password/recover", r -> {
            U u = byPhone(phone(r));
            if (u == null) {
                throw new Fail(400, "该手机号未注册");
            }
            String key = code(r, "smsCode", 2);
            setPassword(u, r.s("password"));
            sms.remove(key);
            return login(u);
        });
        auth("users/password/modify", r -> {
            setPassword(r.me, r.s("password"));
            return true;
        });
        auth("users/bind/phone/check", r -> {
            U u = byPhone(phone(r));
            if (u != null && u != r.me) {
                throw new Fail(400, "该手机号已被绑定");
            }
            return true;
        });
        auth("users/bind/phone", r -> {
            String phone = phone(r), key = code(r, "smsCode", 3);
            U u = byPhone(phone);
            if (u != null && u != r.me) {
                throw new Fail(400, "该手机号已被绑定");
            }
            r.me.phone = phone;
            r.me.zone = zone(r.s("zone"));
            sms.remove(key);
            return phone;
        });
        auth("users/bind/wechat", r -> {
            String id = authCodes.remove(r.s("code"));
            if (id == null) {
                throw new Fail(400, "微信授权失败");
            }
            bindWechat(r.me, id, id);
            return sso(r.me);
        });
        // Carries no app_id, pid, method, sign_type or sign, all of which the signed auth string
        // for Alipay's SDK login includes.
        auth("users/alipay/authinfo", r -> "apiname=com.alipay.account.auth&app_name=mc&biz_type=openservice"
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT&target_id=" + uuid());
        auth("users/bind/alipay", r -> {
            String id = authCodes.remove(r.s("authCode"));
            if (id == null) {
                throw new Fail(400, "支付宝授权失败");
            }
            if (users.values().stream().anyMatch(u -> u != r.me && id.equals(u.alipayUserid))) {
                throw new Fail(400, "该支付宝已绑定其他账号");
            }
            r.me.alipayUserid = id;
            return sso(r.me);
        });
        auth("users/unbind", r -> {
            switch (r.i("type")) {
                case 1 -> r.me.wechatOpenid = r.me.wechatUnionid = "";
                case 2 -> r.me.qqOpenid = "";
                case 3 -> r.me.alipayUserid = "";
                default -> throw new Fail(400, "参数错误：type");
            }
            return sso(r.me);
        });
    }

    private String sendSms(String zone, String phone, int type) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        sms.put(zone + "|" + phone, new Sms(code, type, now() + SMS_TTL));
        return code;
    }

    /** Checks the SMS code in field against the last code sent to the phone (of one of types); returns its key. */
    private String code(Req r, String field, int... types) {
        String key = zone(r.s("zone")) + "|" + phone(r);
        Sms s = sms.get(key);
        if (s == null || s.expires() < now() || !s.code().equals(r.s(field)) || Arrays.stream(types).noneMatch(t -> t == s.type())) {
            throw new Fail(400, "验证码错误或已过期");
        }
        return key;
    }

    private static String phone(Req r) {
        String phone = r.s("phone");
        if (!phone.matches("\\d{5,15}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        return phone;
    }

    static String zone(String zone) {
        zone = zone.replace("+", "").trim();
        return zone.isEmpty() ? "86" : zone;
    }

    U byPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    private U wechatUser(String openid, String unionid) {
        return users.values().stream().filter(u -> !openid.isEmpty() && openid.equals(u.wechatOpenid)
                || !unionid.isEmpty() && unionid.equals(u.wechatUnionid)).findFirst().orElse(null);
    }

    private void bindWechat(U u, String openid, String unionid) {
        if (openid.isEmpty() && unionid.isEmpty()) {
            return;
        }
        U other = wechatUser(openid, unionid);
        if (other != null && other != u) {
            throw new Fail(400, "该微信已绑定其他账号");
        }
        u.wechatOpenid = openid;
        u.wechatUnionid = unionid;
    }

    U newUser(String phone, String zone, String nickname, int sex, long birthday) {
        U u = new U();
        u.uid = nextUid++;
        u.phone = phone;
        u.zone = zone;
        u.nickname = nickname;
        u.sex = sex;
        u.birthday = birthday;
        users.put(u.uid, u);
        return u;
    }

    private void setPassword(U u, String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw new Fail(400, "密码长度为6-20位");
        }
        u.pwd = hash(password);
        int kinds = (password.matches(".*\\d.*") ? 1 : 0) + (password.matches(".*[A-Za-z].*") ? 1 : 0)
                + (password.matches(".*[^A-Za-z0-9].*") ? 1 : 0);
        u.pwdLevel = Math.max(1, kinds);
    }

    private JsonObject login(U u) {
        String sid = uuid();
        sessions.put(sid, u.uid);
        u.lastActive = now();
        return user(u, sid);
    }

    // ---- profiles and discovery ----

    private void profiles() {
        open("users/info", r -> home(user(r.i("uid")), r.me));
        auth("users/info/modify", r -> {
            JsonObject b = r.body().getAsJsonObject();
            U u = r.me;
            if (b.has("nickname") && !b.get("nickname").getAsString().trim().isEmpty()) {
                u.nickname = b.get("nickname").getAsString().trim();
            }
            if (b.has("signature")) {
                u.signature = b.get("signature").getAsString();
            }
            if (b.has("birthday")) {
                u.birthday = b.get("birthday").getAsLong();
            }
            u.province = b.has("hometownProvince") ? b.get("hometownProvince") : u.province;
            if (b.has("hometownCity") && b.get("hometownCity").isJsonObject() && !b.has("hometownProvince")) {
                int pid = b.getAsJsonObject("hometownCity").get("id").getAsInt() / 10000 * 10000; // the app sends the city alone
                u.province = Catalog.PROVINCES.containsKey(pid) ? o("id", pid, "name", Catalog.PROVINCES.get(pid)) : null;
            }
            u.city = b.has("hometownCity") ? b.get("hometownCity") : u.city;
            u.job = b.has("job") ? b.get("job") : u.job;
            u.edu = b.has("edu") ? b.get("edu") : u.edu;
            u.emotion = b.has("emotion") ? b.get("emotion") : u.emotion;
            return user(u, r.sid);
        });
        auth("users/picture/save", r -> {
            List<Pic> list = new ArrayList<>();
            for (JsonElement e : r.body().getAsJsonArray()) {
                Pic in = G.fromJson(e, Pic.class);
                Pic old = in.id > 0 ? r.me.pictures.stream().filter(p -> p.id == in.id).findFirst().orElse(null) : null;
                if (old == null) {
                    in.path = key(in.path == null ? "" : in.path);
                    if (in.path.isEmpty()) {
                        throw new Fail(400, "图片未上传");
                    }
                    uploaded(in.path);
                    in.id = nextId++;
                }
                list.add(old != null ? old : in);
            }
            int max = r.me.member() ? Catalog.MAX_MEMBER_PICTURES : Catalog.MAX_FREE_PICTURES;
            if (list.size() > max) {
                throw new Fail(400, "最多上传" + max + "张照片");
            }
            r.me.pictures = list;
            return pictures(r.me);
        });
        auth("users/tags/save", r -> {
            List<JsonObject> tags = new ArrayList<>();
            for (JsonElement e : r.body().getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                tags.add(o("id", t.has("id") ? t.get("id").getAsInt() : 0, "name", t.has("name") ? t.get("name").getAsString() : ""));
            }
            if (tags.size() > Catalog.MAX_TAGS) {
                throw new Fail(400, "最多选择" + Catalog.MAX_TAGS + "个标签");
            }
            r.me.tags = tags;
            return tags;
        });
        open("myproblem/list", r -> Catalog.PROBLEMS.stream().map(p -> o("id", p.id(), "content", p.name())).toList());
        auth("myanswer/add", r -> {
            int problemId = r.i("problemId");
            String content = r.s("content");
            if (Catalog.PROBLEMS.stream().noneMatch(p -> p.id() == problemId)) {
                throw new Fail(400, "问题不存在");
            }
            if (content.isEmpty()) {
                throw new Fail(400, "请填写回答");
            }
            int[] a = r.me.answers.stream().filter(x -> x[1] == problemId).findFirst().orElse(null);
            if (a == null) {
                a = new int[]{nextId++, problemId};
                r.me.answers.add(a);
            }
            r.me.answerText.put(a[0], content);
            return answers(r.me);
        });
        auth("myanswer/delete", r -> {
            int id = r.i("id");
            if (!r.me.answers.removeIf(a -> a[0] == id)) {
                throw new Fail(400, "回答不存在");
            }
            return answers(r.me);
        });
        open("users/recommend", r -> r.page(others(r.me).sorted(Comparator.comparingLong((U u) -> -u.lastActive))).stream().map(this::card).toList());
        open("users/nearby", r -> r.page(others(r.me).filter(u -> !Double.isNaN(u.lat))
                .sorted(Comparator.comparingDouble((U u) -> r.me == null ? -u.lastActive : distance(r.me, u)))).stream().map(this::card).toList());
        open("users/picture/recommend", r -> r.page(others(r.me).flatMap(u -> u.pictures.stream().map(p -> new Object[]{u, p}))
                .sorted(Comparator.comparingInt(x -> -((Pic) x[1]).id))).stream().map(x -> {
                    U u = (U) x[0];
                    Pic p = (Pic) x[1];
                    return o("uid", u.uid, "nickname", u.nickname, "avatarUrl", url(u.avatar()), "signature", u.signature,
                            "path", url(p.path), "width", p.width, "height", p.height);
                }).toList());
        auth("users/location/update", r -> {
            JsonObject loc = new JsonObject();
            for (String k : new String[]{"province", "city", "cityCode", "adcode", "address"}) {
                loc.addProperty(k, r.s(k));
            }
            r.me.location = loc;
            r.me.locType = r.i("type");
            // Only a device fix (type 0) carries coordinates; an IP location has none.
            if (r.me.locType == 0 && !r.s("latitude").isEmpty() && !r.s("longitude").isEmpty()) {
                r.me.lat = r.d("latitude");
                r.me.lng = r.d("longitude");
            }
            return true;
        });
        auth("users/push/token", r -> r.me.pushToken != null ? r.me.pushToken : o("umpush", "", "getui", "", "mipush", "", "xgpush", "",
                "huaweipush", "", "jpush", "", "opush", "", "vivopush", "", "meizupush", "", "isSupportOppo", false));
        auth("users/push/token/update", r -> r.me.pushToken = r.body().getAsJsonObject());
    }

    private Stream<U> others(U me) {
        return users.values().stream().filter(u -> u.uid != SYSTEM_UID && !u.isFreeze && (me == null
                || u != me && !isBlack(me.uid, u.uid) && !isBlack(u.uid, me.uid)));
    }

    private U user(int uid) {
        U u = users.get(uid);
        if (u == null) {
            throw new Fail(400, "用户不存在");
        }
        return u;
    }

    private static double distance(U a, U b) {
        if (Double.isNaN(a.lat) || Double.isNaN(b.lat)) {
            return 0;
        }
        double dLat = Math.toRadians(b.lat - a.lat), dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6_371_000 * Math.asin(Math.sqrt(h)));
    }

    // ---- follows, visitors, blacklist, reports, dating ----

    private void social() {
        auth("users/visitors/add", r -> {
            U to = user(r.i("uid"));
            if (to != r.me) {
                visits.removeIf(v -> v.visitor() == r.me.uid && v.visited() == to.uid);
                visits.add(new Visit(r.me.uid, to.uid, now()));
                to.visitorsUnread++;
            }
            return true;
        });
        auth("users/visitors/list", r -> {
            if (!r.me.member() && r.me.reviewStatus != 1) {
                throw new Fail(400, "开通会员后可查看访客");
            }
            r.me.visitorsUnread = 0;
            return r.page(visits.stream().filter(v -> v.visited() == r.me.uid && users.containsKey(v.visitor()))
                    .sorted(Comparator.comparingLong(v -> -v.time()))).stream().map(v -> {
                        U u = users.get(v.visitor());
                        return o("uid", u.uid, "nickname", u.nickname, "avatarUrl", url(u.avatar()), "signature", u.signature, "createTime", v.time());
                    }).toList();
        });
        auth("users/follow", r -> {
            U to = user(r.i("uid"));
            if (to == r.me) {
                throw new Fail(400, "不能关注自己");
            }
            Map<Integer, Long> mine = follows.computeIfAbsent(r.me.uid, k -> new LinkedHashMap<>());
            if (mine.remove(to.uid) == null) {
                if (isBlack(to.uid, r.me.uid)) {
                    throw new Fail(400, "对方已将你拉黑");
                }
                mine.put(to.uid, now());
            }
            return follow(to, mine.containsKey(to.uid));
        });
        auth("users/follow/list", r -> r.page(follows.getOrDefault(r.me.uid, Map.of()).entrySet().stream()
                .sorted(Map.Entry.comparingByValue(Comparator.reverseOrder())).map(e -> users.get(e.getKey())))
                .stream().map(u -> follow(u, true)).toList());
        auth("users/fans/list", r -> {
            int uid = r.i("uid") == 0 ? r.me.uid : r.i("uid");
            return r.page(follows.entrySet().stream().filter(e -> e.getValue().containsKey(uid))
                    .sorted(Comparator.comparingLong(e -> -e.getValue().get(uid))).map(e -> users.get(e.getKey())))
                    .stream().map(u -> follow(u, follows(r.me.uid, u.uid))).toList();
        });
        auth("users/dating/list", r -> {
            boolean received = r.i("type") == 1;
            return r.page(datings.stream().filter(d -> (received ? d.to() : d.from()) == r.me.uid)
                    .sorted(Comparator.comparingLong(d -> -d.time()))).stream().map(d -> {
                        U u = users.get(received ? d.from() : d.to());
                        return o("uid", u.uid, "nickname", u.nickname, "avatarUrl", url(u.avatar()), "project", d.project(),
                                "datingTime", d.time(), "datingStatus", d.status());
                    }).toList();
        });
        auth("users/blacklist/add", r -> {
            U to = user(r.i("uid"));
            if (to == r.me) {
                throw new Fail(400, "不能拉黑自己");
            }
            Black b = black(r.me.uid, to.uid);
            if (b == null) {
                b = new Black();
                b.id = nextId++;
                b.suid = r.me.uid;
                b.ruid = to.uid;
                b.createTime = now();
                blacks.add(b);
            }
            b.isBlack = true;
            b.mtime = now();
            follows.getOrDefault(r.me.uid, new HashMap<>()).remove(to.uid);
            follows.getOrDefault(to.uid, new HashMap<>()).remove(r.me.uid);
            return blackItem(b);
        });
        auth("users/blacklist/list", r -> r.page(blacks.stream().filter(b -> b.isBlack && b.suid == r.me.uid)
                .sorted(Comparator.comparingLong(b -> -b.mtime))).stream().map(this::blackItem).toList());
        auth("users/blacklist/delete", r -> {
            Black b = black(r.me.uid, r.i("uid"));
            if (b == null || !b.isBlack) {
                throw new Fail(400, "对方不在黑名单中");
            }
            b.isBlack = false;
            b.mtime = now();
            return true;
        });
        auth("users/beblacklist/list", r -> r.page(blacks.stream().filter(b -> b.ruid == r.me.uid)
                .sorted(Comparator.comparingLong(b -> b.mtime))).stream().map(b -> o("id", b.id, "suid", b.suid,
                "ruid", b.ruid, "isBlack", b.isBlack, "createTime", b.createTime, "mtime", b.mtime)).toList());
        auth("users/report/add", r -> {
            U to = user(r.i("uid"));
            if (r.s("content").isEmpty()) {
                throw new Fail(400, "请选择举报原因");
            }
            reports.add(new Object[]{r.me.uid, to.uid, r.s("content"), now()});
            return true;
        });
    }

    boolean follows(int from, int to) {
        return follows.getOrDefault(from, Map.of()).containsKey(to);
    }

    private Black black(int suid, int ruid) {
        return blacks.stream().filter(b -> b.suid == suid && b.ruid == ruid).findFirst().orElse(null);
    }

    private boolean isBlack(int suid, int ruid) {
        Black b = black(suid, ruid);
        return b != null && b.isBlack;
    }

    private JsonObject blackItem(Black b) {
        U u = users.get(b.ruid);
        return o("uid", u.uid, "nickname", u.nickname, "avatarUrl", url(u.avatar()), "blackTime", b.mtime);
    }

    // ---- IM ----

    private void im() {
        auth("im/conversation/info", r -> {
            U peer = user(r.i("fuid"));
            boolean free = peer.uid == SYSTEM_UID || follows(r.me.uid, peer.uid) && follows(peer.uid, r.me.uid)
                    || sent.getOrDefault(peer.uid + ">" + r.me.uid, 0) > 0;
            int left = Math.max(0, Catalog.FREE_MESSAGES - sent.getOrDefault(r.me.uid + ">" + peer.uid, 0));
            return o("toUid", peer.uid, "coinNum", r.me.coinNum, "isMember", r.me.member(), "isFreeze", r.me.isFreeze,
                    "isFree", free, "freeCount", left, "frequentThawTime", r.me.msgThawTime,
                    "frequentSendMsgTips", r.me.msgThawTime > now() ? "发送消息过于频繁，请稍后再试" : "");
        });
        auth("im/contact/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : r.body().getAsJsonArray()) {
                U u = users.get(e.getAsInt());
                if (u != null) {
                    list.add(o("uid", u.uid, "nickname", u.nickname, "avatarUrl", url(u.avatar()), "isMember", u.member()));
                }
            }
            return list;
        });
        auth("im/login/init", r -> {
            if (!r.me.initMsgSent && server.imLink != null) {
                r.me.initMsgSent = true;
                server.imLink.loginInit(r.me.uid);
            }
            return true;
        });
        auth("im/token", r -> {
            String token = uuid();
            long exp = now() + IM_TOKEN_TTL;
            imTokens.put(token, new long[]{r.me.uid, exp});
            String account = String.valueOf(r.me.uid);
            return o("appId", "jiaoyou", "appAccount", account, "imUserId", account, "token", token, "expTime", exp, "ssoCode", r.sid);
        });
        auth("im/host", r -> {
            if (server.imHost == null) {
                throw new Fail(400, "IM服务不可用");
            }
            return o("host", server.imHost, "port", server.imPort);
        });
    }

    // ---- gifts, wallet, payment ----

    private void money() {
        open("gift/store/list", r -> Catalog.GIFTS.stream().map(g -> o("id", g.id(), "name", g.name(), "img", url(g.img()),
                "price", g.price(), "tag", g.tag())).toList());
        auth("gift/send", r -> {
            U to = user(r.i("toUid"));
            Catalog.Gift g = Catalog.gift(r.i("giftId"));
            if (g == null) {
                throw new Fail(400, "礼物不存在");
            }
            if (to == r.me || to.uid == SYSTEM_UID) {
                throw new Fail(400, "不能给自己送礼物");
            }
            if (r.me.coinNum < g.price()) {
                return o("code", 1, "balance", r.me.coinNum, "price", g.price());
            }
            r.me.coinNum -= g.price();
            double income = money(g.price() * Catalog.YUAN_PER_COIN * Catalog.INCOME_SHARE);
            to.giftIncome = money(to.giftIncome + income);
            to.giftIncomeTotal = money(to.giftIncomeTotal + income);
            giftRecs.add(new GiftRec(r.me.uid, to.uid, g, income, now()));
            if (server.imLink != null) {
                server.imLink.giftSent(r.me.uid, to.uid, g.name(), url(g.img()), g.price());
            }
            return o("code", 0, "balance", r.me.coinNum, "price", g.price());
        });
        auth("gift/income/list", r -> r.page(giftRecs.stream().filter(g -> g.to() == r.me.uid)
                .sorted(Comparator.comparingLong(g -> -g.time()))).stream().map(g -> {
                    U u = users.get(g.from());
                    return o("users", o("uid", u.uid, "nickname", u.nickname, "avatarUrl", url(u.avatar())),
                            "giftId", g.gift().id(), "giftName", g.gift().name(), "giftImg", url(g.gift().img()),
                            "price", g.gift().price(), "income", g.income(), "createTime", g.time());
                }).toList());
        auth("gift/send/list", r -> r.page(giftRecs.stream().filter(g -> g.from() == r.me.uid)
                .sorted(Comparator.comparingLong(g -> -g.time()))).stream().map(g -> {
                    U u = users.get(g.to());
                    return o("users", o("uid", u.uid, "nickname", u.nickname, "avatarUrl", url(u.avatar()), "sex", u.sex,
                                    "birthday", u.birthday, "isMember", u.member()),
                            "giftName", g.gift().name(), "giftImg", url(g.gift().img()), "createTime", g.time());
                }).toList());
        open("gift/withdraw/info", r -> o("minWithdrawMoney", Catalog.MIN_WITHDRAW, "maxWithdrawMoney", Catalog.MAX_WITHDRAW,
                "withdrawTips", "提现到已绑定的支付宝账号，每次" + (int) Catalog.MIN_WITHDRAW + "-" + (int) Catalog.MAX_WITHDRAW + "元"));
        auth("gift/withdraw", r -> {
            double m = r.d("money");
            if (r.me.alipayUserid.isEmpty()) {
                throw new Fail(400, "请先绑定支付宝");
            }
            if (m < Catalog.MIN_WITHDRAW || m > Catalog.MAX_WITHDRAW) {
                throw new Fail(400, "提现金额需在" + (int) Catalog.MIN_WITHDRAW + "-" + (int) Catalog.MAX_WITHDRAW + "元之间");
            }
            if (m > r.me.giftIncome) {
                throw new Fail(400, "可提现金额不足");
            }
            r.me.giftIncome = money(r.me.giftIncome - m);
            withdrawals.add(new Object[]{r.me.uid, m, r.me.alipayUserid, now()});
            return wallet(r.me);
        });
        auth("users/wallet", r -> wallet(r.me));
        open("pay/coin/price/list", r -> Catalog.COINS.stream().map(p -> o("number", p.number(), "price", p.price(),
                "tagDesc", p.tagDesc(), "defaultSel", p.defaultSel(), "payInfo", pay(p))).toList());
        open("pay/member/price/list", r -> Catalog.MEMBERS.stream().map(p -> o("payInfo", pay(p))).toList());
        auth("pay/order/create", r -> {
            int payType = r.i("payType");
            Catalog.Product p = Catalog.product(payType, r.i("productId"));
            if (p == null || payType != 0 && payType != 1) {
                throw new Fail(400, "商品不存在");
            }
            String payCode = r.s("payCode");
            if (!Arrays.asList(Catalog.PAY_CODES).contains(payCode)) {
                throw new Fail(400, "不支持的支付方式");
            }
            Order ord = new Order();
            ord.sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderSeq % 10000);
            ord.uid = r.me.uid;
            ord.product = p;
            ord.payType = payType;
            ord.payCode = payCode;
            // Leaves appid, partnerid and sign empty, although a WeChat app payment request needs
            // them filled. The Alipay order string likewise has no app id or signature, so neither
            // can open a real payment.
            ord.payInfo = payCode.equals("wxpay")
                    ? o("appid", "", "partnerid", "", "prepayid", "prepay-" + ord.sn, "package", "Sign=WXPay",
                    "noncestr", uuid(), "timestamp", String.valueOf(now() / 1000), "sign", "").toString()
                    : "out_trade_no=" + ord.sn + "&total_amount=" + p.price() + "&subject=" + p.productName();
            orders.put(ord.sn, ord);
            return o("orderSn", ord.sn, "payPlatform", payCode, "payInfo", ord.payInfo);
        });
        auth("pay/order/query", r -> {
            Order ord = orders.get(r.s("orderSn"));
            if (ord == null || ord.uid != r.me.uid) {
                throw new Fail(400, "订单不存在");
            }
            return o("orderStatus", ord.status);
        });
    }

    /** Pays an order (test code only) and credits its coins or membership; false for unknown or paid orders. */
    synchronized boolean markOrderPaid(String sn) {
        Order o = orders.get(sn);
        if (o == null || o.status == 1) {
            return false;
        }
        o.status = 1;
        U u = users.get(o.uid);
        if (o.payType == 1) {
            u.coinNum += o.product.number();
        } else {
            u.memberDeadline = Math.max(u.memberDeadline, now()) + o.product.days() * DAY;
        }
        return true;
    }

    private static JsonObject pay(Catalog.Product p) {
        JsonArray configs = new JsonArray();
        for (int i = 0; i < Catalog.PAY_CODES.length; i++) {
            configs.add(o("payCode", Catalog.PAY_CODES[i], "title", Catalog.PAY_TITLES[i], "price", p.price(), "defaultSelect", i == 0));
        }
        return o("productId", p.productId(), "productName", p.productName(), "price", p.price(), "payConfigs", configs);
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- stickers, help, feedback, app ----

    private void content() {
        Comparator<Catalog.Pack> hot = Comparator.comparingLong((Catalog.Pack p) -> -userPacks.stream().filter(u -> u.packId() == p.id()).count())
                .thenComparingInt(Catalog.Pack::id);
        open("sticke/store/home", r -> {
            int n = (int) r.l("pageSize", 10);
            return o("hot", Catalog.PACKS.stream().sorted(hot).limit(n).map(this::pack).toList(),
                    "toptic", Catalog.PACKS.stream().filter(Catalog.Pack::topic).limit(n).map(this::pack).toList());
        });
        open("sticke/packs/hot", r -> r.page(Catalog.PACKS.stream().sorted(hot)).stream().map(this::pack).toList());
        open("sticke/packs/new", r -> r.page(Catalog.PACKS.stream().sorted(Comparator.comparingInt(p -> -p.id()))).stream().map(this::pack).toList());
        open("sticke/packs/detail", r -> pack(packOf(r.i("id"))));
        auth("sticke/packs/add", r -> {
            Catalog.Pack p = packOf(r.i("id"));
            UserPack up = userPacks.stream().filter(u -> u.uid() == r.me.uid && u.packId() == p.id()).findFirst().orElse(null);
            if (up == null) {
                if (p.isMember() && !r.me.member() && r.me.reviewStatus != 1) {
                    throw new Fail(400, "会员专属表情，开通会员后可添加");
                }
                userPacks.add(up = new UserPack(nextId++, r.me.uid, p.id(), now()));
            }
            return userPack(up);
        });
        auth("sticke/packs/users", r -> userPacks.stream().filter(u -> u.uid() == r.me.uid).map(this::userPack).toList());
        auth("sticke/packs/delete", r -> {
            userPacks.removeIf(u -> u.uid() == r.me.uid && u.packId() == r.i("id"));
            return true;
        });
        open("help/home", r -> o("helpCategorys", Catalog.HELP_CATEGORIES.stream().map(c -> o("id", c.id(), "name", c.name(),
                "description", c.description())).toList(), "helpProblems", helps(h -> h.hot())));
        open("help/problem/list", r -> helps(h -> h.categoryId() == r.i("categoryId")));
        open("help/search", r -> {
            String k = r.s("keyword");
            return k.isEmpty() ? List.of() : helps(h -> h.title().contains(k) || h.answer().contains(k));
        });
        open("users/feedback/category", r -> Catalog.FEEDBACK_CATEGORIES.stream().map(c -> o("id", c.id(), "name", c.name())).toList());
        auth("users/feedback", r -> {
            JsonObject b = r.body().getAsJsonObject();
            Fb f = new Fb();
            f.id = nextId++;
            f.uid = r.me.uid;
            f.categoryId = b.has("categoryId") ? b.get("categoryId").getAsInt() : 0;
            f.content = b.has("content") ? b.get("content").getAsString().trim() : "";
            f.contact = b.has("contact") ? b.get("contact").getAsString() : "";
            if (Catalog.FEEDBACK_CATEGORIES.stream().noneMatch(c -> c.id() == f.categoryId)) {
                throw new Fail(400, "请选择反馈类型");
            }
            if (f.content.isEmpty()) {
                throw new Fail(400, "请填写反馈内容");
            }
            if (b.has("pictures") && b.get("pictures").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("pictures")) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    String key = key(p.has("path") ? p.get("path").getAsString() : "");
                    uploaded(key);
                    p.addProperty("path", key);
                    f.pictures.add(p);
                }
            }
            f.messages.add(o("feedbackId", f.id, "usersId", f.uid, "msgType", 0, "content", f.content, "createTime", now()));
            feedbacks.add(f);
            return true;
        });
        auth("users/feedback/list", r -> feedbacks.stream().filter(f -> f.uid == r.me.uid).sorted(Comparator.comparingInt(f -> -f.id))
                .map(f -> feedback(f, false)).toList());
        auth("users/feedback/message/list", r -> feedback(myFeedback(r, r.i("id")), true));
        auth("users/feedback/message", r -> {
            JsonObject b = r.body().getAsJsonObject();
            Fb f = myFeedback(r, b.has("feedbackId") ? b.get("feedbackId").getAsInt() : 0);
            int type = b.has("msgType") ? b.get("msgType").getAsInt() : 0;
            String content = b.has("content") ? b.get("content").getAsString() : "";
            String file = key(b.has("fileUrl") ? b.get("fileUrl").getAsString() : "");
            if (type == 0 ? content.trim().isEmpty() : file.isEmpty()) {
                throw new Fail(400, "消息不能为空");
            }
            uploaded(file);
            JsonObject m = o("feedbackId", f.id, "usersId", r.me.uid, "msgType", type, "content", content, "fileUrl", file,
                    "imgW", b.has("imgW") ? b.get("imgW").getAsInt() : 0, "imgH", b.has("imgH") ? b.get("imgH").getAsInt() : 0, "createTime", now());
            f.messages.add(m);
            return fbMsg(m);
        });
        // Made-up keys, as a configured server serves them: the WeChat and carrier SDK stand-ins still answer unavailable.
        open("app/info", r -> o("wxAppid", "wx-stand-in", "aliyunPhoneAuthSecretkey", "stand-in-secret", "miAppid", "", "miAppkey", "", "huaweiAppid", "",
                "oppoAppkey", "", "oppoAppsecret", "", "umengAppkey", ""));
        open("app/config", r -> o("coinPriceSyncTime", 60, "memberPriceSyncTime", 60, "followSyncTime", 5, "giftStoreSyncTime", 60,
                "beBlacklistSyncTime", 5, "usersStickePacksSyncTime", 5, "kefuAccount01", String.valueOf(SYSTEM_UID),
                "kefuAccount02", String.valueOf(SYSTEM_UID), "maxTagSel", Catalog.MAX_TAGS,
                "poiCode01", "050000|060000|080000|110000|120000|130000|140000|150000", "amapWebApiKey", Places.KEY));
        open("app/company", r -> o("companyName", "本机替身服务"));
        open("app/time", r -> now());
        // No address database here: every address, loopback first of all, is "unknown".
        open("ip/amap", r -> o("status", "0", "info", "unknown", "province", "", "city", "", "adcode", ""));
        open("ip/baidu", r -> {
            throw new Fail(400, "unknown");
        });
    }

    private Catalog.Pack packOf(int id) {
        Catalog.Pack p = Catalog.pack(id);
        if (p == null) {
            throw new Fail(400, "表情包不存在");
        }
        return p;
    }

    private JsonObject pack(Catalog.Pack p) {
        String dir = "sticker/" + p.id() + "/";
        JsonArray stickers = new JsonArray();
        for (int i = 1; i <= p.stickers(); i++) {
            stickers.add(o("id", p.id() * 100 + i, "name", p.name() + i, "uri", url(dir + i + ".png"),
                    "animatedUri", p.isAnim() ? url(dir + i + ".gif") : ""));
        }
        return o("id", p.id(), "name", p.name(), "description", p.description(), "iconUrl", url(dir + "icon.png"),
                "coverUrl", url(dir + "cover.png"), "isAnim", p.isAnim(), "isMember", p.isMember(), "stickers", stickers);
    }

    private JsonObject userPack(UserPack u) {
        return o("id", u.id(), "usersId", u.uid(), "createTime", u.createTime(), "mtime", u.createTime(), "stickerPack", pack(Catalog.pack(u.packId())));
    }

    private List<JsonObject> helps(java.util.function.Predicate<Catalog.Help> which) {
        return Catalog.HELPS.stream().filter(which).map(h -> o("title", h.title(), "answer", h.answer())).toList();
    }

    private Fb myFeedback(Req r, int id) {
        return feedbacks.stream().filter(f -> f.id == id && f.uid == r.me.uid).findFirst()
                .orElseThrow(() -> new Fail(400, "反馈不存在"));
    }

    private JsonObject feedback(Fb f, boolean messages) {
        JsonArray pics = new JsonArray();
        f.pictures.forEach(p -> {
            JsonObject c = p.deepCopy();
            c.addProperty("path", url(p.get("path").getAsString()));
            pics.add(c);
        });
        JsonObject j = o("id", f.id, "categoryId", f.categoryId, "content", f.content, "contact", f.contact, "pictures", pics);
        return messages ? put(j, "messages", f.messages.stream().map(this::fbMsg).toList()) : j;
    }

    private JsonObject fbMsg(JsonObject m) {
        JsonObject c = m.deepCopy();
        if (c.has("fileUrl")) {
            c.addProperty("fileUrl", url(c.get("fileUrl").getAsString()));
        }
        return c;
    }

    // ---- shapes ----

    private JsonObject base(U u) {
        return o("uid", u.uid, "nickname", u.nickname, "avatarUrl", url(u.avatar()), "sex", u.sex, "birthday", u.birthday,
                "signature", u.signature, "isMember", u.member());
    }

    private JsonObject profile(JsonObject j, U u) {
        return put(j, "pictures", pictures(u), "hometownProvince", u.province, "hometownCity", u.city, "job", u.job,
                "edu", u.edu, "emotion", u.emotion, "usersTags", u.tags, "myAnswers", answers(u),
                "giftRecords", giftRecs.stream().filter(g -> g.to() == u.uid).sorted(Comparator.comparingLong(g -> -g.time()))
                        .limit(20).map(g -> o("giftImg", url(g.gift().img()))).toList());
    }

    JsonObject user(U u, String sid) {
        return profile(put(base(u), "sessionId", sid, "type", u.type, "phone", u.phone, "reviewStatus", u.reviewStatus,
                "isFreeze", u.isFreeze, "isToSettingPwd", u.pwd == null, "isForciblySettingPwd", false, "pwdLevel", u.pwdLevel,
                "memberDeadline", u.memberDeadline, "wallet", wallet(u), "sso", sso(u), "visitorsUnreadNum", u.visitorsUnread), u);
    }

    private JsonObject home(U u, U viewer) {
        return profile(put(base(u), "juid", u.uid, "isOnline", online(u), "offlineContent", offline(u),
                "distance", viewer == null ? 0 : distance(viewer, u), "isFreeze", u.isFreeze), u);
    }

    private JsonObject card(U u) {
        return put(base(u), "isOnline", online(u), "offlineContent", offline(u), "usersTags", u.tags);
    }

    private JsonObject follow(U u, boolean isFollow) {
        return put(base(u), "isFollow", isFollow);
    }

    JsonObject wallet(U u) {
        return o("coinNum", u.coinNum, "giftIncome", u.giftIncome, "giftIncomeTotal", u.giftIncomeTotal,
                "isMember", u.member(), "memberDeadline", u.memberDeadline);
    }

    private static JsonObject sso(U u) {
        return o("wechatOpenid", u.wechatOpenid, "qqOpenid", u.qqOpenid, "alipayUserid", u.alipayUserid);
    }

    private List<JsonObject> pictures(U u) {
        return u.pictures.stream().map(p -> o("id", p.id, "width", p.width, "height", p.height, "path", url(p.path),
                "format", p.format, "size", p.size)).toList();
    }

    private List<JsonObject> answers(U u) {
        return u.answers.stream().map(a -> o("id", a[0], "content", u.answerText.get(a[0]), "myProblem",
                Catalog.PROBLEMS.stream().filter(p -> p.id() == a[1]).map(p -> o("id", p.id(), "content", p.name())).findFirst().orElse(null))).toList();
    }

    private Pic pic(String key) {
        Pic p = new Pic();
        p.id = nextId++;
        p.path = key;
        return p;
    }

    private static boolean online(U u) {
        return now() - u.lastActive < ONLINE_MS;
    }

    private static String offline(U u) {
        long ago = now() - u.lastActive;
        return u.lastActive == 0 || ago < ONLINE_MS ? "" : ago < 3_600_000L ? ago / 60_000 + "分钟前在线"
                : ago < DAY ? ago / 3_600_000L + "小时前在线" : ago / DAY + "天前在线";
    }

    /** An object key as a URL the app can load from this server; URLs pass as they are. */
    private String url(String key) {
        return key == null || key.isEmpty() || key.startsWith("http") ? (key == null ? "" : key) : server.objectUrl(key);
    }

    /** The object key of a path the app sends back: a key, or a URL this server made. */
    private String key(String path) {
        String base = server.objectUrl("");
        return path.startsWith(base) ? path.substring(base.length()) : path.startsWith("/") ? path.substring(1) : path;
    }

    private void uploaded(String key) {
        if (!key.isEmpty() && !key.startsWith("http") && !server.objectExists(key)) {
            throw new Fail(400, "图片未上传：" + key);
        }
    }

    static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject j, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) {
                j.add((String) kv[i], v instanceof JsonElement e ? e : G.toJsonTree(v));
            }
        }
        return j;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String hash(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(("jiaoyou:" + s).getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
