/*
 * Loads the signed-in teacher's classes from the network, keeps only those marked as class
 * teacher, and lists them in a RecyclerView. onCreate binds the layout and builds the adapter
 * around teacher_subject_list, then reads the session values before checking connectivity, because
 * the request sends those values. getOnlineData observes IntellipayViewModel's LiveData and
 * switches the progress bar for each status. On success it hands the response to
 * loadSuccessDataClass, which filters the list and chooses between the available and unavailable
 * panels.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.garnedor.intellinectsschool.intellitestschool.Network
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.TClassListingTimetableBinding
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.TermsDetails
import com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.viewModel.IntellipayViewModel
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.adapter.TeacherJournalClassListAdapter
import com.garnedor.intellinectsschool.intellitestschool.timetable.model.Teacher_Classlist_Model
import com.garnedor.intellinectsschool.intellitestschool.timetable.model.TeachersSubject_Model
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler
import com.garnedor.intellinectsschool.intellitestschool.utils.room.AppDatabaseRoom

import java.util.ArrayList

/**
 * Screen listing only the classes for which the signed-in teacher is class teacher. The shared
 * adapter is given the home tile's label ("from"), by default the intellipay one.
 */
class TeacherClassList : AppCompatActivity() {
    private lateinit var viewBinding: TClassListingTimetableBinding
    private lateinit var classViewModel: IntellipayViewModel
    private  lateinit var sharedPreferenceProvider: SharedPreferenceProvider
    /**
     * Copied from SharedPreferenceProvider in intialization and sent with the class list request;
     * they stay empty strings until that runs.
     */
    internal var schoolCode=""
    internal var str_garnedorId=""
    internal var str_ac_yr=""
    internal var str_role=""
    private var token=""
    /**
     * class_group_name, class_group_id and termdetails are nowhere assigned in this class, so the
     * adapter receives their initial values: two empty strings and null.
     */
    private var class_group_name=""
    private var class_group_id=""
    private var from=""
    var termdetails: TermsDetails? = null
    /**
     * Cleared and refilled in place; the adapter was built with this same instance and is notified
     * after the filtered entries are added.
     */
    private lateinit var teacher_subject_list: ArrayList<TeachersSubject_Model>
    private lateinit var teacherJournalClassListAdapter: TeacherJournalClassListAdapter
   lateinit var appDatabaseRoom: AppDatabaseRoom
    /**
     * Called when the activity is first created.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.t_class_listing_timetable)
        // Inflates the layout again and makes it the content view, so viewBinding and the later
        // findViewById calls refer to this inflation.
        viewBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.t_class_listing_timetable
            )
        classViewModel = ViewModelProvider(this).get(IntellipayViewModel::class.java)
        val mContext = this
        // The `!!` throws if getInstance returns null.
        appDatabaseRoom=AppDatabaseRoom.getInstance(mContext)!!
        val textView = findViewById<TextView>(R.id.header_text)
        textView.text="Class List"
        teacher_subject_list = java.util.ArrayList()
        // The "from" intent extra sets the label passed to the adapter; when the extra is absent,
        // the intellipay string resource is used.
        teacherJournalClassListAdapter = TeacherJournalClassListAdapter(
            mContext,
            intent.getStringExtra("from") ?: resources.getString(R.string.str_intellipay),
            class_group_name,
            class_group_id,
           termdetails,
            teacher_subject_list
        )
        val mLayoutManager = LinearLayoutManager(applicationContext)
        viewBinding.classListRecyclerview.layoutManager = mLayoutManager
        viewBinding.classListRecyclerview.itemAnimator = DefaultItemAnimator()
        viewBinding.classListRecyclerview.adapter = teacherJournalClassListAdapter

        val back=findViewById<ImageView>(R.id.iv_back)
        back.setOnClickListener {
            finish()
        }
        // intialization must run before the load, otherwise the request would go out with the
        // empty default token and ids.
        intialization()
        checkInternetAndLoadData(applicationContext)
    }
    private fun checkInternetAndLoadData(context: Context) {
        if (Network.isInternetAvailable(context)) {
            getOnlineData()
        } else {
            CommonMethods(context).commonErrorAlert(
                this@TeacherClassList,
                getString(R.string.no_internet)
            )
        }
    }
    private fun intialization(){
        sharedPreferenceProvider = SharedPreferenceProvider(this)
        // Each `!!` throws if that preference is null, so the screen needs a stored session.
        schoolCode=sharedPreferenceProvider.schoolCode!!
        str_garnedorId=sharedPreferenceProvider.garnedorId!!
        str_ac_yr=sharedPreferenceProvider.academicYear!!
        str_role=sharedPreferenceProvider.empRole!!
        token= sharedPreferenceProvider.token!!

    }
    override fun onResume() {
        super.onResume()
        if(sharedPreferenceProvider==null) {
            intialization()
        }
    }

    private fun getOnlineData() {
        teacher_subject_list.clear()
        // The observer uses the activity as lifecycle owner. LOADING shows the progress bar, while
        // SUCCESS, ERROR and HTTP_ERROR hide it before acting. Any other status is ignored.
        classViewModel.teacherClassList(token,schoolCode,str_ac_yr, str_garnedorId, str_role).observe(this,
            Observer {
                    listRetrofitExceptions: RetrofitExceptions<Teacher_Classlist_Model> ->
                when (listRetrofitExceptions.status) {
                    RetrofitExceptions.Status.SUCCESS -> {
                        viewBinding.progressBar.visibility = View.GONE
                        loadSuccessDataClass(listRetrofitExceptions)
                    }
                    RetrofitExceptions.Status.ERROR -> {
                        viewBinding.progressBar.visibility = View.GONE
                        CommonMethods(this).commonErrorAlert(
                            this,
                            listRetrofitExceptions.message.toString()
                        )

                    }
                    RetrofitExceptions.Status.LOADING -> viewBinding.progressBar.visibility = View.VISIBLE
                    RetrofitExceptions.Status.HTTP_ERROR -> {
                        viewBinding.progressBar.visibility = View.GONE
                        // statusCode is forced non-null here, so an HTTP_ERROR without a code
                        // throws.
                        HttpErrorHandler.handleNetworkError(
                            this,
                            listRetrofitExceptions.statusCode!!
                        )
                    }
                    else -> {}
                }
            })
    }

    private fun loadSuccessDataClass(classModel: RetrofitExceptions<Teacher_Classlist_Model>){
        // The success flag is compared as the string "true". A null body, or any other flag value,
        // leads to the unavailable panel.
        if(classModel.data?.sucess=="true"){

            teacher_subject_list.clear()
            viewBinding.liTeacherListAvailable.visibility=View.VISIBLE
            viewBinding.liTeacherListUnavailable.visibility=View.GONE
            // A successful response whose teachersSubjects is null is treated the same as no data.
            if(classModel.data!!.teachersSubjects!=null){

                val classList: ArrayList<TeachersSubject_Model> = classModel.data!!.teachersSubjects!!
                // only classes where this teacher is the class teacher
                for (i in 0 until classList.size) {
                    // Entries are kept only when isClassTeacher equals 1. For example, flags [1,
                    // 0, null, 1] keep the first and fourth entries, giving a list of two.
                    val classTeacher = classList[i].isClassTeacher
                    if (classTeacher != null && classTeacher == 1)
                        teacher_subject_list.add(classList[i])
                }
                // The panels are set again after filtering, because the filter may leave nothing,
                // in which case callDataNotAvailbale switches to the unavailable panel.
                if (teacher_subject_list.size != 0) {
                    viewBinding.liTeacherListAvailable.visibility = View.VISIBLE
                    viewBinding.liTeacherListUnavailable.visibility = View.GONE
                } else {
                    callDataNotAvailbale()

                }
                teacherJournalClassListAdapter.notifyDataSetChanged()
            }
            else {
                callDataNotAvailbale()

            }

        }else{

            callDataNotAvailbale()
        }
    }
    /**
     * Hides the progress bar as well, because this is reached from the success path as well as the
     * failure paths.
     */
    private fun callDataNotAvailbale() {
        viewBinding.progressBar.visibility = View.GONE
        viewBinding.liTeacherListAvailable.visibility = View.GONE
        viewBinding.liTeacherListUnavailable.visibility = View.VISIBLE
        teacher_subject_list.clear()

    }

    /**
     * Public and takes a View, the signature an android:onClick attribute in a layout needs;
     * nothing in this class calls it.
     */
    fun BackToPrevious(view: View){
        onBackPressed()
    }
}
