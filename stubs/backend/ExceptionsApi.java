/*
 * Stand-in backend, order exceptions, parts and products: interrupt, reject, assist, appeals, cancel, receipt, order parts, product detail, notes, old parts, YunDing parts (jobs C10-C21).
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 * State of its own: "exceptions" (the return-order causes); per order "assistApplied", "artisanNote",
 * "returnCause" / "returnNote" (a returned order leaves the artisan's lists as RETURNED).
 */
import com.google.gson.*;

class ExceptionsApi extends Backend {
    static void routes() {
        // C12: the platform is asked to assist with an order that is still running.
        on("POST ops /services/artisan/rs/order/current/assist", r -> {
            JsonObject order = running(r, id(r.body));
            if (flag(order, "assistApplied")) throw new Fail("101202", "已申请过协助，客服将尽快联系您");
            order.addProperty("assistApplied", true);
            System.out.println("assist requested for " + order.get("orderId").getAsString());
            return new JsonObject();
        });
        // C14: an order whose deposit is still unpaid is cancelled.
        on("POST ops /services/artisan/rs/order/current/cancel", r -> {
            JsonObject order = DetailApi.order(r, id(r.body));
            if (!"WAITING_ARTISAN_PAY".equals(order.get("statusCode").getAsString())) throw new Fail("101401", "当前状态的工单不能取消");
            status(order, "CANCELED", "已取消");
            return new JsonObject();
        });
        // C15: the shipped product has arrived; the order goes on to booking the visit.
        on("POST ops /services/artisan/rs/order/current/product/receive", r -> {
            JsonObject order = DetailApi.order(r, id(r.body));
            if (!"WAITING_RECEIVE".equals(order.get("statusCode").getAsString())) throw new Fail("101501", "当前状态的工单不能确认收货");
            status(order, "WAITING_COMMUNICATE", "待预约");
            return new JsonObject();
        });
        // C19: the artisan's own note on an order.
        on("POST ops /services/artisan/rs/order/current/notes/modify", r -> {
            JsonObject order = DetailApi.order(r, id(r.body));
            String note = opt(r.body, "artisanNote") == null ? "" : r.body.get("artisanNote").getAsString().trim();
            if (note.length() > 200) throw new Fail("101901", "备注不能超过200字");
            order.addProperty("artisanNote", note);
            return new JsonObject();
        });
        // C11: the causes an order can be returned for, then the return itself (the customer is told by SMS).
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
