/*
 * Shows each of the teacher's class-divisions as a row of class and division name; a tap starts
 * ClassTimetableActivity with that row's ids.
 */
package com.garnedor.intellinectsschool.intellitestschool.timetable.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.TeacherClassListBinding
import com.garnedor.intellinectsschool.intellitestschool.timetable.model.TeachersSubject_Model
import com.garnedor.intellinectsschool.intellitestschool.timetable.view.ClassTimetableActivity

/** The teacher's class-divisions; a tap opens that class-division's timetable. */
class TimetableClassListAdapter(private val classes: List<TeachersSubject_Model>) :
    RecyclerView.Adapter<TimetableClassListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.teacher_class_list, parent, false))

    override fun getItemCount() = classes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = classes[position]
        holder.binding.teacherClassName.text = item.className
        holder.binding.teacherDivsionName.text = item.divisionName
        // The listener captures the bound item, so a tap sends that item's values.
        holder.itemView.setOnClickListener {
            // The extras send classId, the classDivisionId under the divisionId key (not
            // classDiv), and the division name.
            it.context.startActivity(
                Intent(it.context, ClassTimetableActivity::class.java)
                    .putExtra("classId", item.classId)
                    .putExtra("divisionId", item.classDivisionId)
                    .putExtra("divisionName", item.divisionName)
            )
        }
    }

    class ViewHolder(val binding: TeacherClassListBinding) : RecyclerView.ViewHolder(binding.root)
}
