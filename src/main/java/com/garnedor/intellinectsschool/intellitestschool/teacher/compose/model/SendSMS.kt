package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.sendSMS_Group_MobileNumber, sendSMS_Group_NonTeachingStaff, sendSMS_Group_Student, sendSMS_Group_TeachingStaff; no caller reads its fields. */
class SendSMS
