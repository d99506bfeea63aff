/*
 * Builds and shows a modal division picker for the draft compose screen, using a RecyclerView of
 * DivisionList rows driven by DivisionListAdapter. The constructor only stores the owning
 * FragmentDraftSend and the communication type. createDialog must then run to inflate the layout,
 * bind the views and attach listeners, because every view field stays null until it does.
 * Previously chosen divisions arrive as a comma-separated string, are parsed into listData, and
 * are passed along with the string to the adapter, which holds the checked state. The select-all
 * checkbox and the search box both work through the adapter, while OK and Cancel only dismiss the
 * dialog.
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
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.DivisionList
import org.json.JSONArray

class DivisionDialogDraft(frag: Fragment_Compose?, fragmentCompose: FragmentDraftSend,
                          var divisionLists:ArrayList<DivisionList>, communication_type: String)
{
    /**
     * Set once in init and force-unwrapped when the adapter is built, so it has to stay non-null.
     * Its value decides whether select-all gets a listener.
     */
    var communication_type: String? = ""
    var old_selected_divisions = ""
    /**
     * Holds the parsed previous selections. It is cleared and refilled only when createDialog gets
     * a non-null argument; a null argument keeps the earlier contents.
     */
    var listData: ArrayList<String> = ArrayList()
    lateinit var fragmentCompose: FragmentDraftSend

    var layout_search: LinearLayout? = null
    var box_list: RecyclerView? = null
    var inputSearch: EditText? = null
    var txt_heading: TextView? = null
    var btn_ok: Button? = null
    var checkbox_all: CheckBox? = null
    var btn_cancel: TextView? = null
    var alertDialog: Dialog? = null
    var divisionListAdapter: DivisionListAdapter? = null
    var txt_validation: TextView? = null



    init
    {
        this.fragmentCompose=fragmentCompose
        this.communication_type = communication_type
    }

    fun createDialog(old_selected_divisions: String?) {

        // requireContext throws if the fragment is not attached, so this has to run while the
        // fragment is attached.
        alertDialog = Dialog(fragmentCompose.requireContext())
        alertDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog!!.setContentView(R.layout.layout_spinnerlist_recycler)
        val window: Window = alertDialog!!.getWindow()!!
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawableResource(R.drawable.dialog_background)
        alertDialog!!.setCanceledOnTouchOutside(false)
        alertDialog!!.show()
        box_list = alertDialog!!.findViewById(R.id.box_list) as RecyclerView
        layout_search = alertDialog!!.findViewById(R.id.layout_search) as LinearLayout
        txt_validation = alertDialog!!.findViewById(R.id.txt_validation) as TextView

        if(old_selected_divisions!=null)
        {
            // Turning ", " into "," lets the split produce clean tokens. For example, "A, B,C"
            // becomes "A,B,C" and then ["A","B","C"]. An empty argument yields a single empty
            // entry.
            this.old_selected_divisions = old_selected_divisions.replace(", ", ",").toString()

            val items = this.old_selected_divisions.split(",").toTypedArray()
            // Each token goes through String.format("%s") into a JSONArray and is then read back
            // as a string. listData therefore ends up with the same tokens in the same order.
            val jsonArray = JSONArray()
            for (i in items.indices) {
                val temp = String.format("%s", items[i])
                jsonArray.put(temp)
            }


            listData.clear()

            for (i in 0 until jsonArray.length()) {
                listData.add(jsonArray.get(i).toString())
            }

        }


        // With no divisions, the validation text takes the place of the list.
        if (divisionLists.size > 0) {
            txt_validation!!.visibility = View.GONE
            box_list!!.visibility = View.VISIBLE
        } else {
            txt_validation!!.text = "Divisions not Assign"
            txt_validation!!.visibility = View.VISIBLE
            box_list!!.visibility = View.GONE
        }

        // The search row appears only for more than ten divisions: eleven shows it, ten hides it.
        if (divisionLists.size > 10) {
            layout_search!!.visibility = View.VISIBLE
        } else {
            layout_search!!.visibility = View.GONE
        }

        txt_heading = alertDialog!!.findViewById(R.id.txt_heading) as TextView
        btn_cancel = alertDialog!!.findViewById(R.id.btn_cancel) as TextView
        checkbox_all = alertDialog!!.findViewById(R.id.checkbox_all) as CheckBox
        inputSearch = alertDialog!!.findViewById(R.id.inputSearch) as EditText
        btn_ok = alertDialog!!.findViewById(R.id.btn_ok) as Button

        checkbox_all!!.visibility = View.VISIBLE

        box_list!!.layoutManager = LinearLayoutManager(fragmentCompose.context)

        txt_heading!!.text = "Select Division"

        // The adapter receives the normalized string and the parsed list. If the argument was
        // null, both still hold whatever an earlier call left in them.
        divisionListAdapter = DivisionListAdapter(fragmentCompose.context, divisionLists, communication_type!!, fragmentCompose,this.old_selected_divisions,listData)
        box_list!!.adapter = divisionListAdapter

        // Only types "1" to "4" get a select-all listener. For other types the checkbox is still
        // visible, because it was made visible above, but toggling it does nothing.
        if ((communication_type == "1") || (communication_type == "2") || (communication_type == "3") || (communication_type == "4")) {
            checkbox_all!!.visibility = View.VISIBLE

            checkbox_all!!.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    val checked = checkbox_all!!.isChecked

                    // The listener reads the checkbox state again instead of using isChecked. It
                    // then loops over every index of divisionLists, not the filtered rows, and
                    // leaves it to the adapter's checkCheckBox to decide what the flag and label
                    // mean.
                    if(checked)
                    {

                        for(i in divisionLists.indices)
                        {
                            divisionListAdapter!!.checkCheckBox(i, true, isChecked, "DESELECT ALL")
                        }


                    }
                    else
                    {


                        for(i in divisionLists.indices)
                        {
                            divisionListAdapter!!.checkCheckBox(i, false, isChecked, "SELECT ALL")
                        }
                    }
                }
            })
        }

        btn_ok!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) 
            {
                // Dismissing does not return a result. Selections live in the adapter, which was
                // given the fragment.
                alertDialog!!.dismiss()
            }
        })

        btn_cancel!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                alertDialog!!.dismiss()
            }
        })

        inputSearch!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each keystroke filters the adapter with the full current text and then redraws all
            // rows.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                divisionListAdapter!!.filter(s.toString())
                divisionListAdapter!!.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable) {}
        })



    }
    }
