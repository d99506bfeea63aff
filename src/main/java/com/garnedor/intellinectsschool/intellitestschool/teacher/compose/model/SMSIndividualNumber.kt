package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.sendSMS_Individual_MobileNumber; no caller reads its fields. */
class SMSIndividualNumber
