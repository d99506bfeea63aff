package com.garnedor.intellinectsschool.intellitestschool.Parent.attendance;

import java.util.List;

/** Server answer of APIServices.getParentNewAttendance: the child's months of the school year. */
public class AttendanceNewModel {
    public boolean success;
    public String message;
    public Data data;

    public static class Data {
        public List<MonthlyAttendance> monthlyAttendance;
    }
}
