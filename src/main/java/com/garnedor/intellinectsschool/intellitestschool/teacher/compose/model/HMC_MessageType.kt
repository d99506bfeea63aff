package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** One kind a teacher may send (CommunicationType): its id is the pickers' communication_type. */
class HMC_MessageType {
    var communicationTypeId: String? = null
    var communicationTypeName: String? = null
    var isSelected = false
}
