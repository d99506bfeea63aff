package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance

/** Server answer of APIServices.getTermListing; no caller reads its fields yet. */
class TermResponse
