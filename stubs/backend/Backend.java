/*
 * Stand-in for the app's backend servers (CAS, content, CBS and OPS services) as the code reaches
 * them in its local environment (HostSelectionInterceptor / NetworkConsts.initRequestUrl):
 * 127.0.0.1, cas 10001, content 10501, cbs 12301 and ops 12801 (cbs/ops under "/app").
 * Every answer is computed from the state loaded from the data file named on the command line
 * (accounts, orders, config, sessions, pending codes) and changed as the app calls it.
 * Retrofit and Volley both get HTTP 200 with {"resultCode":"100000",...} on success, or
 * {"resultCode":CODE,"resultMessage":TEXT} on failure; calls needing a login answer 900101
 * (no session cookie), 900102 (unknown session) or 200006 (session's account gone).
 *
 * The routes of each area of the app are in the other files of this folder (OrdersApi.java, ...).
 * Run: javac -cp gson-2.10.1.jar:core-3.4.1.jar -d target/backend stubs/backend/*.java   (zxing core: acceptance QR codes)
 *      java -cp gson-2.10.1.jar:core-3.4.1.jar:target/backend Backend stubs/backend/data.json [--save] [--debug] [--host=IP]
 *   --save   writes the state back to the data file after every call
 *   --host   listens on another loopback address (the app's IP setting, customer_ip); the data's
 *            "//127.0.0.1:" links are read as that address
 *   --debug  test aid: GET http://127.0.0.1:10001/debug/codes lists outstanding captcha/SMS codes
 * Captcha and SMS codes are also printed on stdout; the data file may fix them ("captchaCode",
 * per-account "smsCode", which login accepts at any time).
 */
import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.SecureRandom;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    interface Api { JsonObject call(Req r) throws Exception; }

    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    static final String COOKIE = "SESSION";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Api> ROUTES = new HashMap<>();
    static final SecureRandom RND = new SecureRandom();
    static JsonObject db;
    static Path file;
    static boolean save, debug;
    static String host = "127.0.0.1";

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        for (String a : args) {
            if (a.equals("--save")) save = true;
            else if (a.equals("--debug")) debug = true;
            else if (a.startsWith("--host=")) host = a.substring(7);
            else file = Paths.get(a);
        }
        db = JsonParser.parseString(new String(Files.readAllBytes(file), UTF_8).replace("//127.0.0.1:", "//" + host + ":")).getAsJsonObject();
        for (String k : new String[]{"sessions", "captchas", "smsCodes"}) if (!db.has(k)) db.add(k, new JsonObject());
        for (String k : new String[]{"accounts", "orders", "audits"}) if (!db.has(k)) db.add(k, new JsonArray());
        routes();
        listen("cas", 10001);
        listen("content", 10501);
        listen("cbs", 12301);
        listen("ops", 12801);
        listen("www", 80);   // NetworkConsts.URL_WWW_BASE: web pages and PDFs (ServicesApi)
        System.out.println("backend ready");
    }

    static void listen(String svc, int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        s.createContext("/", ex -> serve(svc, ex));
        s.start();
    }

    static void serve(String svc, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ((svc.equals("cbs") || svc.equals("ops")) && path.startsWith("/app/")) path = path.substring(4);
        if (ServicesApi.raw(svc, path, ex) || AccountApi.raw(svc, path, ex) || DetailApi.raw(svc, path, ex) || CompleteApi.raw(svc, path, ex)) return;   // uploaded files, web pages, PDFs, the APK, product videos, acceptance QR codes: not JSON
        String key = ex.getRequestMethod() + " " + svc + " " + path;
        Api api = ROUTES.get(key);
        int status = 200;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            if (svc.equals("content") && path.startsWith("/files/") && path.endsWith(".png")) {
                out = png("", 360, 640, new Color(0x3F7FBF));   // launch image and other remote pictures
                type = "image/png";
            } else if (api == null) {
                System.out.println(key + " -> 404");
                status = 404;
                out = "{\"message\":\"no such endpoint\"}".getBytes(UTF_8);
            } else {
                Req r = new Req(ex);
                JsonObject res = new JsonObject();
                synchronized (Backend.class) {
                    try {
                        JsonObject body = api.call(r);
                        res.addProperty("resultCode", "100000");
                        res.addProperty("resultMessage", "成功");
                        body.entrySet().forEach(e -> res.add(e.getKey(), e.getValue()));
                    } catch (Fail f) {
                        res.addProperty("resultCode", f.code);
                        res.addProperty("resultMessage", f.getMessage());
                    }
                    if (save) Files.write(file, new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create().toJson(db).getBytes(UTF_8));
                }
                System.out.println(key + " -> " + res.get("resultCode").getAsString());
                out = GSON.toJson(res).getBytes(UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = ("{\"message\":" + GSON.toJson(String.valueOf(e)) + "}").getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** One request: query + form parameters, JSON body, session cookie. */
    static class Req {
        final HttpExchange ex;
        final Map<String, String> p = new HashMap<>();
        JsonObject body = new JsonObject();
        String cookie;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            params(ex.getRequestURI().getRawQuery());
            String b = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("json")) {
                if (!b.isBlank()) body = JsonParser.parseString(b).getAsJsonObject();
            } else params(b);
            String c = ex.getRequestHeaders().getFirst("Cookie");
            if (c != null) for (String kv : c.split(";")) {
                String[] s = kv.trim().split("=", 2);
                if (s.length == 2 && s[0].equals(COOKIE) && !s[1].isEmpty()) cookie = s[1];
            }
        }

        void params(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                String[] x = kv.split("=", 2);
                p.put(URLDecoder.decode(x[0], UTF_8), x.length > 1 ? URLDecoder.decode(x[1], UTF_8) : "");
            }
        }

        /** The logged-in account, or the session-expired failure the app expects. */
        JsonObject me() {
            if (cookie == null) throw new Fail("900101", "没有会话，请先登录");
            JsonElement id = obj("sessions").get(cookie);
            if (id == null) throw new Fail("900102", "会话已失效，请重新登录");
            JsonObject a = account("id", id.getAsString());
            if (a == null) throw new Fail("200006", "账号不存在，请重新登录");
            return a;
        }

        JsonObject meOrNull() {
            try { return me(); } catch (Fail f) { return null; }
        }
    }

    static void on(String key, Api api) { ROUTES.put(key, api); }

    static void routes() {
        // Splash / login / main: global config with the launch image (artisanInfo is always present).
        on("POST cbs /services/artisan/rs/software/initialize/config", r -> {
            JsonObject res = obj("config").deepCopy(), info = new JsonObject(), me = r.meOrNull();
            if (me != null) info.add("positionTypeCode", detail(me).get("positionTypeCode"));
            res.add("artisanInfo", info);
            res.addProperty("serverTime", System.currentTimeMillis());
            return res;
        });
        on("GET cbs /services/artisan/rs/security/register/mobile/regist",
                r -> with("registed", new JsonPrimitive(account("mobile", r.p.get("mobile")) != null)));
        // Image captcha: single-use token -> code, PNG of the digits.
        on("GET cas /views/security/sendValidationCode/captcha.rhtm", r -> {
            String code = db.has("captchaCode") ? db.get("captchaCode").getAsString() : digits(4);
            String token = UUID.randomUUID().toString();
            obj("captchas").addProperty(token, code);
            System.out.println("captcha " + token + " = " + code);
            JsonObject res = with("captchaToken", new JsonPrimitive(token));
            res.addProperty("captcha", Base64.getEncoder().encodeToString(png(code, 120, 50, Color.WHITE)));
            return res;
        });
        on("POST cas /v1/sendValidationCode", r -> {
            String mobile = r.p.get("mobile");
            JsonElement want = obj("captchas").remove(String.valueOf(r.p.get("captchaToken")));
            if (want == null) throw new Fail("200011", "图形验证码已失效，请重新获取");
            if (!want.getAsString().equalsIgnoreCase(String.valueOf(r.p.get("captcha")))) throw new Fail("200012", "图形验证码错误");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("200013", "手机号格式不正确");
            JsonObject a = account("mobile", mobile), sms = new JsonObject();
            String code = a != null && a.has("smsCode") ? a.get("smsCode").getAsString() : digits(6);
            sms.addProperty("code", code);
            sms.addProperty("expires", System.currentTimeMillis() + 5 * 60 * 1000);
            obj("smsCodes").add(mobile, sms);
            System.out.println("SMS to " + mobile + ": " + code);
            return new JsonObject();
        });
        // CAS login (form): username = mobile, password = SMS code; sets the session cookie.
        on("POST cas /v1/login/artisan", r -> {
            String mobile = String.valueOf(r.p.get("username")), code = r.p.get("password");
            JsonObject a = account("mobile", mobile), sms = obj("smsCodes").getAsJsonObject(mobile);
            boolean sent = sms != null && sms.get("expires").getAsLong() > System.currentTimeMillis()
                    && sms.get("code").getAsString().equals(code);
            if (code == null || !sent && !(a != null && a.has("smsCode") && a.get("smsCode").getAsString().equals(code))) {
                throw new Fail("200002", "验证码错误或已过期");
            }
            obj("smsCodes").remove(mobile);
            if (a == null) {
                if (!db.has("allowRegister") || !db.get("allowRegister").getAsBoolean()) throw new Fail("200003", "该手机号未注册");
                a = register(mobile, r.p);
            }
            String token = UUID.randomUUID().toString(), id = detail(a).get("id").getAsString();
            obj("sessions").addProperty(token, id);
            r.ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/; HttpOnly");
            JsonObject acc = with("id", new JsonPrimitive(id));
            acc.addProperty("mobile", mobile);
            return with("account", acc);
        });
        on("GET cas /v1/logout", r -> {
            if (r.cookie != null) obj("sessions").remove(r.cookie);
            r.ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
            return new JsonObject();
        });
        on("GET cbs /services/artisan/rs/account/info", r -> {
            JsonObject res = with("account", detail(r.me()).deepCopy());
            res.addProperty("serverTime", System.currentTimeMillis());
            return res;
        });
        on("GET cbs /services/artisan/rs/authentication/detail", r -> r.me().getAsJsonObject("auth").deepCopy());
        // Home tip bar: derived from the account's authentication, contract and wallet state.
        on("GET cbs /services/artisan/rs/account/tip/bar/info", r -> {
            JsonObject me = r.me(), auth = me.getAsJsonObject("auth"), res = new JsonObject();
            res.addProperty("notSignContract", !flag(auth, "signContract"));
            res.addProperty("notSetServiceRadius", !auth.has("serviceRadius") || auth.get("serviceRadius").getAsInt() <= 0);
            res.addProperty("notHasDistanceArea", !me.has("distanceAreas") || me.getAsJsonArray("distanceAreas").size() == 0);
            res.addProperty("notWeihuoAuth", !flag(me, "weihuoAuth"));
            res.addProperty("notZhuChengAuth", !flag(me, "zhuChengAuth"));
            res.add("prepareContractUrl", auth.get("prepareContractUrl"));
            res.add("authStatusCode", auth.get("statusCode"));
            res.addProperty("purchasedArtisan", flag(detail(me), "purchasedArtisan"));
            return res;
        });
        // Home tab counts: the account's orders whose status belongs to each tab ("orderTabs").
        on("GET ops /services/artisan/rs/order/current/count/get", r -> {
            JsonElement id = detail(r.me()).get("id");
            JsonObject counts = new JsonObject();
            for (Map.Entry<String, JsonElement> tab : obj("orderTabs").entrySet()) {
                int n = 0;
                for (JsonElement o : db.getAsJsonArray("orders")) {
                    JsonObject order = o.getAsJsonObject();
                    if (id.equals(order.get("artisanId")) && tab.getValue().getAsJsonArray().contains(order.get("statusCode"))) n++;
                }
                counts.addProperty(tab.getKey(), n);
            }
            return with("orderStatusCount", counts);
        });
        // Home tab lists and order searches: the artisan's orders (the team member asked for, the
        // caller, or for TEAM the caller's whole team) of the tab's statuses, filtered by status / id / keyword (and
        // OrdersApi.matches), paged from 1.
        on("POST ops /services/artisan/rs/order/current/search", r -> {
            JsonObject b = r.body;
            JsonElement owner = opt(b, "artisanId") != null ? opt(b, "artisanId") : detail(r.me()).get("id"), tab = opt(b, "orderTabCategory"),
                    status = opt(b, "orderStatusCode"), id = opt(b, "orderId"), words = opt(b, "keyWords");
            JsonArray statuses = tab == null ? null : obj("orderTabs").getAsJsonArray(tab.getAsString());
            List<String> owners = tab != null && tab.getAsString().equals("TEAM") && opt(b, "artisanId") == null ? OrdersApi.team(r.me()) : Collections.singletonList(owner.getAsString());
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement o : db.getAsJsonArray("orders")) {
                JsonObject order = o.getAsJsonObject();
                if (owners.contains(OrdersApi.str(order, "artisanId")) && (statuses == null || statuses.contains(order.get("statusCode")))
                        && (status == null || status.equals(order.get("statusCode"))) && (id == null || id.equals(order.get("orderId")))
                        && (words == null || order.toString().contains(words.getAsString())) && OrdersApi.matches(b, order)) found.add(order);
            }
            int size = opt(b, "pageSize") == null ? 20 : Math.max(1, b.get("pageSize").getAsInt());
            int from = Math.min(found.size(), (opt(b, "pageNumber") == null ? 0 : Math.max(0, b.get("pageNumber").getAsInt() - 1)) * size);
            JsonObject res = with("recordNumber", new JsonPrimitive(found.size()));
            res.add("orders", GSON.toJsonTree(found.subList(from, Math.min(found.size(), from + size))));
            return res;
        });
        on("GET cbs /services/artisan/rs/receive/order/config/work/status",
                r -> with("workStatusCode", detail(r.me()).get("workStatusCode")));
        // Home shortcuts: orders with parts still to send back ("sendBackParts"), with door / vane
        // sizes to confirm (StockApi.unconfirmedVanes, as its list), completed ones without a praise application.
        on("GET ops /services/artisan/rs/spare/parts/send/back/need/send/back/num", r -> {
            int parts = 0, orders = 0, door = 0, praise = 0;
            for (JsonObject order : myOrders(r)) {
                JsonArray back = order.has("sendBackParts") ? order.getAsJsonArray("sendBackParts") : new JsonArray();
                if (back.size() > 0) orders++;
                for (JsonElement p : back) parts += p.getAsJsonObject().get("number").getAsInt();
                if (!StockApi.unconfirmedVanes(order).isEmpty()) door++;
                if ("COMPLETED".equals(order.get("statusCode").getAsString()) && !flag(order, "praiseApplied")) praise++;
            }
            Set<String> due = new HashSet<>();   // and the parts still due on the send-back lists
            for (JsonObject list : SendBackApi.myLists(r)) {
                for (JsonElement e : list.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    parts += SendBackApi.unsent(item);
                    if (SendBackApi.unsent(item) > 0) due.add(item.get("orderId").getAsString());
                }
            }
            orders += due.size();
            JsonObject res = with("num", new JsonPrimitive(parts));
            res.addProperty("sparePartsNum", orders);
            res.addProperty("confirmDoorInfoOrderNum", door);
            res.addProperty("unApplyPraiseNum", praise);
            return res;
        });
        on("GET ops /services/artisan/rs/spare/parts/send/back/time/out/check", r -> {
            boolean late = false;
            for (JsonObject order : myOrders(r)) {
                late |= order.has("sendBackParts") && order.getAsJsonArray("sendBackParts").size() > 0
                        && order.has("sendBackDeadline") && order.get("sendBackDeadline").getAsLong() < System.currentTimeMillis();
            }
            for (JsonObject list : SendBackApi.myLists(r)) {
                for (JsonElement e : list.getAsJsonArray("items")) {
                    late |= SendBackApi.unsent(e.getAsJsonObject()) > 0 && list.get("expirationDate").getAsLong() < System.currentTimeMillis() + 5 * 86400000L;
                }
            }
            return with("existTimeOut", new JsonPrimitive(late));
        });
        on("GET ops /services/artisan/cd/app/operate/record/audit", r -> {
            JsonObject audit = with("artisanId", detail(r.me()).get("id"));
            audit.addProperty("operateTypeCode", r.p.get("operateTypeCode"));
            audit.addProperty("time", System.currentTimeMillis());
            db.getAsJsonArray("audits").add(audit);
            return new JsonObject();
        });
        OrdersApi.routes();
        DetailApi.routes();
        ExceptionsApi.routes();
        CompleteApi.routes();
        FeesApi.routes();
        PricesApi.routes();
        StockApi.routes();
        SendBackApi.routes();
        WalletApi.routes();
        AccountApi.routes();
        ServicesApi.routes();
        if (debug) on("GET cas /debug/codes", r -> {   // test aid only, enabled by --debug
            JsonObject res = with("captchas", obj("captchas"));
            res.add("smsCodes", obj("smsCodes"));
            return res;
        });
    }

    /** A number that has no account signs up on its first login (if "allowRegister"). */
    static JsonObject register(String mobile, Map<String, String> p) {
        JsonArray accounts = db.getAsJsonArray("accounts");
        int n = accounts.size() + 1;
        while (account("id", "A" + (1000 + n)) != null) n++;
        JsonObject d = with("id", new JsonPrimitive("A" + (1000 + n))), auth = new JsonObject(), a = new JsonObject();
        d.addProperty("mobile", mobile);
        d.addProperty("nickname", mobile);
        d.add("positionTypeCode", db.get("newAccountType"));
        d.addProperty("cityId", p.get("cityId"));
        auth.addProperty("statusCode", "UNAUTHENTICATED");
        auth.addProperty("statusName", "未认证");
        for (String k : new String[]{"cityId", "districtId", "address", "latitude", "longitude"}) auth.addProperty(k, p.get(k));
        a.add("detail", d);
        a.add("auth", auth);
        accounts.add(a);
        return a;
    }

    static JsonObject account(String field, String value) {
        for (JsonElement a : db.getAsJsonArray("accounts")) {
            JsonElement v = detail(a.getAsJsonObject()).get(field);
            if (v != null && v.getAsString().equals(value)) return a.getAsJsonObject();
        }
        return null;
    }

    static List<JsonObject> myOrders(Req r) {
        JsonElement id = detail(r.me()).get("id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement o : db.getAsJsonArray("orders")) if (id.equals(o.getAsJsonObject().get("artisanId"))) mine.add(o.getAsJsonObject());
        return mine;
    }

    static JsonObject detail(JsonObject account) { return account.getAsJsonObject("detail"); }

    /** o's member k, null if absent, JSON null or "". */
    /** o's member k as a string, null if absent or empty. */
    static String str(JsonObject o, String k) { return opt(o, k) == null ? null : o.get(k).getAsString(); }

    /** Any order by its id, null if there is none. */
    static JsonObject order(String id) {
        for (JsonElement o : db.getAsJsonArray("orders")) if (o.getAsJsonObject().get("orderId").getAsString().equals(id)) return o.getAsJsonObject();
        return null;
    }

    static JsonElement opt(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.isJsonPrimitive() && e.getAsString().isEmpty() ? null : e;
    }

    static JsonObject obj(String key) { return db.getAsJsonObject(key); }

    static JsonObject with(String k, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(k, v);
        return o;
    }

    static boolean flag(JsonObject o, String k) { return o.has(k) && o.get(k).getAsBoolean(); }

    static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RND.nextInt(10));
        return s.toString();
    }

    /** 3x5 pixel digits, row by row. */
    static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    static byte[] png(String digits, int w, int h, Color bg) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < digits.length(); i++) {
            String f = FONT[digits.charAt(i) - '0'];
            for (int px = 0; px < 15; px++) if (f.charAt(px) == '1') g.fillRect(12 + i * 26 + px % 3 * 6, 10 + px / 3 * 6, 6, 6);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
