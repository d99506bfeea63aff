/*
 * Lists the class-divisions from the view model's class list, under a header taken from the "from"
 * extra. When the answer succeeds, it fills the recycler with them and shows either the list
 * container or the empty-state container.
 */
package com.garnedor.intellinectsschool.intellitestschool.timetable.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.TClassListingTimetableBinding
import com.garnedor.intellinectsschool.intellitestschool.timetable.adapter.TimetableClassListAdapter
import com.garnedor.intellinectsschool.intellitestschool.timetable.viewModel.TimetableViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods

/** The timetable's first step: the class-divisions the teacher teaches, one to pick. */
class TimetableClassList : AppCompatActivity() {
    private lateinit var viewBinding: TClassListingTimetableBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.t_class_listing_timetable)
        // Without the extra the header is set to null, which a TextView shows as empty text.
        findViewById<TextView>(R.id.header_text).text = intent.getStringExtra("from")
        viewBinding.classListRecyclerview.layoutManager = LinearLayoutManager(this)
        ViewModelProvider(this).get(TimetableViewModel::class.java).classList().observe(this) {
            if (CommonMethods.answered(this, viewBinding.progressBar, it)) {
                // A null body and a null teachersSubjects both give an empty list, so the
                // empty-state branch below covers them too.
                val classes = it.data?.teachersSubjects.orEmpty()
                viewBinding.classListRecyclerview.adapter = TimetableClassListAdapter(classes)
                // These two lines keep exactly one container visible: an empty list hides the list
                // and shows the unavailable one.
                viewBinding.liTeacherListAvailable.visibility = if (classes.isEmpty()) View.GONE else View.VISIBLE
                viewBinding.liTeacherListUnavailable.visibility = if (classes.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    fun BackToPrevious(view: View) {
        finish()
    }
}
