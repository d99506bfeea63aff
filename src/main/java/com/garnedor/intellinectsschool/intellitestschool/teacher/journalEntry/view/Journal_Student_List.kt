package com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.view

import androidx.appcompat.app.AppCompatActivity

/** A class-division's students for journal, student profile and evaluation; its screen comes with the journal issue. */
class Journal_Student_List : AppCompatActivity()
