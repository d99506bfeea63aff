package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static schoolserver.Store.str;

/**
 * The inbox: lists of homework, messages, circulars ("hmcs" rows, with their "type") and SMS ("sms"
 * rows), an item's class-wise delivery table and a group SMS's recipients. A row is addressed to
 * class-divisions (classDivisionIds) and, when its groupType is "individual", only to the students in
 * studentIds; an SMS also to the numbers in mobiles. A parent sees what reaches the child; a teacher
 * what they sent; the principal all of the school's. The seed's "files" become the rows' attachments.
 */
class InboxApi implements SchoolServer.Api {
    private static final String API = "hmcs_angular_api/public/api/";

    @Override
    public void register(SchoolServer server, Store store) {
        store.load("seed/inbox.json");
        for (JsonObject row : store.rows("hmcs")) {
            JsonArray attachments = new JsonArray();
            if (row.has("files")) {
                for (Map.Entry<String, JsonElement> file : row.getAsJsonObject("files").entrySet()) {
                    attachments.add(store.saveFile(file.getKey(), file.getValue().getAsString().getBytes(StandardCharsets.UTF_8)));
                }
            }
            row.add("attachments", attachments);
        }
        for (String type : new String[]{"homeWork", "message", "circular"}) {
            server.post(API + type + "List", request -> items(request, store, type.toLowerCase()));
        }
        server.post(API + "smsMainListing", request -> smsList(request, store));
        server.post(API + "smsByClassDiv", request -> smsList(request, store));
        server.post(API + "viewHomeWorkDetails_Android", request -> delivery(request, store));
        server.post(API + "smsDetails", request -> smsDetails(request, store));
    }

    private static JsonObject items(Request request, Store store, String type) {
        Predicate<JsonObject> visible = visibleTo(request, store);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : ofSchool(request, store, "hmcs")) {
            if (!type.equals(str(row, "type")) || !visible.test(row)) continue;
            JsonObject item = item(row, store, str(row, "content"));
            item.addProperty("subject", str(store.find("subjects", "subjectCode", str(row, "subjectCode")), "subjectName"));
            item.addProperty("groupType", str(row, "groupType"));
            item.addProperty("message_type", type);
            List<String> divisions = new ArrayList<>();
            for (JsonElement id : row.getAsJsonArray("classDivisionIds")) {
                divisions.add(str(store.find("classDivisions", "classDivisionId", id.getAsString()), "divisionName"));
            }
            item.addProperty("classname", String.join(", ", divisions));
            for (JsonElement path : row.getAsJsonArray("attachments")) item.getAsJsonArray("image").add(request.url(path.getAsString()));
            found.add(item);
        }
        return list(found);
    }

    private static JsonObject smsList(Request request, Store store) {
        Predicate<JsonObject> visible = visibleTo(request, store);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : ofSchool(request, store, "sms")) {
            if (!visible.test(row)) continue;
            // an SMS has no title: its text is the title, which its details screen shows
            JsonObject item = item(row, store, null);
            item.addProperty("title", str(row, "message"));
            item.addProperty("message_type", str(row, "message_type"));
            item.addProperty("receiver_group_type", str(row, "receiver_group_type"));
            found.add(item);
        }
        return list(found);
    }

    /** The class-divisions an item went to, each with the students it reached there. */
    private static JsonObject delivery(Request request, Store store) {
        JsonObject row = find(request, store, "hmcs", "hid");
        JsonObject answer = new JsonObject();
        // an item with no class details (e.g. a journal entry): none
        answer.addProperty("success", row != null);
        answer.add("data", new JsonArray());
        if (row == null) return answer;
        boolean individual = "individual".equals(str(row, "groupType"));
        for (JsonElement id : row.getAsJsonArray("classDivisionIds")) {
            List<String> names = new ArrayList<>();
            for (JsonObject student : store.where("students", "classDivisionId", id.getAsString())) {
                if (!individual || contains(row, "studentIds", str(student, "intellinectId"))) names.add(str(student, "name"));
            }
            JsonObject line = new JsonObject();
            line.addProperty("className", str(store.find("classDivisions", "classDivisionId", id.getAsString()), "divisionName"));
            if (individual) line.addProperty("studentName", String.join(", ", names));
            line.addProperty("studentCount", names.size());
            answer.getAsJsonArray("data").add(line);
        }
        return answer;
    }

    /** The parents an SMS reached: those of the students of its class-divisions, then its own numbers. */
    private static JsonObject smsDetails(Request request, Store store) {
        JsonObject sms = one(request, store, "sms", "mainSmsId");
        List<JsonObject> parents = new ArrayList<>();
        for (JsonElement id : sms.getAsJsonArray("classDivisionIds")) {
            for (JsonObject student : store.where("students", "classDivisionId", id.getAsString())) {
                JsonObject parent = store.find("users", "garnedorId", str(student, "parentId"));
                if (parent != null) parents.add(parent);
            }
        }
        for (JsonElement mobile : sms.getAsJsonArray("mobiles")) parents.addAll(store.where("users", "mobile", mobile.getAsString()));
        JsonArray datasms = new JsonArray();
        for (JsonObject parent : parents) {
            JsonObject row = new JsonObject();
            row.addProperty("id", datasms.size() + 1);
            for (String key : new String[]{"schoolCode", "academicYear", "message", "message_type", "receiver_group_type"}) row.add(key, sms.get(key));
            row.addProperty("mainSmsId", str(sms, "id"));
            row.addProperty("sms_sender", str(sms, "senderId"));
            row.addProperty("senderName", str(store.find("users", "garnedorId", str(sms, "senderId")), "name"));
            row.addProperty("created_at", str(sms, "date"));
            row.addProperty("receiverName", str(parent, "name"));
            row.addProperty("receiverMobileNo", str(parent, "mobile"));
            // the stand-in has no SMS gateway: what it stores counts as delivered
            row.addProperty("deliveryReport", "Delivered");
            datasms.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("principal", sms.get("principal"));
        answer.add("datasms", datasms);
        return answer;
    }

    /** Who may see a row: a parent's request names the child's division (and class or mobile), staff's the sender. */
    private static Predicate<JsonObject> visibleTo(Request request, Store store) {
        JsonObject user = request.user();
        String child = request.param("garnedorId");
        String classDivId = request.param("classDivId"), className = request.param("className"), mobile = request.param("mobile");
        if (classDivId != null || className != null) {
            return row -> (reachesDivision(row, classDivId) || reachesClass(row, store, className) || contains(row, "mobiles", mobile))
                    && (!"individual".equals(str(row, "groupType")) || contains(row, "studentIds", child));
        }
        boolean principal = "Principal".equals(str(store.find("roles", "roleId", str(user, "roleId")), "name"));
        return row -> principal || str(user, "garnedorId").equals(str(row, "senderId"));
    }

    private static boolean reachesDivision(JsonObject row, String classDivId) {
        return contains(row, "classDivisionIds", classDivId);
    }

    private static boolean reachesClass(JsonObject row, Store store, String className) {
        for (JsonElement id : row.getAsJsonArray("classDivisionIds")) {
            JsonObject division = store.find("classDivisions", "classDivisionId", id.getAsString());
            if (className != null && className.equals(str(store.find("classes", "classId", str(division, "classId")), "className"))) return true;
        }
        return false;
    }

    private static boolean contains(JsonObject row, String field, String value) {
        if (value == null || !row.has(field)) return false;
        for (JsonElement e : row.getAsJsonArray(field)) if (value.equals(e.getAsString())) return true;
        return false;
    }

    /** The table's rows of the request's school and year, newest first. */
    private static List<JsonObject> ofSchool(Request request, Store store, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where(table, "schoolCode", request.param("schoolCode"))) {
            if (str(row, "academicYear").equals(request.param("academicYear"))) rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, "date")).reversed());
        return rows;
    }

    private static JsonObject one(Request request, Store store, String table, String idParam) {
        JsonObject row = find(request, store, table, idParam);
        if (row == null) throw new SchoolServer.HttpError(404, "Not Found");
        return row;
    }

    private static JsonObject find(Request request, Store store, String table, String idParam) {
        request.user();
        for (JsonObject row : ofSchool(request, store, table)) if (str(row, "id").equals(request.param(idParam))) return row;
        return null;
    }

    /** The fields every inbox item has, as the app's InboxHMCSwork reads them. */
    private static JsonObject item(JsonObject row, Store store, String content) {
        JsonObject item = new JsonObject();
        item.add("id", row.get("id"));
        item.add("title", row.get("title"));
        item.addProperty("content", content);
        item.add("date", row.get("date"));
        item.addProperty("teacherName", str(store.find("users", "garnedorId", str(row, "senderId")), "name"));
        item.add("image", new JsonArray());
        return item;
    }

    private static JsonObject list(List<JsonObject> items) {
        JsonObject answer = new JsonObject();
        JsonArray data = new JsonArray();
        items.forEach(data::add);
        answer.addProperty("success", true);
        answer.add("data", data);
        return answer;
    }
}
