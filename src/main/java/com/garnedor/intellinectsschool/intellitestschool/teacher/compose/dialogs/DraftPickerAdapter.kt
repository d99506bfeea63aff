/*
 * Shows a checkbox row per item, narrows the rows by name and, after each change, reports every
 * picked item to the fragment. The picked flag lives on the items themselves, which all and list
 * share, so picks survive filtering. Subclasses supply only the key and how to read an item's
 * picked flag, name and id.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.FragmentDraftSend
import java.util.Locale
import kotlin.reflect.KMutableProperty1

/**
 * The rows of a draft's picker (DivisionListAdapter, HMCStudentListAdapter): those named in listData
 * (the draft's) start picked; each change goes to pojosubject(key, ids, names), comma-joined.
 */
open class DraftPickerAdapter<T>(
    var context: Context?, list: ArrayList<T>, var fragmentCompose: FragmentDraftSend, listData: ArrayList<String>,
    private val key: String, private val picked: KMutableProperty1<T, Boolean>, private val name: (T) -> String?, private val id: (T) -> String?
) : RecyclerView.Adapter<SubjectListAdapter_Re.Holder>() {
    /**
     * all keeps every item in its first order and is never changed; list holds the rows currently
     * shown.
     */
    private val all = ArrayList(list)
    var list: ArrayList<T> = ArrayList(list)

    init {
        // An item starts picked when its name is in listData: with listData ["A","C"], items A, B
        // and C start with A and C picked.
        all.forEach { picked.set(it, listData.contains(name(it))) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SubjectListAdapter_Re.Holder(LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false))

    override fun onBindViewHolder(holder: SubjectListAdapter_Re.Holder, position: Int) {
        val item = list[position]
        holder.checkBox.text = name(item)
        holder.checkBox.isChecked = picked.get(item)
        holder.checkBox.setOnClickListener {
            picked.set(item, holder.checkBox.isChecked)
            report()
        }
    }

    override fun getItemCount() = list.size

    fun checkCheckBox(position: Int, value: Boolean, isChecked: Boolean, str_name: String?) {
        // position indexes all, not the filtered list, and the row ends up picked only when value
        // and isChecked are both true.
        picked.set(all[position], value && isChecked)
        notifyDataSetChanged()
        report()
    }

    private fun report() {
        val chosen = all.filter(picked::get)
        // Walks all, so picks hidden by the filter still count: A (id 5) and C (id 7) give (key,
        // "5,7", "A,C"), and nothing picked gives empty strings.
        fragmentCompose.pojosubject(key, chosen.joinToString(",") { id(it)!! }, chosen.joinToString(",") { name(it)!! })
    }

    fun filter(text: String) {
        list.clear()
        all.filterTo(list) { name(it).orEmpty().lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault())) }
        notifyDataSetChanged()
    }
}
