/*
 * Shows one inbox item (homework, message, sms or another type) whose fields arrive as intent
 * extras: header, title, sender, date, an HTML body and a row for each attachment, all built at
 * run time. onCreate reads the token, school code, academic year and login type from shared
 * preferences, then setDataFromActivity fills the views and decides which loads to start. For a
 * group sms, getSMSDetails shows cached Room rows and replaces them with server rows, which it
 * writes back to the cache. Employees also get a per-class list from getHMCdetailsNewAPI, and
 * replies load through the view model in getHMCReply, again after ParentReplyActivity reports a
 * new reply. Tapping an attachment opens a local copy under the app's external files folder, or
 * downloads it first with DownloadFile.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.view;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.intellinectsschool.intellitestschool.Constant;
import com.garnedor.intellinectsschool.intellitestschool.Network;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods;
import com.garnedor.intellinectsschool.intellitestschool.inbox.adapters.HMCDetailsAdapter;
import com.garnedor.intellinectsschool.intellitestschool.inbox.adapters.ReplayListAdapter;
import com.garnedor.intellinectsschool.intellitestschool.inbox.adapters.SMSDetailsAdapter;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HCMReplyList;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HMCClassDetailsModel;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.ReplayListSend;
import com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb.SMSDetailsModelOffline;
import com.garnedor.intellinectsschool.intellitestschool.inbox.viewModel.InboxViewModel;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant;
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions;
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler;
import com.garnedor.intellinectsschool.intellitestschool.utils.room.AppDatabaseRoom;
import com.garnedor.intellinectsschool.intellitestschool.utils.room.AppExecutors;
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity behind the details screen; its fields are set in onCreate and setDataFromActivity and
 * read later by network callbacks, click listeners and the download task, all on the main thread
 * except DownloadFile.doInBackground and the Room work.
 */
public class HMCSDetailsActivity extends AppCompatActivity {

    /**
     * Shared log tag for the reply-loading debug lines in getHMCReply.
     */
    private final static String TAG = "TAG";
    TextView tv_title, tv_header, tv_id, tv_grouptype, tvDescription, tv_teachername, tv_date, tv_classname, tv_student, tv_msgreciver, tv_first_latter, txtParentReply;
    LinearLayout attachment_layout, HMCDetail_layout;
    CheckBox checkbox_principal;
    JSONObject form_data = new JSONObject();
    /**
     * Three row colours handed out in turn to reply items by getHMCReply, indexed through count.
     */
    int[] back_color = {Color.parseColor("#f6bf26"), Color.parseColor("#ba68c8"), Color.parseColor("#5e97f6")};
    /**
     * Index into back_color; it is a field, not a local, so a second reply load continues the
     * colour cycle where the first stopped instead of starting from the first colour.
     */
    int count = 0;
    SMSDetailsAdapter mAdapter;
    /**
     * Value of the message_type extra; for sms items only the value "group" triggers the recipient
     * list load.
     */
    private String str_message_type;
    /**
     * Passed unchanged to both reply screens; setDataFromActivity defaults it to an empty string
     * when the extra is missing.
     */
    String str_lastmessageid;
    /**
     * Item type from the HMC_TYPE extra ("homework", "message", "sms" and so on), not the user's
     * login type; it also names the subfolder that attachment downloads go to and are looked up
     * in.
     */
    private String login_type;
    HMCDetailsAdapter mAdapter1;
    /**
     * Cached sms rows; filled on the disk thread in getOfflineData and read afterwards on the main
     * thread.
     */
    ArrayList<SMSDetailsModelOffline.DataSMS> smsRoomList = new ArrayList<>();
    SMSDetailsModelOffline.DataSMS smsDetailsModel1 = null;
    /**
     * Copies of intent extras plus the user's role, kept in fields so the click listeners and
     * callbacks can read them later.
     */
    String title, str_date, str_discription, str_from, str_className, str_first_letter, str_id, str_attachments, sent_by, str_grouptype, str_first_letter_backcolor, str_role;
    TextView tvError;
    Button btnSendReply;
    private String receiver_group_type;
    /**
     * loginType is the stored user kind (employee or parent) and drives most visibility choices;
     * intellinectIdTemp is the user's id, sent with replies and used as a key for cached sms rows.
     */
    String loginType = "", intellinectIdTemp = "";
    RecyclerView recyclerview_smsdetail, recyclerview_hmcdetail;
    /**
     * List bound to the sms recipient adapter; whether it is empty is how getOfflineData tells if
     * server rows have already been shown.
     */
    List<SMSDetailsModelOffline.DataSMS> arraylistSubApi = new ArrayList<>();
    ProgressBar progressBar;
    List<HCMReplyList.List1> hmcReplayList = new ArrayList<>();
    String authToken, academic_years, school_codes;
    SharedPreferences sharedPreferences;
    AppDatabaseRoom appDatabaseRoom;
    RecyclerView parentMessageRecycler;
    ReplayListAdapter replayListAdapter;
    String composeFlag = "";
    /**
     * Request code for ParentReplyActivity; onActivityResult compares against it, unboxing this
     * Integer, before reloading replies.
     */
    Integer REQUEST_CODE = 37701;
    TextView tvMore;
    LinearLayout smsDetail_layout;
    /**
     * Supplies the reply list as LiveData; created through ViewModelProvider so it is scoped to
     * this activity.
     */
    InboxViewModel inboxViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hmcs_details_layout);
        // Views must be looked up before anything below, since the preference branch and
        // setDataFromActivity write to them.
        init_views();
        // Token, academic year and school code from this file are sent with every API call and,
        // except the token, used as keys for cached sms rows.
        sharedPreferences = getSharedPreferences(Constant.Companion.getAPP_NAME(), MODE_PRIVATE);
        authToken = sharedPreferences.getString(CommonConstant.TOKEN, "");
        academic_years = this.sharedPreferences.getString(CommonConstant.ACADEMIC_YEAR, "");
        school_codes = this.sharedPreferences.getString(CommonConstant.SCHOOL_CODE, "");
        this.loginType = this.sharedPreferences.getString("loginType", "");
        appDatabaseRoom = AppDatabaseRoom.getInstance(getApplicationContext());
        inboxViewModel = new ViewModelProvider(this).get(InboxViewModel.class);
        progressBar = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.progressBar);
        tvError = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.tvError);
        btnSendReply = findViewById(R.id.btnSendReply);
        tvMore = findViewById(R.id.tvMore);

        // The stored login type sets the reply widgets first: employees cannot send and see
        // parents' replies, parents get the send button and their own replies without the More
        // link. Any other value leaves str_role null and the user id empty. setDataFromActivity
        // runs afterwards and may change these visibilities again.
        if (loginType.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
            SharedPreferences sharedPreferences1 = getSharedPreferences(Constant.Companion.getAPP_NAME(), MODE_PRIVATE);
            btnSendReply.setVisibility(View.GONE);
            str_role = this.sharedPreferences.getString(CommonConstant.EMPLPYEE_ROLE, "");
            // The employee id is read from a second handle on the same preference file, so it
            // comes from the same store as the other values.
            intellinectIdTemp = sharedPreferences1.getString(CommonConstant.EMPLPYEE_GARNEDOR_ID, "").toString();
            txtParentReply.setText("Parent's Reply");
        } else if (loginType.equalsIgnoreCase(CommonConstant.PARENT)) {
            btnSendReply.setVisibility(View.VISIBLE);
            str_role = this.sharedPreferences.getString(CommonConstant.PARENT_ROLE, "");
            // For parents the id has a null default, so a missing key leaves the user id null
            // rather than empty.
            this.intellinectIdTemp = this.sharedPreferences.getString("intellinectId", null);
            txtParentReply.setText("Your Reply");
            tvMore.setVisibility(View.GONE);
        }

        // A "result" extra routes to setDataFromNotification, any other extras to
        // setDataFromActivity; with no extras at all none of the item fields are set and the views
        // keep their layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String result = bundle.getString("result", null);
            if (result != null) {
                try {
                    setDataFromNotification(bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                setDataFromActivity(bundle);
            }

        }

        // Opens the reply composer for a result; onActivityResult reloads the reply list when the
        // composer comes back with an "ADDED" extra.
        btnSendReply.setOnClickListener(view -> {
            Intent intent1 = new Intent(HMCSDetailsActivity.this, ParentReplyActivity.class);
            intent1.putExtra("TITLE", title);
            intent1.putExtra("TYPE", str_message_type);
            intent1.putExtra("ID", str_id);
            intent1.putExtra("INTELLID", intellinectIdTemp);
            intent1.putExtra("ROLE", str_role);
            intent1.putExtra("lastmessageid", str_lastmessageid);
            startActivityForResult(intent1, REQUEST_CODE);

        });

        // Opens the full reply list for this item; it is started without a result, so nothing here
        // reloads on return.
        tvMore.setOnClickListener(view -> {
            Intent intent1 = new Intent(HMCSDetailsActivity.this, ReplyListActivity.class);
            intent1.putExtra("ID", str_id);
            intent1.putExtra("INTELLID", intellinectIdTemp);
            intent1.putExtra("ROLE", str_role);
            intent1.putExtra("lastmessageid", str_lastmessageid);
            startActivity(intent1);
        });
    }


    /**
     * Clears the shown list and binds an empty adapter before the cache and network loads start;
     * getOfflineData relies on this empty list to know that no server rows are on screen yet.
     */
    void subApiInitialization() {
        arraylistSubApi = new ArrayList<>();
        recyclerview_smsdetail.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new SMSDetailsAdapter(arraylistSubApi, getApplicationContext(), CommonConstant.SMS);
        recyclerview_smsdetail.setAdapter(mAdapter);
    }

    /**
     * Reads cached rows for this school, user, sms id and academic year on the disk executor, then
     * switches to the main thread to decide whether to show them.
     */
    private void getOfflineData(Integer id) {
        smsRoomList = new ArrayList<>();
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            public void run() {
                // The DAO result is cast to ArrayList, so getAll must hand back an ArrayList
                // instance for this to work.
                smsRoomList = (ArrayList<SMSDetailsModelOffline.DataSMS>) appDatabaseRoom.smsDetailDao1().getAll(school_codes, intellinectIdTemp, id, academic_years);
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Cached rows only stand in until the network's rows are shown.
                        if (smsRoomList.size() > 0 && arraylistSubApi.isEmpty()) {
                            // After this assignment the shown list and the cache list are the same
                            // object, so getSMSDetails clearing either one empties both.
                            arraylistSubApi.clear();
                            arraylistSubApi = smsRoomList;
                            recyclerview_smsdetail.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            mAdapter = new SMSDetailsAdapter(arraylistSubApi, getApplicationContext(), CommonConstant.SMS);
                            recyclerview_smsdetail.setAdapter(mAdapter);

                            // The principal checkbox copies the flag stored on the first cached
                            // row; only the text "true" checks it, anything else, including a null
                            // flag printed as "null", unchecks it.
                            if (String.valueOf(smsRoomList.get(0).getPrincipal_new()).equals("true")) {
                                checkbox_principal.setChecked(true);
                            } else {
                                checkbox_principal.setChecked(false);
                            }

                            mAdapter.notifyDataSetChanged();
                            smsDetail_layout.setVisibility(View.VISIBLE);
                        } else if (arraylistSubApi.isEmpty()) { // the network's rows may be shown already
                            smsDetail_layout.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Looks up every view the screen writes to; onCreate calls it right after setContentView, and
     * all later methods assume these fields are set.
     */
    public void init_views() {
        this.attachment_layout = findViewById(R.id.attachment_layout);
        this.HMCDetail_layout = findViewById(R.id.HMCDetail_layout);
        this.tv_student = findViewById(R.id.tv_student);
        this.smsDetail_layout = findViewById(R.id.smsDetail_layout);
        this.parentMessageRecycler = findViewById(R.id.parentMessageRecycler);
        this.recyclerview_smsdetail = findViewById(R.id.recyclerview_smsdetail);
        this.recyclerview_hmcdetail = findViewById(R.id.recyclerview_hmcdetail);
        this.tv_msgreciver = findViewById(R.id.tv_msgreciver);
        this.checkbox_principal = findViewById(R.id.checkbox_principal);
        this.tv_id = findViewById(R.id.tv_id);
        this.tv_teachername = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.tv_teachername);
        this.tv_header = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.header_text);
        this.tv_date = findViewById(R.id.tv_date);
        this.tv_title = findViewById(R.id.tv_title);
        this.tv_grouptype = findViewById(R.id.tv_grouptype);
        this.tvDescription = findViewById(R.id.tvDescription);
        this.tv_first_latter = findViewById(R.id.txt_sender_latter);
        this.txtParentReply = findViewById(R.id.txtParentReply);
    }

    private void setDataFromNotification(Bundle bundle) throws JSONException {
    }

    /**
     * Copies the item's extras into fields and views, then picks which sections to show and which
     * loads to start from the item type (login_type) and the stored user kind (loginType). It
     * expects onCreate to have already read the preferences and looked up the views.
     */
    private void setDataFromActivity(Bundle bundle) {
        login_type = bundle.getString(CommonConstant.HMC_TYPE, "");
        String header = bundle.getString("header", null);
        this.title = bundle.getString("title", null);
        this.str_message_type = bundle.getString("message_type", null);
        this.receiver_group_type = bundle.getString("receiver_group_type", null);
        this.str_lastmessageid = bundle.getString("lastmessageid", "");
        // The id arrives as an int extra and is kept as text; a missing id becomes "0", and
        // getSMSDetails later parses it back with Integer.valueOf.
        this.str_id = String.valueOf(bundle.getInt("id", 0));
        this.str_date = bundle.getString("date", null);
        this.str_discription = bundle.getString("details", null);
        this.sent_by = bundle.getString("sent_by", null);
        this.str_from = bundle.getString("FROM", null);
        this.str_className = bundle.getString("class_name", null);
        this.str_first_letter = bundle.getString("capital_letter", null);
        this.str_attachments = bundle.getString("attachments", null);
        this.tv_header.setText(header);
        this.tv_first_latter.setText(this.str_first_letter);
        this.tv_title.setText(this.title);
        this.tv_teachername.setText(this.sent_by);

        // The item type overrides the send button choice made in onCreate: only homework and
        // message items show the reply section, whatever the login type.
        if (this.login_type.equals("homework") || this.login_type.equals("message")) {
            btnSendReply.setVisibility(View.VISIBLE);
            parentMessageRecycler.setVisibility(View.VISIBLE);
            txtParentReply.setVisibility(View.VISIBLE);
        } else {
            btnSendReply.setVisibility(View.GONE);
            parentMessageRecycler.setVisibility(View.GONE);
            txtParentReply.setVisibility(View.GONE);
        }

        // Non-sms items show their group type in lower case; a missing extra gives an empty
        // string, so the label reads "GroupType: " with nothing after it. str_grouptype is only
        // set on this path, which is also the only path that calls getHMCdetailsNewAPI, where it
        // is compared.
        if (!this.login_type.equals("sms")) {
            this.tv_grouptype.setVisibility(View.VISIBLE);
            this.str_grouptype = bundle.getString("group_type", "").toLowerCase();
            this.tv_grouptype.setText("GroupType: " + this.str_grouptype);
        } else {
            this.tv_grouptype.setVisibility(View.GONE);
        }

        // Dates shorter than three characters, or null, hide the date; others are read as
        // yyyy-MM-dd and shown as day, short month name and year in the default locale.
        if (this.str_date != null && this.str_date.length() > 2) {
            this.tv_date.setVisibility(View.VISIBLE);
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
            String format = this.str_date;
            try {
                format = outputFormat.format(inputFormat.parse(this.str_date));
            } catch (ParseException e) {
                // A date in another form is shown as it came.
                e.printStackTrace();
            }
            this.tv_date.setText(format);
        } else {
            this.tv_date.setVisibility(View.GONE);
        }
        // Sms items show their message type in place of a body; group sms also load the recipient
        // list, using the employee id and role read straight from preferences.
        if (this.login_type.equals("sms")) {
            this.tvDescription.setText(getResources().getString(R.string.str_message_type) + this.str_message_type);
            if (this.str_message_type.equals("group")) {
                this.tv_id.setText("Id");
                this.tv_msgreciver.setText(this.receiver_group_type);
                SharedPreferences sharedPreferences1 = getSharedPreferences(Constant.Companion.getAPP_NAME(), MODE_PRIVATE);
                String employeeGarnedorId = sharedPreferences1.getString(CommonConstant.EMPLPYEE_GARNEDOR_ID, "");
                String employeeRole = sharedPreferences1.getString(CommonConstant.EMPLPYEE_ROLE, "");
                // The empty adapter must be bound before getSMSDetails starts the cache read,
                // which checks that the list is still empty.
                subApiInitialization();
                getSMSDetails(String.valueOf(this.str_id), this.str_message_type, employeeGarnedorId, employeeRole);
            } else {
                // Non-group sms items have no recipient list, so that section is hidden.
                smsDetail_layout.setVisibility(View.GONE);
            }

        } else {
            // Non-sms items never show the sms recipient list; their body is rendered from HTML
            // instead.
            smsDetail_layout.setVisibility(View.GONE);
            // A body of two characters or fewer is hidden; otherwise every "&nbsp;" entity is
            // removed before the text is parsed as HTML.
            if (this.str_discription != null && this.str_discription.length() > 2) {
                this.str_discription = this.str_discription.replaceAll("&nbsp;", "");
                this.tvDescription.setVisibility(View.VISIBLE);
                // The two-argument fromHtml exists from API 24 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.tvDescription.setText(Html.fromHtml(this.str_discription, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    this.tvDescription.setText(Html.fromHtml(this.str_discription));
                }
                // The links the HTML came with are kept, and taps on them are followed.
                CommonMethods.linkify(this.tvDescription, Linkify.ALL);
            } else {
                this.tvDescription.setVisibility(View.GONE);
            }

            // Only employees load the per-class breakdown; for parents that section is left as the
            // layout sets it.
            if (this.loginType.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
                getHMCdetailsNewAPI();
            }
            // Replies load only when the item was opened from the inbox and the COMPOSEFLAG
            // preference is "true"; str_from must be set on this path because equals is called on
            // it. In every other case the reply widgets are hidden.
            if (this.str_from.equals("INBOX") && this.sharedPreferences.getString(CommonConstant.COMPOSEFLAG, "false").equals("true")) {
                if (this.login_type.equals("homework") || this.login_type.equals("message")) {
                    this.btnSendReply.setVisibility(View.VISIBLE);
                    checkInternetAndLoadData(this);
                }
            } else {
                this.btnSendReply.setVisibility(View.GONE);
                this.parentMessageRecycler.setVisibility(View.GONE);
                this.tvMore.setVisibility(View.GONE);
                this.txtParentReply.setVisibility(View.GONE);
            }
        }
        // The attachments extra is a JSON array of URL strings; null or at most two characters
        // means none, so "[]" (length 2) hides the section and returns before any rows are built.
        if (this.str_attachments == null || this.str_attachments.length() <= 2) {
            this.attachment_layout.setVisibility(View.GONE);
            return;
        }
        this.attachment_layout.setVisibility(View.VISIBLE);
        try {
            // One vertical row is built per URL: images get a 200 px Picasso preview above a
            // caption strip, other files only the strip with a type icon; every row gets a click
            // listener and is added to attachment_layout.
            final JSONArray itemArray = new JSONArray(this.str_attachments);
            TextView[] captions = new TextView[itemArray.length()];
            final LinearLayout[] linearLayouts = new LinearLayout[itemArray.length()];
            for (int i = 0; i < itemArray.length(); i++) {
                TextView captionPath = new TextView(this);
                linearLayouts[i] = new LinearLayout(this);
                // The row's id is its index in the array; the click listener reads the URL again
                // by that same index.
                linearLayouts[i].setId(i);
                linearLayouts[i].setOrientation(LinearLayout.VERTICAL);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params);
                // 50 px of space above each attachment row.
                layoutParams.setMargins(0, 50, 0, 0);
                linearLayouts[i].setLayoutParams(layoutParams);
                final String FileLink = itemArray.getString(i);
                // The caption is the text after the last slash, so "files/notes.pdf" gives
                // "notes.pdf"; a query string stays in the caption, as in "notes.pdf?v=2".
                String captionLabel = FileLink.substring(FileLink.lastIndexOf("/") + 1, FileLink.length());
                final int index = i;
                // fileExt drops the query string and lower-cases the result, so the extension
                // checks below see "jpg" for both "photo.JPG" and "photo.jpg?x=1".
                String ext = fileExt(FileLink);
                if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg")) {
                    linearLayouts[i].setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corner_border));
                    ImageView imageView = new ImageView(this);
                    imageView.setImageResource(R.drawable.attachment_defult);
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                    ((LinearLayout.LayoutParams) imageView.getLayoutParams()).gravity = Gravity.CENTER;
                    linearLayouts[i].addView(imageView);
                    // Picasso loads the remote image into the preview and shows
                    // default_profile_pic if the load fails; until then the preview shows
                    // attachment_defult.
                    Picasso.get().load(FileLink).error(R.drawable.default_profile_pic).into(imageView);
                    LinearLayout imageLL = new LinearLayout(this);
                    imageLL.setBackgroundColor(getResources().getColor(R.color.home_background));
                    imageLL.setOrientation(LinearLayout.HORIZONTAL);
                    ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(params2);
                    layoutParams2.setMargins(5, 5, 5, 5);
                    imageLL.setLayoutParams(layoutParams2);
                    ImageView imageType = new ImageView(this);
                    imageType.setImageResource(R.drawable.attachment_defult);
                    imageType.setAdjustViewBounds(true);
                    imageType.setLayoutParams(new LinearLayout.LayoutParams(80, 80));
                    ((LinearLayout.LayoutParams) imageType.getLayoutParams()).gravity = Gravity.CENTER;
                    imageLL.addView(imageType);
                    captionPath.setText(captionLabel);
                    captionPath.setTextSize(12.0f);
                    captionPath.setMaxLines(2);
                    captionPath.setTextColor(getResources().getColor(R.color.black));
                    captionPath.setPadding(5, 5, 5, 5);
                    ViewGroup.LayoutParams params3 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(params3);
                    layoutParams3.setMargins(10, 10, 10, 10);
                    captionPath.setLayoutParams(layoutParams3);
                    imageLL.addView(captionPath);
                    captions[i] = captionPath;
                    linearLayouts[i].addView(imageLL);
                } else {
                    LinearLayout imageLL2 = new LinearLayout(this);
                    imageLL2.setBackgroundColor(getResources().getColor(R.color.home_background));
                    imageLL2.setOrientation(LinearLayout.HORIZONTAL);
                    ViewGroup.LayoutParams params4 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(params4);
                    layoutParams4.setMargins(5, 5, 5, 5);
                    imageLL2.setLayoutParams(layoutParams4);
                    ImageView imageType2 = new ImageView(this);
                    imageType2.setAdjustViewBounds(true);
                    imageType2.setLayoutParams(new LinearLayout.LayoutParams(80, 80));
                    ((LinearLayout.LayoutParams) imageType2.getLayoutParams()).gravity = Gravity.CENTER;
                    if (ext.equalsIgnoreCase("pdf") || ext.equalsIgnoreCase("PDF")) {
                        imageType2.setImageResource(R.drawable.ext_pdf);
                    } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
                        imageType2.setImageResource(R.drawable.ext_word);
                    } else if (ext.equalsIgnoreCase("pptx") || ext.equalsIgnoreCase("ppt")) {
                        imageType2.setImageResource(R.drawable.ext_ppt);
                    } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
                        imageType2.setImageResource(R.drawable.ext_excel);
                    }
                    imageLL2.addView(imageType2);
                    captionPath.setText(captionLabel);
                    captionPath.setTextSize(12.0f);
                    captionPath.setMaxLines(2);
                    captionPath.setPadding(5, 5, 5, 5);
                    ViewGroup.LayoutParams params5 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(params5);
                    layoutParams5.setMargins(10, 10, 10, 10);
                    captionPath.setLayoutParams(layoutParams5);
                    imageLL2.addView(captionPath);
                    captions[i] = captionPath;
                    linearLayouts[i].addView(imageLL2);
                }
                // The URL is read again at click time through index instead of using the loop
                // variable.
                linearLayouts[i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            // The local path is external files dir / APP_NAME / item type /
                            // caption, which is the same folder and file name DownloadFile writes
                            // to, so a finished download is found here on the next tap.
                            final String FileLink = itemArray.getString(index);
                            Log.e("TAG", "file save:" + FileLink);
                            final String captionLabel = FileLink.substring(FileLink.lastIndexOf("/") + 1, FileLink.length());
                            final File file = new File(getExternalFilesDir(null).getAbsolutePath() + "/" + Constant.Companion.getAPP_NAME() + "/" + login_type + "/" + captionLabel);
                            Log.e("TAG", "file path hmcdetails: " + file.toString());
                            // From API 23 on the file is shared through FileProvider with the
                            // authority package name plus ".provider", which must match a provider
                            // the app declares; earlier versions use a plain file URI.
                            Uri photoURI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(HMCSDetailsActivity.this, getPackageName() + ".provider", file) : Uri.fromFile(file);
                            final String WebPathFinal = photoURI.toString();
                            if (file.exists()) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The extension is read from the URI string, which ends in the
                                // same file name as the local file.
                                String extension = fileExt(WebPathFinal);
                                if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg")) {
                                    intent.setDataAndType(Uri.parse(WebPathFinal), "image/*");
                                } else if (extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("PDF")) {
                                    intent.setDataAndType(Uri.parse(WebPathFinal), "application/pdf");
                                } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
                                    intent.setDataAndType(Uri.parse(WebPathFinal), "application/msword");
                                } else if (extension.equalsIgnoreCase("pptx") || extension.equalsIgnoreCase("ppt") || WebPathFinal.contains(".ppt") || WebPathFinal.contains(".pptx")) {
                                    intent.setDataAndType(Uri.parse(WebPathFinal), "application/vnd.ms-powerpoint");
                                } else if (extension.equalsIgnoreCase("xls") || extension.equals("xlsx")) {
                                    intent.setDataAndType(Uri.parse(WebPathFinal), "application/vnd.ms-excel");
                                } else {
                                    Toast.makeText(HMCSDetailsActivity.this, "No handler for this type of file.", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // The viewer app only gets access to a content URI through these
                                // grant flags.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                try {
                                    startActivity(intent);
                                    return;
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(HMCSDetailsActivity.this, "No handler for this type of file.", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } else if (Network.isInternetAvailable(HMCSDetailsActivity.this)) {
                                new DownloadFile().execute(itemArray.getString(index));
                            } else {
                                Toast.makeText(HMCSDetailsActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                this.attachment_layout.addView(linearLayouts[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the per-class breakdown for this item when online and shows it in
     * recyclerview_hmcdetail; when offline it does nothing and shows no message.
     */
    private void getHMCdetailsNewAPI() {
        if (Network.isInternetAvailable(HMCSDetailsActivity.this)) {
            APIClient.Companion.getApiService2().getHMCClassDetails(authToken, school_codes, academic_years, str_id.toString()).enqueue(new Callback<HMCClassDetailsModel>() {
                @Override
                public void onResponse(Call<HMCClassDetailsModel> call, Response<HMCClassDetailsModel> response) {
                    HMCClassDetailsModel body = response.body();
                    if (response.code() == 200) {
                        // The section is only made visible for a 200 response whose body reports
                        // success with at least one entry; an empty or unsuccessful body leaves
                        // the screen unchanged.
                        if (body != null && body.isSuccess() && body.getData().size() > 0) {
                            List<HMCClassDetailsModel.HMCClassData> classDataList = body.getData();

                            HMCDetail_layout.setVisibility(View.VISIBLE);

                            // INVISIBLE, unlike GONE, keeps the student column's space, so the
                            // list header stays aligned for group items.
                            if (str_grouptype.equals("individual")) {
                                tv_student.setVisibility(View.VISIBLE);
                            } else {
                                tv_student.setVisibility(View.INVISIBLE);
                            }

                            recyclerview_hmcdetail.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            mAdapter1 = new HMCDetailsAdapter(classDataList, getApplicationContext(), CommonConstant.HMC_TYPE);
                            recyclerview_hmcdetail.setAdapter(mAdapter1);
                        }
                    } else {
                        // Non-200 codes go to the shared HTTP error handler; note that a 200 with
                        // a failed body is not reported at all.
                        HttpErrorHandler.Companion.handleNetworkError(HMCSDetailsActivity.this, response.code());
                    }
                }

                @Override
                public void onFailure(Call<HMCClassDetailsModel> call, Throwable t) {
                    call.cancel();
                    // String.valueOf keeps a null failure message from throwing, so it shows as
                    // "NULL, " followed by the error text.
                    Toast.makeText(HMCSDetailsActivity.this, String.valueOf(t.getMessage()).toUpperCase() + ", " + getString(R.string.error_msg), Toast.LENGTH_SHORT).show();

                }
            });
        }

    }

    /**
     * Online, the cached rows are requested first and the server call second, so the cache can
     * fill the list while the request is in flight; whichever arrives later checks the shown list
     * before replacing it. Offline, only the cache is read.
     */
    private void getSMSDetails(String smsId, String messageType, String garnedorId, String role) {
        if (Network.isInternetAvailable(HMCSDetailsActivity.this)) {
            getOfflineData(Integer.valueOf(smsId));
            APIClient.Companion.getApiService2().getSMSDetails(authToken, school_codes, academic_years, smsId, garnedorId, role).enqueue(new Callback<SMSDetailsModelOffline>() {
                public void onResponse(Call<SMSDetailsModelOffline> call, Response<SMSDetailsModelOffline> response) {
                    SMSDetailsModelOffline body = response.body();
                    // The body is null for error responses
                    boolean isSuccess = body != null && body.getSuccess();
                    if (response.code() == 200) {
                        if (body != null) {
                            // Clears whatever is shown, which may be the cached list itself,
                            // before the server's rows are applied.
                            arraylistSubApi.clear();

                            // The principal checkbox follows the top-level flag in the response,
                            // not any row's flag.
                            if (String.valueOf(response.body().getPrincipal()).equals("true")) {
                                checkbox_principal.setChecked(true);
                            } else {
                                checkbox_principal.setChecked(false);
                            }

                            if (response.body().getDatasms() != null) {
                                if (response.body().getDatasms().size() > 0) {
                                    // Old cached rows for this sms are deleted on the disk
                                    // executor, queued before the inserts further down.
                                    AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                        public void run() {
                                            appDatabaseRoom.smsDetailDao1().deleteSmsDetails(school_codes, intellinectIdTemp, Integer.valueOf(smsId), academic_years);
                                        }
                                    });

                                    smsRoomList.clear();

                                    // The shown list becomes the server's list object; it is no
                                    // longer empty, so a cache read finishing later leaves it
                                    // alone.
                                    arraylistSubApi = response.body().getDatasms();

                                    smsDetail_layout.setVisibility(View.VISIBLE);

                                    recyclerview_smsdetail.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    // This local adapter is the one bound to the recycler; the
                                    // mAdapter field still holds the adapter from
                                    // subApiInitialization or getOfflineData.
                                    SMSDetailsAdapter mAdapter = new SMSDetailsAdapter(arraylistSubApi, getApplicationContext(), CommonConstant.SMS);
                                    recyclerview_smsdetail.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();

                                    SMSDetailsModelOffline smsDetailsModel = new SMSDetailsModelOffline(isSuccess, response.body().getDatasms());

                                    // ADD DATA IN ROOM FOR SMS VIEW
                                    for (int i = 0; i < smsDetailsModel.getDatasms().size(); i++) {

                                        // Each server row is copied field by field into a new
                                        // cache row, plus the user id, this sms id and the
                                        // response's principal flag; the user id and sms id are
                                        // the same values getOfflineData passes to getAll.
                                        SMSDetailsModelOffline.DataSMS smsDetailsModel1 = new SMSDetailsModelOffline.DataSMS(
                                                smsDetailsModel.getDatasms().get(i).getId(),
                                                smsDetailsModel.getDatasms().get(i).getSchoolCode(),
                                                smsDetailsModel.getDatasms().get(i).getAcademicYear(),
                                                smsDetailsModel.getDatasms().get(i).getMainSmsId(),
                                                smsDetailsModel.getDatasms().get(i).getSms_sender(),
                                                smsDetailsModel.getDatasms().get(i).getMessage(),
                                                smsDetailsModel.getDatasms().get(i).getMessage_mobile_no(),
                                                smsDetailsModel.getDatasms().get(i).getSms_status(),
                                                smsDetailsModel.getDatasms().get(i).getSmsURL(),
                                                smsDetailsModel.getDatasms().get(i).getResponse(),
                                                smsDetailsModel.getDatasms().get(i).getDeliveryReport(),
                                                smsDetailsModel.getDatasms().get(i).getTotal_count(),
                                                smsDetailsModel.getDatasms().get(i).getStudent_id(),
                                                smsDetailsModel.getDatasms().get(i).getTeacher_id(),
                                                smsDetailsModel.getDatasms().get(i).getOthers(),
                                                smsDetailsModel.getDatasms().get(i).getMessage_type(),
                                                smsDetailsModel.getDatasms().get(i).getReceiver_group_type(),
                                                smsDetailsModel.getDatasms().get(i).getCreated_at(),
                                                smsDetailsModel.getDatasms().get(i).getUpdated_at(),
                                                smsDetailsModel.getDatasms().get(i).getIp_addr(),
                                                smsDetailsModel.getDatasms().get(i).getSenderName(),
                                                smsDetailsModel.getDatasms().get(i).getReceiverMobileNo(),
                                                smsDetailsModel.getDatasms().get(i).getReceiverName(),
                                                intellinectIdTemp,
                                                Integer.valueOf(smsId),
                                                response.body().getPrincipal()
                                        );


                                        // Each row is inserted by its own task on the disk
                                        // executor.
                                        AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                            public void run() {
                                                appDatabaseRoom.smsDetailDao1().insert(smsDetailsModel1);
                                            }
                                        });
                                    }
                                } else {
                                    // A present but empty row list hides the recipient section;
                                    // the checkbox was still updated above.
                                    smsDetail_layout.setVisibility(View.GONE);
                                }
                            } else {
                                smsDetail_layout.setVisibility(View.GONE);
                            }
                        } else {
                            smsDetail_layout.setVisibility(View.GONE);
                        }
                    } else {
                        // Non-200 codes go to the shared handler and leave the current list,
                        // cached or empty, on screen.
                        HttpErrorHandler.Companion.handleNetworkError(HMCSDetailsActivity.this, response.code());
                    }

                }

                public void onFailure(Call<SMSDetailsModelOffline> call, Throwable t) {
                    call.cancel();
                    Toast.makeText(HMCSDetailsActivity.this, String.valueOf(t.getMessage()).toUpperCase() + ", " + getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            getOfflineData(Integer.valueOf(smsId));
        }
    }

    /**
     * Downloads one attachment URL into the app's external files folder on a background thread,
     * shows percent progress in a dialog, and reports the saved path or a failure message as a
     * toast.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String fileName;
        private boolean isDownloaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(HMCSDetailsActivity.this);
            // The horizontal bar shows the percentages from onProgressUpdate.
            // Not cancelable, so the user waits for the result.
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Only the first URL passed to execute is downloaded.
            String sUrl = strings[0];
            // Declared out here so the streams can be closed, and a partial file deleted, when the
            // download fails.
            InputStream input = null;
            OutputStream output = null;
            File FinalFile = null;
            try {
                URLConnection connection = new URL(sUrl).openConnection();
                connection.connect();
                // The size comes from a first connection and the bytes from a second stream on the
                // same URL; the size is only used for the percent shown.
                int FileSize = connection.getContentLength();
                input = new BufferedInputStream(new URL(sUrl).openStream(), 8192);
                // The file name is the text after the last slash, the same rule the row's click
                // listener uses to look the file up.
                this.fileName = sUrl.substring(sUrl.lastIndexOf("/") + 1, sUrl.length());
                File folder = new File(getExternalFilesDir(null).getAbsolutePath(), Constant.Companion.getAPP_NAME() + "/" + login_type);
                if (!folder.exists()) {
                    // Missing folders for APP_NAME and the item type are created before the file
                    // is opened for writing.
                    folder.mkdirs();
                }
                FinalFile = new File(folder, this.fileName);
                output = new FileOutputStream(FinalFile);
                byte[] data = new byte[1024];
                long total = 0;
                // Reads up to 1024 bytes at a time until read returns -1; each chunk adds to the
                // running total and publishes a percent, so a 2048-byte file reports 50 after the
                // first chunk and 100 after the second.
                while (true) {
                    int count = input.read(data);
                    if (count != -1) {
                        total += count;
                        publishProgress("" + (int) ((100 * total) / FileSize));
                        output.write(data, 0, count);
                    } else {
                        output.flush();
                        output.close();
                        input.close();
                        // The media scanner is told about the new file; its completion callback
                        // does nothing.
                        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{FinalFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
                        // The returned text becomes the toast in onPostExecute.
                        return "Downloaded at: " + folder + "/" + this.fileName;
                    }
                }
            } catch (Exception e) {
                // A partial file would be opened on the next tap instead of downloading again.
                if (FinalFile != null) {
                    FinalFile.delete();
                }
                Log.e("Error: ", e.getMessage());
                // Any failure, including a bad URL or storage error, ends with this generic
                // message instead of the exception text.
                return "Something went wrong";
            } finally {
                // closing streams on the failure path too; closing them again is harmless
                CommonMethods.closeAll(output, input);
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Runs on the main thread with the percent text published by doInBackground.
            this.progressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPostExecute(String message) {
            // A rotated or closed screen has lost the dialog's window; dismissing it then throws.
            if (!isFinishing() && !isDestroyed()) {
                this.progressDialog.dismiss();
            }
            // The application context lets the toast show even when the activity is gone.
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the lower-cased extension of a URL or path, or an empty string when there is no dot.
     * The query string is dropped first, then the text after the last dot is cut at any "%" or
     * "/": "a/report.PDF?x=1" gives "pdf", and "a/b.c/d" gives "c".
     */
    private String fileExt(String url) {
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return "";
        }
        String ext = url.substring(url.lastIndexOf(".") + 1);
        if (ext.indexOf("%") > -1) {
            ext = ext.substring(0, ext.indexOf("%"));
        }
        if (ext.indexOf("/") > -1) {
            ext = ext.substring(0, ext.indexOf("/"));
        }
        return ext.toLowerCase();
    }

    /**
     * Renders the first page of a PDF into a bitmap scaled by densityDpi / 72 in integer maths, so
     * 420 dpi gives a factor of 5 and a 612-point-wide page a 3060-pixel-wide bitmap. Any error,
     * including a file with no pages, is logged and returns the list as it stands, possibly empty.
     */
    private ArrayList<Bitmap> pdfToBitmap(File pdfFile) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        try {
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
            for (int i = 0; i < 1; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                int width = (getResources().getDisplayMetrics().densityDpi / 72) * page.getWidth();
                int height = (getResources().getDisplayMetrics().densityDpi / 72) * page.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                bitmaps.add(bitmap);
                page.close();
            }
            renderer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmaps;
    }

    /**
     * Public with a single View parameter, the form a layout onClick attribute calls; it routes
     * the tap through onBackPressed.
     */
    public void BackToPrevious(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling so the activity is closed even if that
        // handling did not close it.
        finish();
    }

    /**
     * Both branches send the same fields: this message id, the stored role and the user's
     * garnedor id.
     */
    void getHMCReply() {
        ReplayListSend replayListSend = new ReplayListSend();
        if (loginType.equals(CommonConstant.EMPLOYEE)) {
            replayListSend.setHmcId("" + str_id);
            replayListSend.setRole(str_role);
            replayListSend.setUserId(intellinectIdTemp);
        } else {
            replayListSend.setHmcId("" + str_id);
            replayListSend.setRole(str_role);
            replayListSend.setUserId(intellinectIdTemp);
        }
        Log.d(TAG, str_id + " " + str_role + "   " + intellinectIdTemp);
        Log.d(TAG, "replayListSend: " + replayListSend);
        // The observer is bound to this activity's lifecycle, so updates stop when the screen is
        // destroyed; LOADING matches none of the branches and leaves the screen as it is.
        inboxViewModel.getHmcsReplayList(replayListSend).observe(this, exceptions -> {
            if (exceptions.getStatus() == RetrofitExceptions.Status.SUCCESS) {

                // The reply list sits two levels inside the response; a non-empty list shows the
                // reply section for both user kinds, with the send button only for parents.
                if (exceptions.getData().getData().getList().size() > 0) {

                    if (loginType.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
                        btnSendReply.setVisibility(View.GONE);
                        txtParentReply.setVisibility(View.VISIBLE);
                        parentMessageRecycler.setVisibility(View.VISIBLE);
                    } else if (loginType.equalsIgnoreCase(CommonConstant.PARENT)) {
                        btnSendReply.setVisibility(View.VISIBLE);
                        txtParentReply.setVisibility(View.VISIBLE);
                        parentMessageRecycler.setVisibility(View.VISIBLE);
                    }

                    // Colours cycle 0, 1, 2 from the current count: starting at 0, four replies
                    // get colours 0, 1, 2, 0 and count ends at 1, so the next load starts with the
                    // second colour.
                    for (int i = 0; i < exceptions.getData().getData().getList().size(); i++) {
                        if (count > 2) {
                            count = 0;
                        }
                        exceptions.getData().getData().getList().get(i).setBack_color(back_color[count]);
                        count++;
                    }

                    parentMessageRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    // The adapter receives the recycler and the "DETAILS" mode along with the
                    // list.
                    replayListAdapter = new ReplayListAdapter(exceptions.getData().getData().getList(), this, "DETAILS", parentMessageRecycler);
                    parentMessageRecycler.setAdapter(replayListAdapter);
                    replayListAdapter.notifyDataSetChanged();

                    // The More link shows for more than three replies for either user kind, which
                    // for parents re-shows the link onCreate hid.
                    if (loginType.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
                        if (exceptions.getData().getData().getList().size() > 3) {
                            tvMore.setVisibility(View.VISIBLE);
                        } else {
                            tvMore.setVisibility(View.GONE);
                        }
                    } else {
                        if (exceptions.getData().getData().getList().size() > 3) {
                            tvMore.setVisibility(View.VISIBLE);
                        } else {
                            tvMore.setVisibility(View.GONE);
                        }
                    }


                } else if (loginType.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
                    btnSendReply.setVisibility(View.GONE);
                    tvMore.setVisibility(View.GONE);
                    parentMessageRecycler.setVisibility(View.GONE);
                    txtParentReply.setVisibility(View.GONE);
                } else if (loginType.equalsIgnoreCase(CommonConstant.PARENT)) {
                    btnSendReply.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.GONE);
                    parentMessageRecycler.setVisibility(View.GONE);
                    txtParentReply.setVisibility(View.GONE);
                }
            } else if (exceptions.getStatus() != RetrofitExceptions.Status.LOADING && exceptions.getStatus() == RetrofitExceptions.Status.ERROR) {
                // Network and HTTP errors put the view model's message into tvError; this branch
                // does not change its visibility.
                tvError.setText(exceptions.getMessage());
            } else if (exceptions.getStatus() == RetrofitExceptions.Status.HTTP_ERROR) {
                tvError.setText(exceptions.getMessage());
            }
        });
    }

    /**
     * When the composer returns RESULT_OK with "ADDED" in its extras, the reply list is reloaded;
     * data and its ADDED extra must be present on that path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            String added = data.getStringExtra("ADDED");
            if (added.equals("ADDED")) {
                checkInternetAndLoadData(HMCSDetailsActivity.this);
            }
        }
    }

    /**
     * Online, replies are requested and the error text is hidden; offline, the no-internet text is
     * shown and the send button hidden, since a reply could not be posted.
     */
    private void checkInternetAndLoadData(Context context) {
        if (Network.isInternetAvailable(context)) {
            getHMCReply();
            tvError.setVisibility(View.GONE);
        } else {
            tvError.setText(getString(R.string.no_internet));
            tvError.setVisibility(View.VISIBLE);
            btnSendReply.setVisibility(View.GONE);
        }

    }

}
