/*
 * Fills a feereportitems row for each partly paid fee entry with the student's name and the total,
 * paid and outstanding sums. Each sum is run through a string resource together with the caller's
 * currency text.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.FeereportitemsBinding
import com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.model.FeeReportModel

/** Rows of the fee report's partly paid tab: each student with the fee, paid and outstanding amounts. */
class FeesPartialPaidListAdapter : RecyclerView.Adapter<FeesPartialPaidListAdapter.ViewHolder>() {
    /**
     * Starts empty, and rows appear only after setPartialPaidList supplies data.
     */
    private var list = ArrayList<FeeReportModel.PartialPaid>()
    private var rupees = ""

    fun setPartialPaidList(list: ArrayList<FeeReportModel.PartialPaid>, rupees: String) {
        // Holds the passed list by reference, so the caller's later edits appear once the adapter
        // is notified again.
        this.list = list
        this.rupees = rupees
        // Redraws every row, since the whole list and the currency text may both have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.feereportitems, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val fee = list[position]
        val context = holder.itemView.context
        holder.binding.tvStudentName.text = fee.name
        // The format arguments go currency first, then the amount.
        holder.binding.tvTotalAmount.text = context.getString(R.string.fee_total, rupees, fee.totalStudentAmount)
        holder.binding.tvPaidAmount.text = context.getString(R.string.fee_paid, rupees, fee.totalPaidAmount)
        holder.binding.tvOutstanding.text = context.getString(R.string.fee_outstanding, rupees, fee.total_outstanding)
    }

    class ViewHolder(val binding: FeereportitemsBinding) : RecyclerView.ViewHolder(binding.root)
}
