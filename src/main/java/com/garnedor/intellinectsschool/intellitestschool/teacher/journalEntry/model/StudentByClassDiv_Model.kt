package com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.model

/**
 * Answer of the student-list and journal calls (studentByClassDiv, categoryDetails,
 * journalDetailsByCatId, journalCountByIntId, addjournalByIntId...).
 */
class StudentByClassDiv_Model {
    var success: Boolean? = null
    var message: String? = null
    var studentList: ArrayList<StudentDetails>? = null
    var categoryDetails: ArrayList<CategoryDetails>? = null
    var journalDetails: ArrayList<StudentJournalDetails>? = null

    /** One student of a class-division. */
    class StudentDetails {
        var intellinectId: String? = null
        var studentName: String? = null
        var rollNo: String? = null
    }

    /** One journal category of the school. */
    class CategoryDetails {
        var catId: String? = null
        var categoryName: String? = null
    }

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
