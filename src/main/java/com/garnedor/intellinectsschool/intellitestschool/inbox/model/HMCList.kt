package com.garnedor.intellinectsschool.intellitestschool.inbox.model

import com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb.InboxHMCSwork

/** Server answer of APIServices.getCircularList, getCircularListParent, getHomeWorkList, getHomeWorkListParent, getMessageList, getMessageListParent: the items, newest first. */
class HMCList {
    var data: List<InboxHMCSwork>? = null
}
