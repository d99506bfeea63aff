/*
 * Holds the profile answer; StudentProfileActivity shows it only when success is true and data is
 * present.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.studentProfile

/** Server answer of APIServices.get_teachers_StudentProfile: one student's profile. */
class TeacherStudentProfile {
    var success: Boolean? = null
    /**
     * Shown in an alert when the answer is not usable.
     */
    var message: String? = null
    var data: ProfileData? = null

    /**
     * The six profile fields, each possibly null.
     */
    class ProfileData {
        var studentName: String? = null
        var className: String? = null
        var rollNo: String? = null
        var dob: String? = null
        var bloodGroup: String? = null
        var fatherName: String? = null
    }
}
