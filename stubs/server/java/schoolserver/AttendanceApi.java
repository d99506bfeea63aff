package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static schoolserver.SchoolServer.answer;
import static schoolserver.Store.str;

/**
 * Attendance: a teacher's class groups, a group's class-divisions and terms, a division's students on
 * a date, saving a day's attendance ("attendance" rows, one per student and date), and a parent's
 * months computed from those rows.
 */
class AttendanceApi implements SchoolServer.Api {

    @Override
    public void register(SchoolServer server, Store store) {
        store.load("seed/attendance.json");
        server.post("hmcs_angular_api/public/api/classGroupList", request -> classGroups(request, store));
        server.post("schoolAdminApi/public/api/divisionByClassGroup", request -> divisions(request, store));
        server.post("schoolAdminApi/public/api/attendance/classgroupWiseTerm", request -> terms(request, store));
        server.post("schoolAdminApi/public/api/attendance/listing", request -> students(request, store));
        server.post("public/api/attendance/addUpdate", request -> save(request, store));
        server.post("schoolAdminApi/public/api/attendance/parentSideDetailMonthlyAttendance", request -> months(request, store));
    }

    private static JsonObject classGroups(Request request, Store store) {
        JsonObject user = request.user();
        JsonArray groups = new JsonArray();
        for (JsonObject g : store.where("classGroups", "schoolCode", str(user, "schoolCode"))) {
            JsonObject row = new JsonObject();
            row.add("classGroupId", g.get("classGroupId"));
            row.add("classGroupName", g.get("classGroupName"));
            groups.add(row);
        }
        return answer(groups.size() > 0, groups.size() > 0 ? "Class groups" : "No class group", groups);
    }

    /** The group's divisions the user may mark: all for a principal, else those they are class or subject teacher of. */
    private static JsonObject divisions(Request request, Store store) {
        JsonObject user = request.user();
        String me = str(user, "garnedorId");
        boolean all = "Principal".equals(str(store.find("roles", "roleId", str(user, "roleId")), "name"));
        JsonObject group = store.find("classGroups", "classGroupId", request.param("classGroup"));
        JsonArray list = new JsonArray();
        if (group != null) {
            for (JsonElement classId : group.getAsJsonArray("classIds")) {
                JsonObject cls = store.find("classes", "classId", classId.getAsString());
                boolean teachesSubject = store.where("subjects", "classId", classId.getAsString()).stream()
                        .anyMatch(s -> me.equals(str(s, "teacher")));
                for (JsonObject division : store.where("classDivisions", "classId", classId.getAsString())) {
                    if (!all && !teachesSubject && !me.equals(str(division, "classTeacher"))) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("classId", str(cls, "classId"));
                    row.addProperty("className", str(cls, "className"));
                    row.add("classDivisionId", division.get("classDivisionId"));
                    row.add("divisionName", division.get("divisionName"));
                    row.add("classDiv", division.get("division"));
                    list.add(row);
                }
            }
        }
        return answer(list.size() > 0, list.size() > 0 ? "Classes" : "No classes in this class group", list);
    }

    private static JsonObject terms(Request request, Store store) {
        request.user();
        JsonArray list = new JsonArray();
        for (JsonObject t : store.where("terms", "classGroupId", request.param("classgroupId"))) {
            if (str(t, "academicYear").equals(request.param("academicYear"))) list.add(t);
        }
        return answer(list.size() > 0, list.size() > 0 ? "Terms" : "No term", list);
    }

    /** The division's students in roll order with their status on the date ("" when not marked). */
    private static JsonObject students(Request request, Store store) {
        request.user();
        String division = request.param("classDivisionId"), date = request.param("date");
        JsonArray list = new JsonArray();
        List<JsonObject> students = new ArrayList<>(store.where("students", "classDivisionId", division));
        students.sort((a, b) -> a.get("rollNo").getAsInt() - b.get("rollNo").getAsInt());
        for (JsonObject s : students) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"intellinectId", "name", "rollNo"}) row.add(key, s.get(key));
            JsonObject saved = record(store, division, date, str(s, "intellinectId"));
            row.addProperty("isAttendance", saved == null ? "" : str(saved, "isAttendance"));
            list.add(row);
        }
        return answer(list.size() > 0, list.size() > 0 ? "Students" : "No students in this class", list);
    }

    /** Stores the day's status of each student sent, replacing what was saved for them that day. */
    private static JsonObject save(Request request, Store store) {
        JsonObject user = request.user();
        String division = request.param("classDivisionId"), date = request.param("date");
        if (division == null || date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new SchoolServer.HttpError(400, "Bad Request");
        for (JsonElement e : JsonParser.parseString(request.param("attendance")).getAsJsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            String student = str(sent, "intellinectId");
            if (!division.equals(str(store.find("students", "intellinectId", student), "classDivisionId"))) continue;
            store.rows("attendance").remove(record(store, division, date, student));
            JsonObject row = new JsonObject();
            row.addProperty("schoolCode", str(user, "schoolCode"));
            row.addProperty("academicYear", request.param("academicYear"));
            row.addProperty("classDivisionId", division);
            row.addProperty("termId", request.param("termId"));
            row.addProperty("date", date);
            row.addProperty("intellinectId", student);
            row.addProperty("isAttendance", str(sent, "isAttendance"));
            row.addProperty("markedBy", str(user, "garnedorId"));
            store.add("attendance", row);
        }
        return answer(true, "Attendance saved", null);
    }

    /** A parent's child's months of the year: each day's status and the totals per status. */
    private static JsonObject months(Request request, Store store) {
        JsonObject user = request.user();
        JsonObject child = store.find("students", "intellinectId", request.param("intellinectid"));
        Map<String, List<JsonObject>> byMonth = new TreeMap<>();
        if (child != null && str(user, "garnedorId").equals(str(child, "parentId"))) {
            for (JsonObject r : store.where("attendance", "intellinectId", str(child, "intellinectId"))) {
                if (str(r, "classDivisionId").equals(request.param("classDivisionId")) && str(r, "academicYear").equals(request.param("academicYear"))) {
                    byMonth.computeIfAbsent(str(r, "date").substring(0, 7), m -> new ArrayList<>()).add(r);
                }
            }
        }
        JsonArray months = new JsonArray();
        byMonth.forEach((yearMonth, rows) -> {
            rows.sort((a, b) -> str(a, "date").compareTo(str(b, "date")));
            LocalDate first = LocalDate.parse(yearMonth + "-01");
            JsonObject month = new JsonObject();
            month.addProperty("year", String.valueOf(first.getYear()));
            month.addProperty("month", String.valueOf(first.getMonthValue()));
            month.addProperty("monthName", first.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            String[][] totals = {{"totalPresentDays", "p"}, {"totalHalfDays", "hd"}, {"totalExtraCurricularDays", "e"},
                    {"totalOtherDays", "o"}, {"totalAbsentDays", "a"}, {"totalSickLeaves", "s"}, {"totalWeeklyoff", "w"}, {"totalHoliday", "h"}};
            for (String[] t : totals) month.addProperty(t[0], rows.stream().filter(r -> t[1].equalsIgnoreCase(str(r, "isAttendance"))).count());
            JsonArray days = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject day = new JsonObject();
                day.addProperty("isDate", str(r, "date"));
                day.addProperty("isAttendance", str(r, "isAttendance"));
                days.add(day);
            }
            month.add("dateAttendanceDetails", days);
            months.add(month);
        });
        JsonObject data = new JsonObject();
        data.add("monthlyAttendance", months);
        return answer(true, "Monthly attendance", data);
    }

    private static JsonObject record(Store store, String division, String date, String student) {
        for (JsonObject r : store.where("attendance", "intellinectId", student)) {
            if (division.equals(str(r, "classDivisionId")) && date.equals(str(r, "date"))) return r;
        }
        return null;
    }
}
