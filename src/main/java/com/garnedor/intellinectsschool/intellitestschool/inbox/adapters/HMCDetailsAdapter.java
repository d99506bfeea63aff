package com.garnedor.intellinectsschool.intellitestschool.inbox.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HMCClassDetailsModel;

import java.util.List;

/**
 * The class-wise delivery table of one homework, message or circular: class-division, the students
 * of an individual item (the column is left blank otherwise) and how many students it reached.
 */
public class HMCDetailsAdapter extends RecyclerView.Adapter<HMCDetailsAdapter.ItemViewHolder> {
    private final List<HMCClassDetailsModel.HMCClassData> list;

    /** context and type (the caller passes the item-type key) are not needed to draw the rows. */
    public HMCDetailsAdapter(List<HMCClassDetailsModel.HMCClassData> list, Context context, String type) {
        this.list = list;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView tvClass, tvStudent, tvCount;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvClass = itemView.findViewById(R.id.tv_class);
            tvStudent = itemView.findViewById(R.id.tv_student);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hmc_details_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        HMCClassDetailsModel.HMCClassData row = list.get(position);
        holder.tvClass.setText(row.getClassName());
        holder.tvStudent.setVisibility(TextUtils.isEmpty(row.getStudentName()) ? View.INVISIBLE : View.VISIBLE);
        holder.tvStudent.setText(row.getStudentName());
        holder.tvCount.setText(String.valueOf(row.getStudentCount()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
