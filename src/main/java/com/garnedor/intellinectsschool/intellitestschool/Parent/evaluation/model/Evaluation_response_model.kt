package com.garnedor.intellinectsschool.intellitestschool.Parent.evaluation.model

/** Server answer of APIServices.getEvalution_details: a student's results of the year. */
class Evaluation_response_model {
    var success: Boolean? = null
    var message: String? = null
    var data: ArrayList<EvaluationData>? = null

    /** One subject's result in one exam. */
    class EvaluationData {
        var examName: String? = null
        var subjectName: String? = null
        var marks: String? = null
        var outOf: String? = null
        var grade: String? = null
    }
}
