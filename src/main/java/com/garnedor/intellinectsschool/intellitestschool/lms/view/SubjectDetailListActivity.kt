/*
 * Lists the question bank from LmsViewModel.getQuestionBankList, with a title made of the
 * question-bank label and the year stored in preferences. A successful answer fills the list from
 * the JSON array "data" when "success" is true. Every other outcome except loading puts a message
 * in the error text through showError, apart from HTTP errors, which go to HttpErrorHandler with
 * their status code.
 */
package com.garnedor.intellinectsschool.intellitestschool.lms.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivitySubjectDetailListBinding
import com.garnedor.intellinectsschool.intellitestschool.lms.adapter.QuestionBankListRecyclerAdapter
import com.garnedor.intellinectsschool.intellitestschool.lms.viewModel.LmsViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler

/** The question bank of the selected subject for the year picked in LMSActivity (LmsViewModel.getQuestionBankList). */
class SubjectDetailListActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivitySubjectDetailListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_subject_detail_list)
        findViewById<TextView>(R.id.header_text).text =
            getString(R.string.question_bank) + " " + SharedPreferenceProvider(this).selectedYear
        viewBinding.rvQuestionBankList.layoutManager = LinearLayoutManager(this)
        ViewModelProvider(this).get(LmsViewModel::class.java).getQuestionBankList().observe(this) {
            // Set on every state, so the bar hides as soon as any non-loading state arrives,
            // including errors.
            viewBinding.progressBar.visibility = if (it.status == RetrofitExceptions.Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                RetrofitExceptions.Status.SUCCESS -> {
                    val questions = it.data?.optJSONArray("data")
                    // optBoolean yields false for a missing or non-boolean "success", and
                    // optJSONArray yields null for a missing or non-array "data". Either case
                    // falls to the no-question message instead of throwing.
                    if (it.data?.optBoolean("success") == true && questions != null) {
                        viewBinding.rvQuestionBankList.adapter = QuestionBankListRecyclerAdapter(this, questions)
                    } else {
                        showError(getString(R.string.str_no_question))
                    }
                }
                // The message goes through a template, so a null message shows as the text "null".
                RetrofitExceptions.Status.ERROR -> showError("${it.message}")
                RetrofitExceptions.Status.HTTP_ERROR -> HttpErrorHandler.handleNetworkError(this, it.statusCode!!)
                else -> {}
            }
        }
    }

    /**
     * The error text is only made visible, and nothing in this activity hides it again.
     */
    private fun showError(message: String) {
        viewBinding.tvQuestionBankError.text = message
        viewBinding.tvQuestionBankError.visibility = View.VISIBLE
    }

    fun BackToPrevious(view: View) {
        finish()
    }
}
