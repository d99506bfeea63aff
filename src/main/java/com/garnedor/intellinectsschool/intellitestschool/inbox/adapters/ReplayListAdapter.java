/*
 * Shows a list of HCMReplyList.List1 replies, where a null element gets a loading row instead of a
 * reply row, and opens ParentReplyDetailsActivity for a tapped reply. A scroll listener added in
 * the constructor calls OnLoadMoreListener.onLoadMore when the last item comes into view. It then
 * sets loading, so it does not fire again until the host calls setLoaded after adding the next
 * page. When from is "DETAILS", at most the first three entries are shown. getDate is a separate
 * static helper that turns a timestamp in seconds into display text.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HCMReplyList;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.ParentReplyDetailsActivity;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ReplayListAdapter extends RecyclerView.Adapter {

    /**
     * Shared field, overwritten from each row's getSendby on every bind.
     */
    String sendBy;
    private List<HCMReplyList.List1> messageList;
    private Context context;

    /**
     * The scroll listener refreshes lastVisibleItem and totalItemCount on every scroll event.
     * loading is set by the listener and cleared only by setLoaded.
     */
    private int lastVisibleItem;
    private int totalItemCount;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    private Boolean ADD_ELEMENT = false;

    private LinearLayout fragment_parent;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private int visibleThreshold = 5;
    String from;

    /**
     * Holder for the progress row used for null list entries. Its view is only looked up here and
     * not changed when bound.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Looks up a reply row's views once per inflated parent_reply_list_layout. tv_attachments
     * shows the attachment count label.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_date;
        private final TextView tv_teachername;
        private final TextView tv_title;
        private final TextView tv_alphbate;
        private final TextView tvSubjects;
        private final TextView tvDescription;
        LinearLayout linear_layout_message;
        private final TextView tv_attachments;


        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_teachername = (TextView) itemView.findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.tv_teachername);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_alphbate = (TextView) itemView.findViewById(R.id.txt_sender_latter);
            tvSubjects = (TextView) itemView.findViewById(R.id.tvSubjects);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            linear_layout_message = itemView.findViewById(R.id.attachment_layout);
            tv_attachments = itemView.findViewById(R.id.tv_attachments);

        }


    }

    //constructor
    public ReplayListAdapter(List<HCMReplyList.List1> messageList, Context context, String from, RecyclerView mRecyclerView) {
        this.messageList = messageList;
        this.context = context;
        this.from = from;


        // The RecyclerView must already have a LinearLayoutManager when this constructor runs,
        // because it is cast here and used on every scroll.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        // Request the next page once the last item becomes visible
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Fires when the last item is visible. Example: with 10 items and lastVisibleItem
                // 9, 10 <= 10 holds, so onLoadMore is called.
                if (!loading && totalItemCount <= (lastVisibleItem + 1)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // loading is set even when no listener is registered, so a listener set later
                    // gets no call until setLoaded runs.
                    loading = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // from must be non-null. In "DETAILS" mode, 7 replies give 3 rows and 2 replies give 2
        // rows.
        if (from.equals("DETAILS")) {
            if (messageList.size() > 3) {
                return 3;

            } else {

                return messageList.size();

            }

        } else {

            return messageList.size();
        }

    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        // viewType comes from getItemViewType: a null entry maps to VIEW_TYPE_LOADING and any
        // other entry to VIEW_TYPE_ITEM.
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.parent_reply_list_layout, parent, false);
            vh = new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            vh = new LoadingViewHolder(v);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    private void populateItemRows(ItemViewHolder holder, final int position) {
        Log.d("MMMM", "NEWW" + position);

        if (holder instanceof ItemViewHolder) {
            // The row shows getStudentName in the tv_teachername view.
            String teachername = messageList.get(position).getStudentName();
            holder.tv_teachername.setText(teachername);

            sendBy = messageList.get(position).getSendby();

            // getSendby must be non-null. Only "T" (red) or "P" (green), in either case, set the
            // letter and its colour. Any other value leaves the letter view as it was.
            if (sendBy.equalsIgnoreCase("T")) {
                holder.tv_alphbate.setText(sendBy);
                holder.tv_alphbate.setTextColor(Color.parseColor("#d03134"));
            } else if (sendBy.equalsIgnoreCase("P")) {
                holder.tv_alphbate.setText(sendBy);
                holder.tv_alphbate.setTextColor(Color.parseColor("#13D119"));
            }


            holder.tv_date.setText(messageList.get(position).getSendTime());
            holder.tv_title.setText(messageList.get(position).getMessage());


            if (messageList.get(position).getAttachment() != null) {
                holder.tv_attachments.setVisibility(View.VISIBLE);
                // The label is singular below two. Examples: 0 gives "0 Attachment", 1 gives "1
                // Attachment", 3 gives "3 Attachments". A null list hides the label.
                if (messageList.get(position).getAttachment().size() < 2) {
                    holder.tv_attachments.setText(messageList.get(position).getAttachment().size() + " " + "Attachment");
                } else {
                    holder.tv_attachments.setText(messageList.get(position).getAttachment().size() + " " + "Attachments");

                }


            } else {
                holder.tv_attachments.setVisibility(View.GONE);

            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ParentReplyDetailsActivity.class);
                    intent.putExtra(CommonConstant.PARENTMESSAGE, messageList.get(position).getMessage());
                    intent.putExtra(CommonConstant.PARENTDATE, messageList.get(position).getSendTime());
                    try {
                        if (messageList.get(position).getAttachment() != null) {
                            Bundle bundle = new Bundle();
                            intent.putExtras(bundle);
                            // The attachment list goes in as a Serializable inside a Bundle, and
                            // that Bundle is stored under the extra "arrayListAttachment". A
                            // receiver must read the Bundle first, then the list by the same key.
                            bundle.putSerializable("arrayListAttachment", messageList.get(position).getAttachment());
                            intent.putExtra("arrayListAttachment", bundle);
                        }
                        // The sub-message list travels the same way, nested under
                        // "arrayListSubMessages". If either step throws, the error is logged and
                        // the activity still starts with the extras added so far.
                        if (messageList.get(position).getSublistEntity() != null) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putSerializable("arrayListSubMessages", messageList.get(position).getSublistEntity());
                            intent.putExtra("arrayListSubMessages", bundle1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent.putExtra(CommonConstant.PARENTNAME, messageList.get(position).getStudentName());
                    intent.putExtra(CommonConstant.PARENT_lastmessageid, messageList.get(position).getLastmessageid());
                    intent.putExtra("TITLE", messageList.get(position).getTitle());
                    intent.putExtra("ID", messageList.get(position).getHmcId());
                    intent.putExtra("ReplyBy_INTELLID", messageList.get(position).getReplyBy());
                    intent.putExtra("TYPE", messageList.get(position).getMessageType());


                    context.startActivity(intent);

                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The loading row is chosen per element. Placing null at a position in the list shows a
        // progress row there.
        return messageList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    /**
     * Clears loading so the next time the last item comes into view, onLoadMore is called again.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Takes seconds. Example: 60 becomes 60000 ms. The output uses the default
     * time zone and a 24-hour hour followed by an AM/PM marker. The zone ID is also printed to
     * standard output.
     */
    public static String getDate(long seconds) {

        TimeZone tz = TimeZone.getDefault();
        String timeZoneId = tz.getID();
        System.out.println(timeZoneId);
        // The seconds are multiplied as a long, so large timestamps do not overflow. Example: 90
        // seconds becomes 90000 ms after the epoch.
        Date date = new Date(seconds * 1000);

        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy  HH:mm a");
        // The zone is looked up by the default zone's own ID, so the formatter renders in the
        // device's default zone.
        formatter.setTimeZone(TimeZone.getTimeZone(timeZoneId));

        // Pass the Date object to the format method to get the formatted date
        return formatter.format(date);
    }


}
