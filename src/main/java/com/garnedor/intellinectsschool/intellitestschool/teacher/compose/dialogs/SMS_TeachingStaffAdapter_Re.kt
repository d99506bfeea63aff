/*
 * RecyclerView adapter that shows teaching staff as checkbox rows, each reading "name (mobile)",
 * and keeps each row's choice in its TeachersList isSelected flag. `list` holds the rows shown
 * now, and `list1` holds every row. `filter` rebuilds `list` from `list1`. Binding or clicking a
 * row walks `list1` and passes the whole selection to `fragmentCompose.pojosubject` under
 * "SMSTeachingStaff". `checkCheckBox` sets a row's flag from outside and then redraws every row.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.Fragment_Compose
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.TeachersList

import java.util.Locale

class SMS_TeachingStaffAdapter_Re(
    context: Context?,
    list: List<TeachersList>,
    fragmentCompose: Fragment_Compose,
    communication_type: String
) :
    RecyclerView.Adapter<SMS_TeachingStaffAdapter_Re.TeacherHolder>() {
    private var selectedPosition = -1
    var context: Context?
    var list: ArrayList<TeachersList>
    var list1: List<TeachersList>
    var communication_type: String?
    var fragmentCompose: Fragment_Compose
    var isselected = false
    var str_name: String? = null
    val mSelectedItemsIds: ArrayList<TeachersList> = ArrayList<TeachersList>()

    init {
        this.context = context
        // The caller must pass an ArrayList, because any other List type throws ClassCastException
        // here; `filter` needs it mutable so it can clear and refill it.
        this.list = list as ArrayList<TeachersList>
        // This is a shallow copy that holds the same TeachersList objects, so a flag set through
        // `list` is also seen in `list1`, while `filter` never shrinks `list1`.
        list1 = ArrayList(list)
        this.communication_type = communication_type
        this.fragmentCompose = fragmentCompose
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TeacherHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.spinner_item, viewGroup, false)
        return TeacherHolder(itemView)
    }

    override fun onBindViewHolder(holder: TeacherHolder, position: Int) {



        // `position` indexes the filtered `list`, not `list1`.
        val teacher = list[position]
        holder.checkBox.text = teacher.fullName + " (" + teacher.mobNo + ")"
        holder.checkBox.setChecked(teacher.isSelected)
        holder.checkBox.tag = list[position]
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(Color.parseColor("#cfdff3"))
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        // Only communication types "1" to "4" report a selection; for any other type the box still
        // toggles, but nothing is passed on.
        if (communication_type == "1" || communication_type == "2" || communication_type == "3" || communication_type == "4") {
            // This runs on every bind, so `pojosubject` gets the full selection again each time a
            // row is drawn.
            perform_onclick_operations(holder, position, teacher)
        }
        //on select listener:
        holder.checkBox.setOnClickListener {
            if (communication_type == "1" || communication_type == "2" || communication_type == "3" || communication_type == "4") {
                // The tag is the same object as `list[position]`, so both of these writes set one
                // flag.
                val tag = holder.checkBox.tag as TeachersList
                tag.isSelected = holder.checkBox.isChecked
                list[position].isSelected = holder.checkBox.isChecked
                // list1, so that selected teachers a search hides are kept
                val size = list1.size
                var selected_ids = ""
                var selected_group_names = ""
                for (i in 0 until size) {
                    if (list1[i].isSelected) {
                        // The row is coloured while any teacher in `list1` is selected; the check
                        // after the loop turns it white when this row's own box is unchecked.
                        holder.mainLayout.setBackgroundColor(
                            Color.parseColor(
                                "#cfdff3"
                            )
                        )
                        // For example, selected A (id 7) and B (id 9) give ",A|7,B|9" and ",A,B".
                        selected_ids = selected_ids + "," + list1[i].fullName + "|" + list1[i].getIntellinectId()
                        selected_group_names = selected_group_names + "," + list1[i].fullName
                    }
                }
                if (!holder.checkBox.isChecked) holder.mainLayout.setBackgroundColor(Color.parseColor("#ffffff"))
                // With nothing selected both strings are empty and are passed through unchanged.
                if (selected_ids.length <= 2 && selected_group_names.length <= 2) {
                    fragmentCompose.pojosubject(
                        "SMSTeachingStaff",
                        selected_ids,
                        selected_group_names
                    )
                } else {
                    // substring(1) drops the leading comma, so ",A|7,B|9" becomes "A|7,B|9".
                    selected_ids = selected_ids.substring(1, selected_ids.length)
                    selected_group_names =
                        selected_group_names.substring(1, selected_group_names.length)
                    fragmentCompose.pojosubject(
                        "SMSTeachingStaff",
                        selected_ids,
                        selected_group_names
                    )
                }


            }
        }
    }

    /**
     * Sets the row's background from the teacher's flag, writes that flag back to the shared
     * object, then builds and reports the selection the same way the click handler does.
     */
    private fun perform_onclick_operations(
        holder: TeacherHolder,
        position: Int,
        teacher: TeachersList
    ) {

        var selected_ids = ""
        var selected_group_names = ""
        if (teacher.isSelected) {
            holder.itemView.setBackgroundColor(Color.parseColor("#cfdff3"))
            val tag = holder.checkBox.tag as TeachersList
            tag.isSelected = true
            list[position].isSelected = true
        } else if (!teacher.isSelected) {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
            val tag = holder.checkBox.tag as TeachersList
            tag.isSelected = false
            list[position].isSelected = false
        }
        // the value is every selected row's, whichever row is being bound, shown or hidden by a search
        val size = list1.size
        for (i in 0 until size) {
            if (list1[i].isSelected) {
                selected_ids = selected_ids + "," + list1[i].fullName + "|" + list1[i].getIntellinectId()
                selected_group_names = selected_group_names + "," + list1[i].fullName
            }
        }
        if (selected_ids.length <= 2 && selected_group_names.length <= 2) {
            fragmentCompose.pojosubject("SMSTeachingStaff", selected_ids, selected_group_names)
        } else {
            selected_ids = selected_ids.substring(1, selected_ids.length)
            selected_group_names =
                selected_group_names.substring(1, selected_group_names.length)
            fragmentCompose.pojosubject("SMSTeachingStaff", selected_ids, selected_group_names)
        }
    }

    /**
     * add(position, ...) needs position <= mSelectedItemsIds.size, or an IndexOutOfBoundsException
     * is thrown; removeAt only takes an entry already at position (a select-all under a search adds
     * fewer).
     */
    fun checkCheckBox(position: Int, value: Boolean, isChecked: Boolean, str_name: String?) {
        this.str_name = str_name
        if (value) {
            if (isChecked) {
                isselected = true
                mSelectedItemsIds.add(position, TeachersList(true))
                list[position].isSelected = true
            }
        } else if (!isChecked) {
            if (!value) {
                isselected = false
                // The entry at `position` is replaced only when one exists; otherwise the
                // unselected marker is inserted without a removal.
                if (position < mSelectedItemsIds.size) mSelectedItemsIds.removeAt(position)
                mSelectedItemsIds.add(position, TeachersList(false))
                list[position].isSelected = false
            }
        }
        // This rebinds every visible row, which for types "1" to "4" reports the selection again
        // through `perform_onclick_operations`.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The count follows the filtered list, so it shrinks while a search is active.
        return list.size
    }

    fun getList_2(): List<TeachersList> {
        // Returns the live filtered list rather than a copy, so later `filter` calls change what
        // the caller holds.
        return list
    }

    /**
     * Looks up the row's views once, and needs the inflated layout to contain the ids text,
     * checkbox and mainLayout.
     */
    class TeacherHolder : RecyclerView.ViewHolder {
        var tv_name: TextView
        var checkBox: CheckBox
        var mainLayout: LinearLayout

        constructor(itemView: View) : super(itemView) {
            tv_name = itemView.findViewById(R.id.text)
            checkBox = itemView.findViewById(R.id.checkbox)
            mainLayout = itemView.findViewById(R.id.mainLayout)
        }
    }

    /**
     * An empty query restores all rows from `list1`. Otherwise only rows whose lowercased name
     * contains the lowercased query are kept; for example, "an" keeps "Anita" and "Joanne".
     * Selection flags live on the shared objects, so they survive filtering.
     */
    fun filter(charText: String) {
        var charText = charText
        charText = charText.lowercase(Locale.getDefault())
        list.clear()
        try {
            if (charText.length == 0) {
                list.addAll(list1)
            } else {
                for (teacher in list1) {
                    // A null fullName matches no search.
                    if (teacher.fullName.orEmpty().lowercase(Locale.getDefault()).contains(charText)) {
                        list.add(teacher)
                    }
                }
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            list.clear()
            if (charText.length == 0) {
                list.addAll(list1)
            } else {
                for (teacher in list1) {
                    if (teacher.fullName.orEmpty().lowercase(Locale.getDefault()).contains(charText)) {
                        list.add(teacher)
                    }
                }
            }
            notifyDataSetChanged()
            e.printStackTrace()
        }
    }
}
