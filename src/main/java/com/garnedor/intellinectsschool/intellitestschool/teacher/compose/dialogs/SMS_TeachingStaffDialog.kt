/*
 * Shows a centered dialog with no title that cannot be closed by tapping outside, listing teaching
 * staff from msglist in a RecyclerView through SMS_TeachingStaffAdapter_Re. createDialog builds
 * and shows the dialog, then looks up its views and sets their visibility from the list size. For
 * communication types "1" to "4", a select-all checkbox pushes its state to every row through the
 * adapter. Search text filters the adapter. Cancel dismisses the dialog and reports back to the
 * fragment through pojosubject; OK only dismisses it.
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
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.TeachersList

import java.util.ArrayList

/**
 * The adapter receives this same msglist reference, so the select-all loop and the adapter both
 * work on the same positions.
 */
class SMS_TeachingStaffDialog(var fragmentCompose: Fragment_Compose, var msglist: ArrayList<TeachersList>, var communication_type: String) {


    /**
     * Every view field stays null until createDialog runs, so nothing may read them before that
     * call.
     */
    var alertDialog: Dialog? = null

    // Setting Dialog Title
    var txt_heading: TextView? = null

    var checkbox_all: CheckBox? = null
    var inputSearch: EditText? = null
    var txt_validation: TextView? = null
    var layout_search: LinearLayout? = null
    var btn_cancel: TextView? = null
    var btn_ok: Button? = null

    var box_list: RecyclerView? = null
    var teachingStaffAdapter: SMS_TeachingStaffAdapter_Re? = null


    fun createDialog() {
        // The !! throws if the fragment has no context, for example when it is not attached.
        alertDialog = Dialog(fragmentCompose.context!!)
        alertDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog!!.setContentView(R.layout.layout_spinnerlist_recycler)
        alertDialog!!.window!!.setGravity(Gravity.CENTER)
        alertDialog!!.window!!
                .setBackgroundDrawableResource(R.drawable.dialog_background)

        alertDialog!!.setCanceledOnTouchOutside(false)
        // Showing Alert Message
        alertDialog!!.show()
        //*************find by id************************************
        box_list = alertDialog!!.findViewById<View>(R.id.box_list) as RecyclerView
        layout_search = alertDialog!!.findViewById<View>(R.id.layout_search) as LinearLayout
        txt_validation = alertDialog!!.findViewById<View>(R.id.txt_validation) as TextView

        if (msglist != null) {
            // With 0 staff, the "not assigned" message replaces the list; with 5, the list shows
            // and search stays hidden.
            if (msglist.size > 0) {
                txt_validation!!.visibility = View.GONE
                box_list!!.visibility = View.VISIBLE
            } else {
                txt_validation!!.text = "Teachers not Assign"
                txt_validation!!.visibility = View.VISIBLE
                box_list!!.visibility = View.GONE

            }
            // The test is strictly greater, so exactly 10 staff still hides search while 11 shows
            // it.
            if (msglist.size > 10) { // long list: show the search field
                layout_search!!.visibility = View.VISIBLE

            } else {
                layout_search!!.visibility = View.GONE

            }
        }


        txt_heading = alertDialog!!.findViewById<View>(R.id.txt_heading) as TextView
        btn_cancel = alertDialog!!.findViewById<View>(R.id.btn_cancel) as TextView
        checkbox_all = alertDialog!!.findViewById<View>(R.id.checkbox_all) as CheckBox
        inputSearch = alertDialog!!.findViewById<View>(R.id.inputSearch) as EditText
        btn_ok = alertDialog!!.findViewById<View>(R.id.btn_ok) as Button
        box_list!!.layoutManager = LinearLayoutManager(fragmentCompose.context)
        txt_heading!!.text = "Select TeachingStaff"
        teachingStaffAdapter =
            SMS_TeachingStaffAdapter_Re(fragmentCompose.context, msglist, fragmentCompose, communication_type)
        box_list!!.adapter = teachingStaffAdapter



        // For any other type, the checkbox keeps its layout visibility and gets no listener.
        if (communication_type == "1" || communication_type == "2" || communication_type == "3" || communication_type == "4") {
            checkbox_all!!.visibility = View.VISIBLE
            checkbox_all!!.setOnCheckedChangeListener { buttonView, isChecked ->
                if (checkbox_all!!.isChecked) {
                    for (i in msglist.indices) {
                        teachingStaffAdapter!!.checkCheckBox(i, true, isChecked,"DESELECT ALL")
                    }
                } else {
                    for (i in msglist.indices) {
                        teachingStaffAdapter!!.checkCheckBox(i, false, isChecked,"SELECT ALL")
                    }
                }
            }

        }

        // OK sends nothing back, because row selections are handled inside the adapter.
        btn_ok!!.setOnClickListener { alertDialog!!.dismiss() }
        btn_cancel!!.setOnClickListener {
            alertDialog!!.dismiss()
            // Cancel sends this key and the default heading, with an empty middle value, to the
            // fragment.
            fragmentCompose!!.pojosubject("SMSTeachingStaff","","Select TeachingStaff")


        }

        inputSearch!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) { // When user changed the Text
                // The query is lowercased before filtering, and notifyDataSetChanged then redraws
                // the list.
                teachingStaffAdapter!!.filter(cs.toString().toLowerCase())
                teachingStaffAdapter!!.notifyDataSetChanged()
            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            override fun afterTextChanged(arg0: Editable) {}
        })
    }
}
