/*
 * Builds and shows a centered, untitled dialog that lists the caller's subjects in a RecyclerView
 * backed by SubjectListAdapter_Re. createDialog loads the layout and chooses between the list and
 * an empty-state message. It shows a search box only for long lists, then wires the buttons and
 * search field. Typing filters the adapter and redraws it. OK only closes the dialog, while cancel
 * closes it and resets the subject on the compose fragment through pojosubject.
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
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.FragmentDraftSend
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.Fragment_Compose
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.SubjectList

class SubjectDialog(
    fragmentCompose: Fragment_Compose?,
    fragmentDraftSend: FragmentDraftSend?,
    var subjectLists: ArrayList<SubjectList>,
    communication_type: String
) {

    /**
     * The non-null assertion throws when the constructor receives a null compose fragment, so
     * callers must always pass one even though the parameter type allows null.
     */
    var fragmentCompose: Fragment_Compose = fragmentCompose!!
    var alertDialog: Dialog? = null
    var box_list: RecyclerView? = null
    var txt_heading: TextView? = null
    var btn_cancel: TextView? = null
    var checkbox_all: CheckBox? = null
    var btn_ok: Button? = null
    var search: EditText? = null
    var layout_search: LinearLayout? = null
    var txt_validation: TextView? = null
    var subjectListAdapter: SubjectListAdapter_Re? = null
    /**
     * Filled from the constructor argument in init; it decides whether the select-all listener is
     * attached and is passed on to the adapter.
     */
    var communication_type: String? = ""
    fun createDialog() {
        // Requires the compose fragment to have a context, so the dialog can only be created while
        // that fragment is attached.
        alertDialog = Dialog(fragmentCompose.context!!)
        alertDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog!!.setContentView(R.layout.layout_spinnerlist_recycler)
        alertDialog!!.window!!.setGravity(Gravity.CENTER)
        alertDialog!!.window!!.setBackgroundDrawableResource(R.drawable.dialog_background)
        alertDialog!!.setCanceledOnTouchOutside(false)
        // The dialog is shown before its views are looked up, so all the setup below runs on an
        // already visible dialog.
        alertDialog!!.show()
        box_list = alertDialog!!.findViewById<View>(R.id.box_list) as RecyclerView
        layout_search = alertDialog!!.findViewById<View>(R.id.layout_search) as LinearLayout
        txt_validation = alertDialog!!.findViewById<View>(R.id.txt_validation) as TextView
        if (subjectLists != null) {
            // An empty list hides the RecyclerView and shows the "Subjects not Assign" message
            // instead.
            if (subjectLists.size > 0) {
                txt_validation!!.setVisibility(View.GONE)
                box_list!!.setVisibility(View.VISIBLE)
            } else {
                txt_validation!!.text = "Subjects not Assign"
                txt_validation!!.setVisibility(View.VISIBLE)
                box_list!!.setVisibility(View.GONE)
            }
            // The search row appears only above ten subjects; for example, 11 subjects show it and
            // 10 hide it.
            if (subjectLists.size > 10) layout_search!!.setVisibility(View.VISIBLE) else layout_search!!.setVisibility(
                View.GONE
            )
        }
        txt_heading = alertDialog!!.findViewById<View>(R.id.txt_heading) as TextView
        btn_cancel = alertDialog!!.findViewById<View>(R.id.btn_cancel) as TextView
        checkbox_all = alertDialog!!.findViewById<View>(R.id.checkbox_all) as CheckBox
        search = alertDialog!!.findViewById<View>(R.id.inputSearch) as EditText
        btn_ok = alertDialog!!.findViewById<View>(R.id.btn_ok) as Button
        box_list!!.layoutManager = LinearLayoutManager(fragmentCompose.context)
        txt_heading!!.text = "Select Subject"
        subjectListAdapter = SubjectListAdapter_Re(
            fragmentCompose.context, subjectLists, fragmentCompose, communication_type!!
        )
        box_list!!.adapter = subjectListAdapter
        // For types "1" to "4" the select-all box is made INVISIBLE, so it still keeps its space,
        // yet it still gets a listener; other types get no listener at all.
        if (communication_type == "1" || communication_type == "2" || communication_type == "3" || communication_type == "4") {
            checkbox_all!!.setVisibility(View.INVISIBLE)
            // Checking the box calls checkCheckBox for every index with true and "DESELECT ALL",
            // and unchecking calls it with false and "SELECT ALL"; the loop covers the full
            // subjectLists, not a filtered view.
            checkbox_all!!.setOnCheckedChangeListener { buttonView, isChecked ->
                if (checkbox_all!!.isChecked) {
                    for (i in subjectLists.indices) {
                        subjectListAdapter!!.checkCheckBox(
                            i,
                            true,
                            isChecked,
                            "DESELECT ALL"
                        )
                    }
                } else {
                    for (i in subjectLists.indices) {
                        subjectListAdapter!!.checkCheckBox(
                            i,
                            false,
                            isChecked,
                            "SELECT ALL"
                        )
                    }
                }
            }
        }
        // OK only closes the dialog and sends nothing back to the fragment.
        btn_ok!!.setOnClickListener(View.OnClickListener { alertDialog!!.dismiss() })
        btn_cancel!!.setOnClickListener(View.OnClickListener {
            alertDialog!!.dismiss()
            // Cancel resets the fragment's subject to an empty value with the "Select subject"
            // prompt.
            fragmentCompose.pojosubject("subject", "", "Select subject")
        })
        search!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Each text change filters the adapter by the whole current text and then forces a
            // full redraw.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                subjectListAdapter!!.filter(charSequence.toString())
                subjectListAdapter!!.notifyDataSetChanged()
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * init runs after the property initializers, so the constructor value replaces the field's
     * empty-string default.
     */
    init {
        this.communication_type = communication_type
    }
}
