package com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.model

/**
 * Answer of schoolProfile: the school's counts, the day's attendance and how many parents use the app.
 */
class School_profile_Model {
    var success: Boolean? = null
    var data: Data? = null

    class Data {
        var schoolName: String? = null
        var academicYear: String? = null
        var totalStudents: Int? = null
        var totalStaff: Int? = null
        // the day's attendance
        var attendanceDate: String? = null
        var present: Int? = null
        var absent: Int? = null
        var notMarked: Int? = null
        // digital summary: parents who have signed in to the app, of all the school's parents
        var parentsOnApp: Int? = null
        var totalParents: Int? = null
    }
}
