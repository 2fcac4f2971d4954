// Backend stand-in: one HTTP request, with the parameters of the query string, a form-urlencoded body,
// a multipart body (fields; files kept as bytes) and a JSON body merged for the handlers.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {

    /** A file of a multipart body. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String method;
    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Upload> files = new ArrayList<>();
    private String body = "";
    private JsonElement json;

    private Request(String method, String path) {
        this.method = method;
        this.path = path;
    }

    static Request read(HttpExchange exchange) throws IOException {
        Request r = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        r.parseForm(exchange.getRequestURI().getRawQuery());
        byte[] bytes = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase().startsWith("multipart/")) {
            r.parseMultipart(bytes, type);
        } else if (bytes.length > 0) {
            r.body = new String(bytes, StandardCharsets.UTF_8);
            String text = r.body.trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    r.json = new JsonParser().parse(text);
                } catch (JsonParseException e) {
                    r.json = null; // not JSON after all: kept as body() only
                }
                if (r.json != null && r.json.isJsonObject()) {
                    // top-level plain values are parameters too
                    for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) r.params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else {
                r.parseForm(r.body);
            }
        }
        return r;
    }

    public String method() {
        return method;
    }

    /** The whole path, e.g. "/konka/task/loginApp". */
    public String path() {
        return path;
    }

    /** The path without its first segment, e.g. "task/loginApp". */
    public String route() {
        String p = path.startsWith("/") ? path.substring(1) : path;
        int slash = p.indexOf('/');
        return slash < 0 ? "" : p.substring(slash + 1);
    }

    /** A parameter, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** A parameter, or {@code fallback} when absent or empty. */
    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    /** An int parameter, or {@code fallback} when absent, empty or not a number. */
    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The first present, non-empty parameter among the names (e.g. "currentPage", "pageNo"), or null. */
    public String firstParam(String... names) {
        for (String name : names) {
            String v = params.get(name);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    /** True when the parameter is present and not empty. */
    public boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    public Map<String, String> params() {
        return params;
    }

    /** The JSON body when it is an object, else null. */
    public JsonObject json() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
    }

    /** The JSON body as parsed (object, array, ...), or null. */
    public JsonElement jsonBody() {
        return json;
    }

    /** The raw body text (empty for multipart or no body). */
    public String body() {
        return body;
    }

    /** The uploaded files of a multipart body, in order. */
    public List<Upload> files() {
        return files;
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private void parseMultipart(byte[] bytes, String type) {
        Matcher m = BOUNDARY.matcher(type);
        if (!m.find()) return;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(bytes, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < bytes.length && bytes[partStart] == '-' && bytes[partStart + 1] == '-') break;
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(bytes, delimiter, partStart);
            if (next < 0) break;
            int headerEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(bytes, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
            byte[] content = new byte[contentEnd - contentStart];
            System.arraycopy(bytes, contentStart, content, 0, content.length);
            String name = group(NAME, headers);
            String fileName = group(FILENAME, headers);
            if (fileName != null) {
                String contentType = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) contentType = line.substring(13).trim();
                }
                files.add(new Upload(name, fileName, contentType, content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String group(Pattern p, String text) {
        Matcher m = p.matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
