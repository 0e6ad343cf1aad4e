/*
 * Stand-in backend, account and settings: authentication, contract, mobile, profile, duty, receive-order config, feedback, team, scores.
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 * State of this area: per account "receiveTimes" (work hours), "teamLeaderId" (team membership, OrdersApi reads it too);
 * per account "rewardPunishments"; per order "baseScore" + "scoreItems" (score detail);
 * top-level "mobileChanges" (account id -> new mobile, SMS code, expiry), "feedbacks" (sent feedback).
 */
import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.zip.*;

import static java.nio.charset.StandardCharsets.UTF_8;

class AccountApi extends Backend {
    static void routes() {
        // Mobile change: an SMS code to the new number, then the code confirms it.
        on("POST cbs /services/artisan/rs/mobile/change/validation/code/send", r -> {
            JsonObject me = r.me();
            String mobile = str(r.body, "mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("200013", "手机号格式不正确");
            if (account("mobile", mobile) != null) throw new Fail("200014", "该手机号已被使用");
            JsonObject change = with("mobile", new JsonPrimitive(mobile));
            String code = digits(6);
            change.addProperty("code", code);
            change.addProperty("expires", System.currentTimeMillis() + 5 * 60 * 1000);
            area("mobileChanges").add(id(me), change);
            System.out.println("SMS to " + mobile + ": " + code);
            return new JsonObject();
        });
        on("POST cbs /services/artisan/rs/mobile/change", r -> {
            JsonObject me = r.me(), change = area("mobileChanges").getAsJsonObject(id(me));
            if (change == null || change.get("expires").getAsLong() < System.currentTimeMillis()
                    || !change.get("code").getAsString().equals(str(r.body, "validationCode"))) throw new Fail("200002", "验证码错误或已过期");
            area("mobileChanges").remove(id(me));
            detail(me).add("mobile", change.get("mobile"));
            return new JsonObject();
        });
        // Authentication: a first submission (UNAUTHENTICATED) or a corrected one (AUTHENTICATION_FAILED) goes to review.
        on("POST cbs /services/artisan/rs/authentication/authenticate", r -> authenticate(r, "UNAUTHENTICATED"));
        on("POST cbs /services/artisan/rs/authentication/authenticate/modify", r -> authenticate(r, "AUTHENTICATION_FAILED"));
        // Profile: a new nickname and/or avatar (the uploaded picture's URL).
        on("POST cbs /services/artisan/rs/account/info/modify", r -> {
            JsonObject d = detail(r.me());
            String nickname = str(r.body, "nickname"), avatar = str(r.body, "avatarUrl");
            if (nickname == null && avatar == null) throw new Fail("200062", "没有要修改的资料");
            if (nickname != null) d.addProperty("nickname", nickname);
            if (avatar != null) d.addProperty("avatar", avatar);
            return new JsonObject();
        });
        // Feedback: kept in "feedbacks" with the sender and the uploaded pictures' URLs.
        on("POST cbs /services/artisan/rs/software/feedback/send", r -> {
            JsonObject me = r.me(), fb = with("artisanId", detail(me).get("id"));
            JsonElement imgs = opt(r.body, "imgs");
            if (str(r.body, "msg") == null && (imgs == null || imgs.getAsJsonArray().size() == 0)) throw new Fail("200061", "请填写反馈内容");
            for (String k : new String[]{"msg", "mobile", "appVersion", "deviceId", "mobileBrand", "mobileVersion", "androidVersion"}) if (opt(r.body, k) != null) fb.add(k, r.body.get(k));
            fb.add("imgs", imgs == null ? new JsonArray() : imgs);
            fb.addProperty("time", System.currentTimeMillis());
            if (!db.has("feedbacks")) db.add("feedbacks", new JsonArray());
            db.getAsJsonArray("feedbacks").add(fb);
            System.out.println("feedback " + fb);
            return new JsonObject();
        });
        // Receive-order config: the centre is the authentication's place, the hours are "receiveTimes" (HH:mm).
        on("GET cbs /services/artisan/rs/receive/order/config/detail", r -> {
            JsonObject me = r.me(), auth = me.getAsJsonObject("auth"), res = new JsonObject();
            for (String k : new String[]{"cityId", "cityName", "address", "latitude", "longitude"}) if (auth.has(k)) res.add(k, auth.get(k));
            if (me.has("receiveTimes")) me.getAsJsonObject("receiveTimes").entrySet().forEach(e -> res.add(e.getKey(), e.getValue()));
            return res;
        });
        on("POST cbs /services/artisan/rs/receive/order/config/latlong/modify", r -> {
            JsonObject auth = r.me().getAsJsonObject("auth");
            String address = str(r.body, "address"), district = str(r.body, "districtId");
            if (opt(r.body, "latitude") == null || opt(r.body, "longitude") == null || address == null) throw new Fail("200024", "请选择接单中心");
            auth.add("latitude", r.body.get("latitude"));
            auth.add("longitude", r.body.get("longitude"));
            auth.addProperty("address", address);
            if (district != null) {
                auth.addProperty("districtId", district);
                auth.addProperty("cityId", district.substring(0, 4) + "00");
                nameCity(auth);
            }
            return new JsonObject();
        });
        on("POST cbs /services/artisan/rs/receive/order/config/work/status/modify", r -> {
            JsonObject me = r.me();
            String status = str(r.body, "workStatusCode");
            if (!"ON_DUTY".equals(status) && !"OFF_DUTY".equals(status)) throw new Fail("200021", "工作状态不正确");
            detail(me).addProperty("workStatusCode", status);
            return new JsonObject();
        });
        for (String period : new String[]{"workday", "weekend"}) {
            on("POST cbs /services/artisan/rs/receive/order/config/" + period + "/time/modify", r -> {
                JsonObject me = r.me();
                String from = str(r.body, "fromTime"), to = str(r.body, "toTime");
                if (from == null || to == null || !from.matches("\\d\\d:\\d\\d(:\\d\\d)?") || !to.matches("\\d\\d:\\d\\d(:\\d\\d)?")) throw new Fail("200022", "接单时间格式不正确");
                if (from.compareTo(to) >= 0) throw new Fail("200023", "开始时间需早于结束时间");
                if (!me.has("receiveTimes")) me.add("receiveTimes", new JsonObject());
                me.getAsJsonObject("receiveTimes").addProperty(period + "FromTime", from.substring(0, 5));
                me.getAsJsonObject("receiveTimes").addProperty(period + "ToTime", to.substring(0, 5));
                return new JsonObject();
            });
        }
        // Team: members carry "teamLeaderId"; joining by the leader's mobile, quitting (or a leader removing a member).
        on("GET cbs /services/artisan/rs/team/all/members", r -> {
            JsonObject me = r.me();
            if (!position(me).endsWith("LEADER")) throw new Fail("200031", "您不是团队长");
            JsonArray members = new JsonArray();
            members.add(member(me, true));
            for (JsonElement a : db.getAsJsonArray("accounts")) {
                if (id(me).equals(str(a.getAsJsonObject(), "teamLeaderId"))) members.add(member(a.getAsJsonObject(), false));
            }
            return with("members", members);
        });
        on("GET cbs /services/artisan/rs/team/member/team/message", r -> {
            JsonObject me = r.me(), leader = str(me, "teamLeaderId") == null ? null : account("id", str(me, "teamLeaderId"));
            if (leader == null) throw new Fail("200032", "您还没有加入团队");
            JsonObject res = with("message", new JsonPrimitive("您已加入" + detail(leader).get("name").getAsString() + "的团队"));
            res.add("leaderMobile", detail(leader).get("mobile"));
            return res;
        });
        on("POST cbs /services/artisan/rs/team/join", r -> {
            JsonObject me = r.me(), leader = account("mobile", String.valueOf(str(r.body, "leaderMobile")));
            if (str(me, "teamLeaderId") != null || position(me).endsWith("LEADER")) throw new Fail("200033", "您已在团队中");
            if (leader == null || !position(leader).endsWith("LEADER")) throw new Fail("200034", "该手机号不是团队长");
            me.addProperty("teamLeaderId", id(leader));
            detail(me).addProperty("positionTypeCode", position(leader).replace("LEADER", "MEMBER"));
            return new JsonObject();
        });
        on("POST cbs /services/artisan/rs/team/quit", r -> {
            JsonObject me = r.me(), member = me;
            if (str(r.body, "artisanId") != null) {
                member = account("id", str(r.body, "artisanId"));
                if (member == null || !id(me).equals(str(member, "teamLeaderId"))) throw new Fail("200035", "该师傅不是您的队员");
            } else if (str(me, "teamLeaderId") == null) throw new Fail("200032", "您还没有加入团队");
            member.remove("teamLeaderId");
            detail(member).addProperty("positionTypeCode", "CROWDSOURCE");
            return new JsonObject();
        });
        scoreRoutes();
        contractRoutes();
    }

    /**
     * The platform service contract: the points to acknowledge ("contractAttentions"), the contract
     * for the artisan's own name and ID number, and the e-sign acceptance, which hands out a signing
     * page (web pages under /artisan/contract/, a token per signing in "contractSignings").
     */
    static void contractRoutes() {
        on("GET cbs /services/artisan/rs/authentication/search/service/contract", r -> with("attentionVOs", db.get("contractAttentions")));
        on("POST cbs /services/artisan/rs/authentication/prepare/contract", r -> {
            JsonObject auth = r.me().getAsJsonObject("auth");
            if (!auth.get("name").getAsString().equals(str(r.body, "name")) || !auth.get("identityCard").getAsString().equalsIgnoreCase(str(r.body, "idCard"))) {
                throw new Fail("200071", "姓名或身份证号与认证信息不一致");
            }
            return with("prepareContractUrl", auth.get("prepareContractUrl"));
        });
        on("GET cbs /services/artisan/rs/authentication/sign/contract/accept", r -> {
            JsonObject me = r.me(), auth = me.getAsJsonObject("auth");
            JsonObject res = with("existContract", new JsonPrimitive(flag(auth, "signContract")));
            res.addProperty("authenticated", "AUTHENTICATED".equals(str(auth, "statusCode")));
            if (!flag(auth, "signContract")) {
                String token = UUID.randomUUID().toString();
                area("contractSignings").addProperty(token, id(me));
                res.addProperty("signContractUrl", "http://" + host + "/artisan/contract/sign?token=" + token);
            }
            return res;
        });
    }

    /** The signing page of one token, and its confirmation: the contract is signed and its PDF filed. */
    static String[] contractPage(String path, Map<String, String> q) {
        String artisanId = str(area("contractSignings"), q.getOrDefault("token", ""));
        JsonObject a = artisanId == null ? null : account("id", artisanId);
        if (a == null) return new String[]{"404", ServicesApi.html("签约链接无效", List.of("签约链接不存在或已失效"), new JsonArray())};
        JsonObject auth = a.getAsJsonObject("auth");
        List<String> text = List.of("甲方：平台", "乙方：" + auth.get("name").getAsString() + "（" + artisanId + "）", "乙方按平台服务规范为顾客提供上门服务。");
        if (path.equals("/artisan/contract/sign/confirm")) {
            area("contractSignings").remove(q.get("token"));
            auth.addProperty("signContract", true);
            JsonObject doc = with("title", new JsonPrimitive("师傅合作协议"));
            doc.add("lines", GSON.toJsonTree(text));
            area("documents").add("contract-" + artisanId + ".pdf", doc);
            auth.addProperty("contractUrl", "http://" + host + ":10501/files/contract-" + artisanId + ".pdf");
            return new String[]{"200", ServicesApi.html("签约成功", List.of("您已完成签约，请返回App接单。"), new JsonArray())};
        }
        JsonArray links = new JsonArray();
        JsonObject sign = with("text", new JsonPrimitive("确认签署"));
        sign.addProperty("href", "http://127.0.0.1/artisan/contract/sign/confirm?token=" + q.get("token"));
        links.add(sign);
        return new String[]{"200", ServicesApi.html("师傅合作协议电子签署", text, links)};
    }

    /** Scores: an order's "scoreItems" (signed values) on its "baseScore"; weeks by "finishTime" of completed orders. */
    static void scoreRoutes() {
        for (String kind : new String[]{"current", "history"}) {
            on("GET ops /services/artisan/rs/order/" + kind + "/service/score/detail", r -> {
                JsonObject order = null;
                for (JsonObject o : myOrders(r)) if (o.get("orderId").getAsString().equals(r.p.get("orderId"))) order = o;
                if (order == null) throw new Fail("200041", "工单不存在");
                if (!order.has("scoreItems")) throw new Fail("200042", "该工单暂无评分");
                int base = order.get("baseScore").getAsInt(), total = base;
                for (JsonElement item : order.getAsJsonArray("scoreItems")) total += Integer.parseInt(item.getAsJsonObject().get("value").getAsString().replace("+", ""));
                JsonObject res = with("artisanServiceScoreVOs", order.get("scoreItems"));
                res.addProperty("baseScore", base);
                res.addProperty("artisanServiceTotalScore", total);
                return res;
            });
        }
        on("GET ops /services/artisan/rs/order/history/service/data/search", r -> {
            JsonObject me = r.me(), res = with("artisanServiceDataVO", serviceData(me));
            res.addProperty("isTeam", position(me).endsWith("LEADER"));
            if (position(me).endsWith("LEADER")) {
                JsonArray team = new JsonArray();
                for (JsonElement a : db.getAsJsonArray("accounts")) {
                    if (!id(me).equals(str(a.getAsJsonObject(), "teamLeaderId"))) continue;
                    JsonObject m = with("artisanId", detail(a.getAsJsonObject()).get("id"));
                    m.add("artisanName", detail(a.getAsJsonObject()).get("name"));
                    m.add("artisanServiceDataVO", serviceData(a.getAsJsonObject()));
                    team.add(m);
                }
                res.add("teamArtisanServiceDataVOs", team);
            }
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            res.addProperty("weekDateInterval", monday.format(DateTimeFormatter.ofPattern("MM.dd")) + "-" + monday.plusDays(6).format(DateTimeFormatter.ofPattern("MM.dd")));
            return res;
        });
    }

    /** Completed orders of the account: counts, average score, per week (newest first), rewards. */
    static JsonObject serviceData(JsonObject account) {
        TreeMap<LocalDate, double[]> weeks = new TreeMap<>(Comparator.reverseOrder());
        int completed = 0, scored = 0;
        double sum = 0;
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!detail(account).get("id").equals(o.get("artisanId")) || !"COMPLETED".equals(str(o, "statusCode"))) continue;
            completed++;
            if (!o.has("artisanServiceTotalScore")) continue;
            scored++;
            double score = o.get("artisanServiceTotalScore").getAsDouble();
            sum += score;
            LocalDate monday = LocalDate.parse(o.get("finishTime").getAsString().substring(0, 10)).with(DayOfWeek.MONDAY);
            double[] w = weeks.computeIfAbsent(monday, k -> new double[2]);
            w[0]++;
            w[1] += score;
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (double[] w : weeks.values()) {
            JsonObject week = with("orderCount", new JsonPrimitive((int) w[0]));
            week.addProperty("orderScore", Math.round(w[1] / w[0] * 10) / 10.0);
            list.add(week);
        }
        data.add("weekArtisanOrderScoreDataVOs", list);
        data.addProperty("totalOrderCompleteCount", completed);
        data.addProperty("serviceOrderCount", scored);
        data.addProperty("serviceOrderAverageScore", scored == 0 ? 0 : Math.round(sum / scored * 10) / 10.0);
        data.addProperty("totalArtisanAverageScore", scored == 0 ? 0 : Math.round(sum / scored * 10) / 10.0);
        data.add("artisanRewardPunishment", account.has("rewardPunishments") ? account.get("rewardPunishments") : new JsonArray());
        return data;
    }

    static String position(JsonObject account) { return String.valueOf(str(detail(account), "positionTypeCode")); }

    static JsonObject member(JsonObject account, boolean leader) {
        JsonObject m = with("artisanId", detail(account).get("id"));
        m.add("artisanName", detail(account).get("name"));
        m.add("artisanMobile", detail(account).get("mobile"));
        m.addProperty("leader", leader);
        return m;
    }

    /** The APK of the version "config.appUpdate" offers (GET content /files/BUILD_NAME): a small zip naming that version. */
    static boolean raw(String svc, String path, HttpExchange ex) throws IOException {
        JsonObject update;
        synchronized (Backend.class) {
            update = obj("config").getAsJsonObject("appUpdate");
        }
        if (!svc.equals("content") || !path.endsWith(".apk") || update == null || !path.equals("/files/" + update.get("buildName").getAsString())) return false;
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((update.get("versionCode") + " " + update.get("versionName").getAsString()).getBytes(UTF_8));
        }
        System.out.println(ex.getRequestMethod() + " content " + path + " -> 200");
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, apk.size());
        ex.getResponseBody().write(apk.toByteArray());
        ex.close();
        return true;
    }

    static final String[] AUTH_FIELDS = {"name", "identityCard", "headIdentityCardPicUrl", "identityCardPicUrl1", "identityCardPicUrl2",
            "address", "latitude", "longitude", "serviceRadius"};

    static JsonObject authenticate(Req r, String from) {
        JsonObject me = r.me(), auth = me.getAsJsonObject("auth"), b = r.body;
        if (!from.equals(str(auth, "statusCode"))) throw new Fail("200051", "当前认证状态为" + str(auth, "statusName") + "，不能提交");
        for (String k : AUTH_FIELDS) if (opt(b, k) == null) throw new Fail("200052", "认证资料不完整：" + k);
        if (!str(b, "identityCard").matches("\\d{17}[\\dXx]")) throw new Fail("200053", "身份证号格式不正确");
        int radius = b.get("serviceRadius").getAsInt();
        if (radius < 5 || radius > 100) throw new Fail("200054", "接单半径需在5-100公里内");
        for (String k : new String[]{"name", "identityCard", "headIdentityCardPicUrl", "identityCardPicUrl1", "identityCardPicUrl2", "address",
                "latitude", "longitude", "serviceRadius", "cityId", "districtId", "workExperience", "artisanServicePrice"}) {
            if (opt(b, k) != null) auth.add(k, b.get(k));
        }
        for (String k : new String[]{"name", "identityCard", "headIdentityCardPicUrl", "identityCardPicUrl1", "identityCardPicUrl2"}) {
            auth.remove(k + "AuthenticationStatusCode");
        }
        nameCity(auth);
        auth.remove("failedReason");
        auth.addProperty("statusCode", "AUTHENTICATING");
        auth.addProperty("statusName", "认证中");
        detail(me).add("name", b.get("name"));
        return new JsonObject();
    }

    /** The city's name for the account's cityId, from the city list of the app. */
    static void nameCity(JsonObject auth) {
        if (db.has("ordersArea")) for (JsonElement c : obj("ordersArea").getAsJsonArray("cities")) {
            if (c.getAsJsonObject().get("value").equals(auth.get("cityId"))) auth.add("cityName", c.getAsJsonObject().get("label"));
        }
    }

    static String id(JsonObject account) { return detail(account).get("id").getAsString(); }

    /** A top-level object of this area's state, made on first use. */
    static JsonObject area(String key) {
        if (!db.has(key)) db.add(key, new JsonObject());
        return obj(key);
    }
}
