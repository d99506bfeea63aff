package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.sendSMS_Individual_Student, _TeachingStaff, _NonTeachingStaff. */
class SMSIndividual {
    var success = false
    var message: String? = null
}
