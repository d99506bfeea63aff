package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static schoolserver.Store.str;

/** The school's events of an academic year (eventListApi), from seed/events.json. */
class EventsApi implements SchoolServer.Api {

    @Override
    public void register(SchoolServer server, Store store) {
        store.load("seed/events.json");
        server.post("schoolAdminApi/public/api/event/eventListApi", request -> events(request, store));
    }

    /** The events of the signed-in user's school in the year asked, by start date. */
    private static JsonObject events(Request request, Store store) {
        String schoolCode = str(request.user(), "schoolCode");
        List<JsonObject> rows = store.where("events", "schoolCode", schoolCode);
        rows.removeIf(row -> !str(row, "academicYear").equals(request.param("academicYear")));
        rows.sort(Comparator.comparing(row -> str(row, "startDate")));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", data);
        return answer;
    }
}
