/*
 * Stand-in backend, vanes and parts stock: vane purchase and records, door / vane size, parts storage and deposit, apply / return, my parts (jobs F1-F3, G8-G10).
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 * State: "vaneProducts" (the vanes on sale), "vaneExpress" (postage and the total from which it is
 * free), "vaneOrders" (sale orders: receiver, products, prices, status); the wallet's usable balance
 * is the account's "wallet" balance less its unsettled monthly bill. An order product's "vaneEnv" holds the
 * door / vane size to confirm; "vaneSizes" the sizes with their type.
 */
import com.google.gson.*;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.*;

class StockApi extends Backend {
    static final String SALE = "/services/artisan/rs/spare/parts/sale";

    static void routes() {
        // F1 buy vanes: the products on sale, the receiver of the artisan's last sale order (or the
        // account's), a new sale order priced here, its payment from the wallet or online.
        on("GET ops " + SALE + "/counterVane/product", r -> {
            r.me();
            return with("products", db.getAsJsonArray("vaneProducts").deepCopy());
        });
        on("GET ops " + SALE + "/receiver/info", r -> {
            JsonObject me = r.me(), res = new JsonObject();
            JsonObject last = null;
            for (JsonObject o : vaneOrders(me)) last = o;
            JsonObject from = last != null ? last : me.has("receiver") ? me.getAsJsonObject("receiver") : new JsonObject();
            for (String k : new String[]{"provinceId", "provinceName", "cityId", "cityName", "districtId", "districtName", "address"}) {
                if (from.has(k)) res.add(k, from.get(k));
            }
            res.add("name", last != null ? last.get("name") : detail(me).get("name"));
            res.add("mobile", last != null ? last.get("mobile") : detail(me).get("mobile"));
            return res;
        });
        on("POST ops " + SALE + "/create/order", r -> {
            JsonObject me = r.me(), b = r.body, o = new JsonObject();
            for (String k : new String[]{"name", "mobile", "districtId", "address"}) {
                if (opt(b, k) == null) throw new Fail("300101", "收货信息不完整");
            }
            JsonArray items = b.has("products") ? b.getAsJsonArray("products") : new JsonArray(), products = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            boolean free = true;
            for (JsonElement e : items) {
                JsonObject want = e.getAsJsonObject(), p = find(db.getAsJsonArray("vaneProducts"), "id", str(want, "id"));
                int n = opt(want, "number") == null ? 0 : want.get("number").getAsInt();
                if (p == null) throw new Fail("300102", "商品不存在");
                if (n <= 0) throw new Fail("300103", "商品数量不正确");
                JsonObject line = p.deepCopy();
                line.addProperty("number", n);
                products.add(line);
                total = total.add(p.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(n)));
                free &= flag(p, "freeExpress");
            }
            if (products.size() == 0) throw new Fail("300104", "请选择商品");
            JsonObject express = obj("vaneExpress");
            BigDecimal postage = free || total.compareTo(express.get("freeFrom").getAsBigDecimal()) >= 0 ? BigDecimal.ZERO : express.get("price").getAsBigDecimal();
            JsonArray all = db.getAsJsonArray("vaneOrders");
            o.addProperty("saleOrderId", "S" + (1601001 + all.size()));
            o.add("artisanId", detail(me).get("id"));
            for (String k : new String[]{"name", "mobile", "provinceId", "provinceName", "cityId", "cityName", "districtId", "districtName", "address"}) {
                if (opt(b, k) != null) o.add(k, b.get(k));
            }
            o.add("products", products);
            o.addProperty("expressPrice", postage);
            o.addProperty("totalPrice", total.add(postage));
            o.addProperty("createTime", now());
            status(o, "WAITING_PAY", "待支付");
            all.add(o);
            return with("saleOrderId", o.get("saleOrderId"));
        });
        on("GET cbs /services/artisan/rs/wallet/usable/balance", r -> with("usableBalance", new JsonPrimitive(usable(r.me()))));
        // payType 1: paid from the wallet at once; 2: the Alipay order string, the order stays unpaid.
        on("POST ops " + SALE + "/publish/order", r -> {
            JsonObject me = r.me(), o = saleOrder(me, str(r.body, "saleOrderId"));
            if (!"WAITING_PAY".equals(str(o, "statusCode"))) throw new Fail("300106", "订单当前状态不能支付");
            int type = opt(r.body, "payType") == null ? 0 : r.body.get("payType").getAsInt();
            BigDecimal total = o.get("totalPrice").getAsBigDecimal();
            if (type == 1) {
                if (usable(me).compareTo(total) < 0) throw new Fail("300107", "钱包可用余额不足");
                JsonObject wallet = me.getAsJsonObject("wallet");
                wallet.addProperty("balance", wallet.get("balance").getAsBigDecimal().subtract(total));
                o.addProperty("paymentTime", now());
                status(o, "WAITING_DELIVER", "待发货");
                return new JsonObject();
            }
            if (type != 2) throw new Fail("300108", "请选择支付方式");
            return with("paymentInfo", new JsonPrimitive("app_id=local&biz_content=" + o.get("saleOrderId").getAsString() + "&total_amount=" + total));
        });
        // F2 vane sale records: the artisan's sale orders, newest first, paged; one order; cancel.
        on("POST ops " + SALE + "/search/order", r -> {
            List<JsonObject> mine = vaneOrders(r.me());
            Collections.reverse(mine);
            JsonArray list = new JsonArray();
            for (JsonObject o : page(mine, r.body)) {
                JsonObject s = with("id", o.get("saleOrderId"));
                for (String k : new String[]{"statusCode", "statusName", "createTime"}) s.add(k, o.get(k));
                s.addProperty("totalPrice", o.get("totalPrice").getAsBigDecimal().setScale(2).toPlainString());
                list.add(s);
            }
            return with("saleOrders", list);
        });
        on("GET ops " + SALE + "/order", r -> saleOrder(r.me(), r.p.get("saleOrderId")).deepCopy());
        on("POST ops " + SALE + "/cancel/order", r -> {
            JsonObject o = saleOrder(r.me(), r.p.get("saleOrderId"));
            if (!"WAITING_PAY".equals(str(o, "statusCode"))) throw new Fail("300109", "订单当前状态不能取消");
            status(o, "CANCELED", "已取消");
            return new JsonObject();
        });
        // F3 door / vane size: each product of the artisan's orders with a "vaneEnv" (the customer's door
        // and vane) that is not confirmed yet; its env; the type of a size ("vaneSizes"); the change.
        on("GET ops /services/artisan/rs/order/current/env/need/confirm/door/info/order", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject order : myOrders(r)) {
                if (!flag(order, "needConfirmDoorInfo")) continue;
                for (JsonElement e : order.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject(), env = p.getAsJsonObject("vaneEnv");
                    if (env == null || flag(env, "confirmed")) continue;
                    JsonObject vo = with("orderId", order.get("orderId"));
                    vo.add("orderProductId", p.get("id"));
                    vo.add("productName", p.get("name"));
                    vo.add("customerName", order.get("customerName"));
                    vo.add("customerMobile", order.get("customerMobile"));
                    vo.add("productServingNote", env.get("note"));
                    JsonArray items = new JsonArray();
                    item(items, "门厚", str(env, "doorThickness"));
                    item(items, "导向片尺寸", str(env, "counterVaneItemValue"));
                    item(items, "导向片形状", env.has("counterHeaderRound") ? flag(env, "counterHeaderRound") ? "圆头" : "方头" : null);
                    item(items, "导向片孔数", env.has("counterHoleSingle") ? flag(env, "counterHoleSingle") ? "单孔" : "双孔" : null);
                    vo.add("envItemVOS", items);
                    list.add(vo);
                }
            }
            return with("orders", list);
        });
        on("GET ops /services/artisan/rs/order/current/env/info", r -> {
            JsonObject order = envOrder(r, r.p.get("orderId")), res = env(order, r.p.get("orderProductId")).deepCopy();
            res.remove("confirmed");
            res.add("orderStatus", order.get("statusCode"));
            return res;
        });
        on("GET cbs /services/artisan/rs/serving/counterVane/size", r -> {
            r.me();
            JsonArray sizes = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("vaneSizes")) {
                JsonObject s = with("label", e.getAsJsonObject().get("label"));
                s.add("value", e.getAsJsonObject().get("value"));
                sizes.add(s);
            }
            return with("sizeList", sizes);
        });
        on("POST ops /services/artisan/rs/order/current/env/vane/size/Type/judge", r -> {
            env(envOrder(r, str(r.body, "orderId")), str(r.body, "orderProductId"));
            JsonObject size = find(db.getAsJsonArray("vaneSizes"), "value", str(r.body, "counterVaneItemId"));
            if (size == null) throw new Fail("300201", "请选择导向片尺寸");
            JsonObject res = with("typeCode", size.get("typeCode"));
            res.add("typeName", size.get("typeName"));
            res.addProperty("specialMerchantProduct", false);
            return res;
        });
        on("POST ops /services/artisan/rs/order/current/env/modify", r -> {
            JsonObject b = r.body, order = envOrder(r, str(b, "orderId")), env = env(order, str(b, "orderProductId"));
            String hint = str(b, "hintTypeCode");
            if ("CONFIRM_VANE_SIZE".equals(hint)) {
                if (find(db.getAsJsonArray("vaneSizes"), "value", str(b, "counterVaneItemId")) == null) throw new Fail("300201", "请选择导向片尺寸");
                if (opt(b, "counterHeaderRound") == null || opt(b, "counterHoleSingle") == null) throw new Fail("300202", "请选择导向片形状和孔数");
                for (String k : new String[]{"counterVaneItemId", "counterVaneItemValue", "counterHeaderRound", "counterHoleSingle", "doorThickness", "note"}) {
                    if (opt(b, k) != null) env.add(k, b.get(k));
                }
            } else if (!"WAITING_CUSTOMER_PROVIDER_SIZE".equals(hint) && !"HAS_VANE_TO_SERVING".equals(hint)) {
                throw new Fail("300203", "未知的操作");
            }
            env.addProperty("hintTypeCode", hint);
            env.addProperty("confirmed", !"WAITING_CUSTOMER_PROVIDER_SIZE".equals(hint));
            boolean waiting = false;
            for (JsonElement e : order.getAsJsonArray("products")) {
                JsonObject other = e.getAsJsonObject().getAsJsonObject("vaneEnv");
                waiting |= other != null && !flag(other, "confirmed");
            }
            order.addProperty("needConfirmDoorInfo", waiting);
            return new JsonObject();
        });
    }

    static void item(JsonArray items, String name, String value) {
        JsonObject i = with("name", new JsonPrimitive(name));
        i.addProperty("value", value);
        items.add(i);
    }

    static JsonObject envOrder(Req r, String orderId) {
        for (JsonObject o : myOrders(r)) if (o.get("orderId").getAsString().equals(orderId)) return o;
        throw new Fail("300204", "工单不存在");
    }

    static JsonObject env(JsonObject order, String productId) {
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsString().equals(productId) && p.has("vaneEnv")) return p.getAsJsonObject("vaneEnv");
        }
        throw new Fail("300205", "该产品无需确认尺寸");
    }

    static List<JsonObject> vaneOrders(JsonObject me) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement o : db.getAsJsonArray("vaneOrders")) {
            if (detail(me).get("id").equals(o.getAsJsonObject().get("artisanId"))) mine.add(o.getAsJsonObject());
        }
        return mine;
    }

    static JsonObject saleOrder(JsonObject me, String id) {
        for (JsonObject o : vaneOrders(me)) if (o.get("saleOrderId").getAsString().equals(id)) return o;
        throw new Fail("300105", "订单不存在");
    }

    static BigDecimal usable(JsonObject me) {
        JsonObject w = me.has("wallet") ? me.getAsJsonObject("wallet") : new JsonObject();
        BigDecimal balance = w.has("balance") ? w.get("balance").getAsBigDecimal() : BigDecimal.ZERO;
        return balance.subtract(w.has("monthlyBill") ? w.get("monthlyBill").getAsBigDecimal() : BigDecimal.ZERO);
    }

    static List<JsonObject> page(List<JsonObject> all, JsonObject b) {
        int size = opt(b, "pageSize") == null ? 10 : Math.max(1, b.get("pageSize").getAsInt());
        int from = Math.min(all.size(), (opt(b, "pageNumber") == null ? 0 : Math.max(0, b.get("pageNumber").getAsInt() - 1)) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonElement e : a) if (v != null && v.equals(str(e.getAsJsonObject(), k))) return e.getAsJsonObject();
        return null;
    }

    static String str(JsonObject o, String k) { return opt(o, k) == null ? null : o.get(k).getAsString(); }

    static void status(JsonObject o, String code, String name) {
        o.addProperty("statusCode", code);
        o.addProperty("statusName", name);
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
