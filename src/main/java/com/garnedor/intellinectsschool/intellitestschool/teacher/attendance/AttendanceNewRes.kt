package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance

/** Server answer of APIServices.saveAttendance, sendAttendance, updatemonthlycountattendance. */
class AttendanceNewRes {
    var success: Boolean = false
    var message: String? = null
}
