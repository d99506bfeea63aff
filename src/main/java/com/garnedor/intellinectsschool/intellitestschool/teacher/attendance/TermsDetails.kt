package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance

import java.io.Serializable

/** A term of the school year, passed on by the class list as a Serializable extra; its fields come with the attendance screens. */
class TermsDetails : Serializable
