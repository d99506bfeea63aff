package com.garnedor.intellinectsschool.intellitestschool.Parent.attendance;

/**
 * Server answer of APIServices.getParentNewAttendance; its data.monthlyAttendance comes with the
 * Room entity MonthlyAttendance it holds.
 */
public class AttendanceNewModel {
}
