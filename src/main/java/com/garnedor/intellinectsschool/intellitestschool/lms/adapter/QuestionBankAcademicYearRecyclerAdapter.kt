/*
 * Binds each academic year through LMSItemViewHolder with a null detail, which hides the second
 * line. The tap handler captures this row's year string and stores exactly that string before
 * opening the next screen.
 */
package com.garnedor.intellinectsschool.intellitestschool.lms.adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.lms.model.AcademicYear
import com.garnedor.intellinectsschool.intellitestschool.lms.view.SubjectDetailListActivity
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider

/** The question bank's years; a tap stores the year as selectedYear and opens its questions. */
class QuestionBankAcademicYearRecyclerAdapter(val context: Context, val arrayList: ArrayList<AcademicYear.AcademicYearClass>) :
    RecyclerView.Adapter<LMSItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LMSItemViewHolder(parent)

    override fun getItemCount() = arrayList.size

    override fun onBindViewHolder(holder: LMSItemViewHolder, position: Int) {
        val year = arrayList[position].year
        holder.show(year, null)
        // Set again on each bind, so a recycled row stores the year it currently shows rather than
        // the one it showed first.
        holder.itemView.setOnClickListener {
            SharedPreferenceProvider(context).selectedYear = year
            context.startActivity(Intent(context, SubjectDetailListActivity::class.java))
        }
    }
}
