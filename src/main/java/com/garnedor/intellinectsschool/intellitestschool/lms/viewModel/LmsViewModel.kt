/*
 * Fetches learning-content data (subjects, lessons, academic years and a question bank list) by
 * reading the signed-in user's details from SharedPreferenceProvider and passing them to
 * LMSRepository. Results come back as LiveData wrapping RetrofitExceptions. Preferences are read
 * at call time, so the token, school code, class, subject and year must be saved before a method
 * runs. Three of the four methods first choose a role: the employee role when the login type
 * equals CommonConstant.EMPLOYEE, otherwise the parent role.
 */
package com.garnedor.intellinectsschool.intellitestschool.lms.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.garnedor.intellinectsschool.intellitestschool.lms.model.AcademicYear
import com.garnedor.intellinectsschool.intellitestschool.lms.model.LessonList
import com.garnedor.intellinectsschool.intellitestschool.lms.model.MainSubject
import com.garnedor.intellinectsschool.intellitestschool.lms.repository.LMSRepository
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider
import org.json.JSONObject
import java.util.HashMap

/**
 * Extends AndroidViewModel because SharedPreferenceProvider is built from the Application.
 */
class LmsViewModel(application: Application) : AndroidViewModel(application) {
    private val sharedPreferenceProvider: SharedPreferenceProvider = SharedPreferenceProvider(application)
    private val lmsRepository: LMSRepository = LMSRepository()

    /**
     * The year comes from the caller here, while getLesson reads lmsYear from preferences.
     */
    fun getLms(str_year: String): LiveData<RetrofitExceptions<MainSubject>> {
        val role: String

        // Kotlin's toString on a null value gives the text "null", so a missing role is sent as
        // "null" rather than failing.
        role = if (sharedPreferenceProvider?.loginType.equals(CommonConstant.EMPLOYEE)) {//empRole
            sharedPreferenceProvider?.empRole.toString()
        } else {
            sharedPreferenceProvider?.parentRole.toString()
        }
        return lmsRepository.getMutableLiveData(sharedPreferenceProvider.token.toString(),
            sharedPreferenceProvider.schoolCode.toString(), str_year,
            sharedPreferenceProvider.class_id.toString(), role)

    }
    fun getLesson(): LiveData<RetrofitExceptions<LessonList>> {
        val role: String

        role = if (sharedPreferenceProvider?.loginType.equals(CommonConstant.EMPLOYEE)) {//empRole
            sharedPreferenceProvider?.empRole.toString()
        } else {
            sharedPreferenceProvider?.parentRole.toString()
        }
        return lmsRepository.getLessonListMutableLiveData(sharedPreferenceProvider.token.toString(),
            sharedPreferenceProvider.schoolCode.toString(),sharedPreferenceProvider.lmsYear.toString(),
            sharedPreferenceProvider.class_id.toString(),sharedPreferenceProvider.subjectCode.toString(),role)
    }
    /**
     * Sends no role, and uses the academicYear preference rather than lmsYear.
     */
    fun getAcademicYear(): LiveData<RetrofitExceptions<AcademicYear>> {
        return lmsRepository.getAcademicYearMutableLiveData(sharedPreferenceProvider.token.toString(),
            sharedPreferenceProvider.schoolCode.toString(), sharedPreferenceProvider.academicYear.toString())

    }
    fun getQuestionBankList(): LiveData<RetrofitExceptions<JSONObject>> {
        val role: String

        role = if (sharedPreferenceProvider?.loginType.equals(CommonConstant.EMPLOYEE)) {//empRole
            sharedPreferenceProvider?.empRole.toString()
        } else {
            sharedPreferenceProvider?.parentRole.toString()
        }
        // Android's JSONObject drops a key whose value is null. Any exception from put is only
        // printed, so the request still goes out with whatever keys were added.
        val formData = JSONObject()
        try {
            formData.put("classId", sharedPreferenceProvider.class_id)
            formData.put("className", sharedPreferenceProvider.className)
            formData.put("subjectCode", sharedPreferenceProvider.subjectCode)
            formData.put("subjectName", sharedPreferenceProvider.subjectName)
            formData.put("year", sharedPreferenceProvider.selectedYear)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The school code is sent under both "schoolcode" and "schoolCode". "academicYear" comes
        // from lmsYear, while the year inside formdata comes from selectedYear. The nested JSON
        // goes as a single string field.
        val body = HashMap<String, String>()
        body["token"] = sharedPreferenceProvider.token.toString()
        body["schoolcode"] = sharedPreferenceProvider.schoolCode.toString()
        body["schoolCode"] = sharedPreferenceProvider.schoolCode.toString()
        body["academicYear"] = sharedPreferenceProvider.lmsYear.toString()
        body["role"] = "" + role
        body["formdata"] = formData.toString()


        return lmsRepository.getQuestionBankListMutableLiveData(body)

    }
}
