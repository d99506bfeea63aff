package com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.viewModel

import androidx.lifecycle.ViewModel

/** The journal's class-list view model; LMSActivity only creates it. */
class TeacherClassListViewModel : ViewModel()
