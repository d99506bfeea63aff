/*
 * Shows a checkable list of classes in a RecyclerView and reports the chosen classes to
 * Fragment_Compose through pojosubject("class", ...). Two lists hold the same Classes objects.
 * list is what is shown and is cut down by filter, while list1 keeps every class so that
 * selections hidden by a search still count. With communication_type "1" only one class is picked
 * at a time, tracked by selectedPosition and selectedClass. With "2", "3" or "4" any number are
 * picked through each item's isSelected flag, and each report joins
 * "classId|className|classGroupId|classGroupName" entries and the names with commas.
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
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.Classes

import java.util.Locale

class ClassListAdapter_Re (context: Context?, list: MutableList<Classes>,communication_type:String,fragmentCompose: Fragment_Compose) : RecyclerView.Adapter<ClassListAdapter_Re.ClassHolder>() {

    var context:Context?
    var list: ArrayList<Classes> = ArrayList()
    /**
     * Filled in init with the starting items; these are the same objects as in list, so an
     * isSelected change made through list shows here too.
     */
    var list1: MutableList<Classes> = ArrayList()
    var isselected = false
    /**
     * Gets a Classes(true) or Classes(false) marker inserted at a row's index by checkCheckBox.
     */
    private val mSelectedItemsIds: ArrayList<Classes> = ArrayList()
    var str_name: String? = null
    var fragmentCompose:Fragment_Compose
    var communication_type:String
    /**
     * Row in list of the single pick for type "1", or -1 when nothing is picked.
     */
    private var selectedPosition = -1
    /**
     * The class at selectedPosition, so that filter() can find its row in the new list.
     */
    private var selectedClass: Classes? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        return ClassHolder(view)
    }
    //constructor
    init{
        this.context = context
        // The list passed in must be an ArrayList or this cast throws; the adapter then shows and
        // filters that same object, so filter also changes the caller's list.
        this@ClassListAdapter_Re.list = list as ArrayList<Classes>
        list1.addAll(list)
        this.communication_type=communication_type
        this.fragmentCompose=fragmentCompose
    }
    override fun onBindViewHolder(holder: ClassHolder, position: Int) {
        val classItem: Classes = list[position]
        holder.checkBox.setText(classItem.className)
        // Every item's isSelected must be non-null here, or the !! throws.
        holder.checkBox.setChecked(classItem.isSelected!!)
        // The tag carries this row's item so the click handler can update the Classes behind the
        // checkbox.
        holder.checkBox.setTag(list[position])

        // Light blue marks the picked row and white the rest; for type "1" the marked row is the
        // one at selectedPosition.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(Color.parseColor("#cfdff3"))
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        // In type "1" the checkbox follows selectedPosition rather than isSelected, so after a
        // rebind only one row shows as checked.
        if(communication_type.equals("1"))
        {
            if (position == selectedPosition) {
                holder.checkBox.isChecked = true
            } else {
                holder.checkBox.isChecked = false
            }
        }
        else if(communication_type.equals("2") || communication_type.equals("3") || communication_type.equals("4")){
            // Each bind in types 2 to 4 recomputes and reports the whole selection, so scrolling
            // and notifyDataSetChanged also call pojosubject.
            perform_onclick_operations(holder, position, classItem)

        }


        // The listener uses the position from this bind; every selection change calls
        // notifyDataSetChanged, which rebinds the rows.
        holder.checkBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if(communication_type.equals("1")){
                    var classname = ""
                    var classes = ""
                    if (holder.checkBox.isChecked) {
                        selectedPosition = position
                        selectedClass = list[position]
                        holder.itemView.setBackgroundColor(Color.parseColor("#cfdff3"))
                        val checkbox: Classes = holder.checkBox.tag as Classes
                        checkbox.isSelected = holder.checkBox.isChecked
                        list[selectedPosition]
                            .isSelected = holder.checkBox.isChecked
                        classes += list[selectedPosition].classId.toString()+"|"+list[selectedPosition].className.toString()+"|"+list[selectedPosition].classGroupId+"|"+list[selectedPosition].classGroupName

                        classname += list[selectedPosition].className
                    } else {
                        selectedPosition = -1
                        selectedClass = null
                        classes = ""
                        classname = ""
                    }
                    // Rebinding every row unchecks the earlier pick, since bind checks only
                    // position == selectedPosition.
                    notifyDataSetChanged()

                    // Unchecking sends empty strings. Picking class 5 "7A" in group 1 "G" sends
                    // "5|7A|1|G" and "7A".
                    fragmentCompose.pojosubject("class",classes,classname)
                }
                else if(communication_type.equals("2") || communication_type.equals("3") || communication_type.equals("4")){
                    val checkbox: Classes = holder.checkBox.tag as Classes
                    checkbox.isSelected = holder.checkBox.isChecked
                    list[position]
                        .isSelected = holder.checkBox.isChecked
                    var classname = ""
                    var classes = ""
                    // list1, so that selected classes a search hides are kept.
                    for (i in list1.indices) {
                        if (list1[i].isSelected == true) {
                            holder.itemView.setBackgroundColor(Color.parseColor("#cfdff3"))
                            classes += ","+list1[i].classId.toString()+"|"+list1[i].className.toString()+"|"+list1[i].classGroupId+"|"+list1[i].classGroupName

                            classname += ","+ list1[i].className
                        }
                    }
                    if (!holder.checkBox.isChecked) holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
                    // Every entry starts with a comma. With nothing selected both strings are
                    // empty and go out as they are. Any selected class makes classes longer than
                    // two characters, so the first comma is cut off: ",5|7A|1|G,6|7B|1|G" becomes
                    // "5|7A|1|G,6|7B|1|G" and the names become "7A,7B".
                    if(classes.length<=2 && classname.length<=2){

                        fragmentCompose.pojosubject("class",classes,classname)

                    }
                    else
                    {
                        var classes1= classes.substring(1,classes.length)
                        var classname1=classname.substring(1,classname.length)
                        fragmentCompose.pojosubject("class",classes1,classname1)

                    }

                }


            }




        })
    }

    /**
     * Sets the row colour and the item's flag from classItem.isSelected, then reports the full
     * selection the same way the click handler does. A null isSelected matches neither branch, so
     * the row keeps its colour and the flag stays as it was.
     */
    private fun perform_onclick_operations(holder: ClassHolder, position: Int, classItem: Classes) {
        var classname = ""
        var classes = ""
        if (classItem.isSelected == true) {
            holder.itemView.setBackgroundColor(Color.parseColor("#cfdff3"))
            val checkbox: Classes = holder.checkBox.tag as Classes
            checkbox.isSelected = true
            list[position].isSelected = true


        }
        else{
            if (classItem.isSelected == false) {
                holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
                val checkbox: Classes = holder.checkBox.tag as Classes
                checkbox.isSelected = false
                list[position].isSelected = false

            }
        }
        // the value is every selected row's, whichever row is being bound, shown or hidden by a search
        for (i in list1.indices) {
            if (list1[i].isSelected == true) {
                classes += ","+list1[i].classId.toString()+"|"+list1[i].className.toString()+"|"+list1[i].classGroupId+"|"+list1[i].classGroupName

                classname += ","+ list1[i].className
            }
        }
        // Same trimming as in the click handler: empty strings pass unchanged, otherwise the first
        // comma is dropped.
        if(classes.length<=2 && classname.length<=2){
            fragmentCompose.pojosubject("class",classes,classname)
        }
        else{
            var classes1= classes.substring(1,classes.length)
            var classname1=classname.substring(1,classname.length)
            fragmentCompose.pojosubject("class",classes1,classname1)

        }



    }


    /**
     * position must not be past the end of mSelectedItemsIds for add, or it throws; removeAt only
     * takes an entry that is there (a select-all under a search adds fewer). Any other mix of value
     * and isChecked only rebinds.
     */
    fun checkCheckBox(position: Int, value: Boolean, isChecked: Boolean, str_name: String?,
    ) {
        this.str_name = str_name
        // Only true/true selects and only false/false clears; the item's flag is set through list,
        // so the index is a shown row.
        if (value && (isChecked)) {
            isselected = true
            mSelectedItemsIds.add(position, Classes(true))
            list[position].isSelected = true
        } else if ((!value) && (!isChecked)) {
            isselected = false
            if (position < mSelectedItemsIds.size) mSelectedItemsIds.removeAt(position)
            mSelectedItemsIds.add(position, Classes(false))
            list[position].isSelected = false
        }
        // The rebind also re-reports the selection for types 2 to 4 through
        // perform_onclick_operations.
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        // Counts the shown rows, which after a search can be fewer than list1 holds.
        return list.size
    }

    /**
     * Looks up the text view and checkbox of spinner_item once for each row view.
     */
    class ClassHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView
        var checkBox: CheckBox

        init {
            tv_name = itemView.findViewById(R.id.text)
            checkBox = itemView.findViewById(R.id.checkbox)

        }
    }

    /**
     * Returns the shown list itself, so its contents follow the current search.
     */
    val list_2: MutableList<Classes>
        get() {
            return list
        }

    /**
     * Rebuilds list from list1 by a case-insensitive substring match on className. The query "7a"
     * keeps "7A" and "17A" and drops "8B", and if the picked class moves from row 3 to row 0,
     * selectedPosition becomes 0.
     */
    fun filter(charText: String) {
        var charText = charText
        charText = charText.lowercase(Locale.getDefault())
        // list1 keeps every class, so clearing list here loses nothing and an empty query brings
        // the full list back.
        list.clear()

        try{
            if (charText.isEmpty()) {
                list.addAll(list1)
            } else {
                for (classItem in list1) {
                    // A null className matches no search.
                    if (classItem.className.orEmpty().lowercase(Locale.getDefault()).contains(charText)) {
                        list.add(classItem)
                    }
                }
            }
            notifyDataSetChanged()
        }
        catch (e:Exception){
            // If the first pass throws, list is cleared and filled again the same way before the
            // stack trace is printed.
            list.clear()
            if (charText.isEmpty()) {
                list.addAll(list1)
            } else {
                for (classItem in list1) {
                    if (classItem.className.orEmpty().lowercase(Locale.getDefault()).contains(charText)) {
                        list.add(classItem)
                    }
                }
            }
            notifyDataSetChanged()
            e.printStackTrace()
        }
        // selectedPosition indexes list: the picked class's new row, or -1 while a search hides it
        selectedPosition = selectedClass?.let { list.indexOf(it) } ?: -1

    }
}
