/*
 * Binds a list of students to checkbox rows and keeps the compose fragment told which students are
 * ticked. The adapter holds two lists. One is list, the rows on screen, which filter rebuilds from
 * list1, the full roster taken at construction. Because both lists hold the same StudentList
 * objects, a tick made under a search stays on the student in list1. Each click, and for
 * communication types "1" to "4" each bind, walks list1 and sends comma-joined selections to
 * Fragment_Compose.pojosubject under the key "SMSstudent".
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.Fragment_Compose
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.StudentList

import java.util.Locale

class StudentListAdapter_Re(var context: Context?, list: List<StudentList>,fragmentCompose:Fragment_Compose,communication_type:String) : RecyclerView.Adapter<StudentListAdapter_Re.StudentHolder>() {
    private var selectedPosition = -1
    var str_name:String?=null
    var fragmentCompose:Fragment_Compose
    var isselected=false
    var list:ArrayList<StudentList>
    var communication_type:String?
    var list1:List<StudentList>

    init {
        // The cast does not copy, so the caller's list is the one filter clears and refills; a
        // list that is not an ArrayList makes construction throw ClassCastException.
        this.list=list as ArrayList<StudentList>
        // This shallow copy fixes the full roster for filtering while sharing each student object,
        // so an isSelected flag set through either list is seen in both.
        list1=ArrayList(list)
        this.communication_type=communication_type
        this.fragmentCompose=fragmentCompose
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        return StudentHolder(view)
    }

    override fun onBindViewHolder(holder: StudentHolder, position: Int) {
        val student:StudentList=list.get(position)
        holder.checkBox.text=student.studentFName+" "+student.studentLName
        holder.checkBox.isChecked=student.isSelected
        // The tag carries the bound student, so the click listener reads back this row's own
        // object.
        holder.checkBox.tag=list.get(position)
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(Color.parseColor("#cfdff3"))
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        // For any other communication type, the fragment hears about the selection only when a box
        // is clicked; a null type matches none of these.
        if(communication_type.equals("1") || communication_type.equals("2") || communication_type.equals("3") || communication_type.equals("4")){
            perform_onclick_operations(holder, position,student)
        }

        holder.checkBox.setOnClickListener {
            val taggedStudent: StudentList = holder.checkBox.tag as StudentList
            taggedStudent.isSelected = holder.checkBox.isChecked
            list[position].isSelected=holder.checkBox.isChecked
            // Collect "name|id" and plain name lists of all selected students for the compose screen
            var str_names=""
            var str_names1=""
            var i=0
            // The loop walks the unfiltered list1, so selected students hidden by a filter are
            // kept in both strings.
            var size=list1.size-1
            while (i<=size){
                if (list1[i].isSelected){
                    holder.itemView.setBackgroundColor(Color.parseColor("#cfdff3"))
                    str_names=str_names+","+list1[i].studentFName+" "+list1[i].studentLName+"|"+list1[i].intellinectid
                    str_names1=str_names1+","+list1[i].studentFName+" "+list1[i].studentLName+""
                }
                i++
            }
            if (!holder.checkBox.isChecked) holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
            // Each entry starts with a comma, so dropping the first character gives the joined
            // list. For example, ticking Ana Ruiz (id 7) and Li Chen (id 9) yields "Ana Ruiz|7,Li
            // Chen|9" and "Ana Ruiz,Li Chen". With nothing ticked, both strings are empty and are
            // sent as they are.
            if (str_names.length>2 || str_names1.length>2){
                var str_items_center=str_names.substring(1, str_names.length).toString()
                var str_items_name_center=str_names1.substring(1, str_names1.length).toString()
                fragmentCompose.pojosubject("SMSstudent",str_items_center,str_items_name_center)
            }
            else{
                fragmentCompose.pojosubject("SMSstudent",str_names,str_names1)
            }
        }
    }

    /**
     * Reapplies the student's stored flag to the row colour and rebuilds the same two strings the
     * click listener builds, so binding a row also refreshes the selection the fragment holds.
     */
    private fun perform_onclick_operations(holder: StudentHolder, position: Int,student:StudentList) {
        val taggedStudent: StudentList = holder.checkBox.tag as StudentList
        var str_names=""
        var str_names1=""
        if (student.isSelected){
            holder.itemView.setBackgroundColor(Color.parseColor("#cfdff3"))
            taggedStudent.isSelected = true
            list[position].isSelected=true
        }
        else if (!student.isSelected){
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
            taggedStudent.isSelected = false
            list[position].isSelected=false
        }
        // the value is every selected row's, whichever row is being bound, shown or hidden by a search
        var i=0
        var size=list1.size-1
        while (i<=size){
            if (list1[i].isSelected){
                str_names=str_names+","+list1[i].studentFName+" "+list1[i].studentLName+"|"+list1[i].intellinectid
                str_names1=str_names1+","+list1[i].studentFName+" "+list1[i].studentLName+""
            }
            i++
        }

        // This is the same leading-comma strip as in the click listener, with the same empty case.
        if (str_names.length>2 || str_names1.length>2){
            var str_items_center=str_names.substring(1, str_names.length).toString()
            var str_items_name_center=str_names1.substring(1, str_names1.length).toString()
            fragmentCompose.pojosubject("SMSstudent",str_items_center,str_items_name_center)
        }
        else{
            fragmentCompose.pojosubject("SMSstudent",str_names,str_names1)
        }
    }


    /**
     * Only the pairs (true, true) and (false, false) change anything, but any mix still refreshes
     * every row. mSelectedItemsIds.add at an index throws IndexOutOfBoundsException if position is
     * past its end, so ticking calls must run from position 0 upward. str_name is only stored
     * here.
     */
    fun checkCheckBox(position: Int, value: Boolean, isChecked: Boolean, str_name: String?) {
        this.str_name=str_name
        if(value && isChecked){
            isselected=true
            mSelectedItemsIds.add(position,StudentList(true))
            list[position].isSelected=true
        }
        else if(!value && !isChecked){
            isselected=false
            // Removing and then adding at the same index replaces the entry at that position; a
            // select-all under a search may have added fewer, so past them it only adds.
            if (position < mSelectedItemsIds.size) mSelectedItemsIds.removeAt(position)
            mSelectedItemsIds.add(position,StudentList(false))
            list[position].isSelected=false
        }
        notifyDataSetChanged()
    }
    /**
     * Grows by one entry for each ticking call, holding a selected or unselected StudentList at
     * that call's position.
     */
    private val mSelectedItemsIds = ArrayList<StudentList>()

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Gives callers the rows currently on screen, which after filter is only the matching subset.
     */
    val list_2: List<StudentList>
    get() = list

    /**
     * Each row comes from R.layout.spinner_item; the checkbox text, not tv_name, carries the
     * student's name.
     */
    class StudentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: CheckBox
        var tv_name: TextView
        init {
            tv_name=itemView.findViewById(R.id.text)
            checkBox = itemView.findViewById<View>(R.id.checkbox) as CheckBox
        }
    }
    /**
     * Lowercases the query with the default locale and keeps students whose first or last name
     * contains it, treating a null name as empty. For example, "an" keeps both "Ana" and "Dan". An
     * empty query restores the whole roster.
     */
    fun filter(charText: String) {
        var text = charText
        text = text.lowercase(Locale.getDefault())
        list.clear()
        try {
            if (text.length == 0) {
                list.addAll(list1)
            } else {
                for (student in list1) {
                    if (student.studentFName.orEmpty().lowercase(Locale.getDefault()).contains(text) ||
                        (student.studentLName.orEmpty().lowercase(Locale.getDefault()).contains(text) )) {
                        list.add(student)
                    }
                }
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            list.clear()
            if (text.length == 0) {
                list.addAll(list1)
            } else {
                for (student in list1) {
                    if (student.studentFName.orEmpty().lowercase(Locale.getDefault()).contains(text) ||
                        (student.studentLName.orEmpty().lowercase(Locale.getDefault()).contains(text) )) {
                        list.add(student)
                    }
                }
            }
            notifyDataSetChanged()
            e.printStackTrace()
        }
    }


}
