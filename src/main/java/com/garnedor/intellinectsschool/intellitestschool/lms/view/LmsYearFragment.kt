/*
 * Shows the subject list for one academic year. newInstance stores the year in the arguments, and
 * onCreateView reads it back and asks LmsViewModel for that year's subjects. A successful answer
 * whose success flag is not true, or that has no subject list, shows the no-subject message. A
 * failure shows its own message, an HTTP error goes to HttpErrorHandler with the status code, and
 * loading changes nothing.
 */
package com.garnedor.intellinectsschool.intellitestschool.lms.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentLmsYearBinding
import com.garnedor.intellinectsschool.intellitestschool.lms.adapter.MainSubjectRecyclerAdapter
import com.garnedor.intellinectsschool.intellitestschool.lms.viewModel.LmsViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler

/** The subjects of one academic year (argument "year"), from LmsViewModel.getLms. */
class LmsYearFragment : Fragment() {

    companion object {
        fun newInstance(year: String) = LmsYearFragment().apply { arguments = Bundle().apply { putString("year", year) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentLmsYearBinding.inflate(inflater, container, false)
        // requireArguments throws if no bundle was set; a bundle without "year" gives the text
        // "null" through toString.
        val year = requireArguments().getString("year").toString()
        viewBinding.rvMainLMSSubjectList.layoutManager = LinearLayoutManager(requireContext())
        // Observing with viewLifecycleOwner ties updates to this view's lifetime, so a destroyed
        // view's binding receives no further states.
        ViewModelProvider(this).get(LmsViewModel::class.java).getLms(year).observe(viewLifecycleOwner) {
            when (it.status) {
                RetrofitExceptions.Status.SUCCESS -> {
                    val subjects = it.data?.subjectList
                    if (it.data?.success == true && subjects != null) {
                        viewBinding.rvMainLMSSubjectList.adapter = MainSubjectRecyclerAdapter(requireActivity(), subjects, year)
                    } else {
                        viewBinding.txtNoData.text = getString(R.string.str_no_subject)
                        viewBinding.txtNoData.visibility = View.VISIBLE
                    }
                }
                RetrofitExceptions.Status.ERROR -> {
                    viewBinding.txtNoData.text = it.message
                    viewBinding.txtNoData.visibility = View.VISIBLE
                }
                // !! throws if an HTTP-error state arrives without a status code.
                RetrofitExceptions.Status.HTTP_ERROR -> HttpErrorHandler.handleNetworkError(requireContext(), it.statusCode!!)
                else -> {}
            }
        }
        return viewBinding.root
    }
}
