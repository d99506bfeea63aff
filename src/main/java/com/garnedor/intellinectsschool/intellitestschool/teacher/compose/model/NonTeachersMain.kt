package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getNonTeachersList; no caller reads its fields. */
class NonTeachersMain
