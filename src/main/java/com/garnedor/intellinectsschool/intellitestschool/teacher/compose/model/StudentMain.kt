package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getStudentList: the students of the class-divisions asked for. */
class StudentMain {
    var data: ArrayList<StudentList>? = null
}
