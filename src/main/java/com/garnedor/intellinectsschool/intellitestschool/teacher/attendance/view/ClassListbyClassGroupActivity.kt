/*
 * Shows the class-divisions of one class group and first looks up the term that contains today.
 * Term loading comes first. Once that answer is anything but LOADING, whether it succeeded or not,
 * the class list is requested. So term may be null if the term request failed or no term covers
 * today. The term, group id and name, "from" extra and classes all go into
 * TeacherJournalClassListAdapter. Failures show in tvError or go to HttpErrorHandler.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityClassListbyClassGroupBinding
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.TermsDetails
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.viewModel.AttendanceViewModel
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.adapter.TeacherJournalClassListAdapter
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The class-divisions of one class group that the user may mark, with the group's current term;
 * a row goes on by "from" (TeacherJournalClassListAdapter).
 */
class ClassListbyClassGroupActivity : AppCompatActivity() {
    private lateinit var binding: ActivityClassListbyClassGroupBinding
    private lateinit var viewModel: AttendanceViewModel
    private var term: TermsDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_class_listby_class_group)
        viewModel = ViewModelProvider(this).get(AttendanceViewModel::class.java)
        // A missing extra becomes the text "null" through toString(), not an exception.
        val groupId = intent.getStringExtra(CommonConstant.CLASS_GROUP_ID).toString()
        val groupName = intent.getStringExtra(CommonConstant.CLASS_GROUP_NAME)
        findViewById<TextView>(R.id.header_text).text = groupName
        binding.rvClassList.layoutManager = LinearLayoutManager(this)

        // the term today falls in (dates compare as yyyy-MM-dd text); the classes are asked for after it
        viewModel.getTermList(groupId).observe(this) { terms ->
            if (terms.status == RetrofitExceptions.Status.LOADING) return@observe
            // Zero-padded yyyy-MM-dd text sorts in the same order as the dates, so string
            // comparison compares days.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
            // Both ends are inclusive, and the first matching term wins if ranges overlap. A null
            // start compares as "null", which is never <= a digit-led date, so such a term never
            // matches.
            term = terms.data?.data?.firstOrNull { today >= it.startDate.toString() && today <= it.endDate.toString() }
            showClasses(groupId, groupName)
        }
    }

    private fun showClasses(groupId: String, groupName: String?) {
        // The bar is hidden again on the class list's next emission, whatever its status.
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getClassList(groupId).observe(this) {
            binding.progressBar.visibility = View.GONE
            val classes = it.data?.data
            // Status checks come before the empty check, so a failed request shows its own error
            // rather than the server's message.
            when {
                it.status == RetrofitExceptions.Status.HTTP_ERROR -> HttpErrorHandler.handleNetworkError(this, it.statusCode!!)
                it.status == RetrofitExceptions.Status.ERROR -> showError(getString(R.string.no_internet))
                // A successful answer with no classes shows the server's message. A missing
                // message shows as the text "null".
                classes.isNullOrEmpty() -> showError(it.data?.message.toString())
                else -> binding.rvClassList.adapter = TeacherJournalClassListAdapter(this,
                    intent.getStringExtra("from").toString(), groupName, groupId, term, classes)
            }
        }
    }

    private fun showError(message: String) {
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }

    fun BackToPrevious(view: View) {
        finish()
    }
}
