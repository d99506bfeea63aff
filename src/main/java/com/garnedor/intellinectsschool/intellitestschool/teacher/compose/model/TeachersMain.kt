package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getTeachersList: the school's teaching staff. */
class TeachersMain {
    var success = false
    var data: ArrayList<TeachersList>? = null
}
