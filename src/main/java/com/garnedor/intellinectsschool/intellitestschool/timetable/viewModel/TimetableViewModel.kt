/*
 * Builds each server request from the session values in SharedPreferenceProvider and hands the
 * repository's LiveData to the screens, which observe it. Each call creates a new repository
 * object.
 */
package com.garnedor.intellinectsschool.intellitestschool.timetable.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.repository.IntellipayRepository
import com.garnedor.intellinectsschool.intellitestschool.timetable.model.Teacher_Classlist_Model
import com.garnedor.intellinectsschool.intellitestschool.timetable.model.Teacher_Timetable_Class_Details_Model
import com.garnedor.intellinectsschool.intellitestschool.timetable.repository.TimetableRepository
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider

/** The classes a teacher teaches and a class's timetable, with the session from the preferences. */
class TimetableViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The getters read the file at each call, so values stored after this view model was made are
     * used.
     */
    private val prefs = SharedPreferenceProvider(application)

    /**
     * Each !! throws a NullPointerException when that value is unset, for example before sign-in
     * has stored it.
     */
    fun classList(): LiveData<RetrofitExceptions<Teacher_Classlist_Model>> =
        IntellipayRepository().getClassList(prefs.token!!, prefs.schoolCode!!, prefs.academicYear!!, prefs.garnedorId!!, prefs.empRole!!)

    fun timetable(classId: String, divisionId: String): LiveData<RetrofitExceptions<Teacher_Timetable_Class_Details_Model>> =
        TimetableRepository().getTimetable(
            prefs.token!!, prefs.schoolCode!!, prefs.garnedorId!!, prefs.academicYear!!, classId, divisionId, prefs.empRole!!
        )
}
