/*
 * One HTTP request to the replacement backend as a route sees it: parameters from the query, the
 * JSON body or multipart text parts under one getter, uploaded file parts, the caller (from
 * "Authorization: Bearer <token>" or a "token" header), and the shared reply helpers: Fail for a
 * reply with a non-zero code, page() for {list,total}, newestPage() for the messages' {rows,total}.
 */
package cheers.server;

import cheers.server.Store.Row;
import com.google.gson.*;
import java.util.*;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Buffer;

final class Ctx {

    /** A reply whose code is not 0: thrown for errors, also returned for the app's branch codes (1, 2, ...). */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;
        Fail(int code, String msg) { this(code, msg, null); }
        Fail(int code, String msg, Object data) { super(msg, null, false, false); this.code = code; this.data = data; }
    }

    /** A code-0 reply with its own message. */
    static Fail ok(String msg, Object data) { return new Fail(0, msg, data); }

    final Server server;
    final Store db;
    final Hub hub;
    final String method, path;
    private final Map<String, String> query = new HashMap<>(), textParts = new HashMap<>();
    final Map<String, byte[]> fileParts = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    private final JsonObject body;
    private final String token;

    Ctx(Server server, String method, HttpUrl url, String contentType, String auth, String tokenHeader, Buffer raw) throws Exception {
        this.server = server;
        this.db = server.db;
        this.hub = server.hub;
        this.method = method;
        this.path = url.encodedPath().replaceFirst("^/(web/)?", "");
        for (String n : url.queryParameterNames()) query.put(n, Objects.toString(url.queryParameter(n), ""));
        JsonObject b = new JsonObject();
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        if (type != null && "multipart".equals(type.type())) {
            try (MultipartReader reader = new MultipartReader(raw, Objects.requireNonNull(type.parameter("boundary")))) {
                for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                    String disp = Objects.toString(part.headers().get("Content-Disposition"), "");
                    String name = attr(disp, "name"), file = attr(disp, "filename");
                    byte[] bytes = part.body().readByteArray();
                    if (file == null) textParts.put(name, new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
                    else { fileParts.put(name, bytes); fileNames.put(name, file); }
                }
            }
        } else if (raw.size() > 0) {
            JsonElement e = JsonParser.parseString(raw.readUtf8());
            if (e.isJsonObject()) b = e.getAsJsonObject();
        }
        body = b;
        String t = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : tokenHeader;
        token = t == null ? "" : t.trim();
    }

    private static String attr(String disp, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|;)\\s*" + key + "=\"([^\"]*)\"").matcher(disp);
        return m.find() ? m.group(1) : null;
    }

    /** A parameter from the query, else the JSON body, else a multipart text part; "" when absent. */
    String p(String k) {
        if (query.containsKey(k)) return query.get(k);
        JsonElement e = body.get(k);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return textParts.getOrDefault(k, "").trim();
    }

    String p(String k, String def) { String v = p(k); return v.isEmpty() ? def : v; }
    double money(String k) { try { return Double.parseDouble(p(k)); } catch (NumberFormatException e) { return 0; } }
    int num(String k, int def) { try { return (int) Double.parseDouble(p(k)); } catch (NumberFormatException e) { return def; } }
    JsonArray arr(String k) { JsonElement e = body.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }

    List<String> strs(String k) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : arr(k)) l.add(e.getAsString());
        return l;
    }

    String need(String k, String msg) { String v = p(k); if (v.isEmpty()) throw new Fail(500, msg); return v; }

    Row meOrNull() { String uc = db.tokens.get(token); return uc == null ? null : db.user(uc); }

    Row me() {
        Row u = meOrNull();
        if (u == null) throw new Fail(501, "登录信息已失效，请重新登录");
        return u;
    }

    String token() { return token; }

    /** {list,total,pageNum,pageSize} for page pageNum of size pageSize (defaults 1 and 10). */
    <T> Row page(List<T> all) {
        int n = Math.max(1, num("pageNum", 1)), size = Math.max(1, num("pageSize", 10));
        int from = Math.min(all.size(), (n - 1) * size);
        return Row.of("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), "total", all.size(), "pageNum", n, "pageSize", size);
    }

    /** {rows,total} for page pageNum, in the given order. */
    <T> Row rows(List<T> all) {
        Row p = page(all);
        return Row.of("rows", p.get("list"), "total", all.size());
    }

    /** {rows,total}: page 1 holds the newest rows; each page is in time order (oldest first). */
    <T> Row newestPage(List<T> all, String pageKey) {
        int n = Math.max(1, num(pageKey, 1)), size = Math.max(1, num("pageSize", 20));
        int to = Math.max(0, all.size() - (n - 1) * size);
        return Row.of("rows", new ArrayList<>(all.subList(Math.max(0, to - size), to)), "total", all.size());
    }
}
