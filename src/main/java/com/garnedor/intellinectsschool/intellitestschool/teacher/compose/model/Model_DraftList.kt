package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

/** Server answer of APIServices.getDraftListing: the teacher's drafts. */
class Model_DraftList {
    var data: ArrayList<DraftListEntity>? = null
}
