package com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile

import java.io.Serializable

/**
 * One employee record of TeacherProfile; the profile screen passes the list on as Serializable.
 */
class EmpDetails : Serializable {
    var name: String? = null
    var designation: String? = null
    var mobile: String? = null
    var email: String? = null
    var monthDetails: List<MonthDetails> = ArrayList()
}
