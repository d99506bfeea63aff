package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getSMSReceiversTypeList; no caller reads its fields. */
class SMSReceiverType
