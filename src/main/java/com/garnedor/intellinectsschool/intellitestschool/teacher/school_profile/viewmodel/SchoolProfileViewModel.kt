/*
 * Builds the school profile request from five session values in SharedPreferenceProvider and
 * returns the repository's LiveData unchanged.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.model.School_profile_Model
import com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.repository.SchoolProfileRepository
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider

/** The signed-in employee's school profile. */
class SchoolProfileViewModel(application: Application) : AndroidViewModel(application) {

    private val sharedPreferenceProvider = SharedPreferenceProvider(application)
    private val schoolProfileRepository = SchoolProfileRepository()

    /**
     * Each value passes through a string template rather than !!, so an unset preference does not
     * throw here; it reaches the repository as the text null. Each call asks the repository again.
     */
    fun getSchoolProfile(): LiveData<RetrofitExceptions<School_profile_Model>> =
        schoolProfileRepository.getMutableLiveData(
            "${sharedPreferenceProvider.token}",
            "${sharedPreferenceProvider.schoolCode}",
            "${sharedPreferenceProvider.academicYear}",
            "${sharedPreferenceProvider.garnedorId}",
            "${sharedPreferenceProvider.employeeRole}"
        )
}
