/*
 * Shows the class groups a teacher can take attendance for. The groups come from the attendance
 * view model, and a local Room table caches them under four keys: school code, user id, role and
 * academic year. onCreate reads those keys from shared preferences, sets up the RecyclerView and
 * its adapter, then starts handling the view model's results. A successful non-empty response
 * rewrites the cache on a disk thread and fills the shared list given to the adapter. An error or
 * HTTP error instead reads the cached rows on a disk thread and posts them to the adapter on the
 * UI thread.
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
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityNewClassGroupAttendanceBinding
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.adapter.ClassGroupListAdapter
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.model.ClassGroupResponse
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.viewModel.AttendanceViewModel
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.ClassGroupList
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider
import com.garnedor.intellinectsschool.intellitestschool.utils.room.AppDatabaseRoom
import com.garnedor.intellinectsschool.intellitestschool.utils.room.AppExecutors

class NewClassGroupAttendanceActivity : AppCompatActivity() {

    /**
     * The one list both the network path and the cache path give to the adapter; it is cleared and
     * refilled in place rather than replaced.
     */
    val classGrouplist = ArrayList<ClassGroupList>()

    var classGroupListAdapter: ClassGroupListAdapter? = null
    var mainViewModel: AttendanceViewModel? = null

    var sharedPreferenceProvider: SharedPreferenceProvider? = null

    /**
     * Together with the role, school code and academic year, this scopes every cache query, delete
     * and insert, so rows for different users or years are kept apart.
     */
    internal var str_garnedorId: String = ""
    internal var str_employee_role: String = ""
    var from_intent:String=""
    var school_codes: String? = null
    var academic_years: String? = null
    var appDatabaseRoom: AppDatabaseRoom? = null
    internal var activityNewClassGroupAttendanceBinding: ActivityNewClassGroupAttendanceBinding? = null
    /**
     * Assigned on the disk thread in getOfflineData and read afterwards inside the runOnUiThread
     * block, which is posted only after the assignment.
     */
    var classGroupRoomList: ArrayList<ClassGroupList> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_class_group_attendance)
        activityNewClassGroupAttendanceBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_new_class_group_attendance
            )
        mainViewModel = ViewModelProvider(this).get(
            AttendanceViewModel::class.java
        )
        // getStringExtra returns null when the extra is absent, and toString on that null gives
        // the text "null", so a missing extra leaves "null" here, not an empty string.
        from_intent = intent.getStringExtra("from").toString()

        sharedPreferenceProvider = SharedPreferenceProvider(this)
        academic_years = sharedPreferenceProvider?.academicYear
        school_codes = sharedPreferenceProvider?.commonSchoolCode
        // The same rule applies here: a missing stored id becomes the text "null" and is still
        // used as a cache key.
        str_garnedorId = sharedPreferenceProvider?.garnedorId.toString()
        str_employee_role = sharedPreferenceProvider?.empRole.toString()

        activityNewClassGroupAttendanceBinding?.rvClassGroupList?.layoutManager = LinearLayoutManager(this)
        appDatabaseRoom =
            this.let { AppDatabaseRoom.getInstance(applicationContext) }

        activityNewClassGroupAttendanceBinding!!.rvClassGroupList.layoutManager =
            LinearLayoutManager(
                this
            )
        val headerText = findViewById<TextView>(R.id.header_text)
        headerText.text=resources.getString(R.string.str_classgroup)
        // The adapter has to exist before results arrive, because both result paths call it, and
        // the empty-cache path uses a non-null assertion on it.
        setAdapter()
        getClassGroupList()

    }

    fun setAdapter() {
        classGroupListAdapter = ClassGroupListAdapter()
        activityNewClassGroupAttendanceBinding!!.rvClassGroupList.adapter = classGroupListAdapter
    }

    /**
     * Queries cached groups for the current four keys off the main thread, then switches to the UI
     * thread before touching views. With rows, each one is copied into a new ClassGroupList, so
     * three cached rows give the adapter a three-item list. With no rows, the flag decides: true
     * shows the spinner as if still waiting, false shows the empty-state text and empties the
     * list.
     */
    fun getOfflineData(isCallFromOnlineMode: Boolean) {
        classGroupRoomList = ArrayList()
        AppExecutors.getInstance().diskIO().execute {
            classGroupRoomList =
                appDatabaseRoom!!.classGroupAttendanceDao()
                    .getAll(school_codes, str_garnedorId, str_employee_role,academic_years) as ArrayList<ClassGroupList>
            runOnUiThread {
                if (classGroupRoomList.size > 0) {
                    classGrouplist.clear()
                    for (i in classGroupRoomList.indices) {
                        val classGroupList = ClassGroupList(
                            classGroupRoomList[i].classGroupId,
                            classGroupRoomList[i].classGroupName,
                            classGroupRoomList[i].isSelected,
                            classGroupRoomList[i].school_code,
                            classGroupRoomList[i].garnedor_id,
                            classGroupRoomList[i].employee_role_id,
                            classGroupRoomList[i].academic_year
                        )

                        classGrouplist.add(classGroupList)
                    }
                    classGroupListAdapter?.setClassGroupList(this@NewClassGroupAttendanceActivity, from_intent, classGrouplist)
                } else {
                    if (isCallFromOnlineMode) {
                        activityNewClassGroupAttendanceBinding!!.progressBar.visibility =
                            View.VISIBLE
                    } else {

                        activityNewClassGroupAttendanceBinding!!.tvError.visibility =
                            View.VISIBLE
                        activityNewClassGroupAttendanceBinding!!.tvError.text =
                            "No class Group Available"
                        classGrouplist.clear()
                        classGroupListAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Ignores the View argument and performs the standard back navigation.
     */
    fun BackToPrevious(view: View) {
        onBackPressed()
    }

    private fun getClassGroupList() {
        classGrouplist.clear()
        // Each result is handled by its status. LOADING shows the spinner, SUCCESS hides it, and
        // ERROR or HTTP_ERROR hide it and fall back to the cache.
        mainViewModel!!.getClassGroupList.observe(this) { exceptions ->
            if (exceptions.status == RetrofitExceptions.Status.SUCCESS) {
                activityNewClassGroupAttendanceBinding!!.progressBar.visibility = View.GONE
                val apiResponse: ClassGroupResponse? =
                    exceptions.data
                // If success is false or the listing is empty, nothing below runs, so the spinner
                // is hidden and the list keeps whatever it already held.
                if (apiResponse!!.success)
                    if (apiResponse.classGroupListing.size>0) {
                        // Replace this user's cached class groups with the fresh list
                        val rows = apiResponse.classGroupListing
                        // The delete and all inserts run in one executor task, so the old rows are
                        // removed before the new ones go in. Each row is stamped with the current
                        // four keys so later cache reads for this user match it.
                        AppExecutors.getInstance().diskIO().execute {
                            appDatabaseRoom!!.classGroupAttendanceDao().deleteClassGroups(
                                school_codes,
                                str_garnedorId,str_employee_role,academic_years
                            )
                            for (row in rows) appDatabaseRoom!!.classGroupAttendanceDao().insert(ClassGroupList(row.classGroupId,
                                row.classGroupName, row.isSelected, school_codes, str_garnedorId, str_employee_role, academic_years))
                        }
                        classGroupRoomList = java.util.ArrayList()
                        classGrouplist.clear()
                        // The visible list is filled straight from the response on the main
                        // thread, without waiting for the cache write to finish.
                        for (i in exceptions.data!!.classGroupListing.indices) {
                            classGrouplist.add(exceptions.data!!.classGroupListing[i])
                        }
                        classGroupListAdapter?.setClassGroupList(this, from_intent, classGrouplist)
                        classGroupListAdapter!!.notifyDataSetChanged()
                    }
            } else if (exceptions.status == RetrofitExceptions.Status.ERROR || exceptions.status == RetrofitExceptions.Status.HTTP_ERROR) {
                activityNewClassGroupAttendanceBinding!!.progressBar.visibility = View.GONE
               // False here means an empty cache shows the error text rather than leaving the
               // spinner up. An HTTP error (or success false) falls back the same way.
               getOfflineData(false);
            } else if (exceptions.status == RetrofitExceptions.Status.LOADING) {
                activityNewClassGroupAttendanceBinding!!.progressBar.visibility = View.VISIBLE
            }
        }

    }


}
