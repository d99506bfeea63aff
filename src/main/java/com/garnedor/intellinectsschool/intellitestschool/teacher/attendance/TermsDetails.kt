package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance

import java.io.Serializable

/** One term (dates yyyy-MM-dd); passed between screens as a Serializable extra. */
class TermsDetails : Serializable {
    var termId: String? = null
    var startDate: String? = null
    var endDate: String? = null
}
