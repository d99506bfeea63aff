package com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile

/**
 * Answer of employeeProfile: the employee's details, the first of which carries the monthly usage.
 */
class TeacherProfile {
    var success: Boolean = false
    var empDetails: List<EmpDetails> = ArrayList()
}
