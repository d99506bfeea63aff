/*
 * Builds the usage tab by adding one inflated row per MonthDetails from the fragment's arguments
 * to the ll_months container.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garnedor.intellinectsschool.intellitestschool.R

/** The digital engagement tab: one row per month of the "monthdetails" argument. */
class Fragment_usage : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_usage, container, false)
        val months = view.findViewById<LinearLayout>(R.id.ll_months)
        // Missing arguments or a missing key give an empty list, so the tab shows no rows.
        for (month in arguments?.getParcelableArrayList<MonthDetails>("monthdetails").orEmpty()) {
            // Rows are inflated against the container for layout parameters but added by addView
            // below, keeping the arguments' order.
            val row = inflater.inflate(R.layout.usage_month_item, months, false)
            row.findViewById<TextView>(R.id.tv_month).text = month.month
            row.findViewById<TextView>(R.id.tv_usage).text =
                getString(R.string.usage_counts, month.loginCount, month.messageCount)
            months.addView(row)
        }
        return view
    }
}
