/*
 * Reads the session values from SharedPreferenceProvider once, when the ViewModel is created, and
 * sends them with every AttendanceRepository request. Each request returns LiveData of
 * RetrofitExceptions results. Class-group, class and term requests take those values as separate
 * arguments. Student loading and saving take them as one form map built by form. The class-group
 * list is fetched once, on first read. Every other method starts a new request on each call.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.AttendanceNewRes
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.AttendanceStudent
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.ClassbyClassGroup
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.TermResponse
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.model.ClassGroupResponse
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.repository.AttendanceRepository
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider

/** Teacher attendance: the signed-in employee's class groups, a group's classes and terms, a class's students, saving. */
class AttendanceViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = AttendanceRepository()
    private val prefs = SharedPreferenceProvider(application)
    /**
     * Captured at construction, so a session change is not seen by this instance. A null
     * preference is sent as the text "null".
     */
    private val token = prefs.token.toString()
    private val schoolCode = prefs.schoolCode.toString()
    private val academicYear = prefs.academicYear.toString()
    private val role = prefs.empRole.toString()
    private val garnedorId = prefs.garnedorId.toString()

    /**
     * The request starts on first access, and that same LiveData is reused for the ViewModel's
     * lifetime.
     */
    val getClassGroupList: LiveData<RetrofitExceptions<ClassGroupResponse>> by lazy {
        repository.getMutableLiveData(token, schoolCode, academicYear, role, garnedorId)
    }

    fun getClassList(classGroupId: String?): LiveData<RetrofitExceptions<ClassbyClassGroup>> =
        repository.getClassLiveData(token, schoolCode, academicYear, classGroupId, role, garnedorId)

    fun getTermList(classGroupId: String): LiveData<RetrofitExceptions<TermResponse>> =
        repository.getTermLiveData(token, schoolCode, academicYear, classGroupId, role, garnedorId)

    fun getStudentList(classDivisionId: String, date: String): LiveData<RetrofitExceptions<AttendanceStudent>> =
        repository.getStudentLiveData(form("classDivisionId" to classDivisionId, "date" to date))

    /** attendance: the students' statuses as a JSON array of {intellinectId, isAttendance}. */
    fun saveAttendance(classDivisionId: String, date: String, termId: String, attendance: String): LiveData<RetrofitExceptions<AttendanceNewRes>> =
        repository.saveLiveData(form("classDivisionId" to classDivisionId, "date" to date, "termId" to termId, "attendance" to attendance))

    /**
     * The session keys come first, and Map plus pairs overwrites existing keys, so a field with
     * one of those names would replace the session value. Keys go out exactly as written,
     * including the lower-case "schoolcode".
     */
    private fun form(vararg fields: Pair<String, String>) =
        mapOf("token" to token, "schoolcode" to schoolCode, "academicYear" to academicYear, "role" to role, "garnedorId" to garnedorId) + fields
}
