package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static schoolserver.Store.str;

/**
 * Compose and drafts: the lists a teacher picks recipients from (kinds, classes, divisions, subjects,
 * students, teaching staff), sending homework, messages and circulars (stored as InboxApi's "hmcs"
 * rows) and SMS (its "sms" rows), and a teacher's drafts ("drafts" rows, in the shape the draft list reads).
 */
class ComposeApi implements SchoolServer.Api {
    private static final String API = "hmcs_angular_api/public/api/";

    @Override
    public void register(SchoolServer server, Store store) {
        store.load("seed/compose.json");
        server.post(API + "communctionTypeList", request -> {
            request.user();
            return answer(array(store.rows("communicationTypes")));
        });
        server.post(API + "AllClass", request -> classes(request, store));
        server.post(API + "divisionByClasses", request -> divisions(request, store));
        server.post("TestApi/public/api/subjectDetails", request -> subjects(request, store));
        server.post(API + "studentListing", request -> students(request, store));
        server.post(API + "teacherList", request -> staff(request, store));
        server.post(API + "saveHomeWork_Android", request -> hmcs(request, store, "homework"));
        server.post(API + "saveMessage_Android", request -> hmcs(request, store, "message"));
        server.post(API + "saveCircular_Android", request -> hmcs(request, store, "circular"));
        server.post(API + "sendSMS_android", request -> sms(request, store));
        for (String kind : new String[]{"Message", "homework", "Circular"}) {
            server.post(API + "draft/saveDraft" + kind, request -> saveDraft(request, store));
        }
        server.post(API + "draft/draftListing", request -> drafts(request, store));
        server.post(API + "draft/deleteDraft", request -> deleteDrafts(request, store));
    }

    /** The school's classes the user teaches (class or subject teacher); all of them for a principal. */
    private static JsonObject classes(Request request, Store store) {
        JsonObject user = request.user();
        String me = str(user, "garnedorId");
        boolean all = "Principal".equals(str(store.find("roles", "roleId", str(user, "roleId")), "name"));
        JsonArray list = new JsonArray();
        for (JsonObject cls : store.where("classes", "schoolCode", request.param("schoolCode"))) {
            String id = str(cls, "classId");
            boolean teaches = store.where("classDivisions", "classId", id).stream().anyMatch(d -> me.equals(str(d, "classTeacher")))
                    || store.where("subjects", "classId", id).stream().anyMatch(s -> me.equals(str(s, "teacher")));
            if (!all && !teaches) continue;
            JsonObject row = new JsonObject();
            row.addProperty("classId", id);
            row.addProperty("className", str(cls, "className"));
            list.add(row);
        }
        return answer(list);
    }

    /** The divisions of the classes in classValue (comma-separated class ids). */
    private static JsonObject divisions(Request request, Store store) {
        request.user();
        JsonArray list = new JsonArray();
        for (String classId : ids(request.param("classValue"))) {
            for (JsonObject d : store.where("classDivisions", "classId", classId)) {
                JsonObject row = new JsonObject();
                row.add("classDivisionId", d.get("classDivisionId"));
                row.add("divisionName", d.get("divisionName"));
                list.add(row);
            }
        }
        return answer(list);
    }

    /** The subjects the teacher teaches (the token comes as "product"); a top-level array. */
    private static JsonArray subjects(Request request, Store store) {
        String me = str(request.userOf(request.param("product")), "garnedorId");
        JsonArray list = new JsonArray();
        for (JsonObject s : store.where("subjects", "teacher", me)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"subjectCode", "subjectName", "classId"}) row.add(key, s.get(key));
            list.add(row);
        }
        return list;
    }

    /** The students of the class-divisions in classDivId (comma-separated). */
    private static JsonObject students(Request request, Store store) {
        request.user();
        JsonArray list = new JsonArray();
        for (String division : ids(request.param("classDivId"))) {
            for (JsonObject s : store.where("students", "classDivisionId", division)) {
                String[] name = str(s, "name").split(" ", 2);
                JsonObject row = new JsonObject();
                row.add("intellinectid", s.get("intellinectId"));
                row.addProperty("studentFName", name[0]);
                row.addProperty("studentLName", name.length > 1 ? name[1] : "");
                list.add(row);
            }
        }
        return answer(list);
    }

    /** The school's teaching staff (principal and teachers). */
    private static JsonObject staff(Request request, Store store) {
        request.user();
        JsonArray list = new JsonArray();
        for (JsonObject u : store.where("users", "schoolCode", request.param("schoolCode"))) {
            if (!"employee".equals(str(store.find("roles", "roleId", str(u, "roleId")), "loginType"))) continue;
            JsonObject row = new JsonObject();
            row.add("intellinectId", u.get("garnedorId"));
            row.add("fullName", u.get("name"));
            row.add("mobNo", u.get("mobile"));
            list.add(row);
        }
        return answer(list);
    }

    /** Stores a homework, message or circular as an inbox row addressed to its class-divisions (or students). */
    private static JsonObject hmcs(Request request, Store store, String type) {
        JsonObject user = request.user();
        List<String> divisions = ids(request.param("division"));
        if (request.param("class") != null) {
            divisions = new ArrayList<>();
            for (String classId : ids(request.param("class"))) {
                for (JsonObject d : store.where("classDivisions", "classId", classId)) divisions.add(str(d, "classDivisionId"));
            }
        }
        String title = request.param("title");
        if (title == null || title.isBlank() || divisions.isEmpty()) throw new SchoolServer.HttpError(422, "Unprocessable Entity");
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId());
        row.addProperty("type", type);
        row.addProperty("schoolCode", request.param("schoolCode"));
        row.addProperty("academicYear", request.param("academicYear"));
        row.addProperty("senderId", str(user, "garnedorId"));
        row.addProperty("subjectCode", request.param("subject"));
        row.addProperty("title", title);
        row.addProperty("content", request.param("message"));
        row.addProperty("date", LocalDate.now().toString());
        row.addProperty("groupType", request.param("grouptype"));
        row.add("classDivisionIds", strings(divisions));
        row.add("studentIds", strings(ids(request.param("GarnedorId"))));
        JsonArray attachments = new JsonArray();
        for (JsonObject file : request.files) attachments.add(str(file, "url").replaceFirst("^http://[^/]+/", ""));
        row.add("attachments", attachments);
        store.add("hmcs", row);
        return sent(row);
    }

    /**
     * Stores an SMS: to a class's parents (group), to picked students' parents or to picked staff
     * (individual; garnedorId names them), kept as the recipients' divisions and mobile numbers.
     */
    private static JsonObject sms(Request request, Store store) {
        JsonObject user = request.user();
        boolean individual = "individual".equals(request.param("message_type"));
        List<String> divisions = individual ? List.of() : ids(request.param("division"));
        List<String> mobiles = new ArrayList<>();
        if (individual) {
            for (String id : ids(request.param("garnedorId"))) {
                JsonObject student = store.find("students", "intellinectId", id);
                JsonObject person = store.find("users", "garnedorId", student == null ? id : str(student, "parentId"));
                if (person != null) mobiles.add(str(person, "mobile"));
            }
        }
        if (request.param("message") == null || request.param("message").isBlank() || divisions.isEmpty() && mobiles.isEmpty()) {
            throw new SchoolServer.HttpError(422, "Unprocessable Entity");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId());
        for (String key : new String[]{"schoolCode", "academicYear", "message", "message_type", "receiver_group_type"}) {
            row.addProperty(key, request.param(key));
        }
        row.addProperty("senderId", str(user, "garnedorId"));
        row.addProperty("date", LocalDate.now().toString());
        row.add("classDivisionIds", strings(divisions));
        row.add("mobiles", strings(mobiles));
        row.addProperty("principal", false);
        store.add("sms", row);
        return sent(row);
    }

    /** Keeps a draft (the fields of "formdata", files uploaded beside it) as one row of the draft list. */
    private static JsonObject saveDraft(Request request, Store store) {
        JsonObject form = request.json("formdata");
        JsonObject user = request.userOf(str(form, "token"));
        JsonObject row = new JsonObject();
        row.addProperty("draftid", store.nextId());
        row.addProperty("schoolCode", str(form, "schoolCode"));
        row.addProperty("academicYear", str(form, "academicYear"));
        row.addProperty("isEntryBy", str(user, "garnedorId"));
        row.addProperty("datetime", LocalDate.now().toString());
        String[][] keys = {{"type", "notifactionname"}, {"title", "title"}, {"message", "messagecontent"}, {"grouptype", "grouptype"},
                {"classId", "classid"}, {"className", "classname"}, {"divisionId", "classdivisionid"},
                {"subjectCode", "subjectdetails"}, {"subjectName", "subjectname"}, {"studentIds", "studentids"}, {"studentNames", "studentname"}};
        for (String[] key : keys) if (form.has(key[0]) && !str(form, key[0]).isEmpty()) row.add(key[1], form.get(key[0]));
        if (form.has("divisionName") && !str(form, "divisionName").isEmpty()) {
            row.add("divisionname", strings(Arrays.asList(str(form, "divisionName").split(","))));
        }
        JsonArray attachments = new JsonArray();
        for (JsonObject file : request.files) {
            String url = str(file, "url");
            JsonObject a = new JsonObject();
            a.addProperty("filepath", url.substring(0, url.lastIndexOf('/')));
            a.add("file_original_name", file.get("name"));
            a.addProperty("file_size", store.file(url.replaceFirst("^http://[^/]+/", "")).length);
            attachments.add(a);
        }
        row.add("attachments", attachments);
        store.add("drafts", row);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "Draft saved");
        return answer;
    }

    private static JsonObject drafts(Request request, Store store) {
        String me = str(request.user(), "garnedorId");
        JsonArray list = new JsonArray();
        for (JsonObject d : store.where("drafts", "isEntryBy", me)) {
            if (request.param("schoolCode").equals(str(d, "schoolCode")) && request.param("academicYear").equals(str(d, "academicYear"))) list.add(d);
        }
        return answer(list);
    }

    /** Deletes the drafts of draftId (comma-separated); the call carries no token. */
    private static JsonObject deleteDrafts(Request request, Store store) {
        List<String> ids = ids(request.param("draftId"));
        store.rows("drafts").removeIf(d -> ids.contains(str(d, "draftid")) && str(d, "academicYear").equals(request.param("academicYear")));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "Draft deleted");
        return answer;
    }

    private static List<String> ids(String csv) {
        List<String> ids = new ArrayList<>();
        if (csv != null) for (String id : csv.split(",")) if (!id.isBlank()) ids.add(id.trim());
        return ids;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static JsonObject sent(JsonObject row) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "Sent");
        answer.add("id", row.get("id"));
        return answer;
    }

    private static JsonObject answer(JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", data.size() > 0);
        answer.add("data", data);
        return answer;
    }
}
