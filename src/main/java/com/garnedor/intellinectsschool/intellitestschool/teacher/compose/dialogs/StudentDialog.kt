/*
 * Shows a modal student picker for the compose screen, listing the given students in a
 * RecyclerView backed by StudentListAdapter_Re. The constructor only stores the fragment, list and
 * communication type, and createDialog must then be called to build and show the window and wire
 * its views. The layout adapts to list size: an empty-list message, a search field for long lists,
 * and a select-all checkbox only for certain communication types. Search text and select-all
 * toggles are forwarded to the adapter, while Cancel also calls back into the fragment.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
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
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.Fragment_Compose
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.StudentList

/**
 * The view fields stay null until createDialog assigns them, so they are only usable after that
 * call.
 */
class StudentDialog(fragmentCompose: Fragment_Compose, studentLists: ArrayList<StudentList>, communication_type: String) {
    var alertDialog: Dialog? = null
    var txt_heading: TextView? = null
    var txt_validation: TextView? = null
    var btn_cancel: TextView? = null
    var btn_ok: Button? = null
    var search: EditText? = null
    var box_list: androidx.recyclerview.widget.RecyclerView? = null
    var checkbox_all: CheckBox? = null
    var layout_search: LinearLayout? = null
    var studentListAdapter: StudentListAdapter_Re? = null
    var rtn1 = 0
    var fragmentCompose: Fragment_Compose
    var studentLists: ArrayList<StudentList>
    var communication_type:String?=""

    init {
        this.fragmentCompose = fragmentCompose
        this.studentLists = studentLists
        this.communication_type=communication_type
    }


    fun createDialog() {

        alertDialog = Dialog(fragmentCompose.requireContext())
        // Android requires FEATURE_NO_TITLE to be requested before setContentView, so this order
        // must be kept.
        alertDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog!!.setContentView(R.layout.layout_spinnerlist_recycler)
        val window = alertDialog!!.window!!
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawableResource(R.drawable.dialog_background)
        // Touches outside do not dismiss the dialog, so only the OK and Cancel buttons close it.
        alertDialog!!.setCanceledOnTouchOutside(false)
        alertDialog!!.show()
        box_list = alertDialog!!.findViewById(R.id.box_list) as RecyclerView
        layout_search = alertDialog!!.findViewById(R.id.layout_search) as LinearLayout
        txt_validation = alertDialog!!.findViewById(R.id.txt_validation) as TextView
        // With 0 students the list is hidden and the message shown; with 10 students the search
        // stays hidden, and with 11 it appears.
        if (studentLists != null) {
            if (studentLists!!.size > 0) {
                txt_validation!!.setVisibility(View.GONE)
                box_list!!.visibility = View.VISIBLE
            } else {
                txt_validation!!.text = "Students not Assign"
                txt_validation!!.setVisibility(View.VISIBLE)
                box_list!!.visibility = View.GONE
            }
            // The search field is only offered for longer lists
            if (studentLists!!.size > 10) {
                layout_search!!.visibility = View.VISIBLE
            } else layout_search!!.visibility = View.GONE
        }
        txt_heading = alertDialog!!.findViewById(R.id.txt_heading) as TextView

        btn_cancel = alertDialog!!.findViewById(R.id.btn_cancel) as TextView
        checkbox_all = alertDialog!!.findViewById(R.id.checkbox_all)!!
        search = alertDialog!!.findViewById(R.id.inputSearch)!!
        btn_ok = alertDialog!!.findViewById(R.id.btn_ok) as Button

        box_list!!.layoutManager = LinearLayoutManager(fragmentCompose.context)
        txt_heading!!.text = "Select Student"


        // The non-null assertion holds because the constructor only accepts a non-null String for
        // the communication type.
        studentListAdapter = StudentListAdapter_Re(fragmentCompose.context, studentLists, fragmentCompose, communication_type!!)
        box_list!!.adapter = studentListAdapter

        // Only types "1" through "4" show select-all and get a listener; for other types the
        // checkbox keeps whatever visibility the layout gives it.
        if (communication_type == "1" || communication_type == "2" || communication_type == "3" || communication_type == "4") {
            checkbox_all!!.visibility = View.VISIBLE
            // Each toggle walks every index of the full list. With 3 students, checking the box
            // calls checkCheckBox three times, each with true, true and "DESELECT ALL".
            checkbox_all!!.setOnCheckedChangeListener { buttonView, isChecked ->
                if (checkbox_all!!.isChecked) {
                    var i = 0
                    while (i < studentLists!!.size) {
                        studentListAdapter!!.checkCheckBox(i, true, isChecked, "DESELECT ALL")
                        i++
                    }
                } else {
                    var i = 0
                    while (i < studentLists!!.size) {
                        studentListAdapter!!.checkCheckBox(i, false, isChecked, "SELECT ALL")
                        i++
                    }
                }
            }
        }
        // OK only closes the dialog, while Cancel also notifies the fragment through pojosubject
        // with fixed arguments.
        btn_ok!!.setOnClickListener(View.OnClickListener { alertDialog!!.dismiss() })

        btn_cancel!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                alertDialog!!.dismiss()
                fragmentCompose.pojosubject("SMSstudent", "", "Select Student")
            }
        })

        search!!.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(arg0: Editable) {
            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            // Every edit passes the whole current text to the adapter's filter and then refreshes
            // the entire list.
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // When user changed the Text
                studentListAdapter!!.filter(cs.toString())
                studentListAdapter!!.notifyDataSetChanged()
            }
        })

    }
}
