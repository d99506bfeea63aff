/*
 * Builds and shows a dialog that lets the compose fragment pick classes from a RecyclerView, where
 * ClassListAdapter_Re holds the per-row check state. createDialog must run before any view field
 * is read, because it sets the content, finds every view and wires the listeners, and those fields
 * stay null until then. The communication_type string decides whether a select-all checkbox is
 * offered. The search field passes lowercase text to the adapter's filter, and cancelling sends an
 * empty selection back to the fragment through pojosubject.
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
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.FragmentDraftSend
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.Fragment_Compose
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.Classes

/**
 * The frag parameter is accepted but not kept as a property, and communication_type is compared
 * against "1" to "4" when the dialog is built.
 */
class ClassDialog(var fragmentCompose: Fragment_Compose, frag: FragmentDraftSend?, var classlist: ArrayList<Classes>, var communication_type:String) {
    var alertDialog: Dialog? = null
    var box_list: RecyclerView? = null
    var btn_ok: Button? = null
    var btn_cancel: TextView? = null
    var txt_heading: TextView? = null
    var txt_validation: TextView? = null
    var inputSearch: EditText? = null
    var classListAdapter: ClassListAdapter_Re? = null
    var old_selected_classes: String = ""
    var checkbox_all: CheckBox? = null
    var layout_search: LinearLayout? = null
    var layout_main: LinearLayout? = null



    fun createDialog() {
        // requireContext throws if the fragment is not attached, so the dialog can only be built
        // while it is.
        alertDialog = Dialog(fragmentCompose.requireContext())
        alertDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog!!.setContentView(R.layout.layout_spinnerlist_recycler)
        alertDialog!!.window!!.setGravity(Gravity.CENTER)
        alertDialog!!.window!!.setBackgroundDrawableResource(R.drawable.dialog_background)
        alertDialog!!.setCanceledOnTouchOutside(false)
        alertDialog!!.show()

        // The lookups after show still find the views because setContentView has already put the
        // layout into the dialog.
        box_list = alertDialog!!.findViewById<RecyclerView>(R.id.box_list)
        layout_search = alertDialog!!.findViewById<LinearLayout>(R.id.layout_search)
        txt_validation = alertDialog!!.findViewById<TextView>(R.id.txt_validation)
        if (classlist != null) {
            // The list size picks the layout: 0 hides the list and shows the "Classes Not Assign"
            // text, 3 shows the list without search, and 11 shows the list with search.
            if (classlist!!.size > 0) {
                txt_validation!!.setVisibility(View.GONE)
                box_list!!.setVisibility(View.VISIBLE)
            } else {
                txt_validation!!.setText("Classes Not Assign")
                txt_validation!!.setVisibility(View.VISIBLE)
                box_list!!.setVisibility(View.GONE)
            }
            // The search box is only shown for long class lists
            if (classlist!!.size > 10) {
                layout_search!!.setVisibility(View.VISIBLE)
            } else {
                layout_search!!.setVisibility(View.GONE)
            }
        }
        txt_heading = alertDialog!!.findViewById<TextView>(R.id.txt_heading)
        checkbox_all = alertDialog!!.findViewById<CheckBox>(R.id.checkbox_all)
        inputSearch = alertDialog!!.findViewById<EditText>(R.id.inputSearch)
        btn_ok = alertDialog!!.findViewById<Button>(R.id.btn_ok)
        btn_cancel = alertDialog!!.findViewById<TextView>(R.id.btn_cancel)
        box_list!!.setLayoutManager(LinearLayoutManager(fragmentCompose.getContext()))

        txt_heading!!.setText("Select Class")
        classListAdapter = ClassListAdapter_Re(fragmentCompose.getContext(), classlist, communication_type,fragmentCompose)
        box_list!!.setAdapter(classListAdapter)
        // Type "1" hides select-all but keeps its space, types "2" to "4" show it with a listener,
        // and any other value leaves it as the layout set it.
        if (communication_type == "1") {
            checkbox_all!!.setVisibility(View.INVISIBLE)
        } else if (communication_type == "2" || communication_type == "3"||communication_type=="4") {
            checkbox_all!!.setVisibility(View.VISIBLE)
            // Each toggle pushes one state to every index of the full classlist, not just the rows
            // left by filtering, along with a label string that differs by direction.
            checkbox_all!!.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { arg0, onCheck ->
                if (checkbox_all!!.isChecked()) {
                    for (i in classlist.indices) {
                        classListAdapter!!.checkCheckBox(i, true, onCheck,"DESELECT ALL")
                    }
                } else {
                    for (i in classlist.indices) {
                        classListAdapter!!.checkCheckBox(i, false, onCheck,"SELECT ALL")
                    }
                }
            })
        }


        btn_ok!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // OK only closes the dialog, so the selection is whatever the adapter recorded
                // while it was open.
                alertDialog!!.dismiss()
            }
        })

        btn_cancel!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                alertDialog!!.dismiss()
                // Cancel resets the fragment's class choice to an empty value with the "Select
                // Class" prompt after the dialog is gone.
                fragmentCompose.pojosubject("class", "", "Select Class")
            }
        })

        inputSearch!!.addTextChangedListener(object : TextWatcher {


            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // When user changed the Text
                classListAdapter!!.filter(cs.toString().toLowerCase())

                // The full refresh makes the list redraw from whatever rows the filter left in the
                // adapter.
                classListAdapter!!.notifyDataSetChanged()
            }

            override fun afterTextChanged(arg0: Editable) {}
        })
    }


}
