/*
 * Fills the profile tab from the "empdetails" argument, a serialized list of EmpDetails of which
 * only the first record is shown. When the argument is missing, null or empty, the inflated layout
 * is returned with its texts as the layout defines them.
 */
package com.garnedor.intellinectsschool.intellitestschool.home.profile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile.EmpDetails

/** The profile tab: the employee's details from the "empdetails" argument (the first record). */
class ProfileFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        // The generic cast is unchecked. A non-null value that is not a List throws
        // ClassCastException, and the element type is checked only when the first element is used
        // as EmpDetails.
        @Suppress("UNCHECKED_CAST")
        val details = (arguments?.getSerializable("empdetails") as List<EmpDetails>?)?.firstOrNull() ?: return view
        view.findViewById<TextView>(R.id.tv_name).text = details.name
        view.findViewById<TextView>(R.id.tv_designation).text = details.designation
        // Mobile and email go in as format arguments, so the label around each value comes from
        // the string resource.
        view.findViewById<TextView>(R.id.tv_mobile).text = getString(R.string.profile_mobile, details.mobile)
        view.findViewById<TextView>(R.id.tv_email).text = getString(R.string.profile_email, details.email)
        return view
    }
}
