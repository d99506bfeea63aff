package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance

/** Server answer of APIServices.getattendanceStudentList; no caller reads its fields yet. */
class AttendanceStudent
