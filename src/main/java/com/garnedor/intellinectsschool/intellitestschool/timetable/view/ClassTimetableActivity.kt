/*
 * Shows one class-division's week. The header names the division from the "divisionName" extra,
 * and the view model fetches the timetable for the "classId" and "divisionId" extras. Each posted
 * state passes through CommonMethods.answered, which toggles the progress bar and reports HTTP
 * errors by toast and failures by alert. Only a success reaches showWeek, which turns the six day
 * lists into pager pages.
 */
package com.garnedor.intellinectsschool.intellitestschool.timetable.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.TNewActivityClassTimetableBinding
import com.garnedor.intellinectsschool.intellitestschool.timetable.adapter.Timetable_PagerAdapter
import com.garnedor.intellinectsschool.intellitestschool.timetable.model.CustomObject
import com.garnedor.intellinectsschool.intellitestschool.timetable.model.Teacher_Timetable_Class_Details_Model
import com.garnedor.intellinectsschool.intellitestschool.timetable.viewModel.TimetableViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods

/** A class-division's week, one day a page (Timetable_PagerAdapter), Monday first. */
class ClassTimetableActivity : AppCompatActivity() {
    private lateinit var viewBinding: TNewActivityClassTimetableBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.t_new_activity_class_timetable)
        findViewById<TextView>(R.id.header_text).text = getString(R.string.timetable_of, intent.getStringExtra("divisionName"))
        // A missing extra becomes the string "null" through toString(), so the request is still
        // made with that text.
        ViewModelProvider(this).get(TimetableViewModel::class.java)
            .timetable(intent.getStringExtra("classId").toString(), intent.getStringExtra("divisionId").toString())
            .observe(this) {
                // The observer runs for each state posted, so a second success builds the pages
                // again.
                if (CommonMethods.answered(this, viewBinding.progressBar, it)) showWeek(it.data!!)
            }
    }

    private fun showWeek(week: Teacher_Timetable_Class_Details_Model) {
        // Each CustomObject carries only its own day's list, passed by the named parameter as
        // spelled there; Sunday gets no page.
        val days = listOf(
            CustomObject("Monday", monday_list = week.monday),
            CustomObject("Tuesday", tuesday_list = week.tuesday),
            CustomObject("Wednesday", wenesday_list = week.wednesday),
            CustomObject("Thursday", thurday_list = week.thursday),
            CustomObject("Friday", friday_list = week.friday),
            CustomObject("Saturday", saturday_list = week.saturday)
        )
        viewBinding.viewPager.adapter = Timetable_PagerAdapter(this, days, viewBinding.viewPager)
    }

    fun BackToPrevious(view: View) {
        finish()
    }
}
