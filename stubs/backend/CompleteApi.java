/*
 * Stand-in backend, completing an order: completion form, signature, customer acceptance, customer payment, good-review awards.
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 * Area state: "complete" (merchant id -> welfare entries, the distance fee, praise award settings);
 * per order: verificationCode, acceptToken (of its acceptance QR code), customerPayAmount, additionFeeApplies, praise*.
 */
import com.google.gson.*;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;

class CompleteApi extends Backend {
    static void routes() {
        // Completion form: the merchant's picture config, the acceptance items and form of the order's services,
        // the merchant's parts storages, the temporarily saved form, the submit.
        on("GET ops /services/v2/artisan/order/complete/picture/config", r -> {
            JsonObject order = mine(r, r.p.get("orderId")), cfg = obj("complete").getAsJsonObject("pictureConfigs");
            String merchant = str(order, "merchantId");
            return with("completePicConfigs", cfg.has(merchant) ? cfg.get(merchant) : new JsonArray());
        });
        on("POST cbs /services/artisan/rs/serving/acceptance/item", r -> {
            JsonObject order = mine(r, str(r.body, "orderId")), cfg = obj("complete").getAsJsonObject("acceptance");
            JsonArray groups = new JsonArray();
            Set<String> seen = new HashSet<>();
            JsonElement form = null;
            for (JsonElement p : order.getAsJsonArray("products")) {
                JsonObject product = p.getAsJsonObject();
                String serving = str(product, "servingCode"), key = str(product, "firstCategoryName") + "/" + serving;
                if (!cfg.has(key) || !seen.add(key)) continue;
                JsonObject group = with("servingCode", new JsonPrimitive(serving));
                group.add("servingName", product.get("servingName"));
                group.add("items", cfg.getAsJsonObject(key).get("items"));
                groups.add(group);
                if (form == null && cfg.getAsJsonObject(key).has("form")) form = cfg.getAsJsonObject(key).get("form");
            }
            JsonObject res = with("acceptanceItemVOS", groups);
            // The form as the artisan last saved it, else the blank one of the order's service.
            JsonElement saved = opt(order, "artisanAcceptanceJson");
            if (form != null && saved != null) form = JsonParser.parseString(saved.getAsString()).getAsJsonArray().get(0);
            if (form != null) res.addProperty("acceptJsonToView", form.toString());
            // The network binding that the catalogue entry of one of the order's products asks for ("networkBind": its texts).
            JsonObject bind = null;
            for (JsonElement p : order.getAsJsonArray("products")) if (bind == null && DetailApi.product(p.getAsJsonObject()) != null) bind = DetailApi.product(p.getAsJsonObject()).getAsJsonObject("networkBind");
            res.addProperty("needNetworkBind", bind != null);
            if (bind != null) bind.entrySet().forEach(e -> res.add(e.getKey(), e.getValue()));
            return res;
        });
        on("GET cbs /services/artisan/rs/spare/parts/all/storage", r -> {
            JsonObject storages = obj("complete").getAsJsonObject("storages");
            String merchant = String.valueOf(r.p.get("merchantId"));
            return with("storages", storages.has(merchant) ? storages.get(merchant) : new JsonArray());
        });
        // The form is saved whenever the screen stops, also right after its submit.
        on("POST ops /services/v2/order/construct/artisan/acceptance/json", r -> {
            JsonObject order = mine(r, str(r.body, "orderId"));
            String json = str(r.body, "artisanAcceptanceJson");
            JsonParser.parseString(json).getAsJsonArray();
            order.addProperty("artisanAcceptanceJson", json);
            return new JsonObject();
        });
        // The merchant's fault tree and process methods for the order (Mi orders choose them before completing).
        on("GET ops /services/artisan/rs/order/current/fault/and/processMethod", r -> {
            JsonObject order = constructing(r, r.p.get("orderId")), all = obj("complete").getAsJsonObject("faultAndMethods");
            if (!all.has(str(order, "merchantId"))) throw new Fail("300707", "该商户未配置故障及处理方法");
            JsonObject res = all.getAsJsonObject(str(order, "merchantId")).deepCopy();
            res.remove("materials");
            return res;
        });
        // The merchant's parts that the chosen process methods may use.
        on("POST ops /services/artisan/rs/order/current/search/materials", r -> {
            JsonObject order = constructing(r, str(r.body, "orderId")), all = obj("complete").getAsJsonObject("faultAndMethods");
            JsonArray list = new JsonArray();
            JsonElement methods = opt(r.body, "processMethods");
            if (all.has(str(order, "merchantId")) && methods != null)
                for (JsonElement m : all.getAsJsonObject(str(order, "merchantId")).getAsJsonArray("materials"))
                    for (JsonElement code : methods.getAsJsonArray()) if (m.getAsJsonObject().getAsJsonArray("forMethods").contains(code)) { list.add(m); break; }
            return with("materials", list);
        });
        // The customer's reissued parts: the SN scanned on site (with its picture), used or not.
        on("POST ops /services/artisan/rs/order/current/replacement/parts/sn/modify", r -> {
            JsonObject part = reissued(r, r.body);
            String sn = str(r.body, "partsSnCode"), rule = str(part, "partsSnRule");
            if (sn.isEmpty() || !rule.isEmpty() && !sn.matches(rule)) throw new Fail("300704", "SN码不符合" + str(part, "partsName") + "的规则");
            if (str(r.body, "partsSnPicture").isEmpty()) throw new Fail("300705", "请上传SN码图片");
            part.addProperty("partsSnCode", sn);
            part.add("partsSnPicture", r.body.get("partsSnPicture"));
            return new JsonObject();
        });
        on("POST ops /services/artisan/rs/order/current/replacement/parts/used/status", r -> {
            reissued(r, r.body).addProperty("sparePartUsed", flag(r.body, "sparePartUsed"));
            return new JsonObject();
        });
        // Submit: every acceptance item done, every configured picture sent, the artisan's signature on file;
        // the order then waits for the customer's payment or acceptance.
        on("POST ops /services/artisan/rs/order/current/serving/complete/V1p5", r -> {
            JsonObject order = constructing(r, str(r.body, "orderId")), b = r.body;
            if (opt(detail(r.me()), "signatureUrl") == null) throw new Fail("300701", "请先上传完工签名");
            if (!b.has("acceptanceItems") || b.getAsJsonArray("acceptanceItems").size() == 0) throw new Fail("300702", "请选择施工项");
            JsonObject cfg = obj("complete").getAsJsonObject("pictureConfigs");
            Set<String> sent = new HashSet<>();
            if (b.has("orderPictures")) for (JsonElement p : b.getAsJsonArray("orderPictures")) sent.add(str(p.getAsJsonObject(), "typeCode"));
            if (cfg.has(str(order, "merchantId"))) for (JsonElement c : cfg.getAsJsonArray(str(order, "merchantId")))
                if (!sent.contains(str(c.getAsJsonObject(), "code"))) throw new Fail("300703", "请上传" + str(c.getAsJsonObject(), "prompt"));
            JsonObject methods = obj("complete").getAsJsonObject("faultAndMethods");
            if (methods.has(str(order, "merchantId")) && (!b.has("processMethods") || b.getAsJsonArray("processMethods").size() == 0))
                throw new Fail("300708", "请选择处理方法");
            JsonObject done = b.deepCopy();
            done.addProperty("time", System.currentTimeMillis());
            order.add("completion", done);
            if (order.has("customerPayAmount")) status(order, "WAITING_CUSTOMER_PAY", "待客户支付");
            else status(order, "WAITING_CUSTOMER_ACCEPT", "待验收");
            return new JsonObject();
        });
        // The artisan's signature, uploaded to the file store first, kept on the account.
        on("POST cbs /services/artisan/rs/account/upload/signature", r -> {
            JsonObject me = r.me();
            String url = str(r.body, "signatureUrl");
            if (url.isEmpty()) throw new Fail("300801", "签名图片不能为空");
            detail(me).addProperty("signatureUrl", url);
            return new JsonObject();
        });

        // Customer acceptance: a code sent to the customer (printed as an SMS), typed back by the artisan.
        on("GET ops /services/artisan/rs/order/current/verificationCode/get", r -> {
            JsonObject order = acceptable(r, r.p.get("orderId"));
            String code = digits(6);
            order.addProperty("verificationCode", code);
            System.out.println("SMS to " + order.get("customerMobile").getAsString() + ": " + code);
            return new JsonObject();
        });
        on("POST ops /services/artisan/rs/order/current/verification/code/confirm", r -> {
            JsonObject order = acceptable(r, str(r.body, "orderId"));
            JsonElement want = opt(order, "verificationCode");
            if (want == null) throw new Fail("300402", "请先获取核销码");
            if (!want.getAsString().equals(str(r.body, "verificationCode"))) throw new Fail("300403", "核销码错误，请核对后重新输入");
            order.remove("verificationCode");
            status(order, "COMPLETED", "已完成");
            order.addProperty("completedTime", System.currentTimeMillis());
            order.addProperty("finishTime", now());
            JsonObject res = with("mobile", order.get("customerMobile"));
            res.addProperty("proprietary", flag(order, "proprietaryMerchantCreated"));
            return res;
        });
        on("GET ops /services/artisan/rs/order/current/verificationCode/exception", r -> {
            JsonObject order = mine(r, r.p.get("orderId"));
            order.addProperty("verifyFeedbacks", (order.has("verifyFeedbacks") ? order.get("verifyFeedbacks").getAsInt() : 0) + 1);
            return new JsonObject();
        });
        // The merchant's welfare entries, each with the artisan's count of completed orders of that merchant.
        on("GET ops /services/artisan/rs/order/current/order/merchant/welfare/search", r -> {
            JsonObject order = mine(r, r.p.get("orderId"));
            String merchant = String.valueOf(r.p.get("merchantId"));
            if (!merchant.equals(str(order, "merchantId"))) throw new Fail("300404", "商户与工单不符");
            int done = 0;
            for (JsonObject o : myOrders(r)) if (merchant.equals(str(o, "merchantId")) && "COMPLETED".equals(str(o, "statusCode"))) done++;
            JsonArray list = new JsonArray();
            JsonObject all = obj("complete").getAsJsonObject("merchantWelfares");
            if (all != null && all.has(merchant)) for (JsonElement e : all.getAsJsonArray(merchant)) {
                JsonObject w = e.getAsJsonObject().deepCopy();
                w.addProperty("record", done);
                list.add(w);
            }
            return with("merchantWelfareVos", list);
        });

        // Customer payment: the QR code link for what the customer owes now, refusing the extra fees.
        on("GET ops /services/artisan/rs/order/current/customer/pay/info/get", r -> {
            JsonObject order = mine(r, r.p.get("orderId"));
            String type = String.valueOf(r.p.get("payType"));
            double amount;
            if (type.equals("PAY_SERVICE_AMOUNT")) {
                if (!"WAITING_CUSTOMER_PAY".equals(str(order, "statusCode"))) throw new Fail("300501", "工单当前无需客户支付服务费");
                amount = order.get("customerPayAmount").getAsDouble();
            } else {
                amount = 0;
                for (JsonObject a : applies(order)) if ("WAITING_CUSTOMER_PAY".equals(str(a, "applyStatus"))
                        && (type.equals("ARTISAN_ADDITION_AMOUNT") || type.equals("PAY_DISTANCE_AMOUNT") && "DISTANCE".equals(feeCode(a)))) amount += a.get("applyAmount").getAsDouble();
                if (amount <= 0) throw new Fail("300502", "没有待客户支付的费用");
            }
            return with("codeUrl", new JsonPrimitive(payUrl(order, type, amount)));
        });
        // Refused extra fees: the pending ones are dropped, a distance fee waits for the customer instead.
        on("POST ops /services/v2/artisan/rs/addition/fee/order/customer/refuse", r -> {
            JsonObject order = mine(r, str(r.body, "orderId"));
            JsonArray kept = new JsonArray();
            boolean dropped = false;
            for (JsonObject a : applies(order)) {
                if ("WAITING_CUSTOMER_PAY".equals(str(a, "applyStatus")) && !"DISTANCE".equals(feeCode(a))) dropped = true;
                else kept.add(a);
            }
            if (!dropped) throw new Fail("300503", "没有待客户支付的附加费");
            JsonObject fee = obj("complete").getAsJsonObject("distanceFee").deepCopy(), apply = new JsonObject();
            int id = 0;
            for (JsonObject a : applies(order)) id = Math.max(id, a.get("id").getAsInt());
            apply.addProperty("id", id + 1);
            apply.add("artisanId", order.get("artisanId"));
            apply.add("orderId", order.get("orderId"));
            apply.addProperty("applyTime", now());
            apply.addProperty("applyStatus", "WAITING_CUSTOMER_PAY");
            apply.addProperty("applyStatusName", "待客户支付");
            apply.addProperty("applyNumber", 1);
            apply.add("applyAmount", fee.get("basePrice"));
            apply.add("totalAmount", fee.get("basePrice"));
            apply.add("additionalFeeType", fee);
            kept.add(apply);
            order.add("additionFeeApplies", kept);
            order.addProperty("needCustomerPayAdditionFee", false);
            order.addProperty("interruptApplied", true);
            return with("codeUrl", new JsonPrimitive(payUrl(order, "PAY_DISTANCE_AMOUNT", fee.get("basePrice").getAsDouble())));
        });

        // Good-review awards: the artisan's completed orders, with or without a praise application.
        on("POST ops /services/v2/artisan/order/customer/praise/query", r -> {
            JsonElement has = opt(r.body, "hasApply");
            JsonObject cfg = obj("complete").getAsJsonObject("praise");
            JsonArray list = new JsonArray();
            for (JsonObject o : myOrders(r)) {
                if (!"COMPLETED".equals(str(o, "statusCode")) || has != null && has.getAsBoolean() != flag(o, "praiseApplied")) continue;
                JsonObject vo = with("orderId", o.get("orderId")), addr = o.getAsJsonObject("address");
                vo.add("productName", o.getAsJsonArray("products").get(0).getAsJsonObject().get("name"));
                vo.add("customerName", o.get("customerName"));
                vo.add("customerMobile", o.get("customerMobile"));
                vo.addProperty("customerAddress", str(addr, "cityName") + str(addr, "districtName") + str(addr, "detailAddress"));
                vo.add("praiseAmount", o.has("artisanPraiseAmountConfig") ? o.get("artisanPraiseAmountConfig") : cfg.get("amount"));
                vo.add("praisePicture", o.get("praisePicture"));
                vo.add("status", o.get("praiseStatus"));
                vo.add("refuseNote", o.get("praiseRefuseNote"));
                if (o.has("completedTime")) vo.addProperty("praiseApplyDeadline", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                        .format(new Date(o.get("completedTime").getAsLong() + cfg.get("days").getAsLong() * 86400000L)));
                list.add(vo);
            }
            return with("orderPraises", list);
        });
        on("POST ops /services/v2/artisan/order/customer/praise/apply", r -> {
            JsonObject order = mine(r, str(r.body, "orderId"));
            String pic = str(r.body, "praisePic");
            if (!"COMPLETED".equals(str(order, "statusCode"))) throw new Fail("300601", "工单未完成，不能申请好评奖励");
            if (pic.isEmpty()) throw new Fail("300602", "请上传好评图片");
            if (!flag(r.body, "needNotCheckPic")) for (JsonObject o : myOrders(r))
                if (o != order && pic.equals(str(o, "praisePicture"))) throw new Fail("101011", "该图片已用于工单" + str(o, "orderId") + "的好评申请");
            order.addProperty("praiseApplied", true);
            order.addProperty("praisePicture", pic);
            order.addProperty("praiseStatus", flag(r.body, "needNotCheckPic") ? "已驳回" : "审核中");
            order.addProperty("praiseApplyTime", System.currentTimeMillis());
            return new JsonObject();
        });
    }

    /** The caller's order of that id, or the failure an unknown / foreign order gets. */
    static JsonObject mine(Req r, String orderId) {
        for (JsonObject o : myOrders(r)) if (o.get("orderId").getAsString().equals(orderId)) return o;
        throw new Fail("300401", "工单不存在");
    }

    /** The caller's order that waits for its completion. */
    static JsonObject constructing(Req r, String orderId) {
        JsonObject order = mine(r, orderId);
        if (!"WAITING_CONSTRUCT".equals(str(order, "statusCode"))) throw new Fail("300407", "工单当前不是待施工状态");
        return order;
    }

    /** The reissued part of that id on one of the caller's orders waiting for completion. */
    static JsonObject reissued(Req r, JsonObject body) {
        String id = str(body, "id");
        for (JsonObject o : myOrders(r)) if (o.has("reissuePartsInfos") && "WAITING_CONSTRUCT".equals(str(o, "statusCode")))
            for (JsonElement p : o.getAsJsonArray("reissuePartsInfos")) if (str(p.getAsJsonObject(), "id").equals(id)) return p.getAsJsonObject();
        throw new Fail("300706", "客户备件不存在");
    }

    /**
     * Acceptance by QR code (an order without VERIFICATION_CODE): GET cbs /artisan/qrcode?orderId= is the
     * QR code (zxing) of the order's acceptance link on this backend, with a token made for its first QR code;
     * the customer's phone opens that link after scanning it (GET cbs /artisan/qrcode/accept?orderId=&token=),
     * which accepts the order as a right code does, and shows the outcome as a page.
     */
    static boolean raw(String svc, String path, HttpExchange ex) throws IOException {
        if (!svc.equals("cbs") || !path.equals("/artisan/qrcode") && !path.equals("/artisan/qrcode/accept")) return false;
        Map<String, String> q = new Req(ex).p;
        int status = 200;
        String text;
        synchronized (Backend.class) {
            JsonObject order = order(String.valueOf(q.get("orderId")));
            if (order == null || "VERIFICATION_CODE".equals(str(order, "orderVerificationMethod"))) {
                status = 404;
                text = "工单不存在或不能扫码验收";
            } else if (path.equals("/artisan/qrcode")) {
                if (str(order, "acceptToken").isEmpty()) order.addProperty("acceptToken", UUID.randomUUID().toString().replace("-", ""));
                ServicesApi.saveState();
                System.out.println("GET cbs " + path + " " + str(order, "orderId") + " -> 200");
                ServicesApi.send(ex, 200, "image/png", qr("http://" + host + ":12301/artisan/qrcode/accept?orderId=" + str(order, "orderId")
                        + "&token=" + str(order, "acceptToken")));
                return true;
            } else if (!str(order, "acceptToken").equals(q.get("token"))) {
                status = 403;
                text = "二维码已失效，请让师傅刷新后重新扫码";
            } else if (!"WAITING_CUSTOMER_ACCEPT".equals(str(order, "statusCode"))) {
                status = 409;
                text = "工单" + str(order, "orderNumber") + "当前为" + str(order, "statusName") + "，不能验收";
            } else {
                status(order, "COMPLETED", "已完成");
                order.addProperty("completedTime", System.currentTimeMillis());
                order.addProperty("finishTime", now());
                ServicesApi.saveState();
                text = "验收成功：工单" + str(order, "orderNumber") + "已完成，感谢您的确认";
            }
        }
        System.out.println("GET cbs " + path + " " + q.get("orderId") + " -> " + status + " " + text);
        ServicesApi.send(ex, status, "text/html;charset=UTF-8", ServicesApi.html("扫码验收", List.of(text), new JsonArray()).getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /** A PNG of the QR code of text. */
    static byte[] qr(String text) throws IOException {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return png.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    /** The caller's order that waits for the customer's acceptance by code. */
    static JsonObject acceptable(Req r, String orderId) {
        JsonObject order = mine(r, orderId);
        if (!"WAITING_CUSTOMER_ACCEPT".equals(str(order, "statusCode"))) throw new Fail("300405", "工单当前不是待验收状态");
        if (!"VERIFICATION_CODE".equals(str(order, "orderVerificationMethod"))) throw new Fail("300406", "该工单不需要核销码验收");
        return order;
    }

    static List<JsonObject> applies(JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        if (order.has("additionFeeApplies")) for (JsonElement e : order.getAsJsonArray("additionFeeApplies")) list.add(e.getAsJsonObject());
        return list;
    }

    static String feeCode(JsonObject apply) { return str(apply.getAsJsonObject("additionalFeeType"), "code"); }

    static String payUrl(JsonObject order, String type, double amount) {
        return "http://" + host + ":10501/pay/customer?orderId=" + str(order, "orderId") + "&payType=" + type + "&amount=" + amount;
    }

    static void status(JsonObject order, String code, String name) {
        order.addProperty("statusCode", code);
        order.addProperty("statusName", name);
    }

    /** o's member k as a string, "" if absent. */
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : opt(o, k);
        return e == null ? "" : e.getAsString();
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
