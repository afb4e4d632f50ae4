// Stand-in for the app's own backend (the real API server can't be had here): a small HTTP server on 127.0.0.1
// that answers the endpoints APIURL names from the JSON records in apiserver/data/, in the envelope the app's beans
// read ({"errorCode":"1","errorMsg":"","result":...}), and keeps what the app posts for the life of the server.
// Run on its own: java -cp target/classes:<gson jar> apiserver.ApiServer [port]   (see README).
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ApiServer implements HttpHandler {

    /** One endpoint: answers the request's parameters with the "result" value, or throws Fail. */
    public interface Route {
        JsonElement answer(Map<String, String> params, ApiServer server) throws Fail;
    }

    /** An endpoint answering raw bytes (an image, a web page) instead of the JSON envelope. */
    public interface Raw {
        byte[] answer(Map<String, String> params, ApiServer server) throws Fail;
    }

    /** A refused request: its code and message go back in the envelope. */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }

        JsonElement result;

        /** The refusal carrying a result too, for callers that read the result before the code. */
        public Fail with(JsonElement result) {
            this.result = result;
            return this;
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final Map<String, JsonArray> tables = new HashMap<String, JsonArray>();
    private final Map<String, Raw> raws = new HashMap<String, Raw>();
    private final Map<String, String> rawTypes = new HashMap<String, String>();
    /** Orders a test has declared paid (no endpoint does): the pay checks read this. */
    private static final java.util.Set<String> PAID = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());
    /** Codes the server has "sent" (picture codes by key, SMS codes by phone), as a person would read them. */
    private static final Map<String, String> ISSUED = new java.util.concurrent.ConcurrentHashMap<String, String>();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        Routes.register(this);
    }

    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("API stand-in listening on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an endpoint; a path ending in "/" also answers every path below it, the rest in param "_rest". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public void raw(String path, String contentType, Raw raw) {
        raws.put(path, raw);
        rawTypes.put(path, contentType);
    }

    /** Test hook only: the payment service reports this order paid. */
    public static void markPaid(String orderNo) {
        PAID.add(orderNo);
    }

    public static boolean isPaid(String orderNo) {
        return PAID.contains(orderNo);
    }

    /** Records a code the server sent (what the SMS or the picture shows) and logs it like an SMS gateway would. */
    public static void issue(String to, String code) {
        ISSUED.put(to, code);
        System.out.println("API stand-in sent code " + code + " to " + to);
    }

    /** The last code sent to a phone (SMS) or shown for a picture-code key; null when none. */
    public static String issued(String to) {
        return ISSUED.get(to);
    }

    private static <T> String match(Map<String, T> map, String path) {
        if (map.containsKey(path)) {
            return path;
        }
        String best = null;
        for (String k : map.keySet()) {
            if (k.endsWith("/") && (path + "/").startsWith(k) && (best == null || k.length() > best.length())) {
                best = k;
            }
        }
        return best;
    }

    /** The records of one data file (apiserver/data/NAME.json, a JSON array), loaded once and kept as changed. */
    public synchronized JsonArray table(String name) {
        JsonArray t = tables.get(name);
        if (t == null) {
            InputStream in = ApiServer.class.getResourceAsStream("/apiserver/data/" + name + ".json");
            t = in == null ? new JsonArray() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
            tables.put(name, t);
        }
        return t;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        if (path.startsWith("image/") || path.matches(".*\\.(jpg|jpeg|png|gif|webp)$")) {
            send(ex, 200, "image/png", PLACEHOLDER);
            return;
        }
        if (path.startsWith("audio/") || path.startsWith("video/") || path.matches(".*\\.(mp3|mp4|m4a)$")) {
            send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "audio/mpeg", SILENCE);
            return;
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        parseBody(type == null ? "" : type, body, params);
        String rawKey = match(raws, path);
        if (rawKey != null) {
            params.put("_rest", path.length() > rawKey.length() ? path.substring(rawKey.length()) : "");
            try {
                byte[] data;
                synchronized (this) {
                    data = raws.get(rawKey).answer(params, this);
                }
                send(ex, 200, rawTypes.get(rawKey), data);
            } catch (Fail f) {
                send(ex, 404, "text/plain; charset=utf-8", f.getMessage().getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        String key = match(routes, path);
        if (key != null && key.endsWith("/")) {
            params.put("_rest", path.length() > key.length() ? path.substring(key.length()) : "");
        }
        Route route = key == null ? null : routes.get(key);
        JsonObject envelope = new JsonObject();
        int status = 200;
        if (route == null) {
            status = 404;
            envelope.addProperty("errorCode", "404");
            envelope.addProperty("errorMsg", "没有这个接口: " + path);
        } else {
            try {
                JsonElement result;
                synchronized (this) {
                    result = absolute(route.answer(params, this));
                }
                envelope.addProperty("errorCode", "1");
                envelope.addProperty("errorMsg", "成功");
                envelope.add("result", result);
            } catch (Fail f) {
                envelope.addProperty("errorCode", f.code);
                envelope.addProperty("errorMsg", f.getMessage());
                if (f.result != null) {
                    envelope.add("result", f.result);
                }
            } catch (RuntimeException e) {
                envelope.addProperty("errorCode", "0");
                envelope.addProperty("errorMsg", "参数错误: " + e.getMessage());
            }
        }
        send(ex, status, "application/json; charset=utf-8", new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException ignored) {
                // UTF-8 is always there
            }
        }
    }

    /** Form, JSON object and multipart bodies all become plain parameters (a file part becomes its file name); "_body" keeps the raw text. */
    private static void parseBody(String type, byte[] body, Map<String, String> params) {
        String text = new String(body, StandardCharsets.UTF_8);
        if (body.length == 0) {
            return;
        }
        params.put("_body", text);
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String latin = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : latin.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = part.substring(0, head);
                String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                String value = part.substring(head + 4).replaceAll("\r\n$", "");
                if (headers.contains("filename=")) {
                    String file = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    String old = params.get(name);
                    params.put(name, old == null ? file : old + "," + file);
                } else {
                    params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (text.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseQuery(text, params);
        }
    }

    /** A copy of the answer in which every data path below this server ("image/..", "audio/..", "video/..") is a full URL. */
    private JsonElement absolute(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(absolute(x));
            }
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                out.add(x.getKey(), absolute(x.getValue()));
            }
            return out;
        }
        if (e.getAsJsonPrimitive().isString() && e.getAsString().matches("(image|audio|video|page)/.+")) {
            return new com.google.gson.JsonPrimitive(baseUrl() + e.getAsString());
        }
        return e;
    }

    private static final byte[] PLACEHOLDER = png(8, 8, new boolean[64]);

    /** Ten MPEG-1 layer III frames of silence (128 kbit/s, 44.1 kHz), the answer to any audio or video path. */
    private static final byte[] SILENCE = silence();

    private static byte[] silence() {
        byte[] out = new byte[417 * 10];
        for (int i = 0; i < out.length; i += 417) {
            out[i] = (byte) 0xFF;
            out[i + 1] = (byte) 0xFB;
            out[i + 2] = (byte) 0x90;
            out[i + 3] = (byte) 0x64;
        }
        return out;
    }

    /** A w x h PNG, light grey, with the pixels set in ink drawn dark. */
    public static byte[] png(int w, int h, boolean[] ink) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int v = ink[y * w + x] ? 0x33 : 0xDD;
                    raw.write(v);
                    raw.write(v);
                    raw.write(v);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                z.write(buf, 0, deflater.deflate(buf));
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.nio.ByteBuffer len = java.nio.ByteBuffer.allocate(4).putInt(data.length);
        out.write(len.array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
