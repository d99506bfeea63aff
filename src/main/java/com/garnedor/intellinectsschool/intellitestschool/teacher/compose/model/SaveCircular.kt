package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.sendCircular, sendCircular_withattchment; no caller reads its fields. */
class SaveCircular
