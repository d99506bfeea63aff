package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.sendSMS_Principal; no caller reads its fields. */
class SendSMSPrincipal
