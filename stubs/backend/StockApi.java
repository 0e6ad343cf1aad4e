/*
 * Stand-in backend, vanes and parts stock: vane purchase and records, door / vane size, parts storage and deposit, apply / return, my parts.
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 * State: "vaneProducts" (the vanes on sale), "vaneExpress" (postage and the total from which it is
 * free), "vaneOrders" (sale orders: receiver, products, prices, status); the wallet is WalletApi's. An order product's "vaneEnv" holds the
 * door / vane size to confirm; "vaneSizes" the sizes with their type. Parts: "spareParts" (the
 * catalogue), "masterStock" (the platform's stock), "storages" (manager, members, deposit, address,
 * inventory), "artisanParts" (parts an artisan took from a storage), "partsTransactions" (deposit),
 * "inventoryTransactions", "purchaseLists" / "returnedLists".
 */
import com.google.gson.*;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.*;

class StockApi extends Backend {
    static final String SALE = "/services/artisan/rs/spare/parts/sale", PARTS = "/services/artisan/rs/spare/parts";

    static void routes() {
        // Buy vanes: the products on sale, the receiver of the artisan's last sale order (or the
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
        // The vane notice of an artisan who buys his vanes: conformBuyCond (stock short, "please
        // restock") while his stock of a vane part ("artisanParts") is under the part's recommendAmount.
        on("GET ops " + SALE + "/guide/info/get", r -> {
            JsonElement me = detail(r.me()).get("id");
            boolean restock = false;
            for (JsonElement e : db.getAsJsonArray("spareParts")) {
                JsonObject part = e.getAsJsonObject();
                if (!"COUNTER_VANE".equals(str(part, "secondCategoryCode"))) continue;
                int stock = 0;
                for (JsonElement l : db.getAsJsonArray("artisanParts"))
                    if (me.equals(l.getAsJsonObject().get("artisanId")) && part.get("id").equals(l.getAsJsonObject().get("sparePartsId"))) stock += l.getAsJsonObject().get("amount").getAsInt();
                restock |= stock < part.get("recommendAmount").getAsInt();
            }
            return with("conformBuyCond", new JsonPrimitive(restock));
        });
        on("GET cbs /services/artisan/rs/wallet/usable/balance", r -> with("usableBalance", new JsonPrimitive(usable(r))));
        // payType 1: paid from the wallet at once; 2: the Alipay order string, the order stays unpaid.
        on("POST ops " + SALE + "/publish/order", r -> {
            JsonObject me = r.me(), o = saleOrder(me, str(r.body, "saleOrderId"));
            if (!"WAITING_PAY".equals(str(o, "statusCode"))) throw new Fail("300106", "订单当前状态不能支付");
            int type = opt(r.body, "payType") == null ? 0 : r.body.get("payType").getAsInt();
            BigDecimal total = o.get("totalPrice").getAsBigDecimal();
            if (type == 1) {
                if (usable(r).compareTo(total) < 0) throw new Fail("300107", "钱包可用余额不足");
                JsonObject wallet = WalletApi.wallet(r);
                wallet.addProperty("balance", wallet.get("balance").getAsBigDecimal().subtract(total));
                WalletApi.record(wallet, "SPARE_PARTS_SALE", "支出", "导向片采购", total.negate());
                o.addProperty("paymentTime", now());
                status(o, "WAITING_DELIVER", "待发货");
                return new JsonObject();
            }
            if (type != 2) throw new Fail("300108", "请选择支付方式");
            return with("paymentInfo", new JsonPrimitive("app_id=local&biz_content=" + o.get("saleOrderId").getAsString() + "&total_amount=" + total));
        });
        // Vane sale records: the artisan's sale orders, newest first, paged; one order; cancel.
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
        // Door / vane size: the products of the artisan's orders whose size is to confirm (unconfirmedVanes,
        // as the home shortcut counts them); its env; the type of a size ("vaneSizes"); the change.
        on("GET ops /services/artisan/rs/order/current/env/need/confirm/door/info/order", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject order : myOrders(r)) {
                for (JsonObject p : unconfirmedVanes(order)) {
                    JsonObject env = p.getAsJsonObject("vaneEnv");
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
        // Parts storage: the storages the artisan manages ("storages": deposit, postage-free amount,
        // inventory of catalogue parts "spareParts"), their deposit and inventory transactions
        // ("partsTransactions", "inventoryTransactions"), recharge orders, purchase / return lists.
        on("GET cbs " + PARTS + "/all/storage", r -> {
            JsonObject me = r.me();
            JsonArray list = new JsonArray();
            for (JsonObject st : storages(me, "true".equals(r.p.get("storageManage")))) {
                JsonObject vo = with("label", st.get("name"));
                vo.add("value", st.get("id"));
                list.add(vo);
            }
            return with("storages", list);
        });
        on("GET cbs " + PARTS + "/storage/deposit/info", r -> {
            BigDecimal total = BigDecimal.ZERO, remain = BigDecimal.ZERO;
            int num = 0;
            for (JsonObject st : storages(r.me(), true)) {
                total = total.add(st.get("depositTotal").getAsBigDecimal());
                remain = remain.add(st.get("depositAvailable").getAsBigDecimal());
                for (JsonElement i : st.getAsJsonArray("inventory")) num += i.getAsJsonObject().get("amount").getAsInt();
            }
            JsonObject res = with("depositTotalAmount", new JsonPrimitive(total));
            res.addProperty("depositRemainAmount", remain);
            res.addProperty("inventoryTotalNum", num);
            return res;
        });
        // The deposit page reads both the amounts and the counts per category from this one answer.
        on("GET cbs " + PARTS + "/storage/deposit", r -> {
            JsonObject st = storage(r.me(), r.p.get("storageId")), res = new JsonObject();
            res.add("depositAmount", st.get("depositAvailable"));
            res.add("depositTotalAmount", st.get("depositTotal"));
            res.add("freePostAmount", st.get("freePostAmount"));
            Map<String, Integer> counts = new HashMap<>();
            int total = 0;
            for (JsonElement e : st.getAsJsonArray("inventory")) {
                int n = e.getAsJsonObject().get("amount").getAsInt();
                counts.merge(str(part(str(e.getAsJsonObject(), "sparePartsId")), "secondCategoryCode"), n, Integer::sum);
                total += n;
            }
            res.addProperty("lockBodyNum", String.valueOf(counts.getOrDefault("LOCK_BODY", 0)));
            res.addProperty("counterVaneNum", String.valueOf(counts.getOrDefault("COUNTER_VANE", 0)));
            res.addProperty("faceplateNum", String.valueOf(counts.getOrDefault("FACEPLATE", 0)));
            res.addProperty("otherNum", String.valueOf(counts.getOrDefault("OTHER", 0)));
            res.addProperty("totalNum", String.valueOf(total));
            res.addProperty("warned", total < st.get("warnBelow").getAsInt());
            return res;
        });
        on("POST cbs " + PARTS + "/storage/deposit/amount/transaction", r -> transactions(r, false));
        on("POST cbs " + PARTS + "/storage/deposit/total/amount/transaction", r -> transactions(r, true));
        on("POST cbs " + PARTS + "/managment/inventory/transaction/search", r -> {
            JsonObject st = storage(r.me(), str(r.body, "toStorageId"));
            return inventoryHistory(e -> st.get("id").equals(e.get("storageId")), r.body);
        });
        on("POST cbs " + PARTS + "/inventory/transaction/search", r -> {
            JsonElement me = detail(r.me()).get("id");
            return inventoryHistory(e -> me.equals(e.get("artisanId")), r.body);
        });
        on("POST cbs " + PARTS + "/storage/deposit/recharge/parameter", r -> {
            JsonObject st = storage(r.me(), str(r.body, "storageId"));
            BigDecimal amount;
            try { amount = new BigDecimal(str(r.body, "rechargeAmount")); } catch (Exception e) { throw new Fail("300301", "充值金额不正确"); }
            if (amount.signum() <= 0) throw new Fail("300301", "充值金额不正确");
            JsonArray pending = st.has("pendingRecharges") ? st.getAsJsonArray("pendingRecharges") : new JsonArray();
            st.add("pendingRecharges", pending);
            String id = "CZ" + st.get("id").getAsString() + (pending.size() + 1);
            JsonObject o = with("id", new JsonPrimitive(id));
            o.addProperty("amount", amount);
            o.addProperty("createTime", now());
            status(o, "WAITING_PAY", "待支付");
            pending.add(o);
            return with("paymentInfo", new JsonPrimitive("app_id=local&biz_content=" + id + "&total_amount=" + amount));
        });
        on("POST cbs " + PARTS + "/team/purchase/list/search", r -> lists(r, "purchaseLists", "purchaseList"));
        on("POST cbs " + PARTS + "/team/returned/list/search", r -> lists(r, "returnedLists", "returnedList"));
        on("GET cbs " + PARTS + "/purchase/list/detail", r -> listDetail(r, "purchaseLists", r.p.get("purchaseListId")));
        on("GET cbs " + PARTS + "/returned/list/detail", r -> listDetail(r, "returnedLists", r.p.get("returnedListId")));
        // A leader applies to the platform's stock ("masterStock") for a storage, paid from the
        // storage's deposit, and returns a storage's parts; each makes a purchase / return list.
        on("POST cbs " + PARTS + "/master/storage/search", r -> {
            storage(r.me(), str(r.body, "storageId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("masterStock")) list.add(partVO(e.getAsJsonObject()));
            JsonObject res = with("spareParts", list);
            res.addProperty("storageArtisan", true);
            return res;
        });
        on("GET cbs " + PARTS + "/one/click/stock", r -> {
            JsonObject st = storage(r.me(), r.p.get("storageId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("masterStock")) {
                JsonObject vo = partVO(e.getAsJsonObject());
                int have = 0;
                for (JsonElement i : st.getAsJsonArray("inventory")) if (str(i.getAsJsonObject(), "sparePartsId").equals(str(vo, "id"))) have += i.getAsJsonObject().get("amount").getAsInt();
                vo.addProperty("recommendAmount", Math.max(0, vo.get("recommendAmount").getAsInt() - have));
                list.add(vo);
            }
            return with("spareParts", list);
        });
        on("GET cbs " + PARTS + "/storage/address/get", r -> {
            JsonObject a = storage(r.me(), r.p.get("storageId")).getAsJsonObject("address"), res = new JsonObject();
            for (String k : new String[]{"address", "consigneeMobile", "consigneeName", "completedStorageAddress"}) res.add(k, a.get(k));
            for (String k : new String[]{"province", "city", "district"}) {
                JsonObject vo = with("id", a.get(k + "Id"));
                vo.add("name", a.get(k + "Name"));
                res.add(k, vo);
            }
            res.addProperty("storageId", r.p.get("storageId"));
            return res;
        });
        on("POST cbs " + PARTS + "/team/apply", r -> {
            JsonObject me = r.me(), b = r.body, st = storage(me, str(b, "fromStorageId")), a = b.getAsJsonObject("address");
            if (a == null || opt(a, "consigneeName") == null || opt(a, "consigneeMobile") == null || opt(a, "districtId") == null || opt(a, "address") == null) {
                throw new Fail("300305", "收货地址不完整");
            }
            JsonArray applies = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : items(b)) {
                JsonObject want = e.getAsJsonObject(), stock = find(db.getAsJsonArray("masterStock"), "inventoryId", str(want, "inventoryId"));
                if (stock == null) throw new Fail("300303", "备件不存在");
                int n = want.get("sparePartsNum").getAsInt();
                if (n <= 0 || n > stock.get("amount").getAsInt()) throw new Fail("300306", part(str(stock, "sparePartsId")).get("name").getAsString() + "库存不足");
                total = total.add(part(str(stock, "sparePartsId")).get("outboundPrice").getAsBigDecimal().multiply(BigDecimal.valueOf(n)));
                applies.add(apply(applies.size() + 1, str(stock, "sparePartsId"), n, "进货"));
            }
            // The deposit rule: a purchase is paid from the storage's available deposit.
            BigDecimal available = st.get("depositAvailable").getAsBigDecimal();
            if (total.compareTo(available) > 0) throw new Fail("300307", "保证金可用额度不足，请先充值");
            for (JsonElement e : items(b)) {
                JsonObject stock = find(db.getAsJsonArray("masterStock"), "inventoryId", str(e.getAsJsonObject(), "inventoryId"));
                stock.addProperty("amount", stock.get("amount").getAsInt() - e.getAsJsonObject().get("sparePartsNum").getAsInt());
            }
            st.add("address", a);
            st.addProperty("depositAvailable", available.subtract(total));
            String id = "JH" + (1601001 + db.getAsJsonArray("purchaseLists").size());
            depositChange(st, "PURCHASE", "进货", id, total.negate());
            return with("id", new JsonPrimitive(newList(me, st, "purchaseLists", id, "WAITING_DELIVER", "待发货", total, applies)));
        });
        on("POST cbs " + PARTS + "/managment/inventory/search", r -> {
            JsonObject st = storage(r.me(), str(r.body, "toStorageId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : st.getAsJsonArray("inventory")) {
                JsonObject vo = partVO(e.getAsJsonObject());
                vo.add("toStorageId", st.get("id"));
                vo.add("toStorageName", st.get("name"));
                if (words(vo, r.body)) list.add(vo);
            }
            JsonObject res = with("storageId", st.get("id"));
            res.add("storageName", st.get("name"));
            res.add("inventorys", GSON.toJsonTree(page(list, r.body)));
            return res;
        });
        on("POST cbs " + PARTS + "/team/refund", r -> {
            JsonObject me = r.me(), st = storage(me, str(r.body, "fromStorageId"));
            JsonArray applies = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : items(r.body)) {
                JsonObject want = e.getAsJsonObject(), inv = find(st.getAsJsonArray("inventory"), "inventoryId", str(want, "inventoryId"));
                if (inv == null) throw new Fail("300303", "备件不存在");
                int n = want.get("sparePartsNum").getAsInt();
                if (n <= 0 || n > inv.get("amount").getAsInt()) throw new Fail("300306", part(str(inv, "sparePartsId")).get("name").getAsString() + "库存不足");
                total = total.add(part(str(inv, "sparePartsId")).get("outboundPrice").getAsBigDecimal().multiply(BigDecimal.valueOf(n)));
                applies.add(apply(applies.size() + 1, str(inv, "sparePartsId"), n, flag(want, "borrowedSpareParts") ? "借货备件" : "退货"));
            }
            for (JsonElement e : items(r.body)) {
                JsonObject want = e.getAsJsonObject(), inv = find(st.getAsJsonArray("inventory"), "inventoryId", str(want, "inventoryId"));
                int left = inv.get("amount").getAsInt() - want.get("sparePartsNum").getAsInt();
                inv.addProperty("amount", left);
                inventoryChange(st.get("id"), null, me, str(inv, "sparePartsId"), "OUTBOUND", "出库", "RETURN", "退货", want.get("sparePartsNum").getAsInt(), left);
            }
            String id = "TH" + (1601001 + db.getAsJsonArray("returnedLists").size());
            return with("id", new JsonPrimitive(newList(me, st, "returnedLists", id, "WAITING_RECEIVE", "待收货", total, applies)));
        });
        // My parts ("artisanParts": the parts an artisan took from a storage), a storage's parts,
        // taking parts from a storage and giving them back; the part categories.
        on("GET cbs /services/artisan/cd/resource/spare/parts/second/category", r -> {
            r.me();
            JsonArray list = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonElement e : db.getAsJsonArray("spareParts")) {
                JsonObject p = e.getAsJsonObject();
                if (!seen.add(str(p, "secondCategoryId"))) continue;
                JsonObject vo = with("label", p.get("secondCategoryName"));
                vo.addProperty("value", str(p, "secondCategoryId"));
                list.add(vo);
            }
            return with("secondCategorys", list);
        });
        on("POST cbs " + PARTS + "/artisan/spare/parts/search", r -> {
            JsonElement me = detail(r.me()).get("id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("artisanParts")) {
                JsonObject line = e.getAsJsonObject();
                if (!me.equals(line.get("artisanId")) || line.get("amount").getAsInt() <= 0) continue;
                JsonObject vo = partVO(line);
                vo.add("toStorageId", line.get("storageId"));
                vo.add("toStorageName", find(db.getAsJsonArray("storages"), "id", str(line, "storageId")).get("name"));
                if (words(vo, r.body) && category(vo, r.body)) list.add(vo);
            }
            return with("spareParts", GSON.toJsonTree(page(list, r.body)));
        });
        on("POST cbs " + PARTS + "/merchant/spare/parts/search", r -> {
            JsonObject st = storage(r.me(), str(r.body, "toStorageId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : st.getAsJsonArray("inventory")) {
                JsonObject vo = partVO(e.getAsJsonObject());
                if (vo.get("amount").getAsInt() > 0 && words(vo, r.body) && category(vo, r.body)) list.add(vo);
            }
            return with("spareParts", GSON.toJsonTree(page(list, r.body)));
        });
        on("POST cbs " + PARTS + "/apply", r -> {
            JsonObject me = r.me(), st = storage(me, str(r.body, "toStorageId"));
            for (JsonObject want : wanted(r.body)) {
                JsonObject inv = null;
                for (JsonElement e : st.getAsJsonArray("inventory")) {
                    JsonObject i = e.getAsJsonObject();
                    if (i.get("inventoryId").getAsString().equals(str(want, "inventoryId")) || str(i, "sparePartsId").equals(str(want, "sparePartsId"))) inv = i;
                }
                if (inv == null) throw new Fail("300303", "备件不存在");
                move(me, inv, mine(me, st, str(inv, "sparePartsId")), want.get("sparePartsNum").getAsInt(), st.get("id"), "APPLY", "师傅申领");
            }
            return new JsonObject();
        });
        on("POST cbs " + PARTS + "/refund", r -> {
            JsonObject me = r.me();
            for (JsonObject want : wanted(r.body)) {
                JsonObject line = find(db.getAsJsonArray("artisanParts"), "inventoryId", str(want, "inventoryId"));
                if (line == null || !detail(me).get("id").equals(line.get("artisanId"))) throw new Fail("300303", "备件不存在");
                JsonObject st = storage(me, str(line, "storageId")), inv = null;
                for (JsonElement e : st.getAsJsonArray("inventory")) if (str(e.getAsJsonObject(), "sparePartsId").equals(str(line, "sparePartsId"))) inv = e.getAsJsonObject();
                if (inv == null) {
                    inv = with("inventoryId", new JsonPrimitive("I" + st.get("id").getAsString().substring(2) + st.getAsJsonArray("inventory").size()));
                    inv.add("sparePartsId", line.get("sparePartsId"));
                    inv.addProperty("amount", 0);
                    st.getAsJsonArray("inventory").add(inv);
                }
                move(me, line, inv, want.get("sparePartsNum").getAsInt(), st.get("id"), "REFUND", "师傅退还");
            }
            return new JsonObject();
        });
    }

    /** The products whose door / vane size is still to confirm: of an order that needs its door info, with a vaneEnv not confirmed. */
    static List<JsonObject> unconfirmedVanes(JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        if (flag(order, "needConfirmDoorInfo")) for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject env = e.getAsJsonObject().getAsJsonObject("vaneEnv");
            if (env != null && !flag(env, "confirmed")) list.add(e.getAsJsonObject());
        }
        return list;
    }

    static boolean category(JsonObject vo, JsonObject b) {
        String c = str(b, "secondCategoryId");
        return c == null || c.equals(str(vo, "secondCategoryId"));
    }

    /** The parts asked for: the request itself, or its "sparePartsList". */
    static List<JsonObject> wanted(JsonObject b) {
        List<JsonObject> list = new ArrayList<>();
        if (b.has("sparePartsList") && !b.get("sparePartsList").isJsonNull()) for (JsonElement e : items(b)) list.add(e.getAsJsonObject());
        else list.add(b);
        return list;
    }

    /** The caller's line of a part from a storage, made when missing. */
    static JsonObject mine(JsonObject me, JsonObject st, String partId) {
        for (JsonElement e : db.getAsJsonArray("artisanParts")) {
            JsonObject l = e.getAsJsonObject();
            if (detail(me).get("id").equals(l.get("artisanId")) && st.get("id").equals(l.get("storageId")) && partId.equals(str(l, "sparePartsId"))) return l;
        }
        JsonArray all = db.getAsJsonArray("artisanParts");
        JsonObject l = with("inventoryId", new JsonPrimitive("P" + (160001 + all.size())));
        l.add("artisanId", detail(me).get("id"));
        l.add("storageId", st.get("id"));
        l.addProperty("sparePartsId", partId);
        l.addProperty("amount", 0);
        all.add(l);
        return l;
    }

    /** n parts from one line to another, refused past the count on hand; the storage's record. */
    static void move(JsonObject me, JsonObject from, JsonObject to, int n, JsonElement storageId, String type, String typeName) {
        int have = from.get("amount").getAsInt();
        if (n <= 0 || n > have) throw new Fail("300306", part(str(from, "sparePartsId")).get("name").getAsString() + "库存不足");
        from.addProperty("amount", have - n);
        to.addProperty("amount", to.get("amount").getAsInt() + n);
        boolean out = "APPLY".equals(type);
        inventoryChange(storageId, detail(me).get("id"), me, str(from, "sparePartsId"), out ? "OUTBOUND" : "INBOUND", out ? "出库" : "入库", type, typeName, n,
                (out ? from : to).get("amount").getAsInt());
    }

    static JsonArray items(JsonObject b) {
        JsonArray a = b.has("sparePartsList") ? b.getAsJsonArray("sparePartsList") : new JsonArray();
        if (a.size() == 0) throw new Fail("300308", "请选择备件");
        return a;
    }

    /** A stock or inventory line as the app's FittingInfo: the catalogue part with the line's id and amount. */
    static JsonObject partVO(JsonObject line) {
        JsonObject vo = part(str(line, "sparePartsId")).deepCopy();
        vo.add("inventoryId", line.get("inventoryId"));
        vo.add("amount", line.get("amount"));
        vo.addProperty("borrowedSpareParts", flag(line, "borrowed"));
        return vo;
    }

    static boolean words(JsonObject vo, JsonObject b) {
        String w = str(b, "keyWords");
        return w == null || str(vo, "name").contains(w) || str(vo, "goodsNumber").contains(w);
    }

    static JsonObject apply(int id, String partId, int n, String type) {
        JsonObject p = part(partId), a = with("id", new JsonPrimitive(id));
        a.addProperty("amount", n);
        a.add("sparePartsName", p.get("name"));
        a.add("sparePartsGoodsNumber", p.get("goodsNumber"));
        a.add("sparePartsOutboundPrice", p.get("outboundPrice"));
        a.add("sparePartsSpecification", p.get("specification"));
        a.add("sparePartsModelNumber", p.get("modelNumber"));
        a.addProperty("applyTypeDescriptionName", type);
        return a;
    }

    static String newList(JsonObject me, JsonObject st, String key, String id, String code, String name, BigDecimal total, JsonArray applies) {
        JsonObject l = with("id", new JsonPrimitive(id));
        l.add("storageId", st.get("id"));
        l.addProperty("applyStatusCode", code);
        l.addProperty("applyStatusName", name);
        l.addProperty("applyTime", now());
        l.addProperty("totalOutboundPrice", total);
        l.add("applicantName", detail(me).get("name"));
        l.add("applies", applies);
        db.getAsJsonArray(key).add(l);
        return id;
    }

    static void depositChange(JsonObject st, String code, String name, String listId, BigDecimal change) {
        JsonArray all = db.getAsJsonArray("partsTransactions");
        JsonObject t = with("id", new JsonPrimitive(160001 + all.size()));
        t.add("storageId", st.get("id"));
        t.addProperty("typeCode", code);
        t.addProperty("typeName", name);
        t.addProperty("purchaseReturnedListId", listId);
        t.addProperty("createTime", now());
        t.addProperty("changeDepositAmount", change);
        t.add("afterDepositAmount", st.get("depositAvailable"));
        all.add(t);
    }

    static void inventoryChange(JsonElement storageId, JsonElement artisanId, JsonObject me, String partId, String cat, String catName, String type, String typeName, int n, int left) {
        JsonArray all = db.getAsJsonArray("inventoryTransactions");
        JsonObject t = with("id", new JsonPrimitive(160101 + all.size()));
        t.add("storageId", storageId);
        if (artisanId != null) t.add("artisanId", artisanId);
        t.addProperty("sparePartsId", partId);
        t.addProperty("applyCategoryCode", cat);
        t.addProperty("applyCategoryName", catName);
        t.addProperty("applyTypeCode", type);
        t.addProperty("applyTypeName", typeName);
        t.addProperty("applyAmount", n);
        t.addProperty("remainAmount", left);
        t.addProperty("createTime", now());
        t.add("applicantName", detail(me).get("name"));
        t.add("processorName", detail(me).get("name"));
        all.add(t);
    }

    static List<JsonObject> storages(JsonObject me, boolean managed) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement id = detail(me).get("id");
        for (JsonElement e : db.getAsJsonArray("storages")) {
            JsonObject st = e.getAsJsonObject();
            if (id.equals(st.get("managerId")) || !managed && st.getAsJsonArray("members").contains(id)) list.add(st);
        }
        return list;
    }

    static JsonObject storage(JsonObject me, String id) {
        for (JsonObject st : storages(me, false)) if (st.get("id").getAsString().equals(id)) return st;
        throw new Fail("300302", "仓库不存在");
    }

    static JsonObject part(String id) {
        JsonObject p = find(db.getAsJsonArray("spareParts"), "id", id);
        if (p == null) throw new Fail("300303", "备件不存在");
        return p;
    }

    static JsonObject transactions(Req r, boolean rechargesOnly) {
        JsonElement st = storage(r.me(), str(r.body, "storageId")).get("id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("partsTransactions")) {
            JsonObject t = e.getAsJsonObject();
            if (st.equals(t.get("storageId")) && (!rechargesOnly || "RECHARGE".equals(str(t, "typeCode")))) found.add(0, t);
        }
        return with("transactionList", GSON.toJsonTree(page(found, r.body)));
    }

    static JsonObject inventoryHistory(java.util.function.Predicate<JsonObject> mine, JsonObject b) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("inventoryTransactions")) {
            JsonObject t = e.getAsJsonObject();
            if (!mine.test(t)) continue;
            JsonObject vo = t.deepCopy();
            vo.add("sparePartsVO", part(str(t, "sparePartsId")));
            found.add(0, vo);
        }
        return with("sparePartsInventoryTransaction", GSON.toJsonTree(page(found, b)));
    }

    static JsonObject lists(Req r, String key, String field) {
        JsonElement st = storage(r.me(), str(r.body, "storageId")).get("id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(key)) {
            JsonObject l = e.getAsJsonObject();
            if (!st.equals(l.get("storageId"))) continue;
            JsonObject vo = with("id", l.get("id"));
            for (String k : new String[]{"applyStatusCode", "applyStatusName", "applyTime", "totalOutboundPrice"}) vo.add(k, l.get(k));
            found.add(0, vo);
        }
        return with(field, GSON.toJsonTree(page(found, r.body)));
    }

    static JsonObject listDetail(Req r, String key, String id) {
        JsonObject l = find(db.getAsJsonArray(key), "id", id);
        if (l == null) throw new Fail("300304", "单据不存在");
        JsonObject res = l.deepCopy();
        res.add("applyStorageName", storage(r.me(), str(l, "storageId")).get("name"));
        return res;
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

    /** The wallet's balance (WalletApi's "wallet") less its monthly bills not yet withdrawn. */
    static BigDecimal usable(Req r) {
        JsonObject w = WalletApi.wallet(r);
        BigDecimal usable = w.get("balance").getAsBigDecimal();
        for (JsonElement b : w.getAsJsonArray("monthlyBills")) {
            if ("WAITING_WITHDRAW_CASH".equals(str(b.getAsJsonObject(), "statusCode"))) usable = usable.subtract(b.getAsJsonObject().get("totalBalance").getAsBigDecimal());
        }
        return usable;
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


    static void status(JsonObject o, String code, String name) {
        o.addProperty("statusCode", code);
        o.addProperty("statusName", name);
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
