package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getallClass; no caller reads its fields yet. */
class AllClass
