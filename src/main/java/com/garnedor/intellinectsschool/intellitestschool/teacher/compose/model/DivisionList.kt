package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** One class-division of DivisionByClassList, a row of the draft's division picker. */
class DivisionList {
    var classDivisionId: String? = null
    var divisionName: String? = null
    var isSelected = false
}
