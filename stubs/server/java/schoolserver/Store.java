package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's data: named tables of JSON rows, filled from seed files (a JSON object whose
 * keys are table names and whose values are arrays of rows) and changed by what users save. Requests
 * are served one at a time, so no locking.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int lastId = 1000;

    /** Adds the rows of a seed file on the class path (e.g. "seed/school.json") to their tables. */
    public void load(String resource) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalArgumentException("no seed file " + resource);
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) rows(table.getKey()).add(row.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** Rows whose field, read as a string, equals value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) if (value != null && value.equals(str(row, field))) found.add(row);
        return found;
    }

    public JsonObject find(String table, String field, String value) {
        List<JsonObject> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject add(String table, JsonObject row) {
        rows(table).add(row);
        return row;
    }

    /** A new id for a saved row, as a string like the seed's ids. */
    public String nextId() {
        return String.valueOf(++lastId);
    }

    /** A field as a string (numbers too), or null when absent. */
    public static String str(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** Signs a user in: a new token, kept in the "tokens" table with the device it came from. */
    public String issueToken(JsonObject user, String deviceId) {
        JsonObject row = new JsonObject();
        row.addProperty("token", UUID.randomUUID().toString());
        row.addProperty("garnedorId", str(user, "garnedorId"));
        row.addProperty("deviceId", deviceId);
        return str(add("tokens", row), "token");
    }

    /** The signed-in user of a token, or null when the token is unknown. */
    public JsonObject userByToken(String token) {
        JsonObject row = find("tokens", "token", token);
        return row == null ? null : find("users", "garnedorId", str(row, "garnedorId"));
    }

    /** Keeps an uploaded file; returns its path on this server, "files/<id>/<name>". */
    public String saveFile(String name, byte[] bytes) {
        String path = "files/" + nextId() + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, bytes);
        return path;
    }

    public byte[] file(String path) {
        return files.get(path);
    }
}
