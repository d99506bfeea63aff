/*
 * Turns each journal, profile and evaluation request into a Retrofit call on APIClient.apiService3
 * and hands it to enqueueLiveData, whose LiveData the view model returns to its screen. The
 * repository keeps no state, so every call starts a new request with its own LiveData. Each method
 * throws at once if apiService3 is still null.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.repository

import androidx.lifecycle.MutableLiveData
import com.garnedor.intellinectsschool.intellitestschool.Parent.evaluation.model.Evaluation_response_model
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.model.StudentByClassDiv_Model
import com.garnedor.intellinectsschool.intellitestschool.teacher.studentProfile.TeacherStudentProfile
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.enqueueLiveData
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient

/** A class-division's students and, per student, the journal, the profile and the results. */
class JournalRepository {

    fun getStudentList(token: String, schoolCode: String, academicYear: String, classDivisionId: String, role: String) =
        enqueueLiveData(APIClient.apiService3!!.get_studentByClassDiv(token, schoolCode, academicYear, classDivisionId, role))

    fun getCategories(token: String, schoolCode: String, academicYear: String) =
        enqueueLiveData(APIClient.apiService3!!.get_categoryDetails(token, schoolCode, academicYear))

    fun getJournalDetails(token: String, schoolCode: String, academicYear: String, studentId: String, catId: String, role: String, garnedorId: String) =
        enqueueLiveData(APIClient.apiService3!!.get_journalDetailsByCatId(token, schoolCode, academicYear, studentId, catId, role, garnedorId))

    /**
     * The service takes the student id before the academic year here, the reverse of this method's
     * parameter order.
     */
    fun getStudentProfile(token: String, schoolCode: String, studentId: String, academicYear: String): MutableLiveData<RetrofitExceptions<TeacherStudentProfile>> =
        enqueueLiveData(APIClient.apiService3!!.get_teachers_StudentProfile(token, schoolCode, studentId, academicYear))

    /**
     * Unlike the other calls, this one sends no token; the service gets only school code, student,
     * year and role.
     */
    fun getEvaluation(schoolCode: String, studentId: String, academicYear: String, role: String): MutableLiveData<RetrofitExceptions<Evaluation_response_model>> =
        enqueueLiveData(APIClient.apiService3!!.getEvalution_details(schoolCode, studentId, academicYear, role))
}
