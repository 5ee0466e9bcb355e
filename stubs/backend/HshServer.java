/*
 * Stand-in for the app's backend server, which cannot be had. A small HTTP server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver and Gson) that answers the app's requests - the AES endpoint
 * Api/Mobile, the plain mobile/common and Api/door endpoints - and serves the pages, pictures and
 * update file its replies link to. It keeps its state (users, codes, articles, ledgers, districts,
 * locks, logs ...) in memory while it runs, starting from the seed data in Backend.
 * HshServer.start() runs it in process (tests); main() runs it until stopped (manual runs).
 */
package backend;

import com.example.dell.hshapp.kits.AESUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HshServer {

    private static String baseUrl;
    private static Backend backend;

    /** Starts the server once per class loader and points the app's base-URL setting at it. */
    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            backend = new Backend(url);
            http.createContext("/", HshServer::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "hsh-server");
                t.setDaemon(true);
                return t;
            }));
            // the dispatcher thread inherits daemon-ness from the thread that starts it
            Thread starter = new Thread(http::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty("hshapp.base_url", url);
            return baseUrl = url;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last login code "sent by SMS" to phone (what a user reads on the phone), or null. */
    public static synchronized String lastCode(String phone) {
        if (backend == null) return null;
        synchronized (backend) {
            return backend.codes.get(phone);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("backend stand-in at " + start());
        Thread.currentThread().join();
    }

    /** One reply: status, content type, body; location for redirects. */
    static class Reply {
        int code = 200;
        String type;
        byte[] body;
        String location;

        Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        static Reply json(Object o) {
            return new Reply("application/json; charset=utf-8", Backend.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(String type, String s) {
            return new Reply(type + "; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded"))
                q.putAll(form(new String(body, StandardCharsets.ISO_8859_1)));
            synchronized (backend) {
                r = route(ex.getRequestMethod(), path, q, body, ct);
            }
        } catch (RuntimeException e) {
            r = Reply.text("text/plain", "server error: " + e);
            r.code = 500;
        }
        if (r == null) {
            r = Reply.text("text/plain", "not found");
            r.code = 404;
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        if (r.location != null) ex.getResponseHeaders().set("Location", r.location);
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(r.body);
        }
    }

    private static Reply route(String method, String path, Map<String, String> q, byte[] body, String ct) {
        Backend b = backend;
        if ("POST".equals(method)) {
            switch (path) {
                case "Api/Mobile":
                    return aes(q.get("para"));
                case "mobile/common/sendcode":
                    return Reply.json(b.sendCode(q.get("username")));
                case "Mobile/Common/uploadPortrait":
                case "Mobile/Common/createFeedback":
                    List<String[]> parts = multipart(body, ct);
                    return Reply.json(path.endsWith("uploadPortrait") ? b.uploadPortrait(parts) : b.createFeedback(parts));
                case "Api/door/unlock":
                    return Reply.json(b.locks(q.get("user_id")));
                case "Api/door/opendoor_log":
                    return Reply.json(b.openDoorLog(q));
                case "Api/door/wxpay":
                    return Reply.json(b.weChatPay(q));
                default:
                    return null;
            }
        }
        if (path.startsWith("Public/pic/") || path.equals("Public/logo2.png"))
            return new Reply("image/png", Backend.PNG);
        if (path.startsWith("Uploads/")) {
            byte[] img = b.uploads.get(path);
            return img == null ? null : new Reply("image/jpeg", img);
        }
        if (path.equals("Public/apk/" + b.apkName)) return new Reply("application/vnd.android.package-archive", b.apk);
        if (path.equals("Mobile/District/join")) {
            Reply r = new Reply("text/plain", new byte[0]);
            r.code = 302;
            r.location = b.base + "Mobile/District/myDistrict?uid=" + b.join(q.get("uid"), q.get("district_id"));
            return r;
        }
        String html = b.page(path, q);
        return html == null ? null : Reply.text("text/html", html);
    }

    /** The AES endpoint: para = AESUtil.encrypt(json), reply = AESUtil.encrypt(envelope json). */
    private static Reply aes(String para) {
        JsonObject p;
        try {
            p = new JsonParser().parse(AESUtil.decrypt(para)).getAsJsonObject();
        } catch (RuntimeException e) {
            p = null;
        }
        Map<String, Object> env = p == null ? Backend.env("0", "参数错误", new HashMap<>()) : backend.action(p);
        return Reply.text("text/plain", AESUtil.encrypt(Backend.GSON.toJson(env)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        try {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i < 0) continue;
                m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** multipart/form-data parts as {name, filename or null, value (UTF-8 text)}. */
    private static List<String[]> multipart(byte[] body, String ct) {
        List<String[]> parts = new ArrayList<>();
        int bi = ct == null ? -1 : ct.indexOf("boundary=");
        if (bi < 0) return parts;
        String boundary = ct.substring(bi + 9).replace("\"", "").trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(Pattern.quote("--" + boundary))) {
            int i = chunk.indexOf("\r\n\r\n");
            if (i < 0) continue;
            String head = chunk.substring(0, i);
            String value = chunk.substring(i + 4).replaceFirst("\r\n$", "");
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
            if (!n.find()) continue;
            parts.add(new String[]{n.group(1), f.find() ? f.group(1) : null,
                    new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)});
        }
        return parts;
    }
}
