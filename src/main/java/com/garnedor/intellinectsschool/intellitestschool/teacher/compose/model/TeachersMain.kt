package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getTeachersList: the school's teaching staff. */
class TeachersMain {
    var data: ArrayList<TeachersList>? = null
}
