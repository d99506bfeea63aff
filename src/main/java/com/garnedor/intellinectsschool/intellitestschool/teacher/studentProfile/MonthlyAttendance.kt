package com.garnedor.intellinectsschool.intellitestschool.teacher.studentProfile

/** Server answer of APIServices.get_emp_studentprofileAttendance; no caller reads its fields. */
class MonthlyAttendance
