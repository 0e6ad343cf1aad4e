/*
 * Stand-in backend, vanes and parts stock: vane purchase and records, door / vane size, parts storage and deposit, apply / return, my parts (jobs F1-F3, G8-G10).
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 * State: "vaneProducts" (the vanes on sale), "vaneExpress" (postage and the total from which it is
 * free), "vaneOrders" (sale orders: receiver, products, prices, status); the wallet's usable balance
 * is the account's "wallet" balance less its unsettled monthly bill.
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
