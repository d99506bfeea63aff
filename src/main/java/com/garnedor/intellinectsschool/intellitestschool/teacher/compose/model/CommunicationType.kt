package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getCommunicationTypeListing: the kinds of the message-type picker. */
class CommunicationType {
    var success = false
    var data: ArrayList<HMC_MessageType>? = null
}
