/*
 * Fills a list with journal entries. Each row shows the teacher's first letter on a tinted circle,
 * the teacher's name, the entry text and a reformatted date. onCreateViewHolder inflates the row
 * layout and ItemViewHolder looks up its views once. onBindViewHolder fills them and, when an
 * entry has an attachment, builds a box at runtime whose icon is chosen by fileExt; onViewRecycled
 * empties that box before the row is reused. The string fields are scratch state shared by all
 * rows and are overwritten on every bind and every click.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.model.StudentByClassDiv_Model
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.view.JournalEntryDetailsActivity
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant

import java.text.SimpleDateFormat

/**
 * Shows one row per journal entry and opens JournalEntryDetailsActivity with that entry's details when a
 * row is tapped.
 */
class Journal_Detail_Adapter(private val journalList: ArrayList<StudentByClassDiv_Model.StudentJournalDetails>, private val context: Context) :
    RecyclerView.Adapter<Journal_Detail_Adapter.ItemViewHolder>() {
    /**
     * Scratch values shared by every row. Bind and click code overwrite them each time, so they
     * hold only the most recently handled entry and carry nothing between rows.
     */
    internal var str_details: String? = null
    internal var str_teacher_name: String? = null
    internal var str_title: String? = null
    internal var str_date: String? = null
    internal var str_send_by: String? = null
    /**
     * Sent unchanged as the CommonConstant.HMC_TYPE extra on every tap.
     */
    internal var logintype: String? = "journal"
    override fun getItemCount(): Int {
        return journalList.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Journal_Detail_Adapter.ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_message_table_layout, parent, false)
        return ItemViewHolder(itemView)
    }
    override fun onBindViewHolder(holder: Journal_Detail_Adapter.ItemViewHolder, position: Int) {
        str_teacher_name = journalList[position].teacherName
        str_title = journalList[position].journal
        // teacherName must be non-null and non-empty. Otherwise the !! or substring(0, 1) throws
        // here.
        holder.tv_alphbate.text = str_teacher_name!!.substring(0, 1)
        holder.tv_teachername.text = str_teacher_name
        holder.tv_title.text = str_title
        // The cast assumes the letter view's background is a GradientDrawable. Recoloring it gives
        // each row its own circle tint, and back_color must be non-null.
        val shape:GradientDrawable = holder.tv_alphbate.background as GradientDrawable
        shape.setColor(journalList[position].back_color!!)
        // Dates are expected as yyyy-MM-dd and are shown as day, short month name, then year. A
        // date in another form, or none, is shown as it came, not the previous row's.
        str_date = journalList[position].date
        val sdf= SimpleDateFormat("yyyy-MM-dd")
        try {

            val d = sdf.parse(journalList[position].date)
            val month =  DateFormat.format("MMM", d) as String
            val day =  DateFormat.format("dd", d) as String
            val year = DateFormat.format("yyyy", d) as String
            str_date = "$day $month $year"

        } catch (e: Exception) {
            System.out.println("Excep" + e)
        }
        holder.tv_date.text=str_date

        // A null is_attachment hides the attachment area. Any other value, even one with no
        // extension, shows it.
        if (journalList[position].is_attachment != null){

            try {
                holder.linear_layout_message.visibility = View.VISIBLE
                holder.linear_layout_message.visibility = View.VISIBLE

                val tv = TextView(context)
                val attachment = journalList[position].is_attachment
                // fileExt returns null for a name with no dot. The !! then throws, and the catch
                // below only prints the trace.
                val attachExt = fileExt(attachment!!)!!
                val attachmentLayout = LinearLayout(context)
                attachmentLayout.background = ContextCompat.getDrawable(context,R.drawable.rounded_corner_border)

                attachmentLayout.orientation = LinearLayout.HORIZONTAL
                val params_llayout = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params_llayout.setMargins(5, 5, 5, 5)
                attachmentLayout.layoutParams = params_llayout
                val imageViewAttachment = ImageView(holder.linear_layout_message.context)
                imageViewAttachment.adjustViewBounds = true
                val params = LinearLayout.LayoutParams(50, 50)
                params.gravity = Gravity.CENTER
                imageViewAttachment.layoutParams = params
                // Extensions outside these groups leave the icon view without an image. The file
                // name is still shown.
                if (attachExt == "jpg" || attachExt == "png") {

                    imageViewAttachment.setImageResource(R.drawable.attachment_defult)

                } else if (attachExt == "pdf") {

                    imageViewAttachment.setImageResource(R.drawable.ext_pdf)

                } else if (attachExt == "doc" || attachExt == "docx") {

                    imageViewAttachment.setImageResource(R.drawable.ext_word)

                } else if (attachExt == "pptx" || attachExt == "ppt") {

                    imageViewAttachment.setImageResource(R.drawable.ext_ppt)

                } else if (attachExt == "xls" || attachExt == "xlsx") {

                    imageViewAttachment.setImageResource(R.drawable.ext_excel)
                }
                attachmentLayout.addView(imageViewAttachment)
                // Keeps the text after the last '/', so ".../docs/plan.pdf" becomes "plan.pdf".
                // With no '/', lastIndexOf gives -1 and the whole string is kept.
                val st = attachment.substring(attachment.lastIndexOf('/') + 1, attachment.length)
                tv.text = st

                tv.setTextSize(12f)
                tv.maxLines = 2
                tv.setTextColor(context.resources.getColor(R.color.black))
                tv.setPadding(5, 5, 5, 5)
                val param = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                param.setMargins(10, 10, 10, 10)
                tv.layoutParams = param
                attachmentLayout.addView(tv)
                // A new box is appended on every bind. This is why onViewRecycled must clear the
                // container.
                holder.linear_layout_message.addView(attachmentLayout)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        else{
            holder.linear_layout_message.visibility = View.GONE
        }
        // The listener captures the position from this bind. It reads the list at that index when
        // tapped.
        holder.itemView.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {

                str_send_by = ""
                str_teacher_name = journalList[position].teacherName
                str_details = journalList[position].journal
                val ext_att = journalList[position].is_attachment
                // Carries zero or one attachment. The extra becomes the string ["<attachment>"] or
                // [].
                val jarray = JsonArray()
                if (ext_att!=null) {
                    jarray.add(JsonPrimitive(ext_att))
                }

                val withoutWhiteSpaces = str_teacher_name!!.replace("\\s+".toRegex(), "")

                val intent = Intent(context,JournalEntryDetailsActivity::class.java)
                intent.putExtra("header", context.resources.getString(R.string.str_journal_entry_details))
                intent.putExtra("title", journalList[position].journal)
                intent.putExtra("FROM","JOURNAL")
                intent.putExtra("message_type","")
                intent.putExtra("date", journalList[position].date)
                intent.putExtra("details", str_details)
                intent.putExtra("sent_by",str_teacher_name)
                intent.putExtra("attachments",jarray.toString())
                intent.putExtra("capital_letter", withoutWhiteSpaces.substring(0, 1))
                // The color integer is passed as its decimal string, so the receiving activity
                // must parse it back.
                intent.putExtra("capital_letter_back_color", journalList[position].back_color.toString())
                intent.putExtra(CommonConstant.HMC_TYPE,logintype)

                context.startActivity(intent)

            }
        })
    }


    /**
     * Removes the attachment boxes added by earlier binds. Without this, a reused row would keep
     * the previous entry's box and gain another on each rebind.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)

        holder.linear_layout_message.removeAllViews()
    }
    /**
     * Returns the lower-cased text after the last dot. Any query string is dropped first, and the
     * result is cut at the first '%' or '/'. For example, "a/report.PDF?t=1" gives "pdf", and
     * "a/notes.docx%20v2" gives "docx". "site.com/page" gives "com", and a string with no dot
     * gives null.
     */
    fun fileExt(url: String): String? {
        var url = url
        // The query is removed before the dot search so that dots inside query values cannot be
        // taken as the extension.
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"))
        }
        if (url.lastIndexOf(".") == -1) {
            return null
        } else {
            var ext = url.substring(url.lastIndexOf(".") + 1)
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"))
            }
            // Handles a dot that appears only in an earlier path segment. The text after that dot
            // runs up to the next '/', and only that part is kept.
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"))
            }
            return ext.toLowerCase()
        }
    }
    /**
     * Looks up each view once per inflated row, so binding does no repeated findViewById calls.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_date: TextView =itemView.findViewById(R.id.tv_date)
        val tv_teachername: TextView =itemView.findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.tv_teachername)
        val tv_title:TextView =itemView.findViewById(R.id.tv_title)
        val tv_alphbate:TextView =itemView.findViewById(R.id.txt_sender_latter)
        private val tvSubjects: TextView = itemView.findViewById(R.id.tvSubjects)
        private val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        /**
         * Container for the runtime-built attachment boxes. It is filled in onBindViewHolder and
         * emptied in onViewRecycled.
         */
        internal var linear_layout_message: LinearLayout = itemView.findViewById(R.id.attachment_layout)

    }

}
