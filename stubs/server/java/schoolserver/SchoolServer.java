package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the school's server: answers the APIServices paths the app's jobs call, on 127.0.0.1,
 * from an in-memory Store loaded from the seed files beside it. Tests start it with start(0) and read
 * the bound port; the README starts it alone through main.
 */
public class SchoolServer {

    /** One line per area: each registers its paths and loads its own seed file. */
    static List<Api> areas() {
        return List.of(
                new AuthApi(),
                new LmsApi(),
                new IntellipayApi(),
                new TeacherProfileApi(),
                new TimetableApi(),
                new InboxApi(),
                new EventsApi(),
                new NewsApi(),
                new SchoolProfileApi(),
                new AttendanceApi(),
                new JournalApi(),
                new ComposeApi(),
                new RepliesApi()
        );
    }

    /** An area of the server (login, inbox, attendance...). */
    public interface Api {
        void register(SchoolServer server, Store store);
    }

    /** Answers one request; the returned object is written as JSON with status 200. */
    public interface Handler {
        Object handle(Request request) throws IOException;
    }

    /** Thrown by a handler to answer with another status, e.g. 401 for an unknown token. */
    public static class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final Gson GSON = new Gson();

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    public SchoolServer() {
        store.load("seed/school.json");
        get("files", request -> request.sendFile());
        for (Api api : areas()) api.register(this, store);
    }

    public void post(String path, Handler handler) {
        routes.put("POST " + normalise(path), handler);
    }

    public void get(String path, Handler handler) {
        routes.put("GET " + normalise(path), handler);
    }

    /** The usual answer: success, a message and, when given, the data. */
    static JsonObject answer(boolean success, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("message", message);
        if (data != null) answer.add("data", data);
        return answer;
    }

    /** Retrofit sends relative and "/"-rooted paths alike to this host: both map to one key. */
    static String normalise(String path) {
        return path.replaceAll("^/+", "");
    }

    /** Starts on 127.0.0.1 (port 0: a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = normalise(exchange.getRequestURI().getPath());
        // files/<id>/<name> are served by the one "files" route
        String key = path.startsWith("files/") ? "files" : path;
        Handler handler = routes.get(exchange.getRequestMethod() + " " + key);
        int status = 200;
        Object body;
        try {
            if (handler == null) {
                boolean other = routes.containsKey("POST " + key) || routes.containsKey("GET " + key);
                throw other ? new HttpError(405, "Method Not Allowed") : new HttpError(404, "Not Found");
            }
            body = handler.handle(new Request(exchange, store));
        } catch (RuntimeException e) {
            // a handler's own fault is a 500, as a server's would be
            if (!(e instanceof HttpError)) e.printStackTrace();
            status = e instanceof HttpError ? ((HttpError) e).status : 500;
            JsonObject error = new JsonObject();
            error.addProperty("success", false);
            error.addProperty("message", e instanceof HttpError ? e.getMessage() : "Server Error");
            body = error;
        }
        if (body instanceof byte[]) {
            send(exchange, status, (byte[]) body, null);
        } else {
            send(exchange, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new SchoolServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("School server stand-in on http://127.0.0.1:" + port + "/ (Ctrl-C stops it)");
    }
}
