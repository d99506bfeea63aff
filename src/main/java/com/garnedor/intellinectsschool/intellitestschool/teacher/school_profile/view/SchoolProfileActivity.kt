/*
 * Shows the school's profile: one request through SchoolProfileViewModel, whose answer fills the
 * main layout and two section layouts added into llSchoolProfileSections. The container is made
 * visible only after a successful answer has filled the sections; an HTTP error goes to
 * HttpErrorHandler and any other error shows its message in tvError.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.SchoolProfileAttendacneBinding
import com.garnedor.intellinectsschool.intellitestschool.databinding.SchoolProfileBinding
import com.garnedor.intellinectsschool.intellitestschool.databinding.SchoolProfileDigitalSummaryBinding
import com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.viewmodel.SchoolProfileViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler

/**
 * The school profile (home tile "School Profile"): the school's counts, with the day's attendance and
 * the digital summary as two sections below them.
 */
class SchoolProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: SchoolProfileBinding = DataBindingUtil.setContentView(this, R.layout.school_profile)
        findViewById<TextView>(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.header_text).text = getString(R.string.str_school_profile)
        // attachToRoot true adds each section to the container as it is inflated, so attendance
        // comes first and the digital summary second.
        val attendance: SchoolProfileAttendacneBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.school_profile_attendacne, binding.llSchoolProfileSections, true)
        val digitalSummary: SchoolProfileDigitalSummaryBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.school_profile_digital_summary, binding.llSchoolProfileSections, true)

        // The bar is shown before observing and hidden on the first and every later emission,
        // whatever its status.
        binding.progressBar.visibility = View.VISIBLE
        ViewModelProvider(this).get(SchoolProfileViewModel::class.java).getSchoolProfile().observe(this) {
            binding.progressBar.visibility = View.GONE
            when (it.status) {
                RetrofitExceptions.Status.SUCCESS -> {
                    // A successful answer must carry its data object; either !! throws otherwise.
                    val data = it.data!!.data!!
                    binding.tvSchoolName.text = data.schoolName
                    binding.tvAcademicYear.text = data.academicYear
                    // A count the server leaves out is null and shows as the text null.
                    binding.tvTotalStudents.text = "${data.totalStudents}"
                    binding.tvTotalStaff.text = "${data.totalStaff}"
                    attendance.tvAttendanceDate.text = data.attendanceDate
                    attendance.tvPresent.text = "${data.present}"
                    attendance.tvAbsent.text = "${data.absent}"
                    attendance.tvNotMarked.text = "${data.notMarked}"
                    // parentsOnApp and totalParents fill the string's two placeholders in that
                    // order, e.g. 120 and 400.
                    digitalSummary.tvParentsOnApp.text = getString(R.string.parents_on_app, data.parentsOnApp, data.totalParents)
                    binding.llSchoolProfileSections.visibility = View.VISIBLE
                }
                // statusCode must be set for HTTP errors, or !! throws.
                RetrofitExceptions.Status.HTTP_ERROR -> HttpErrorHandler.handleNetworkError(this, it.statusCode!!)
                RetrofitExceptions.Status.ERROR -> {
                    binding.tvError.text = it.message
                    binding.tvError.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    fun BackToPrevious(view: View) {
        finish()
    }
}
