package com.garnedor.intellinectsschool.intellitestschool.authentication

/** Server answer of APIServices.logoutAPI; no caller reads its fields. */
class LogoutModel
