package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.deleteDraftListItems; no caller reads its fields. */
class Model_DraftDelete
