/*
 * The home screen shows a three-column grid of feature tiles loaded through DashboardViewModel and
 * opens a feature's screen when its tile is tapped. The screens map ties feature names to activity
 * classes, and a "loginType/name" key takes precedence over the plain name. The observer shows the
 * progress bar only while loading. On success it builds a FeatureListAdapter whose callback
 * resolves the screen and starts it with the name as "from". HTTP errors go to HttpErrorHandler,
 * and other errors are shown in tvError.
 */
package com.garnedor.intellinectsschool.intellitestschool.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.Parent.attendance.ParentNewAttendanceActivity
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.events.view.EventsActivity
import com.garnedor.intellinectsschool.intellitestschool.home.dash.adapter.FeatureListAdapter
import com.garnedor.intellinectsschool.intellitestschool.home.dash.viewmodel.DashboardViewModel
import com.garnedor.intellinectsschool.intellitestschool.lms.view.MainLMSSubjectActivity
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.view.NewClassGroupAttendanceActivity
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.ComposeActivity
import com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.view.TeacherClassList
import com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile.view.EMP_Teacher_Profile_New
import com.garnedor.intellinectsschool.intellitestschool.timetable.view.TimetableClassList
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.InboxActivity
import com.garnedor.intellinectsschool.intellitestschool.news.view.NewsActivity
import com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.view.SchoolProfileActivity
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler

/**
 * Home: one tile for each feature the signed-in user's role may use (DashboardViewModel). A tile
 * opens its screen with the feature's name as the "from" extra.
 */
class HomeActivity : AppCompatActivity() {

    /**
     * In the companion, the map is built once per process, not once per activity. Several names
     * map to the same class, and the "from" extra is then the only difference between them.
     */
    companion object {
        /**
         * The screen of each feature; a feature whose screen the app lacks opens nothing. A feature
         * whose screen differs by login type is keyed "loginType/name".
         */
        val screens: Map<String, Class<out Activity>> = mapOf(
            "LMS" to MainLMSSubjectActivity::class.java,
            "Intellipay" to TeacherClassList::class.java,
            "Journal" to TeacherClassList::class.java,
            "Student Profile" to TeacherClassList::class.java,
            "Evaluation" to TeacherClassList::class.java,
            "Profile" to EMP_Teacher_Profile_New::class.java,
            "Timetable" to TimetableClassList::class.java,
            "Inbox" to InboxActivity::class.java,
            "Events" to EventsActivity::class.java,
            "News" to NewsActivity::class.java,
            "School Profile" to SchoolProfileActivity::class.java,
            "Attendance" to NewClassGroupAttendanceActivity::class.java,
            "parent/Attendance" to ParentNewAttendanceActivity::class.java,
            "Compose" to ComposeActivity::class.java,
            "Drafts" to ComposeActivity::class.java,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        findViewById<TextView>(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.header_text).text = getString(R.string.app_name)
        val rvFeatures = findViewById<RecyclerView>(R.id.rv_features)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        val tvError = findViewById<TextView>(R.id.tvError)
        // Three tiles per row; the grid manager is in place before any data arrives.
        rvFeatures.layoutManager = GridLayoutManager(this, 3)

        // The emission is handled as nullable. A null one has a null status, hides the progress
        // bar and falls to the else branch.
        ViewModelProvider(this).get(DashboardViewModel::class.java).getDashbaordDetails().observe(this) {
            progressBar.visibility = if (it?.status == RetrofitExceptions.Status.LOADING) View.VISIBLE else View.GONE
            when (it?.status) {
                // Trace: for loginType "parent" and name "Attendance", "parent/Attendance" finds
                // ParentNewAttendanceActivity. For any other login type, the prefixed key misses
                // and "Attendance" gives NewClassGroupAttendanceActivity. A name in neither form
                // gives null, and the tap does nothing. loginType is read when the tile is tapped,
                // not when the list loads.
                RetrofitExceptions.Status.SUCCESS -> rvFeatures.adapter = FeatureListAdapter(it.data.orEmpty()) { name ->
                    (screens["${SharedPreferenceProvider(this).loginType}/$name"] ?: screens[name])?.let { screen -> startActivity(Intent(this, screen).putExtra("from", name)) }
                }
                // !! throws NullPointerException if an HTTP_ERROR arrives without a statusCode.
                RetrofitExceptions.Status.HTTP_ERROR -> HttpErrorHandler.handleNetworkError(this, it.statusCode!!)
                // The text is only made visible; no branch here hides it again.
                RetrofitExceptions.Status.ERROR -> {
                    tvError.text = it.message
                    tvError.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * A public method with one View parameter is the shape an XML android:onClick handler needs;
     * it closes the screen.
     */
    fun BackToPrevious(view: View) {
        finish()
    }
}
