package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.TreeSet;

import static schoolserver.Store.str;

/**
 * LMS: a user's subjects (a teacher's own, else those of the class sent), a subject's lessons for a
 * year, the years the school's question bank holds and a subject's questions for one year
 * (seed/lms.json). An empty list is answered with success false.
 */
class LmsApi implements SchoolServer.Api {

    @Override
    public void register(SchoolServer server, Store store) {
        store.load("seed/lms.json");
        server.post("parentilmsApi/public/api/subject/subjectDetails", request -> subjects(request, store));
        server.post("parentilmsApi/public/api/referenceMaterial/lessonList", request -> lessons(request, store));
        server.post("ilmsApi/public/api/academiceYear/academicYearList", request -> years(request, store));
        server.post("parentilmsApi/public/api/questionBank/mobQuestionBankList", request -> questions(request, store));
    }

    private static JsonObject subjects(Request request, Store store) {
        JsonObject user = request.user();
        boolean employee = "employee".equals(str(store.find("roles", "roleId", request.param("role")), "loginType"));
        JsonArray list = new JsonArray();
        for (JsonObject subject : store.rows("subjects")) {
            JsonObject schoolClass = store.find("classes", "classId", str(subject, "classId"));
            if (!request.param("schoolcode").equals(str(schoolClass, "schoolCode"))) continue;
            String mine = employee ? str(user, "garnedorId") : request.param("classId");
            if (!mine.equals(str(subject, employee ? "teacher" : "classId"))) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"subjectCode", "subjectName", "classId"}) row.add(key, subject.get(key));
            row.add("className", schoolClass.get("className"));
            list.add(row);
        }
        return answer("subjectList", list);
    }

    private static JsonObject lessons(Request request, Store store) {
        request.user();
        JsonArray list = new JsonArray();
        for (JsonObject lesson : store.where("lessons", "subjectCode", request.param("subjectCode"))) {
            if (request.param("schoolcode").equals(str(lesson, "schoolCode")) && request.param("classId").equals(str(lesson, "classId"))
                    && request.param("academicYear").equals(str(lesson, "academicYear"))) {
                list.add(row(lesson, "lessonName", "description"));
            }
        }
        return answer("lessonDetails", list);
    }

    /** The years up to the one sent, newest first. */
    private static JsonObject years(Request request, Store store) {
        request.user();
        TreeSet<String> years = new TreeSet<>();
        for (JsonObject question : store.where("questionBank", "schoolCode", request.param("schoolcode"))) {
            if (str(question, "year").compareTo(request.param("academicYear")) <= 0) years.add(str(question, "year"));
        }
        JsonArray list = new JsonArray();
        for (String year : years.descendingSet()) {
            JsonObject row = new JsonObject();
            row.addProperty("year", year);
            list.add(row);
        }
        return answer("academicYear", list);
    }

    private static JsonObject questions(Request request, Store store) {
        request.user();
        JsonObject form = request.json("formdata");
        JsonArray list = new JsonArray();
        for (JsonObject question : store.where("questionBank", "schoolCode", request.param("schoolcode"))) {
            if (str(form, "classId").equals(str(question, "classId")) && str(form, "subjectCode").equals(str(question, "subjectCode"))
                    && str(form, "year").equals(str(question, "year"))) {
                list.add(row(question, "question", "answer"));
            }
        }
        return answer("data", list);
    }

    private static JsonObject row(JsonObject from, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) row.add(key, from.get(key));
        return row;
    }

    private static JsonObject answer(String key, JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", list.size() > 0);
        answer.add(key, list);
        return answer;
    }
}
