package com.garnedor.intellinectsschool.intellitestschool.authentication

/** Server answer of APIServices.getLogin, getLogin_demo; no caller reads its fields yet. */
class New_Login_Model
