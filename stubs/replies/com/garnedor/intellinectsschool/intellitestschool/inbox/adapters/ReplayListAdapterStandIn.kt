// Stand-in for ReplayListAdapter (first commit, kept out of the build until the [replies] issue), with
// the constructor HMCSDetailsActivity calls and no rows. The [replies] issue deletes this file when the
// real adapter joins the build.
package com.garnedor.intellinectsschool.intellitestschool.inbox.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HCMReplyList

class ReplayListAdapter(messageList: List<HCMReplyList.List1>, context: Context, from: String, recyclerView: RecyclerView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
