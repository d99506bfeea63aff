/*
 * Shows message kinds as checkbox rows in which at most one stays picked, narrows them by name and
 * tells the compose fragment of each pick or unpick. all and list share the same items, so
 * clearing through all also clears rows the filter hides.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.Fragment_Compose
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.HMC_MessageType
import java.util.Locale

/** The kinds of HMC_MessageDialog, one pickable at a time; a pick goes to pojosubject("HMCMessageType", id, name). */
class HMC_MessageTypeAdapter_Re(var context: Context?, list: ArrayList<HMC_MessageType>, var fragmentCompose: Fragment_Compose) :
    RecyclerView.Adapter<SubjectListAdapter_Re.Holder>() {
    private val all = ArrayList(list)
    var list: ArrayList<HMC_MessageType> = ArrayList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SubjectListAdapter_Re.Holder(LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false))

    override fun onBindViewHolder(holder: SubjectListAdapter_Re.Holder, position: Int) {
        val item = list[position]
        holder.checkBox.text = item.communicationTypeName
        holder.checkBox.isChecked = item.isSelected
        holder.checkBox.setOnClickListener {
            // Clearing every item before setting the clicked one keeps the choice single,
            // including items that the filter hides.
            all.forEach { it.isSelected = false }
            item.isSelected = holder.checkBox.isChecked
            // Rebinds all rows so the previously picked checkbox now shows unchecked.
            notifyDataSetChanged()
            // Unpicking the only chosen kind sends an empty id and name, so the fragment drops it.
            if (item.isSelected) fragmentCompose.pojosubject("HMCMessageType", item.communicationTypeId!!, item.communicationTypeName!!)
            else fragmentCompose.pojosubject("HMCMessageType", "", "")
        }
    }

    override fun getItemCount() = list.size

    fun filter(text: String) {
        list.clear()
        // The match is a case-insensitive substring test, so an empty text shows every kind.
        all.filterTo(list) { it.communicationTypeName.orEmpty().lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault())) }
        notifyDataSetChanged()
    }
}
