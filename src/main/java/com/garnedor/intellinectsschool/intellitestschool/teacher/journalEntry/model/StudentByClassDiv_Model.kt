package com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.model

/**
 * Answer of the journal calls (journalCountByIntId, journalDetailsByCatId, addjournalByIntId...).
 */
class StudentByClassDiv_Model {

    /** One journal entry about a student. */
    class StudentJournalDetails {
        var teacherName: String? = null
        var journal: String? = null
        var date: String? = null
        var is_attachment: String? = null
        // set by the list screen, not sent by the server
        var back_color: Int? = null
    }
}
