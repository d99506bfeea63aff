package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.FragmentDraftSend
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.DivisionList
import java.util.Locale

/**
 * The divisions of DivisionDialogDraft: those named in listData (the draft's) start picked; each change
 * goes to pojosubject("division", ids, names), comma-joined.
 */
class DivisionListAdapter(var context: Context?, list: ArrayList<DivisionList>, var communication_type: String, var fragmentCompose: FragmentDraftSend,
                          old_selected: String, listData: ArrayList<String>) : RecyclerView.Adapter<SubjectListAdapter_Re.Holder>() {
    private val all = ArrayList(list)
    var list: ArrayList<DivisionList> = ArrayList(list)

    init {
        all.forEach { it.isSelected = listData.contains(it.divisionName) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SubjectListAdapter_Re.Holder(LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false))

    override fun onBindViewHolder(holder: SubjectListAdapter_Re.Holder, position: Int) {
        val item = list[position]
        holder.checkBox.text = item.divisionName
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
        fragmentCompose.pojosubject("division", picked.joinToString(",") { it.classDivisionId!! }, picked.joinToString(",") { it.divisionName!! })
    }

    fun filter(text: String) {
        list.clear()
        all.filterTo(list) { it.divisionName.orEmpty().lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault())) }
        notifyDataSetChanged()
    }
}
