/*
 * Builds and shows a modal student-picker dialog using the context of a FragmentDraftSend. The
 * constructor stores the student list and communication type. createDialog then turns a
 * comma-separated string of earlier selections into listData, shows or hides the empty message and
 * the search row depending on list size, and hands everything to an HMCStudentListAdapter. The
 * select-all box and search field act through that adapter, and both buttons only dismiss the
 * dialog. Every view field stays null until createDialog runs.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.FragmentDraftSend
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.Fragment_Compose
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.StudentList

import org.json.JSONArray

class HMCStudentDialogDraft(frag: Fragment_Compose?, fragmentCompose: FragmentDraftSend?, studentLists: ArrayList<StudentList>, communication_type: String) {
    var communication_type: String? = ""
    var old_selected_studentsMsg: String? = ""

    var rtn1=0
    /**
     * Holds the earlier selections parsed by createDialog, one name per entry; this same list
     * object is passed to the adapter.
     */
    var listData = ArrayList<String>()
    var fragmentCompose: FragmentDraftSend
    var studentLists: ArrayList<StudentList>
    var txt_heading: TextView? = null
    var search: EditText? = null
    var box_list: RecyclerView? = null
    var btn_ok: Button? = null
    var txt_validation: TextView? = null
    var btn_cancel: TextView? = null
    var alertDialog: Dialog? = null
    var studentListAdapter: HMCStudentListAdapter? = null
    var checkbox_all: CheckBox? = null
    var layout_search: LinearLayout? = null

    /**
     * The frag argument is not stored; fragmentCompose must be non-null or the !! throws
     * NullPointerException.
     */
    init {
        this.fragmentCompose = fragmentCompose!!
        this.studentLists = studentLists
        this.communication_type = communication_type


    }

    /**
     * The view lookups below must come after setContentView, because before it the dialog has no
     * layout to search.
     */
    fun createDialog(old_selected_studentsMsg1: String?) {
        alertDialog = Dialog(fragmentCompose.requireContext())
        alertDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog!!.setContentView(R.layout.layout_spinnerlist_recycler)
        alertDialog!!.window!!.setGravity(Gravity.CENTER)
        alertDialog!!.window!!.setBackgroundDrawableResource(R.drawable.dialog_background)
        alertDialog!!.setCanceledOnTouchOutside(false)
        alertDialog!!.show()


        box_list=alertDialog!!.findViewById<View>(R.id.box_list) as RecyclerView
        layout_search=alertDialog!!.findViewById<View>(R.id.layout_search) as LinearLayout
        txt_validation=alertDialog!!.findViewById<View>(R.id.txt_validation) as TextView
        // With a null argument, old_selected_studentsMsg and listData keep whatever earlier calls
        // left, starting from "" and an empty list.
        if (old_selected_studentsMsg1 !=null) {
            // Normalises separators so "Asha, Ben,Cal" becomes "Asha,Ben,Cal" and splits into
            // three names with no leading spaces.
            old_selected_studentsMsg = old_selected_studentsMsg1.replace(", ", ",")
            val students = old_selected_studentsMsg!!.split(",")
            val jsonArray = JSONArray()
            for (i in students.indices) {
                // Formatting with "%s" returns the name unchanged, and the JSONArray round trip
                // below yields the same strings in the same order.
                val values = String.format(
                    "%s",
                    students[i]
                )
                jsonArray.put(values)
            }
            // Clearing first keeps a repeated call from appending duplicates to names left from an
            // earlier one.
            listData.clear()
            for (i in 0 until jsonArray.length()) {
                listData.add(jsonArray[i].toString())
            }
            Log.e("TAG", "students:::$listData")

        }

        if (studentLists!=null){
            // An empty list hides the RecyclerView and shows a text message in its place.
            if (studentLists.size>0){

                txt_validation!!.visibility=View.GONE
                box_list!!.visibility=View.VISIBLE
            }
            else{

                txt_validation!!.text="Students not Assign"
                txt_validation!!.visibility=View.VISIBLE
                box_list!!.visibility=View.GONE
            }

            // Search is offered only above ten students, so eleven students show it and ten do
            // not.
            if (studentLists.size>10){
                layout_search!!.visibility=View.VISIBLE
            }else{
                layout_search!!.visibility=View.GONE
            }

        }

        txt_heading=alertDialog!!.findViewById<View>(R.id.txt_heading) as TextView
        btn_cancel=alertDialog!!.findViewById<View>(R.id.btn_cancel) as TextView
        checkbox_all=alertDialog!!.findViewById<View>(R.id.checkbox_all) as CheckBox
        search=alertDialog!!.findViewById<View>(R.id.inputSearch) as EditText
        btn_ok=alertDialog!!.findViewById<View>(R.id.btn_ok) as Button
        box_list!!.layoutManager= LinearLayoutManager(fragmentCompose.context)
        txt_heading!!.text="Select Student"
        // The adapter receives the fragment, the type and the normalised earlier selections, and
        // the !! calls require the type and the message to be non-null.
        studentListAdapter = HMCStudentListAdapter(fragmentCompose.context,studentLists,fragmentCompose,communication_type!!,old_selected_studentsMsg!!,listData)
        box_list!!.adapter = studentListAdapter

        // ==== SELECT ALL IS ONLY OFFERED FOR COMMUNICATION TYPES 1 TO 4 ===============================
        if (communication_type=="1"||communication_type=="2"||communication_type=="3"||communication_type=="4") {

            checkbox_all!!.visibility=View.VISIBLE
            // For each index in studentLists, this passes the new checked state together with a
            // label to the adapter: true with "DESELECT ALL" when checked, false with "SELECT ALL"
            // when cleared.
            checkbox_all!!.setOnCheckedChangeListener { buttonView, isChecked ->

                if (checkbox_all!!.isChecked){

                    for (setStudent in studentLists.indices) {

                            studentListAdapter!!.checkCheckBox(setStudent, true, isChecked, "DESELECT ALL")
                    }
                }
                else{
                    for (setStudent in studentLists.indices) {
                        studentListAdapter!!.checkCheckBox(setStudent, false, isChecked, "SELECT ALL")
                    }
                }

            }

        }

        // ====================================================== OK CLICK =======================================================================

        btn_ok!!.setOnClickListener{
            // Selections are not read here; whatever the adapter or fragment recorded during
            // clicks is what remains.
            alertDialog!!.dismiss()
        }

        // ====================================================== CANCEL CLICK  =======================================================================

        btn_cancel!!.setOnClickListener{
            alertDialog!!.dismiss()
        }

        // ====================================================== TEXT CHANGE =======================================================================

        search!!.addTextChangedListener(object : TextWatcher
        {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
            {
                // Each keystroke filters the adapter by the whole current query and then forces a
                // full redraw.
                studentListAdapter!!.filter(s.toString())
                studentListAdapter!!.notifyDataSetChanged()
            }
        })
    }
}
