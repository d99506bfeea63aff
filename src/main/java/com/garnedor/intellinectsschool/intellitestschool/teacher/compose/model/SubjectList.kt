package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** One subject of APIServices.getSubjectListing (a top-level array), a row of the subject picker. */
class SubjectList {
    var subjectCode: String? = null
    var subjectName: String? = null
    var isSelected = false
}
