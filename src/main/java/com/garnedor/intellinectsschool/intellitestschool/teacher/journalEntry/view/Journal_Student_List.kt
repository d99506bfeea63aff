/*
 * Lists the students of the class-division whose id arrives in the classId extra and, on a tap,
 * opens one of three student screens with the student's id and name. The adapter is built once
 * over the activity's own studentList, and each answer refills that same list in place, so the
 * rows appear only after notifyDataSetChanged.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnedor.intellinectsschool.intellitestschool.Parent.evaluation.view.EvaluationActivity
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.ShowStudentListBinding
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.adapter.Journal_Student_Adapter
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.model.StudentByClassDiv_Model
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.viewModel.TeacherClassListViewModel
import com.garnedor.intellinectsschool.intellitestschool.teacher.studentProfile.StudentProfileActivity
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods

/**
 * A class-division's students, from TeacherJournalClassListAdapter. A tap opens the student's
 * profile or evaluation when "from" names one, else (no "from") the student's journal.
 */
class Journal_Student_List : AppCompatActivity() {
    private lateinit var viewBinding: ShowStudentListBinding
    private val studentList = ArrayList<StudentByClassDiv_Model.StudentDetails>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.show_student_list)
        // The header joins the class and division extras, for example 5 and A give 5 - A; a
        // missing extra shows as the text null.
        findViewById<TextView>(R.id.header_text).text = "${intent.getStringExtra("class")} - ${intent.getStringExtra("divisionName")}"
        val from = intent.getStringExtra("from")
        viewBinding.rvStudentList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvStudentList.adapter = Journal_Student_Adapter(studentList) { student ->
            val screen = when (from) {
                getString(R.string.str_student_profile) -> StudentProfileActivity::class.java
                getString(R.string.evaluation) -> EvaluationActivity::class.java
                else -> Journal_For_Student::class.java
            }
            // Journal_For_Student and StudentProfileActivity read studentId with !!, so a student
            // without an intellinectId makes them throw.
            startActivity(Intent(this, screen).putExtra("studentId", student.intellinectId).putExtra("studentName", student.studentName))
        }
        // the class list sends the class-division id under "classId"
        ViewModelProvider(this).get(TeacherClassListViewModel::class.java).studentList(intent.getStringExtra("classId")!!).observe(this) {
            if (CommonMethods.answered(this, viewBinding.progressBar, it)) {
                // Clearing before adding keeps a repeated answer from doubling the rows.
                studentList.clear()
                studentList.addAll(it.data.studentList.orEmpty())
                viewBinding.rvStudentList.adapter!!.notifyDataSetChanged()
                viewBinding.tvError.text = getString(R.string.str_no_students)
                viewBinding.tvError.visibility = if (studentList.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    fun BackToPrevious(view: View) {
        onBackPressed()
    }
}
