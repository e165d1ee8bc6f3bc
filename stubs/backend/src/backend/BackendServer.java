// Stand-in for the Welvenix app's REST server (and, at the server root, for Instagram's sign-in
// API), written for local runs and tests. This file holds the HTTP side: start/stop, request
// parsing (form fields, multipart), stored uploads under /uploads/, and the accessors tests read.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every request goes through one handler on a four-thread daemon pool. parse gathers query,
 * urlencoded and multipart fields into a Req. The path then picks a stored upload, the AppApi call
 * for /user/ paths, or the Instagram token or details method, and the result is written as JSON.
 * An ApiError becomes its own status and message body, and any other exception becomes a 500.
 * Uploads saved by store live only in memory, in a concurrent map, until the server stops.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final AppApi api = new AppApi(this);
    private final Instagram instagram = new Instagram();

    /** args[0] = port (default 8080). Keeps running until the process is stopped. */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Welvenix stand-in server listening on " + s.baseUrl()
                + " (Instagram sign-in at " + s.rootUrl() + ")");
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    /** The app's base URL: endpoint X is served at baseUrl() + X. */
    public String baseUrl() { return rootUrl() + "user/"; }

    /** Where the two Instagram URLs are rewritten to. */
    public String rootUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- accessors for tests

    /** The OTP last sent by "SMS" to this number (also printed to the log), or null. */
    public String otpFor(String countryCode, String mobile) { return api.otpFor(countryCode, mobile); }

    /** The _id of the account with this number, or null. */
    public String userIdFor(String countryCode, String mobile) { return api.userIdFor(countryCode, mobile); }

    /** The like_type (1 like, 2 dislike, 3 super like) userId last gave likedUserId, or null. */
    public Integer likeType(String userId, String likedUserId) { return api.likeType(userId, likedUserId); }

    /** Every report: user_id, report_user_id, comment. */
    public List<Map<String, Object>> reports() { return api.copy(api.reports); }

    /** Every feedback: user_id, name, email_id, message. */
    public List<Map<String, Object>> feedback() { return api.copy(api.feedback); }

    /** Every verification photo submitted: user_id, pose_id, image, status. */
    public List<Map<String, Object>> verifications() { return api.copy(api.verifications); }

    /** The catalogue _id of the user's active plan (as check_user_plan reports it), or null. */
    public String activePlanId(String userId) { return api.activePlanId(userId); }

    /**
     * What the real server records when a chat message is pushed (the chat itself goes through
     * the realtime database): a noti_type 4 notification for the receiver. Returns its _id.
     */
    public String addChatNotification(String senderUserId, String receiverUserId, String text) {
        return api.addChatNotification(senderUserId, receiverUserId, text);
    }

    // ---- stored files

    static final class Upload {
        String field, filename, contentType;
        byte[] data;
    }

    /** Keeps the file and returns its stored name (served at /uploads/name). */
    String store(Upload u, String id) {
        String ext = "";
        String fn = u.filename == null ? "" : u.filename;
        int dot = fn.lastIndexOf('.');
        if (dot >= 0 && fn.length() - dot <= 6) ext = fn.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        String name = id + ext.toLowerCase();
        uploads.put(name, u);
        return name;
    }

    // ---- HTTP

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Map<String, Object> body = new LinkedHashMap<>();

        ApiError(int status, String message) {
            super(message);
            this.status = status;
            body.put("message", message);
            body.put("response", null);
        }
    }

    /** One parsed request: fields from the query, a form body or multipart text parts. */
    static final class Req {
        String method, path;
        Map<String, String> headers = new LinkedHashMap<>();
        Map<String, List<String>> fields = new LinkedHashMap<>();
        Map<String, List<Upload>> files = new LinkedHashMap<>();

        String f(String name) {
            List<String> v = fields.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> all(String name) {
            List<String> v = fields.get(name);
            return v == null ? new ArrayList<String>() : v;
        }

        List<Upload> files(String name) {
            List<Upload> v = files.get(name);
            return v == null ? new ArrayList<Upload>() : v;
        }

        /** The app puts its media host in front of the paths it is given, so paths stay relative. */
        String url(String stored) {
            return stored == null || stored.isEmpty() ? "" : "/uploads/" + stored;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        String path = ex.getRequestURI().getPath();
        try {
            Req r = parse(ex);
            if (path.startsWith("/uploads/")) {
                Upload u = uploads.get(path.substring("/uploads/".length()));
                if (u == null || !"GET".equals(r.method)) throw new ApiError(404, "File not found");
                out = u.data;
                type = u.contentType;
            } else {
                Object result;
                if (path.startsWith("/user/")) result = api.call(path.substring(6), r);
                else if (path.equals("/oauth/access_token")) result = instagram.accessToken(r);
                else if (path.matches("/(INSTAGRAM_USER_ID|me|\\d+)")) result = instagram.details(r);
                else throw new ApiError(404, "No such endpoint: " + path);
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(new ApiError(500, "Server error: " + e).body).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        parseForm(ex.getRequestURI().getRawQuery(), r);
        byte[] body = readAll(ex.getRequestBody());
        String ct = r.headers.containsKey("content-type") ? r.headers.get("content-type") : "";
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r);
        } else if (ct.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (!m.find()) throw new ApiError(400, "Multipart body without boundary");
            parseMultipart(body, m.group(1), r);
        }
        return r;
    }

    private static void parseForm(String s, Req r) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            add(r.fields, k, v);
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Parts separated by "--boundary"; each has headers, a blank line, then its bytes. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            pos += delim.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') break;
            int headStart = pos + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0) break;
            int end = indexOf(body, next, headEnd + 4);
            if (end < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] data = new byte[end - headEnd - 4];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String disposition = "", contentType = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) disposition = line.substring(20).trim();
                if (lower.startsWith("content-type:")) contentType = line.substring(13).trim();
            }
            Matcher n = NAME.matcher(disposition);
            Matcher fn = FILENAME.matcher(disposition);
            if (n.find()) {
                if (fn.find()) {
                    if (data.length > 0) {
                        Upload u = new Upload();
                        u.field = n.group(1);
                        u.filename = fn.group(1);
                        u.contentType = contentType;
                        u.data = data;
                        r.files.computeIfAbsent(u.field, k -> new ArrayList<>()).add(u);
                    }
                } else {
                    add(r.fields, n.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }

    private static void add(Map<String, List<String>> m, String k, String v) {
        m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }
}
