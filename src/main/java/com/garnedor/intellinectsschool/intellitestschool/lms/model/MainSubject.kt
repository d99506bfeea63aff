package com.garnedor.intellinectsschool.intellitestschool.lms.model

/** Server answer of APIServices.getMainSubjectList; no caller reads its fields yet. */
class MainSubject
