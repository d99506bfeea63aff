package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.deleteDraftListItems. */
class Model_DraftDelete {
    var success = false
    var message: String? = null
}
