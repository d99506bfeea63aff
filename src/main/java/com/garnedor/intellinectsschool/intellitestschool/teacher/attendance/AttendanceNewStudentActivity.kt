package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance

import androidx.appcompat.app.AppCompatActivity

/** Marking a class's attendance; the class list starts it. Its screen comes with the attendance issue. */
class AttendanceNewStudentActivity : AppCompatActivity()
