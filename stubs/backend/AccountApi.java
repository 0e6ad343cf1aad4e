/*
 * Stand-in backend, account and settings: authentication, contract, mobile, profile, duty, receive-order config, feedback, team, scores (jobs A6-A10, I1-I11).
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 * State of this area: per account "receiveTimes" (work hours), "teamLeaderId" (team membership);
 * top-level "mobileChanges" (account id -> new mobile, SMS code, expiry).
 */
import com.google.gson.*;

class AccountApi extends Backend {
    static void routes() {
        // Mobile change: an SMS code to the new number, then the code confirms it.
        on("POST cbs /services/artisan/rs/mobile/change/validation/code/send", r -> {
            JsonObject me = r.me();
            String mobile = str(r.body, "mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("200013", "手机号格式不正确");
            if (account("mobile", mobile) != null) throw new Fail("200014", "该手机号已被使用");
            JsonObject change = with("mobile", new JsonPrimitive(mobile));
            String code = digits(6);
            change.addProperty("code", code);
            change.addProperty("expires", System.currentTimeMillis() + 5 * 60 * 1000);
            area("mobileChanges").add(id(me), change);
            System.out.println("SMS to " + mobile + ": " + code);
            return new JsonObject();
        });
        on("POST cbs /services/artisan/rs/mobile/change", r -> {
            JsonObject me = r.me(), change = area("mobileChanges").getAsJsonObject(id(me));
            if (change == null || change.get("expires").getAsLong() < System.currentTimeMillis()
                    || !change.get("code").getAsString().equals(str(r.body, "validationCode"))) throw new Fail("200002", "验证码错误或已过期");
            area("mobileChanges").remove(id(me));
            detail(me).add("mobile", change.get("mobile"));
            return new JsonObject();
        });
    }

    static String id(JsonObject account) { return detail(account).get("id").getAsString(); }

    static String str(JsonObject o, String k) {
        JsonElement e = opt(o, k);
        return e == null ? null : e.getAsString();
    }

    /** A top-level object of this area's state, made on first use. */
    static JsonObject area(String key) {
        if (!db.has(key)) db.add(key, new JsonObject());
        return obj(key);
    }
}
