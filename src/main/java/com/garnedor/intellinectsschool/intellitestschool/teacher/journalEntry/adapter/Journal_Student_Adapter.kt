/*
 * Shows students as rows of roll number and name and hands a tapped row's student to the screen's
 * callback. Binding reads the given list each time, so a caller that refills that list in place
 * must notify the adapter afterwards.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.model.StudentByClassDiv_Model

/** The students of Journal_Student_List: roll number and name; a tap hands the student to onClick. */
class Journal_Student_Adapter(
    private val studentList: ArrayList<StudentByClassDiv_Model.StudentDetails>,
    private val onClick: (StudentByClassDiv_Model.StudentDetails) -> Unit
) : RecyclerView.Adapter<Journal_Student_Adapter.ItemViewHolder>() {

    override fun getItemCount() = studentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_journal_student, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.tv_roll_no.text = studentList[position].rollNo
        holder.tv_student_name.text = studentList[position].studentName
        // The position is read when the tap happens, not when the row was bound, so the callback
        // gets the student now shown in that row.
        holder.itemView.setOnClickListener { onClick(studentList[holder.adapterPosition]) }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_roll_no: TextView = itemView.findViewById(R.id.tv_roll_no)
        val tv_student_name: TextView = itemView.findViewById(R.id.tv_student_name)
    }
}
