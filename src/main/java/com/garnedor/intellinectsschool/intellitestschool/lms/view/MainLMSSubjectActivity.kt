/*
 * Hosts a single LmsYearFragment for the academic year stored in SharedPreferenceProvider, placed
 * once in onCreate under a fixed header title. The back action only finishes the activity.
 */
package com.garnedor.intellinectsschool.intellitestschool.lms.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityMainLMSSubjectBinding
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider

/** LMS from home: the subjects of the current academic year (LmsYearFragment); a subject opens LMSActivity. */
class MainLMSSubjectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityMainLMSSubjectBinding>(this, R.layout.activity_main_l_m_s_subject)
        findViewById<TextView>(R.id.header_text).text = getString(R.string.str_lms)
        // This runs only on a first start. After recreation the fragment manager restores the
        // fragment it already holds, and replacing it again would build a new fragment and reload
        // its subjects.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flLMSYear, LmsYearFragment.newInstance(SharedPreferenceProvider(this).academicYear.toString()))
                .commit()
        }
    }

    fun BackToPrevious(view: View) {
        finish()
    }
}
