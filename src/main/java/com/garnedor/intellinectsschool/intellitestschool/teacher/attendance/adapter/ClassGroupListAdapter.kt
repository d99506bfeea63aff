/*
 * Holds the class-group rows for a RecyclerView. Tapping a row starts
 * ClassListbyClassGroupActivity with that group's id and name and the "from" string that came with
 * the list. setClassGroupList supplies the context, "from" and rows together. A row can only be
 * tapped after that call, because the list starts empty.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.RowClassgroupListBinding
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.view.ClassListbyClassGroupActivity
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.ClassGroupList
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant

/** The class groups; a row opens the group's classes, passing "from" on. */
class ClassGroupListAdapter : RecyclerView.Adapter<ClassGroupListAdapter.ViewHolder>() {
    /**
     * Null until setClassGroupList runs. The click handler uses it with !!, and no row exists to
     * tap before that call.
     */
    private var context: Context? = null
    private var from = ""
    private var list = ArrayList<ClassGroupList>()

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row because the whole
     * list may have changed.
     */
    fun setClassGroupList(context: Context, from: String, list: ArrayList<ClassGroupList>) {
        this.context = context
        this.from = from
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_classgroup_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = list[position]
        holder.binding.tvClassGroupName.text = group.classGroupName
        // The listener captures this row's group, so a tap opens the group bound at this position,
        // with the "from" value current when the row was bound.
        holder.itemView.setOnClickListener {
            context!!.startActivity(Intent(context, ClassListbyClassGroupActivity::class.java)
                .putExtra("from", from)
                .putExtra(CommonConstant.CLASS_GROUP_ID, group.classGroupId)
                .putExtra(CommonConstant.CLASS_GROUP_NAME, group.classGroupName))
        }
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(val binding: RowClassgroupListBinding) : RecyclerView.ViewHolder(binding.root)
}
