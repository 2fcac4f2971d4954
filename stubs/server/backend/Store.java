// Backend stand-in: the in-memory data. All seed-*.json files beside this class are merged into one JSON
// object at each start (top-level arrays of the same name are concatenated, objects merged), so each
// service area keeps its own seed file. Handlers read and change the records in place.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    private final JsonObject root;

    private Store(JsonObject root) {
        this.root = root;
    }

    /** Reads and merges every seed-*.json of the seed folder (see {@link #seedSource()}). */
    static Store load() {
        File dir = seedDir();
        File[] seeds = dir.listFiles((d, name) -> name.startsWith("seed-") && name.endsWith(".json"));
        if (seeds == null || seeds.length == 0) throw new IllegalStateException("no seed-*.json in " + dir);
        Arrays.sort(seeds);
        JsonObject root = new JsonObject();
        for (File seed : seeds) {
            try {
                String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
                merge(root, new JsonParser().parse(text).getAsJsonObject());
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("bad seed file " + seed, e);
            }
        }
        return new Store(root);
    }

    static String seedSource() {
        return seedDir().getPath();
    }

    /**
     * The folder of the seed files: the system property {@code backend.seed} if set; else
     * stubs/server/backend under the working directory (mvn, the README's start); else that folder
     * above the class path entry holding this class (target/test-classes → project root); else the
     * class path folder itself.
     */
    private static File seedDir() {
        String set = System.getProperty("backend.seed");
        if (set != null && !set.isEmpty()) return new File(set);
        File fromCwd = new File("stubs/server/backend");
        if (isSeedDir(fromCwd)) return fromCwd;
        try {
            URL here = Store.class.getProtectionDomain().getCodeSource().getLocation();
            for (File f = new File(here.toURI()); f != null; f = f.getParentFile()) {
                File candidate = new File(f, "stubs/server/backend");
                if (isSeedDir(candidate)) return candidate;
            }
            URL seed = Store.class.getResource("seed-accounts.json");
            if (seed != null && "file".equals(seed.getProtocol())) return new File(seed.toURI()).getParentFile();
        } catch (URISyntaxException | RuntimeException ignored) {
            // fall through
        }
        return fromCwd;
    }

    private static boolean isSeedDir(File dir) {
        return new File(dir, "seed-accounts.json").isFile();
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            } else if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> inner : e.getValue().getAsJsonObject().entrySet()) {
                    old.getAsJsonObject().add(inner.getKey(), inner.getValue());
                }
            } else {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    // ---- collections ----

    /** The top-level array {@code key} (created empty when missing). */
    public JsonArray array(String key) {
        JsonElement e = root.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(key, e);
        }
        return e.getAsJsonArray();
    }

    /** The top-level object {@code key} (created empty when missing). */
    public JsonObject object(String key) {
        JsonElement e = root.get(key);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            root.add(key, e);
        }
        return e.getAsJsonObject();
    }

    /** The records of array {@code key} (objects only), live: changing one changes the store. */
    public List<JsonObject> all(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(key)) {
            if (e.isJsonObject()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The records of array {@code key} that the test accepts. */
    public List<JsonObject> filter(String key, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(key)) {
            if (test.test(o)) out.add(o);
        }
        return out;
    }

    /** The records of array {@code key} whose field (as text) equals value. */
    public List<JsonObject> where(String key, String field, String value) {
        return filter(key, o -> value != null && value.equals(str(o, field)));
    }

    /** The first record of array {@code key} whose field (as text) equals value, or null. */
    public JsonObject find(String key, String field, String value) {
        List<JsonObject> found = where(key, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the largest numeric {@code idField} in array {@code key} (1 when empty). */
    public int nextId(String key, String idField) {
        int max = 0;
        for (JsonObject o : all(key)) {
            try {
                max = Math.max(max, Integer.parseInt(str(o, idField)));
            } catch (NumberFormatException ignored) {
                // a non-numeric id
            }
        }
        return max + 1;
    }

    /** Appends a record to array {@code key}; gives it the next numeric {@code idField} when it has none. */
    public JsonObject add(String key, JsonObject record, String idField) {
        if (idField != null && str(record, idField).isEmpty()) record.addProperty(idField, nextId(key, idField));
        array(key).add(record);
        return record;
    }

    /** Removes a record from array {@code key}; true when it was there. */
    public boolean remove(String key, JsonObject record) {
        return array(key).remove(record);
    }

    // ---- record helpers ----

    /** The field as text ("" when missing or null). */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The field as an int (fallback when missing or not a number). */
    public static int num(JsonObject o, String field, int fallback) {
        try {
            return Integer.parseInt(str(o, field).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Sets fields: set(record, "statusLookupCode", "ACCEPTED", "count", 3, ...). Values: String, Number,
     *  Boolean, JsonElement or null. Returns the record. */
    public static JsonObject set(JsonObject record, Object... fieldValuePairs) {
        for (int i = 0; i + 1 < fieldValuePairs.length; i += 2) {
            record.add(String.valueOf(fieldValuePairs[i]), Reply.toJson(fieldValuePairs[i + 1]));
        }
        return record;
    }

    /** A copy of the record with only the named fields (missing ones left out). */
    public static JsonObject pick(JsonObject record, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (record.has(f)) o.add(f, record.get(f));
        }
        return o;
    }

    /** A copy of the record (shallow: nested arrays and objects are shared). */
    public static JsonObject copy(JsonObject record) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    public static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** Page {@code page} (from 1) of {@code size} items; empty past the end. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The current time as the app's date text, yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
