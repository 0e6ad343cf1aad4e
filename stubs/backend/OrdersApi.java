/*
 * Stand-in backend, orders: home lists, grab, deposit, assign, calendar, search, history, order map, locations.
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 * State: the orders and accounts of Backend, the deposits of WalletApi, and "ordersArea" (deposit required
 * to take orders, top-tag texts, cities). A sample order's "appointmentInHours" is
 * turned into its visit time (that many hours after the backend starts, two hours long), so that the
 * four-day board has orders whatever the day.
 */
import com.google.gson.*;

import java.math.BigDecimal;
import java.util.*;

class OrdersApi extends Backend {
    static void routes() {
        long start = System.currentTimeMillis();
        for (JsonElement o : db.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            JsonElement hours = order.remove("appointmentInHours");
            if (hours == null) continue;
            order.addProperty("appointmentTimeBegin", start + hours.getAsLong() * 3600_000L);
            order.addProperty("appointmentTimeEnd", start + (hours.getAsLong() + 2) * 3600_000L);
        }
        if (!db.has("ordersArea")) db.add("ordersArea", new JsonObject());

        // Row tags of an order (OrderTopTagBindingAdapter) and the prompt of a tag code.
        on("GET ops /services/v2/artisan/order/top/tag/config/get", r -> {
            JsonObject order = visible(r, r.p.get("orderId"));
            return with("tagVOList", order.has("topTags") ? order.get("topTags") : new JsonArray());
        });
        on("GET ops /services/common/rs/resource/data/order/list/top/tag/text", r -> {
            JsonElement text = area("tagTexts").get(String.valueOf(r.p.get("topTagCode")));
            if (text == null) throw new Fail("100404", "没有该标签的说明");
            return with("propmtText", text);
        });

        // A leader hands a waiting order of his team to one of its members.
        on("POST ops /services/artisan/rs/order/current/team/assign", r -> {
            JsonObject me = r.me();
            if (!detail(me).has("leaderTypeCode")) throw new Fail("100301", "只有队长可以分配工单");
            List<String> team = team(me);
            JsonObject order = order(r.body.has("orderId") ? r.body.get("orderId").getAsString() : null);
            if (order == null || !order.has("artisanId") || !team.contains(order.get("artisanId").getAsString())) {
                throw new Fail("100302", "工单不存在或不属于本团队");
            }
            String status = order.get("statusCode").getAsString();
            if (!status.equals("WAITING_COMMUNICATE") && !status.equals("WAITING_SERVE")) throw new Fail("100303", "当前状态的工单不能分配");
            String to = opt(r.body, "artisanId") == null ? "" : r.body.get("artisanId").getAsString();
            if (!team.contains(to)) throw new Fail("100304", "请选择本团队的队员");
            order.addProperty("artisanId", to);
            order.add("artisanName", detail(account("id", to)).get("name"));
            return new JsonObject();
        });

        // Grab: identity authentication, signed contract and course authentication, checked in that order.
        on("POST cbs /services/artisan/rs/authentication/authentication/info/v1p5", r -> {
            JsonObject auth = r.me().getAsJsonObject("auth"), res = new JsonObject();
            String identity = auth.get("statusCode").getAsString(),
                    course = auth.has("courseStatusCode") ? auth.get("courseStatusCode").getAsString() : "UNAUTHENTICATED";
            res.addProperty("identityAuthentication", identity);
            res.addProperty("signContract", flag(auth, "signContract"));
            res.addProperty("courseAuthentication", course);
            res.add("prepareContractUrl", auth.get("prepareContractUrl"));
            res.addProperty("basic", true);
            res.addProperty("notPassedMessage", !identity.equals("AUTHENTICATED") ? "您还没有通过资质认证，认证通过后才能抢单"
                    : !flag(auth, "signContract") ? "您还没有签约，签约后才能抢单"
                    : !course.equals("AUTHENTICATED") ? "您还没有通过课程认证，通过后才能抢单" : "");
            return res;
        });
        on("POST ops /services/artisan/rs/order/current/v1/grab", r -> {
            JsonObject me = r.me(), auth = me.getAsJsonObject("auth"), order = order(opt(r.body, "orderId") == null ? null : r.body.get("orderId").getAsString());
            String id = detail(me).get("id").getAsString();
            if (order == null || !order.has("artisanId") || !order.get("artisanId").getAsString().equals(id)) throw new Fail("100105", "工单不存在");
            if (!"WAITING_GRAB".equals(order.get("statusCode").getAsString())) throw new Fail("100106", "工单已被抢或已取消");
            if (!"AUTHENTICATED".equals(auth.get("statusCode").getAsString()) || !flag(auth, "signContract")) {
                throw new Fail("100116", "您还没有通过认证或签约，不能抢单");
            }
            boolean enough = lack(r).signum() <= 0;
            order.addProperty("statusCode", enough ? "WAITING_COMMUNICATE" : "WAITING_ARTISAN_PAY");
            order.addProperty("statusName", enough ? "待预约" : "待缴保证金");
            order.add("artisanName", detail(me).get("name"));
            if (!enough) order.addProperty("remainingSecondsToPayment", 1800);
            return with("depositEnough", new JsonPrimitive(enough));
        });
        // Deposit recharge: an unpaid recharge order (WalletApi's wallet) for what the deposit lacks, to pay with Alipay.
        on("GET cbs /services/artisan/rs/deposit/recharge", r -> {
            BigDecimal lack = lack(r);
            if (!"true".equals(r.p.get("deposit")) || lack.signum() <= 0) throw new Fail("100201", "保证金已足额，无需充值");
            JsonObject w = WalletApi.wallet(r);
            if (!w.has("recharges")) w.add("recharges", new JsonArray());
            String trade = "R" + detail(r.me()).get("id").getAsString() + "-" + (w.getAsJsonArray("recharges").size() + 1);
            JsonObject rc = with("tradeNo", new JsonPrimitive(trade));
            rc.addProperty("amount", lack);
            rc.addProperty("rechargeType", r.p.get("rechargeType"));
            rc.addProperty("statusCode", "UNPAID");
            w.getAsJsonArray("recharges").add(rc);
            return with("paymentInfo", new JsonPrimitive("app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + trade
                    + "&total_amount=" + lack + "&subject=师傅保证金"));
        });

        // Four-day board: the waiting-to-serve orders of the caller, or of the team member asked for.
        on("GET ops /services/artisan/rs/order/current/waiting/serve/search", r -> {
            String who = owner(r, r.p.get("artisanId"));
            JsonArray found = new JsonArray();
            for (JsonElement o : db.getAsJsonArray("orders")) {
                JsonObject order = o.getAsJsonObject();
                if (who.equals(str(order, "artisanId")) && "WAITING_SERVE".equals(str(order, "statusCode"))) found.add(point(order));
            }
            JsonObject res = with("orders", found);
            res.addProperty("waitingServeOrderCount", found.size());
            return res;
        });
        // Completed (statusId 1) or cancelled (2) orders of the caller or a team member, finished
        // between timeFrom and timeTo ("yyyy-MM-dd HH:mm:ss"), latest first, paged from 1.
        on("POST ops /services/artisan/rs/order/history/search", r -> {
            JsonObject b = r.body;
            String who = owner(r, opt(b, "artisanId") == null ? null : b.get("artisanId").getAsString());
            String status = opt(b, "statusId") != null && b.get("statusId").getAsInt() == 2 ? "CANCELED" : "COMPLETED";
            String from = opt(b, "timeFrom") == null ? "" : b.get("timeFrom").getAsString(), to = opt(b, "timeTo") == null ? "9" : b.get("timeTo").getAsString();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement o : db.getAsJsonArray("orders")) {
                JsonObject order = o.getAsJsonObject();
                String done = str(order, "finishTime") == null ? "" : str(order, "finishTime");
                if (who.equals(str(order, "artisanId")) && status.equals(str(order, "statusCode")) && done.compareTo(from) >= 0 && done.compareTo(to) <= 0) found.add(order);
            }
            found.sort((x, y) -> Objects.toString(str(y, "finishTime"), "").compareTo(Objects.toString(str(x, "finishTime"), "")));
            return page(found, b);
        });

        // Order map: the caller's orders waiting to be booked or served, as points.
        on("GET ops /services/artisan/rs/order/current/map/search", r -> {
            JsonArray points = new JsonArray();
            for (JsonObject order : myOrders(r)) {
                String s = str(order, "statusCode");
                if ((s.equals("WAITING_COMMUNICATE") || s.equals("WAITING_SERVE")) && order.getAsJsonObject("address").has("latitude")) points.add(point(order));
            }
            return with("mapOrderVos", points);
        });
        on("GET ops /services/artisan/rs/order/current/virtual/phone/query", r -> {
            JsonObject order = visible(r, r.p.get("orderId"));
            if (!order.has("virtualPhone")) throw new Fail("100501", "该工单没有虚拟号，请直接拨打客户电话");
            return order.getAsJsonObject("virtualPhone").deepCopy();
        });
        // Cities for the location picker (label, value = city id).
        on("GET cbs /services/common/rs/resource/data/location/cities", r -> with("cities", area().get("cities")));
    }

    /** Order search filters beside Backend's: visit time, dispatch time, partner order number. */
    static boolean matches(JsonObject b, JsonObject order) {
        return within(b, "finalAgreeTime", order, "appointmentTimeBegin") && within(b, "assignTime", order, "assignTime")
                && (opt(b, "partnerNumKeyword") == null || String.valueOf(str(order, "partnerOrderNumber")).contains(b.get("partnerNumKeyword").getAsString()));
    }

    static boolean within(JsonObject b, String filter, JsonObject order, String k) {
        if (opt(b, filter + "Start") == null) return true;
        long t = order.has(k) ? order.get(k).getAsLong() : -1;
        return t >= b.get(filter + "Start").getAsLong() && (opt(b, filter + "End") == null || t <= b.get(filter + "End").getAsLong());
    }

    /** What the caller's deposit (WalletApi's wallet) lacks of the one required to take orders. */
    static BigDecimal lack(Req r) {
        return area().get("depositRequired").getAsBigDecimal().subtract(WalletApi.wallet(r).getAsJsonObject("deposit").get("amount").getAsBigDecimal());
    }

    static JsonObject area() { return obj("ordersArea"); }

    static JsonObject area(String k) { return area().has(k) ? area().getAsJsonObject(k) : new JsonObject(); }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }


    /** The order if the caller or his team works on it, else the failure the server gives. */
    static JsonObject visible(Req r, String id) {
        JsonObject order = order(id);
        if (order == null || !team(r.me()).contains(str(order, "artisanId"))) throw new Fail("100105", "工单不存在");
        return order;
    }

    /** Ids of the caller's team (his leader first), or just his own id without a team. */
    static List<String> team(JsonObject me) {
        String id = detail(me).get("id").getAsString(), leader = me.has("teamLeaderId") ? me.get("teamLeaderId").getAsString() : id;
        List<String> ids = new ArrayList<>(List.of(leader));   // the leader first, then his members (AccountApi's "teamLeaderId")
        for (JsonElement a : db.getAsJsonArray("accounts")) {
            JsonObject acc = a.getAsJsonObject();
            if (acc.has("teamLeaderId") && acc.get("teamLeaderId").getAsString().equals(leader)) ids.add(detail(acc).get("id").getAsString());
        }
        return ids;
    }

    /** The artisan asked for (who must be of the caller's team), or the caller. */
    static String owner(Req r, String asked) {
        if (asked == null || asked.isEmpty()) return detail(r.me()).get("id").getAsString();
        if (!team(r.me()).contains(asked)) throw new Fail("100304", "只能查看本团队队员的工单");
        return asked;
    }

    static JsonObject point(JsonObject order) {
        JsonObject p = with("orderId", order.get("orderId")), a = order.getAsJsonObject("address");
        p.add("orderStatusCode", order.get("statusCode"));
        for (String k : new String[]{"appointmentTimeBegin", "appointmentTimeEnd"}) if (order.has(k)) p.add(k, order.get(k));
        if (a.has("latitude")) p.add("latitude", a.get("latitude"));
        if (a.has("longitude")) p.add("longitude", a.get("longitude"));
        return p;
    }

    static JsonObject page(List<JsonObject> found, JsonObject b) {
        int size = opt(b, "pageSize") == null ? 10 : Math.max(1, b.get("pageSize").getAsInt());
        int from = Math.min(found.size(), (opt(b, "pageNumber") == null ? 0 : Math.max(0, b.get("pageNumber").getAsInt() - 1)) * size);
        JsonObject res = with("recordNumber", new JsonPrimitive(found.size()));
        res.add("orders", GSON.toJsonTree(found.subList(from, Math.min(found.size(), from + size))));
        return res;
    }
}
