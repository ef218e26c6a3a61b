// Backend replacement: the HTTP(S) server that stands in for the app's own backend hosts (api.example, backend.example,
// prodnode.backend.example, all under /japa/v1/) and for Google's time-zone API (maps.googleapis.com). It routes on the
// endpoint name at the end of the path, whatever the host, and serves the images and audio it hands out, generated in code.
// Alone: java -cp <classes>:<gson, timeshape and their dependencies> -Dstub.keystore=<file.p12> -Dstub.keystorePassword=<pw> stubserver.BackendServer
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import net.iakovlev.timeshape.TimeZoneEngine;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Instant;
import java.time.ZoneId;
import java.time.zone.ZoneRules;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Answers every request through serve on a daemon thread pool. Parameters come first from the
 * query string and then from a multipart, JSON or form body, and the first value of a key is the
 * one kept. Time-zone paths and /media/ paths are answered in this class: the zone is looked up in
 * timeshape's boundaries, and media are a PNG or WAV built in memory or bytes taken from the
 * store's uploads. Any other path is matched by its last two segments and handed to Api.handle
 * while the store is locked, and a null answer from it becomes a 404 with SuccessFlag N.
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final boolean https;
    private final Store store = new Store();
    private final Api api = new Api(store);
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; });

    private BackendServer(int port, SSLContext ssl) throws IOException {
        InetSocketAddress at = new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.address", "127.0.0.1")), port);
        if (ssl != null) {
            HttpsServer s = HttpsServer.create(at, 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server = s;
        } else server = HttpServer.create(at, 0);
        https = ssl != null;
        server.createContext("/", this::serve);
        server.setExecutor(pool);
    }

    /** Starts on 127.0.0.1:port (0 = any free port); HTTPS with the given context, plain HTTP when it is null. */
    public static BackendServer start(int port, SSLContext sslOrNull) throws IOException {
        BackendServer b = new BackendServer(port, sslOrNull);
        b.server.start();
        return b;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public Store store() { return store; }

    public int port() { return server.getAddress().getPort(); }

    /** Runs alone: -Dstub.keystore=file.p12 -Dstub.keystorePassword=pw (PKCS12) serves HTTPS on 443; without a key store, HTTP on 8080. -Dstub.port overrides. */
    public static void main(String[] args) throws Exception {
        String ks = System.getProperty("stub.keystore");
        SSLContext ssl = null;
        if (ks != null) {
            char[] pw = System.getProperty("stub.keystorePassword", "").toCharArray();
            KeyStore k = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) { k.load(in, pw); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(k, pw);
            ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
        }
        BackendServer b = start(Integer.getInteger("stub.port", ssl != null ? 443 : 8080), ssl);
        System.out.println("Backend replacement listening on " + (ssl != null ? "https" : "http") + "://127.0.0.1:" + b.port() + "/japa/v1/");
    }

    // ---- one request ----

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> p = new LinkedHashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "").toLowerCase(Locale.ROOT);
            if (ct.startsWith("multipart/")) multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), p, files);
            else if (ct.contains("json") && body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject())
                    for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
                        p.putIfAbsent(x.getKey(), x.getValue().isJsonPrimitive() ? x.getValue().getAsString() : x.getValue().toString());
            } else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), p);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = (https ? "https://" : "http://") + (host == null ? "127.0.0.1:" + port() : host);

            if (path.endsWith("/maps/api/timezone/json")) { json(ex, 200, timezone(p.get("location"), p.get("timestamp"))); return; }
            int media = path.indexOf("/media/");
            if (media >= 0) { media(ex, path.substring(media + 7)); return; }
            String[] seg = path.replaceAll("/+$", "").split("/");
            String endpoint = seg.length < 2 ? "" : (seg[seg.length - 2] + "/" + seg[seg.length - 1]).toLowerCase(Locale.ROOT);
            JsonObject res;
            synchronized (store) { res = api.handle(endpoint, new Api.Req(p, files, base)); }
            if (res == null) json(ex, 404, Api.o("SuccessFlag", "N", "Details", Api.o("SuccessFlag", "N", "Message", "Unknown endpoint " + endpoint)));
            else json(ex, 200, res);
        } catch (RuntimeException e) {
            e.printStackTrace();
            try { json(ex, 500, Api.o("SuccessFlag", "N", "Details", Api.o("SuccessFlag", "N", "Message", "Server error: " + e))); } catch (IOException ignored) { }
        }
    }

    private static void json(HttpExchange ex, int code, JsonObject o) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }

    /** key=value pairs (query string or form body); the first value of a key wins, a bare name counts as "". */
    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            p.putIfAbsent(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** multipart/form-data: plain parts become parameters, parts with a filename become files (by part name). */
    static void multipart(byte[] body, String contentType, Map<String, String> p, Map<String, byte[]> files) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return;
        String s = new String(body, StandardCharsets.ISO_8859_1), delim = "--" + bm.group(1);
        int pos = s.indexOf(delim);
        while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
            int head = s.indexOf("\r\n", pos) + 2, data = s.indexOf("\r\n\r\n", head) + 4, next = s.indexOf("\r\n" + delim, data);
            if (head < 2 || data < 4 || next < 0) return;
            String headers = s.substring(head, data);
            Matcher n = NAME.matcher(headers);
            if (n.find()) {
                byte[] part = Arrays.copyOfRange(body, data, next);
                if (FILE.matcher(headers).find()) files.putIfAbsent(n.group(1), part);
                else p.putIfAbsent(n.group(1), new String(part, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    // ---- Google time-zone API: the zone at the place (timeshape's zone boundaries) and its offsets at the timestamp ----

    private static TimeZoneEngine zones;

    /** The zone boundaries, loaded once, when first asked (it takes some seconds). */
    private static synchronized TimeZoneEngine zones() {
        if (zones == null) zones = TimeZoneEngine.initialize();
        return zones;
    }

    /**
     * Google's Time Zone API requires a key parameter, answers REQUEST_DENIED when the key is
     * missing or not valid, and localizes timeZoneName by its language parameter. This stub reads
     * only location and timestamp, so it accepts a request with any key or none, and it always
     * gives the US English name from Java's TimeZone.
     */
    static JsonObject timezone(String location, String timestamp) {
        try {
            String[] ll = location.split(",");
            double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new IllegalArgumentException();
            Instant at = Instant.ofEpochSecond(Long.parseLong(timestamp.trim()));
            Optional<ZoneId> zone = zones().query(lat, lng);
            if (zone.isEmpty()) return Api.o("status", "ZERO_RESULTS");
            ZoneRules rules = zone.get().getRules();
            int raw = rules.getStandardOffset(at).getTotalSeconds(), dst = rules.getOffset(at).getTotalSeconds() - raw;
            return Api.o("dstOffset", dst, "rawOffset", raw, "status", "OK", "timeZoneId", zone.get().getId(),
                    "timeZoneName", TimeZone.getTimeZone(zone.get()).getDisplayName(rules.isDaylightSavings(at), TimeZone.LONG, Locale.US));
        } catch (RuntimeException e) {
            return Api.o("status", "INVALID_REQUEST", "errorMessage", "Invalid request. Invalid 'location' or 'timestamp' parameter.");
        }
    }

    // ---- media: generated images and audio, uploaded photos, the help page ----

    private void media(HttpExchange ex, String name) throws IOException {
        name = decode(name);
        if (name.startsWith("img/")) send(ex, 200, "image/png", png(name.substring(4)));
        else if (name.startsWith("audio/")) send(ex, 200, "audio/wav", wav());
        else if (name.equals("help.html"))
            send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>Help</h1><p>Chant, count and keep track of your japa.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        else {
            byte[] b;
            synchronized (store) { b = name.startsWith("upload/") ? store.uploads.get(name.substring(7)) : null; }
            if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, b.length > 1 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8 ? "image/jpeg" : b.length > 0 && b[0] == (byte) 0x89 ? "image/png" : "application/octet-stream", b);
        }
    }

    private static final int[] COLOURS = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0x7986CB, 0xA1887F, 0xDCE775};

    /** A 64x64 PNG of one solid colour chosen from the name (grey for locked or blank images). */
    static byte[] png(String name) {
        int rgb = name.contains("locked") || name.startsWith("blank") ? 0x9E9E9E : COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)];
        int w = 64;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int y = 0; y < w; y++)
            for (int x = 0; x < w; x++) {
                int i = y * (1 + 3 * w) + 1 + 3 * x;
                raw[i] = (byte) (rgb >> 16); raw[i + 1] = (byte) (rgb >> 8); raw[i + 2] = (byte) rgb;
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Half a second of a 440 Hz tone: 8 kHz, 8-bit mono PCM WAV. */
    static byte[] wav() {
        int n = 4000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        return b.array();
    }
}
