package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance

/** Server answer of APIServices.saveAttendance, sendAttendance, updatemonthlycountattendance; no caller reads its fields yet. */
class AttendanceNewRes
