package com.garnedor.intellinectsschool.intellitestschool.authentication

/** Server answer of APIServices.getLogin, getLogin_demo: the signed-in user, or the refusal in message. */
class New_Login_Model {
    var success: Boolean = false
    var message: String? = null
    var data: Data? = null

    class Data {
        var token: String? = null
        var loginType: String? = null
        var roleId: String? = null
        var garnedorId: String? = null
        var mobile: String? = null
        var schoolCode: String? = null
        var academicYear: String? = null
        var composeFlag: String? = null
        var students: List<Student>? = null
    }

    /** A parent's child, with the class and division it is in. */
    class Student {
        var intellinectId: String? = null
        var classId: String? = null
        var classDivisionId: String? = null
        var className: String? = null
    }
}
