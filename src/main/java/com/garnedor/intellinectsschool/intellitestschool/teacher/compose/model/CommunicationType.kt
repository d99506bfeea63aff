package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getCommunicationTypeListing: the kinds of the message-type picker. */
class CommunicationType {
    var data: ArrayList<HMC_MessageType>? = null
}
