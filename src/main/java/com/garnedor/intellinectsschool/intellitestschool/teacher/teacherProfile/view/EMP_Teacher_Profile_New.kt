/*
 * Shows an employee's profile in two tabs. onCreate takes the employee id from the intent, or from
 * shared preferences when the intent has none, and then getTeacherProfile observes the view
 * model's result. When a non-empty list of records arrives, tab builds a ViewPagerAdapter. Its
 * first page is a ProfileFragment that gets all the records, and its second is a Fragment_usage
 * that gets the first record's month details. tab then links the TabLayout to the pager. Both back
 * handlers go through onBackPressed, which also finishes the activity.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.garnedor.intellinectsschool.intellitestschool.Constant
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentTeachersNewBinding
import com.garnedor.intellinectsschool.intellitestschool.home.profile.fragment.ProfileFragment
import com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile.EmpDetails
import com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile.Fragment_usage
import com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile.MonthDetails
import com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile.viewModel.TeacherProfileViewModel

import java.io.Serializable
import java.util.ArrayList

class EMP_Teacher_Profile_New : AppCompatActivity() {

    internal var str_garnedorId: String? = null

    internal var fragmentTeachersNewBinding: FragmentTeachersNewBinding? = null

    var token: String = ""
    var school_code: String? = null

    var str_teacher_intellincts_id: String? = null

    var is_academicYear: String = ""
    var str_role: String? = null
    var employee_id: String? = null

    var class_details: String? = null

    internal var from: String? = null
    var monthDetails: ArrayList<MonthDetails>? = null

    private var adapter: ViewPagerAdapter? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null

    var employeeId: String? = null
    var empDetails: List<EmpDetails>? = null

    var mainViewModel: TeacherProfileViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_teachers_new)

        // The binding replaces the view set on the line above. tab() reaches the pager and tabs
        // through this binding, so it must be assigned before the profile can arrive.
        fragmentTeachersNewBinding = DataBindingUtil.setContentView(this, R.layout.fragment_teachers_new)

        // Scoping the provider to this activity keeps the same view model across configuration
        // changes.
        mainViewModel = ViewModelProvider(this).get(TeacherProfileViewModel::class.java)

        val extras = intent.extras
        if (extras != null) {
            from = extras.getString("from")
            employeeId = intent.getStringExtra("employeeId")
        }
        // Without an employeeId extra the screen shows the signed-in employee's own profile.
        if (employeeId==null){
            val sharedPreferences = getSharedPreferences(Constant.APP_NAME, MODE_PRIVATE)
            // If the preference is also missing, employeeId stays null and is later sent as the
            // text "null".
            employeeId = sharedPreferences.getString("employee_id", null)
        }

        val headerText = findViewById<TextView>(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.header_text)
        val iv_back = findViewById<ImageView>(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.iv_back)
        // A missing "from" extra leaves the header empty.
        headerText.text = from ?: ""

        // The tabs appear only once the observer below receives a non-empty profile.
        getTeacherProfile()



    }
    /**
     * setupWithViewPager builds the tabs from the pager adapter's page titles, so the adapter must
     * be attached first. Each call creates a new adapter.
     */
    fun tab(empDetails: List<EmpDetails>, monthDetails: ArrayList<MonthDetails>) {
        setupViewPager(fragmentTeachersNewBinding?.container!!,empDetails,monthDetails)
        fragmentTeachersNewBinding?.tabs!!.setupWithViewPager(fragmentTeachersNewBinding?.container)
    }

    /**
     * The order of the addFragment calls sets the tab order: index 0 is the profile and index 1 is
     * digital engagement.
     */
    fun setupViewPager(viewPager: ViewPager, empDetails: List<EmpDetails>, monthDetails: ArrayList<MonthDetails>) {
        adapter = ViewPagerAdapter(supportFragmentManager)

        val bundle = Bundle()
        bundle.putString("employeeId",employeeId)
        bundle.putString("userType","teacher")
        bundle.putString("from",resources.getString(R.string.str_teacher_profile))
        // The cast throws ClassCastException if the list's runtime class is not Serializable. An
        // ArrayList passes.
        bundle.putSerializable("empdetails", empDetails as Serializable)

        val fragment = ProfileFragment()
        fragment.arguments = bundle

        adapter!!.addFragment(fragment, resources.getString(R.string.str_teacher_profile))

        val bundle1 = Bundle()
        bundle1.putString("employeeId", employeeId)
        bundle1.putString("from", resources.getString(R.string.str_teacher_profile))
        // putParcelableArrayList accepts only lists of Parcelable elements, so MonthDetails must
        // implement Parcelable.
        bundle1.putParcelableArrayList("monthdetails", monthDetails)


        val fragment_Usage = Fragment_usage()
        fragment_Usage.arguments = bundle1

        adapter!!.addFragment(fragment_Usage, resources.getString(R.string.str_digital_engagement))

        viewPager.adapter = adapter
    }

    /**
     * The adapter keeps two parallel lists, and the title at index i belongs to the fragment at
     * index i. Both add methods append to both lists so the indices stay aligned.
     */
    class ViewPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        private val mfragmentlist = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String?>()

        override fun getItem(position: Int): Fragment {
            return mfragmentlist[position]
        }

        override fun getCount(): Int {
            return mfragmentlist.size
        }

        // Adds a page without a title
        fun addFrag(fragment: Fragment) {
            mfragmentlist.add(fragment)
            mFragmentTitleList.add(null)
        }

        fun addFragment(fragment: Fragment, title: String) {
            mfragmentlist.add(fragment)
            mFragmentTitleList.add(title)
        }

        /**
         * Pages added with addFrag have a null title here, so their tab shows no text.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    private fun getTeacherProfile() {

        // Kotlin's toString on a null String gives "null". The observer is bound to this
        // activity's lifecycle, so it runs only while the activity is active and is removed on
        // destroy.
        mainViewModel!!.getteacherProfile(employeeId.toString()).observe(this@EMP_Teacher_Profile_New, Observer {
            // An employee the server does not know comes back with no records: no tabs.
            if (it != null && it.empDetails.isNotEmpty()) {
                empDetails = it.empDetails
                // Month details come only from the first employee record.
                monthDetails = it.empDetails[0].monthDetails as ArrayList<MonthDetails>
                if (empDetails!=null && monthDetails!=null) {
                    tab(empDetails!!,monthDetails!!)
                }
            }
        })
    }

    /**
     * A method taking a single View can be bound from a layout's onClick attribute.
     */
    fun onBack(view: View) {
        onBackPressed()
    }
    fun BackToPrevious(view: View) {
        onBackPressed()
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
