package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.FragmentDraftSend
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.StudentList
import java.util.Locale

/**
 * The students of HMCStudentDialogDraft: those named in listData (the draft's) start picked; each change
 * goes to pojosubject("student", ids, names), comma-joined.
 */
class HMCStudentListAdapter(var context: Context?, list: ArrayList<StudentList>, var fragmentCompose: FragmentDraftSend, var communication_type: String,
                            old_selected: String, listData: ArrayList<String>) : RecyclerView.Adapter<SubjectListAdapter_Re.Holder>() {
    private val all = ArrayList(list)
    var list: ArrayList<StudentList> = ArrayList(list)

    init {
        all.forEach { it.isSelected = listData.contains(name(it)) }
    }

    private fun name(s: StudentList) = "${s.studentFName} ${s.studentLName}"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SubjectListAdapter_Re.Holder(LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false))

    override fun onBindViewHolder(holder: SubjectListAdapter_Re.Holder, position: Int) {
        val item = list[position]
        holder.checkBox.text = name(item)
        holder.checkBox.isChecked = item.isSelected
        holder.checkBox.setOnClickListener {
            item.isSelected = holder.checkBox.isChecked
            report()
        }
    }

    override fun getItemCount() = list.size

    fun checkCheckBox(position: Int, value: Boolean, isChecked: Boolean, str_name: String?) {
        all[position].isSelected = value && isChecked
        notifyDataSetChanged()
        report()
    }

    private fun report() {
        val picked = all.filter { it.isSelected }
        fragmentCompose.pojosubject("student", picked.joinToString(",") { it.intellinectid!! }, picked.joinToString(",") { name(it) })
    }

    fun filter(text: String) {
        list.clear()
        all.filterTo(list) { name(it).lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault())) }
        notifyDataSetChanged()
    }
}
