package com.garnedor.intellinectsschool.intellitestschool.timetable.model

/** Answer of timetableClassdiv: a class-division's week, each day's periods in order. */
class Teacher_Timetable_Class_Details_Model {
    var success: Boolean = false
    var message: String? = null
    var monday: List<Timetable_Period_Model>? = null
    var tuesday: List<Timetable_Period_Model>? = null
    var wednesday: List<Timetable_Period_Model>? = null
    var thursday: List<Timetable_Period_Model>? = null
    var friday: List<Timetable_Period_Model>? = null
    var saturday: List<Timetable_Period_Model>? = null
}
