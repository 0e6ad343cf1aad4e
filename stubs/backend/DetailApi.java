/*
 * Stand-in backend, order detail and the appointment: detail, visit time, contact failure, order info, sign in, environment check.
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 * Also product detail and measurement data.
 * State of its own: "productDetails" (the product catalogue by productId, with the serial numbers a
 * sign-in asks for and the materials: manuals, pages, videos served as content /files/NAME.mp4);
 * per order "infoModifyApply" (the customer's SMS confirmation of changed order info: APPLYING until
 * the customer answers), "needEnvCheck", once signed in "sign", and the contact reports
 * ("contactReports", with the contact times and answers in "orderArtisanGuideTag").
 */
import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;

class DetailApi extends Backend {
    static final List<String> HISTORY = Arrays.asList("COMPLETED", "CANCELED");

    static void routes() {
        // Current order detail: the caller's order (or one still to be grabbed); finished orders
        // answer 100104, on which the app asks for the history detail.
        on("GET ops /services/artisan/rs/order/current/detail/V2", r -> {
            JsonObject order = order(r, r.p.get("orderId"));
            if (HISTORY.contains(order.get("statusCode").getAsString())) throw new Fail("100104", "工单已结束，请查看历史工单");
            return with("orderVO", order.deepCopy());
        });
        // History detail: the order's fields at the top level of the answer.
        on("GET ops /services/artisan/rs/order/history/detail", r -> {
            JsonObject order = order(r, r.p.get("orderId"));
            if (!HISTORY.contains(order.get("statusCode").getAsString())) throw new Fail("100105", "该工单不是历史工单");
            return order.deepCopy();
        });
        // A catalogue entry without pictures or specifications has them empty.
        on("GET ops /services/artisan/rs/order/current/product/detail", r -> {
            JsonElement p = obj("productDetails").get(String.valueOf(r.p.get("productId")));
            if (p == null) throw new Fail("100106", "商品不存在");
            JsonObject d = p.getAsJsonObject().deepCopy();
            for (String k : Arrays.asList("pics", "instructionPics")) if (!d.has(k)) d.add(k, new JsonObject());
            if (!d.has("specifications")) d.add("specifications", new JsonArray());
            return with("productDetail", d);
        });
        // Changed order info (or the door pictures) confirmed by the customer through an SMS link.
        on("POST ops /services/artisan/rs/order/current/order/info/modify/apply/search", r -> {
            JsonObject order = order(r, opt(r.body, "orderId") == null ? null : r.body.get("orderId").getAsString());
            return with("applyStatusCode", order.has("infoModifyApply") ? order.get("infoModifyApply") : JsonNull.INSTANCE);
        });
        on("POST ops /services/artisan/rs/order/current/order/info/modify/apply", r -> {
            JsonObject order = order(r, opt(r.body, "orderId") == null ? null : r.body.get("orderId").getAsString());
            if (HISTORY.contains(order.get("statusCode").getAsString())) throw new Fail("100107", "工单已结束，不能修改");
            if ("APPLYING".equals(String.valueOf(opt(order, "infoModifyApply") == null ? null : order.get("infoModifyApply").getAsString()))) {
                throw new Fail("100108", "已向客户发送过短信，请等待客户确认");
            }
            order.addProperty("infoModifyApply", "APPLYING");
            String link = "http://" + host + ":10501/m/order/modify?orderId=" + order.get("orderId").getAsString();
            JsonObject res = with("mobile", order.get("customerMobile"));
            res.addProperty("smsContent", order.get("customerName").getAsString() + "您好，您的工单" + order.get("orderNumber").getAsString()
                    + (flag(r.body, "modifyCustomerAddress") ? "的信息可在此修改确认：" : "请上传房门信息：") + link);
            res.addProperty("proprietary", flag(order, "proprietaryMerchantCreated"));
            System.out.println("SMS to " + order.get("customerMobile").getAsString() + ": " + res.get("smsContent").getAsString());
            return res;
        });
        // Visit time: the slots the customer can be offered, then the booking (Volley, JSON body).
        on("GET ops /services/common/cd/resource/data/time/solt/final/time", r -> {
            order(r, r.p.get("orderId"));
            return with("timeSolts", db.get("finalTimeSlots").deepCopy());
        });
        on("POST ops /services/artisan/rs/order/current/time/confirm", DetailApi::confirmTime);
        // Changing an agreed visit time: the order's last change ("servingTimeModify"), applied at
        // once or, for the platform's own merchants, once the customer's SMS code is confirmed.
        on("GET ops /services/artisan/rs/order/current/detail/serving/time/modify/search", r -> {
            JsonObject order = order(r, r.p.get("orderId")), res = new JsonObject();
            res.add("repeatConfirmServingTimeNumber", order.get("repeatConfirmServingTimeNumber"));
            JsonObject m = order.getAsJsonObject("servingTimeModify");
            if (m == null) {   // nothing pending: the screen shows the agreed visit time it would change
                if (order.has("appointmentTimeBegin")) res.addProperty("modifyDateAndTime", span(order.get("appointmentTimeBegin").getAsLong(), order.get("appointmentTimeEnd").getAsLong()));
                return res;
            }
            for (String k : Arrays.asList("applyId", "applyStatusCode", "applyStatusName", "applicantCode", "applicantName", "applyNote")) res.add(k, m.get(k));
            res.addProperty("modifyDateAndTime", span(m.get("from").getAsLong(), m.get("to").getAsLong()));
            return res;
        });
        on("POST ops /services/artisan/rs/order/current/detail/serving/time/modify/check",
                r -> { JsonObject res = new JsonObject(); res.addProperty("bindWechat", flag(order(r, str(r.body, "orderId")), "customerBindWechat")); return res; });
        on("GET ops /services/artisan/rs/order/current/merchant/redepart/need/verifycode", r -> {
            JsonObject order = order(r, r.p.get("orderId")), res = new JsonObject();
            res.addProperty("partnerFlag", flag(order, "proprietaryMerchantCreated"));
            res.addProperty("servingTimeFlag", order.has("appointmentTimeBegin"));
            return res;
        });
        on("POST ops /services/artisan/rs/order/current/detail/serving/time/modify/apply", DetailApi::applyTimeChange);
        on("GET ops /services/artisan/rs/order/current/redepart/verifycode/send", r -> {
            JsonObject order = order(r, r.p.get("orderId")), m = pending(order, "ARTISAN");
            m.addProperty("verifyCode", String.format("%04d", new Random().nextInt(10000)));
            System.out.println("改约验证码 for " + span(m.get("from").getAsLong(), m.get("to").getAsLong()) + ":");
            System.out.println("SMS to " + order.get("customerMobile").getAsString() + ": " + m.get("verifyCode").getAsString());
            return with("verifyCode", JsonNull.INSTANCE);
        });
        on("POST ops /services/artisan/rs/order/current/redepart/confirm", r -> {
            JsonObject order = order(r, str(r.body, "orderId")), m = pending(order, "ARTISAN");
            if (!m.has("verifyCode") || !m.get("verifyCode").getAsString().equals(str(r.body, "verifyCode"))) throw new Fail("100304", "验证码错误");
            moveTime(order, m, true);
            return new JsonObject();
        });
        // The customer's own change request: the artisan agrees (the time moves) or not.
        on("POST ops /services/artisan/rs/order/current/detail/serving/time/modify/confirm", r -> {
            JsonObject order = order(r, str(r.body, "orderId"));
            moveTime(order, pending(order, "CUSTOMER"), flag(r.body, "passOrNot"));
            return new JsonObject();
        });
        // Sign in on site: the products' install cautions to confirm, the serial numbers they need,
        // then the sign, after which the order waits for its environment check ("needEnvCheck") or
        // for construction.
        on("GET ops /services/artisan/rs/order/current/product/info/get", r -> {
            JsonArray products = new JsonArray();
            for (JsonElement e : order(r, r.p.get("orderId")).getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject().deepCopy(), d = product(p);
                p.add("installCautions", new JsonArray());
                if (d != null && d.has("installCaution")) p.getAsJsonArray("installCautions").add(d.get("installCaution"));
                products.add(p);
            }
            return with("productVOS", products);
        });
        on("GET ops /services/artisan/rs/order/current/product/count/v1", r -> with("serialNumberNeedVOs", snNeeds(order(r, r.p.get("orderId")))));
        // A YingShi order's panel SN, typed or scanned at sign-in: the lock bodies that fit that panel.
        on("POST ops /services/artisan/rs/order/sn/yingshi/check", r -> {
            order(r, str(r.body, "orderId"));
            String sn = str(r.body, "panelSN");
            if (sn == null || !obj("yingShiPanels").has(sn)) throw new Fail("100405", "面板SN不存在");
            return with("lockBodyInfos", obj("yingShiPanels").get(sn).deepCopy());
        });
        on("POST ops /services/artisan/rs/order/current/sign", r -> {
            JsonObject b = r.body, order = order(r, str(b, "orderId"));
            if (!"WAITING_SERVE".equals(order.get("statusCode").getAsString())) throw new Fail("100401", "当前工单状态不能签到");
            if (opt(b, "latitude") == null || opt(b, "longtitude") == null) throw new Fail("100402", "请定位您的位置");
            if (opt(b, "signPicUrl") == null) throw new Fail("100403", "请先拍照");
            Set<String> given = new HashSet<>();
            if (opt(b, "serialNumbers") != null) for (JsonElement e : b.getAsJsonArray("serialNumbers")) {
                if (opt(e.getAsJsonObject(), "serialNumber") != null && opt(e.getAsJsonObject(), "serialNumberPictureUrl") != null) given.add(str(e.getAsJsonObject(), "serialNumberCode"));
            }
            for (JsonElement e : snNeeds(order)) {
                JsonObject need = e.getAsJsonObject();
                if (flag(need, "serialNumberRequired") && !given.contains(str(need, "serialNumberCode"))) throw new Fail("100404", "请上传" + str(need, "serialNumberName"));
            }
            if (String.valueOf(str(order, "authenticationMerchantName")).contains("萤石") && opt(b, "lockBodyNo") == null) throw new Fail("100406", "请选择锁体类型");
            JsonObject sign = new JsonObject();
            for (String k : Arrays.asList("signPicUrl", "latitude", "longtitude", "serialNumbers", "openBoxPictureUrl", "lockBodyNo")) if (opt(b, k) != null) sign.add(k, b.get(k));
            sign.addProperty("time", System.currentTimeMillis());
            order.add("sign", sign);
            System.out.println("sign-in of " + order.get("orderId").getAsString() + (opt(b, "lockBodyNo") == null ? "" : ", lock body " + str(b, "lockBodyNo")));
            boolean env = flag(order, "needEnvCheck");
            order.addProperty("statusCode", env ? "WAITING_ENV_CHECK" : "WAITING_CONSTRUCT");
            order.addProperty("statusName", env ? "待安检" : "待施工");
            return new JsonObject();
        });
        // Contact with the customer, reported from the order map: a failure (cause, note, proof;
        // contact later or go on to return it) or the confirmed order information (install needed,
        // address right, note, proof). The proof is the call log's answered call or a screenshot;
        // each report fills the order's next contact time ("orderArtisanGuideTag"), and is kept
        // in "contactReports".
        on("POST ops /services/artisan/rs/order/current/order/guide/tag/modify", r -> {
            JsonObject b = r.body, order = order(r, str(b, "orderId"));
            if (!"WAITING_COMMUNICATE".equals(order.get("statusCode").getAsString())) throw new Fail("100501", "当前工单状态不能反馈联系情况");
            boolean confirm = flag(b, "confirmOrderInformation");
            JsonObject call = b.has("callLogResult") && b.get("callLogResult").isJsonObject() ? b.getAsJsonObject("callLogResult") : new JsonObject();
            long talked = flag(call, "alreadyCall") && opt(call, "contactDuration") != null ? call.get("contactDuration").getAsLong() : -1;
            if (opt(b, "contactPic") == null && talked < (confirm ? 15 : 10)) throw new Fail("100502", "未检测到与客户的通话");
            if (confirm && flag(b, "needServing") && opt(b, "customerAddressCorrect") == null) throw new Fail("100503", "请选择客户地址是否正确");
            if (!confirm && (opt(b, "accessFailureCause") == null || opt(b, "note") == null)) throw new Fail("100504", "请填写联系失败原因和备注说明");
            JsonObject tag = order.has("orderArtisanGuideTag") ? order.getAsJsonObject("orderArtisanGuideTag") : with("orderId", order.get("orderId"));
            order.add("orderArtisanGuideTag", tag);
            for (String k : Arrays.asList("firstContactTime", "secondContactTime", "threeContactTime")) {
                if (!tag.has(k)) { tag.addProperty(k, String.format("%tm-%<td %<tR", new Date())); break; }
            }
            tag.addProperty("confirmOrderInformation", confirm);
            for (String k : confirm ? Arrays.asList("needServing", "customerAddressCorrect", "note") : Collections.singletonList("accessFailureCause")) tag.add(k, b.get(k));
            JsonObject report = b.deepCopy();
            report.addProperty("time", System.currentTimeMillis());
            if (!order.has("contactReports")) order.add("contactReports", new JsonArray());
            order.getAsJsonArray("contactReports").add(report);
            System.out.println("contact report " + order.get("orderId").getAsString() + ": " + (confirm ? "confirmed" : str(b, "accessFailureCause")) + ", " + tag.get("firstContactTime").getAsString());
            return with("success", new JsonPrimitive(true));
        });
    }

    /**
     * Product videos (content /files/NAME.mp4) that a catalogue entry's materials name: a bare MP4
     * (file type and an empty media box; the players here decode nothing).
     */
    static boolean raw(String svc, String path, HttpExchange ex) throws IOException {
        if (!svc.equals("content") || !path.startsWith("/files/") || !path.endsWith(".mp4")) return false;
        boolean known = false;
        synchronized (Backend.class) {
            for (Map.Entry<String, JsonElement> p : obj("productDetails").entrySet()) {
                if (!p.getValue().isJsonObject() || !p.getValue().getAsJsonObject().has("productMaterials")) continue;
                for (JsonElement m : p.getValue().getAsJsonObject().getAsJsonArray("productMaterials")) known |= str(m.getAsJsonObject(), "url").endsWith(path);
            }
        }
        System.out.println(ex.getRequestMethod() + " content " + path + " -> " + (known ? 200 : 404));
        if (!known) ServicesApi.send(ex, 404, "text/plain;charset=UTF-8", "没有这个文件".getBytes(StandardCharsets.UTF_8));
        else ServicesApi.send(ex, 200, "video/mp4", ByteBuffer.allocate(32).putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII)).putInt(8).put("mdat".getBytes(StandardCharsets.US_ASCII)).array());
        return true;
    }

    /** The catalogue entry of an order's product, or null. */
    static JsonObject product(JsonObject p) {
        JsonElement d = obj("productDetails").get(str(p, "productId"));
        return d == null || !d.isJsonObject() ? null : d.getAsJsonObject();
    }

    /** The serial numbers that an order's products need (their catalogue's "serialNumbers"). */
    static JsonArray snNeeds(JsonObject order) {
        JsonArray needs = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject d = product(e.getAsJsonObject());
            if (d != null && d.has("serialNumbers")) needs.addAll(d.getAsJsonArray("serialNumbers").deepCopy());
        }
        return needs;
    }

    /** Apply for a new visit time: checked like a booking; SMS-verified merchants wait for the customer's code. */
    static JsonObject applyTimeChange(Req r) {
        JsonObject b = r.body, order = order(r, str(b, "orderId"));
        if (!"WAITING_SERVE".equals(order.get("statusCode").getAsString())) throw new Fail("100301", "当前工单状态不能修改上门时间");
        if (!order.has("repeatConfirmServingTimeNumber") || order.get("repeatConfirmServingTimeNumber").getAsInt() <= 0) throw new Fail("100302", "修改上门时间的次数已用完");
        if (opt(b, "finalAgreeTimeStart") == null || opt(b, "finalAgreeTimeEnd") == null) throw new Fail("100202", "请选择上门时间");
        long from = b.get("finalAgreeTimeStart").getAsLong(), to = b.get("finalAgreeTimeEnd").getAsLong();
        if (to <= from) throw new Fail("100203", "上门时间段不正确");
        if (from < System.currentTimeMillis()) throw new Fail("100204", "该时间段已过，请选择之后的时间段");
        JsonObject res = clashes(r, order, from, flag(b, "confirmCloseTime"));
        if (res.get("hasSameTimeOrders").getAsBoolean() || res.get("hasCloseTimeOrders").getAsBoolean()) return res;
        JsonObject m = new JsonObject();
        m.addProperty("applyId", db.getAsJsonArray("orders").size() * 100 + order.get("repeatConfirmServingTimeNumber").getAsInt());
        m.addProperty("applicantCode", "ARTISAN");
        m.addProperty("applicantName", detail(r.me()).get("name").getAsString());
        m.add("applyNote", opt(b, "applyNote"));
        m.addProperty("from", from);
        m.addProperty("to", to);
        order.add("servingTimeModify", m);
        order.addProperty("repeatConfirmServingTimeNumber", order.get("repeatConfirmServingTimeNumber").getAsInt() - 1);
        if (flag(order, "proprietaryMerchantCreated")) {
            m.addProperty("applyStatusCode", "APPLYING");
            m.addProperty("applyStatusName", "待客户确认");
            return res;
        }
        moveTime(order, m, true);
        res.addProperty("smsContent", order.get("customerName").getAsString() + "您好，您的工单" + order.get("orderNumber").getAsString()
                + "上门时间已改为" + span(from, to) + "，师傅将按时上门。");
        return res;
    }

    /** The order's change still waiting for this side's answer, else 100303. */
    static JsonObject pending(JsonObject order, String applicant) {
        JsonObject m = order.getAsJsonObject("servingTimeModify");
        if (m == null || !"APPLYING".equals(str(m, "applyStatusCode")) || !applicant.equals(str(m, "applicantCode"))) throw new Fail("100303", "没有待处理的改约申请");
        return m;
    }

    /** Ends a change: the visit time moves to the applied one, or stays. */
    static void moveTime(JsonObject order, JsonObject m, boolean pass) {
        m.addProperty("applyStatusCode", pass ? "APPLY_SUCCESS" : "APPLY_FAILED");
        m.addProperty("applyStatusName", pass ? "修改成功" : "修改失败");
        m.remove("verifyCode");
        if (!pass) return;
        order.add("appointmentTimeBegin", m.get("from"));
        order.add("appointmentTimeEnd", m.get("to"));
    }


    static String span(long from, long to) {
        return String.format("%tm月%<td日 %<tR-", new Date(from)) + String.format("%tR", new Date(to));
    }

    /** The answer to confirming a visit time: conflicts with the caller's other booked visits, else booked. */
    static JsonObject confirmTime(Req r) {
        JsonObject b = r.body, order = order(r, opt(b, "orderId") == null ? null : b.get("orderId").getAsString());
        String status = order.get("statusCode").getAsString();
        boolean again = "WAITING_SERVE".equals(status) && flag(b, "reConfirmTime");
        if (!"WAITING_COMMUNICATE".equals(status) && !again) throw new Fail("100201", "当前工单状态不能预约上门时间");
        if (opt(b, "finalAgreeTimeStart") == null || opt(b, "finalAgreeTimeEnd") == null) throw new Fail("100202", "请选择上门时间");
        long from = b.get("finalAgreeTimeStart").getAsLong(), to = b.get("finalAgreeTimeEnd").getAsLong();
        if (to <= from) throw new Fail("100203", "上门时间段不正确");
        if (from < System.currentTimeMillis()) throw new Fail("100204", "该时间段已过，请选择之后的时间段");
        JsonObject res = clashes(r, order, from, flag(b, "confirmCloseTime"));
        if (res.get("hasSameTimeOrders").getAsBoolean() || res.get("hasCloseTimeOrders").getAsBoolean()) return res;
        order.addProperty("appointmentTimeBegin", from);
        order.addProperty("appointmentTimeEnd", to);
        order.addProperty("statusCode", "WAITING_SERVE");
        order.addProperty("statusName", "待上门");
        res.addProperty("smsContent", order.get("customerName").getAsString() + "您好，您的工单" + order.get("orderNumber").getAsString()
                + "已预约上门时间" + span(from, to) + "，师傅将按时上门。");
        res.addProperty("tmallOrderNeedPrompt", false);
        return res;
    }

    /** The caller's other booked visits at the same time, or close to it (unless confirmed). */
    static JsonObject clashes(Req r, JsonObject order, long from, boolean confirmClose) {
        JsonArray same = new JsonArray(), close = new JsonArray();
        for (JsonObject other : myOrders(r)) {
            if (other == order || !other.has("appointmentTimeBegin") || !"WAITING_SERVE".equals(other.get("statusCode").getAsString())) continue;
            long oFrom = other.get("appointmentTimeBegin").getAsLong(), oTo = other.get("appointmentTimeEnd").getAsLong();
            JsonObject vo = with("orderId", other.get("orderId"));
            vo.addProperty("fromTime", String.format("%tm-%<td %<tR", new Date(oFrom)));
            vo.addProperty("toTime", String.format("%tR", new Date(oTo)));
            if (oFrom == from) same.add(vo);
            else if (Math.abs(oFrom - from) < 2 * 3600 * 1000L) close.add(vo);
        }
        JsonObject res = new JsonObject();
        res.addProperty("hasSameTimeOrders", same.size() > 0);
        res.add("sameTimeOrders", same);
        res.addProperty("hasCloseTimeOrders", close.size() > 0 && !confirmClose);
        res.add("closeTimeOrders", close);
        return res;
    }

    /** The caller's order with this id, or one still waiting to be grabbed; else 100104. */
    static JsonObject order(Req r, String id) {
        JsonElement me = detail(r.me()).get("id");
        for (JsonElement o : db.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            if (order.get("orderId").getAsString().equals(id)
                    && (me.equals(order.get("artisanId")) || "WAITING_GRAB".equals(order.get("statusCode").getAsString()))) return order;
        }
        throw new Fail("100104", "工单不存在");
    }
}
