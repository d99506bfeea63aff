package com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.model

/**
 * Answer of schoolProfile.
 */
class School_profile_Model {
    var success: Boolean? = null
}
