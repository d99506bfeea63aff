package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** One class of AllClass, a row of the class picker (ClassListAdapter_Re); isSelected is the picker's. */
class Classes(var isSelected: Boolean? = false) {
    var classId: String? = null
    var className: String? = null
    var classGroupId: String? = null
    var classGroupName: String? = null
}
