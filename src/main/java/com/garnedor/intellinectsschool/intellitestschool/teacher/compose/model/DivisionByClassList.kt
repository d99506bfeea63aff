package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getdivisionbyclass; no caller reads its fields yet. */
class DivisionByClassList
