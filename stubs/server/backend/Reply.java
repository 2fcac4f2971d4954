// Backend stand-in: the reply envelopes the app reads. The app backend answers {code,msg,data} (lists
// also with totalPage/totalRecord); the community API answers {result,message,...}.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public final class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Reply() {
    }

    /** {code:200, msg:"成功", data} */
    public static JsonObject ok(Object data) {
        return envelope(200, "成功", data);
    }

    /** {code, msg, data:null}: a refusal the app shows as a toast of msg. */
    public static JsonObject fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    public static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", toJson(data));
        return o;
    }

    /**
     * {code:200, msg, totalPage, totalRecord, data:[one page]}. The page number is read from
     * currentPage / pageNo / pageNum / pageNumber / page (default 1), the size from pageSize / limit
     * (default 10).
     */
    public static JsonObject page(List<JsonObject> all, Request request) {
        int page = Math.max(1, parse(request.firstParam("currentPage", "pageNo", "pageNum", "pageNumber", "page"), 1));
        int size = Math.max(1, parse(request.firstParam("pageSize", "limit"), 10));
        JsonObject o = ok(Store.array(Store.page(all, page, size)));
        o.addProperty("totalPage", (all.size() + size - 1) / size);
        o.addProperty("totalRecord", all.size());
        return o;
    }

    /** Community API: {result:"success", message:"操作成功"} plus the given fields (name, value, ...). */
    public static JsonObject success(Object... fields) {
        JsonObject o = community("success", "操作成功");
        for (int i = 0; i + 1 < fields.length; i += 2) {
            o.add(String.valueOf(fields[i]), toJson(fields[i + 1]));
        }
        return o;
    }

    /** Community API: {result, message}; "timeout" = the token expired, anything else is shown as a toast. */
    public static JsonObject community(String result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("message", message);
        return o;
    }

    public static JsonElement toJson(Object value) {
        if (value instanceof JsonElement) return (JsonElement) value;
        return GSON.toJsonTree(value);
    }

    /** A reply with another status or content type (an image, HTML, ...). */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Raw(int status, String contentType, Object body) {
            this(status, contentType, Backend.utf8(body instanceof String ? (String) body : GSON.toJson(toJson(body))));
        }
    }

    static Raw raw(Object result) {
        if (result instanceof Raw) return (Raw) result;
        return new Raw(200, "application/json;charset=UTF-8", result);
    }

    private static int parse(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
