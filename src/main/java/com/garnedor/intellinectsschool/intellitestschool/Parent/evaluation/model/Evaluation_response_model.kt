package com.garnedor.intellinectsschool.intellitestschool.Parent.evaluation.model

/** Server answer of APIServices.getEvalution_details; no caller reads its fields yet. */
class Evaluation_response_model
