package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getTeachersList; no caller reads its fields yet. */
class TeachersMain
