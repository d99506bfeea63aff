package com.garnedor.intellinectsschool.intellitestschool.home.profile.model

/** Server answer of APIServices.get_Edit_EmployeeProfile, get_Edit_StudentProfile; no caller reads its fields. */
class EditProfileSuccess
