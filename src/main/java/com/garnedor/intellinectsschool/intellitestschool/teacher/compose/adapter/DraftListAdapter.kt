/*
 * Shows a teacher's saved message drafts in a RecyclerView and opens a tapped draft in
 * FragmentDraftSend. onBindViewHolder fills each row from its DraftListEntity: a reformatted date,
 * type, title, description, optional subject, a selection checkbox, and one row built in code for
 * each attachment, with an icon chosen through fileExt. Checkbox clicks write the selection back
 * into the shared entity list, clear the external select-all box and report the draft id to
 * DraftCallBack. A row click copies the draft's fields into adapter fields, packs them into a
 * Bundle and replaces the nav host fragment, while onViewRecycled removes the attachment rows
 * added during binding.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.adapter

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.Attachments
import com.garnedor.intellinectsschool.intellitestschool.teacher.attachment_create_view.attachmentAdapter.AttachmentListContract
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.FragmentDraftSend
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.DraftListEntity
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Checkbox clicks change the items of messageList in place, so the caller's own list reflects the
 * selection. draftCallBack and chk_checkbox_all are nullable but are dereferenced with !! on every
 * checkbox click, so both must be set whenever row checkboxes can be tapped.
 */
class DraftListAdapter(
    val messageList: List<DraftListEntity>,
    val context: Context,
    val draftCallBack: DraftCallBack?,
    var chk_checkbox_all: CheckBox?
) : RecyclerView.Adapter<DraftListAdapter.ItemViewHolder>() {
    /**
     * These fields hold values from the most recently clicked draft. Each row click overwrites the
     * ones it uses, and the optional class, division, subject, student and class-group values go
     * into the Bundle only in the branch that has just set them.
     */
    var str_notificationName: String? = null
    var str_title: String? = null
    var str_teacher_name: String? = null
    var str_description: String? = null
    var str_date: String? = null
    var str_grouptype: String? = null

    var str_classList: String? = null
    var str_classIdList: String? = null
    var str_divisionList: String? = null
    var str_divisionIdList: String? = null
    var str_subjectList: String? = null
    var str_subjectIdList: String? = null
    var str_studentList: String? = null
    var str_studentIdList: String? = null
    var str_classgroupList: String? = null
    var str_classgroupIdList: String? = null
    var str_classgroupNameList: String? = null
    var str_entryBy: String? = null
    var imageList: List<Attachments>?=null
    /**
     * Holds AttachmentListContract entries built from the clicked draft's attachments and is
     * passed to the next screen under the "attachments" key.
     */
    var array: ArrayList<AttachmentListContract> =ArrayList()
    var chk_select_all: CheckBox? = null

    override fun getItemCount(): Int {
        return messageList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.draft_list_item_layout, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The stored date is parsed as yyyy-MM-dd and shown as day, short month name and year in
        // the default locale. If parsing throws ParseException, inputDate stays empty and the
        // label reads only "Date: ".
        val date = messageList[position].datetime
        val parser1 = SimpleDateFormat("yyyy-MM-dd")
        val formatter1 = SimpleDateFormat("dd MMM yyyy")
        var inputDate = ""
        try {
            inputDate = formatter1.format(parser1.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        holder.tv_date.text = "Date: $inputDate"

        // INVISIBLE rather than GONE keeps the checkbox's space, so row content does not shift
        // when selection mode toggles.
        if(messageList[position].checkshow){
            holder.checkbox_select?.visibility=View.VISIBLE
        }else{
            holder.checkbox_select?.visibility=View.INVISIBLE
        }
        // The checked state is set on every bind because holders are reused, so a recycled row
        // does not keep the previous draft's tick.
        if (messageList[position].isSelected){
            holder.checkbox_select?.isChecked = true
        }else{
            holder.checkbox_select?.isChecked = false
        }
        // By the time onClick runs, the CheckBox has already toggled, so isChecked is the new
        // state. Any single tick or untick clears the select-all box. Unticking also clears
        // checkshow, so the box turns invisible on the next bind. The callback receives the
        // position, the draft id as an Int and the new state.
        holder.checkbox_select?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                chk_checkbox_all!!.isChecked = false

                if (holder.checkbox_select?.isChecked==true) {
                    messageList[position].isSelected=true
                    messageList[position].checkshow=true
                    draftCallBack!!.setOnCheckboxClickListener(
                        position,
                        messageList[position].draftid.toInt(),
                        true
                    )
                } else {
                    messageList[position].isSelected=false
                    messageList[position].checkshow=false
                    draftCallBack!!.setOnCheckboxClickListener(
                        position,
                        messageList[position].draftid.toInt(),
                        false
                    )
                }

            }
        })

        holder.tv_teachername.text = "Type: ${messageList[position].notifactionname}"
        holder.tv_title.text = "Title: ${messageList[position].title}"
        holder.tvDescription.text = "Description: ${messageList[position].messagecontent}"

        // The subject follows a " | " separator only when subjectname is non-null; otherwise the
        // view is removed from the layout.
        if (messageList[position].subjectname!=null){
            holder.tvSubjects.visibility = View.VISIBLE
            holder.tvSubjects.text = " | ${messageList[position].subjectname}"
        } else {
            holder.tvSubjects.visibility = View.GONE
        }

        // A non-empty list adds one bordered horizontal row per attachment, and an empty list
        // hides the container. If an exception is thrown while rows are being built, it is printed
        // and the remaining attachments are skipped.
        if (messageList[position].attachments!=null){
            if(messageList[position].attachments!!.size >0){
                try {
                    holder.linear_layout_message.visibility= View.VISIBLE
                    val textViewsArr = arrayOfNulls<TextView>(messageList[position].attachments!!.size)
                    holder.linear_layout_message.visibility= View.VISIBLE
                    for (i in messageList[position].attachments!!.indices) {
                        val txtView: TextView = TextView(context)

                        // For example, filepath "uploads/x" and name "notes.docx" give
                        // "uploads/x/notes.docx". fileExt returns "docx" for this, and the Word
                        // icon is shown.
                        var url = messageList[position].attachments!![i].filepath+"/"+ messageList[position].attachments!![i].file_original_name
                        var extension = fileExt(url);

                        val linear_layout = LinearLayout(context)
                        linear_layout.background= ContextCompat.getDrawable(context, R.drawable.rounded_corner_border)
                        linear_layout.orientation=LinearLayout.HORIZONTAL
                        val linear_Params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        linear_Params.setMargins(5, 5, 5, 5)
                        linear_layout.layoutParams = linear_Params


                        val ivPreview = ImageView(holder.linear_layout_message?.context)
                        ivPreview.setImageResource(R.drawable.attachment_defult)
                        ivPreview.adjustViewBounds = true
                        val layoutparams = LinearLayout.LayoutParams(50, 50)
                        layoutparams.gravity = Gravity.CENTER
                        ivPreview.layoutParams = layoutparams

                        // jpg, png and any unlisted or null extension keep the default attachment
                        // icon set above.
                        if (extension == "jpg" || extension == "png") {
                            ivPreview.setImageResource(R.drawable.attachment_defult)
                        }else if (extension == "pdf") {
                            ivPreview.setImageResource(R.drawable.ext_pdf)
                        }else if (extension == "doc" || extension == "docx") {
                            ivPreview.setImageResource(R.drawable.ext_word)
                        }else if (extension == "pptx" || extension == "ppt") {
                            ivPreview.setImageResource(R.drawable.ext_ppt)
                        }else if (extension == "xls" || extension == "xlsx") {
                            ivPreview.setImageResource(R.drawable.ext_excel)
                        }

                        linear_layout.addView(ivPreview)

                        // The text after the last slash, which for the url built above is the
                        // attachment's original file name.
                        val modifiedStr = url.substring(url.lastIndexOf("/") + 1, url.length)
                        txtView.text = modifiedStr
                        txtView.textSize=12f

                        txtView.maxLines=2
                        txtView.setTextColor(context.resources.getColor(R.color.black))

                        txtView.setPadding(5, 5, 5, 5)
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.setMargins(10, 10, 10, 10)
                        txtView.layoutParams = layoutParams

                        linear_layout.addView(txtView)


                        textViewsArr[i] = txtView
                        holder.linear_layout_message.addView(linear_layout)
                    }

                }catch (e:Exception){
                    e.printStackTrace()
                }

            }else{
                holder.linear_layout_message.visibility= View.GONE
            }
        }


        // The handler reads messageList at the position captured when this row was bound.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                str_notificationName = messageList[position].notifactionname
                str_title = messageList[position].title
                // isEntryBy feeds both str_teacher_name and str_entryBy, but only str_entryBy goes
                // into the Bundle.
                str_teacher_name = messageList[position].isEntryBy
                str_description = messageList[position].messagecontent
                str_date = messageList[position].datetime
                str_grouptype = messageList[position].grouptype
                str_entryBy = messageList[position].isEntryBy
                str_classgroupList = messageList[position].classgroupname.toString()
                // Each attachment becomes an AttachmentListContract of name, path and size for the
                // next screen.
                if(messageList[position].attachments!=null){
                    imageList=messageList[position].attachments
                    array= ArrayList()
                    if(messageList[position].attachments!!.size >0){
                        for(i in 0 until messageList[position].attachments!!.size){
                            val originalName=messageList[position].attachments!![i].file_original_name
                            val filepath=messageList[position].attachments!![i].filepath
                            val file_size=messageList[position].attachments!![i].file_size
                            // A draft whose attachment has no file_size recorded passes 0.
                            val longValue = file_size ?: 0
                            val data = AttachmentListContract(originalName, filepath,longValue)
                            array.add(data)
                        }

                    }
                }

                // notificationName, groupType, title, FROM="DRAFT", messageContent and entryBy are
                // added on every click. The list values below are added only when the draft has
                // them.
                val bundle = Bundle()
                bundle.putString("notificationName", str_notificationName)
                if (messageList[position].classname!=null){
                    str_classList = messageList[position].classname.toString()
                    str_classIdList = messageList[position].classid.toString()
                    bundle.putString("classNameList", str_classList)
                    bundle.putString("classIdList", str_classIdList)
                }
                // This branch runs when either the division id or the division name is non-null.
                // divisionname is stored twice: as a string list and as its toString text.
                if(messageList[position].classdivisionid!=null || messageList[position].divisionname!=null){
                    str_divisionIdList = messageList[position].classdivisionid.toString()
                    str_divisionList = messageList[position].divisionname.toString()
                    bundle.putString("divisionIdList", str_divisionIdList)
                    bundle.putStringArrayList("divisionNameListArray", messageList[position].divisionname)
                    bundle.putString("divisionNameList", str_divisionList)
                }
                if (messageList[position].subjectname!=null){
                    str_subjectIdList = messageList[position].subjectdetails
                    str_subjectList = messageList[position].subjectname
                    bundle.putString("subjectIdList", str_subjectIdList)
                    bundle.putString("subjectNameList", str_subjectList)
                }
                if (messageList[position].studentids!=null){
                    str_studentIdList = messageList[position].studentids.toString()
                    str_studentList = messageList[position].studentname.toString()
                    bundle.putString("studentIdList", str_studentIdList)
                    bundle.putString("studentNameList", str_studentList)
                }
                if (messageList[position].classgroupid!=null ){
                    str_classgroupIdList = messageList[position].classgroupid.toString()
                    str_classgroupNameList = messageList[position].classgroupname.toString()
                    bundle.putString("classGroupIdList", str_classgroupIdList)
                    bundle.putString("classGroupNameList", str_classgroupNameList)
                }
                bundle.putString("groupType",str_grouptype)
                bundle.putString("title",str_title)
                bundle.putString("FROM","DRAFT")
                bundle.putString("messageContent",str_description)
                bundle.putString("entryBy",str_entryBy)
                if(array!=null){
                    bundle.putSerializable("attachments",   array as Serializable)
                }

                // view.context must be an AppCompatActivity or the cast throws. The draft screen
                // replaces nav_host_fragment and is added to the back stack, so Back returns to
                // this list.
                val fragment: Fragment =  FragmentDraftSend()
                fragment.arguments = bundle
                (view.context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .replace(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.nav_host_fragment, fragment).addToBackStack(null).commit()
            }
        })
    }

    /**
     * Attachment views are added in code during binding, so they are cleared here. The next draft
     * bound to this holder then starts with an empty container.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)
        holder.linear_layout_message.removeAllViews()
    }

    /**
     * Each row's views are looked up once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_date: TextView
        val tv_teachername: TextView
        val tv_title: TextView
        val tvDescription: TextView
        val tvSubjects: TextView
        var linear_layout_message: LinearLayout
        val checkbox_select:CheckBox?

        init {
            tv_date = itemView.findViewById(R.id.tv_date)
            tv_teachername = itemView.findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.tv_teachername)
            tv_title = itemView.findViewById(R.id.tv_title)
            tvSubjects = itemView.findViewById(R.id.tvSubjects)
            checkbox_select = itemView.findViewById<View>(R.id.checkbox_select) as CheckBox
            tvDescription = itemView.findViewById(R.id.tvDescription)
            linear_layout_message = itemView.findViewById(R.id.attachment_layout) as LinearLayout
        }
    }

    // Lower-case extension of a file URL, ignoring any query string and encoded or path suffix
    private fun fileExt(url: String): String? {
        var url = url
        // The query string is dropped first, so "a/report.pdf?token=1" becomes "a/report.pdf".
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"))
        }
        // With no dot anywhere, the result is null and the caller keeps the default icon.
        return if (url.lastIndexOf(".") == -1) {
            null
        } else {
            var ext = url.substring(url.lastIndexOf(".") + 1)
            // An encoded suffix is cut at the first '%', so "pdf%20copy" gives "pdf".
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"))
            }
            // The last dot may sit in a directory name. For example, "docs.v2/readme" yields
            // "v2/readme", which this step cuts to "v2".
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"))
            }
            // Lowercasing lets "PDF" or "Docx" match the lower-case comparisons in
            // onBindViewHolder.
            ext.lowercase(Locale.getDefault())
        }
    }
}
