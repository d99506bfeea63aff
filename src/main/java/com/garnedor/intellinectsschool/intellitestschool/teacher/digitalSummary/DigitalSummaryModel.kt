package com.garnedor.intellinectsschool.intellitestschool.teacher.digitalSummary

/** Server answer of APIServices.get_digitalSummaryList; no caller reads its fields. */
class DigitalSummaryModel
