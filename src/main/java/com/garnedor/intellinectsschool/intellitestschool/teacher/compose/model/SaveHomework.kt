package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.sendHomeWork, sendHomeWork_withattchment. */
class SaveHomework {
    var success = false
    var message: String? = null
}
