package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static schoolserver.Store.str;

/**
 * A class-division's week (timetableClassdiv) from the periods of seed/timetable.json, each day's
 * periods by start time with the subject's name and its teacher's name.
 */
class TimetableApi implements SchoolServer.Api {
    private static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    @Override
    public void register(SchoolServer server, Store store) {
        store.load("seed/timetable.json");
        server.post("schoolAdminApi/public/api/timetableClassdiv", request -> week(request, store));
    }

    private static JsonObject week(Request request, Store store) {
        request.user();
        JsonObject division = store.find("classDivisions", "classDivisionId", request.param("divisionId"));
        boolean known = division != null && str(division, "classId").equals(request.param("classId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", known);
        answer.addProperty("message", known ? "Timetable" : "No such class");
        if (!known) return answer;
        for (String day : DAYS) {
            List<JsonObject> periods = store.where("periods", "classDivisionId", str(division, "classDivisionId"));
            periods.removeIf(period -> !day.equals(str(period, "day")));
            periods.sort(Comparator.comparing(period -> str(period, "startTime")));
            JsonArray list = new JsonArray();
            for (JsonObject period : periods) {
                JsonObject subject = null;
                for (JsonObject s : store.where("subjects", "subjectCode", str(period, "subjectCode"))) {
                    if (str(s, "classId").equals(str(division, "classId"))) subject = s;
                }
                JsonObject row = new JsonObject();
                row.add("startTime", period.get("startTime"));
                row.addProperty("subjectName", str(subject, "subjectName"));
                row.addProperty("teacherName", str(store.find("users", "garnedorId", str(subject, "teacher")), "name"));
                row.add("link1", period.get("link1"));
                row.add("link2", period.get("link2"));
                list.add(row);
            }
            answer.add(day.toLowerCase(), list);
        }
        return answer;
    }
}
