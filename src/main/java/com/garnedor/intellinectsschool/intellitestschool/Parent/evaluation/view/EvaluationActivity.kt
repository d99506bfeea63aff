/*
 * Shows one student's results. The header gets the student's name from the intent, and the view
 * model loads results for the studentId extra. Each answer the observer accepts rebuilds the list
 * and the empty-state text.
 */
package com.garnedor.intellinectsschool.intellitestschool.Parent.evaluation.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnedor.intellinectsschool.intellitestschool.Parent.evaluation.adapter.EvaluationAdapter
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityEvaluationBinding
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.viewModel.TeacherClassListViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods

/** A student's results of the year (Evaluation_response_model), opened from Journal_Student_List. */
class EvaluationActivity : AppCompatActivity() {
    private lateinit var viewBinding: ActivityEvaluationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_evaluation)
        // A missing studentName extra appears as the text null after the colon.
        findViewById<TextView>(R.id.header_text).text = "${getString(R.string.evaluation)}: ${intent.getStringExtra("studentName")}"
        viewBinding.rvEvaluation.layoutManager = LinearLayoutManager(this)
        // The !! throws if the studentId extra is absent. The observer is tied to this activity's
        // lifecycle and may run again with each new value, replacing the adapter each time.
        ViewModelProvider(this).get(TeacherClassListViewModel::class.java).evaluation(intent.getStringExtra("studentId")!!).observe(this) {
            if (CommonMethods.answered(this, viewBinding.progressBar, it)) {
                // A null list becomes empty, so the no-results message shows instead of a crash.
                val results = it.data.data.orEmpty()
                viewBinding.rvEvaluation.adapter = EvaluationAdapter(results)
                viewBinding.tvError.text = getString(R.string.str_no_results)
                // The text is always set, but it is visible only when there are no results.
                viewBinding.tvError.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    fun BackToPrevious(view: View) {
        onBackPressed()
    }
}
