package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getSubjectListing; no caller reads its fields yet. */
class SubjectList
