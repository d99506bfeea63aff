package com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile

import java.io.Serializable

/**
 * One employee record of TeacherProfile; the profile screen passes the list on as Serializable.
 */
class EmpDetails : Serializable {
    var monthDetails: List<MonthDetails> = ArrayList()
}
