/*
 * Binds the objects of the JSON array by index, so the rows follow the array's order, with the
 * question as the title and the answer as the detail line.
 */
package com.garnedor.intellinectsschool.intellitestschool.lms.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray

/** The question bank's questions for one year: each question with its answer. */
class QuestionBankListRecyclerAdapter(val context: Context, val arrayList: JSONArray) :
    RecyclerView.Adapter<LMSItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LMSItemViewHolder(parent)

    override fun getItemCount() = arrayList.length()

    override fun onBindViewHolder(holder: LMSItemViewHolder, position: Int) {
        // getJSONObject throws if an element is not an object. optString returns an empty string
        // for a missing key, so a missing answer hides the detail line.
        val question = arrayList.getJSONObject(position)
        holder.show(question.optString("question"), question.optString("answer"))
    }
}
