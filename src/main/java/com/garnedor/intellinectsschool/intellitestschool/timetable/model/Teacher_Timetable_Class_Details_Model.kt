package com.garnedor.intellinectsschool.intellitestschool.timetable.model

/** Server answer of APIServices.getTeacher_timetable; no caller reads its fields yet. */
class Teacher_Timetable_Class_Details_Model
