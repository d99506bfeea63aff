package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getCommunicationTypeListing; no caller reads its fields yet. */
class CommunicationType
