package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** One student of StudentMain, a row of the student pickers. */
class StudentList(var isSelected: Boolean = false) {
    var intellinectid: String? = null
    var studentFName: String? = null
    var studentLName: String? = null
}
