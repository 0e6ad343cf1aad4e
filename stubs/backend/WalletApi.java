/*
 * Stand-in backend, wallet: overview, balance records, withdraw, payout cards, monthly bills, deposit, payout platforms.
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 * State: "wallet" holds each account's wallet by account id (balance, balance records, payout
 * accounts, monthly bills, deposit with its transactions, signed payout platforms); an account
 * without one starts with an empty wallet. "walletBanks", "walletPlatforms" and
 * "walletWithdrawRule" are the same for everyone.
 */
import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

class WalletApi extends Backend {
    static final String RS = " /services/artisan/rs/";

    static void routes() {
        // Overview: balance, fee rates, platforms still to sign; the deposit and its refund rule.
        on("GET cbs" + RS + "wallet/detail", r -> {
            JsonObject w = wallet(r), res = new JsonObject();
            for (String k : new String[]{"balance", "invoiceMethodCode", "invoiceRate", "invoiceTransferChargePercent"}) if (w.has(k)) res.add(k, w.get(k));
            int unsigned = 0;
            for (JsonElement p : db.getAsJsonArray("walletPlatforms")) if (!signed(w, code(p))) unsigned++;
            res.addProperty("needSignContactPlatformCount", unsigned);
            return res;
        });
        on("GET cbs" + RS + "deposit/detail", r -> {
            JsonObject d = wallet(r).getAsJsonObject("deposit"), res = with("id", d.get("id"));
            BigDecimal amount = d.get("amount").getAsBigDecimal();
            String refusal = refundRefusal(r, d);
            res.addProperty("totalDepositAmount", amount);
            res.addProperty("canRefundDeposit", refusal == null);
            if (refusal != null) res.addProperty("depositRefundHintContent", refusal);
            res.addProperty("rechargeReminderContent", amount.signum() == 0 ? "首次充值不少于199元，之后每次不少于100元" : "单次充值不少于100元");
            return res;
        });

        // Balance records, newest first, filtered by type / order, paged from 1.
        on("POST cbs" + RS + "wallet/balance/search", r -> {
            JsonElement type = opt(r.body, "typeCode"), order = opt(r.body, "orderId");
            JsonArray found = new JsonArray();
            for (JsonElement b : wallet(r).getAsJsonArray("balances")) {
                if ((type == null || type.equals(b.getAsJsonObject().get("typeCode"))) && (order == null || order.equals(b.getAsJsonObject().get("orderId")))) found.add(b);
            }
            JsonObject res = with("recordNumber", new JsonPrimitive(found.size()));
            res.add("balances", page(found, r.body));
            return res;
        });
        // One withdrawal: amount, platform fee, taxes, what reaches the card.
        on("GET cbs" + RS + "withdraw/cash/withdraw/transaction/detail", r -> {
            JsonObject b = null;
            for (JsonElement e : wallet(r).getAsJsonArray("balances")) {
                if (e.getAsJsonObject().get("transactionNumber").getAsString().equals(r.p.get("transactionId"))) b = e.getAsJsonObject();
            }
            if (b == null || !"WITHDRAW".equals(b.get("typeCode").getAsString())) throw new Fail("300101", "提现记录不存在");
            BigDecimal amount = b.get("artisanReceiveAmount").getAsBigDecimal(), actual = b.get("invoiceTransferChargeAmount").getAsBigDecimal(), received = actual;
            JsonObject res = with("id", b.get("transactionNumber"));
            res.addProperty("withdrawAmount", amount);
            res.addProperty("withdrawalFee", amount.subtract(actual));
            res.addProperty("actualAmount", actual);
            for (String k : new String[]{"taxFee", "vatTax", "additionTax"}) {
                BigDecimal tax = b.has(k) ? b.get(k).getAsBigDecimal() : BigDecimal.ZERO;
                res.addProperty(k, tax);
                received = received.subtract(tax);
            }
            res.addProperty("receivedAmount", received);
            res.add("payStatus", b.get("statusName"));
            return res;
        });

        // Withdraw: the rule, the default account, the cards; the application lowers the balance.
        on("GET cbs" + RS + "wallet/withdraw/rule", r -> with("withdrawRule", db.get("walletWithdrawRule")));
        on("GET cbs" + RS + "withdraw/cash/account/default", r -> {
            for (JsonElement a : wallet(r).getAsJsonArray("accounts")) {
                if (flag(a.getAsJsonObject(), "defaultAccount")) return accountVO(r, a.getAsJsonObject());
            }
            return new JsonObject();
        });
        on("GET cbs" + RS + "wallet/artisan/bank/list", r -> {
            JsonArray banks = new JsonArray();
            for (JsonElement e : wallet(r).getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject(), bank = with("id", new JsonPrimitive(a.get("id").getAsString()));
                bank.add("bankCardNumber", a.get("accountNumber"));
                bank.add("bankName", a.get("bankName"));
                bank.add("isDefault", a.get("defaultAccount"));
                banks.add(bank);
            }
            return with("banks", banks);
        });
        on("POST cbs" + RS + "withdraw/cash/application/create", r -> {
            JsonObject w = wallet(r), account = payAccount(w, r.body.get("withdrawCashAccountId")), bill = null;
            if (!"AUTHENTICATED".equals(r.me().getAsJsonObject("auth").get("statusCode").getAsString())) throw new Fail("300110", "身份认证通过后才可提现");
            for (JsonElement p : db.getAsJsonArray("walletPlatforms")) if (!signed(w, code(p))) throw new Fail("300111", "打款平台全部签约后才可提现");
            BigDecimal amount = opt(r.body, "amount") == null ? BigDecimal.ZERO : r.body.get("amount").getAsBigDecimal().setScale(2, RoundingMode.DOWN);
            BigDecimal balance = w.get("balance").getAsBigDecimal();
            if (amount.compareTo(BigDecimal.ONE) < 0) throw new Fail("300112", "提现金额不可少于1元");
            if (amount.compareTo(balance) > 0) throw new Fail("300113", "提现金额大于钱包余额");
            if (flag(r.body, "monthlyOrderFlag")) {
                for (JsonElement e : w.getAsJsonArray("monthlyBills")) if (e.getAsJsonObject().get("id").equals(r.body.get("monthlyOrderId"))) bill = e.getAsJsonObject();
                if (bill == null) throw new Fail("300114", "月结账单不存在");
                String status = bill.get("statusCode").getAsString();
                if (!status.equals("WAITING_WITHDRAW_CASH") && !status.contains("FAILED")) throw new Fail("300115", "该账单当前不可提现");
                if (amount.compareTo(bill.get("totalBalance").getAsBigDecimal()) > 0) throw new Fail("300116", "提现金额大于账单金额");
                bill.addProperty("statusCode", "APPLYING");
            }
            BigDecimal rate = w.get("invoiceTransferChargePercent").getAsBigDecimal();
            balance = balance.subtract(amount);
            w.addProperty("balance", balance);
            JsonObject b = record(w, "WITHDRAW", "提现", "提现", amount.negate());
            b.addProperty("statusCode", "APPLYING");
            b.addProperty("statusName", "申请中");
            b.addProperty("invoiceTransferChargePercent", rate);
            b.addProperty("invoiceTransferChargeAmount", amount.subtract(amount.multiply(rate)).setScale(2, RoundingMode.HALF_UP));
            b.addProperty("artisanReceiveAmount", amount);
            b.addProperty("withdrawTime", now("yyyy-MM-dd"));
            b.add("withdrawBank", account.get("bankName"));
            b.add("withdrawBankCardNumber", account.get("accountNumber"));
            b.addProperty("expectedPaymentDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 3 * 86400000L)));
            if (bill != null) b.addProperty("note", bill.get("name").getAsString() + "提现");
            return new JsonObject();
        });

        // Payout cards: list, delete, set default, create / edit; the banks to pick from.
        on("GET cbs" + RS + "withdraw/cash/account/all", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement a : wallet(r).getAsJsonArray("accounts")) all.add(accountVO(r, a.getAsJsonObject()));
            return with("accounts", all);
        });
        on("POST cbs" + RS + "withdraw/cash/account/delete", r -> {
            JsonObject w = wallet(r), a = payAccount(w, r.body.get("id"));
            w.getAsJsonArray("accounts").remove(a);
            if (flag(a, "defaultAccount") && w.getAsJsonArray("accounts").size() > 0) w.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("defaultAccount", true);
            return new JsonObject();
        });
        on("POST cbs" + RS + "withdraw/cash/account/modify", r -> {
            JsonObject w = wallet(r), a = payAccount(w, r.body.get("id"));
            if (flag(r.body, "defaultAccount")) for (JsonElement e : w.getAsJsonArray("accounts")) e.getAsJsonObject().addProperty("defaultAccount", e == a);
            return new JsonObject();
        });
        on("GET cbs" + RS + "wallet/bank/list", r -> with("banks", db.get("walletBanks")));
        on("POST cbs" + RS + "wallet/artisan/bank/create", r -> {
            JsonObject w = wallet(r), bank = null, a;
            String number = opt(r.body, "bankCardNumber") == null ? "" : r.body.get("bankCardNumber").getAsString();
            for (JsonElement b : db.getAsJsonArray("walletBanks")) if (b.getAsJsonObject().get("id").equals(r.body.get("bankId"))) bank = b.getAsJsonObject();
            if (bank == null) throw new Fail("300120", "请选择开户银行");
            if (!number.matches("\\d{12,19}")) throw new Fail("300121", "银行卡号格式不正确");
            JsonArray accounts = w.getAsJsonArray("accounts");
            a = opt(r.body, "bankAccountId") == null ? null : payAccount(w, r.body.get("bankAccountId"));
            for (JsonElement e : accounts) {
                if (e != a && e.getAsJsonObject().get("accountNumber").getAsString().equals(number)) throw new Fail("300122", "该银行卡已添加");
            }
            if (a == null) {
                int id = 1;
                for (JsonElement e : accounts) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
                a = with("id", new JsonPrimitive(id));
                a.addProperty("typeCode", "BANK");
                a.addProperty("defaultAccount", accounts.size() == 0);
                accounts.add(a);
            }
            a.add("bankId", bank.get("id"));
            a.add("bankName", bank.get("name"));
            a.addProperty("accountNumber", number);
            return new JsonObject();
        });

        // Monthly bills, newest first, ten a page.
        on("POST cbs" + RS + "wallet/monthly/bill/search", r -> with("monthlyBillVOS", page(wallet(r).getAsJsonArray("monthlyBills"), r.body)));

        // Deposit: transactions, refund, recharge order (paid only through Alipay, so it stays unpaid here).
        on("POST cbs" + RS + "deposit/transaction", r -> {
            JsonObject d = deposit(r, r.body.get("depositId"));
            JsonObject res = with("recordNumber", new JsonPrimitive(d.getAsJsonArray("transactions").size()));
            res.add("transactions", page(d.getAsJsonArray("transactions"), r.body));
            return res;
        });
        on("POST cbs" + RS + "deposit/refund", r -> {
            JsonObject d = deposit(r, r.body.get("depositId"));
            String refusal = refundRefusal(r, d);
            if (refusal != null) throw new Fail("300131", refusal);
            JsonObject t = with("id", new JsonPrimitive(d.get("id").getAsInt() * 100 + d.getAsJsonArray("transactions").size() + 1));
            t.addProperty("transactionTypeCode", "REFUND");
            t.addProperty("transactionTypeName", "退款申请");
            t.addProperty("depositTransactionAmount", "-" + d.get("amount").getAsBigDecimal().setScale(2));
            t.addProperty("depositRemainAmount", "0.00");
            t.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            d.getAsJsonArray("transactions").asList().add(0, t);
            d.addProperty("amount", 0);
            d.addProperty("refundApplying", true);
            return new JsonObject();
        });
        on("GET cbs" + RS + "recharge", r -> {
            JsonObject w = wallet(r);
            BigDecimal amount;
            try {
                amount = new BigDecimal(String.valueOf(r.p.get("rechargeType")));
            } catch (NumberFormatException e) {
                throw new Fail("300140", "充值金额不正确");
            }
            if (w.getAsJsonObject("deposit").get("amount").getAsBigDecimal().signum() == 0 && amount.compareTo(new BigDecimal(199)) < 0) throw new Fail("300141", "首次充值金额不得低于199元");
            if (amount.compareTo(new BigDecimal(100)) < 0) throw new Fail("300142", "单次最低充值金额为100元");
            if (!w.has("recharges")) w.add("recharges", new JsonArray());
            String trade = "R" + detail(r.me()).get("id").getAsString() + "-" + (w.getAsJsonArray("recharges").size() + 1);
            JsonObject recharge = with("tradeNo", new JsonPrimitive(trade));
            recharge.addProperty("amount", amount);
            recharge.addProperty("statusCode", "UNPAID");
            recharge.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            w.getAsJsonArray("recharges").add(recharge);
            String biz = "{\"out_trade_no\":\"" + trade + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"保证金充值\"}";
            return with("paymentInfo", new JsonPrimitive("app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + URLEncoder.encode(biz, UTF_8)));
        });
        platformRoutes();
    }

    /**
     * Payout platforms: their sign-up state; the contract (a PDF for HUISHUI, a page of the
     * platform's signing site for the others); HuiSui signs with the uploaded signature, JuLing with
     * the identity and card (then the WeChat code), Weihuo records the real-name data.
     */
    static void platformRoutes() {
        on("GET cbs" + RS + "wallet/all/pay/platform/status", r -> {
            JsonObject w = wallet(r);
            JsonArray all = new JsonArray();
            for (JsonElement p : db.getAsJsonArray("walletPlatforms")) {
                JsonObject vo = p.getAsJsonObject().deepCopy();
                vo.addProperty("signStatus", signed(w, code(p)));
                all.add(vo);
            }
            return with("payPlatforms", all);
        });
        on("GET cbs" + RS + "wallet/pay/platform/signUrl", r -> {
            String code = platform(r.p.get("invoiceTypeCode"));
            if (signed(wallet(r), code)) throw new Fail("300150", "该平台已签约");
            String token = UUID.randomUUID().toString();
            JsonObject signing = with("artisanId", detail(r.me()).get("id"));
            signing.addProperty("code", code);
            if (!db.has("walletSignings")) db.add("walletSignings", new JsonObject());
            obj("walletSignings").add(token, signing);
            return with("signUrl", new JsonPrimitive("http://" + host + ":" + SIGN_PORT + (code.contains("HUISHUI") ? "/contract.pdf" : "/sign") + "?token=" + token));
        });
        on("POST cbs" + RS + "wallet/huishui/sign", r -> {
            JsonObject w = wallet(r);
            if (opt(r.body, "personalSealUrl") == null) throw new Fail("300151", "请上传签名");
            if (opt(r.body, "address") == null || r.body.get("address").getAsString().isBlank()) throw new Fail("300152", "请填写地址");
            for (JsonElement p : db.getAsJsonArray("walletPlatforms")) if (code(p).contains("HUISHUI")) sign(w, code(p), r.body);
            return new JsonObject();
        });
        on("GET cbs" + RS + "wallet/juling/platform/user/data", r -> realName(r));
        on("POST cbs" + RS + "wallet/juling/platform/signatureUrl", r -> {
            JsonObject w = wallet(r);
            checkRealName(w, r.body);
            sign(w, "JIANGDA_JULING", r.body);
            return with("signUrl", new JsonPrimitive("http://" + host + ":10501/files/juling-wx-" + detail(r.me()).get("id").getAsString() + ".png"));
        });
        on("GET cbs" + RS + "wallet/authentication/data", r -> {
            platform(r.p.get("invoiceTypeCode"));
            JsonObject me = r.me(), auth = me.getAsJsonObject("auth"), res = with("userName", auth.get("name"));
            res.add("certNo", auth.get("identityCard"));
            res.addProperty("certNoFrontPic", "http://" + host + ":10501/files/idcard-front-" + detail(me).get("id").getAsString() + ".png");
            res.addProperty("certNoBackPic", "http://" + host + ":10501/files/idcard-back-" + detail(me).get("id").getAsString() + ".png");
            boolean fix = true;
            for (JsonElement a : wallet(r).getAsJsonArray("accounts")) if (flag(a.getAsJsonObject(), "defaultAccount") && a.getAsJsonObject().has("bankId")) fix = false;
            res.addProperty("needFixBankInfo", fix);
            return res;
        });
        on("GET cbs" + RS + "wallet/weihuo/platform/user/data", r -> {
            JsonObject res = realName(r), me = r.me();
            res.addProperty("id", Integer.parseInt(detail(me).get("id").getAsString().replaceAll("\\D", "")));
            String code = flag(me, "weihuoAuth") ? "success" : res.has("cardNo") ? "unupload" : "infoLack";
            res.addProperty("authCode", code);
            res.addProperty("authName", code.equals("success") ? "已提交实名信息，请按短信完成注册" : code.equals("unupload") ? "未提交实名信息" : "实名信息缺少银行卡");
            return res;
        });
        on("POST cbs" + RS + "wallet/weihuo/platform/user/submit", r -> {
            JsonObject me = r.me();
            checkRealName(wallet(r), r.body);
            me.addProperty("weihuoAuth", true);
            return new JsonObject();
        });

        // The platforms' signing site: the contract page (or PDF) of one signing, and its confirmation.
        HttpServer site;
        try {
            site = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), SIGN_PORT), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        site.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath(), page;
            int status = 200;
            synchronized (Backend.class) {
                JsonObject signing = obj("walletSignings") == null ? null : obj("walletSignings").getAsJsonObject(new Req(ex).p.get("token"));
                JsonObject a = signing == null ? null : account("id", signing.get("artisanId").getAsString()), p = null;
                if (a != null) for (JsonElement e : db.getAsJsonArray("walletPlatforms")) if (code(e).equals(signing.get("code").getAsString())) p = e.getAsJsonObject();
                String name = p == null ? "" : p.get("name").getAsString(), who = a == null ? "" : detail(a).get("name").getAsString();
                List<String> text = List.of("甲方：" + name, "乙方：" + who, "乙方通过" + name + "承接平台派发的服务并领取服务费，平台代为结算并依法代扣税费。");
                JsonArray links = new JsonArray();
                if (p == null) {
                    status = 404;
                    page = ServicesApi.html("签约链接无效", List.of("签约链接不存在或已失效"), links);
                } else if (path.equals("/contract.pdf")) {
                    ServicesApi.send(ex, 200, "application/pdf", ServicesApi.pdf(name + "服务协议", GSON.toJsonTree(text).getAsJsonArray()));
                    System.out.println("GET sign " + path + " -> 200");
                    return;
                } else if (path.equals("/sign/confirm")) {
                    sign(obj("wallet").getAsJsonObject(detail(a).get("id").getAsString()), code(p), new JsonObject());
                    page = ServicesApi.html("签约成功", List.of("您已与" + name + "完成签约，请返回App查看签约状态。"), links);
                } else {
                    JsonObject agree = with("text", new JsonPrimitive("同意并签约"));   // html() puts the backend's address in
                    agree.addProperty("href", "http://127.0.0.1:" + SIGN_PORT + "/sign/confirm?token=" + ex.getRequestURI().getRawQuery().replaceAll(".*token=([^&]*).*", "$1"));
                    links.add(agree);
                    page = ServicesApi.html(name + "电子签约", text, links);
                }
            }
            System.out.println("GET sign " + path + " -> " + status);
            ServicesApi.send(ex, status, "text/html;charset=UTF-8", page.getBytes(UTF_8));
        });
        site.start();
    }

    static final int SIGN_PORT = 18080;

    /** A payout platform's code, or the failure for an unknown one. */
    static String platform(String code) {
        for (JsonElement p : db.getAsJsonArray("walletPlatforms")) if (code(p).equals(code)) return code;
        throw new Fail("300153", "打款平台不存在");
    }

    static void sign(JsonObject w, String code, JsonObject data) {
        if (!signed(w, code)) w.getAsJsonArray("signedPlatforms").add(code);
        if (!w.has("signings")) w.add("signings", new JsonObject());
        JsonObject record = data.deepCopy();
        record.addProperty("time", now("yyyy-MM-dd HH:mm:ss"));
        w.getAsJsonObject("signings").add(code, record);
    }

    /** The real-name data a platform asks for: the account's identity and its default card. */
    static JsonObject realName(Req r) {
        JsonObject me = r.me(), res = with("name", me.getAsJsonObject("auth").get("name"));
        res.add("mobile", detail(me).get("mobile"));
        res.add("identityCard", me.getAsJsonObject("auth").get("identityCard"));
        for (JsonElement a : wallet(r).getAsJsonArray("accounts")) if (flag(a.getAsJsonObject(), "defaultAccount")) res.add("cardNo", a.getAsJsonObject().get("accountNumber"));
        return res;
    }

    static void checkRealName(JsonObject w, JsonObject b) {
        if (opt(b, "name") == null) throw new Fail("300154", "请填写真实姓名");
        if (opt(b, "mobile") == null || !b.get("mobile").getAsString().matches("1\\d{10}")) throw new Fail("300155", "手机号格式不正确");
        if (opt(b, "identityCard") == null || !b.get("identityCard").getAsString().matches("\\d{17}[\\dXx]")) throw new Fail("300156", "身份证号格式不正确");
        boolean mine = false;
        for (JsonElement a : w.getAsJsonArray("accounts")) mine |= a.getAsJsonObject().get("accountNumber").equals(b.get("cardNo"));
        if (!mine) throw new Fail("300157", "请选择您的提现银行卡");
    }

    /** The caller's wallet; an account that has none starts with an empty one. */
    static JsonObject wallet(Req r) {
        JsonObject me = r.me();
        String id = detail(me).get("id").getAsString();
        if (!db.has("wallet")) db.add("wallet", new JsonObject());
        JsonObject w = obj("wallet").getAsJsonObject(id);
        if (w == null) {
            w = with("balance", new JsonPrimitive(0));
            w.add("invoiceTransferChargePercent", detail(me).has("withdrawTransferCharge") ? detail(me).get("withdrawTransferCharge") : new JsonPrimitive(0.06));
            obj("wallet").add(id, w);
        }
        for (String k : new String[]{"signedPlatforms", "balances", "accounts", "monthlyBills"}) if (!w.has(k)) w.add(k, new JsonArray());
        if (!w.has("deposit")) {
            JsonObject d = with("id", new JsonPrimitive(Integer.parseInt(id.replaceAll("\\D", ""))));
            d.addProperty("amount", 0);
            d.add("transactions", new JsonArray());
            w.add("deposit", d);
        }
        return w;
    }

    static String code(JsonElement platform) { return platform.getAsJsonObject().get("code").getAsString(); }

    static boolean signed(JsonObject w, String code) { return w.getAsJsonArray("signedPlatforms").contains(new JsonPrimitive(code)); }

    /** One of the caller's payout accounts by id, or the failure for an unknown one. */
    static JsonObject payAccount(JsonObject w, JsonElement id) {
        for (JsonElement a : w.getAsJsonArray("accounts")) {
            if (id != null && !id.isJsonNull() && a.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) return a.getAsJsonObject();
        }
        throw new Fail("300102", "提现账户不存在");
    }

    /** A payout account as the app reads it (the holder is the account's name). */
    static JsonObject accountVO(Req r, JsonObject a) {
        JsonObject vo = a.deepCopy();
        vo.add("accountName", detail(r.me()).get("name"));
        vo.add("cardNumber", a.get("accountNumber"));
        return vo;
    }

    static JsonObject deposit(Req r, JsonElement id) {
        JsonObject d = wallet(r).getAsJsonObject("deposit");
        if (id == null || id.isJsonNull() || !id.equals(d.get("id"))) throw new Fail("300130", "保证金账户不存在");
        return d;
    }

    /** Why the deposit can't be refunded now, or null if it can. */
    static String refundRefusal(Req r, JsonObject d) {
        if (flag(d, "refundApplying")) return "保证金退款申请审核中，审核通过后原路退回";
        if (d.get("amount").getAsBigDecimal().signum() <= 0) return "暂无可退还的保证金";
        for (JsonObject o : myOrders(r)) {
            if (!"COMPLETED".equals(o.get("statusCode").getAsString())) return "您还有未完成的工单，全部完成后才可申请退还保证金";
        }
        return null;
    }

    /** Adds a balance record (newest first) for an amount already applied to the balance. */
    static JsonObject record(JsonObject w, String type, String typeName, String description, BigDecimal amount) {
        JsonArray balances = w.getAsJsonArray("balances");
        JsonObject b = with("transactionNumber", new JsonPrimitive("T" + System.currentTimeMillis()));
        b.addProperty("typeCode", type);
        b.addProperty("typeName", typeName);
        b.addProperty("descriptionName", description);
        b.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
        b.addProperty("amount", amount);
        b.add("balance", w.get("balance"));
        balances.asList().add(0, b);
        return b;
    }

    /** The page (pageNumber from 1, pageSize default 10) of a list. */
    static JsonArray page(JsonArray all, JsonObject req) {
        int size = opt(req, "pageSize") == null ? 10 : Math.max(1, req.get("pageSize").getAsInt());
        int from = (opt(req, "pageNumber") == null ? 0 : Math.max(0, req.get("pageNumber").getAsInt() - 1)) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }

    static String now(String format) { return new SimpleDateFormat(format).format(new Date()); }
}
