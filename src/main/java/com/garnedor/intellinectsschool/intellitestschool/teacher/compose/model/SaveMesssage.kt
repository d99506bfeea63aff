package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.sendMessage, sendMessage_individual, sendMessage_withattchment, sendMessage_withattchment_individual; no caller reads its fields. */
class SaveMesssage
