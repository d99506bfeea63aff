/*
 * Reads the session values from SharedPreferenceProvider at each call and passes them, with the
 * caller's ids, to JournalRepository, returning the repository's LiveData as is. Nothing is
 * cached, so each call sends a new request and the screen must observe the LiveData that call
 * returned. Every method throws through !! if a preference it needs is unset.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.garnedor.intellinectsschool.intellitestschool.Parent.evaluation.model.Evaluation_response_model
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.model.StudentByClassDiv_Model
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.repository.JournalRepository
import com.garnedor.intellinectsschool.intellitestschool.teacher.studentProfile.TeacherStudentProfile
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider

/**
 * The journal's view model (LMSActivity also creates it): a class-division's students, then a
 * student's journal, profile or results, with the signed-in teacher's session from the preferences.
 */
class TeacherClassListViewModel(application: Application) : AndroidViewModel(application) {
    private val prefs = SharedPreferenceProvider(application)
    private val journalRepository = JournalRepository()

    /**
     * The classDivisionId comes from the screen's classId extra.
     */
    fun studentList(classDivisionId: String): LiveData<RetrofitExceptions<StudentByClassDiv_Model>> =
        journalRepository.getStudentList(prefs.token!!, prefs.schoolCode!!, prefs.academicYear!!, classDivisionId, prefs.empRole!!)

    /**
     * Categories depend only on the school and year, not on a student or class.
     */
    fun categories(): LiveData<RetrofitExceptions<StudentByClassDiv_Model>> =
        journalRepository.getCategories(prefs.token!!, prefs.schoolCode!!, prefs.academicYear!!)

    /**
     * Only this request sends the garnedorId, after the role.
     */
    fun journalDetails(studentId: String, catId: String): LiveData<RetrofitExceptions<StudentByClassDiv_Model>> =
        journalRepository.getJournalDetails(prefs.token!!, prefs.schoolCode!!, prefs.academicYear!!, studentId, catId, prefs.empRole!!, prefs.garnedorId!!)

    /**
     * The profile sends no role; the evaluation below sends no token.
     */
    fun studentProfile(studentId: String): LiveData<RetrofitExceptions<TeacherStudentProfile>> =
        journalRepository.getStudentProfile(prefs.token!!, prefs.schoolCode!!, studentId, prefs.academicYear!!)

    fun evaluation(studentId: String): LiveData<RetrofitExceptions<Evaluation_response_model>> =
        journalRepository.getEvaluation(prefs.schoolCode!!, studentId, prefs.academicYear!!, prefs.empRole!!)
}
