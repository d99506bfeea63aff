package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.saveCircularDraft, saveHomeworkDraft, saveMessageDraft and their attachment forms. */
class Model_Draft {
    var success = false
    var message: String? = null
}
