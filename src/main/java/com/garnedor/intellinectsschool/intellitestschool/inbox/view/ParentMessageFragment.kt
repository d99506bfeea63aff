/*
 * Loads one kind of inbox list through InboxViewModel and shows it in a RecyclerView with
 * HMCSNewDesignAdapter. onCreateView reads the session from shared preferences, picks the request
 * by the "type" argument and observes its LiveData for the view's lifetime. Every emission goes to
 * show, which toggles the progress bar, then either colours and binds the rows or reports an
 * error. The "header" argument is only passed on to the adapter.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnedor.intellinectsschool.intellitestschool.Constant
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentParentMessageBinding
import com.garnedor.intellinectsschool.intellitestschool.inbox.adapters.HMCSNewDesignAdapter
import com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb.InboxHMCSwork
import com.garnedor.intellinectsschool.intellitestschool.inbox.viewModel.InboxViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler

/**
 * One kind of inbox item (argument "type": homework, message, circular or sms) for the signed-in user:
 * a parent's are those addressed to the child's class, staff's those they sent. A row opens its details.
 */
class ParentMessageFragment : Fragment() {

    companion object {
        /**
         * Badge colours, handed out in turn by list position in show.
         */
        private val backColors = intArrayOf(Color.parseColor("#f6bf26"), Color.parseColor("#ba68c8"), Color.parseColor("#5e97f6"))

        /**
         * InboxActivity uses this factory. The arguments bundle survives the fragment being
         * recreated, and onCreateView and show read their type and header from it.
         */
        fun newInstance(type: String, header: String) =
            ParentMessageFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("header", header)
                }
            }
    }

    private lateinit var binding: FragmentParentMessageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parent_message, container, false)
        binding.rvMessages.layoutManager = LinearLayoutManager(context)
        // A missing preference reads as an empty string, so the requests carry blanks rather than
        // nulls.
        val prefs = requireContext().getSharedPreferences(Constant.APP_NAME, Context.MODE_PRIVATE)
        val token = prefs.getString(CommonConstant.TOKEN, "")
        val year = prefs.getString(CommonConstant.ACADEMIC_YEAR, "")
        val school = prefs.getString(CommonConstant.SCHOOL_CODE, "")
        val loginType = prefs.getString("loginType", "")
        val employeeRole = prefs.getString(CommonConstant.EMPLPYEE_ROLE, "")
        val parentRole = prefs.getString(CommonConstant.PARENT_ROLE, "")
        val classDivId = prefs.getString(CommonConstant.CLASS_DIV_ID, "")
        // a parent asks as the child, as HMCSDetailsActivity does
        val id = if (loginType == CommonConstant.PARENT) prefs.getString("intellinectId", "")
        else prefs.getString(CommonConstant.EMPLPYEE_GARNEDOR_ID, "")
        val viewModel = ViewModelProvider(this).get(InboxViewModel::class.java)
        // Any type other than the three named ones falls to the SMS branch. The calls differ:
        // circular sends the stored className in place of the class-division id, and sms also
        // sends the stored mobile number and takes the id before the class-division id.
        when (requireArguments().getString("type")) {
            "homework" -> viewModel.getHomeWorkData(token, year, school, loginType, classDivId, id, employeeRole, parentRole)
                .observe(viewLifecycleOwner) { show(it, it.data?.data) }
            "message" -> viewModel.getMessageData(token, year, school, loginType, classDivId, id, employeeRole, parentRole)
                .observe(viewLifecycleOwner) { show(it, it.data?.data) }
            "circular" -> viewModel.getCircularData(token, year, school, loginType, prefs.getString("className", ""), id, employeeRole, parentRole)
                .observe(viewLifecycleOwner) { show(it, it.data?.data) }
            else -> viewModel.getSmsData(token, year, school, loginType, id, employeeRole, classDivId, prefs.getString("mobile", ""), parentRole)
                .observe(viewLifecycleOwner) { show(it, it.data?.data) }
        }
        return binding.root
    }

    /**
     * Takes the items apart from the result, because the list comes from HMCList or from SMSList,
     * whose result types differ.
     */
    private fun show(result: RetrofitExceptions<*>, items: List<InboxHMCSwork>?) {
        // Visible only while LOADING, so any other status hides it.
        binding.progressBar.visibility = if (result.status == RetrofitExceptions.Status.LOADING) View.VISIBLE else View.GONE
        when (result.status) {
            RetrofitExceptions.Status.SUCCESS -> {
                // A null list is shown as an empty one.
                val list = items.orEmpty()
                // Colours cycle by position. With three colours, the fifth item (i = 4) gets index
                // 4 % 3 = 1, the second colour. This writes into the item objects themselves.
                list.forEachIndexed { i, item -> item.back_color = backColors[i % backColors.size] }
                // A new adapter is set on every successful emission.
                binding.rvMessages.adapter = HMCSNewDesignAdapter(list, requireContext(), requireArguments().getString("type"), requireArguments().getString("header"))
                // An empty list also puts the no_items text in tvError.
                if (list.isEmpty()) showError(getString(R.string.no_items))
            }
            // An HTTP_ERROR result is expected to carry a status code; the !! throws when it is
            // null.
            RetrofitExceptions.Status.HTTP_ERROR -> HttpErrorHandler.handleNetworkError(requireContext(), result.statusCode!!)
            // ERROR shows the result's message. Any other status only changes the progress bar
            // above.
            RetrofitExceptions.Status.ERROR -> showError(result.message)
            else -> {}
        }
    }

    /**
     * A null message leaves tvError showing empty text.
     */
    private fun showError(message: String?) {
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }
}
