/*
 * Shows one sms_details_row for each recipient of a group SMS: id, receiver name, mobile number
 * and delivery report. The list is kept as passed and its size is the row count. The constructor
 * accepts context and type but does not store them.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb.SMSDetailsModelOffline;

import java.util.List;

/** The recipients of a group SMS: id, name, mobile number and delivery report. */
public class SMSDetailsAdapter extends RecyclerView.Adapter<SMSDetailsAdapter.ItemViewHolder> {
    /**
     * Held by reference, not copied; changes to the caller's list show only once the caller
     * notifies this adapter.
     */
    private final List<SMSDetailsModelOffline.DataSMS> list;

    /**
     * context and type take no part in drawing rows.
     */
    public SMSDetailsAdapter(List<SMSDetailsModelOffline.DataSMS> list, Context context, String type) {
        this.list = list;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; the four views are looked up once per
     * inflated row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView tvId, tvName, tvMobile, tvStatus;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvId = itemView.findViewById(R.id.tv_id);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMobile = itemView.findViewById(R.id.tv_mobile);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sms_details_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        SMSDetailsModelOffline.DataSMS row = list.get(position);
        // String.valueOf makes text of the id whatever its numeric type; an int passed straight to
        // setText would be looked up as a string resource id.
        holder.tvId.setText(String.valueOf(row.getId()));
        holder.tvName.setText(row.getReceiverName());
        holder.tvMobile.setText(row.getReceiverMobileNo());
        // The delivery report is shown as received, with no mapping of its values.
        holder.tvStatus.setText(row.getDeliveryReport());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
