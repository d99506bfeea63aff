package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.sendCircular, sendCircular_withattchment. */
class SaveCircular {
    var success = false
    var message: String? = null
}
