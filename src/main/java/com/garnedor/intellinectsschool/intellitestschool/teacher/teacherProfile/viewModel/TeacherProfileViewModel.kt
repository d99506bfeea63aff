/*
 * Asks TeacherProfileRepository for one employee's profile, passing the caller's employee id with
 * five session values read from SharedPreferenceProvider at each call.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile.TeacherProfile
import com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile.repository.TeacherProfileRepository
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider

/** An employee's profile, asked for with the signed-in user's session from the preferences. */
class TeacherProfileViewModel(application: Application) : AndroidViewModel(application) {

    private val sharedPreferenceProvider = SharedPreferenceProvider(application)
    private val teacherProfileRepository = TeacherProfileRepository()

    /**
     * Each session value goes through !!, so an unset one throws. The result is a bare
     * TeacherProfile that carries no RetrofitExceptions status.
     */
    fun getteacherProfile(employeeId: String): LiveData<TeacherProfile> =
        teacherProfileRepository.getMutableLiveData(
            sharedPreferenceProvider.token!!, sharedPreferenceProvider.schoolCode!!, employeeId,
            sharedPreferenceProvider.academicYear!!, sharedPreferenceProvider.employeeRole!!,
            sharedPreferenceProvider.garnedorId!!
        )
}
