package schoolserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import static schoolserver.Store.str;

/**
 * The school profile (schoolProfile), computed from the store: the school's students and staff, the
 * day's attendance as teachers saved it ("attendance" rows) and how many parents have signed in.
 */
class SchoolProfileApi implements SchoolServer.Api {

    @Override
    public void register(SchoolServer server, Store store) {
        server.post("schoolAdminApi/public/api/schoolProfile", request -> profile(request, store));
    }

    private static JsonObject profile(Request request, Store store) {
        String schoolCode = str(request.user(), "schoolCode");
        JsonObject school = store.find("schools", "schoolCode", schoolCode);
        int students = 0;
        for (JsonObject student : store.rows("students")) {
            JsonObject division = store.find("classDivisions", "classDivisionId", str(student, "classDivisionId"));
            if (schoolCode.equals(str(store.find("classes", "classId", str(division, "classId")), "schoolCode"))) students++;
        }
        int staff = 0, parents = 0, parentsOnApp = 0;
        Set<String> signedIn = new HashSet<>();
        for (JsonObject token : store.rows("tokens")) signedIn.add(str(token, "garnedorId"));
        for (JsonObject user : store.where("users", "schoolCode", schoolCode)) {
            String loginType = str(store.find("roles", "roleId", str(user, "roleId")), "loginType");
            if ("employee".equals(loginType)) staff++;
            if ("parent".equals(loginType)) {
                parents++;
                if (signedIn.contains(str(user, "garnedorId"))) parentsOnApp++;
            }
        }
        String today = LocalDate.now().toString();
        int present = 0, absent = 0, marked = 0;
        for (JsonObject row : store.where("attendance", "schoolCode", schoolCode)) {
            if (!today.equals(str(row, "date"))) continue;
            marked++;
            if ("p".equalsIgnoreCase(str(row, "isAttendance"))) present++;
            if ("a".equalsIgnoreCase(str(row, "isAttendance"))) absent++;
        }
        JsonObject data = new JsonObject();
        data.add("schoolName", school.get("schoolName"));
        data.addProperty("academicYear", request.param("academicYear"));
        data.addProperty("totalStudents", students);
        data.addProperty("totalStaff", staff);
        data.addProperty("attendanceDate", today);
        data.addProperty("present", present);
        data.addProperty("absent", absent);
        data.addProperty("notMarked", students - marked);
        data.addProperty("parentsOnApp", parentsOnApp);
        data.addProperty("totalParents", parents);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", data);
        return answer;
    }
}
