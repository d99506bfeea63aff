/*
 * Builds and shows a modal Android dialog that lists message types in a RecyclerView through
 * HMC_MessageTypeAdapter_Re, tied to the compose fragment. The constructor only stores the
 * fragment, the list and the communication type. createDialog must then be called to build the
 * dialog, look up its views and attach the listeners, so every view field stays null until then.
 * Typing in the search box filters the adapter on each keystroke. OK just closes the dialog, while
 * Cancel closes it and reports back to the fragment.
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
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.HMC_MessageType

import java.util.Locale

class HMC_MessageDialog(
    fragmentCompose: Fragment_Compose?,
    frag: FragmentDraftSend?,
    msglist: ArrayList<HMC_MessageType>,
    communication_type: String
) {
    /**
     * The !! throws NullPointerException while the dialog object is being constructed if a null
     * fragment is passed in.
     */
    var fragmentCompose: Fragment_Compose = fragmentCompose!!
    var alertDialog: Dialog? = null
    var box_list: RecyclerView? = null
    var btn_ok: Button? = null
    var btn_cancel: TextView? = null
    var txt_heading: TextView? = null
    var txt_validation: TextView? = null
    var inputSearch: EditText? = null
    var checkbox_all: CheckBox? = null
    var layout_search: LinearLayout? = null
    var messageTypeAdapter: HMC_MessageTypeAdapter_Re? = null
    var msglist: ArrayList<HMC_MessageType>
    var communication_type: String

    init {
        this.msglist = msglist
        this.communication_type = communication_type
    }
    fun createDialog() {
        // requireContext throws IllegalStateException when the fragment is not attached, so
        // createDialog must run while the fragment is attached.
        alertDialog = Dialog(fragmentCompose.requireContext())
        alertDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog!!.setContentView(R.layout.layout_spinnerlist_recycler)
        val window = alertDialog!!.window!!
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawableResource(R.drawable.dialog_background)
        alertDialog!!.setCanceledOnTouchOutside(false)
        alertDialog!!.show()
        box_list = alertDialog!!.findViewById(R.id.box_list)
        layout_search = alertDialog!!.findViewById(R.id.layout_search)
        txt_validation = alertDialog!!.findViewById(R.id.txt_validation)
        if (msglist != null) {
            // With an empty list, the recycler is hidden and the validation text is shown in its
            // place.
            if (msglist.size > 0) {
                txt_validation!!.visibility = View.GONE
                box_list!!.visibility = View.VISIBLE
            } else {
                txt_validation!!.text = "MessageType not Assign"
                txt_validation!!.visibility = View.VISIBLE
                box_list!!.visibility = View.GONE
            }
            // The search row appears only above 10 entries: 11 items show it, while exactly 10
            // hide it.
            if (msglist.size > 10) {
                layout_search!!.visibility = View.VISIBLE
            } else {
                layout_search!!.visibility = View.GONE
            }
        }
        txt_heading = alertDialog!!.findViewById(R.id.txt_heading)
        btn_cancel = alertDialog!!.findViewById(R.id.btn_cancel)
        checkbox_all = alertDialog!!.findViewById(R.id.checkbox_all)
        inputSearch = alertDialog!!.findViewById(R.id.inputSearch)
        btn_ok = alertDialog!!.findViewById(R.id.btn_ok)
        // INVISIBLE hides the select-all box but keeps its space in the layout, unlike GONE.
        checkbox_all!!.visibility = View.INVISIBLE
        box_list!!.layoutManager = LinearLayoutManager(fragmentCompose.context)
        txt_heading!!.text = "Select MessageType"
        // The adapter receives this same list instance and the fragment.
        messageTypeAdapter = HMC_MessageTypeAdapter_Re(fragmentCompose.context, this.msglist, fragmentCompose)
        box_list!!.adapter = messageTypeAdapter
        // OK only closes the dialog and passes nothing back from here.
        btn_ok!!.setOnClickListener {
            alertDialog!!.dismiss()
        }
        btn_cancel!!.setOnClickListener {
            alertDialog!!.dismiss()
            // After closing, Cancel calls pojosubject with the HMCMessageType key, an empty value
            // and the prompt text.
            this.fragmentCompose.pojosubject("HMCMessageType", "", "Select MessageType")
        }
        inputSearch!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                arg0: CharSequence?,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            // The query is lowercased with the default locale before filtering, and
            // notifyDataSetChanged then rebinds the whole list.
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                messageTypeAdapter!!.filter(
                    cs.toString().lowercase(Locale.getDefault())
                )
                messageTypeAdapter!!.notifyDataSetChanged()
            }

            override fun afterTextChanged(arg0: Editable?) {
            }
        })
    }
}
