/*
 * Binds a fixed list of results to a RecyclerView. Each row keeps its data-binding object, and
 * binding copies the result's strings into it.
 */
package com.garnedor.intellinectsschool.intellitestschool.Parent.evaluation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.EvalutionListBinding
import com.garnedor.intellinectsschool.intellitestschool.Parent.evaluation.model.Evaluation_response_model

/** One row per result: exam, subject, marks out of the maximum, grade. */
class EvaluationAdapter(private val resultList: List<Evaluation_response_model.EvaluationData>) :
    RecyclerView.Adapter<EvaluationAdapter.ItemViewHolder>() {

    override fun getItemCount() = resultList.size

    /**
     * The row is not attached to the parent here, because the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.evalution_list, parent, false)
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val result = resultList[position]
        holder.binding.tvExamName.text = result.examName
        holder.binding.tvSubjectName.text = result.subjectName
        // The marks line comes from the str_marks string resource, with marks and outOf passed as
        // its two format arguments.
        holder.binding.tvMarks.text = holder.itemView.context.getString(R.string.str_marks, result.marks, result.outOf)
        holder.binding.tvGrade.text = result.grade
    }

    /**
     * Keeping the binding lets onBindViewHolder reach the row's views without looking them up.
     */
    class ItemViewHolder(val binding: EvalutionListBinding) : RecyclerView.ViewHolder(binding.root)
}
