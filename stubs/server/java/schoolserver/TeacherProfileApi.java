package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static schoolserver.Store.str;

/**
 * An employee's profile (employeeProfile): the user's name and mobile, the employee record of
 * seed/teacherprofile.json and the months of app use of the academic year.
 */
class TeacherProfileApi implements SchoolServer.Api {

    @Override
    public void register(SchoolServer server, Store store) {
        store.load("seed/teacherprofile.json");
        server.post("schoolAdminApi/public/api/employeeProfile", request -> profile(request, store));
    }

    /** GarnedorId is the employee shown; an unknown one gives an empty empDetails list. */
    private static JsonObject profile(Request request, Store store) {
        request.user();
        JsonArray details = new JsonArray();
        for (JsonObject user : store.where("users", "garnedorId", request.param("GarnedorId"))) {
            JsonObject employee = store.find("employees", "garnedorId", str(user, "garnedorId"));
            if (employee == null || !str(user, "schoolCode").equals(request.param("schoolcode"))) continue;
            JsonObject row = new JsonObject();
            row.add("name", user.get("name"));
            row.add("designation", employee.get("designation"));
            row.add("mobile", user.get("mobile"));
            row.add("email", employee.get("email"));
            JsonArray months = new JsonArray();
            for (JsonObject usage : store.where("employeeUsage", "garnedorId", str(user, "garnedorId"))) {
                if (!str(usage, "academicYear").equals(request.param("academicYear"))) continue;
                JsonObject month = usage.deepCopy();
                month.remove("garnedorId");
                month.remove("academicYear");
                months.add(month);
            }
            row.add("monthDetails", months);
            details.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "Employee profile");
        answer.add("empDetails", details);
        return answer;
    }
}
