/*
 * Stand-in backend, messages, college and shared services: messages, SMS fallback, courses and exams, web pages, PDFs, file uploads.
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 *
 * Uploads (FilerService): the STS answers hand out a key pair (kept in "stsKeys" with its expiry)
 * and point the SDK's endpoint at the content port; preUploadBatch assigns each local file a bucket
 * and key ("uploads"); the Aliyun OSS and AWS S3 clients then PUT the bytes to /BUCKET/KEY there,
 * signed with a key pair still valid, and the file is served back by GET at the same URL.
 */
import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.UTF_8;

class ServicesApi extends Backend {
    static final String OSS_BUCKET = "artisan-oss", JD_BUCKET = "artisan-jd";
    static final long STS_MS = 60 * 60 * 1000;

    static void routes() {
        for (String k : new String[]{"stsKeys", "uploads", "webPages", "documents", "college"}) if (!db.has(k)) db.add(k, new JsonObject());
        for (String k : new String[]{"examResults", "messages", "platformSms"}) if (!db.has(k)) db.add(k, new JsonArray());
        // System messages ("messages"), those for everyone and those for the caller, newest first, paged from 1.
        on("POST cbs /services/common/cd/resource/data/message/search", r -> {
            String me = detail(r.me()).get("id").getAsString();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (!m.has("artisanId") || m.get("artisanId").getAsString().equals(me)) mine.add(m);
            }
            mine.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            int size = opt(r.body, "pageSize") == null ? 10 : Math.max(1, r.body.get("pageSize").getAsInt());
            int from = Math.min(mine.size(), (opt(r.body, "pageNumber") == null ? 0 : Math.max(0, r.body.get("pageNumber").getAsInt() - 1)) * size);
            return with("records", GSON.toJsonTree(mine.subList(from, Math.min(mine.size(), from + size))));
        });
        // The appointment message the phone failed to send goes out from the platform ("platformSms").
        on("POST ops /services/v2/order/artisan/appoint/send/message", r -> {
            String id = opt(r.body, "orderId") == null ? "" : r.body.get("orderId").getAsString();
            JsonObject order = null;
            for (JsonObject o : myOrders(r)) if (o.get("orderId").getAsString().equals(id)) order = o;
            if (order == null) throw new Fail("100104", "工单不存在");
            if (!order.has("appointmentTimeBegin") || !"WAITING_SERVE".equals(order.get("statusCode").getAsString())) throw new Fail("300301", "工单还未预约上门时间");
            JsonObject sms = with("orderId", order.get("orderId"));
            sms.add("mobile", order.get("customerMobile"));
            sms.addProperty("content", order.get("customerName").getAsString() + "您好，您的工单" + order.get("orderNumber").getAsString() + "已预约上门时间"
                    + String.format("%tm月%<td日 %<tR", new Date(order.get("appointmentTimeBegin").getAsLong())) + "，师傅将按时上门。");
            sms.addProperty("time", System.currentTimeMillis());
            db.getAsJsonArray("platformSms").add(sms);
            System.out.println("platform message to " + sms.get("mobile").getAsString() + " for " + id + ": " + sms.get("content").getAsString());
            return new JsonObject();
        });
        // Courses ("college"), each artisan's exams ("examResults"), graded at the "gradingPolls"-th ask for the result.
        on("GET cbs /services/artisan/rs/course/college/all", r -> with("courses", courses(detail(r.me()).get("id").getAsString(), false)));
        on("GET cbs /services/artisan/rs/course/authentication/all", r -> with("courses", courses(detail(r.me()).get("id").getAsString(), true)));
        on("GET cbs /services/artisan/rs/course/detail", r -> {
            String me = detail(r.me()).get("id").getAsString();
            JsonObject c = course(r.p.get("courseId")), res = new JsonObject();
            res.add("courseStudies", JsonParser.parseString(c.get("studies").toString().replace("//127.0.0.1/", "//" + host + "/")));
            if (c.has("exam")) {
                JsonObject exam = c.getAsJsonObject("exam"), vo = with("id", exam.get("id"));
                vo.add("courseId", c.get("id"));
                vo.add("title", exam.get("title"));
                vo.addProperty("url", examUrl(exam, me));
                vo.addProperty("authenticationStatusCode", examStatus(me, c));
                res.add("courseExam", vo);
            }
            return res;
        });
        on("GET cbs /services/artisan/rs/course/exam/detail", r -> {
            String me = detail(r.me()).get("id").getAsString();
            JsonObject c = course(r.p.get("courseId"));
            if (!c.has("exam") || !c.getAsJsonObject("exam").get("id").getAsString().equals(r.p.get("examId"))) throw new Fail("300202", "考试不存在");
            String status = examStatus(me, c);
            JsonObject res = with("examPermit", new JsonPrimitive(status.equals("UNAUTHENTICATED") || status.equals("AUTHENTICATION_FAILED")));
            res.addProperty("examUrl", examUrl(c.getAsJsonObject("exam"), me));
            res.addProperty("examNotes", status.equals("AUTHENTICATED") ? "您已通过该考试" : status.equals("AUTHENTICATING") ? "试卷正在评阅，请稍后查看成绩"
                    : c.getAsJsonObject("exam").get("notes").getAsString());
            return res;
        });
        on("GET cbs /services/artisan/rs/course/course/result", r -> examResult(lastResult(detail(r.me()).get("id").getAsString(), r.p.get("courseId"))));
        on("POST cbs /services/artisan/rs/course/exam/result", r -> examResult(resultByUrl(r)));
        on("POST cbs /services/artisan/rs/course/modify/authentication/status", r -> {
            JsonObject result = resultByUrl(r);
            if (result == null) throw new Fail("300203", "还没有交卷");
            result.addProperty("reported", true);
            return new JsonObject();
        });
        on("GET cbs /services/artisan/rs/course/unPass/course", r -> {
            String me = detail(r.me()).get("id").getAsString(), merchant = r.p.get("merchantId");
            for (JsonElement e : obj("college").getAsJsonArray("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("merchantId") && c.get("merchantId").getAsString().equals(merchant) && !examStatus(me, c).equals("AUTHENTICATED")) {
                    JsonObject basic = course(c.get("basicCourseId").getAsString());
                    JsonObject unpassed = examStatus(me, basic).equals("AUTHENTICATED") ? c : basic;
                    JsonObject res = with("courseId", unpassed.get("id"));
                    res.addProperty("basicCourse", flag(unpassed, "basic"));
                    return res;
                }
            }
            return new JsonObject();
        });
        // Aliyun OSS STS credentials (FileUploaderThread) and JD cloud S3 keys (JDFileUploadThread).
        on("GET content /services/rs/oss/ossStsAuthentic", r -> {
            JsonObject key = stsKey(r, "oss");
            JsonObject res = with("accessKeyId", key.get("accessKeyId"));
            res.add("accessKeySecret", key.get("secret"));
            res.add("securityToken", key.get("securityToken"));
            res.addProperty("expiration", Instant.ofEpochMilli(key.get("expires").getAsLong()).truncatedTo(ChronoUnit.SECONDS).toString());
            res.addProperty("hostId", "http://" + host + ":10501");
            res.addProperty("bucketName", OSS_BUCKET);
            return res;
        });
        on("GET content /services/rs/oss/jd/oss/authentic", r -> {
            JsonObject key = stsKey(r, "jd");
            JsonObject res = with("accessKeyId", key.get("accessKeyId"));
            res.add("accessKeySecret", key.get("secret"));
            res.addProperty("endpoint", "http://" + host + ":10501");
            return res;
        });
        // One target (bucket, key, URL) per local file, in the request's order.
        on("POST content /services/rs/oss/preUploadBatch", r -> {
            JsonObject me = r.me();
            JsonElement paths = opt(r.body, "localPaths");
            if (paths == null || !paths.isJsonArray() || paths.getAsJsonArray().size() == 0) throw new Fail("300101", "没有要上传的文件");
            String source = opt(r.body, "sourceCode") == null ? "APP" : r.body.get("sourceCode").getAsString();
            String bucket = flag(r.body, "jdOss") ? JD_BUCKET : OSS_BUCKET, day = new SimpleDateFormat("yyyyMMdd").format(new Date());
            JsonArray list = new JsonArray();
            for (JsonElement p : paths.getAsJsonArray()) {
                String local = p.getAsString(), name = local.substring(local.lastIndexOf('/') + 1);
                String key = source.toLowerCase() + "/" + day + "/" + UUID.randomUUID().toString().replace("-", "")
                        + (name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "");
                JsonObject item = with("localPath", p);
                item.addProperty("bucketName", bucket);
                item.addProperty("objectKey", key);
                item.addProperty("url", "http://" + host + ":10501/" + bucket + "/" + key);
                list.add(item);
                JsonObject upload = with("artisanId", detail(me).get("id"));
                upload.addProperty("name", name);
                upload.addProperty("time", System.currentTimeMillis());
                obj("uploads").add(bucket + "/" + key, upload);
            }
            return with("preUploadBoList", list);
        });
    }

    /** CourseVOs: each basic course (only those certification requires, if so) with its merchants' courses. */
    static JsonArray courses(String me, boolean required) {
        JsonArray all = obj("college").getAsJsonArray("courses"), out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject();
            if (!flag(c, "basic") || required && !flag(c, "required")) continue;
            JsonArray merchant = new JsonArray();
            for (JsonElement m : all) {
                if (c.get("id").equals(m.getAsJsonObject().get("basicCourseId"))) merchant.add(courseVo(me, m.getAsJsonObject()));
            }
            JsonObject vo = with("basicCourse", courseVo(me, c));
            vo.add("merchantCourse", merchant);
            out.add(vo);
        }
        return out;
    }

    static JsonObject courseVo(String me, JsonObject c) {
        JsonObject vo = new JsonObject();
        for (String k : new String[]{"id", "code", "name", "summary", "merchantId", "secondCategoryId"}) if (c.has(k)) vo.add(k, c.get(k));
        vo.addProperty("hasExamContent", c.has("exam"));
        vo.addProperty("authenticationStatusCode", examStatus(me, c));
        return vo;
    }

    static JsonObject course(String id) {
        for (JsonElement e : obj("college").getAsJsonArray("courses")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Fail("300201", "课程不存在");
    }

    static String examUrl(JsonObject exam, String me) {
        return "http://" + host + "/artisan/exam/exam.html?examId=" + exam.get("id").getAsString() + "&artisanId=" + me;
    }

    /** The artisan's latest hand-in for the course, null if none. */
    static JsonObject lastResult(String me, String courseId) {
        JsonObject last = null;
        for (JsonElement e : db.getAsJsonArray("examResults")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("artisanId").getAsString().equals(me) && x.get("courseId").getAsString().equals(courseId)) last = x;
        }
        return last;
    }

    static JsonObject resultByUrl(Req r) {
        String me = detail(r.me()).get("id").getAsString(), url = opt(r.body, "examUrl") == null ? "" : r.body.get("examUrl").getAsString();
        Matcher m = Pattern.compile("examId=(\\w+)").matcher(url);
        if (!m.find()) throw new Fail("300202", "考试不存在");
        for (JsonElement e : obj("college").getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("exam") && c.getAsJsonObject("exam").get("id").getAsString().equals(m.group(1))) return lastResult(me, c.get("id").getAsString());
        }
        throw new Fail("300202", "考试不存在");
    }

    static String examStatus(String me, JsonObject course) {
        JsonObject x = lastResult(me, course.get("id").getAsString());
        if (x == null) return "UNAUTHENTICATED";
        if (x.get("gradingPolls").getAsInt() > 0) return "AUTHENTICATING";
        return flag(x, "passed") ? "AUTHENTICATED" : "AUTHENTICATION_FAILED";
    }

    /** Scores and title; passed stays null until the paper is graded (at the "gradingPolls"-th ask). */
    static JsonObject examResult(JsonObject x) {
        if (x == null) throw new Fail("300203", "还没有交卷");
        int left = Math.max(0, x.get("gradingPolls").getAsInt() - 1);
        x.addProperty("gradingPolls", left);
        JsonObject res = with("fullScore", x.get("fullScore"));
        res.add("practicalScore", x.get("practicalScore"));
        res.add("title", course(x.get("courseId").getAsString()).get("name"));
        if (left == 0) res.add("passed", x.get("passed"));
        return res;
    }

    /** The exam page (question, one link per answer) and its hand-in, for the artisan the exam URL names. */
    static String[] examPage(String path, Map<String, String> q) {
        JsonObject course = null;
        for (JsonElement e : obj("college").getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("exam") && c.getAsJsonObject("exam").get("id").getAsString().equals(q.get("examId"))) course = c;
        }
        JsonObject me = q.get("artisanId") == null ? null : account("id", q.get("artisanId"));
        if (course == null || me == null) return new String[]{"404", html("考试", List.of("考试不存在"), new JsonArray())};
        JsonObject exam = course.getAsJsonObject("exam");
        String status = examStatus(q.get("artisanId"), course), title = exam.get("title").getAsString();
        if (status.equals("AUTHENTICATED") || status.equals("AUTHENTICATING")) {
            return new String[]{"200", html(title, List.of(status.equals("AUTHENTICATED") ? "您已通过该考试" : "已交卷，试卷正在评阅，请返回查看成绩"), new JsonArray())};
        }
        if (path.endsWith("/submit.html")) {
            String answer = q.get("answer");
            if (answer == null || answer.isEmpty()) return new String[]{"400", html(title, List.of("请先选择答案"), new JsonArray())};
            int score = answer.equals(exam.get("answer").getAsString()) ? 100 : 40;
            JsonObject x = with("artisanId", new JsonPrimitive(q.get("artisanId")));
            x.add("courseId", course.get("id"));
            x.add("examId", exam.get("id"));
            x.addProperty("answer", answer);
            x.addProperty("fullScore", score);
            x.add("practicalScore", exam.get("practicalScore"));
            x.addProperty("passed", score >= 60);
            x.add("gradingPolls", obj("college").get("gradingPolls"));
            db.getAsJsonArray("examResults").add(x);
            return new String[]{"200", html(title, List.of("已交卷，试卷正在评阅，请返回查看成绩"), new JsonArray())};
        }
        JsonArray links = new JsonArray();
        for (JsonElement o : exam.getAsJsonArray("options")) {
            JsonObject link = with("text", o);
            link.addProperty("href", "http://" + host + "/artisan/exam/submit.html?examId=" + q.get("examId") + "&artisanId=" + q.get("artisanId")
                    + "&answer=" + o.getAsString().substring(0, 1));
            links.add(link);
        }
        return new String[]{"200", html(title, List.of(exam.get("notes").getAsString(), exam.get("question").getAsString()), links)};
    }

    static JsonObject stsKey(Req r, String kind) {
        JsonObject key = with("artisanId", detail(r.me()).get("id"));
        String id = (kind.equals("oss") ? "STS." : "JD") + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
        key.addProperty("accessKeyId", id);
        key.addProperty("kind", kind);
        key.addProperty("secret", UUID.randomUUID().toString().replace("-", ""));
        if (kind.equals("oss")) key.addProperty("securityToken", Base64.getEncoder().encodeToString(UUID.randomUUID().toString().getBytes(UTF_8)));
        key.addProperty("expires", System.currentTimeMillis() + STS_MS);
        obj("stsKeys").add(id, key);
        return key;
    }

    /** Answers that are not JSON: web pages, PDFs, the file store. False if the request is none of them. */
    static boolean raw(String svc, String path, HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        if (path.endsWith(".pdf") && (svc.equals("www") || svc.equals("content") && path.startsWith("/files/"))) {
            JsonObject doc;
            synchronized (Backend.class) {
                doc = obj("documents").getAsJsonObject(path.substring(path.lastIndexOf('/') + 1));
            }
            System.out.println(method + " " + svc + " " + path + " -> " + (doc == null ? 404 : 200));
            if (doc == null) send(ex, 404, "text/plain;charset=UTF-8", "没有这个文件".getBytes(UTF_8));
            else send(ex, 200, "application/pdf", pdf(doc.get("title").getAsString(), doc.getAsJsonArray("lines")));
            return true;
        }
        if (svc.equals("www")) {
            String[] page;
            synchronized (Backend.class) {
                page = page(path, new Req(ex).p);
            }
            System.out.println(method + " www " + path + " -> " + page[0]);
            send(ex, Integer.parseInt(page[0]), "text/html;charset=UTF-8", page[1].getBytes(UTF_8));
            return true;
        }
        if (!svc.equals("content") || !(path.startsWith("/" + OSS_BUCKET + "/") || path.startsWith("/" + JD_BUCKET + "/"))) return false;
        String name = path.substring(1);
        if (method.equals("PUT")) {
            byte[] data = ex.getRequestBody().readAllBytes();
            if ("STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(ex.getRequestHeaders().getFirst("x-amz-content-sha256"))) data = unchunk(data);
            String refused;
            synchronized (Backend.class) {
                refused = store(name, data, ex.getRequestHeaders());
                saveState();
            }
            System.out.println("PUT content " + path + " (" + data.length + " bytes) -> " + (refused == null ? "200" : "403 " + refused));
            if (refused != null) {
                send(ex, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>AccessDenied</Code><Message>"
                        + refused + "</Message></Error>").getBytes(UTF_8));
                return true;
            }
            String md5 = hex(md5(data));
            ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            send(ex, 200, null, new byte[0]);
            return true;
        }
        JsonObject upload;
        synchronized (Backend.class) {
            upload = obj("uploads").getAsJsonObject(name);
        }
        if (upload == null || !upload.has("data")) {
            System.out.println(method + " content " + path + " -> 404");
            send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(UTF_8));
        } else {
            send(ex, 200, upload.get("type").getAsString(), Base64.getDecoder().decode(upload.get("data").getAsString()));
        }
        return true;
    }

    /**
     * A plain page of "webPages" (title, paragraphs, links: jy:// routes, PDFs, other pages); with
     * orderId / artisanId in the query it also tells that order's or account's state.
     */
    static String[] page(String path, Map<String, String> q) {
        if (path.startsWith("/artisan/exam/")) return examPage(path, q);
        if (path.startsWith("/artisan/contract/")) return AccountApi.contractPage(path, q);
        JsonObject page = obj("webPages").getAsJsonObject(path);
        if (page == null) return new String[]{"404", html("页面不存在", List.of("找不到 " + path), new JsonArray())};
        List<String> text = new ArrayList<>();
        for (JsonElement t : page.getAsJsonArray("text")) text.add(t.getAsString());
        if (q.containsKey("orderId")) {
            JsonObject order = null;
            for (JsonElement o : db.getAsJsonArray("orders")) if (q.get("orderId").equals(o.getAsJsonObject().get("orderId").getAsString())) order = o.getAsJsonObject();
            if (order == null) return new String[]{"404", html(page.get("title").getAsString(), List.of("工单不存在：" + q.get("orderId")), new JsonArray())};
            text.add("工单 " + order.get("orderNumber").getAsString() + "，" + order.get("statusName").getAsString() + "，" + order.get("customerName").getAsString());
        }
        if (q.containsKey("artisanId")) {
            JsonObject a = account("id", q.get("artisanId"));
            if (a == null) return new String[]{"404", html(page.get("title").getAsString(), List.of("师傅不存在：" + q.get("artisanId")), new JsonArray())};
            text.add("师傅：" + detail(a).get("name").getAsString() + "（" + a.getAsJsonObject("auth").get("statusName").getAsString() + "）");
        }
        return new String[]{"200", html(page.get("title").getAsString(), text, page.has("links") ? page.getAsJsonArray("links") : new JsonArray())};
    }

    static String html(String title, List<String> text, JsonArray links) {
        StringBuilder s = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>").append(title).append("</title></head>\n<body><h1>").append(title).append("</h1>\n");
        for (String t : text) s.append("<p>").append(t).append("</p>\n");
        for (JsonElement l : links) {
            JsonObject link = l.getAsJsonObject();
            String href = link.has("js") ? "javascript:" + link.get("js").getAsString() : link.get("href").getAsString();
            s.append("<p><a href=\"").append(href.replace("//127.0.0.1", "//" + host)).append("\">").append(link.get("text").getAsString()).append("</a></p>\n");
        }
        return s.append("</body></html>\n").toString();
    }

    /** A one-page PDF: the title and lines in the reader's built-in Chinese font (STSong-Light, UCS-2). */
    static byte[] pdf(String title, JsonArray lines) {
        StringBuilder text = new StringBuilder("BT /F1 18 Tf 50 780 Td <" + ucs2(title) + "> Tj /F1 12 Tf");
        for (JsonElement l : lines) text.append(" 0 -24 Td <").append(ucs2(l.getAsString())).append("> Tj");
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [<< /Type /Font /Subtype /CIDFontType0"
                        + " /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor << /Type /FontDescriptor"
                        + " /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >> >>] >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            at.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) out.append(String.format("%010d 00000 n \n", a));
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    static String ucs2(String s) {
        StringBuilder h = new StringBuilder();
        for (char c : s.toCharArray()) h.append(String.format("%04X", (int) c));
        return h.toString();
    }

    /** Keeps an upload signed with a valid key pair for a target preUploadBatch handed out; else why not. */
    static String store(String name, byte[] data, Headers h) {
        String auth = String.valueOf(h.getFirst("Authorization"));
        Matcher m = Pattern.compile("(?:OSS |Credential=)([^:/,\\s]+)").matcher(auth);
        JsonObject key = m.find() ? obj("stsKeys").getAsJsonObject(m.group(1)) : null;
        JsonObject upload = obj("uploads").getAsJsonObject(name);
        if (key == null) return "InvalidAccessKeyId";
        if (key.get("expires").getAsLong() < System.currentTimeMillis()) return "SecurityTokenExpired";
        if (key.has("securityToken") && !key.get("securityToken").getAsString().equals(h.getFirst("x-oss-security-token"))) return "InvalidSecurityToken";
        if (upload == null) return "NoSuchUploadTarget";
        if (!upload.get("artisanId").equals(key.get("artisanId"))) return "AccessDenied";
        upload.addProperty("type", h.getFirst("Content-Type") == null ? "application/octet-stream" : h.getFirst("Content-Type"));
        upload.addProperty("size", data.length);
        upload.addProperty("data", Base64.getEncoder().encodeToString(data));
        return null;
    }

    /** The payload of an aws-chunked body: "SIZE;chunk-signature=...\r\nDATA\r\n" until size 0. */
    static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int at = 0; at < body.length; ) {
            int eol = at;
            while (body[eol] != '\r') eol++;
            int size = Integer.parseInt(new String(body, at, eol - at, UTF_8).split(";")[0], 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            at = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, ex.getRequestMethod().equals("HEAD") || out.length == 0 ? -1 : out.length);
        if (!ex.getRequestMethod().equals("HEAD")) ex.getResponseBody().write(out);
        ex.close();
    }

    static void saveState() throws IOException {
        if (save) java.nio.file.Files.write(file, new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create().toJson(db).getBytes(UTF_8));
    }

    static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
