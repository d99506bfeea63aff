package com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile

import java.io.Serializable

/** One month of an employee's usage; its fields come with the screen that shows it. */
class MonthDetails : Serializable
