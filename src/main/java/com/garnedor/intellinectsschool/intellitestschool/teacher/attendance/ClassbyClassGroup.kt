package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance

import com.garnedor.intellinectsschool.intellitestschool.timetable.model.TeachersSubject_Model

/** Server answer of APIServices.getClassListByClassGroup: the class-divisions of a class group the user may mark. */
class ClassbyClassGroup {
    var success: Boolean = false
    var message: String? = null
    var data: ArrayList<TeachersSubject_Model>? = null
}
