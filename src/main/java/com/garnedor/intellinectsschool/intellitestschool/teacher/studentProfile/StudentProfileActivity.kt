/*
 * Shows one student's profile: the studentId extra, which must be present or !! throws, goes
 * through TeacherClassListViewModel to the profile request, and the answer fills the name and five
 * labelled fields.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.studentProfile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentStudentProfileDataBinding
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.viewModel.TeacherClassListViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods

/** A student's profile (TeacherStudentProfile) for the teacher, opened from Journal_Student_List. */
class StudentProfileActivity : AppCompatActivity() {
    private lateinit var viewBinding: FragmentStudentProfileDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.fragment_student_profile_data)
        findViewById<TextView>(R.id.header_text).text = getString(R.string.str_student_profile)
        ViewModelProvider(this).get(TeacherClassListViewModel::class.java).studentProfile(intent.getStringExtra("studentId")!!).observe(this) {
            // The branch runs only when CommonMethods.answered returns true for this emission.
            if (CommonMethods.answered(this, viewBinding.progressBar, it)) {
                val profile = it.data.data
                // Both checks are needed: success must be exactly true, so null counts as failure,
                // and the profile object must be present.
                if (it.data.success == true && profile != null) {
                    viewBinding.tvStudentName.text = profile.studentName
                    // Each label comes from a string resource whose placeholder takes that field's
                    // value.
                    viewBinding.tvClassName.text = getString(R.string.str_profile_class, profile.className)
                    viewBinding.tvRollNo.text = getString(R.string.str_profile_roll_no, profile.rollNo)
                    viewBinding.tvDob.text = getString(R.string.str_profile_dob, profile.dob)
                    viewBinding.tvBloodGroup.text = getString(R.string.str_profile_blood_group, profile.bloodGroup)
                    viewBinding.tvFatherName.text = getString(R.string.str_profile_father, profile.fatherName)
                } else {
                    // A missing message turns into the text null through toString.
                    CommonMethods(this).commonErrorAlert(this, it.data.message.toString())
                }
            }
        }
    }

    fun BackToPrevious(view: View) {
        onBackPressed()
    }
}
