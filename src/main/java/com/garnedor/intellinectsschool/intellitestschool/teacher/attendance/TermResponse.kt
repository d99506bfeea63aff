package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance

/** Server answer of APIServices.getTermListing: the terms of a class group. */
class TermResponse {
    var success: Boolean = false
    var message: String? = null
    var data: ArrayList<TermsDetails>? = null
}
