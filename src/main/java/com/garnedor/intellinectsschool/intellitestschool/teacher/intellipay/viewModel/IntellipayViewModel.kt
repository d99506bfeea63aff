/*
 * Exposes two IntellipayRepository lookups as LiveData. The class list uses the session values its
 * caller passes, while the fee report reads the token, school and year from the preferences
 * itself.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.model.FeeReportModel
import com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.repository.IntellipayRepository
import com.garnedor.intellinectsschool.intellitestschool.timetable.model.Teacher_Classlist_Model
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider

/** The teacher's class list and a class's fee report; the report takes the session from the preferences. */
class IntellipayViewModel(application: Application) : AndroidViewModel(application) {

    private val sharedPreferenceProvider = SharedPreferenceProvider(application)
    /**
     * One repository serves both lookups for the view model's whole life.
     */
    private val intellipayRepository = IntellipayRepository()

    /**
     * Passes the caller's arguments through unchanged.
     */
    fun teacherClassList(token: String, schoolCode: String, academicYear: String, garnedorId: String, role: String):
            LiveData<RetrofitExceptions<Teacher_Classlist_Model>> =
        intellipayRepository.getClassList(token, schoolCode, academicYear, garnedorId, role)

    /**
     * Reads the preferences on each call, and each value is forced non-null, so a missing token,
     * school code or academic year throws before any request is made.
     */
    fun getFeesPaidDetails(classId: String, division: String): LiveData<RetrofitExceptions<FeeReportModel>> =
        intellipayRepository.getFeeReportLiveData(
            sharedPreferenceProvider.token!!, sharedPreferenceProvider.schoolCode!!,
            sharedPreferenceProvider.academicYear!!, classId, division
        )
}
