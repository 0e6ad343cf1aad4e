/*
 * Stand-in backend, prices and fees: addition fees, surcharge, counter-vane use, monitoring fees, prices, service areas, radius, partner application, team area.
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 * Area state: "fees" (merchant id -> addition-fee types, surcharge and counter-vane types, HaiKang charge items); per order: additionFeeApplies (as CompleteApi
 * reads them), extraChargeApplyVO, counterVaneUsedApplyVO, haikangChargeItems.
 */
import com.google.gson.*;

import java.math.BigDecimal;
import java.util.*;

class FeesApi extends Backend {
    static final List<String> SURCHARGE_EDITABLE = Arrays.asList("WAITING_APPLYING", "WAITING_CUSTOMER_PAY", "FAILED", "APPLY_FAILED");

    static void routes() {
        // Addition fees: the types the order's merchant offers, applied for with a picture each;
        // customer-paid types wait for the customer's payment, the others for the audit.
        on("POST ops /services/v2/artisan/rs/addition/fee/order/available", r -> {
            JsonObject order = CompleteApi.constructing(r, CompleteApi.str(r.body, "orderId"));
            return with("result", types(order).deepCopy());
        });
        on("POST ops /services/v2/artisan/rs/addition/fee/order/apply", r -> {
            JsonObject order = CompleteApi.constructing(r, CompleteApi.str(r.body, "orderId"));
            JsonArray items = r.body.has("items") ? r.body.getAsJsonArray("items") : new JsonArray();
            if (items.size() == 0) throw new Fail("301001", "请选择附加费类型");
            JsonArray added = new JsonArray();
            boolean customerPay = false;
            int id = 0;
            for (JsonElement o : db.getAsJsonArray("orders"))
                for (JsonObject a : CompleteApi.applies(o.getAsJsonObject())) id = Math.max(id, a.get("id").getAsInt());
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject(), type = null;
                for (JsonElement t : types(order)) if (t.getAsJsonObject().get("id").equals(item.get("typeId"))) type = t.getAsJsonObject();
                if (type == null) throw new Fail("301002", "附加费类型不存在");
                int n = opt(item, "applyNumber") == null ? 0 : item.get("applyNumber").getAsInt();
                if (n <= 0) throw new Fail("301003", "申请数量必须大于0");
                if (opt(item, "applyPictureUrl") == null) throw new Fail("301004", "请上传「" + CompleteApi.str(type, "name") + "」的申请图片");
                boolean customer = "CUSTOMER".equalsIgnoreCase(CompleteApi.str(type, "paymentChannel"));
                customerPay |= customer;
                BigDecimal amount = type.get("basePrice").getAsBigDecimal().multiply(BigDecimal.valueOf(n));
                JsonObject apply = with("id", new JsonPrimitive(++id));
                apply.add("artisanId", order.get("artisanId"));
                apply.add("orderId", order.get("orderId"));
                apply.addProperty("applyTime", CompleteApi.now());
                apply.addProperty("applyStatus", customer ? "WAITING_CUSTOMER_PAY" : "WAITING_AUDIT");
                apply.addProperty("applyStatusName", customer ? "待客户支付" : "待审核");
                apply.addProperty("applyNumber", n);
                apply.add("applyPictureUrl", item.get("applyPictureUrl"));
                apply.addProperty("applyAmount", amount);
                apply.addProperty("totalAmount", amount);
                apply.add("additionalFeeType", type.deepCopy());
                added.add(apply);
            }
            if (!order.has("additionFeeApplies")) order.add("additionFeeApplies", new JsonArray());
            order.getAsJsonArray("additionFeeApplies").addAll(added);
            if (customerPay) order.addProperty("needCustomerPayAdditionFee", true);
            return with("needCustomerPay", new JsonPrimitive(customerPay));
        });
        // The order's fee applications (also read by the customer-pay screen and the order's routing), and
        // deleting one still pending.
        on("POST ops /services/v2/artisan/rs/addition/fee/order/records", r -> {
            JsonObject order = CompleteApi.mine(r, CompleteApi.str(r.body, "orderId"));
            JsonObject res = with("orderStatusCode", order.get("statusCode"));
            res.add("result", GSON.toJsonTree(CompleteApi.applies(order)));
            return res;
        });
        on("POST ops /services/v2/artisan/rs/addition/fee/order/delete", r -> {
            for (JsonObject order : myOrders(r)) for (JsonObject a : CompleteApi.applies(order)) {
                if (!a.get("id").equals(r.body.get("id"))) continue;
                String status = CompleteApi.str(a, "applyStatus");
                if (!status.equals("WAITING_CUSTOMER_PAY") && !status.equals("WAITING_AUDIT")) throw new Fail("301006", "该申请已审核，不能删除");
                order.getAsJsonArray("additionFeeApplies").remove(a);
                boolean waiting = false;
                for (JsonObject left : CompleteApi.applies(order)) waiting |= "WAITING_CUSTOMER_PAY".equals(CompleteApi.str(left, "applyStatus"));
                if (!waiting) order.addProperty("needCustomerPayAdditionFee", false);
                return new JsonObject();
            }
            throw new Fail("301005", "附加费申请不存在");
        });

        // Surcharge: the order's application (order.extraChargeApplyVO, as the order detail shows it) with
        // the types to pick; an application sent with pictures waits for the audit.
        on("GET ops /services/artisan/rs/order/current/extra/charge/item/get", r -> {
            JsonObject order = CompleteApi.mine(r, r.p.get("orderId")), vo = order.getAsJsonObject("extraChargeApplyVO");
            JsonObject res = with("extraChargeTypeVOS", obj("fees").get("surchargeTypes").deepCopy());
            if (vo != null) {
                res.add("statusCode", vo.get("applyStatusCode"));
                res.add("statusName", vo.get("applyStatusDescription"));
                for (String k : new String[]{"content", "note", "picUrls"}) if (vo.has(k)) res.add(k, vo.get(k));
            }
            return res;
        });
        on("POST ops /services/artisan/rs/order/current/extra/charge/item/apply", r -> {
            JsonObject order = CompleteApi.mine(r, CompleteApi.str(r.body, "orderId")), vo = order.getAsJsonObject("extraChargeApplyVO"), type = null;
            String status = CompleteApi.str(vo, "applyStatusCode");
            if (!status.isEmpty() && !SURCHARGE_EDITABLE.contains(status)) throw new Fail("301101", "加收申请" + CompleteApi.str(vo, "applyStatusDescription") + "，不能修改");
            for (JsonElement t : obj("fees").getAsJsonArray("surchargeTypes"))
                if (CompleteApi.str(t.getAsJsonObject(), "typeId").equals(CompleteApi.str(r.body, "typeId"))) type = t.getAsJsonObject();
            if (type == null) throw new Fail("301102", "请选择其中一项");
            JsonArray pics = r.body.has("picUrls") ? r.body.getAsJsonArray("picUrls") : new JsonArray();
            if (pics.size() == 0) throw new Fail("301103", "请至少上传一张图片");
            vo = with("applyStatusCode", new JsonPrimitive("APPLYING"));
            vo.addProperty("applyStatusDescription", "审核中");
            vo.add("content", type.get("typeName"));
            vo.add("totalApplyPrice", type.get("price"));
            vo.addProperty("applyDate", CompleteApi.now());
            vo.add("picUrls", pics);
            order.add("extraChargeApplyVO", vo);
            return with("needCustomerPay", new JsonPrimitive(false));
        });

        // Counter vane used: the order's application (order.counterVaneUsedApplyVO, as the order detail
        // shows it) with the vane types; one sent with pictures waits for the audit, a refused one may be sent again.
        on("GET ops /services/artisan/rs/counter/vane/detail/get", r -> {
            JsonObject order = CompleteApi.mine(r, r.p.get("orderId")), vo = order.getAsJsonObject("counterVaneUsedApplyVO");
            JsonObject res = with("types", obj("fees").get("counterVaneTypes").deepCopy());
            if (vo != null) for (String k : new String[]{"statusCode", "statusName", "typeId", "note", "picUrls"}) if (vo.has(k)) res.add(k, vo.get(k));
            return res;
        });
        on("POST ops /services/artisan/rs/counter/vane/used/apply", r -> {
            JsonObject order = CompleteApi.mine(r, CompleteApi.str(r.body, "orderId")), vo = order.getAsJsonObject("counterVaneUsedApplyVO"), type = null;
            if (!flag(order, "merchantCanUsedVane")) throw new Fail("301201", "本单不可使用导向片");
            if (vo != null && !"REFUSE".equals(CompleteApi.str(vo, "statusCode"))) throw new Fail("301202", "导向片使用申请" + CompleteApi.str(vo, "statusName") + "，不能重复申请");
            for (JsonElement t : obj("fees").getAsJsonArray("counterVaneTypes"))
                if (CompleteApi.str(t.getAsJsonObject(), "typeId").equals(CompleteApi.str(r.body, "vaneTypeId"))) type = t.getAsJsonObject();
            if (type == null) throw new Fail("301203", "请选择其中一项");
            JsonArray pics = r.body.has("picUrls") ? r.body.getAsJsonArray("picUrls") : new JsonArray();
            if (pics.size() == 0) throw new Fail("301204", "请上传至少一张图片");
            vo = with("typeId", type.get("typeId"));
            vo.add("typeName", type.get("typeName"));
            vo.add("price", type.get("price"));
            vo.add("awardPrice", type.get("awardPrice"));
            vo.add("picUrls", pics);
            vo.addProperty("applyTime", CompleteApi.now());
            vo.addProperty("statusCode", "APPLYING");
            vo.addProperty("statusName", "审核中");
            order.add("counterVaneUsedApplyVO", vo);
            return new JsonObject();
        });

        // HaiKang monitoring fees: the charge items to pick (counts start at 0), and the picked ones kept
        // on the order (order.haikangChargeItems, as the order detail hands them on), priced here.
        on("GET ops /services/v2/order/construct/haikang/charge/item", r -> {
            haiKang(r, r.p.get("orderId"));
            return with("itemTypes", obj("fees").get("haikangChargeItems").deepCopy());
        });
        on("POST ops /services/v2/order/construct/haikang/charge/item", r -> {
            JsonObject order = haiKang(r, CompleteApi.str(r.body, "orderId"));
            JsonArray kept = new JsonArray();
            if (r.body.has("chargeItems")) for (JsonElement e : r.body.getAsJsonArray("chargeItems")) {
                JsonObject item = e.getAsJsonObject(), type = null;
                for (JsonElement t : obj("fees").getAsJsonArray("haikangChargeItems"))
                    if (t.getAsJsonObject().get("itemNo").equals(item.get("itemNo"))) type = t.getAsJsonObject().deepCopy();
                if (type == null) throw new Fail("301302", "收费项目不存在");
                int n = opt(item, "num") == null ? 0 : item.get("num").getAsInt();
                if (n < 0) throw new Fail("301303", "数量不能小于0");
                if (n == 0) continue;
                type.addProperty("num", n);
                type.addProperty("amount", type.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(n)));
                kept.add(type);
            }
            order.add("haikangChargeItems", kept);
            return new JsonObject();
        });
    }

    /** The caller's HaiKang order waiting for its completion. */
    static JsonObject haiKang(Req r, String orderId) {
        JsonObject order = CompleteApi.constructing(r, orderId);
        if (!CompleteApi.str(order, "authenticationMerchantName").contains("海康")) throw new Fail("301301", "该工单不是海康工单");
        return order;
    }

    /** The addition-fee types of the order's merchant. */
    static JsonArray types(JsonObject order) {
        JsonObject all = obj("fees").getAsJsonObject("additionFeeTypes");
        String merchant = CompleteApi.str(order, "merchantId");
        return all.has(merchant) ? all.getAsJsonArray(merchant) : new JsonArray();
    }
}
