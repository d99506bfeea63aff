package com.garnedor.intellinectsschool.intellitestschool.timetable.model

/**
 * Answer of teacherClassDiv: the teacher's classes. "sucess" is the text "true" or "false".
 */
class Teacher_Classlist_Model {
    var sucess: String? = null
    var teachersSubjects: ArrayList<TeachersSubject_Model>? = null
}
