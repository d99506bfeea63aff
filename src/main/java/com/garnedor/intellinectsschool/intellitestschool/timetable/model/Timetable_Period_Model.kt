package com.garnedor.intellinectsschool.intellitestschool.timetable.model

/** One period of a day's timetable: its start, subject, teacher and meeting links. */
class Timetable_Period_Model {
    var startTime: String? = null
    var subjectName: String? = null
    var teacherName: String? = null
    var link1: String? = null
    var link2: String? = null
}
