package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static schoolserver.SchoolServer.answer;
import static schoolserver.Store.str;

/**
 * A class-division's students, journal categories, a student's journal entries of a category, a
 * student's profile and results, from seed/journal.json and the school's students. The seed's "files"
 * become the entries' attachments.
 */
class JournalApi implements SchoolServer.Api {
    private static final String API = "schoolAdminApi/public/api/";

    @Override
    public void register(SchoolServer server, Store store) {
        store.load("seed/journal.json");
        for (JsonObject row : store.rows("journals")) {
            if (!row.has("files")) continue;
            for (Map.Entry<String, JsonElement> file : row.getAsJsonObject("files").entrySet()) {
                row.addProperty("attachment", store.saveFile(file.getKey(), file.getValue().getAsString().getBytes(StandardCharsets.UTF_8)));
            }
        }
        server.post(API + "student/studentByClassDiv", request -> students(request, store));
        server.post(API + "journal/categoryDetails", request -> categories(request, store));
        server.post(API + "journal/journalDetailsByCatId", request -> journal(request, store));
        server.post(API + "student/studprofileDetails", request -> profile(request, store));
        server.post("evaluationsuperadmin/api/reportCardDownload", request -> results(request, store));
    }

    /** The students of a class-division of the school, by roll number. */
    private static JsonObject students(Request request, Store store) {
        request.user();
        String divisionId = request.param("classDivisionId");
        JsonArray list = new JsonArray();
        if (schoolOf(store, divisionId).equals(request.param("schoolcode"))) {
            List<JsonObject> students = store.where("students", "classDivisionId", divisionId);
            students.sort(Comparator.comparingInt(s -> s.get("rollNo").getAsInt()));
            for (JsonObject student : students) {
                JsonObject row = new JsonObject();
                row.add("intellinectId", student.get("intellinectId"));
                row.add("studentName", student.get("name"));
                row.add("rollNo", student.get("rollNo"));
                list.add(row);
            }
        }
        JsonObject answer = answer(list.size() > 0, list.size() > 0 ? "Students" : "No students", null);
        answer.add("studentList", list);
        return answer;
    }

    private static JsonObject categories(Request request, Store store) {
        request.user();
        JsonArray list = new JsonArray();
        for (JsonObject category : store.where("journalCategories", "schoolCode", request.param("schoolcode"))) {
            JsonObject row = new JsonObject();
            row.add("catId", category.get("catId"));
            row.add("categoryName", category.get("categoryName"));
            list.add(row);
        }
        JsonObject answer = answer(list.size() > 0, "Categories", null);
        answer.add("categoryDetails", list);
        return answer;
    }

    /** The entries about the student (GarnedorId) of the category and year, newest first. */
    private static JsonObject journal(Request request, Store store) {
        request.user();
        JsonArray list = new JsonArray();
        List<JsonObject> rows = store.where("journals", "intellinectId", request.param("GarnedorId"));
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "date")).reversed());
        for (JsonObject entry : rows) {
            if (!str(entry, "schoolCode").equals(request.param("schoolcode"))
                    || !str(entry, "academicYear").equals(request.param("academicYear"))
                    || !str(entry, "catId").equals(request.param("catId"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("teacherName", str(store.find("users", "garnedorId", str(entry, "teacher")), "name"));
            row.add("journal", entry.get("journal"));
            row.add("date", entry.get("date"));
            if (entry.has("attachment")) row.addProperty("is_attachment", request.url(str(entry, "attachment")));
            list.add(row);
        }
        JsonObject answer = answer(list.size() > 0, list.size() > 0 ? "Journal" : "No journal entries", null);
        answer.add("journalDetails", list);
        return answer;
    }

    private static JsonObject profile(Request request, Store store) {
        request.user();
        JsonObject student = store.find("students", "intellinectId", request.param("GarnedorId"));
        String divisionId = str(student, "classDivisionId");
        if (student == null || !schoolOf(store, divisionId).equals(request.param("schoolcode"))) {
            return answer(false, "No such student", null);
        }
        JsonObject profile = store.find("studentProfiles", "intellinectId", str(student, "intellinectId"));
        JsonObject data = new JsonObject();
        data.add("studentName", student.get("name"));
        data.addProperty("className", str(store.find("classDivisions", "classDivisionId", divisionId), "divisionName"));
        data.add("rollNo", student.get("rollNo"));
        data.addProperty("dob", str(profile, "dob"));
        data.addProperty("bloodGroup", str(profile, "bloodGroup"));
        data.addProperty("fatherName", str(profile, "fatherName"));
        return answer(true, "Student profile", data);
    }

    /** A student's results of the year; the call carries no token, only school, student and year. */
    private static JsonObject results(Request request, Store store) {
        String studentId = request.param("third_party_student_id");
        JsonObject student = store.find("students", "intellinectId", studentId);
        JsonArray list = new JsonArray();
        if (student != null && schoolOf(store, str(student, "classDivisionId")).equals(request.param("schoolcode"))) {
            for (JsonObject result : store.where("evaluations", "intellinectId", studentId)) {
                if (!str(result, "academicYear").equals(request.param("academicYear"))) continue;
                JsonObject row = new JsonObject();
                row.add("examName", result.get("examName"));
                row.addProperty("subjectName", str(store.find("subjects", "subjectCode", str(result, "subjectCode")), "subjectName"));
                row.add("marks", result.get("marks"));
                row.add("outOf", result.get("outOf"));
                row.add("grade", result.get("grade"));
                list.add(row);
            }
        }
        return answer(list.size() > 0, list.size() > 0 ? "Report card" : "No results", list);
    }

    private static String schoolOf(Store store, String divisionId) {
        JsonObject division = store.find("classDivisions", "classDivisionId", divisionId);
        return String.valueOf(str(store.find("classes", "classId", str(division, "classId")), "schoolCode"));
    }
}
