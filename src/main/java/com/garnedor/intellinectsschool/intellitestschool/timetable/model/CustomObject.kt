package com.garnedor.intellinectsschool.intellitestschool.timetable.model

/** One page of the timetable pager: a day's name and, under that day's field, its periods. */
class CustomObject(
    var day_name: String?,
    var monday_list: List<Timetable_Period_Model>? = null,
    var tuesday_list: List<Timetable_Period_Model>? = null,
    var wenesday_list: List<Timetable_Period_Model>? = null,
    var thurday_list: List<Timetable_Period_Model>? = null,
    var friday_list: List<Timetable_Period_Model>? = null,
    var saturday_list: List<Timetable_Period_Model>? = null
)
