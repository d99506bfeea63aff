package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getDraftListing; no caller reads its fields yet. */
class Model_DraftList
