/*
 * Binds a list of InboxHMCSwork messages to RecyclerView rows and opens HMCSDetailsActivity for a
 * tapped row. onBindViewHolder fills each row's date, sender letter, letter colour, subject, title
 * and text. It then builds one bordered line per attachment path, with an icon chosen from
 * fileExt. Attachment views are added only during binding and removed only in onViewRecycled, so
 * those two steps must stay paired. The str_* fields are scratch state shared by all rows: binding
 * overwrites them, and the click listener refills them from its own row before it fills the Intent
 * extras.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb.InboxHMCSwork;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.HMCSDetailsActivity;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HMCSNewDesignAdapter extends RecyclerView.Adapter<HMCSNewDesignAdapter.ItemViewHolder> {


    private List<InboxHMCSwork> messageList;


    private Context context;


    private Boolean ADD_ELEMENT = false;

    private LinearLayout fragment_parent;
    /**
     * logintype is passed on unchanged as the CommonConstant.HMC_TYPE extra, and str_from as the
     * "header" extra, of every Intent this adapter starts.
     */
    String logintype;
    String str_from;
    String[] schoolbag;
    /**
     * Scratch values shared by every row rather than held per row. Each bind overwrites them, so
     * the click listener reloads them from its captured position before it builds the Intent.
     */
    String str_date, str_details, str_title, str_grouptype, str_send_by;
    String str_className, str_teacher_name;
    int str_id;
    String str_message_type;
    String receiver_group_type;


    /**
     * Looks up the row's views once per inflated layout. attachment_layout is the container that
     * onBindViewHolder fills and onViewRecycled empties.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_date;
        private final TextView tv_teachername;
        private final TextView tv_title;
        private final TextView tv_alphbate;
        private final TextView tvSubjects;
        private final TextView tvDescription;
        LinearLayout linear_layout_message;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_teachername = (TextView) itemView.findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.tv_teachername);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_alphbate = (TextView) itemView.findViewById(R.id.txt_sender_latter);
            tvSubjects = (TextView) itemView.findViewById(R.id.tvSubjects);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            linear_layout_message = itemView.findViewById(R.id.attachment_layout);

        }


    }

    //constructor
    public HMCSNewDesignAdapter(List<InboxHMCSwork> messageList, Context context, String logintype, String str_from) {
        // The list is kept by reference, so getItemCount and every bind read the caller's list as
        // it is at that moment.
        this.messageList = messageList;
        this.context = context;
        this.logintype = logintype;
        this.str_from = str_from;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to itself later.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_message_table_layout, parent, false);


        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {


        String string_date = messageList.get(position).getDate();
        // Parses the stored yyyy-MM-dd date and shows it as dd MMM yyyy. The month is abbreviated
        // in the default locale. A missing date or one in another form is shown as stored.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");

        Date date = null;
        try {
            // parse(String) reads only from the start of the text, so trailing text after a valid
            // date is ignored. The formatter is lenient by default, so an out-of-range month or
            // day rolls over instead of failing.
            date = string_date == null ? null : inputFormat.parse(string_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String outputDateString = date == null ? string_date : outputFormat.format(date);

        holder.tv_date.setText(outputDateString);

        String name = messageList.get(position).getTeacherName();

        holder.tv_teachername.setText(name);


        // The teacher name must be non-null and contain at least one non-whitespace character, or
        // the substring(0, 1) below throws. Example: "ab cd" becomes "abcd", and the letter shown
        // is "a".
        String refinedstring = name.replaceAll("\\s+", "");

        // The letter view's background must be a GradientDrawable for this cast to succeed. The
        // colour comes from the row's getBack_color value.
        Drawable background = holder.tv_alphbate.getBackground();
        // mutate() gives this row its own drawable, so rows keep their own colours
        ((GradientDrawable) background.mutate()).setColor(messageList.get(position).getBack_color());

        // The text is cleared when there is no subject, because a reused holder would otherwise
        // keep the previous row's subject.
        holder.tvSubjects.setVisibility(View.VISIBLE);
        if (messageList.get(position).getSubject() != null) {

            holder.tvSubjects.setText(" | " + messageList.get(position).getSubject());
        } else {
            holder.tvSubjects.setText("");
        }

        holder.tv_alphbate.setText(refinedstring.substring(0, 1));
        str_details = messageList.get(position).getContent();
        str_title = messageList.get(position).getTitle();
        str_grouptype = messageList.get(position).getGroupType();
        str_date = outputDateString;
        str_send_by = messageList.get(position).getSubject();

        holder.tvDescription.setText(str_details);
        holder.tv_title.setText(str_title);


        // getImage() must be non-null. A row with no paths hides the container entirely, so it
        // takes up no space.
        if (messageList.get(position).getImage().size() > 0) {
            try {
                holder.linear_layout_message.setVisibility(View.VISIBLE);

                TextView[] arayTextview = new TextView[messageList.get(position).getImage().size()];

                holder.linear_layout_message.setVisibility(View.VISIBLE);


                // Each attachment gets a horizontal bordered line holding an icon followed by the
                // file name. The line is added to attachment_layout in list order.
                for (int arr = 0; arr < messageList.get(position).getImage().size(); arr++) {
                    TextView textView = new TextView(context);
                    String finalPath = messageList.get(position).getImage().get(arr);
                    String ext = fileExt(finalPath);
                    LinearLayout linear_layout_media = new LinearLayout(context);
                    linear_layout_media.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_border));
                    linear_layout_media.setOrientation(LinearLayout.HORIZONTAL);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(5, 5, 5, 5);
                    linear_layout_media.setLayoutParams(layoutParams);


                    ImageView imageView = new ImageView(holder.linear_layout_message.getContext());

                    // The default icon is set before the extension checks. Any extension not
                    // matched below, including the empty string fileExt returns when there is no
                    // '.', keeps this icon.
                    imageView.setImageResource(R.drawable.attachment_defult);
                    imageView.setAdjustViewBounds(true);

                    // LayoutParams sizes and margins are in pixels, so the icon is 50×50 px
                    // regardless of screen density.
                    LinearLayout.LayoutParams imageparams = new LinearLayout.LayoutParams(50, 50);
                    imageparams.gravity = Gravity.CENTER;
                    imageView.setLayoutParams(imageparams);


                    // Pick an icon matching the attachment's file type
                    if (ext.equals("jpg") || ext.equals("png")) {
                        imageView.setImageResource(R.drawable.attachment_defult);
                    } else if (ext.equals("pdf")) {
                        imageView.setImageResource(R.drawable.ext_pdf);
                    } else if (ext.equals("doc") || ext.equals("docx")) {
                        imageView.setImageResource(R.drawable.ext_word);
                    } else if (ext.equals("pptx") || ext.equals("ppt")) {

                        imageView.setImageResource(R.drawable.ext_ppt);

                    } else if (ext.equals("xls") || ext.equals("xlsx")) {
                        imageView.setImageResource(R.drawable.ext_excel);

                    }
                    linear_layout_media.addView(imageView);


                    // Shows only the text after the last '/'. Example: "docs/a.pdf" shows "a.pdf".
                    // With no '/', lastIndexOf gives -1, the start index becomes 0, and the whole
                    // path is shown.
                    textView.setText(finalPath.substring(finalPath.lastIndexOf('/') + 1, finalPath.length()));
                    textView.setTextSize(12);
                    textView.setMaxLines(2);
                    textView.setTextColor(context.getResources().getColor(R.color.black));
                    textView.setPadding(5, 5, 5, 5);

                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lparams.setMargins(10, 10, 10, 10);
                    textView.setLayoutParams(lparams);
                    linear_layout_media.addView(textView);


                    arayTextview[arr] = textView;

                    holder.linear_layout_message.addView(linear_layout_media);

                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            // GONE hides a container that may still be visible from a previous bind of this
            // holder.
            holder.linear_layout_message.setVisibility(View.GONE);

        }

        // The listener is replaced on every bind. It reads messageList at the position captured
        // here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                str_title = messageList.get(position).getTitle();
                str_message_type = messageList.get(position).getMessage_type();
                receiver_group_type = messageList.get(position).getReceiver_group_type();
                str_id = messageList.get(position).getId();
                str_details = messageList.get(position).getContent();
                str_date = messageList.get(position).getDate();
                str_grouptype = messageList.get(position).getGroupType();
                str_send_by = "";
                str_teacher_name = messageList.get(position).getTeacherName();
                str_className = messageList.get(position).getClassname();


                // Copies the paths into a JSON array string. Example: paths a.pdf and b.jpg give
                // ["a.pdf","b.jpg"].
                ArrayList<String> arrayList = messageList.get(position).getImage();
                JsonArray attachmentsJson = new JsonArray();
                for (int i = 0; i < arrayList.size(); i++) {
                    attachmentsJson.add(new JsonPrimitive(arrayList.get(i)));
                }
                // Applies the same whitespace-stripping first-letter rule as the row's letter, so
                // the details screen shows the same letter.
                String refinedString = str_teacher_name.replaceAll("\\s+", "");


                Intent intent = new Intent(context, HMCSDetailsActivity.class);


                intent.putExtra("header", str_from);
                intent.putExtra("id", str_id);
                intent.putExtra("class_name", str_className);
                intent.putExtra("message_type", str_message_type);
                intent.putExtra("receiver_group_type", receiver_group_type);
                intent.putExtra("group_type", str_grouptype);

                intent.putExtra("title", str_title);

                // This is the stored yyyy-MM-dd text, not the dd MMM yyyy form shown in the row.
                intent.putExtra("date", str_date);
                intent.putExtra("FROM", "INBOX");


                intent.putExtra("details", str_details);
                intent.putExtra("sent_by", str_teacher_name);
                intent.putExtra("attachments", attachmentsJson.toString());
                intent.putExtra("capital_letter", refinedString.substring(0, 1));
                intent.putExtra("capital_letter_back_color", messageList.get(position).getBack_color());
                intent.putExtra(CommonConstant.HMC_TYPE, logintype);
                context.startActivity(intent);

            }
        });

    }


    /**
     * Returns the lower-cased text after the last '.', with any '?' query removed first. That text
     * is then cut at the first '%' or '/'. Example: "files/Report.PDF?v=2" gives "pdf".
     * "dir.v2/file" gives "v2". The result is empty when there is no '.' at all.
     */
    private String fileExt(String url) {
        // The query part is removed before searching for '.', so dots inside the query are not
        // counted. Example: "a.pdf?x=1.2" becomes "a.pdf", which gives "pdf".
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return "";
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();

        }
    }


    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        super.onViewRecycled(holder);
        // onBindViewHolder only adds attachment lines. Without this removal, a reused holder would
        // show the previous row's attachments next to the new ones.
        holder.linear_layout_message.removeAllViews();

    }
}
