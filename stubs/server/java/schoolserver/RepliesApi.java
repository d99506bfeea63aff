package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static schoolserver.Store.str;

/**
 * Replies to inbox items (replyList, sendReply; table "replies", seed replies.json). A message that
 * names no thread of the item (lastmessageid) starts one: a parent's reply, made as the child (replyBy).
 * The later messages of either side name their thread and are listed under it (sublistEntity). A parent
 * sees the child's threads, staff those of the items they sent, the principal all; newest first, by page.
 */
class RepliesApi implements SchoolServer.Api {
    private static final String API = "hmcs_angular_api/public/api/";
    private static final int PAGE_SIZE = 10;

    @Override
    public void register(SchoolServer server, Store store) {
        store.load("seed/replies.json");
        server.post(API + "replyList", request -> list(request, store));
        server.post(API + "sendReply", request -> send(request, store));
    }

    private static JsonObject list(Request request, Store store) {
        JsonObject body = request.json(null);
        JsonObject item = store.find("hmcs", "id", str(body, "hmcId"));
        String userId = String.valueOf(str(body, "userId"));
        String keyword = str(body, "search_keyword") == null ? "" : str(body, "search_keyword").toLowerCase();
        JsonObject role = store.find("roles", "roleId", str(body, "role"));
        boolean parent = "parent".equals(str(role, "loginType"));
        boolean staff = "Principal".equals(str(role, "name")) || userId.equals(str(item, "senderId"));
        List<JsonObject> threads = new ArrayList<>();
        for (JsonObject row : store.where("replies", "hmcId", str(item, "id"))) {
            if (!str(row, "lastmessageid").isEmpty() || !(parent ? userId.equals(str(row, "replyBy")) : staff)) continue;
            if ((str(row, "message") + " " + sender(row, store)).toLowerCase().contains(keyword)) threads.add(row);
        }
        threads.sort(Comparator.comparing((JsonObject row) -> Integer.parseInt(str(row, "id"))).reversed());
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        JsonArray list = new JsonArray();
        for (JsonObject row : threads.subList(Math.min((page - 1) * PAGE_SIZE, threads.size()), Math.min(page * PAGE_SIZE, threads.size()))) {
            JsonObject student = store.find("students", "intellinectId", str(row, "replyBy"));
            JsonObject reply = entry(row, item, student, store, false);
            JsonArray sublist = new JsonArray();
            for (JsonObject answer : store.where("replies", "lastmessageid", str(row, "id"))) sublist.add(entry(answer, item, student, store, true));
            reply.add("sublistEntity", sublist);
            list.add(reply);
        }
        JsonObject data = answer(true, null);
        data.getAsJsonObject("data").addProperty("total", String.valueOf(threads.size()));
        data.getAsJsonObject("data").add("list", list);
        return data;
    }

    /** Stores a reply (formdata: hmcId, userId, type "P" or "T", message, lastmessageid) with its uploaded files. */
    private static JsonObject send(Request request, Store store) {
        JsonObject form = request.json("formdata");
        JsonObject item = store.find("hmcs", "id", str(form, "hmcId"));
        String message = str(form, "message");
        if (item == null) return answer(false, "No such item");
        if (message == null || message.isBlank()) return answer(false, "Please enter message");
        JsonObject thread = store.find("replies", "id", str(form, "lastmessageid"));
        boolean inThread = thread != null && str(item, "id").equals(str(thread, "hmcId")) && str(thread, "lastmessageid").isEmpty();
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId());
        row.addProperty("hmcId", str(item, "id"));
        row.addProperty("lastmessageid", inThread ? str(thread, "id") : "");
        row.addProperty("replyBy", str(form, "userId"));
        row.addProperty("sendby", "T".equals(str(form, "type")) ? "T" : "P");
        row.addProperty("sendTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        row.addProperty("message", message);
        JsonArray attachment = new JsonArray();
        for (JsonObject file : request.files) {
            String url = str(file, "url");
            JsonObject one = new JsonObject();
            one.addProperty("filepath", url.substring(0, url.lastIndexOf('/')));
            one.addProperty("file_original_name", url.substring(url.lastIndexOf('/') + 1));
            attachment.add(one);
        }
        row.add("attachment", attachment);
        store.add("replies", row);
        return answer(true, "Reply sent");
    }

    /** A thread (List1 keys) or a message under it (SubListEntity keys), as HCMReplyList reads them. */
    private static JsonObject entry(JsonObject row, JsonObject item, JsonObject student, Store store, boolean sub) {
        JsonObject entry = new JsonObject();
        entry.addProperty(sub ? "hmcid" : "hmcId", str(row, "hmcId"));
        entry.addProperty("lastmessageid", sub ? str(row, "lastmessageid") : str(row, "id"));
        entry.addProperty("title", str(item, "title"));
        entry.addProperty(sub ? "replyby" : "replyBy", str(row, "replyBy"));
        entry.addProperty("sendby", str(row, "sendby"));
        entry.addProperty(sub ? "sendtime" : "sendTime", str(row, "sendTime"));
        if (row.has("attachment") && row.getAsJsonArray("attachment").size() > 0) entry.add("attachment", row.get("attachment"));
        entry.addProperty("message", str(row, "message"));
        entry.addProperty(sub ? "studentname" : "studentName", sender(row, store));
        entry.addProperty(sub ? "classdivision" : "classDivision", str(store.find("classDivisions", "classDivisionId", str(student, "classDivisionId")), "divisionName"));
        entry.addProperty("messageType", str(item, "type"));
        return entry;
    }

    /** Who wrote a message: the child for a parent's ("P"), the teacher for staff's. */
    private static String sender(JsonObject row, Store store) {
        return "P".equals(str(row, "sendby")) ? str(store.find("students", "intellinectId", str(row, "replyBy")), "name")
                : str(store.find("users", "garnedorId", str(row, "replyBy")), "name");
    }

    private static JsonObject answer(boolean success, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("success", success);
        if (message != null) data.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
