/*
 * onCreate wires the views and sets today's date, then setDate loads that date's students from
 * AttendanceViewModel into StudentAdapter; choosing a date in the dialog calls setDate again. The
 * students list is shared state: the adapter's check boxes write each status into it, and save
 * sends it as a JSON array with the class-division, date and term. Each load and save shows the
 * progress bar while loading and sends HTTP errors to HttpErrorHandler. Other failures show a
 * no-internet alert.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.viewModel.AttendanceViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Locale

/**
 * Marking a class-division's attendance for a date (today unless the teacher picks another): each
 * student present (ticked) or absent; Save stores the day's record on the server.
 */
class AttendanceNewStudentActivity : AppCompatActivity() {
    private lateinit var viewModel: AttendanceViewModel
    private lateinit var classDivisionId: String
    /**
     * Holds yyyy-MM-dd with a 1-based month once setDate has run; pickDate parses it back.
     */
    private var date = ""
    /**
     * Replaced on each successful load, and the adapter holds this same list, so its edits reach
     * save.
     */
    private var students = ArrayList<AttendanceStudent.Student>()
    private lateinit var rvStudents: RecyclerView
    private lateinit var tvDate: TextView
    private lateinit var tvError: TextView
    private lateinit var progressBar: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_new_student)
        viewModel = ViewModelProvider(this).get(AttendanceViewModel::class.java)
        classDivisionId = intent.getStringExtra("classDivisionId").toString()
        findViewById<TextView>(R.id.header_text).text = intent.getStringExtra("classAliase")
        rvStudents = findViewById(R.id.rvStudents)
        tvDate = findViewById(R.id.tvDate)
        tvError = findViewById(R.id.tvError)
        progressBar = findViewById(R.id.progressBar)
        rvStudents.layoutManager = LinearLayoutManager(this)
        tvDate.setOnClickListener { pickDate() }
        findViewById<View>(R.id.btnSave).setOnClickListener { save() }
        val today = Calendar.getInstance()
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
    }

    private fun pickDate() {
        // Splits the stored text into year, month and day. The month goes back to 0-based for the
        // dialog, so a stored month 03 opens the dialog at month 2.
        val (y, m, d) = date.split("-").map { it.toInt() }
        DatePickerDialog(this, { _, year, month, day -> setDate(year, month, day) }, y, m - 1, d).show()
    }

    /** Shows the date's students with their saved status; a student not marked yet starts as present. */
    private fun setDate(year: Int, month: Int, day: Int) {
        // The dialog and Calendar give 0-based months, so month 2 and day 7 become "03" and "07"
        // here. The ENGLISH locale keeps the digits ASCII.
        date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)
        tvDate.text = getString(R.string.str_attendance_date, date)
        viewModel.getStudentList(classDivisionId, date).observe(this) {
            progressBar.visibility = if (it.status == RetrofitExceptions.Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                RetrofitExceptions.Status.SUCCESS -> {
                    // A null student list becomes an empty one, which shows the error text with
                    // the server's message.
                    students = it.data?.data ?: ArrayList()
                    // Any status other than "a", including an empty or null one, becomes present.
                    // Unmarked students therefore start ticked and are sent as "p" unless
                    // unticked.
                    students.forEach { s -> if (s.isAttendance != "a") s.isAttendance = "p" }
                    tvError.visibility = if (students.isEmpty()) View.VISIBLE else View.GONE
                    tvError.text = it.data?.message
                    rvStudents.adapter = StudentAdapter(students)
                }
                RetrofitExceptions.Status.HTTP_ERROR -> HttpErrorHandler.handleNetworkError(this, it.statusCode!!)
                RetrofitExceptions.Status.ERROR -> CommonMethods(this).commonErrorAlert(this, getString(R.string.no_internet))
                else -> {}
            }
        }
    }

    private fun save() {
        val attendance = JsonArray()
        // Each entry holds only intellinectId and isAttendance; the whole array reaches the view
        // model as one JSON string.
        for (s in students) attendance.add(JsonObject().apply {
            addProperty("intellinectId", s.intellinectId)
            addProperty("isAttendance", s.isAttendance)
        })
        // The term extra is optional; without it an empty term id is sent.
        val term = intent.getSerializableExtra(CommonConstant.TERM_LIST) as TermsDetails?
        viewModel.saveAttendance(classDivisionId, date, term?.termId ?: "", attendance.toString()).observe(this) {
            progressBar.visibility = if (it.status == RetrofitExceptions.Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                // The server's message is shown whatever its success flag says, and a null message
                // shows as "null".
                RetrofitExceptions.Status.SUCCESS -> CommonMethods(this).commonErrorAlert(this, it.data?.message.toString())
                RetrofitExceptions.Status.HTTP_ERROR -> HttpErrorHandler.handleNetworkError(this, it.statusCode!!)
                RetrofitExceptions.Status.ERROR -> CommonMethods(this).commonErrorAlert(this, getString(R.string.no_internet))
                else -> {}
            }
        }
    }

    fun BackToPrevious(view: View) {
        finish()
    }

    /** A row per student: the name, ticked when present. */
    private class StudentAdapter(val students: List<AttendanceStudent.Student>) : RecyclerView.Adapter<StudentAdapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.tvStudentName)
            val present: CheckBox = view.findViewById(R.id.cbPresent)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_attendance_student, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val student = students[position]
            holder.name.text = student.name
            // The old listener is cleared first because a recycled holder's listener belongs to
            // another student. Without this, setting isChecked would write this row's state into
            // that other student.
            holder.present.setOnCheckedChangeListener(null)
            holder.present.isChecked = student.isAttendance == "p"
            // A tick writes "p" and an untick "a" straight into the shared student object, which
            // save reads.
            holder.present.setOnCheckedChangeListener { _, checked -> student.isAttendance = if (checked) "p" else "a" }
        }

        override fun getItemCount() = students.size
    }
}
