/*
 * Stand-in backend, order exceptions, parts and products: interrupt, reject, assist, appeals, cancel, receipt, order parts, product detail, notes, old parts, YunDing parts.
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 * State of its own: "exceptions" (the return-order causes); per order "assistApplied", "artisanNote",
 * "returnCause" / "returnNote" (a returned order leaves the artisan's lists as RETURNED).
 */
import com.google.gson.*;

import java.util.*;

class ExceptionsApi extends Backend {
    static void routes() {
        // The platform is asked to assist with an order that is still running.
        on("POST ops /services/artisan/rs/order/current/assist", r -> {
            JsonObject order = running(r, id(r.body));
            if (flag(order, "assistApplied")) throw new Fail("101202", "已申请过协助，客服将尽快联系您");
            order.addProperty("assistApplied", true);
            System.out.println("assist requested for " + order.get("orderId").getAsString());
            return new JsonObject();
        });
        // An order whose deposit is still unpaid is cancelled.
        on("POST ops /services/artisan/rs/order/current/cancel", r -> {
            JsonObject order = DetailApi.order(r, id(r.body));
            if (!"WAITING_ARTISAN_PAY".equals(order.get("statusCode").getAsString())) throw new Fail("101401", "当前状态的工单不能取消");
            status(order, "CANCELED", "已取消");
            return new JsonObject();
        });
        // The shipped product has arrived; the order goes on to booking the visit.
        on("POST ops /services/artisan/rs/order/current/product/receive", r -> {
            JsonObject order = DetailApi.order(r, id(r.body));
            if (!"WAITING_RECEIVE".equals(order.get("statusCode").getAsString())) throw new Fail("101501", "当前状态的工单不能确认收货");
            status(order, "WAITING_COMMUNICATE", "待预约");
            return new JsonObject();
        });
        // The artisan's own note on an order.
        on("POST ops /services/artisan/rs/order/current/notes/modify", r -> {
            JsonObject order = DetailApi.order(r, id(r.body));
            String note = opt(r.body, "artisanNote") == null ? "" : r.body.get("artisanNote").getAsString().trim();
            if (note.length() > 200) throw new Fail("101901", "备注不能超过200字");
            order.addProperty("artisanNote", note);
            return new JsonObject();
        });
        // The causes an order can be returned for, then the return itself (the customer is told by SMS).
        on("GET ops /services/common/rs/resource/data/return/order/cause", r -> {
            running(r, r.p.get("orderId"));
            return with("returnOrderCauses", obj("exceptions").get("returnOrderCauses").deepCopy());
        });
        on("POST ops /services/artisan/rs/order/current/return/order", r -> {
            JsonObject order = running(r, id(r.body)), cause = null;
            String code = opt(r.body, "returnOrderCauseCode") == null ? null : r.body.get("returnOrderCauseCode").getAsString();
            for (JsonElement c : obj("exceptions").getAsJsonArray("returnOrderCauses")) {
                if (c.getAsJsonObject().get("value").getAsString().equals(code)) cause = c.getAsJsonObject();
            }
            if (cause == null) throw new Fail("101101", "请选择退单原因");
            String note = opt(r.body, "note") == null ? "" : r.body.get("note").getAsString().trim();
            if ("OTHER".equals(code) && note.isEmpty()) throw new Fail("101102", "请输入退单原因");
            order.addProperty("returnCause", code);
            order.addProperty("returnNote", note);
            status(order, "RETURNED", "已退单");
            JsonObject res = with("phoneNumber", order.get("customerMobile"));
            res.addProperty("smsContent", order.get("customerName").getAsString() + "您好，您的工单" + order.get("orderNumber").getAsString()
                    + "因" + cause.get("label").getAsString() + "已退回平台，平台将尽快为您重新安排师傅。");
            return res;
        });
        // Why an order on site cannot go on (interrupt), or a repair that cannot be done
        // (MAINTAIN_AND_DETECTION with fault and method); one saved reason per order ("interruptReason").
        on("GET ops /services/artisan/rs/order/current/order/interrupt/options/get", r -> {
            JsonObject order = onSite(r, r.p.get("orderId")), ex = obj("exceptions"), res = new JsonObject();
            res.add("orderInterruptOptions", ex.get("interruptOptions").deepCopy());
            res.addProperty("serialNumberNeeded", flag(order, "serialNumberNeeded"));
            res.add("snRules", ex.get("snRules").deepCopy());
            res.addProperty("yunDingOrder", flag(order, "yunDingOrder"));
            res.addProperty("kdsInstallOrder", false);
            res.addProperty("otherInstallOrder", false);
            res.add("contactMobile", ex.get("contactMobile"));
            return res;
        });
        on("GET ops /services/artisan/rs/order/current/order/interrupt/reason/search",
                r -> with("interruptReasonVo", onSite(r, r.p.get("orderId")).has("interruptReason") ? onSite(r, r.p.get("orderId")).get("interruptReason").deepCopy() : JsonNull.INSTANCE));
        on("POST ops /services/artisan/rs/order/current/order/interrupt/reason/create", r -> {
            JsonObject order = onSite(r, id(r.body)), b = r.body, option = null;
            if (order.has("interruptReason")) throw new Fail("101002", "已提交过无法继续施工的原因，请等待客服处理");
            String code = DetailApi.str(b, "reasonCode");
            for (JsonElement o : obj("exceptions").getAsJsonArray("interruptOptions")) {
                if (o.getAsJsonObject().get("code").getAsString().equals(code)) option = o.getAsJsonObject();
                if (o.getAsJsonObject().has("secondTypes")) for (JsonElement t : o.getAsJsonObject().getAsJsonArray("secondTypes")) {
                    if (t.getAsJsonObject().get("code").getAsString().equals(code)) option = t.getAsJsonObject();
                }
            }
            if (option == null || option.has("secondTypes")) throw new Fail("101003", "请选择无法继续施工原因");
            if (DetailApi.str(b, "note") == null) throw new Fail("101004", "请输入详细描述");
            if ("MAINTAIN_AND_DETECTION".equals(code) && (DetailApi.str(b, "faultReason") == null || DetailApi.str(b, "resolveMethod") == null)) throw new Fail("101005", "请选择故障原因和解决方法");
            if (("MAINTAIN_AND_DETECTION".equals(code) || "GOODS_FAULT".equals(code)) && DetailApi.str(b, "videoUrl") == null) throw new Fail("101006", "请上传视频");
            if (DetailApi.str(b, "confirmAuditUrl") == null) throw new Fail("101007", "请上传平台确认截图");
            JsonObject reason = b.deepCopy();
            reason.remove("orderId");
            reason.addProperty("id", Integer.parseInt(order.get("orderId").getAsString().substring(1)));
            order.add("interruptReason", reason);
            System.out.println("interrupt reason for " + order.get("orderId").getAsString() + ": " + option.get("name").getAsString() + " / " + reason.get("note").getAsString());
            return with("problemId", new JsonPrimitive("P" + reason.get("id").getAsString()));
        });
        on("GET ops /services/artisan/rs/order/current/channel/category/get", r -> with("channelCategorys", obj("exceptions").get("channelCategorys").deepCopy()));
        // The fault and method types (CanNotRepairActivity); a YunDing order's fault tree is CompleteApi's (its merchant's).
        on("GET ops /services/common/rs/resource/data/fault/method/get",
                r -> with("types", obj("exceptions").get("true".equals(r.p.get("fault")) ? "faultTypes" : "methodTypes").deepCopy()));
        // The safety check on site: the check items of the order's servings, the products to scan,
        // then the check itself (items, pictures, SNs); the order goes on to construction.
        on("POST cbs /services/artisan/rs/serving/env/check/item/V1p7", r -> {
            r.me();
            JsonArray list = new JsonArray(), ids = r.body.has("productCategoryServingIds") ? r.body.getAsJsonArray("productCategoryServingIds") : new JsonArray();
            for (JsonElement id : ids) if (!id.isJsonNull() && obj("exceptions").getAsJsonObject("envCheckItems").has(id.getAsString())) {
                list.add(obj("exceptions").getAsJsonObject("envCheckItems").get(id.getAsString()).deepCopy());
            }
            return with("envCheckItemVOS", list);
        });
        on("GET ops /services/artisan/rs/order/current/product/count", r -> {
            JsonObject order = onSite(r, r.p.get("orderId")), res = new JsonObject();
            res.addProperty("count", snCount(order));
            res.addProperty("hasSnAndLockPicture", flag(order, "hasSnAndLockPicture"));
            res.addProperty("serialNumberNeeded", snCount(order) > 0);
            res.addProperty("replaceLockProductCount", 0);
            res.add("snRules", obj("exceptions").get("snRules").deepCopy());
            return res;
        });
        on("POST ops /services/artisan/rs/order/current/construction/env/check", r -> {
            JsonObject order = onSite(r, id(r.body)), b = r.body;
            if (!"WAITING_ENV_CHECK".equals(order.get("statusCode").getAsString())) throw new Fail("100801", "工单已完成安检");
            if (!b.has("envCheckItems") || b.getAsJsonArray("envCheckItems").size() == 0) throw new Fail("100802", "请选择安检项");
            int sns = b.has("serialNumbers") ? b.getAsJsonArray("serialNumbers").size() : 0;
            if (!flag(order, "hasSnAndLockPicture") && (sns < snCount(order) || DetailApi.str(b, "customerEnvBeforePicUrl1") == null)) throw new Fail("100803", "请上传商品SN和门锁照片");
            if (DetailApi.str(b, "customerEnvBeforePicUrl2") == null || DetailApi.str(b, "customerEnvBeforePicUrl3") == null) throw new Fail("100804", "请上传施工前照片");
            JsonObject check = b.deepCopy();
            check.remove("orderId");
            order.add("envCheck", check);
            status(order, "WAITING_CONSTRUCT", "待施工");
            System.out.println("env check of " + order.get("orderId").getAsString() + ": " + check.get("envCheckItems") + ", " + sns + " SN");
            return new JsonObject();
        });
        // Appeals about the caller's orders: the types, the caller's records (newest first, by page), a new record.
        on("GET ops /services/artisan/rs/appeal/type/get", r -> { r.me(); return with("appealTypes", obj("exceptions").get("appealTypes").deepCopy()); });
        on("POST ops /services/artisan/rs/appeal/record/search", r -> {
            JsonElement me = detail(r.me()).get("id");
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement a : obj("exceptions").getAsJsonArray("appealRecords")) if (me.equals(a.getAsJsonObject().get("artisanId"))) mine.add(0, a);
            int size = opt(r.body, "pageSize") == null ? 10 : r.body.get("pageSize").getAsInt(), page = opt(r.body, "pageNumber") == null ? 1 : r.body.get("pageNumber").getAsInt();
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) list.add(mine.get(i).deepCopy());
            return with("appealRecords", list);
        });
        on("POST ops /services/artisan/rs/appeal/record/create", r -> {
            JsonObject order = DetailApi.order(r, id(r.body)), b = r.body, type = null;
            for (JsonElement t : obj("exceptions").getAsJsonArray("appealTypes")) {
                if (t.getAsJsonObject().getAsJsonObject("firstType").get("value").getAsString().equals(DetailApi.str(b, "typeId"))) type = t.getAsJsonObject();
            }
            if (type == null) throw new Fail("101301", "请选择申诉问题类型");
            List<String> items = new ArrayList<>(), picked = new ArrayList<>();
            for (JsonElement i : type.getAsJsonArray("secondTypes")) items.add(i.getAsJsonObject().get("label").getAsString());
            if (b.has("descriptionName")) for (JsonElement d : b.getAsJsonArray("descriptionName")) picked.add(d.getAsString());
            if (!items.containsAll(picked) || !items.isEmpty() && picked.isEmpty()) throw new Fail("101302", "请选择申诉问题内容");
            if (DetailApi.str(b, "reason") == null) throw new Fail("101303", "请输入申诉原因");
            JsonArray records = obj("exceptions").getAsJsonArray("appealRecords");
            JsonObject rec = new JsonObject();
            rec.addProperty("id", records.size() + 1);
            rec.add("artisanId", order.get("artisanId"));
            rec.add("orderId", order.get("orderId"));
            rec.add("typeName", type.getAsJsonObject("firstType").get("label"));
            rec.addProperty("descriptionName", String.join("、", picked));
            rec.addProperty("reason", b.get("reason").getAsString().trim());
            rec.add("pictureUrls", b.has("pictureUrls") ? b.get("pictureUrls") : new JsonArray());
            rec.addProperty("createTime", CompleteApi.now());
            rec.addProperty("completed", false);
            records.add(rec);
            System.out.println("appeal on " + rec.get("orderId").getAsString() + ": " + rec.get("typeName").getAsString() + " (" + rec.get("descriptionName").getAsString() + "), "
                    + rec.getAsJsonArray("pictureUrls").size() + " picture(s)");
            return new JsonObject();
        });
        // The parts used on an order are edited: removed ones dropped, new ones taken from the artisan's own stock.
        on("POST ops /services/artisan/rs/order/current/spare/parts/modify", r -> {
            JsonObject order = DetailApi.order(r, id(r.body)), b = r.body;
            if (DetailApi.HISTORY.contains(order.get("statusCode").getAsString())) throw new Fail("101601", "工单已结束，不能修改备件");
            JsonArray used = order.has("orderSpareParts") ? order.getAsJsonArray("orderSpareParts") : new JsonArray(), kept = new JsonArray();
            List<String> gone = new ArrayList<>();
            if (b.has("deleteOrderSparePartsIds")) for (JsonElement d : b.getAsJsonArray("deleteOrderSparePartsIds")) gone.add(d.getAsString());
            for (JsonElement u : used) if (!gone.contains(u.getAsJsonObject().get("orderSparePartsId").getAsString())) kept.add(u);
            JsonElement me = detail(r.me()).get("id");
            int next = Integer.parseInt(order.get("orderId").getAsString().substring(1)) * 100 + used.size() + 1;
            Map<JsonObject, Integer> taken = new IdentityHashMap<>();   // every line is checked before any stock goes down
            if (b.has("addSpareParts")) for (JsonElement e : b.getAsJsonArray("addSpareParts")) {
                JsonObject add = e.getAsJsonObject(), line = null;
                int n = opt(add, "sparePartsNum") == null ? 0 : add.get("sparePartsNum").getAsInt();
                if (n <= 0) throw new Fail("101602", "备件数量不正确");
                for (JsonElement l : db.getAsJsonArray("artisanParts")) {
                    JsonObject o = l.getAsJsonObject();
                    if (me.equals(o.get("artisanId")) && o.get("sparePartsId").getAsString().equals(DetailApi.str(add, "sparePartsId")) && o.get("amount").getAsInt() - taken.getOrDefault(o, 0) >= n) line = o;
                }
                if (line == null) throw new Fail("101603", "个人备件库存不足");
                taken.merge(line, n, Integer::sum);
                JsonObject part = StockApi.part(DetailApi.str(add, "sparePartsId")), vo = new JsonObject();
                String sn = DetailApi.str(add, "serialNumber");
                if (flag(part, "needSN") && (sn == null || !sn.matches(DetailApi.str(part, "snRule")))) throw new Fail("101604", part.get("name").getAsString() + "的SN不符合规则");
                vo.addProperty("orderSparePartsId", next++);
                vo.addProperty("sparePartsNumber", n);
                vo.add("sparePartsId", part.get("id"));
                vo.add("goodsNumber", part.get("goodsNumber"));
                vo.add("sparePartsName", part.get("name"));
                vo.add("specification", part.get("specification"));
                if (DetailApi.str(add, "serialNumber") != null) vo.add("serialNumber", add.get("serialNumber"));
                if (DetailApi.str(add, "serialNumberPictureUrl") != null) vo.add("serialNumberPictureUrl", add.get("serialNumberPictureUrl"));
                kept.add(vo);
            }
            taken.forEach((line, n) -> line.addProperty("amount", line.get("amount").getAsInt() - n));
            order.add("orderSpareParts", kept);
            System.out.println("parts of " + order.get("orderId").getAsString() + ": " + kept.size() + " line(s)");
            return new JsonObject();
        });
        // The YunDing parts of an order (also the interrupt form's entry to them).
        on("GET ops /services/artisan/rs/order/current/yunDing/order/parts", r -> {
            JsonObject order = onSite(r, r.p.get("orderId")), res = new JsonObject();
            JsonArray parts = yunDingParts(order);
            boolean need = false;
            for (JsonElement p : parts) need |= flag(p.getAsJsonObject(), "needVerification");
            res.addProperty("needVerification", need);
            res.add("sparePartsVOS", parts.deepCopy());
            return res;
        });
        on("GET ops /services/artisan/rs/order/current/yunDing/order/parts/available", r -> {
            JsonObject order = onSite(r, r.p.get("orderId"));
            JsonArray list = new JsonArray();
            if (flag(order, "yunDingOrder") && obj("exceptions").has("yunDingStock")) for (JsonElement p : obj("exceptions").getAsJsonArray("yunDingStock")) {
                String models = r.p.get("models");
                if (models == null || models.isEmpty() || p.getAsJsonObject().get("name").getAsString().contains(models)) list.add(p.deepCopy());
            }
            return with("sparePartsVOS", list);
        });
        // A YunDing part the artisan has taken is written off (verification); a part from the
        // local stock is bound to the order (apply write-off: stock down, the order's part added).
        on("POST ops /services/artisan/rs/order/current/yunDing/order/parts/verification", r -> {
            JsonObject order = onSite(r, id(r.body)), b = r.body, part = null;
            for (JsonElement p : yunDingParts(order)) if (p.getAsJsonObject().get("id").getAsString().equals(DetailApi.str(b, "borrowsPartsId"))) part = p.getAsJsonObject();
            if (part == null) throw new Fail("102101", "备件不存在");
            if (!flag(part, "needVerification")) throw new Fail("102102", "该备件已核销");
            JsonObject type = writeOffType(part, DetailApi.str(b, "writeOffType"));
            if ("Yes".equals(DetailApi.str(part, "isBarCode")) && DetailApi.str(b, "returnBarcode") == null) throw new Fail("102104", "请输入归还件条码");
            part.addProperty("needVerification", false);
            part.addProperty("state", "已核销");
            part.add("replacementType", type.get("label"));
            if (DetailApi.str(b, "returnBarcode") != null) part.add("returnBarcode", b.get("returnBarcode"));
            System.out.println("YunDing part " + part.get("code").getAsString() + " of " + order.get("orderId").getAsString() + " written off: " + type.get("label").getAsString());
            return new JsonObject();
        });
        on("POST ops /services/artisan/rs/order/current/yunDing/order/parts/applyWriteOff", r -> {
            JsonObject order = onSite(r, id(r.body)), b = r.body, stock = null;
            if (flag(order, "yunDingOrder") && obj("exceptions").has("yunDingStock")) for (JsonElement p : obj("exceptions").getAsJsonArray("yunDingStock")) {
                if (p.getAsJsonObject().get("code").getAsString().equals(DetailApi.str(b, "partCode"))) stock = p.getAsJsonObject();
            }
            if (stock == null) throw new Fail("102105", "备件不存在");
            if (stock.get("frees").getAsInt() <= 0) throw new Fail("102106", "备件库存不足");
            JsonObject type = writeOffType(stock, opt(b, "writeOffType") == null ? null : b.get("writeOffType").getAsString());
            if ("Yes".equals(DetailApi.str(stock, "isBarCode")) && DetailApi.str(b, "sn") == null) throw new Fail("102107", "请输入好件条码");
            stock.addProperty("frees", stock.get("frees").getAsInt() - 1);
            JsonObject part = stock.deepCopy();
            part.remove("frees");
            part.addProperty("id", "YD" + order.get("orderId").getAsString().substring(1) + "-" + (yunDingParts(order).size() + 1));
            part.addProperty("count", 1);
            part.addProperty("needVerification", false);
            part.addProperty("state", "已绑定");
            part.add("replacementType", type.get("label"));
            if (DetailApi.str(b, "sn") != null) part.add("sn", b.get("sn"));
            yunDingParts(order).add(part);
            System.out.println("YunDing part " + part.get("code").getAsString() + " bound to " + order.get("orderId").getAsString() + ": " + type.get("label").getAsString() + ", " + stock.get("frees").getAsInt() + " left");
            return new JsonObject();
        });
    }

    /** The caller's running order that is on site (environment check or construction); else a failure. */
    static JsonObject onSite(Req r, String id) {
        JsonObject order = running(r, id);
        String s = order.get("statusCode").getAsString();
        if (!"WAITING_ENV_CHECK".equals(s) && !"WAITING_CONSTRUCT".equals(s)) throw new Fail("101009", "工单不在施工中");
        return order;
    }

    /** The products of an order whose SN is scanned at the safety check. */
    static int snCount(JsonObject order) {
        int n = 0;
        for (JsonElement p : order.getAsJsonArray("products")) if (flag(p.getAsJsonObject(), "serialNumberNeeded")) n += p.getAsJsonObject().get("number").getAsInt();
        return n;
    }

    /** One of the part's write-off types; else a failure. */
    static JsonObject writeOffType(JsonObject part, String value) {
        for (JsonElement t : part.getAsJsonArray("verificationType")) if (t.getAsJsonObject().get("value").getAsString().equals(value)) return t.getAsJsonObject();
        throw new Fail("102103", "请选择核销类型");
    }

    static JsonArray yunDingParts(JsonObject order) {
        if (!order.has("yunDingParts")) order.add("yunDingParts", new JsonArray());
        return order.getAsJsonArray("yunDingParts");
    }

    static String id(JsonObject body) { return opt(body, "orderId") == null ? null : body.get("orderId").getAsString(); }

    /** The caller's order that has not ended yet; else a failure. */
    static JsonObject running(Req r, String id) {
        JsonObject order = DetailApi.order(r, id);
        String s = order.get("statusCode").getAsString();
        if (DetailApi.HISTORY.contains(s) || "RETURNED".equals(s)) throw new Fail("101001", "工单已结束");
        return order;
    }

    static void status(JsonObject order, String code, String name) {
        order.addProperty("statusCode", code);
        order.addProperty("statusName", name);
    }
}
