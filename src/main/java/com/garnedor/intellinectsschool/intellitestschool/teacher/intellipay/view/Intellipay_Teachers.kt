/*
 * Shows a fee report for one class division, split into a partial-paid list and a not-paid list
 * behind two tabs. Startup reads the class and division extras from the launching intent, builds
 * the tabs and two RecyclerViews with their adapters, and then checks connectivity before asking
 * IntellipayViewModel for the report. The LiveData observer sends a success to
 * loadSuccessDataClass, which fills both adapters. An error shows an alert and the no-data layout.
 * Tab selection, callDataNotAvailbale and callDataAvailbale all switch the visibility of the same
 * three views: the two list layouts and the no-data layout.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout
import com.garnedor.intellinectsschool.intellitestschool.Network
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityIntellipayBinding
import com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.adapter.FeesNotPaidListAdapter
import com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.adapter.FeesPartialPaidListAdapter
import com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.model.FeeReportModel
import com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.viewModel.IntellipayViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler

class Intellipay_Teachers : AppCompatActivity() {

    //FeesADaapter
    private var feesPartialPaidListAdapter: FeesPartialPaidListAdapter? = null
    private var feesNotPaidListAdapter: FeesNotPaidListAdapter? = null
    var mainViewModel: IntellipayViewModel? = null
    internal var partialPaidList: List<FeeReportModel.PartialPaid>? = null
    internal var notPaidList: List<FeeReportModel.NotPaid>? = null
    internal var viewBinding: ActivityIntellipayBinding? = null
    /**
     * Currency label passed to both adapters with their lists. It is read from resources in
     * initialization, before any request starts.
     */
    var strRupees = ""
    /**
     * Sent with strDivision to the fee request. Both stay empty if the activity starts without
     * extras.
     */
    var strClassDivisionId = ""
    var strDivision = ""
    var strClass = ""
    var strDivisionName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intellipay)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_intellipay)
        // A ViewModelProvider scoped to this activity returns the same IntellipayViewModel
        // instance across configuration changes.
        mainViewModel = ViewModelProvider(this).get(IntellipayViewModel::class.java)
        // Must run before loading, so the adapters and strRupees exist by the time the observer
        // delivers data.
        initialization()
        checkInternetAndLoadData(this)
    }

    fun initialization() {

        val data: Bundle? = intent.extras
        if (data != null) {
            // A missing extra yields the text "null" here, because toString on a null String?
            // returns that word, not an empty string.
            strClassDivisionId = data.getString("classId").toString()
            strClass = data.getString("class").toString()
            strDivision = data.getString("division").toString()
            strDivisionName = data.getString("divisionName").toString()
        }


        findViewById<TextView>(R.id.header_text).setText("Fees Report for " + strClass + " - " + strDivisionName)
        //set default tabs visibility
        viewBinding?.partialpaidLayout!!.visibility = View.VISIBLE
        viewBinding?.notpaidLayout!!.visibility = View.GONE

        //setTabMannually
        viewBinding?.tabs?.addTab(viewBinding?.tabs!!.newTab().setText(R.string.str_partialpaid))
        viewBinding?.tabs?.addTab(viewBinding?.tabs!!.newTab().setText(R.string.str_notpaid))
        viewBinding?.tabs?.tabGravity = TabLayout.GRAVITY_FILL
        strRupees = resources.getString(R.string.Rs)

        // Position 0 is partial paid and 1 is not paid, following the order of the addTab calls
        // above. The no-data layout is not touched here, so switching tabs can show a list layout
        // behind it.
        viewBinding?.tabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.getPosition() == 0) {
                    viewBinding?.partialpaidLayout!!.visibility = View.VISIBLE
                    viewBinding?.notpaidLayout!!.visibility = View.GONE
                } else if (tab.getPosition() == 1) {
                    viewBinding?.partialpaidLayout!!.visibility = View.GONE
                    viewBinding?.notpaidLayout!!.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        val partialPaidRecycler = viewBinding?.partialPaidRecycler
        val partialPaidLayoutManager = LinearLayoutManager(applicationContext)
        partialPaidRecycler?.layoutManager = partialPaidLayoutManager
        partialPaidRecycler?.itemAnimator = DefaultItemAnimator()
        feesPartialPaidListAdapter = FeesPartialPaidListAdapter()
        partialPaidRecycler?.adapter = feesPartialPaidListAdapter


        val notPaidRecycler = viewBinding?.notPaidRecycler
        val notPaidLayoutManager = LinearLayoutManager(applicationContext)
        notPaidRecycler?.layoutManager = notPaidLayoutManager
        notPaidRecycler?.itemAnimator = DefaultItemAnimator()
        feesNotPaidListAdapter = FeesNotPaidListAdapter()
        notPaidRecycler?.adapter = feesNotPaidListAdapter
    }

    private fun checkInternetAndLoadData(context: Context) {
        // When offline, no request is made and the progress bar stays hidden. Only the no-data
        // layout and an alert appear.
        if (Network.isInternetAvailable(context)) {
            viewBinding?.progressBar?.visibility = View.VISIBLE
            getOnlineData()
        } else {

            callDataNotAvailbale()
            val noInternet = resources.getString(R.string.no_internet)
            DataNotAvailbaleDiloag(noInternet)
        }
    }

    private fun getOnlineData() {
        // The observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        mainViewModel!!.getFeesPaidDetails(strClassDivisionId, strDivision).observe(this, Observer { it ->
            when (it.status!!) {
                RetrofitExceptions.Status.SUCCESS -> {
                    viewBinding?.progressBar?.visibility = View.GONE
                    loadSuccessDataClass(it)
                }
                RetrofitExceptions.Status.ERROR -> {
                    viewBinding?.progressBar?.visibility = View.GONE
                    DataNotAvailbaleDiloag(it.message.toString())
                    callDataNotAvailbale()
                }
                RetrofitExceptions.Status.HTTP_ERROR -> {
                    viewBinding?.progressBar?.visibility = View.GONE
                    // HTTP errors go to HttpErrorHandler with their status code. The list layouts
                    // are left as they were.
                    HttpErrorHandler.handleNetworkError(this, it.statusCode!!)
                }
                else -> {
                }
            }
        })
    }

    fun BackToPrevious(view: View) {
        onBackPressed()
    }

    fun loadSuccessDataClass(feeReportModel: RetrofitExceptions<FeeReportModel>) {

        // Throws a NullPointerException if the response body or its data1 is absent.
        val data = feeReportModel.data!!.data1!!
        // A list whose key is missing or null counts as empty.
        partialPaidList = data.partialPaid ?: ArrayList()
        notPaidList = data.notpaid ?: ArrayList()

        // The no-data layout is shown only when both lists are empty, so one non-empty list is
        // enough to show the tabs.
        if (partialPaidList!!.size <= 0 && notPaidList!!.size <= 0) {
            callDataNotAvailbale()

        } else {
            // This runs before the adapters are filled and only looks at the selected tab. For
            // example, 3 partial-paid rows and 0 not-paid rows with tab 1 selected shows an empty
            // not-paid list.
            callDataAvailbale()

            if (feesPartialPaidListAdapter != null) {
                // The adapter receives the list together with the currency label.
                feesPartialPaidListAdapter?.setPartialPaidList(partialPaidList as ArrayList, strRupees)
            }

            if (feesNotPaidListAdapter != null) {
                feesNotPaidListAdapter?.setNotPaidList(notPaidList as ArrayList, strRupees)
            }
        }


    }

    /**
     * Hides both list layouts whatever tab is selected. Only callDataAvailbale shows them again.
     */
    fun callDataNotAvailbale() {
        viewBinding?.partialpaidLayout?.visibility = View.GONE
        viewBinding?.notpaidLayout?.visibility = View.GONE
        viewBinding?.ndaLayout?.visibility = View.VISIBLE
    }

    fun callDataAvailbale() {
        // Reads the current tab position instead of a stored flag, so data that arrives after a
        // tab switch opens the matching list.
        if (viewBinding?.tabs?.selectedTabPosition == 0) {
            viewBinding?.partialpaidLayout?.visibility = View.VISIBLE
            viewBinding?.notpaidLayout?.visibility = View.GONE
            viewBinding?.ndaLayout?.visibility = View.GONE
        } else if (viewBinding?.tabs?.selectedTabPosition == 1) {
            viewBinding?.partialpaidLayout?.visibility = View.GONE
            viewBinding?.notpaidLayout?.visibility = View.VISIBLE
            viewBinding?.ndaLayout?.visibility = View.GONE
        }
    }

    /**
     * Creates a new CommonMethods each time and shows its error alert with the given message.
     */
    fun DataNotAvailbaleDiloag(message: String) {
        CommonMethods(this).commonErrorAlert(this, message)
    }

}
