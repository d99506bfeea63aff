/*
 * Lists lessons, each shown as its name with its description as the detail line. LMSItemViewHolder
 * hides that line when the description is empty, and the rows have no click action.
 */
package com.garnedor.intellinectsschool.intellitestschool.lms.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.lms.model.LessonList

/** The lessons of the selected subject. */
class LessonListRecyclerAdapter(val context: Context, val arrayList: ArrayList<LessonList.LessonDetails>) :
    RecyclerView.Adapter<LMSItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LMSItemViewHolder(parent)

    override fun getItemCount() = arrayList.size

    override fun onBindViewHolder(holder: LMSItemViewHolder, position: Int) {
        holder.show(arrayList[position].lessonName, arrayList[position].description)
    }
}
