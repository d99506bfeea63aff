package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.sendSMS_Individual_NonTeachingStaff, sendSMS_Individual_Student, sendSMS_Individual_TeachingStaff; no caller reads its fields. */
class SMSIndividual
