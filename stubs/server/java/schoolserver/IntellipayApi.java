package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static schoolserver.Store.str;

/**
 * A teacher's class-divisions (teacherClassDiv) and a class-division's fee report (feepaidreport),
 * computed from the fee records of seed/intellipay.json.
 */
class IntellipayApi implements SchoolServer.Api {

    @Override
    public void register(SchoolServer server, Store store) {
        store.load("seed/intellipay.json");
        server.post("schoolAdminApi/public/api/teacherClassDiv", request -> classDivisions(request, store));
        server.post("api/feepaidreport", request -> feeReport(request, store));
    }

    /** The school's class-divisions the teacher is class teacher of or teaches a subject in. */
    private static JsonObject classDivisions(Request request, Store store) {
        request.user();
        String teacher = request.param("garnedorId");
        JsonArray list = new JsonArray();
        for (JsonObject division : store.rows("classDivisions")) {
            JsonObject cls = store.find("classes", "classId", str(division, "classId"));
            if (!str(cls, "schoolCode").equals(request.param("schoolcode"))) continue;
            boolean classTeacher = teacher.equals(str(division, "classTeacher"));
            boolean teaches = store.where("subjects", "classId", str(cls, "classId")).stream()
                    .anyMatch(subject -> teacher.equals(str(subject, "teacher")));
            if (!classTeacher && !teaches) continue;
            JsonObject row = new JsonObject();
            row.add("classId", cls.get("classId"));
            row.add("className", cls.get("className"));
            row.add("classDivisionId", division.get("classDivisionId"));
            row.add("classDiv", division.get("division"));
            row.add("divisionName", division.get("divisionName"));
            row.addProperty("isClassTeacher", classTeacher ? 1 : 0);
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("sucess", "true");
        answer.add("teachersSubjects", list);
        return answer;
    }

    /**
     * class_code is the class-division id and division its letter. Each student with fee records for
     * the year goes to "notpaid" when nothing is paid, to "partialpaid" while something is outstanding.
     */
    private static JsonObject feeReport(Request request, Store store) {
        request.user();
        JsonObject division = store.find("classDivisions", "classDivisionId", request.param("class_code"));
        JsonArray partialPaid = new JsonArray(), notPaid = new JsonArray();
        if (division != null && str(division, "division").equals(request.param("division"))) {
            for (JsonObject student : store.where("students", "classDivisionId", str(division, "classDivisionId"))) {
                long total = 0, paid = 0, concession = 0, adhocPaid = 0, adhocDue = 0;
                int records = 0;
                for (JsonObject fee : store.where("feeRecords", "intellinectId", str(student, "intellinectId"))) {
                    if (!str(fee, "academicYear").equals(request.param("academicYear"))) continue;
                    records++;
                    long amount = fee.get("amount").getAsLong(), feePaid = fee.get("paid").getAsLong();
                    if (fee.has("adhoc") && fee.get("adhoc").getAsBoolean()) {
                        adhocPaid += feePaid;
                        adhocDue += amount - feePaid;
                    } else {
                        total += amount;
                        paid += feePaid;
                        concession += fee.has("concession") ? fee.get("concession").getAsLong() : 0;
                    }
                }
                long feeDue = total - paid - concession;
                if (records == 0 || feeDue + adhocDue <= 0) continue;
                JsonObject row = new JsonObject();
                row.add("name", student.get("name"));
                row.addProperty("TotalStudentAmount", total);
                row.addProperty("TotalPaidAmount", paid);
                row.addProperty("feeoutstanding", feeDue);
                row.addProperty("paidAdhoc", adhocPaid);
                row.addProperty("adhocoutstanding", adhocDue);
                row.addProperty("total_outstanding", feeDue + adhocDue);
                row.addProperty("consetionAmt", concession);
                (paid + adhocPaid == 0 ? notPaid : partialPaid).add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("partialpaid", partialPaid);
        data.add("notpaid", notPaid);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "Fee report");
        answer.add("data", data);
        return answer;
    }
}
