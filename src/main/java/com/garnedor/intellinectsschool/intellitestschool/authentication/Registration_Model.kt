package com.garnedor.intellinectsschool.intellitestschool.authentication

/** Server answer of APIServices.register; no caller reads its fields. */
class Registration_Model
