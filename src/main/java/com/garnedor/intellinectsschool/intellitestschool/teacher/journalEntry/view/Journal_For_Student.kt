/*
 * Shows one student's journal split by category: the categories request fills the tab strip, and
 * selecting a tab requests that category's entries for the student in the studentId extra. Tab
 * selection is the only path to loadJournal, so the listener must be registered before any tab is
 * added. Each loaded entry gets a background colour by its position before the list goes to
 * Journal_Detail_Adapter.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.JournalForStudentBinding
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.adapter.Journal_Detail_Adapter
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.viewModel.TeacherClassListViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods
import com.google.android.material.tabs.TabLayout

/** One student's journal: a tab per journal category, the category's entries through Journal_Detail_Adapter. */
class Journal_For_Student : AppCompatActivity() {
    private lateinit var viewBinding: JournalForStudentBinding
    private lateinit var journalViewModel: TeacherClassListViewModel
    /**
     * Entry colours cycle through these three in order, so entries 0 to 4 get the first, second,
     * third, first and second.
     */
    private val back_color = intArrayOf(Color.parseColor("#f6bf26"), Color.parseColor("#ba68c8"), Color.parseColor("#5e97f6"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.journal_for_student)
        findViewById<TextView>(R.id.header_text).text = intent.getStringExtra("studentName")
        viewBinding.rvJournal.layoutManager = LinearLayoutManager(this)
        journalViewModel = ViewModelProvider(this).get(TeacherClassListViewModel::class.java)
        // the first tab added is selected, which loads its entries
        viewBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The tag holds the category's catId; a category sent without one gives a null tag,
            // which toString turns into the text null.
            override fun onTabSelected(tab: TabLayout.Tab) = loadJournal(tab.tag.toString())
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        journalViewModel.categories().observe(this) {
            if (CommonMethods.answered(this, viewBinding.progressBar, it)) {
                for (category in it.data.categoryDetails.orEmpty()) {
                    viewBinding.tabs.addTab(viewBinding.tabs.newTab().setText(category.categoryName).setTag(category.catId))
                }
            }
        }
    }

    private fun loadJournal(catId: String) {
        // Clearing the adapter first removes the previous category's entries while the new ones
        // load.
        viewBinding.rvJournal.adapter = null
        // Each selection starts a new request; the studentId extra must be present or !! throws.
        journalViewModel.journalDetails(intent.getStringExtra("studentId")!!, catId).observe(this) {
            if (CommonMethods.answered(this, viewBinding.progressBar, it)) {
                val journalList = it.data.journalDetails ?: ArrayList()
                // The modulo keeps the index in range: with three colours, entry 4 takes index 1.
                journalList.forEachIndexed { i, entry -> entry.back_color = back_color[i % back_color.size] }
                viewBinding.rvJournal.adapter = Journal_Detail_Adapter(journalList, this)
                viewBinding.tvError.text = getString(R.string.str_no_journal)
                viewBinding.tvError.visibility = if (journalList.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    fun BackToPrevious(view: View) {
        onBackPressed()
    }
}
