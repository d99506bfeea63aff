/*
 * Runs the LMS screen for the class and subject stored in shared preferences, switching between a
 * lesson list and a question-bank list of academic years. onCreate builds the binding and view
 * models, then initialization sets up three RecyclerViews and a two-entry topic strip, and the
 * lesson list loads once if the network is available. Afterwards, whoever sends message 0 to the
 * companion mHandler triggers a reload chosen by the topic saved in preferences. Each loader
 * observes LiveData from LmsViewModel and maps its status onto the progress bar, the shared error
 * text and the cards. Leaving the screen resets TopicListRecyclerAdapter.colorFlag to 0.
 */
package com.garnedor.intellinectsschool.intellitestschool.lms.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnedor.intellinectsschool.intellitestschool.Network
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityLMSBinding
import com.garnedor.intellinectsschool.intellitestschool.lms.adapter.LessonListRecyclerAdapter
import com.garnedor.intellinectsschool.intellitestschool.lms.adapter.QuestionBankAcademicYearRecyclerAdapter
import com.garnedor.intellinectsschool.intellitestschool.lms.adapter.TopicListRecyclerAdapter
import com.garnedor.intellinectsschool.intellitestschool.lms.model.AcademicYear
import com.garnedor.intellinectsschool.intellitestschool.lms.model.LessonList
import com.garnedor.intellinectsschool.intellitestschool.lms.viewModel.LmsViewModel
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.viewModel.TeacherClassListViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler

class LMSActivity : AppCompatActivity() {

    /**
     * Null until onCreate; every view access goes through ?. so calls before then change nothing.
     */
    internal var viewBinding: ActivityLMSBinding? = null

    internal var sharedPreferenceProvider: SharedPreferenceProvider? = null

    /**
     * Replaced by the server list on each successful lesson load, so it then refers to the same
     * list the lesson adapter holds.
     */
    lateinit var arrayListLesson: ArrayList<LessonList.LessonDetails>
    lateinit var adapterLesson: LessonListRecyclerAdapter
    lateinit var linearLayoutManagerLesson: LinearLayoutManager
    lateinit var linearLayoutManagerQuestionBank: LinearLayoutManager

    /**
     * Replaced by the server list on a successful academic-year load, like arrayListLesson.
     */
    lateinit var arrayListAcademicYear: ArrayList<AcademicYear.AcademicYearClass>
    lateinit var adapterAcademicYear: QuestionBankAcademicYearRecyclerAdapter

    /**
     * Scoped to this activity by ViewModelProvider; the loaders dereference it with !!, so they
     * must run after onCreate.
     */
    var mainViewModel: LmsViewModel? = null
    lateinit var adapterTopic: TopicListRecyclerAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    var journlViewModel: TeacherClassListViewModel? = null
    lateinit var arrayListTopic: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_l_m_s)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_l_m_s)
        sharedPreferenceProvider = SharedPreferenceProvider(this)
        mainViewModel = ViewModelProvider(this).get(LmsViewModel::class.java)
        journlViewModel = ViewModelProvider(this).get(TeacherClassListViewModel::class.java)
        // Must run before checkInternetAndLoadData: getOnlineData clears arrayListLesson, which is
        // lateinit and would throw UninitializedPropertyAccessException if initialization had not
        // assigned it.
        initialization()
        checkInternetAndLoadData(this)
        // Message 0 switches the shown list to the topic selected in the topic list
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if(msg.what==0) {
                    // A null topic makes both equals checks false, because Kotlin's String?.equals
                    // accepts a null receiver, so the message does nothing.
                    val textTopic = sharedPreferenceProvider?.getSelectedTopic()
                    // The exact-case match is against the same string resources initialization
                    // puts in the topic list. This branch does not check the network first, unlike
                    // the first load.
                    if (textTopic.equals(this@LMSActivity.resources.getString(R.string.question_bank), ignoreCase = false)) {
                        viewBinding?.cvLMSSubject?.visibility = View.GONE
                        getAcademicYear()
                    } else if (textTopic.equals(this@LMSActivity.resources.getString(R.string.lesson), ignoreCase = false)) {
                        // Only the question bank card is hidden here; the lesson card is shown
                        // again by loadSuccessDataClass on success.
                        viewBinding?.cvLMSQuestionBank?.visibility = View.GONE
                        getOnlineData()
                    }
                }

            }
        }

    }

    /**
     * The header's back icon finishes the activity and resets the topic adapter's shared
     * colorFlag.
     */
    fun clickListener() {
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClickListener {
            finish()
            TopicListRecyclerAdapter.colorFlag = 0
        }
    }

    /**
     * Routes the toolbar home button through onBackPressed so colorFlag is reset on that path as
     * well.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // colorFlag is static on the adapter class and outlives this activity, so it is set back
        // to 0 on every exit path.
        TopicListRecyclerAdapter.colorFlag = 0
    }


    /**
     * Sets up the topic strip horizontally and the lesson and question bank lists vertically, each
     * with an empty list until data arrives.
     */
    fun initialization() {
        linearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        viewBinding?.rvLMSTopic?.layoutManager = linearLayoutManager
        arrayListTopic = ArrayList()

        linearLayoutManagerQuestionBank = LinearLayoutManager(this)
        viewBinding?.rvLMSQuestionBank?.layoutManager = linearLayoutManagerQuestionBank
        arrayListAcademicYear = ArrayList()

        linearLayoutManagerLesson = LinearLayoutManager(this)
        viewBinding?.rvLMSSubject?.layoutManager = linearLayoutManagerLesson
        arrayListLesson = ArrayList()
        val headerText = findViewById<TextView>(R.id.header_text)
        headerText.text = resources.getString(R.string.str_lms)

        // With class name "7" and subject "Science", the text is str_class followed by "7 -
        // Science"; a null value from the provider is concatenated as the text "null".
        viewBinding?.tvLMSClassNameSubjectName?.text =
            resources.getString(R.string.str_class) + sharedPreferenceProvider?.getClassName() + " - " + sharedPreferenceProvider?.getSubjectName()
        clickListener()

        arrayListTopic.clear()
        // Order fixes the topic positions: lesson at index 0, question bank at index 1.
        arrayListTopic.add(resources.getString(R.string.lesson))
        arrayListTopic.add(resources.getString(R.string.question_bank))
        adapterTopic = TopicListRecyclerAdapter(this, arrayListTopic)
        viewBinding?.rvLMSTopic?.adapter = adapterTopic
        adapterTopic.notifyDataSetChanged()
    }

    private fun getOnlineData() {

        arrayListLesson.clear()
        viewBinding?.progressBar?.visibility = View.VISIBLE
        viewBinding?.tvLMSSubjectError?.visibility = View.GONE
        // Each call registers a new observer bound to this activity's lifecycle; SUCCESS fills the
        // list, ERROR shows the message text, LOADING shows the spinner, and HTTP_ERROR passes the
        // code to HttpErrorHandler.
        mainViewModel!!.getLesson().observe(this, Observer {
            when (it.getStatus()) {
                RetrofitExceptions.Status.SUCCESS -> {

                    loadSuccessDataClass(it)
                }
                RetrofitExceptions.Status.ERROR -> {

                    viewBinding?.progressBar?.visibility = View.GONE
                    callDataNotAvailbale("${it.getMessage()}")
                }
                RetrofitExceptions.Status.LOADING -> {
                    viewBinding?.progressBar?.visibility = View.VISIBLE
                }
                RetrofitExceptions.Status.HTTP_ERROR -> {
                    viewBinding?.progressBar?.visibility = View.GONE
                    // The !! throws if an HTTP_ERROR result carries no status code.
                    HttpErrorHandler.handleNetworkError(this, it.getStatusCode()!!)

                }
                else -> {

                }
            }
        })
    }


    private fun getAcademicYear() {

        arrayListAcademicYear.clear()
        viewBinding?.progressBar?.visibility = View.VISIBLE
        viewBinding?.tvLMSSubjectError?.visibility = View.GONE
        // Same status handling as getOnlineData, but SUCCESS fills the academic-year list.
        mainViewModel!!.getAcademicYear().observe(this, Observer {
            when (it.getStatus()) {
                RetrofitExceptions.Status.SUCCESS -> {

                    loadAcademicYearSuccessDataClass(it)
                }
                RetrofitExceptions.Status.ERROR -> {

                    viewBinding?.progressBar?.visibility = View.GONE
                    callDataNotAvailbale("${it.getMessage()}")
                }
                RetrofitExceptions.Status.LOADING -> {
                    viewBinding?.progressBar?.visibility = View.VISIBLE
                }
                RetrofitExceptions.Status.HTTP_ERROR -> {
                    viewBinding?.progressBar?.visibility = View.GONE
                    HttpErrorHandler.handleNetworkError(this, it.getStatusCode()!!)

                }
                else -> {

                }
            }
        })
    }


    /**
     * Only the lesson list is fetched at startup; with no connection the error text shows the
     * no_internet message and nothing is requested.
     */
    private fun checkInternetAndLoadData(context: Context) {
        if (Network.isInternetAvailable(context)) {
            getOnlineData()
        } else {
            val noIntText = resources.getString(R.string.no_internet)
            callDataNotAvailbale(noIntText)
        }
    }

    @SuppressLint("SetTextI18n")
    fun callDataNotAvailbale(message: String) {
        viewBinding?.progressBar?.visibility = View.GONE
        viewBinding?.tvLMSSubjectError?.text = message
        viewBinding?.tvLMSSubjectError?.visibility = View.VISIBLE
    }

    /**
     * A null payload shows the generic error, getSuccess false shows str_no_lesson, and true shows
     * the lesson card. Both getSuccess and getLessonDetails are asserted with !!, so null values
     * there throw.
     */
    fun loadSuccessDataClass(lessonResult: RetrofitExceptions<LessonList>) {
        val mLessonList = lessonResult.getData()
        if (mLessonList != null) {
            if (mLessonList.getSuccess()!!) {
                val model = mLessonList.getLessonDetails()!!
                arrayListLesson = model
                adapterLesson = LessonListRecyclerAdapter(this, model)
                viewBinding?.rvLMSSubject?.adapter = adapterLesson
                adapterLesson.notifyDataSetChanged()
                viewBinding?.cvLMSSubject?.visibility = View.VISIBLE
                viewBinding?.progressBar?.visibility = View.GONE
                viewBinding?.tvLMSSubjectError?.visibility = View.GONE
            } else {
                callDataNotAvailbale(resources.getString(R.string.str_no_lesson))
            }
        } else {

            callDataNotAvailbale(resources.getString(R.string.str_something_went_wrong))
        }
    }

    /**
     * Mirrors loadSuccessDataClass, but both failure cases show str_something_went_wrong, and null
     * getSuccess or getAcademicYear throws through !!.
     */
    fun loadAcademicYearSuccessDataClass(academicYearResult: RetrofitExceptions<AcademicYear>) {
        val academicYearData = academicYearResult.getData()
        if (academicYearData != null) {
            if (academicYearData.getSuccess()!!) {
                val model = academicYearData.getAcademicYear()!!
                arrayListAcademicYear = model
                adapterAcademicYear = QuestionBankAcademicYearRecyclerAdapter(this, model)
                viewBinding?.rvLMSQuestionBank?.adapter = adapterAcademicYear
                adapterAcademicYear.notifyDataSetChanged()
                // Hides the lesson card so only the question bank card is visible after a
                // successful load.
                viewBinding?.cvLMSSubject?.visibility = View.GONE
                viewBinding?.cvLMSQuestionBank?.visibility = View.VISIBLE
                viewBinding?.progressBar?.visibility = View.GONE
                viewBinding?.tvLMSSubjectError?.visibility = View.GONE
            } else {
                callAcademicDataNotAvailbale(resources.getString(R.string.str_something_went_wrong))
            }
        } else {

            callAcademicDataNotAvailbale(resources.getString(R.string.str_something_went_wrong))
        }
    }

    @SuppressLint("SetTextI18n")
    fun callAcademicDataNotAvailbale(message: String) {
        viewBinding?.progressBar?.visibility = View.GONE
        viewBinding?.tvLMSSubjectError?.text = message
        viewBinding?.tvLMSSubjectError?.visibility = View.VISIBLE
    }

    companion object{
        /**
         * Sending to this before any LMSActivity has run onCreate throws
         * UninitializedPropertyAccessException. Each onCreate replaces it with a handler tied to
         * that instance, so messages reach the most recently created activity.
         */
        lateinit var mHandler: Handler
    }
}
