/*
 * Inflates lms_list_item and fills its title and detail lines. Each of the LMS adapters here binds
 * its rows through show.
 */
package com.garnedor.intellinectsschool.intellitestschool.lms.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R

/** A row of lms_list_item, shared by the LMS lists; a null detail hides the detail line. */
class LMSItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.lms_list_item, parent, false)) {
    private val tvTitle: TextView = itemView.findViewById(R.id.tvLMSItemTitle)
    private val tvDetail: TextView = itemView.findViewById(R.id.tvLMSItemDetail)

    fun show(title: String?, detail: String?) {
        tvTitle.text = title
        tvDetail.text = detail
        // Visibility is set both ways on each bind because rows are recycled. Without that, a row
        // hidden for one item would stay hidden for the next.
        tvDetail.visibility = if (detail.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
