package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getTemplateList; no caller reads its fields. */
class DataEntity
