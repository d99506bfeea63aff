package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getdivisionbyclass: the divisions of the classes asked for. */
class DivisionByClassList {
    var data: ArrayList<DivisionList>? = null
}
