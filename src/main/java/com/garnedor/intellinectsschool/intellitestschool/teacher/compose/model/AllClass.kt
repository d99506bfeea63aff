package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getallClass: the classes a teacher may send to. */
class AllClass {
    var data: ArrayList<Classes>? = null
}
