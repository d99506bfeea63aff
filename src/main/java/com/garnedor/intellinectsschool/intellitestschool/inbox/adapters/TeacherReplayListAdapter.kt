/*
 * Feeds the teachers' answers to a RecyclerView and drives their paging through one flag. The
 * scroll listener added in init calls onLoadMoreListener once the last item is visible, then sets
 * loading. That blocks further calls until the owner calls setLoaded after adding the next page. A
 * null entry selects the loading layout and is skipped when binding. Each real row is filled by
 * looking its views up by id on every bind.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HCMReplyList
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.TeacherReplyDetailsActivity
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant

/**
 * The messages under one parent's reply, as ReplayListAdapter shows the replies: "DETAILS" the first
 * three, otherwise all, a null item being the loading row; the next page is asked for once the last row
 * shows. A row opens TeacherReplyDetailsActivity. The RecyclerView must have its LinearLayoutManager.
 */
class TeacherReplayListAdapter(
    private val messageList: ArrayList<HCMReplyList.SubListEntity?>,
    private val context: Context,
    private val from: String,
    recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the owner after construction. Until then, a scroll to the end still sets loading, so
     * setLoaded is needed before any page can be asked for.
     */
    private var onLoadMoreListener: OnLoadMoreListener? = null
    /**
     * True from the moment a page is asked for until setLoaded, so repeated scroll events do not
     * ask for the same page twice.
     */
    private var loading = false

    init {
        // A null manager, or one that is not a LinearLayoutManager, makes this cast throw. The
        // RecyclerView therefore needs its manager before the adapter is built.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Trace: with 10 items, last visible position 9 gives 10 <= 10 and asks for more,
                // while position 8 gives 10 <= 9 and does not. In "DETAILS" mode the count is 3 at
                // most, so reaching row 2 already triggers it.
                if (!loading && layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 1) {
                    onLoadMoreListener?.onLoadMore()
                    // The flag is set after onLoadMore returns. A setLoaded called from inside
                    // onLoadMore is therefore overwritten here, and setLoaded has to follow the
                    // page's arrival.
                    loading = true
                }
            }
        })
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    /** Called once a page has arrived, so the next one may be asked for. */
    fun setLoaded() {
        loading = false
    }

    /**
     * Example: in "DETAILS" mode 7 messages show 3 rows and 2 messages show 2; any other from
     * shows all of them.
     */
    override fun getItemCount() = if (from == "DETAILS") minOf(messageList.size, 3) else messageList.size

    /**
     * Type 1 marks the loading placeholder; onCreateViewHolder inflates item_loading for every
     * type other than 0.
     */
    override fun getItemViewType(position: Int) = if (messageList[position] == null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.parent_reply_list_layout else R.layout.item_loading
        // An anonymous holder is enough because onBindViewHolder finds each view by id on every
        // bind.
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null entry is the loading row and has nothing to bind.
        val message = messageList[position] ?: return
        val view = holder.itemView
        view.findViewById<TextView>(R.id.txt_sender_latter).apply {
            text = message.sendby
            // sendby "T" in any case gives red #d03134, and any other value, null included, gives
            // green #13D119. Kotlin's equals with ignoreCase accepts a null receiver.
            setTextColor(Color.parseColor(if (message.sendby.equals("T", true)) "#d03134" else "#13D119"))
        }
        view.findViewById<TextView>(R.id.tv_teachername).text = message.studentname
        view.findViewById<TextView>(R.id.tv_date).text = message.sendtime
        view.findViewById<TextView>(R.id.tv_title).text = message.message
        // Trace: a null or empty attachment list gives 0 and hides the label; 1 gives "1
        // Attachment" and 3 gives "3 Attachments".
        val count = message.attachment?.size ?: 0
        view.findViewById<TextView>(R.id.tv_attachments).apply {
            visibility = if (count > 0) View.VISIBLE else View.GONE
            text = "$count " + if (count < 2) "Attachment" else "Attachments"
        }
        view.setOnClickListener {
            val intent = Intent(context, TeacherReplyDetailsActivity::class.java)
                .putExtra(CommonConstant.PARENTMESSAGE, message.message)
                .putExtra(CommonConstant.PARENTNAME, message.studentname)
                .putExtra(CommonConstant.PARENTDATE, message.sendtime)
            // nested in a Bundle of the same key, as TeacherReplyDetailsActivity reads it
            message.attachment?.let { intent.putExtra("arrayListAttachment", Bundle().apply { putSerializable("arrayListAttachment", it) }) }
            // Each tap builds a new intent from the message bound at that moment, so a recycled
            // row opens its current message.
            context.startActivity(intent)
        }
    }
}
