package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getStudentList; no caller reads its fields yet. */
class StudentMain
