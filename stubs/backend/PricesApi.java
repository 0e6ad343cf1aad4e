/*
 * Stand-in backend, prices: my service prices, price changes, service areas with a remote fee, priority,
 * service radius and centre, partner application and its deposit, team area; the location data.
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 * State of this area: per account detail "orderPrice" (install price) and "priorityLevelScore" (assign level),
 * "distanceAreas" (other service areas: id, province / city / district / street, "servicePrice"),
 * auth "serviceRadius" and centre (AccountApi's), "areaPolygons" (team area: id, points), "levelSetup" (deposit by order income);
 * top-level "prices" (platform maxima, changes allowed a month, non-install servings, partner deposits, "changes" made)
 * and "locations" (provinces > cities > districts > streets).
 */
import com.google.gson.*;

import java.math.BigDecimal;
import java.time.*;

class PricesApi extends Backend {
    static void routes() {
        // My install price, how many artisans of my city ask less, my assign level.
        on("GET cbs /services/artisan/rs/service/price/common", r -> {
            JsonObject me = r.me(), res = with("installPrice", detail(me).get("orderPrice"));
            res.addProperty("lowerPriceNumber", lower(me));
            res.addProperty("assignLevel", level(me));
            return res;
        });
        on("GET cbs /services/artisan/rs/service/price/non/install/get", r -> {
            r.me();
            return with("servingPrices", prices().get("nonInstallServings"));
        });
        // My other service areas, each with the artisans asking less there.
        on("GET cbs /services/artisan/rs/service/price/area/get", r -> {
            JsonObject me = r.me();
            JsonArray areas = new JsonArray();
            for (JsonElement e : areas(me)) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("assignLevel", level(me));
                a.addProperty("lowerPriceNumber", lower(me, a));
                areas.add(a);
            }
            JsonObject res = with("distanceServingPrices", areas);
            res.addProperty("priceModifyNumber", changesLeft(me));
            return res;
        });
        // The prices the change screens start from: install price, an area's remote fee, the platform maxima.
        on("POST cbs /services/artisan/rs/service/price/detail/get", r -> {
            JsonObject me = r.me(), res = with("normalInstallPrice", detail(me).get("orderPrice"));
            if (flag(r.body, "distanceArea")) res.add("distanceAreaPrice", area(me, r.body.get("distanceAreaPriceId")).get("servicePrice"));
            res.add("maxInstallPrice", prices().get("maxInstallPrice"));
            res.add("maxDistanceAreaPrice", prices().get("maxDistanceAreaPrice"));
            res.addProperty("priceModifyNumber", changesLeft(me));
            res.addProperty("assignLevel", level(me));
            return res;
        });
        on("POST cbs /services/artisan/rs/service/price/install/update", r -> {
            JsonObject me = r.me();
            BigDecimal price = amount(r.p.get("installPrice"));
            if (price.signum() <= 0 || price.remainder(BigDecimal.valueOf(5)).signum() != 0) throw new Fail("250003", "接单价格需以5元为单位");
            if (price.compareTo(prices().get("maxInstallPrice").getAsBigDecimal()) > 0) throw new Fail("250004", "接单价格超过平台标准");
            change(me, "INSTALL", price);
            detail(me).addProperty("orderPrice", price);
            return new JsonObject();
        });
        on("POST cbs /services/artisan/rs/service/price/area/update", r -> {
            JsonObject me = r.me(), a = area(me, opt(r.body, "id"));
            BigDecimal price = remote(me, opt(r.body, "distancePrice") == null ? null : r.body.get("distancePrice").getAsString());
            change(me, "AREA", price);
            a.addProperty("servicePrice", price);
            return new JsonObject();
        });
        // A new service area: a district of the location data (and one of its streets), not yet one of mine.
        on("POST cbs /services/artisan/rs/service/price/area/add", r -> {
            JsonObject me = r.me(), b = r.body;
            JsonObject district = district(opt(b, "districtId") == null ? null : b.get("districtId").getAsString());
            if (district == null) throw new Fail("250006", "请选择服务地区");
            String street = opt(b, "streetName") == null ? "" : b.get("streetName").getAsString();
            if (!street.isEmpty() && !district.getAsJsonArray("streets").contains(new JsonPrimitive(street))) throw new Fail("250007", "街道不属于所选地区");
            int id = 2500;
            for (JsonElement e : areas(me)) {
                JsonObject a = e.getAsJsonObject();
                id = Math.max(id, a.get("id").getAsInt());
                if (a.get("districtId").equals(b.get("districtId")) && street.equals(opt(a, "streetName") == null ? "" : a.get("streetName").getAsString())) {
                    throw new Fail("250008", "该服务地区已添加");
                }
            }
            JsonObject a = with("id", new JsonPrimitive(id + 1));
            for (String k : new String[]{"provinceId", "provinceName", "cityId", "cityName", "districtId", "districtName"}) a.add(k, b.get(k));
            if (!street.isEmpty()) a.addProperty("streetName", street);
            a.addProperty("servicePrice", remote(me, opt(b, "distancePrice") == null ? null : b.get("distancePrice").getAsString()));
            areas(me).add(a);
            return new JsonObject();
        });
        // Location data: provinces > cities > districts (label, value); a district's streets by its id.
        on("GET cbs /services/common/rs/resource/data/location", r -> {
            JsonArray provinces = db.getAsJsonArray("locations").deepCopy();
            for (JsonElement p : provinces) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                    for (JsonElement d : c.getAsJsonObject().getAsJsonArray("districts")) d.getAsJsonObject().remove("streets");
                }
            }
            return with("provinces", provinces);
        });
        on("GET cbs /services/common/rs/resource/data/location/street", r -> {
            JsonObject district = district(r.p.get("districtId"));
            if (district == null) throw new Fail("250009", "地区不存在");
            return with("streets", district.get("streets"));
        });
        // Receive-order centre (the authentication's place) and service radius.
        on("GET cbs /services/artisan/rs/service/price/receive/center", r -> {
            JsonObject auth = r.me().getAsJsonObject("auth"), res = new JsonObject();
            for (String k : new String[]{"cityName", "cityId", "address", "longitude", "latitude", "serviceRadius"}) if (auth.has(k)) res.add(k, auth.get(k));
            JsonObject province = province(opt(auth, "cityId") == null ? "" : auth.get("cityId").getAsString());
            if (province != null) res.add("provinceName", province.get("label"));
            return res;
        });
        on("POST cbs /services/artisan/rs/receive/order/config/service/radius/modify", r -> {
            JsonObject auth = r.me().getAsJsonObject("auth");
            int radius = opt(r.body, "serviceRadius") == null ? 0 : r.body.get("serviceRadius").getAsInt();
            if (radius < 5 || radius > 100) throw new Fail("200054", "接单半径需在5-100公里内");
            auth.addProperty("serviceRadius", radius);
            return new JsonObject();
        });
        // Partner application: the deposits of each kind, what is paid (WalletApi's deposit), the fee rate.
        on("GET cbs /services/artisan/cd/deposit/partner/apply/deposit/info", r -> {
            JsonObject me = r.me(), res = with("normalDepositAmount", OrdersApi.area().get("depositRequired"));
            res.add("partnerDepositAmount", prices().get("partnerDeposit"));
            res.add("serviceProviderDepositAmount", prices().get("serviceProviderDeposit"));
            res.add("depositAmount", WalletApi.wallet(r).getAsJsonObject("deposit").get("amount"));
            res.add("transactionRate", prices().get("transactionRate"));
            res.add("counterVanePayAmount", prices().get("counterVanePay"));
            res.add("counterVaneReturnAmount", prices().get("counterVaneReturn"));
            if (detail(me).has("levelType")) res.add("levelType", detail(me).get("levelType"));
            return res;
        });
        // Crowdsource level with the deposit taken from the first orders' income.
        on("GET cbs /services/artisan/cd/deposit/level/setup", r -> {
            JsonObject me = r.me();
            if (!"CROWDSOURCE".equals(detail(me).get("positionTypeCode").getAsString())) throw new Fail("250010", "当前级别不能设置为众包师傅");
            if (flag(me, "levelSetup")) throw new Fail("250011", "已设置为服务费冲抵保证金");
            me.addProperty("levelSetup", true);
            return new JsonObject();
        });
        // The deposit recharge (OrdersApi's) for a partner / service-provider application: an unpaid
        // recharge order for the application's deposit and parts fee less the deposit paid, plus the fee rate.
        String recharge = "GET cbs /services/artisan/rs/deposit/recharge";
        Api deposit = ROUTES.get(recharge);
        on(recharge, r -> {
            String type = r.p.get("rechargeType");
            if (!"PARTNER_ARTISAN_APPLY".equals(type) && !"SERVICE_PROVIDER_APPLY".equals(type)) return deposit.call(r);
            JsonObject w = WalletApi.wallet(r);
            BigDecimal total = prices().get(type.startsWith("PARTNER") ? "partnerDeposit" : "serviceProviderDeposit").getAsBigDecimal()
                    .add(prices().get("counterVanePay").getAsBigDecimal()).subtract(w.getAsJsonObject("deposit").get("amount").getAsBigDecimal());
            if (total.signum() <= 0) throw new Fail("100201", "保证金已足额，无需充值");
            total = total.add(total.multiply(new BigDecimal(prices().get("transactionRate").getAsString()))).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (!w.has("recharges")) w.add("recharges", new JsonArray());
            String trade = "R" + detail(r.me()).get("id").getAsString() + "-" + (w.getAsJsonArray("recharges").size() + 1);
            JsonObject rc = with("tradeNo", new JsonPrimitive(trade));
            rc.addProperty("amount", total);
            rc.addProperty("rechargeType", type);
            rc.addProperty("statusCode", "UNPAID");
            w.getAsJsonArray("recharges").add(rc);
            return with("paymentInfo", new JsonPrimitive("app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + trade
                    + "&total_amount=" + total + "&subject=合作申请保证金"));
        });
        // Team area: the polygons of my team (mine as leader, my leader's as member) and my position.
        on("GET cbs /services/artisan/rs/team/area/polygon", r -> {
            JsonObject me = r.me(), auth = me.getAsJsonObject("auth"), leader = me.has("teamLeaderId") ? account("id", me.get("teamLeaderId").getAsString()) : me;
            JsonObject res = with("polygons", leader != null && leader.has("areaPolygons") ? leader.get("areaPolygons") : new JsonArray());
            if (auth.has("latitude") && auth.has("longitude")) {
                JsonObject at = with("latitude", auth.get("latitude"));
                at.add("longitude", auth.get("longitude"));
                res.add("artisanPosition", at);
            }
            return res;
        });
    }

    static JsonObject prices() { return obj("prices"); }

    static JsonArray areas(JsonObject me) {
        if (!me.has("distanceAreas")) me.add("distanceAreas", new JsonArray());
        return me.getAsJsonArray("distanceAreas");
    }

    static JsonObject area(JsonObject me, JsonElement id) {
        for (JsonElement e : areas(me)) if (id != null && e.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) return e.getAsJsonObject();
        throw new Fail("250005", "服务地区不存在");
    }

    static String level(JsonObject me) {
        return detail(me).has("priorityLevelScore") ? detail(me).get("priorityLevelScore").getAsString() : "0";
    }

    static BigDecimal price(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsBigDecimal() : BigDecimal.ZERO; }

    /** Artisans whose receive-order centre is in my district and whose install price is below mine. */
    static int lower(JsonObject me) {
        int n = 0;
        JsonElement district = me.getAsJsonObject("auth").get("districtId");
        for (JsonElement e : db.getAsJsonArray("accounts")) {
            JsonObject d = detail(e.getAsJsonObject());
            if (d != detail(me) && d.has("orderPrice") && district != null && district.equals(e.getAsJsonObject().getAsJsonObject("auth").get("districtId"))
                    && price(d, "orderPrice").compareTo(price(detail(me), "orderPrice")) < 0) n++;
        }
        return n;
    }

    /** Artisans serving the district of my area for less. */
    static int lower(JsonObject me, JsonObject area) {
        int n = 0;
        for (JsonElement e : db.getAsJsonArray("accounts")) {
            if (e.getAsJsonObject() == me) continue;
            for (JsonElement o : areas(e.getAsJsonObject())) {
                JsonObject a = o.getAsJsonObject();
                if (a.get("districtId").equals(area.get("districtId")) && price(a, "servicePrice").compareTo(price(area, "servicePrice")) < 0) n++;
            }
        }
        return n;
    }

    /** The price changes left this month. */
    static int changesLeft(JsonObject me) {
        YearMonth now = YearMonth.now();
        int n = prices().get("modifyPerMonth").getAsInt();
        for (JsonElement e : prices().getAsJsonArray("changes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("artisanId").equals(detail(me).get("id"))
                    && YearMonth.from(Instant.ofEpochMilli(c.get("time").getAsLong()).atZone(ZoneId.systemDefault())).equals(now)) n--;
        }
        return Math.max(0, n);
    }

    static void change(JsonObject me, String kind, BigDecimal price) {
        if (changesLeft(me) <= 0) throw new Fail("250002", "本月修改次数已用完");
        JsonObject c = with("artisanId", detail(me).get("id"));
        c.addProperty("kind", kind);
        c.addProperty("price", price);
        c.addProperty("time", System.currentTimeMillis());
        prices().getAsJsonArray("changes").add(c);
    }

    static BigDecimal amount(String s) {
        try { return new BigDecimal(s); } catch (Exception e) { throw new Fail("250001", "请输入正确的金额"); }
    }

    /** A remote fee: not negative, and with my install price within the platform's maximum. */
    static BigDecimal remote(JsonObject me, String s) {
        BigDecimal price = amount(s);
        if (price.signum() < 0) throw new Fail("250001", "请输入正确的金额");
        if (price.add(price(detail(me), "orderPrice")).compareTo(prices().get("maxDistanceAreaPrice").getAsBigDecimal()) > 0) throw new Fail("250004", "远程费价格超过平台标准");
        return price;
    }

    static JsonObject district(String id) {
        for (JsonElement p : db.getAsJsonArray("locations")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("districts")) if (d.getAsJsonObject().get("value").getAsString().equals(id)) return d.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject province(String cityId) {
        for (JsonElement p : db.getAsJsonArray("locations")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) if (c.getAsJsonObject().get("value").getAsString().equals(cityId)) return p.getAsJsonObject();
        }
        return null;
    }
}
