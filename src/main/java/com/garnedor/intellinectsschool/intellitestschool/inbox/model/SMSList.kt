package com.garnedor.intellinectsschool.intellitestschool.inbox.model

import com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb.InboxHMCSwork

/** Server answer of APIServices.getSMSList, getSMSListParent: the SMS as inbox items, newest first. */
class SMSList {
    var data: List<InboxHMCSwork>? = null
}
