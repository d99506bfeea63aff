package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Comparator;
import java.util.List;

import static schoolserver.Store.str;

/**
 * The school's news (wpNews, public: no token), from seed/news.json; each item's picture is a file of
 * the seed kept in the Store and answered as its URL on this server.
 */
class NewsApi implements SchoolServer.Api {

    @Override
    public void register(SchoolServer server, Store store) {
        store.load("seed/news.json");
        for (JsonObject row : store.rows("news")) {
            try (InputStream in = NewsApi.class.getClassLoader().getResourceAsStream("seed/" + str(row, "picture"))) {
                row.addProperty("picturePath", store.saveFile(str(row, "picture"), in.readAllBytes()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        server.post("TestApi/public/api/wpNews", request -> news(request, store));
    }

    /** The news of the school id asked (query SCHOOL_ID), newest first. */
    private static JsonArray news(Request request, Store store) {
        List<JsonObject> rows = store.where("news", "schoolId", request.param("SCHOOL_ID"));
        rows.sort(Comparator.comparing((JsonObject row) -> Long.parseLong(str(row, "date"))).reversed());
        JsonArray answer = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"date", "title", "description"}) item.add(key, row.get(key));
            item.addProperty("secure_news_url", request.url(str(row, "picturePath")));
            answer.add(item);
        }
        return answer;
    }
}
