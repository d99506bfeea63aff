package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.the sendSMS_Group_* family. */
class SendSMS {
    var success = false
    var message: String? = null
}
