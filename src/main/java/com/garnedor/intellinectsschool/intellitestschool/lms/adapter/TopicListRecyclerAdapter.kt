package com.garnedor.intellinectsschool.intellitestschool.lms.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.lms.view.LMSActivity
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider

/** LMSActivity's topic strip: a tap marks the topic, stores it and asks the screen to show it. */
class TopicListRecyclerAdapter(val context: Context, val arrayList: ArrayList<String>) :
    RecyclerView.Adapter<LMSItemViewHolder>() {

    companion object {
        /** The position of the marked topic. */
        var colorFlag: Int = 0
    }

    // a strip: each topic as wide as its text
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LMSItemViewHolder(parent).apply { itemView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT }

    override fun getItemCount() = arrayList.size

    override fun onBindViewHolder(holder: LMSItemViewHolder, position: Int) {
        holder.show(arrayList[position], null)
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
            if (position == colorFlag) R.color.colorAccent else R.color.white))
        holder.itemView.setOnClickListener {
            colorFlag = holder.adapterPosition
            notifyDataSetChanged()
            SharedPreferenceProvider(context).selectedTopic = arrayList[colorFlag]
            LMSActivity.mHandler.sendEmptyMessage(0)
        }
    }
}
