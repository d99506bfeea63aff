package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance

/** Server answer of APIServices.getClassListByClassGroup; no caller reads its fields yet. */
class ClassbyClassGroup
