package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.sendHomeWork, sendHomeWork_withattchment; no caller reads its fields. */
class SaveHomework
