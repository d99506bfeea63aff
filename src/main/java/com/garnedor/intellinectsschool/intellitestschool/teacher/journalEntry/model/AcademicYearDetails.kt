package com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.model

/** Server answer of APIServices.getJournalaccademicDetails; no caller reads its fields. */
class AcademicYearDetails
