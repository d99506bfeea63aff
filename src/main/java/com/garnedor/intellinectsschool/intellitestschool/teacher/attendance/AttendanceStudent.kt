package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance

/** Server answer of APIServices.getattendanceStudentList: a class-division's students with their status on a date. */
class AttendanceStudent {
    var success: Boolean = false
    var message: String? = null
    var data: ArrayList<Student>? = null

    /** isAttendance: "p" present, "a" absent, "" not marked yet. */
    class Student {
        var intellinectId: String? = null
        var name: String? = null
        var isAttendance: String? = null
    }
}
