/*
 * Stand-in backend, sending old parts back: overview, monthly parts, orders, express, shipments, guide, merchant management.
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 * State ("sendBack" in the data): the part categories; per artisan and merchant half-month "lists"
 * whose "items" are the old parts due from the list's orders (dueNumber, sendNumber so far); the
 * express "logistics" records sent against a list, each with its parts and the warehouse's count.
 * One order's old parts back to its merchant: per order "oldPartSendBackNum", the merchant's
 * "merchantReceiptInformation" and the parcels sent ("oldPartSendBacks").
 */
import com.google.gson.*;

import java.util.*;

class SendBackApi extends Backend {
    static void routes() {
        oldPartRoutes();
        // The artisan's lists, not yet all sent (received=false) or all sent (received=true).
        on("POST ops /services/artisan/rs/spare/parts/send/back/list/search", r -> {
            JsonElement received = opt(r.body, "received");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject list : myLists(r)) {
                JsonObject vo = listVO(list);
                if (received == null || received.getAsBoolean() == (vo.get("unRefundNumber").getAsInt() == 0)) found.add(vo);
            }
            return with("sparePartsSendBackListVOS", page(found, r.body));
        });
        // A list's parts, one total per part line (CategoryTotalVO); without a listId, the
        // merchant's list of the half month holding listTime, none (no totals) when there is no such list.
        on("POST ops /services/artisan/rs/spare/parts/send/back/list/by/month/search", r -> {
            JsonObject list = opt(r.body, "listId") == null ? merchantMonthList(r) : myList(r, str(r.body, "listId"));
            if (list == null) return with("totalVOS", new JsonArray());
            List<JsonObject> totals = new ArrayList<>();
            for (JsonElement e : list.getAsJsonArray("items")) totals.add(totalVO(list, e.getAsJsonObject()));
            JsonObject res = with("listId", list.get("listId"));
            res.add("totalVOS", flag(r.body, "paged") ? page(totals, r.body) : GSON.toJsonTree(totals));
            res.add("expirationDate", list.get("expirationDate"));
            return res;
        });
        // One category's parts of a list.
        on("POST ops /services/artisan/rs/spare/parts/send/back/category/detail/search", r -> {
            JsonObject list = myList(r, str(r.body, "listId"));
            String code = str(r.body, "secondCategoryCode");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : list.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (code != null && !code.equals(item.get("category").getAsString())) continue;
                JsonObject vo = new JsonObject();
                vo.add("name", item.get("sparePartsName"));
                vo.add("sparePartsSn", item.get("sparePartsSn"));
                vo.add("sepecification", item.get("sparePartsSpecification"));
                vo.add("secondCategoryType", category(item.get("category").getAsString()));
                vo.add("dueNumber", item.get("dueNumber"));
                vo.add("sendNumber", item.get("sendNumber"));
                vo.addProperty("unSendNumber", unsent(item));
                found.add(vo);
            }
            return with("vos", page(found, r.body));
        });
        // The list's orders with parts still to send (current) or all sent (history).
        on("POST ops /services/artisan/rs/spare/parts/send/back/current/order/list/search", r -> with("voList", listOrders(r, false)));
        on("POST ops /services/artisan/rs/spare/parts/send/back/history/order/list/search", r -> with("voList", listOrders(r, true)));
        // The orders whose parts went in one parcel.
        on("POST ops /services/artisan/rs/spare/parts/send/back/send/current/order/search", r -> with("orderListVOS", parcelOrders(r, false)));
        on("POST ops /services/artisan/rs/spare/parts/send/back/send/history/order/search", r -> with("orderListVOS", parcelOrders(r, true)));
        on("POST ops /services/artisan/rs/spare/parts/send/back/logistics/tragectory/search", r -> {
            JsonObject list = myList(r, str(r.body, "listId"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject l : logistics(list)) found.add(logisticsVO(l));
            return with("logisticsVOS", page(found, r.body));
        });
        on("GET ops /services/artisan/rs/spare/parts/send/back/logistics/tragectory/detail", r -> {
            JsonObject l = parcel(r, r.p.get("logisticsId"));
            JsonObject vo = new JsonObject();
            for (String k : new String[]{"expressCompanyCode", "expressCompanyName", "expressNumber", "statusCode", "createTime"}) vo.add(k, l.get(k));
            vo.addProperty("id", Integer.parseInt(l.get("logisticsId").getAsString().replaceAll("\\D", "")));
            vo.add("logisticsTrajectoryInformation", l.get("trajectory"));
            vo.add("expressFirstPicturesUrls", l.get("picture"));
            JsonObject res = with("logisticsDetailVO", vo);
            res.add("secondCategoryVOs", GSON.toJsonTree(categoryCounts(l, true)));
            return res;
        });
        // The parts of a list that can still be sent (SelectSendBackFittingActivity by list).
        on("GET ops /services/artisan/rs/spare/parts/send/back/list/category", r -> {
            JsonObject list = myList(r, r.p.get("listId"));
            JsonArray parts = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonElement e : list.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (unsent(item) > 0 && seen.add(item.get("sparePartsId").getAsString())) parts.add(partVO(item));
            }
            return with("partsVOs", parts);
        });
        // The merchant's parts that can be added to an order's send-back, by second category.
        on("POST cbs /services/artisan/cd/resource/spare/parts/list/search", r -> {
            String category = str(r.body, "secondCategoryId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : db.has("spareParts") ? db.getAsJsonArray("spareParts") : new JsonArray()) {
                JsonObject part = e.getAsJsonObject(), vo = new JsonObject();
                if (category != null && !category.equals(part.get("secondCategoryId").getAsString())) continue;
                vo.add("sparePartsId", part.get("id"));
                vo.add("sparePartsName", part.get("name"));
                vo.add("sparePartsSpecification", part.get("specification"));
                vo.add("secondCategroyCode", part.get("secondCategoryCode"));
                vo.add("secondCategoryName", part.get("secondCategoryName"));
                vo.add("sparePartsOutboundPrice", part.get("outboundPrice"));
                vo.add("picUrl", part.get("picUrl"));
                vo.addProperty("needSn", flag(part, "needSN"));
                found.add(vo);
            }
            return with("partsVOs", page(found, r.body));
        });
        // An order's parts to send back, changed by the artisan (his own unsent lines only).
        on("POST ops /services/artisan/rs/spare/parts/send/back/modify", r -> {
            String orderId = str(r.body, "orderId");
            JsonObject order = order(orderId);
            if (order == null || !detail(r.me()).get("id").equals(order.get("artisanId"))) throw new Fail("100103", "工单不存在");
            JsonObject open = null;
            for (JsonObject list : myLists(r)) {
                if (list.get("merchantId").equals(order.get("merchantId")) && list.get("expirationDate").getAsLong() > System.currentTimeMillis()) open = list;
            }
            if (open == null) throw new Fail("300106", "该商户没有可寄回的清单");
            JsonArray deletes = r.body.has("deleteIds") ? r.body.getAsJsonArray("deleteIds") : new JsonArray();
            for (JsonObject list : myLists(r)) {
                for (Iterator<JsonElement> it = list.getAsJsonArray("items").iterator(); it.hasNext(); ) {
                    JsonObject item = it.next().getAsJsonObject();
                    if (!deletes.contains(new JsonPrimitive(item.get("categoryTotalId").getAsString())) || !orderId.equals(str(item, "orderId"))) continue;
                    if (!"ARTISAN".equals(str(item, "creatorTypeCode")) || item.get("sendNumber").getAsInt() > 0) throw new Fail("300107", item.get("sparePartsName").getAsString() + "不可删除");
                    it.remove();
                }
            }
            int next = 1700;
            for (JsonObject list : myLists(r)) for (JsonElement e : list.getAsJsonArray("items")) next = Math.max(next, e.getAsJsonObject().get("categoryTotalId").getAsInt());
            for (JsonElement e : r.body.has("addSparePartsSendBacks") ? r.body.getAsJsonArray("addSparePartsSendBacks") : new JsonArray()) {
                JsonObject add = e.getAsJsonObject(), item = new JsonObject();
                if (opt(add, "number") == null || add.get("number").getAsInt() <= 0) throw new Fail("300108", "请填写寄回数量");
                item.addProperty("categoryTotalId", ++next);
                item.addProperty("orderId", orderId);
                item.add("sparePartsId", add.get("sparePartsId"));
                item.add("sparePartsName", add.get("sparePartsName"));
                item.add("sparePartsSpecification", add.get("specification"));
                item.add("sparePartsSn", add.get("sparePartsSn"));
                item.add("category", add.get("secondCategroyCode"));
                item.add("dueNumber", add.get("number"));
                item.addProperty("sendNumber", 0);
                item.addProperty("creatorTypeCode", "ARTISAN");
                open.getAsJsonArray("items").add(item);
            }
            JsonArray vos = new JsonArray();   // the order's send-back lines as the order detail shows them
            for (JsonObject list : myLists(r)) {
                for (JsonElement e : list.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject(), vo = new JsonObject();
                    if (!orderId.equals(str(item, "orderId"))) continue;
                    vo.add("id", item.get("categoryTotalId"));
                    for (String k : new String[]{"sparePartsId", "sparePartsName", "sparePartsSpecification", "sparePartsSn"}) vo.add(k, item.get(k));
                    vo.add("amount", item.get("dueNumber"));
                    vo.addProperty("creatorTypeCode", opt(item, "creatorTypeCode") == null ? "MERCHANT" : item.get("creatorTypeCode").getAsString());
                    vo.addProperty("statusCode", unsent(item) == 0 && received(list, orderId) ? "ALL_RECEIVED" : "NOT_RECEIVE");
                    vo.add("categoryType", category(item.get("category").getAsString()));
                    vos.add(vo);
                }
            }
            order.add("sparePartsSendBackVOS", vos);
            order.addProperty("sparePartsSendBack", vos.size() > 0);
            return new JsonObject();
        });
        // Where a merchant's old parts go, and a list's parts by the team member whose orders they come from.
        on("GET ops /services/artisan/rs/spare/parts/send/back/merchant/address", r -> {
            for (JsonObject list : myLists(r)) {
                if (list.get("merchantId").getAsString().equals(r.p.get("merchantId"))) {
                    JsonObject res = list.getAsJsonObject("address").deepCopy();
                    res.add("value", list.get("merchantId"));
                    res.add("label", list.get("merchantName"));
                    return res;
                }
            }
            throw new Fail("300109", "没有该商户的寄回地址");
        });
        on("POST ops /services/artisan/rs/spare/parts/send/back/team/member/total/search", r -> {
            JsonObject list = myList(r, str(r.body, "listId"));
            Map<String, JsonObject> members = new LinkedHashMap<>();
            for (JsonElement e : list.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject(), order = order(item.get("orderId").getAsString());
                String artisan = order == null ? list.get("artisanId").getAsString() : order.get("artisanId").getAsString();
                JsonObject member = members.computeIfAbsent(artisan, k -> {
                    JsonObject m = with("artisanId", new JsonPrimitive(k));
                    m.add("artisanName", order == null ? JsonNull.INSTANCE : order.get("artisanName"));
                    m.add("categoryTotalVOList", new JsonArray());
                    return m;
                });
                member.getAsJsonArray("categoryTotalVOList").add(totalVO(list, item));
            }
            return with("teamMemberVOs", GSON.toJsonTree(members.values()));
        });
        on("GET cbs /services/common/cd/resource/data/express/company", r -> with("expressCompanys", expressCompanies()));
        // An express parcel of parts against a list; each part must be due and not yet sent.
        on("POST ops /services/artisan/rs/spare/parts/send/back/express/add", r -> {
            JsonObject b = r.body, list = myList(r, str(b, "listId"));
            if (str(b, "expressNumber") == null) throw new Fail("300101", "请输入快递单号");
            if (str(b, "expressCompanyCode") == null || !sendBack().getAsJsonObject("expressCompanies").has(str(b, "expressCompanyCode"))) throw new Fail("300102", "请选择快递公司");
            JsonArray details = b.has("sparePartsDetails") && b.get("sparePartsDetails").isJsonArray() ? b.getAsJsonArray("sparePartsDetails") : new JsonArray();
            if (details.size() == 0) throw new Fail("300103", "请添加旧件");
            JsonArray sent = new JsonArray(), sns = new JsonArray();
            boolean allOfList = true;
            for (JsonElement d : details) {
                JsonObject detail = d.getAsJsonObject();
                int number = detail.get("number").getAsInt(), left = number;
                for (JsonElement e : list.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if (left > 0 && item.get("sparePartsId").getAsString().equals(str(detail, "sparePartsId"))) left -= Math.min(left, unsent(item));
                }
                if (left > 0) throw new Fail("300104", detail.get("sparePartsName").getAsString() + "超过本周期需寄回数量");
            }
            for (JsonElement d : details) {
                JsonObject detail = d.getAsJsonObject();
                int left = detail.get("number").getAsInt();
                for (JsonElement e : list.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if (left == 0 || !item.get("sparePartsId").getAsString().equals(str(detail, "sparePartsId"))) continue;
                    int n = Math.min(left, unsent(item));
                    if (n == 0) continue;
                    left -= n;
                    item.addProperty("sendNumber", item.get("sendNumber").getAsInt() + n);
                    JsonObject part = item.deepCopy();
                    part.addProperty("sendNumber", n);
                    part.addProperty("receiveNumber", 0);
                    if (str(detail, "sparePartsSn") != null) part.add("sparePartsSn", detail.get("sparePartsSn"));
                    if (opt(part, "sparePartsSn") != null) sns.add(part.get("sparePartsSn"));
                    allOfList &= opt(item, "orderId") != null;
                    sent.add(part);
                }
            }
            JsonArray all = db.getAsJsonObject("sendBack").getAsJsonArray("logistics");
            JsonObject l = with("logisticsId", new JsonPrimitive("L" + (1701 + all.size())));
            l.add("listId", list.get("listId"));
            for (String k : new String[]{"expressCompanyCode", "expressCompanyName", "expressNumber"}) l.add(k, b.get(k));
            l.addProperty("createTime", System.currentTimeMillis());
            l.addProperty("statusCode", "WAITING_RECEIVE");
            l.addProperty("trajectory", "已揽收，运往" + list.getAsJsonObject("address").get("consigneeAddress").getAsString());
            JsonArray pictures = b.has("expressPackagesPicturesUrls") ? b.getAsJsonArray("expressPackagesPicturesUrls") : new JsonArray();
            l.add("picture", pictures.size() > 0 ? pictures.get(0) : JsonNull.INSTANCE);
            l.add("parts", sent);
            all.add(l);
            JsonObject res = with("serialNumbers", sns);
            res.addProperty("allBelongsToListOrders", allOfList);
            return res;
        });
    }

    /** Express companies from the data ("expressCompanies": code -> name). */
    static void oldPartRoutes() {
        on("GET ops /services/artisan/rs/order/current/old/part/send/back/information", r -> {
            JsonObject order = myOrder(r, r.p.get("orderId")), res = new JsonObject();
            for (String k : new String[]{"merchantReceiptInformation", "oldPartSendBackNum", "originalSnCode"}) if (order.has(k)) res.add(k, order.get(k));
            JsonArray sent = new JsonArray();
            for (JsonElement e : parcels(order)) {
                JsonObject p = e.getAsJsonObject(), vo = new JsonObject();
                for (String k : new String[]{"id", "expressCompanyName", "expressNumber"}) vo.add(k, p.get(k));
                vo.add("expressPackagesPicturesUrl", p.getAsJsonArray("expressPackagesPicturesUrls").get(0));
                sent.add(vo);
            }
            res.add("expressDeliveryInformation", sent);
            return res;
        });
        on("POST ops /services/artisan/rs/order/current/old/part/logistics/detail", r -> {
            for (JsonElement e : parcels(myOrder(r, str(r.body, "orderId")))) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (p.get("id").getAsInt() != r.body.get("logisticsId").getAsInt()) continue;
                JsonObject step = with("time", p.remove("time"));
                step.addProperty("context", "师傅已寄出，" + p.get("expressCompanyName").getAsString() + " " + p.get("expressNumber").getAsString());
                JsonArray steps = new JsonArray();
                steps.add(step);
                p.add("logisticsTrajectorys", steps);
                return p;
            }
            throw new Fail("300120", "物流信息不存在");
        });
        on("POST ops /services/artisan/rs/order/current/old/part/send/back", r -> {
            JsonObject order = myOrder(r, str(r.body, "orderId")), b = r.body;
            if (!order.has("oldPartSendBackNum") || order.get("oldPartSendBackNum").getAsInt() <= 0) throw new Fail("300121", "该工单没有需要寄回的旧件");
            if (opt(b, "expressNumber") == null || opt(b, "expressCompanyCode") == null) throw new Fail("300122", "请填写快递公司和单号");
            if (opt(b, "expressPackagesPicturesUrls") == null || b.getAsJsonArray("expressPackagesPicturesUrls").size() == 0) throw new Fail("300123", "请上传旧件图片");
            JsonObject p = new JsonObject();
            p.addProperty("id", parcels(order).size() + 1);
            for (String k : new String[]{"expressCompanyName", "expressCompanyCode", "expressNumber", "expressPackagesPicturesUrls"}) p.add(k, b.get(k));
            p.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            parcels(order).add(p);
            order.addProperty("oldPartSendBackNum", 0);   // the parcel holds all of them
            return new JsonObject();
        });
    }

    static JsonObject myOrder(Req r, String id) {
        for (JsonObject o : myOrders(r)) if (o.get("orderId").getAsString().equals(id)) return o;
        throw new Fail("100104", "工单不存在");
    }

    static JsonArray parcels(JsonObject order) {
        if (!order.has("oldPartSendBacks")) order.add("oldPartSendBacks", new JsonArray());
        return order.getAsJsonArray("oldPartSendBacks");
    }

    static JsonArray expressCompanies() {
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonElement> e : sendBack().getAsJsonObject("expressCompanies").entrySet()) {
            JsonObject c = with("value", new JsonPrimitive(e.getKey()));
            c.add("label", e.getValue());
            all.add(c);
        }
        return all;
    }

    static JsonObject sendBack() {
        if (!db.has("sendBack")) {
            JsonObject sb = with("categories", new JsonObject());
            sb.add("lists", new JsonArray());
            sb.add("logistics", new JsonArray());
            db.add("sendBack", sb);
        }
        return db.getAsJsonObject("sendBack");
    }

    static List<JsonObject> myLists(Req r) {
        JsonElement id = detail(r.me()).get("id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement l : sendBack().getAsJsonArray("lists")) if (id.equals(l.getAsJsonObject().get("artisanId"))) mine.add(l.getAsJsonObject());
        return mine;
    }

    static JsonObject myList(Req r, String listId) {
        for (JsonObject l : myLists(r)) if (l.get("listId").getAsString().equals(listId)) return l;
        throw new Fail("300100", "寄回清单不存在");
    }

    /** The artisan's list of merchantId for the half month (Beijing time) holding listTime, or null. */
    static JsonObject merchantMonthList(Req r) {
        if (opt(r.body, "merchantId") == null || opt(r.body, "listTime") == null) throw new Fail("300100", "寄回清单不存在");
        String half = halfMonth(r.body.get("listTime").getAsLong());
        for (JsonObject l : myLists(r)) {
            if (l.get("merchantId").getAsString().equals(str(r.body, "merchantId")) && halfMonth(l.get("listTime").getAsLong()).equals(half)) return l;
        }
        return null;
    }

    static String halfMonth(long time) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        c.setTimeInMillis(time);
        return c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH) + (c.get(Calendar.DAY_OF_MONTH) <= 15 ? "上" : "下");
    }

    static JsonObject parcel(Req r, String logisticsId) {
        for (JsonObject list : myLists(r)) for (JsonObject l : logistics(list)) if (l.get("logisticsId").getAsString().equals(logisticsId)) return l;
        throw new Fail("300105", "寄回记录不存在");
    }

    static List<JsonObject> logistics(JsonObject list) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : sendBack().getAsJsonArray("logistics")) if (e.getAsJsonObject().get("listId").equals(list.get("listId"))) found.add(e.getAsJsonObject());
        found.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return found;
    }


    static int unsent(JsonObject item) { return item.get("dueNumber").getAsInt() - item.get("sendNumber").getAsInt(); }

    /** A category of the send-back data, else the one the parts data names under that code. */
    static JsonObject category(String code) {
        JsonObject c = sendBack().getAsJsonObject("categories").getAsJsonObject(code);
        for (JsonElement e : c == null && db.has("spareParts") ? db.getAsJsonArray("spareParts") : new JsonArray()) {
            JsonObject part = e.getAsJsonObject();
            if (!code.equals(str(part, "secondCategoryCode"))) continue;
            c = with("id", part.get("secondCategoryId"));
            c.addProperty("code", code);
            c.add("description", part.get("secondCategoryName"));
        }
        return c;
    }

    /** The page asked for (pageNumber from 1, pageSize default 10). */
    static JsonArray page(List<JsonObject> all, JsonObject body) {
        int size = opt(body, "pageSize") == null ? 10 : Math.max(1, body.get("pageSize").getAsInt());
        int from = Math.min(all.size(), (opt(body, "pageNumber") == null ? 0 : Math.max(0, body.get("pageNumber").getAsInt() - 1)) * size);
        return GSON.toJsonTree(all.subList(from, Math.min(all.size(), from + size))).getAsJsonArray();
    }

    static JsonObject listVO(JsonObject list) {
        JsonObject vo = new JsonObject();
        for (String k : new String[]{"listId", "listName", "merchantId", "merchantName", "listTime", "expirationDate", "address"}) vo.add(k, list.get(k));
        int due = 0, left = 0, received = 0;
        Set<String> orders = new HashSet<>();
        for (JsonElement e : list.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            due += item.get("dueNumber").getAsInt();
            left += unsent(item);
            orders.add(item.get("orderId").getAsString());
        }
        JsonArray logs = new JsonArray();
        for (JsonObject l : logistics(list)) {
            for (JsonElement p : l.getAsJsonArray("parts")) received += p.getAsJsonObject().get("receiveNumber").getAsInt();
            logs.add(logisticsVO(l));
        }
        vo.addProperty("orderNumber", orders.size());
        vo.addProperty("needRefundNumber", due);
        vo.addProperty("unRefundNumber", left);
        vo.addProperty("receivedRefundNumber", received);
        vo.addProperty("received", left == 0);
        vo.add("logisticsVOS", logs);
        return vo;
    }

    static JsonObject totalVO(JsonObject list, JsonObject item) {
        JsonObject vo = new JsonObject();
        for (String k : new String[]{"listId", "artisanId", "merchantId"}) vo.add(k, list.get(k));
        for (String k : new String[]{"categoryTotalId", "orderId", "sparePartsId", "sparePartsName", "sparePartsSpecification", "sparePartsSn", "dueNumber", "sendNumber"}) vo.add(k, item.get(k));
        vo.add("secondCategoryType", category(item.get("category").getAsString()));
        vo.addProperty("unSendNumber", unsent(item));
        JsonObject order = order(item.get("orderId").getAsString());
        if (order != null) {
            vo.add("artisanName", order.get("artisanName"));
            vo.addProperty("orderCustomerAddress", address(order));
        }
        return vo;
    }

    static JsonObject partVO(JsonObject item) {
        JsonObject category = category(item.get("category").getAsString()), vo = new JsonObject();
        for (String k : new String[]{"sparePartsId", "sparePartsName", "sparePartsSpecification"}) vo.add(k, item.get(k));
        vo.add("secondCategoryCode", category.get("code"));
        vo.add("secondCategoryName", category.get("description"));
        vo.addProperty("needSn", opt(item, "sparePartsSn") != null);
        return vo;
    }

    static JsonObject logisticsVO(JsonObject l) {
        JsonObject vo = new JsonObject();
        for (String k : new String[]{"logisticsId", "statusCode", "createTime", "expressNumber"}) vo.add(k, l.get(k));
        vo.add("sendBackSparePartsCategoryDetail", GSON.toJsonTree(categoryCounts(l, false)));
        return vo;
    }

    /** A parcel's parts counted by category (sent, received by the warehouse). */
    static List<JsonObject> categoryCounts(JsonObject l, boolean withPart) {
        Map<String, JsonObject> byCategory = new LinkedHashMap<>();
        for (JsonElement e : l.getAsJsonArray("parts")) {
            JsonObject p = e.getAsJsonObject();
            String key = p.get("category").getAsString() + (withPart ? "/" + p.get("sparePartsId").getAsString() : "");
            JsonObject c = byCategory.get(key);
            if (c == null) {
                c = with("secondCategoryType", category(p.get("category").getAsString()));
                c.addProperty("sendNumber", 0);
                c.addProperty("receiveNumber", 0);
                if (withPart) {
                    c.add("sparePartsId", p.get("sparePartsId"));
                    c.add("name", p.get("sparePartsName"));
                    c.add("sparePartsSn", p.get("sparePartsSn"));
                    c.add("sepecification", p.get("sparePartsSpecification"));
                }
                byCategory.put(key, c);
            }
            c.addProperty("sendNumber", c.get("sendNumber").getAsInt() + p.get("sendNumber").getAsInt());
            c.addProperty("receiveNumber", c.get("receiveNumber").getAsInt() + p.get("receiveNumber").getAsInt());
        }
        return new ArrayList<>(byCategory.values());
    }


    static String address(JsonObject order) {
        JsonObject a = order.getAsJsonObject("address");
        return a.get("cityName").getAsString() + a.get("districtName").getAsString() + a.get("detailAddress").getAsString();
    }

    static JsonObject orderVO(JsonObject order, Req r) {
        JsonObject vo = new JsonObject();
        for (String k : new String[]{"orderId", "customerName", "customerMobile", "artisanName"}) vo.add(k, order.get(k));
        vo.addProperty("customerAddress", address(order));
        vo.add("status", order.get("statusName"));
        vo.addProperty("holderOrder", detail(r.me()).get("id").equals(order.get("artisanId")));
        return vo;
    }

    /** The list's orders whose parts are all sent (history) or not; filtered by keyword and receipt. */
    static JsonArray listOrders(Req r, boolean history) {
        JsonObject b = r.body, list = myList(r, str(b, "sparePartsListId"));
        Map<String, Boolean> done = new LinkedHashMap<>();
        for (JsonElement e : list.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            done.merge(item.get("orderId").getAsString(), unsent(item) == 0, Boolean::logicalAnd);
        }
        String words = str(b, "keyWords"), artisan = str(b, "artisanKeyword"), status = str(b, "statusCode");
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, Boolean> e : done.entrySet()) {
            JsonObject order = order(e.getKey());
            if (order == null || e.getValue() != history) continue;
            if (words != null && !(order.get("orderId").getAsString() + order.get("customerName").getAsString() + order.get("customerMobile").getAsString()).contains(words)) continue;
            if (artisan != null && !String.valueOf(order.get("artisanName")).contains(artisan)) continue;
            if (status != null && !status.equals(received(list, e.getKey()) ? "ALL_RECEIVED" : "NOT_RECEIVE")) continue;
            found.add(orderVO(order, r));
        }
        return page(found, b);
    }

    /** Whether the warehouse has counted every part of the order that was sent against the list. */
    static boolean received(JsonObject list, String orderId) {
        boolean any = false;
        for (JsonObject l : logistics(list)) {
            for (JsonElement e : l.getAsJsonArray("parts")) {
                JsonObject p = e.getAsJsonObject();
                if (!orderId.equals(str(p, "orderId"))) continue;
                any = true;
                if (p.get("receiveNumber").getAsInt() < p.get("sendNumber").getAsInt()) return false;
            }
        }
        return any;
    }

    /** The orders of one parcel's parts: those with parts still to send (current) or not (history). */
    static JsonArray parcelOrders(Req r, boolean history) {
        JsonObject l = parcel(r, str(r.body, "logisticsId")), list = myList(r, l.get("listId").getAsString());
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : l.getAsJsonArray("parts")) if (str(e.getAsJsonObject(), "orderId") != null) ids.add(e.getAsJsonObject().get("orderId").getAsString());
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids) {
            boolean done = true;
            for (JsonElement e : list.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (id.equals(str(item, "orderId"))) done &= unsent(item) == 0;
            }
            JsonObject order = order(id);
            if (order != null && done == history) found.add(orderVO(order, r));
        }
        return page(found, r.body);
    }
}
