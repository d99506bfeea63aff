package com.garnedor.intellinectsschool.intellitestschool.inbox.model

/** Server answer of APIServices.getCircularList, getCircularListParent, getHomeWorkList, getHomeWorkListParent, getMessageList, getMessageListParent; no caller reads its fields yet. */
class HMCList
