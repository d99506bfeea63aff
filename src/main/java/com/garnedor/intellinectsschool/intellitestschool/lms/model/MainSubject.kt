package com.garnedor.intellinectsschool.intellitestschool.lms.model

/** Server answer of APIServices.getMainSubjectList: the subjects the user's class or teacher has. */
class MainSubject {
    var success: Boolean? = null
    var subjectList: ArrayList<SubjectDetails>? = null

    class SubjectDetails {
        var subjectCode: String? = null
        var subjectName: String? = null
        var classId: String? = null
        var className: String? = null
    }
}
