package com.garnedor.intellinectsschool.intellitestschool.teacher.studentProfile

/** Server answer of APIServices.get_teachers_StudentProfile; no caller reads its fields yet. */
class TeacherStudentProfile
