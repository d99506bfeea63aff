package com.garnedor.intellinectsschool.intellitestschool.inbox.model

/** Server answer of APIServices.getSMSList, getSMSListParent; no caller reads its fields yet. */
class SMSList
