package schoolserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the handlers read it: query parameters and form or multipart fields by name, a JSON
 * body, uploaded files (kept in the Store and listed with their URLs) and the user of its token.
 */
public class Request {
    private static final java.nio.charset.Charset BYTES = StandardCharsets.ISO_8859_1;

    private final HttpExchange exchange;
    private final Store store;
    private final Map<String, String> query = new HashMap<>();
    private final Map<String, String> fields = new HashMap<>();
    /** Uploaded files: {"field", "name", "url"} in the order sent. */
    public final List<JsonObject> files = new ArrayList<>();
    private String body = "";

    Request(HttpExchange exchange, Store store) throws IOException {
        this.exchange = exchange;
        this.store = store;
        decodeForm(exchange.getRequestURI().getRawQuery(), query);
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(bytes, StandardCharsets.UTF_8), fields);
        } else if (type.startsWith("multipart/")) {
            readParts(new String(bytes, BYTES), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else {
            body = new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** A query parameter, else a form or multipart field; null when sent neither way. */
    public String param(String name) {
        return query.containsKey(name) ? query.get(name) : fields.get(name);
    }

    /** The body as JSON (for @Body endpoints), or a query/field holding JSON, e.g. "formdata". */
    public JsonObject json(String param) {
        String text = param == null ? body : param(param);
        if (text == null || text.isBlank()) throw new SchoolServer.HttpError(400, "Bad Request");
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** The user whose token the request carries (parameter "token"); 401 when unknown. */
    public JsonObject user() {
        return userOf(param("token"));
    }

    public JsonObject userOf(String token) {
        JsonObject user = store.userByToken(token);
        if (user == null) throw new SchoolServer.HttpError(401, "Unauthenticated.");
        return user;
    }

    /** The absolute URL of a path on this server, as the client reached it. */
    public String url(String path) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + path;
    }

    byte[] sendFile() {
        byte[] bytes = store.file(SchoolServer.normalise(exchange.getRequestURI().getPath()));
        if (bytes == null) throw new SchoolServer.HttpError(404, "Not Found");
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        return bytes;
    }

    private static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Multipart body read byte for byte as ISO-8859-1: text parts become fields, file parts files. */
    private void readParts(String text, String boundary) {
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)); // drops the closing CRLF
            String field = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                String name = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                JsonObject file = new JsonObject();
                file.addProperty("field", field);
                file.addProperty("name", name);
                file.addProperty("url", url(store.saveFile(name, content.getBytes(BYTES))));
                files.add(file);
            } else {
                fields.put(field, new String(content.getBytes(BYTES), StandardCharsets.UTF_8));
            }
        }
    }
}
