/*
 * Lists subjects with the class name as the detail line. A tap writes the subject's code, name,
 * class id and class name, plus the adapter's year, into SharedPreferenceProvider and then starts
 * LMSActivity.
 */
package com.garnedor.intellinectsschool.intellitestschool.lms.adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.lms.model.MainSubject
import com.garnedor.intellinectsschool.intellitestschool.lms.view.LMSActivity
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider

/** The subjects of one year; a tap stores what LMSActivity reads and opens it. */
class MainSubjectRecyclerAdapter(val context: Context, val arrayList: ArrayList<MainSubject.SubjectDetails>, val year: String) :
    RecyclerView.Adapter<LMSItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LMSItemViewHolder(parent)

    override fun getItemCount() = arrayList.size

    override fun onBindViewHolder(holder: LMSItemViewHolder, position: Int) {
        val subject = arrayList[position]
        holder.show(subject.subjectName, subject.className)
        // The listener is set again on every bind, so a recycled row opens the subject it
        // currently shows.
        holder.itemView.setOnClickListener {
            with(SharedPreferenceProvider(context)) {
                subjectCode = subject.subjectCode
                subjectName = subject.subjectName
                class_id = subject.classId
                className = subject.className
                lmsYear = year
            }
            // The five values are set before this call, so they are in place when LMSActivity
            // starts.
            context.startActivity(Intent(context, LMSActivity::class.java))
        }
    }
}
