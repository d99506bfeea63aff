package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.sendMessage, sendMessage_individual and their attachment forms. */
class SaveMesssage {
    var success = false
    var message: String? = null
}
