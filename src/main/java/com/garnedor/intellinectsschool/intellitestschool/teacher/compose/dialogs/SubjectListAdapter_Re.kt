/*
 * Shows subjects as checkbox rows, lets a tap keep at most one picked, narrows the rows by name
 * and reports each tap to the compose fragment. Holder, the single-checkbox row that every picker
 * adapter here uses, is declared inside this class.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.Fragment_Compose
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.SubjectList
import java.util.Locale

/** The subjects of SubjectDialog, one pickable at a time; a pick goes to pojosubject("subject", "code|name", name). */
class SubjectListAdapter_Re(var context: Context?, list: ArrayList<SubjectList>, var fragmentCompose: Fragment_Compose, var communication_type: String) :
    RecyclerView.Adapter<SubjectListAdapter_Re.Holder>() {
    private val all = ArrayList(list)
    var list: ArrayList<SubjectList> = ArrayList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.checkBox.text = item.subjectName
        holder.checkBox.isChecked = item.isSelected
        holder.checkBox.setOnClickListener {
            // Clearing all, including subjects the filter hides, keeps a single pick before the
            // tapped subject takes the checkbox's new state.
            all.forEach { it.isSelected = false }
            item.isSelected = holder.checkBox.isChecked
            notifyDataSetChanged()
            // The id packs code and name together: code MTH with name Maths sends "MTH|Maths", and
            // unpicking sends empty strings.
            if (item.isSelected) fragmentCompose.pojosubject("subject", "${item.subjectCode}|${item.subjectName}", item.subjectName!!)
            else fragmentCompose.pojosubject("subject", "", "")
        }
    }

    override fun getItemCount() = list.size

    /** Select-all of SubjectDialog (hidden there): marks the row at position. */
    fun checkCheckBox(position: Int, value: Boolean, isChecked: Boolean, str_name: String?) {
        // position indexes all and ignores the filter; unlike a tap, this neither clears other
        // picks nor reports to the fragment.
        all[position].isSelected = value && isChecked
        notifyDataSetChanged()
    }

    fun filter(text: String) {
        list.clear()
        // The name test is a case-insensitive substring match, and a null name counts as empty, so
        // only an empty text keeps that subject.
        all.filterTo(list) { it.subjectName.orEmpty().lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault())) }
        notifyDataSetChanged()
    }

    /** A row of the pickers' spinner_item. */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
    }
}
