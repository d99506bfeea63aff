package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static schoolserver.SchoolServer.answer;
import static schoolserver.Store.str;

/**
 * Sign-in (getLogin, getLogin_demo) and the features of a role (getFeatureListingNew). A refused
 * login is a 200 answer with success false and the reason in message.
 */
class AuthApi implements SchoolServer.Api {

    @Override
    public void register(SchoolServer server, Store store) {
        server.post("schoolAdminApi/public/api/login", request -> login(request, store));
        server.post("schoolAdminApi/public/api/roles/rolepermissionMob", request -> features(request, store));
    }

    private static JsonObject login(Request request, Store store) {
        String schoolCode = request.param("schoolcode");
        JsonObject school = store.find("schools", "schoolCode", schoolCode);
        if (school == null) return answer(false, "Invalid school code", null);
        JsonObject user = null;
        for (JsonObject u : store.where("users", "mobile", request.param("mobile"))) {
            if (schoolCode.equals(str(u, "schoolCode"))) user = u;
        }
        if (user == null) return answer(false, "This mobile number is not registered with the school", null);
        if (!str(user, "password").equals(request.param("password"))) return answer(false, "Incorrect password", null);

        JsonObject role = store.find("roles", "roleId", str(user, "roleId"));
        JsonObject data = new JsonObject();
        data.addProperty("token", store.issueToken(user, request.param("device_id")));
        data.addProperty("loginType", str(role, "loginType"));
        data.addProperty("roleId", str(role, "roleId"));
        // replies to inbox items (HMCSDetailsActivity) are on for the roles that have the inbox
        data.addProperty("composeFlag", String.valueOf(role.getAsJsonArray("features").contains(new com.google.gson.JsonPrimitive("Inbox"))));
        for (String key : new String[]{"garnedorId", "mobile"}) data.add(key, user.get(key));
        for (String key : new String[]{"schoolCode", "academicYear"}) data.add(key, school.get(key));
        // a parent's children, each with the class and division it is in
        JsonArray students = new JsonArray();
        for (JsonObject student : store.where("students", "parentId", str(user, "garnedorId"))) {
            JsonObject child = student.deepCopy();
            child.remove("parentId");
            JsonObject division = store.find("classDivisions", "classDivisionId", str(student, "classDivisionId"));
            division.entrySet().forEach(e -> child.add(e.getKey(), e.getValue()));
            child.addProperty("className", str(store.find("classes", "classId", str(division, "classId")), "className"));
            child.remove("classTeacher");
            students.add(child);
        }
        data.add("students", students);
        return answer(true, "Login successful", data);
    }

    /** The features the role's permissions list, in their order; none for an unknown role. */
    private static JsonArray features(Request request, Store store) {
        request.user();
        JsonArray features = new JsonArray();
        JsonObject role = store.find("roles", "roleId", request.param("roleId"));
        if (role == null) return features;
        role.getAsJsonArray("features").forEach(name -> features.add(store.find("features", "featureName", name.getAsString())));
        return features;
    }
}
